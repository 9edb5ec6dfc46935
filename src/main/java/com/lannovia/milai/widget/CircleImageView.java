/*
 * Thin subclass of the hdodenhof CircleImageView that exposes only the XML inflation constructor,
 * so it can be declared in layouts under this package.
 */
package com.lannovia.milai.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，由 de.hdodenhof 的 CircleImageView 绘制（只支持 centerCrop）
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
