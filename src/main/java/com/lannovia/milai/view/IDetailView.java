/*
 * Callback pair reporting a loaded detail object of type T, or a failure.
 */
package com.lannovia.milai.view;

public interface IDetailView<T> {

    void getDetailSuccess(T detail);

    void getDetailError();
}
