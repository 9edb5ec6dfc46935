/*
 * Checks each edit of an amount field by building the text it would produce and accepting it only
 * if it is a plain decimal amount with at most two fractional digits and no more than
 * Integer.MAX_VALUE.
 */
package com.lannovia.milai.widget.editText;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只允许数字和一个小数点，最多两位小数，不能以小数点开头，不能以0开头接数字，
 * 不超过 Integer.MAX_VALUE
 */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("(0|[1-9][0-9]*)(\\.[0-9]{0,2})?");
    private static final double MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // A deletion may leave a leading "0" before digits; only a leading "." is refused then.
        if (start == end) {
            return result.startsWith(".") ? dest.subSequence(dstart, dend) : null;
        }
        // E.g. "12.3" plus a typed "4" gives "12.34" and passes; "12.345", "012" or ".5" fail, and
        // returning "" drops the insert.
        if (!MONEY.matcher(result).matches() || Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}
