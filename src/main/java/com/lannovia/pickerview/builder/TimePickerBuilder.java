/*
 * Collects the settings of a year/month/day picker through chained setters that each return the
 * builder, and build() hands them all to the TimePickerView constructor. The defaults are the
 * current date, black center and gray outer text at 18 sp, the first three columns shown and empty
 * labels. setRangDate has no default and must be called before build(), because the view reads
 * both range ends in its constructor; setDecorView must be called before show().
 */
package com.lannovia.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.lannovia.pickerview.listener.OnTimeSelectListener;
import com.lannovia.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的配置，build() 得到 TimePickerView。
 * 滚轮用系统的 NumberPicker，只有年、月、日三列。
 */
public class TimePickerBuilder {

    private Context context;
    private OnTimeSelectListener listener;
    /**
     * Starting date; setDate replaces it, and the view clones it only when it returns data.
     */
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int textSize = 18;
    /**
     * Only the first three entries are read, as visibility flags for the year, month and day
     * pickers.
     */
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * The view appends the first three labels to each year, month and day number it shows.
     */
    private String[] labels = {"", "", "", "", "", ""};
    private ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    /**
     * @param textSize sp
     */
    public TimePickerBuilder setContentTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * @param type 年、月、日、时、分、秒是否显示（只支持年、月、日）
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The caller's array is kept as it is and needs at least three entries.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * NumberPicker 的行距与分割线由系统样式决定，下面四项只为保持调用方式
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    /**
     * 选择器总是嵌入 decorView，没有自己的弹窗
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, date, startDate, endDate, type, labels,
                textColorCenter, textColorOut, textSize, decorView);
    }
}
