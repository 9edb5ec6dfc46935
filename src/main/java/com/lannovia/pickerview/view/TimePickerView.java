/*
 * Builds three NumberPickers for year, month and day in a horizontal row and keeps their ranges
 * within startDate and endDate. The year range is fixed in the constructor. A change of year or
 * month calls updateRanges, which narrows the months in the first and last year and the days in
 * the first and last month through setRange. show() attaches the row to decorView, and
 * returnData() turns the three values into a Date for the listener.
 */
package com.lannovia.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lannovia.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日滚轮（系统 NumberPicker），show() 时放进 decorView，returnData() 回调当前选中的日期
 */
public class TimePickerView {

    private Context context;
    private OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private String[] labels;
    private ViewGroup decorView;
    private LinearLayout contentView;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, String[] labels,
                          int textColorCenter, int textColorOut, int textSize, ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.labels = labels;
        this.decorView = decorView;

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        // Pickers are added to the row in call order, so the columns run year, month, day from
        // left to right.
        yearPicker = createPicker(type[0], textColorCenter, textColorOut, textSize);
        monthPicker = createPicker(type[1], textColorCenter, textColorOut, textSize);
        dayPicker = createPicker(type[2], textColorCenter, textColorOut, textSize);

        NumberPicker.OnValueChangeListener rangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(rangeListener);
        monthPicker.setOnValueChangedListener(rangeListener);

        setRange(yearPicker, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), labels[0]);
        yearPicker.setValue(date.get(Calendar.YEAR));
        // Two passes are needed: the month range depends on the year just set, and the day range
        // depends on the month set after the first pass. Values outside a range are clamped by
        // NumberPicker because wrapping is off.
        updateRanges();
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker createPicker(boolean visible, int colorCenter, int colorOut, int textSize) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        float sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics());
        // NumberPicker's own setTextColor and setTextSize exist from API 29; below that, only the
        // middle row is styled.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(colorOut);
            picker.setTextSize(sizePx);
        }
        // The middle row is the picker's EditText; the other rows are painted in colorOut.
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(colorCenter);
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
            }
        }
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 gives each visible picker an equal share of the row; a GONE picker
        // takes no space but keeps its value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        contentView.addView(picker, params);
        return picker;
    }

    /**
     * Months and days are limited by the range at its first and last year/month.
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        // Calendar months are 0-based, hence the + 1 to match the 1 to 12 shown.
        int minMonth = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, minMonth, maxMonth, labels[1]);

        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1;
        int minDay = startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        // E.g. if the range starts on day 15 of month 3 of its first year, that year offers months
        // 3 to 12 and that month offers days 15 to 31; a February away from the range ends gets 28
        // or 29 days from getActualMaximum.
        int maxDay = endMonth ? endDate.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, minDay, maxDay, labels[2]);
    }

    private void setRange(NumberPicker picker, int min, int max, String label) {
        // Read before the range changes, so the old choice survives while still allowed; e.g. day
        // 31 becomes 30 when the month switches to one with 30 days.
        int value = picker.getValue();
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i) + label;
        }
        // Displayed values must match the range, so they are cleared before the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    public void setKeyBackCancelable(boolean cancelable) {
        // Embedded in the caller's dialog, which handles the back key itself.
    }

    public void show() {
        if (contentView.getParent() == null) {
            // Adds the row only while it has no parent, so repeated show() calls attach it once.
            decorView.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 把当前选中的日期回调给 OnTimeSelectListener
     */
    public void returnData() {
        // The clone keeps the starting date's other fields, such as time of day, and leaves date
        // itself unchanged.
        Calendar calendar = (Calendar) date.clone();
        // Day 1 is set first so that the maximum is computed for the chosen year and month instead
        // of an old day 31 rolling into the next month; e.g. February of a non-leap year then caps
        // day 31 at 28.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Date selected = calendar.getTime();
        listener.onTimeSelect(selected, contentView);
    }
}
