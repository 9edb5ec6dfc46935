/*
 * Connects ReleaseRaidersActivity to its layout through ButterKnife: finds the four fields' views
 * in the given source view and routes cancel and release clicks to onViewClicked. unbind must run
 * once, after which it clears the fields and click listeners.
 */
package com.lannovia.milai.ui.mine.raiders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ReleaseRaidersActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses it to detect a second unbind.
     */
    private ReleaseRaidersActivity target;

    /**
     * The two click targets are kept only so unbind can detach their listeners.
     */
    private View view2131230824;
    private View view2131230863;

    public ReleaseRaidersActivity_ViewBinding(ReleaseRaidersActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseRaidersActivity_ViewBinding(final ReleaseRaidersActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flowLabel'", FlowLayout.class);
        target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131230824 = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, adding
        // to the isClick guard on release.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
        view2131230863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseRaidersActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editContent = null;
        target.tvNumber = null;
        target.flowLabel = null;
        target.recyclerImage = null;

        // Detaching the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
        view2131230863.setOnClickListener(null);
        view2131230863 = null;
    }
}
