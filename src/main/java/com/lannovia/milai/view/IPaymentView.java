/*
 * Callback pair delivering a payment result of type T, or an error.
 */
package com.lannovia.milai.view;

public interface IPaymentView<T> {

    void getPayMentSuccess(T payment);

    void getPayMentError();
}
