/*
 * One callback for a confirm action; PrivacyDialog fires it after the user agrees.
 */
package com.lannovia.milai.widget.dialog;

public interface OnConfirmListener {

    void onConfirm();
}
