/*
 * Binds ParentingSubclassFragment's list and floating button fields to views in its layout and
 * clears them on unbind.
 */
package com.lannovia.milai.ui.find.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;

public class ParentingSubclassFragment_ViewBinding implements Unbinder {
    private ParentingSubclassFragment target;

    public ParentingSubclassFragment_ViewBinding(ParentingSubclassFragment target, View source) {
        this.target = target;

        // The list field binds to R.id.rlv_early from the fragment_find_early_inner layout
        // inflated in initLayout; a missing or differently typed view throws.
        target.rcvParenting = Utils.findRequiredViewAsType(source, R.id.rlv_early, "field 'rcvParenting'", XRecyclerView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ParentingSubclassFragment target = this.target;
        // Calling unbind twice throws; after the first call the fragment's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvParenting = null;
        target.fabAdd = null;
    }
}
