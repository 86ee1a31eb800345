package com.melravex.nazhe.ui;

import android.view.ViewTreeObserver;


/**
 * 地图页面Layout 布局绘制完成响应的回调
 */

class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BikeMapActivity activity;

    MapLayoutListener(BikeMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The listener removes itself first because global layout fires on every pass. This way
     * resetView runs only once, after the first layout.
     */
    @Override
    public void onGlobalLayout() {
        activity.binding.bottomLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.resetView();
    }
}
