/*
 * Connects each view field of an EarlyViewHolder to its view inside an inflated row, and clears
 * those fields again. The constructor finds every view by id under the row root and casts it to
 * the field's type; it fails if an id is missing or has the wrong type. unbind releases the holder
 * and nulls every field, and it may be called only once per binding.
 */
package com.lannovia.milai.ui.mine.collection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.zhy.view.flowlayout.FlowLayout;

public class EarlyAdapter$EarlyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are bound; null means unbind has already run.
     */
    private EarlyAdapter.EarlyViewHolder target;

    public EarlyAdapter$EarlyViewHolder_ViewBinding(EarlyAdapter.EarlyViewHolder target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the view cannot be found.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
        target.sliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'sliding'", SlidingButtonView.class);
        target.imageKitlist = Utils.findRequiredViewAsType(source, R.id.image_kitlist, "field 'imageKitlist'", RoundImageView.class);
        target.tvKitlistTitle = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_title, "field 'tvKitlistTitle'", TextView.class);
        target.tvKitlistNum = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_num, "field 'tvKitlistNum'", TextView.class);
        target.tvKitlistPrice = Utils.findRequiredViewAsType(source, R.id.tv_kitlist_price, "field 'tvKitlistPrice'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // The tag container is bound like the others; the adapter fills it with labels on each
        // bind.
        target.flowKitilist = Utils.findRequiredViewAsType(source, R.id.flow_kitilist, "field 'flowKitilist'", FlowLayout.class);
        target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
    }

    @Override
    public void unbind() {
        EarlyAdapter.EarlyViewHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so the binding stops holding the holder even while its
        // fields are being reset.
        this.target = null;

        target.layoutContent = null;
        target.relativeDelete = null;
        target.sliding = null;
        target.imageKitlist = null;
        target.tvKitlistTitle = null;
        target.tvKitlistNum = null;
        target.tvKitlistPrice = null;
        target.text = null;
        target.flowKitilist = null;
        target.free = null;
    }
}
