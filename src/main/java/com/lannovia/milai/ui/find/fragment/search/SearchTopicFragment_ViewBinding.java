/*
 * Sets SearchTopicFragment's recyclerView field from the layout when constructed and nulls it in
 * unbind. The binding holds its target only until unbind.
 */
package com.lannovia.milai.ui.find.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds SearchTopicFragment's recycler view from R.id.recyclerView.
 */
public class SearchTopicFragment_ViewBinding implements Unbinder {
    private SearchTopicFragment target;

    @UiThread
    public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if R.id.recyclerView is missing or is not an
        // XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicFragment target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException, since the first
        // call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
