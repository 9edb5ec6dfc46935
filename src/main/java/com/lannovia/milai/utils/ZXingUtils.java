/*
 * Encodes text as a QR code with ZXing and draws it into an ARGB_8888 bitmap, with black pixels
 * for set modules and white elsewhere. It uses the UTF-8 character set and no quiet-zone margin.
 * Null or empty content, or a WriterException, returns null instead of a bitmap.
 */
package com.lannovia.milai.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/*
*Describe: 生成二维码
*/
public class ZXingUtils {

    /**
     * 生成二维码
     *
     * @param content             二维码内容
     * @param widthAndHeight      二维码宽度
     * @param widthAndHeight1     二维码高度
     * @return
     */
    public static Bitmap createQRImage(String content, int widthAndHeight, int widthAndHeight1) {
        try {
            //判断内容是否为空
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            //设置字符集
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
             // A margin of 0 lets the code fill the bitmap up to its edges.
             hints.put(EncodeHintType.MARGIN, 0); // 设置margin值
            QRCodeWriter writer = new QRCodeWriter();
            // The pixel loops read only the requested width and height from the matrix.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight1, hints);
            //下面这里按照二维码的算法，逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            int[] pixels = new int[widthAndHeight * widthAndHeight1];
            for (int y = 0; y < widthAndHeight1; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row. For example, with width 200, the pixel (5,
                        // 2) goes to index 405.
                        pixels[y * widthAndHeight + x] = 0xff000000;
                    } else {
                        pixels[y * widthAndHeight + x] = 0xffffffff;
                    }

                }
            }
            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight1, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the pixel rows are packed with no padding.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight1);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
