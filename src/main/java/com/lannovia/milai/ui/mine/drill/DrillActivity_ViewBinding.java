/*
 * Butter Knife view binding for DrillActivity. It looks up the required XRecyclerView by id, in
 * the window's decor view or in a given source view, and stores it on the activity. unbind nulls
 * it.
 */
package com.lannovia.milai.ui.mine.drill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DrillActivity_ViewBinding implements Unbinder {
    private DrillActivity target;

    @UiThread
    public DrillActivity_ViewBinding(DrillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrillActivity_ViewBinding(DrillActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrillActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
