/*
 * Image view for cropping that keeps a list of selection rectangles aligned with the displayed
 * bitmap: whenever the image is laid out, zoomed or moved, each rectangle's matrix is updated to
 * follow it. Touches pick a rectangle and a handle and drag it in move or resize mode. Dragging
 * pans the image to keep the rectangle in view, and release zooms toward it. Once the owning
 * BaseCropActivity has started its crop, touches are ignored.
 */
package com.melravex.communal.library.module.ImageCrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * 图片裁切的View，负责对图片进行显示，以及在图片上显示一个可拖动缩放的选择框
 * 
 */
@SuppressLint("Instantiatable")
class CropImageView extends ImageViewTouchBase {

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 所属的BaseCropActivity，用来判断是否已经开始裁切
	 */
	Context cropActivity;
	ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();
	HighlightView activeView = null;
	/**
	 * The getHit value for the rectangle being dragged; it is handed back to handleMotion on each
	 * move.
	 */
	int activeHandle;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (bitmapDisplayed.getBitmap() != null) {
			for (HighlightView hv : highlightViews) {
				hv.matrix.set(getImageMatrix());
				hv.update();
				if (hv.focused) {
					zoomToHighlight(hv);
				}
			}
		}
	}

	@Override
	protected void zoomTo(float scale, float centerX, float centerY) {
		super.zoomTo(scale, centerX, centerY);
		for (HighlightView hv : highlightViews) {
			hv.matrix.set(getImageMatrix());
			hv.update();
		}
	}

	@Override
	protected void translateImage(float deltaX, float deltaY) {
		super.translateImage(deltaX, deltaY);
		for (int i = 0; i < highlightViews.size(); i++) {
			HighlightView hv = highlightViews.get(i);
			// Post-translating by the same delta keeps each rectangle aligned with the moved image
			// without recomputing it from the image matrix.
			hv.matrix.postTranslate(deltaX, deltaY);
			hv.update();
		}
	}

	float lastX;
	float lastY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		/**
		 * 发生在已经进行过裁切的过程中
		 */
		if (((BaseCropActivity) cropActivity).cropStarted) {
			// Returning false ignores the gesture once the crop has started; the cast needs
			// cropActivity to be a BaseCropActivity, which assigns it in onCreate.
			return false;
		}
		
		boolean onTouchEventResult = true;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The first rectangle whose hit test is not 1 becomes active; a result of 32 selects
			// Move mode and any other value selects Grow.
			for (int i = 0; i < highlightViews.size(); i++) {
				HighlightView hv = highlightViews.get(i);
				int edge = hv.getHit(event.getX(), event.getY());

				// 如果点到某一个高亮区域，就进入移动/缩放状态
				if (edge != 1) {
					/*
					 * 没有改变高亮区选取框高度/宽度的话，就意味着移动了
					 */
					activeHandle = edge;

					activeView = hv;
					lastX = event.getX();
					lastY = event.getY();

					activeView.setMode(edge == 32 ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
					// This break leaves only the loop, so later rectangles are not tested.
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:

			if (activeView != null) {
				zoomToHighlight(activeView);
				activeView.setMode(HighlightView.ModifyMode.None);
			}

			activeView = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (activeView != null) {
				// Deltas are relative to the previous event, so lastX and lastY are refreshed
				// after each move.
				activeView.handleMotion(activeHandle, event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();

				// 确保图片在被移动或者放大、缩小命令作用之内
				keepImageInside(activeView);

			}

			break;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			center(true, true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (getScale() == 1) {
				center(true, true);
			}
			break;
		}

		return onTouchEventResult;
	}

	private void keepImageInside(HighlightView active) {
		Rect r = active.drawRect;

		// Each axis pans by the overshoot on the near side first, otherwise on the far side; for
		// example, r.left 30 px past the left edge gives panDeltaX = 30.
		int panDeltaX1 = Math.max(0, getLeft() - r.left);
		int panDeltaX2 = Math.min(0, getRight() - r.right);

		int panDeltaY1 = Math.max(0, getTop() - r.top);
		int panDeltaY2 = Math.min(0, getBottom() - r.bottom);

		int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
		int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;

		if (panDeltaX != 0 || panDeltaY != 0) {
			panBy(panDeltaX, panDeltaY);
		}

	}

	/**
	 * 缩放图片，使高亮区大约占视图的60%（缩放比例不小于1），
	 * 然后保证高亮区在ImageView里面完整显示。
	 */
	private void zoomToHighlight(HighlightView hv) {
		Rect drawRect = hv.drawRect;
		float width = drawRect.width();
		float height = drawRect.height();

		float thisWidth = getWidth();
		float thisHeight = getHeight();

		// For example, a 600×800 view around a 200×400 selection gives z1 = 1.8 and z2 = 1.2; at
		// scale 1 the zoom is 1.2, which differs by more than 10%, so the view animates to it.
		float z1 = thisWidth / width * .6F;
		float z2 = thisHeight / height * .6F;

		/**
		 * 始终总是返回最合适的缩放比例
		 */
		float zoom = Math.min(z1, z2);
		zoom = zoom * this.getScale();
		zoom = Math.max(1F, zoom);

		// 如果这个zoom值距离当前的缩放比例相差不大，就不进行Zoom动画了。
		if ((Math.abs(zoom - getScale()) / zoom) > .1) {
			// The cropRect centre is mapped through the image matrix to view coordinates and used
			// as the zoom focus.
			float[] coordinates = new float[] { hv.cropRect.centerX(), hv.cropRect.centerY() };
			getImageMatrix().mapPoints(coordinates);
			zoomToAnimated(zoom, coordinates[0], coordinates[1], 300F);
		}

		keepImageInside(hv);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < highlightViews.size(); i++) {
			highlightViews.get(i).draw(canvas);
		}
	}

	public void addHighlightView(HighlightView hv) {
		highlightViews.add(hv);
		invalidate();
	}
}
