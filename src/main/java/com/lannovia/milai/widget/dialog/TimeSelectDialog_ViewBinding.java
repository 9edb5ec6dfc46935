/*
 * Connects TimeSelectDialog to its layout: looks up two required views by id and assigns them to
 * the dialog's fields, and gives the cancel and confirm buttons debouncing click listeners. unbind
 * reverses this once and throws IllegalStateException on a second call.
 */
package com.lannovia.milai.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

/**
 * Binds the picker container and title of TimeSelectDialog and routes cancel and confirm to
 * onViewClicked.
 */
public class TimeSelectDialog_ViewBinding implements Unbinder {
    private TimeSelectDialog target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View btnCancelView;
    private View btnConfirmView;

    public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
        // Searches the dialog window's decor view, so the content must already be set; the
        // required lookups throw if a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
        this.target = target;

        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind fail the check above.
        this.target = null;

        target.rlContent = null;
        target.tvTitle = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
