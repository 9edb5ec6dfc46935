/*
 * Gets the chosen date and the picker's content view from TimePickerView.returnData.
 */
package com.lannovia.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
