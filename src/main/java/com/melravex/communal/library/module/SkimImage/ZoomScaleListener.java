/*
 * Handles pinches for ZoomImageView: a pinch start marks the view as ZOOM. Each scale step then
 * zooms around the fingers' focus point by the detector's factor relative to the previous event.
 */
package com.melravex.communal.library.module.SkimImage;

import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomImageView view;

	ZoomScaleListener(ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		view.state = ZoomImageView.State.ZOOM;
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoom(detector.getFocusX(), detector.getFocusY(),
				detector.getScaleFactor());
		return true;
	}

}
