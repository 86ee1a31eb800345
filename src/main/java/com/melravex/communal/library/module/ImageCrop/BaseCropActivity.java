/*
 * Cropping screen: onCreate takes the source bitmap from the intent's "data" extra or decodes it
 * from the intent URI, reads the output size and scaling flags, shows the image in CropImageView
 * and hands CropExecuteRunnable to a worker thread behind a progress dialog. performCrop cuts the
 * highlight rectangle out of the source, either fitted into a fixed output size or cut as is and
 * then scaled and cropped. It shows the result and saves it as a JPEG in a temporary folder on
 * another thread. Progress is signalled through resultHandler; subclasses supply a top view and
 * the onCropResult hook.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.module.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片裁切Activity，这个Activity可以进行自定义Top区域的View，通过getTopView返回
 * 执行裁切的时候，会生成一个Bitmap文件保存到Sdcard上
 */
public abstract class BaseCropActivity extends BaseActivity {
    /**
     * The selection rectangle read by performCrop; while it is null, performCrop skips the crop.
     */
    HighlightView highlightView;
    CropImageView imageView;

    Context context;

    ProgressDialog progressDialog;

    /**
     * Path of the saved JPEG; it is set just before saving starts and reset to null if the file
     * cannot be opened.
     */
    String savedPath = "";

    /**
     * The Handler is created on the thread that builds the activity, so it is bound to that
     * thread's looper; it is passed to the progress worker.
     */
    final Handler mainHandler = new Handler();

    /**
     * 输出结果的Bitmap的宽、高
     */
    private int outputX, outputY;

    /**
     * 裁切的框框无视宽、高比例，强行按输出值进行裁切
     */
    private boolean scaleCrop;

    /**
     * 不足输出值时是否执行缩放
     */
    private boolean scaleUpIfNeeded = true;


    boolean cropCancelled = false;


    private LinearLayout topLayout;

    @SuppressLint("HandlerLeak")
    private final Handler resultHandler = new CropMessageHandler(this);

    Runnable cropRunnable = new CropDoneRunnable(this);


    @Override
    public void onCreate(Bundle savedInstanceData) {
        super.onCreate(savedInstanceData);

        setContentView(LayoutIds.activity_cropimage);
        topLayout = (LinearLayout) findViewById(IdResources.rl_photo_top);
        if (getTopView() != null) {
            topLayout.addView(getTopView());
        }
        imageView = (CropImageView) findViewById(IdResources.image);
        imageView.cropActivity = this;
        context = this;

        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            sourceBitmap = (Bitmap) extras.getParcelable("data");
            aspectX = extras.getInt("aspectX");
            aspectY = extras.getInt("aspectY");
            // Missing keys read as 0, and a zero output size makes performCrop cut the selection
            // at its own size.
            outputX = extras.getInt("outputX");
            outputY = extras.getInt("outputY");
            // scale defaults to true, so a fixed-size crop without rescaling happens only when the
            // caller passes scale=false.
            scaleCrop = extras.getBoolean("scale", true);
            scaleUpIfNeeded = extras.getBoolean("scaleUpIfNeeded", true);
        }

        if (sourceBitmap == null) {
            InputStream is = null;
            try {
                // This is reached when no bitmap came in the extras; an IOException from opening
                // or reading is rethrown unchecked, while a stream that decodes to nothing leaves
                // sourceBitmap null.
                Uri uri = intent.getData();
                is = getContentResolver().openInputStream(uri);
                sourceBitmap = BitmapFactory.decodeStream(is);
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ioe) {
                    }
                }
            }
        }

        // 找不到图片,或者异常退出就结束掉
        if (sourceBitmap == null) {
            finish();
            return;
        } else {
            startCrop();
        }
    }

    /**
     * 图片长宽比例
     */
    int aspectX;
    int aspectY;


    /**
     * 需要被裁切的原始图片
     */
    Bitmap sourceBitmap;

    private void startCrop() {
        if (isFinishing()) {
            return;
        }
        imageView.showBitmap(sourceBitmap, true);

        // The job passed here is CropExecuteRunnable; the dialog shown meanwhile is indeterminate
        // and cannot be cancelled.
        showProgressTask(this, null, "xixi",new CropExecuteRunnable(this),mainHandler);
    }


    /**
     * 显示进度条，并在后台线程执行任务
     */
    private static void showProgressTask(BaseActivity activity, String title, String message, Runnable job, Handler handler) {
        ProgressDialog progressDialog =
                ProgressDialog.show(activity, title, message, true, false);

        new Thread(new ProgressWorker(activity,job, progressDialog,handler)).start();
    }

    /**
     * 是否已经裁切过了
     */
    boolean cropStarted;

    /**
     * 实际的裁剪执行方法
     */
    protected void performCrop() {
        Rect r = null;
        Bitmap croppedImage = null;

        // This message is sent before the guard, so it goes out even when no crop is performed.
        resultHandler.sendEmptyMessage(CropMessageHandler.CROP_STARTED);

        if (highlightView != null && !cropStarted) {
            cropStarted = true;
            /*
             * 有设定输出的Bitmap大小
             */
            if (outputX != 0 && outputY != 0 && !scaleCrop) {
                // 裁切以后的图片宽高
                croppedImage = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(croppedImage);

                Rect dstRect = highlightView.getCropRect();
                Rect targetRect = new Rect(0, 0, outputX, outputY);

                // These are half the size differences between selection and output: a 400×300
                // selection into 200×200 gives dx = 100 and dy = 50, so the source is inset to its
                // central 200×200. A 100×100 selection gives dx = dy = -50, so the target is inset
                // instead and the image lands centred with a 50 px blank border.
                int dx = (dstRect.width() - targetRect.width()) / 2;
                int dy = (dstRect.height() - targetRect.height()) / 2;

                /* If the srcRect is too big, use the center part of it. */
                dstRect.inset(Math.max(0, dx), Math.max(0, dy));

                /* If the dstRect is too big, use the center part of it. */
                targetRect.inset(Math.max(0, -dx), Math.max(0, -dy));

                /* Draw the cropped bitmap in the center */
                canvas.drawBitmap(sourceBitmap, dstRect, targetRect, null);

                /* Release bitmap memory as soon as possible */
                imageView.clearBitmap();
                // The source is recycled here, so it cannot be drawn again; cropStarted already
                // stops a second crop.
                sourceBitmap.recycle();
            } else {
                r = highlightView.getCropRect();
                int width = r.width();
                int height = r.height();

                // RGB_565 keeps no alpha channel in the cut.
                croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(croppedImage);
                Rect dstRect = new Rect(0, 0, width, height);
                canvas.drawBitmap(sourceBitmap, r, dstRect, null);

                /* Release bitmap memory as soon as possible */
                imageView.clearBitmap();
                sourceBitmap.recycle();

                /* Scale the image to the required dimensions */
                if (outputX != 0 && outputY != 0 && scaleCrop) {
                    // scaleAndCrop is asked to recycle this intermediate cut once it has made a
                    // new bitmap from it.
                    croppedImage = scaleAndCrop(new Matrix(), croppedImage, outputX, outputY, scaleUpIfNeeded, true);
                }
            }

            // 设置到ImageView上

            imageView.showBitmap(croppedImage, true);
            imageView.center(true, true);
            // Clearing the list removes the selection frame from the view, which now shows the
            // cropped result.
            imageView.highlightViews.clear();

            // 获取保存路径
            savedPath = getTempFile().getAbsolutePath();


            // 保存图片到文件
            new Thread(new SaveBitmapTask(this, croppedImage)).start();

        }
    }

    /**
     * 将Bitmap以JPEG格式保存到指定路径
     */
    final void saveBitmap(String newPath, Bitmap croppedImage) {
        if (croppedImage != null) {

            final File f = new File(newPath);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(f);
                // This writes at JPEG quality 100 into the stream, which is flushed and closed
                // below.
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (FileNotFoundException ignore) {
                savedPath = null;
            }

            /* Do the cleanup here */
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
                // When the file could not be opened, this is sent with no path, so the dialog goes
                // and the caller gets no file. It is not sent if flush or close throws.
                resultHandler.sendEmptyMessage(CropMessageHandler.CROP_SAVED);

            } catch (IOException ignore) {
            }
        }
    }

    private File getTempFile() {
        // Files go into a TempCropimage folder at the root of external storage, which is created
        // on first use.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/TempCropimage");
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(file, "/" + createTempFileName() + ".jpg");
    }

    @SuppressLint("SimpleDateFormat")
    private String createTempFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        // Names come from the current time to the second, so two crops saved within the same
        // second get the same name.
        return simpleDateFormat.format(new Date());
    }

    /**
     * Scale the bitmap {@code b} to the expected size {@code dstWidth} and
     * {@code dstHeight}. Recycle the source bitmap if {@code shouldRecycle} is
     * true.
     */
    private static Bitmap scaleAndCrop(Matrix m, Bitmap b, int dstWidth, int dstHeight, boolean scaleUpIfNeeded, boolean shouldRecycle) {
        Bitmap result;

        int deltaX = b.getWidth() - dstWidth;
        int deltaY = b.getHeight() - dstHeight;
        // This branch runs only when scaling up is refused and the bitmap is narrower or shorter
        // than the target; for example, 50×300 into 100×100 gives src (0,100,50,200) and dst
        // (25,0,75,100), a centred 50×100 strip.
        if (!scaleUpIfNeeded && (deltaX < 0 || deltaY < 0)) {
            /*
             * In this case the bitmap is smaller, at least in one dimension,
             * than the target. Instead of scaling it up, place the original
             * centered in a bigger bitmap of the target size and leave the
             * rest black.
             */

            result = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(result);
            int deltaXHalf = Math.max(0, deltaX / 2);
            int deltaYHalf = Math.max(0, deltaY / 2);
            Rect src = new Rect(deltaXHalf, deltaYHalf, deltaXHalf + Math.min(dstWidth, b.getWidth()), deltaYHalf + Math.min(dstHeight, b.getHeight()));
            int dstX = (dstWidth - src.width()) / 2;
            int dstY = (dstHeight - src.height()) / 2;
            Rect dst = new Rect(dstX, dstY, dstWidth - dstX, dstHeight - dstY);
            c.drawBitmap(b, src, dst, null);
            if (shouldRecycle) {
                b.recycle();
            }
        } else {
            float bitmapWidthF = b.getWidth();
            float bitmapHeightF = b.getHeight();
            float bitmapAspect = bitmapWidthF / bitmapHeightF;
            float viewAspect = (float) dstWidth / dstHeight;

            // The scale is taken from the dimension that makes the bitmap just cover the target:
            // 400×200 into 100×100 is wider than the target, so scale = 100/200 = 0.5, which gives
            // 200×100.
            if (bitmapAspect > viewAspect) {
                float scale = dstHeight / bitmapHeightF;
                // Scales from 0.9 to 1 inclusive leave m null, so the bitmap is only cropped and
                // never resampled.
                if (scale < .9F || scale > 1F) {
                    m.setScale(scale, scale);
                } else {
                    m = null;
                }
            } else {
                float scale = dstWidth / bitmapWidthF;
                if (scale < .9F || scale > 1F) {
                    m.setScale(scale, scale);
                } else {
                    m = null;
                }
            }

            Bitmap b1;
            if (m != null) {
                // filter when scaling
                b1 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            } else {
                b1 = b;
            }

            if (shouldRecycle && b1 != b) {
                b.recycle();
            }

            deltaX = Math.max(0, b1.getWidth() - dstWidth);
            deltaY = Math.max(0, b1.getHeight() - dstHeight);
            // This takes the centred target-size window; in the 200×100 example deltaX = 100, so x
            // starts at 50.
            result = Bitmap.createBitmap(b1, deltaX / 2, deltaY / 2, dstWidth, dstHeight);

            // This frees the intermediate unless it is the result, or unless it is the caller's
            // own bitmap and recycling was not requested.
            if (result != b1 && (shouldRecycle || b1 != b)) {
                b1.recycle();
            }
        }

        return result;
    }

    /*
     * Activity等级的回调。
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Optional header; onCreate adds it to the top container only when it is non-null, calling
     * this method twice.
     */
    protected abstract View getTopView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected abstract void onCropResult(String path);
}
