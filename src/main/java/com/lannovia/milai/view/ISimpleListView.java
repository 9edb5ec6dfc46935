/*
 * Callback pair delivering a whole list of T at once, or an error.
 */
package com.lannovia.milai.view;

import java.util.List;

public interface ISimpleListView<T> {

    void getDataSuccess(List<T> list);

    void getDataError();
}
