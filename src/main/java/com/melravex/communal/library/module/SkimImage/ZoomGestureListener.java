/*
 * Handles taps for ZoomImageView: a double tap switches between reset and zoom, and single
 * confirmed taps are consumed. A long press calls the owning activity's onReady hook.
 */
package com.melravex.communal.library.module.SkimImage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView view;

	ZoomGestureListener(ZoomImageView view) {
		this.view = view;
	}

	// Double tap toggles between the initial scale and a zoom around the tap point
	@Override
	public boolean onDoubleTap(MotionEvent e) {

		if (view.isZoomed()) {
			view.reset();
			view.scale = 1.0f;
			view.state = ZoomImageView.State.INIT;
		} else if (!view.isZoomed()) {
			view.zoom(e.getX(), e.getY(), view.doubleTapScale);
		} else
			return false;
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// If activity is null, the long press does nothing beyond the default handling.
		if(view.activity!=null){
			view.activity.onReady();
		}
		super.onLongPress(e);
	}
	
	
}
