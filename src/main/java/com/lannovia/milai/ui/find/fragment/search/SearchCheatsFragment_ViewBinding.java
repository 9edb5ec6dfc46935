/*
 * Binds the fragment's single XRecyclerView field for ButterKnife: the constructor fills it and
 * unbind clears it.
 */
package com.lannovia.milai.ui.find.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchCheatsFragment_ViewBinding implements Unbinder {
    private SearchCheatsFragment target;

    @UiThread
    public SearchCheatsFragment_ViewBinding(SearchCheatsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerView, or if that view is not an XRecyclerView.
        target.rlvEarly = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlvEarly'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCheatsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvEarly = null;
    }
}
