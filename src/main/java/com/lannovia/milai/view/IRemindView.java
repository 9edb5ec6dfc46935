/*
 * Callback pair delivering a remind result of type T, or an error.
 */
package com.lannovia.milai.view;

public interface IRemindView<T> {

    void onRemindSuccess(T remind);

    void onRemindError();
}
