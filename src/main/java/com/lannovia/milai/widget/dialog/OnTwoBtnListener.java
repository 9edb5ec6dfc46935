/*
 * Callbacks for a two-button dialog; PunchDialog maps its action buttons onto them.
 */
package com.lannovia.milai.widget.dialog;

/**
 * 两个按钮的监听接口
 */
public interface OnTwoBtnListener {

    void onOneBtnClick();

    void onTwoBtnClick();
}
