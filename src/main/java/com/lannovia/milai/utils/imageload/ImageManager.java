/*
 * Static Glide helpers that load URLs, drawable resources and local files into ImageViews using
 * shared RequestOptions, plus a save path for remote images. Every load helper uses the
 * application context, so its requests follow the application lifecycle rather than a screen's.
 * Saving runs in two stages. First, saveImageFile downloads the URL as a Bitmap and hands it on.
 * Then saveImageToLocal writes a JPEG, registers it with MediaStore, sends a scan broadcast,
 * deletes the written file and shows a toast.
 */
package com.lannovia.milai.utils.imageload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.ViewUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageManager {

    // 生成一个资源图片的Uri需要的固定前缀
    public static final String ANDROID_RESOURCE = "android.resource://";
    // 生成一个资源图片的Uri需要的分割数据的斜线
    public static final String FOREWARD_SLASH = "/";

    /**
     * Fits the whole image inside the view without cropping. ALL caches both the source data and
     * the transformed result on disk.
     */
    private static RequestOptions defaltOptions = new RequestOptions()
            .centerInside()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * SIZE_ORIGINAL in both dimensions makes Glide decode the image at its source size instead of
     * the view's size. bg_default is shown while loading and again on failure.
     */
    private static RequestOptions normalOptions = new RequestOptions()
            .placeholder(R.mipmap.bg_default)
            .error(R.mipmap.bg_default)
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

    private static RequestOptions blurOptions = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    private static RequestOptions cornersOptions = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public static Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + MyApplication.getContext().getPackageName()
                + FOREWARD_SLASH + resourceId);
    }

    public static void loadHoriPlaceHolderUrlImage(ImageView imageView, String imageInfo) {
        Glide.with(MyApplication.getContext())
                .load(imageInfo)
                .apply(defaltOptions)
                .into(imageView);
    }

    public static void loadLauncher(ImageView imageView, String imageInfo) {
        Glide.with(MyApplication.getContext())
                .load(imageInfo)
                .apply(defaltOptions)
                .into(imageView);
    }

    public static void loadUrlImage(ImageView imageView, String imageInfo) {
        Glide.with(MyApplication.getContext())
                .load(imageInfo)
                .apply(normalOptions)
                .into(imageView);
    }

    public static void loadUrlBanner(ImageView imageView, String imageInfo) {
        Glide.with(MyApplication.getContext())
                .load(imageInfo)
                .apply(defaltOptions)
                .into(imageView);
    }

    /**
     * Loads with none of the shared options, so Glide's defaults apply; loadLocalImage below does
     * the same.
     */
    public static void loadResImage(ImageView imageView, int resId) {
        Glide.with(MyApplication.getContext())
                .load(resourceIdToUri(resId))
                .into(imageView);
    }

    public static void loadLocalImage(ImageView imageView, String path) {
        File file = new File(path);
        Glide.with(MyApplication.getContext())
                .load(file)
                .into(imageView);
    }

    public static void loadCornersUrlImage(ImageView imageView, String url) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .apply(cornersOptions)
                .into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, String url, float radius) {
        // The radius is given in dp and passed through ViewUtil.dip2px before the transform is
        // built. These options replace the shared ones and keep only the ALL disk cache strategy.
        CornerTransform transform = new CornerTransform(MyApplication.getContext(),
                ViewUtil.dip2px(MyApplication.getContext(), radius));

        transform.setExceptCorner(false, false, false, false);
        Glide.with(MyApplication.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(transform).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * 保存图片到本地
     */
    public static void saveImageFile(final Context context, String imgUrl) {
        // Uses the caller's context rather than the application's, so the download follows that
        // context's lifecycle. The save runs only if the bitmap arrives, because onResourceReady
        // is the only callback overridden; load failures are not reported.
        Glide.with(context).asBitmap().load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        saveImageToLocal(context, resource);
                    }
                });
    }

    /**
     * 保存图片到本地
     */
    public static void saveImageToLocal(Context context, Bitmap bitmap) {
        // Only the last directory level is created. If it cannot be made, opening the stream below
        // throws FileNotFoundException and the method returns.
        File galleryPath = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!galleryPath.exists()) {
            galleryPath.mkdir();
        }
        // File names come from the current time in milliseconds, so two saves within the same
        // millisecond target the same file.
        String imgName = System.currentTimeMillis() + ".jpg";
        File file = new File(galleryPath, imgName);
        // Encodes as JPEG at quality 100. A write failure is logged, and the method
        // returns without reporting success.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return;
        }
        try {
            // Registers the written JPEG with the media store under imgName. A failure here
            // deletes the file and skips the broadcast and the toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://16842794")));
        file.delete();
        // This message is shown only when the steps above completed without an exception.
        ToastUtil.show("已保存到系统相册");
    }
}
