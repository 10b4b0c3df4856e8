/*
 * Converts a Bitmap into packed RGB bytes, and decodes encoded image bytes back into a Bitmap.
 * bmpToRGBBuf reads pixels row by row and writes three bytes per pixel in R, G, B order, dropping
 * alpha. bytes2Bitmap returns null for null input.
 */
package com.dalvavex.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 将图片转为RGB Buf工具
 *
 */
public class BmpUtils {

    /**
     * 将Bitmap转换为RGB数据
     *
     * @param bitmap Bitmap图片
     * @return RGB 数据
     */
    public static byte[] bmpToRGBBuf(Bitmap bitmap) {

        int size = bitmap.getWidth() * bitmap.getHeight();

        int[] pixels = new int[size];
        //获得图片的ARGB值
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // Example: the pixel 0xFF336699 becomes the bytes 0x33, 0x66, 0x99.
        byte[] rgbBuf = new byte[size * 3];

        int x = 0;

        for (int i = 0; i < size; i++) {

            int rgb = pixels[i];

            rgbBuf[x++] = (byte) ((rgb & 0x00FF0000) >> 16);

            rgbBuf[x++] = (byte) ((rgb & 0x0000FF00) >> 8);

            rgbBuf[x++] = (byte) (rgb & 0x000000FF);
        }

        return rgbBuf;

    }

    public static Bitmap bytes2Bitmap(byte[] bytes) {
        if (bytes != null) {
            // decodeByteArray returns null when the bytes cannot be decoded as an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }


}
