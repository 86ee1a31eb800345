package com.melravex.communal.library.module.ImageCrop;

import android.graphics.Bitmap;

/** Writes the cropped bitmap to the activity's savedPath, off the main thread. */
class SaveBitmapTask implements Runnable {
    final BaseCropActivity activity;
    final Bitmap bitmap;

    SaveBitmapTask(BaseCropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.saveBitmap(activity.savedPath, bitmap);
    }
}
