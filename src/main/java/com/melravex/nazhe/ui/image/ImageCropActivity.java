/*
 * Crop screen built on BaseCropActivity: it supplies the title bar, whose confirm action calls
 * performCrop and whose back arrow finishes, plus the bar colours. When the base class delivers
 * the cropped image path, the path returns to the caller with RESULT_OK, under the "data-src"
 * extra of an intent whose action is "inline-data".
 */
package com.melravex.nazhe.ui.image;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.module.ImageCrop.BaseCropActivity;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;

/**
 * @description: 图片剪切
 */
public class ImageCropActivity extends BaseCropActivity implements View.OnClickListener {

    @Override
    protected View getTopView() {
        View topView = LayoutInflater.from(ImageCropActivity.this).inflate(R.layout.activity_base_hint_title_bar,
                null);
        TextView textView = (TextView) topView.findViewById(R.id.tv_title_name);
        textView.setText(R.string.image_crop_title);
        TextView tvRight = (TextView) topView.findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.image_crop_confirm);
        tvRight.setOnClickListener(this);
        topView.findViewById(R.id.iv_left).setOnClickListener(this);
        return topView;
    }

    @Override
    public void onClick(View view) {
        // Unlike the chooser screen, only the back arrow finishes directly; confirm ends the
        // screen later through onCropResult.
        switch (view.getId()) {
            case R.id.tv_right:
                performCrop();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override public int getTopBarColor() {
        return CustomApplication.getThemeColor();
    }

    @Override public int getTopBarTextColor() {
        // The title text is always opaque white, whatever the theme colour.
        return Color.parseColor("#ffffffff");
    }

    /**
     * 剪切完成,图片路径回传回去
     *
     * @param data
     */
    @Override
    protected void onCropResult(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data-src", data);

        // The caller reads the path from the "data-src" extra; no image data itself is passed
        // back.
        setResult(RESULT_OK, new Intent().setAction("inline-data").putExtras(bundle));
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        finish();
    }
}
