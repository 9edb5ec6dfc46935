/*
 * Callback pair passing a raw JSON string on success, or an error.
 */
package com.lannovia.milai.view;

public interface ISimpleView {

    void reqSuccess(String json);

    void reqError();
}
