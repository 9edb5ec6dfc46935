/*
 * Binds ParentingFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.lannovia.milai.ui.find.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class ParentingFragment_ViewBinding implements Unbinder {
    private ParentingFragment target;

    public ParentingFragment_ViewBinding(ParentingFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has another type,
        // naming the field in its message.
        target.iconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'iconMore'", ImageView.class);
        target.tabParenting = Utils.findRequiredViewAsType(source, R.id.tab_parenting, "field 'tabParenting'", TabLayout.class);
        target.vpParenting = Utils.findRequiredViewAsType(source, R.id.vp_parenting, "field 'vpParenting'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ParentingFragment target = this.target;
        // A second unbind throws rather than doing nothing; this.target is cleared first so the
        // binding no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconMore = null;
        target.tabParenting = null;
        target.vpParenting = null;
    }
}
