/*
 * Builder collects sources and options. get makes the target directory, defaulting to the cache
 * dir, and runs compress on each source in order. compress turns each source into a Uri or a File
 * and returns it as it is when it is small enough or cannot be decoded. Otherwise it decodes twice
 * (first the bounds, then subsampled pixels), scales and rotates with one Matrix, and writes a
 * quality-80 JPEG named luban_ plus nanoTime. Sources of any other type come back unchanged.
 */
package com.landaria.echatsdk.core.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.landaria.echatsdk.core.utils.EChatCoreUtils;
import com.landaria.echatsdk.core.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures before upload. Each source (a path, File or content Uri) at or under the
 * ignoreBy size in KB is passed through unchanged; a bigger one is scaled to at most 1280 pixels
 * on its long side, turned upright and written as a JPEG into the target directory.
 * get() returns, in order, the File or Uri to use for each source.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private String targetDir;
        private int ignoreByKb = 100;

        Builder(Context context) {
            // The application context is kept so the builder holds no activity; it supplies the
            // cache dir and the content resolver.
            this.context = context.getApplicationContext();
        }

        public <T> Builder load(List<T> list) {
            // Sources accumulate across calls; a null list throws NullPointerException.
            sources.addAll(list);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public List<Object> get() throws IOException {
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            // A directory that cannot be made fails the whole call before any source is read.
            if (!FileUtils.createOrExistsDir(dir)) throw new IOException("cannot make " + dir);
            List<Object> results = new ArrayList<>();
            for (Object source : sources) {
                results.add(compress(source, dir));
            }
            return results;
        }

        private Object compress(Object source, File dir) throws IOException {
            Uri uri = null;
            File file = null;
            if (source instanceof Uri) {
                uri = (Uri) source;
            } else if (source instanceof File) {
                file = (File) source;
            } else if (source instanceof String) {
                String text = (String) source;
                if (EChatCoreUtils.isContent(text)) {
                    uri = Uri.parse(text);
                } else {
                    file = new File(Uri.parse(text).getPath());
                }
            } else {
                return source;
            }
            long size = uri != null ? EChatCoreUtils.queryUriFileSize(context, uri) : file.length();
            // With the default of 100 KB the limit is 102400 bytes, inclusive; a negative size is
            // never taken as small, so that source goes on to decoding.
            if (size >= 0 && size <= ignoreByKb * 1024L) {
                return uri != null ? uri : file;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
            bounds.inJustDecodeBounds = true;
            decode(uri, file, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                // not a picture that can be decoded: keep it as it is
                return uri != null ? uri : file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            // The loop doubles inSampleSize while the subsampled long side stays at least 1280: a
            // 4000-pixel side gives 2 (4000/2=2000 continues, 4000/4=1000 stops), while a
            // 2000-pixel side keeps 1.
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
            Bitmap bitmap = decode(uri, file, options);
            if (bitmap == null) return uri != null ? uri : file;
            // Scales the decoded bitmap down to 1280 on its long side and never up: a 2000-pixel
            // side gives 0.64, a 1000-pixel side gives 1.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Rotation is applied after scaling, about the origin; createBitmap translates the
            // mapped result back into view, and true filters the scaled pixels.
            matrix.postRotate(rotation(uri, file));
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                upright.compress(Bitmap.CompressFormat.JPEG, 80, os);
            } finally {
                os.close();
            }
            // createBitmap can return the source bitmap itself when the matrix changes nothing,
            // and this check keeps that bitmap from being recycled twice.
            if (upright != bitmap) upright.recycle();
            bitmap.recycle();
            return out;
        }

        private Bitmap decode(Uri uri, File file, BitmapFactory.Options options) throws IOException {
            // For a Uri, each decode opens a fresh stream, because the bounds pass has already
            // consumed the first one.
            if (uri == null) return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            InputStream is = context.getContentResolver().openInputStream(uri);
            if (is == null) throw new IOException("cannot open " + uri);
            try {
                return BitmapFactory.decodeStream(is, null, options);
            } finally {
                is.close();
            }
        }

        /**
         * Maps the EXIF orientation tag to clockwise degrees; mirrored orientations, a missing
         * tag, a Uri that cannot be opened and a read error all give 0.
         */
        private int rotation(Uri uri, File file) {
            try {
                ExifInterface exif;
                if (uri == null) {
                    exif = new ExifInterface(file.getAbsolutePath());
                } else {
                    InputStream is = context.getContentResolver().openInputStream(uri);
                    if (is == null) return 0;
                    try {
                        exif = new ExifInterface(is);
                    } finally {
                        is.close();
                    }
                }
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
