/*
 * Base screen for a paged introduction: the subclass supplies image resource ids, and for each id
 * a full-page ImageView and a gray indicator dot are built and shown through a ViewPager whose
 * adapter reads the same list. An optional action view goes into a container that starts hidden.
 * An optional skip view, when getJumpView returns one, is wrapped in a click listener that opens
 * getTargetActivity and finishes. The class is abstract and declares no page-change callbacks
 * itself, so a concrete subclass must implement them along with the abstract hooks.
 */
package com.melravex.communal.library.module.GuiderActivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravex.communal.library.DimenRes;
import com.melravex.communal.library.DrawableResources;
import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * GuideActivity 基类
 */
public abstract class BaseGuideActivity extends Activity implements OnPageChangeListener {


    /**
     * 定义点与点之间的间距
     */
    private int pointSpacing = -1;

    /**
     * 进入主页面按钮
     */
    private Button startExperienceButton;

    /**
     * 小圆点的容器
     */
    private LinearLayout pointGroup;

    /**
     * 已选中的点
     */
    private View selectedPoint;
    /**
     * 功能按钮
     */
    private LinearLayout actionViewRoot;

    /**
     * Holds the page ImageViews, one per guide image and in the same order; BaseGuidePagerAdapter
     * reads it by position, so it must be filled before the adapter is set.
     */
    List<ImageView> pointViews;

    /**
     * 引导图片的资源id数组
     */
    int[] guideImages = getGuideImages();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_guide);

        initViews();
    }

    /**
     * 根据Activity自定义参数配置界面
     */
    private void initViews() {


        ViewPager vpGuide = (ViewPager) findViewById(IdResources.vp_guide);

        startExperienceButton = (Button) findViewById(IdResources.btn_guide_start_experience);

        actionViewRoot = (LinearLayout)findViewById(IdResources.ll_action_view_root);
        // The container starts hidden even when an action view is added to it below.
        actionViewRoot.setVisibility(View.GONE);

        View action = getActionView();
        if(action != null) {
            actionViewRoot.addView(action);
        }


        pointGroup = (LinearLayout) findViewById(IdResources.ll_guide_point_group);
        selectedPoint = findViewById(IdResources.v_guide_selected_point);


        pointViews = new ArrayList<ImageView>();
        // 根据引导图片数组初始化ImageView数量
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(guideImages[i]);
            pointViews.add(imageView);

            // 初始化小圆点列表
            View point = new View(this);
            // 初始化每个圆点的大小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(DimenRes.guide_point_bulk),
                    getResources().getDimensionPixelOffset(DimenRes.guide_point_bulk));
            // 除了第一个圆点，每个圆点的左边距都设为20px
            if (i != 0) {
                params.leftMargin = 20;
            }
            //为每个圆点进行布局
            point.setLayoutParams(params);

            point.setBackgroundResource(DrawableResources.guide_point_gray_bg);
            //将灰色的圆点加入布局中
            pointGroup.addView(point);
        }

        vpGuide.setAdapter(new BaseGuidePagerAdapter(this));
        vpGuide.setOnPageChangeListener(this);

        // The skip container is looked up and wired only when a skip view exists; otherwise
        // jumpLayout stays null.
        if(getJumpView() != null) {
            jumpLayout = (LinearLayout)findViewById(IdResources.ll_jump);
            jumpLayout.addView(getJumpView());
            jumpLayout.setOnClickListener(new BaseGuideJumpListener(this));
        }

    }

    /**
     * 获取需要跳转到的Activity
     */
    public abstract Class getTargetActivity();

    /**
     * 先获取引导页展示的图片
     */
    public abstract int[] getGuideImages();

    /**
     * 引导完成时执行的代码逻辑
     */
    public abstract void onGuideFinished();

    /**
     * 获取引导页结束时的行为View，比如签到按钮、领取优惠券等
     */
    public abstract View getActionView();

    /**
     * 获取引导页跳过View
     */
    protected View getJumpView() {
        return null;
    }

    private LinearLayout jumpLayout;

}
