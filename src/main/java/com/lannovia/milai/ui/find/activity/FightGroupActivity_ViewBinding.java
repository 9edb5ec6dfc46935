/*
 * Binds a FightGroupActivity's views to its fields and sends clicks on the back-home and invite
 * views to onViewClicked(View), which tells them apart by id. The constructor looks up all seven
 * views and wires the two listeners. unbind() nulls the fields and detaches the listeners, and it
 * may run only once.
 */
package com.lannovia.milai.ui.find.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class FightGroupActivity_ViewBinding implements Unbinder {
    /**
     * unbind() nulls this, so a second call finds it null and throws.
     */
    private FightGroupActivity target;

    /**
     * Kept only so unbind() can detach the two click listeners after the activity's fields are
     * cleared.
     */
    private View view2131230786;
    private View view2131231501;

    public FightGroupActivity_ViewBinding(FightGroupActivity target) {
        // The decor view covers the whole window, so this works once the activity's layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public FightGroupActivity_ViewBinding(final FightGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and castView throws
        // when the view is not a TextView. Layout mismatches therefore fail during binding.
        view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onViewClicked'");
        target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        view2131231501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.linearPeople = Utils.findRequiredViewAsType(source, R.id.linear_people, "field 'linearPeople'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FightGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backHome = null;
        target.tvInvite = null;
        target.tvPeople = null;
        target.countDown = null;
        target.imageAvatar = null;
        target.tvDesc = null;
        target.linearPeople = null;

        // Detaching drops the listeners that capture the activity, so these views no longer keep
        // it reachable.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131231501.setOnClickListener(null);
        view2131231501 = null;
    }
}
