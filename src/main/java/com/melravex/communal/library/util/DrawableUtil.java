package com.melravex.communal.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DrawableUtil {
    /** Loads the image at url (http(s):// or file://) into the view, off the main thread. */
    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * As above, showing placeholderId while it loads and errorId when it cannot, with the corners
     * rounded by radius pixels.
     */
    public static void displayImage(Context context, String url, int placeholderId, int errorId, int radius,
                                    ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId)
                .bitmapTransform(new RoundCornerTransformation(context, radius)).into(imageView);
    }

    /** The drawable with its bounds set to its own size, ready for setCompoundDrawables. */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * The image file decoded at the smallest power-of-two reduction that still covers width x height,
     * as JPEG bytes.
     */
    public static ByteArrayOutputStream compressImage(String path, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out;
    }

    /** Writes the (JPEG) bytes to a new file in PathUtil.getImageDir(). */
    public static File writeToFile(byte[] bytes) throws IOException {
        return write(bytes, ".jpg");
    }

    /** As writeToFile, but null when nothing could be written. */
    public static File saveBytes(byte[] bytes) {
        try {
            return writeToFile(bytes);
        } catch (IOException e) {
            LogUtil.log("DrawableUtil", "save failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves what the view shows as a PNG in PathUtil.getImageDir() and has the media scanner add it
     * to the gallery. Throws when the view shows nothing or the file cannot be written.
     */
    public static File saveImage(Context context, ImageView imageView) throws IOException {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            throw new IOException("no image to save");
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : imageView.getWidth();
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : imageView.getHeight();
            if (w <= 0 || h <= 0) {
                throw new IOException("no image to save");
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        File file = write(out.toByteArray(), ".png");
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file;
    }

    private static File write(byte[] bytes, String suffix) throws IOException {
        File file = new File(PathUtil.getImageDir() + "IMG_" + System.currentTimeMillis() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Rounds the corners of the loaded bitmap. */
    static class RoundCornerTransformation extends BitmapTransformation {
        private final int radius;

        RoundCornerTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth();
            int h = source.getHeight();
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "RoundCornerTransformation" + radius;
        }
    }
}
