/*
 * Holds the crop activity and calls its performCrop when run, so the crop step can be posted as a
 * task.
 */
package com.melravex.communal.library.module.ImageCrop;

/** Crops with the current box (BaseCropActivity.performCrop). */
class CropDoneRunnable implements Runnable {
    final BaseCropActivity activity;

    CropDoneRunnable(BaseCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.performCrop();
    }
}
