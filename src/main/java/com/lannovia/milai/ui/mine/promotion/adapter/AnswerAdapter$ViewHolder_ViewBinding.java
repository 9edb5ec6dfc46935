/*
 * Fills the answer row holder's view fields from an inflated item view and releases them again on
 * unbind. ButterKnife.bind, called in AnswerAdapter.ViewHolder's constructor, finds this class by
 * the holder's class name and runs the constructor below.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It stays non-null while the bindings are live, and unbind sets it
     * to null to mark them cleared.
     */
    private AnswerAdapter.ViewHolder target;

    public AnswerAdapter$ViewHolder_ViewBinding(AnswerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field named in its string, when the item view lacks the
        // id or holds a view of another type, so a layout mismatch surfaces as soon as the holder
        // is built.
        target.relativeCopy = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeCopy'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.slidingButtonView = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingButtonView'", SlidingButtonView.class);
    }

    @Override
    public void unbind() {
        AnswerAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeCopy = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.layoutContent = null;
        target.slidingButtonView = null;
    }
}
