// Stand-in for the slidingbutton package of the XRecyclerView fork: a click on a sliding row's copy button.
package com.jcodecraeer.xrecyclerview.slidingbutton;

import android.view.View;

public interface IonCopyViewClickListener {
    void onCopyClick(View view, String text);
}
