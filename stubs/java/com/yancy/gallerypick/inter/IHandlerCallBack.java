// Stand-in for the GalleryPick library (com.yancy.gallerypick), which no registry serves: what a pick reports.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    /** photoList: local paths of the whole selection. */
    void onSuccess(List<String> photoList);

    void onCancel();

    /** Runs last, after onSuccess, onCancel or onError. */
    void onFinish();

    void onError();
}
