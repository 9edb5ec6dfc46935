package com.lannovia.milai.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 毛玻璃：把 View 缩小画到位图上，再做两遍盒式模糊（纯 Java，不依赖 RenderScript）
 */
public class BlurBuilder {

    private static final float SCALE = 0.25f;
    private static final int RADIUS = 6;

    public static Bitmap blur(View view) {
        // At least 1 pixel, because createBitmap rejects zero sizes. A view that has not been laid
        // out still yields a 1x1 bitmap.
        int width = Math.max(1, Math.round(view.getWidth() * SCALE));
        int height = Math.max(1, Math.round(view.getHeight() * SCALE));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scaled canvas lets the full-size view draw into the small bitmap, e.g. 1080x1920
        // becomes 270x480.
        canvas.scale(SCALE, SCALE);
        view.draw(canvas);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Each round reads pixels into temp and then temp back into pixels. Two rounds give a
        // smoother result than one.
        for (int pass = 0; pass < 2; pass++) {
            // Rows: neighbours are adjacent (step 1), and row starts are width apart.
            boxBlur(pixels, temp, width, height, 1, width);
            // Columns: neighbours are width apart, and column starts are 1 apart. The length and
            // line arguments are swapped for this pass.
            boxBlur(temp, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with RADIUS neighbours on either side along one direction.
     * lines/length describe the pass; step is the index distance between neighbours in a line
     * and lineStep the distance between the starts of two lines.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                int from = Math.max(0, i - RADIUS);
                // The window is clipped at the edges, so count shrinks there. For example, i=0
                // averages 7 pixels instead of 13.
                int to = Math.min(length - 1, i + RADIUS);
                for (int k = from; k <= to; k++) {
                    int c = in[base + k * step];
                    // Unsigned shift, so an alpha of 255 is not read as negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
