/*
 * Walks the tree under root depth-first in child order and collects the text of each TextView with
 * the given id. Any subtree that is not VISIBLE is skipped entirely.
 */
package com.lannovia.milai.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts of the shown views with this id under a view, in layout order. */
public final class ViewTexts {

    private ViewTexts() {
    }

    public static List<String> of(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A hidden or gone parent hides its whole subtree, so its children are skipped even when
        // they are themselves visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A match that is not a TextView adds nothing, but its children are still searched.
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
