/*
 * Fills PunchDialog's header image, name, time and content views. It attaches debounced click
 * handlers on the close, punch and no-reminder buttons, and all three call onViewClicked. The
 * three clickable views are kept so unbind can remove their handlers.
 */
package com.lannovia.milai.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class PunchDialog_ViewBinding implements Unbinder {
    private PunchDialog target;

    private View btnCloseView;
    private View btnPunchView;
    private View btnNoReminderView;

    public PunchDialog_ViewBinding(PunchDialog target) {
        // The one-argument form searches the window decor view, so the content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PunchDialog_ViewBinding(final PunchDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // btn_close is both a field and a click target. It is looked up once and then cast, so the
        // same view serves both.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        btnCloseView = view;
        // Repeat taps in quick succession are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_punch, "method 'onViewClicked'");
        btnPunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_reminder, "method 'onViewClicked'");
        btnNoReminderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PunchDialog target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        // Only the fields are cleared here; the click handlers are detached below through the
        // saved views.
        target.btnClose = null;

        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnPunchView.setOnClickListener(null);
        btnPunchView = null;
        btnNoReminderView.setOnClickListener(null);
        btnNoReminderView = null;
    }
}
