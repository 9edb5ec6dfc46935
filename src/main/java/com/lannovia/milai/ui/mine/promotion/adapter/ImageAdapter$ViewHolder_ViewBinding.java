/*
 * Fills the image row holder's only field, ivImage, from an inflated item view and nulls it on
 * unbind.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.RoundImageView;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageAdapter.ViewHolder target;

    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming ivImage, if the layout lacks iv_image or the view is not a
        // RoundImageView.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        ImageAdapter.ViewHolder target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
