/*
 * Clips an image view's drawing to a rounded rectangle with a fixed 6dp corner radius. The path
 * and rect are reused on every draw and rebuilt from the current width and height each time, so a
 * size change needs no extra handling.
 */
package com.lannovia.milai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lannovia.milai.utils.ViewUtil;

/**
 * 圆角图片，四个角按 6dp 裁剪
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = ViewUtil.dip2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first, otherwise the outline from the previous draw would stay in the path and
        // widen the clip.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
