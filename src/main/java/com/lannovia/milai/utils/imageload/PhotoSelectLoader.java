/*
 * Adapts Glide to the picker library's ImageLoader interface, so photos in the picker are
 * displayed through Glide.
 */
package com.lannovia.milai.utils.imageload;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

public class PhotoSelectLoader implements ImageLoader {

    private static RequestOptions normalOptions = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        Glide.with(context)
                .load(path)
                .apply(normalOptions)
                .into(galleryImageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
