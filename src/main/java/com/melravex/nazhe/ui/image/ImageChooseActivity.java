/*
 * Image picker screen built on BasePhoneChooseActivity: it supplies a title bar with a cancel
 * action, the bar colours, and the return of the chosen paths. When the base class reports the
 * chosen images, they go under the "images" extra and are sent back with RESULT_OK. The cancel and
 * back views only finish, so the caller gets no image list.
 */
package com.melravex.nazhe.ui.image;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.module.PhotoChoose.BasePhoneChooseActivity;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.CustomApplication;

import java.util.ArrayList;

/**
 * @description:选择图片
 */
public class ImageChooseActivity extends BasePhoneChooseActivity implements View.OnClickListener {

    /**
     * 功能 图片选择结果回调,重写该函数即可得到所选的图片
     */
    @Override
    public void onImagesChosen(ArrayList<String> list) {
        Intent intent = getIntent();
        // Reuses the launching intent, so its existing extras go back together with the list.
        intent.putExtra("images", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public View getTopView() {
        View topView = LayoutInflater.from(ImageChooseActivity.this).inflate(R.layout.activity_base_hint_title_bar,
                null);
        TextView textView = (TextView) topView.findViewById(R.id.tv_title_name);
        textView.setText(R.string.image_choose_title);
        TextView tvRight = (TextView) topView.findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.image_choose_cancel);
        tvRight.setOnClickListener(this);
        topView.findViewById(R.id.iv_left).setOnClickListener(this);
        return topView;
    }

    @Override
    public void onClick(View view) {
        // Every id, the default case included, falls through to finish().
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.iv_left:
            default:
                finish();
        }
    }

    @Override
    public int getTopBarColor() {
        return CustomApplication.getThemeColor();
    }

    @Override
    public int getTopBarTextColor() {
        return Color.parseColor("#ffffffff");
    }
}
