/*
 * Fills the six view fields of an audio row holder from an inflated item view and nulls them on
 * unbind. ButterKnife.bind in AudioAdapter.ViewHolder reaches this class through the holder's
 * class name.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class AudioAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null, so a second unbind throws
     * IllegalStateException.
     */
    private AudioAdapter.ViewHolder target;

    public AudioAdapter$ViewHolder_ViewBinding(AudioAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup throws, quoting the field named in its string, when the layout lacks the id
        // or holds a view of another type. So iv_cover must be a RoundImageView and the container
        // ids must be RelativeLayouts.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.relativeCopy = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeCopy'", RelativeLayout.class);
        target.slidingButtonView = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingButtonView'", SlidingButtonView.class);
    }

    @Override
    public void unbind() {
        AudioAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views, and the order
        // matches the binding order above.
        target.ivCover = null;
        target.tvVideoTitle = null;
        target.tvContent = null;
        target.layoutContent = null;
        target.relativeCopy = null;
        target.slidingButtonView = null;
    }
}
