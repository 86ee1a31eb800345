/*
 * Image viewer screen built on the base skim activity. It supplies a title bar whose back button
 * closes the screen, plus theme and white background colors. When the base calls onReady it asks
 * the user in a confirmation dialog whether to save the image. Confirming goes through
 * SaveImageCallback to bindViews, which snapshots the pager's drawing cache, writes it out as JPEG
 * and reports the outcome by toast.
 */
package com.melravex.nazhe.ui.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.util.DrawableUtil;
import com.melravex.communal.library.util.StringConstants;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.module.SkimImage.BaseSkimImageActivity;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.widget.ConfirmDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片详情展示Activity
 */

public class ImageSkimActivity extends BaseSkimImageActivity implements View.OnClickListener {

    @Override
    public View createTopView() {
        // Inflated with a null parent, so the root's layout params are decided by whoever attaches
        // this view.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_title_bar, null);
        ((TextView)(v.findViewById(R.id.title_text))).setText(getString(R.string.image_large));
        // Only the back image is given this listener, which is why onClick finishes the activity
        // without checking the view id.
        v.findViewById(R.id.back_image).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public int getThemeColor() {
        return CustomApplication.getThemeColor();
    }

    @Override
    public int getBackgroundColor() {
        // Opaque white: alpha and all color channels are ff.
        return Color.parseColor("#ffffffff");
    }

    @Override
    public void onReady() {
        // Every onReady call builds and shows a fresh save dialog.
        loadImages();
    }

    private void loadImages() {
        // The callback's onResult calls bindViews to do the save, and its onDismiss does nothing;
        // the false flag is passed to the dialog unchanged.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.save_tip),
                getString(R.string.save_tip_content), getString(R.string.save_allow),
                getString(R.string.save_cancel), false, new SaveImageCallback(this));
        confirmDialog.show();
    }

    /**
     * Package-private so SaveImageCallback can trigger the save.
     */
    final void bindViews() {
        final View vp = viewPager;
        if (vp == null) {
            return;
        }
        // The cache has to be enabled before getDrawingCache, which gives null when no snapshot
        // can be produced; that case ends with the failure toast.
        vp.setDrawingCacheEnabled(true);
        Bitmap bitmap = vp.getDrawingCache();
        if (bitmap == null) {
            ToastUtil.show(this, getString(R.string.save_failed));
            return;
        }
        // The encoding below runs on a bitmap created from the cache rather than on the cache
        // itself.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bytes are JPEG at quality 100, whatever the variable name at the next line says.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        vp.setDrawingCacheEnabled(false);
        byte[] compressPngByte = baos.toByteArray();
        // A null file from saveBytes is treated as a failed save.
        File file = DrawableUtil.saveBytes(compressPngByte);
        if (file != null) {
            ToastUtil.show(this, getString(R.string.save_success) + StringConstants.SEPARATOR +
                    getString(R.string.save_directory));
            // The saved file is handed to saveToGallery only after a successful write.
            saveToGallery(file);
        } else {
            ToastUtil.show(this, getString(R.string.save_failed));
        }

    }
}
