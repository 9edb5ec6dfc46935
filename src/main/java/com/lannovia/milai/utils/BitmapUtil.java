/*
 * Shrinks images before upload and deletes files. compressImage first reads only the image bounds
 * to choose a power-of-two sample size, then decodes at that size and writes a JPEG copy under
 * Compress on external storage. If decoding or writing fails, it returns the input path.
 * deleteFile removes a file or a whole directory tree.
 */
package com.lannovia.milai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 把图片缩到长边不超过 1280、按 JPEG 80 质量写进 /sdcard/Compress
     *
     * @return 压缩后的路径；图片读不出或写不进时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the long side divided by it is at most 1280. For 4000x3000,
        // 4000/2 is 2000 and 4000/4 is 1000, so sample becomes 4. If the bounds cannot be read,
        // outWidth is -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        File dir = new File(Environment.getExternalStorageDirectory(), "Compress");
        dir.mkdirs();
        // The timestamp prefix keeps repeated compressions of the same file from overwriting each
        // other.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // Recycling in finally frees the decoded pixels on both the success path and the
            // failure path.
            bitmap.recycle();
        }
        return out.getPath();
    }

    /**
     * 删除文件，目录连同里面的内容一起删除
     */
    public static void deleteFile(File file) {
        // listFiles returns null for a plain file, which ends the recursion. Children are deleted
        // first because a directory must be empty before its own delete succeeds.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
