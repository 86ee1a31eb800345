/*
 * A full-screen image browser that subclasses extend by supplying a top bar view. onCreate sets
 * the layout, then initialize binds the views, attaches the page listener and loads the intent's
 * paths into a ViewPager. PageChangeListener writes back into currentPosition and currentText as
 * pages change. A long press on a page reaches onReady through the zoom view.
 */
package com.melravex.communal.library.module.SkimImage;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.module.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseSkimImageActivity extends BaseActivity {

	protected ViewPager viewPager;
	protected LinearLayout topLayout;
	protected TextView currentText;
	protected TextView totalText;

	protected int currentPosition;
	protected ArrayList<String> imagePaths;

	protected SkimImagesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.ft_skim_images);
		initialize();
	}

	public void initialize() {
		// The three steps must run in this order, since the listener and loadImages use the views
		// bound first. An exception in any step skips the rest and is only logged.
		try {
			bindViews();
			bindPageListener();
			loadImages();
		} catch (Exception e) {
			Log.e("BaseSkimImageActivity", "initialize failed", e);
		}
	}

	private void loadImages() {
		currentPosition = getIntent().getIntExtra("POSITION", 0);
		// The extra key is read exactly as spelled. A missing or empty list leaves the pager
		// without an adapter and the counters unset.
		imagePaths = getIntent().getStringArrayListExtra("IAMGE_PATH");
		if (imagePaths == null || imagePaths.size() <= 0) {
			return;
		}
		adapter = new SkimImagesAdapter(this, imagePaths);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentPosition);
		totalText.setText("/" + imagePaths.size());
		// The counter is 1-based over a total: POSITION 2 with five paths shows "3" and "/5".
		currentText.setText((currentPosition + 1) + "");
	}

	private void bindViews() {
		this.viewPager = (ViewPager) this
				.findViewById(IdResources.skim_imgs_viewpager);
		this.currentText = (TextView) this
				.findViewById(IdResources.skim_current_image);
		this.totalText = (TextView) this
				.findViewById(IdResources.skim_total_images);
		this.topLayout = (LinearLayout) this.findViewById(IdResources.rl_photo_top);
		// createTopView is invoked twice here, and the second result is the one added; returning
		// null adds nothing.
		if(createTopView()!=null){
			this.topLayout.addView(createTopView());
		}
	}

	public abstract View createTopView();

	private void bindPageListener() {
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * This empty hook is reached by a long press on a page; subclasses override it.
	 */
	public void onReady() {
		
	}

	public void saveToGallery(File file) {
		try {
			// This registers the file in MediaStore as a JPEG by path, then asks the media scanner
			// to index it. Any exception is caught, so the caller gets no result either way.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			MediaScannerConnection.scanFile(this,
					new String[] { file.getAbsolutePath() }, null, null);
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		if (viewPager != null) {
			viewPager.clearAnimation();
			viewPager.removeAllViews();
			viewPager = null;
		}
		super.onDestroy();
	}
}
