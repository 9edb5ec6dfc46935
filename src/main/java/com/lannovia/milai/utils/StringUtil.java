/*
 * Builds styled text with Android spans: it colours the first occurrence of a substring,
 * highlights every occurrence of a set of keywords, and appends a suffix whose digits and percent
 * signs are coloured. It also has small helpers for parsing and joining strings. Every color
 * argument is a colour resource id, resolved through the application context.
 */
package com.lannovia.milai.utils;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import com.lannovia.milai.app.MyApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
*Describe: 更改字符串内容工具类
*/

public class StringUtil {


    /**
     * 得到选中状态后新的字符串
     */
    public static SpannableStringBuilder getNewString(String string, String change, int color) {
        // color is a resource id, not an ARGB value.
        ColorStateList csl = ColorStateList.valueOf(MyApplication.getContext().getResources().getColor(color));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        TextAppearanceSpan redSpan = new TextAppearanceSpan(null, 0, 0, csl, null);
        // Only the first occurrence is styled, and change must occur in string, because indexOf
        // returns -1 otherwise. With EXCLUSIVE_INCLUSIVE, text inserted at the span's end joins
        // the span.
        spannableString.setSpan(redSpan, string.indexOf(change), string.indexOf(change) + change.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * 高亮显示关键字
     */
    public static SpannableStringBuilder changeText(String s, List<String> key, int color) {

        // Returns null, not an empty builder, when the text or the key list is empty.
        if (TextUtils.isEmpty(s) || key.isEmpty()) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        for (String s1 : key) {
            for (int i = 0; i < s.length(); i++) {
                // Matching is case-sensitive, and overlapping matches each get a span. For
                // example, "aaa" with key "aa" gets spans 0–2 and 1–3.
                if (s.regionMatches(false, i, s1, 0, s1.length())) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(color));
                    style.setSpan(redSpan, i, i + s1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * 数字变色
     *
     * @param text         文本内容
     * @param matchingText 匹配的字符
     */
    public static SpannableStringBuilder setNumColor(String text, String matchingText, int color, boolean bold) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(text)) {
            // The leading text is always bold when it is non-empty, whatever the bold flag says;
            // the flag affects only the suffix.
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableString sp = new SpannableString(matchingText);
        for (int i = 0; i < matchingText.length(); i++) {
            char c = matchingText.charAt(i);
            // Only ASCII digits and '%' are coloured. For example, in "rate 12%" only '1', '2' and
            // '%' change colour.
            if (c >= '0' && c <= '9' || c == '%') {
                sp.setSpan(new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(color))
                        , i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) { // 需要时加粗
                    sp.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Spans on sp keep their positions, shifted by the length of text.
        style.append(sp);
        return style;
    }

    /**
     * 截取字符串中的数字
     */
    public static int getNumber(String s) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(s);
        // Removes every non-digit character. For example, "a12.50b" becomes "1250", giving 1250. A
        // string with no digits, or a number beyond int range, throws NumberFormatException.
        String number = m.replaceAll("").trim();
        return Integer.parseInt(number);
    }

    public static String strAppend(int str1, int str2, String unit) {
        StringBuffer sb = new StringBuffer();
        // For example, (3, 5, "kg") produces "3kg～5kg".
        sb.append(str1).append(unit).append("～").append(str2).append(unit);
        return sb.toString();
    }

    public static String listToString(List<String> list) {
        if (list.size() == 0) return "";
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s).append(",");
        }
        // Drops the trailing comma, so ["a","b"] produces "a,b".
        return sb.substring(0, sb.length() - 1);
    }
}
