/*
 * A pager adapter that builds one ZoomImageView per path from the list it was given and loads each
 * image through DrawableUtil. It removes the view when the pager destroys the page.
 */
package com.melravex.communal.library.module.SkimImage;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.melravex.communal.library.util.AppConfig;
import com.melravex.communal.library.util.DrawableUtil;

import java.util.ArrayList;

public class SkimImagesAdapter extends PagerAdapter {

	private BaseSkimImageActivity activity;
	private ArrayList<String> imagePaths;

	public SkimImagesAdapter(BaseSkimImageActivity activity,
			ArrayList<String> imagePaths) {
		super();
		this.activity = activity;
		this.imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key object.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged instead of
		// reused.
		return PagerAdapter.POSITION_NONE;
	}

	@SuppressLint("SdCardPath")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ZoomImageView zoomImageView = new ZoomImageView(activity);
		String path = imagePaths.get(position);
		// Local files load directly, anything else is fetched from the image server
		if (path.contains(Environment.getExternalStorageDirectory().getPath())) {
			DrawableUtil.displayImage(activity, "file://" + path, zoomImageView);
		}else{
			DrawableUtil.displayImage(activity, AppConfig.IMAGE_URL + path, zoomImageView);
		}
		container.addView(zoomImageView, 0);
		return zoomImageView;
	}

}
