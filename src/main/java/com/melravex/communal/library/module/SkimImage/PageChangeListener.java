/*
 * Keeps the activity's page state in step with the pager: on each selection it stores the index
 * and shows it 1-based, so index 0 shows "1". The scroll callbacks do nothing.
 */
package com.melravex.communal.library.module.SkimImage;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final BaseSkimImageActivity activity;

	PageChangeListener(BaseSkimImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		activity.currentText.setText((position + 1) + "");
	}

}
