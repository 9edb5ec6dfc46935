/*
 * Callback pair for a pay request: a result of type T, or an error.
 */
package com.lannovia.milai.view;

public interface IPayView<T> {

    void getPaySuccess(T pay);

    void getPayError();
}
