/*
 * Binds PrivacyDialog's content text and sends taps on its agree and decline buttons to
 * onViewClicked. It keeps the button views so unbind can detach the listeners.
 */
package com.lannovia.milai.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    private View btnAgreeView;
    private View btnNotAgreeView;

    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        // Uses the decor view, so it only works once the dialog's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing from source.
     */
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
        btnAgreeView = view;
        // With DebouncingOnClickListener, repeat taps in quick succession are ignored instead of
        // reaching onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_agree, "method 'onViewClicked'");
        btnNotAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyDialog target = this.target;
        // A second call fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        // Removing the listeners stops later taps from reaching the released dialog.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        btnNotAgreeView.setOnClickListener(null);
        btnNotAgreeView = null;
    }
}
