// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves: renders HTML into a
// TextView with android.text.Html, loads its images with Glide (fitted to the text's width) and reports taps
// on them.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {

    /** Image loads still held, by the tag given to bind. */
    private static final Map<Object, List<CustomTarget<Bitmap>>> BOUND = new WeakHashMap<>();
    private static Context appContext;
    /** The last RichText put into each TextView; an older one's late image doesn't touch it. */
    private static final Map<TextView, RichText> CURRENT = new WeakHashMap<>();

    private final String html;
    private OnImageClickListener imageClickListener;
    private Object tag;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    /** Ties the image loads to tag, so that clear(tag) releases them. */
    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichText into(final TextView textView) {
        CURRENT.put(textView, this);
        final List<String> urls = new ArrayList<>();
        final List<ImageDrawable> drawables = new ArrayList<>();
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                ImageDrawable drawable = new ImageDrawable();
                urls.add(source);
                drawables.add(drawable);
                return drawable;
            }
        };
        Spanned spanned = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(html, getter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) {
                        imageClickListener.imageClicked(new ArrayList<>(urls), position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (imageClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        for (int i = 0; i < urls.size(); i++) {
            load(textView, urls.get(i), drawables.get(i));
        }
        return this;
    }

    private void load(final TextView textView, String url, final ImageDrawable drawable) {
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = textView.getResources().getDisplayMetrics().widthPixels;
                }
                int w = Math.min(width, bitmap.getWidth());
                int h = (int) ((long) bitmap.getHeight() * w / Math.max(1, bitmap.getWidth()));
                drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.image.setBounds(0, 0, w, h);
                drawable.setBounds(0, 0, w, h);
                if (CURRENT.get(textView) == RichText.this) {
                    // Lays the text out again around the image's new size.
                    textView.setText(textView.getText());
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                drawable.image = null;
            }
        };
        if (tag != null) {
            List<CustomTarget<Bitmap>> targets = BOUND.get(tag);
            if (targets == null) {
                targets = new ArrayList<>();
                BOUND.put(tag, targets);
            }
            targets.add(target);
        }
        appContext = textView.getContext().getApplicationContext();
        Glide.with(appContext).asBitmap().load(url).into(target);
    }

    /** Cancels and releases the image loads bound to tag. */
    public static void clear(Object tag) {
        List<CustomTarget<Bitmap>> targets = BOUND.remove(tag);
        if (targets == null) {
            return;
        }
        for (CustomTarget<Bitmap> target : targets) {
            Glide.with(appContext).clear(target);
        }
    }

    /** Stands in the text for an image until it has loaded. */
    private static class ImageDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
