/*
 * Callback pair reporting a loaded share object of type T, or a failure.
 */
package com.lannovia.milai.view;

public interface IGroupShareView<T> {

    void getShareSuccess(T share);

    void getShareError();
}
