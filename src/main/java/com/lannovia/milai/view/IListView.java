/*
 * Callbacks for a paged list: first page, appended page, error, empty result and end of data.
 */
package com.lannovia.milai.view;

import java.util.List;

public interface IListView<T> {

    void refreshData(List<T> list);

    void upLoadData(List<T> list);

    void loadingError();

    void emptyData();

    void noMoreData();
}
