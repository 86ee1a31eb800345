/*
 * Paged introduction screen built on BaseActivity: each guide image becomes a full-page ImageView
 * and a gray dot, shown through a ViewPager backed by BaseGuide2PagerAdapter. While pages scroll,
 * a separate selected dot moves along the gray row in step with the swipe offset. On the last page
 * either the start button or the subclass's action view is shown, and the guide area may be
 * hidden. Any earlier page restores the guide area and hides both. An optional skip view opens
 * getTargetActivity through BaseGuide2JumpListener.
 */
package com.melravex.communal.library.module.GuiderActivity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melravex.communal.library.DimenRes;
import com.melravex.communal.library.DrawableResources;
import com.melravex.communal.library.IdResources;
import com.melravex.communal.library.LayoutIds;
import com.melravex.communal.library.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * GuideActivity 基类
 */
public abstract class BaseGuideActivity2 extends BaseActivity implements OnPageChangeListener {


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
     * One page ImageView per guide image, in order; the adapter and onPageSelected both use its
     * size as the page count.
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
        // The container starts hidden; onPageSelected shows it only on the last page, and only if
        // an action view was added.
        actionViewRoot.setVisibility(View.GONE);

        View action = getActionView();
        if(action != null) {
            actionViewRoot.addView(action);
        }


        pointGroup = (LinearLayout) findViewById(IdResources.ll_guide_point_group);
        selectedPoint = findViewById(IdResources.v_guide_selected_point);
        // guideRoot is the area that onPageSelected may hide on the last page and shows again on
        // any other page.
        guideRoot = (RelativeLayout) findViewById(IdResources.rl_guide);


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

        vpGuide.setAdapter(new BaseGuide2PagerAdapter(this));
        vpGuide.setOnPageChangeListener(this);

        // Without a skip view, jumpLayout stays null and no listener is attached.
        if(getJumpView() != null) {
            jumpLayout = (LinearLayout)findViewById(IdResources.ll_jump);
            jumpLayout.addView(getJumpView());
            jumpLayout.setOnClickListener(new BaseGuide2JumpListener(this));
        }

    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // 根据前两个点计算每个点的间距
        if (pointSpacing <= 0 && pointGroup.getChildCount() > 1) {
            // The spacing is measured lazily because child positions are known only after layout;
            // for example, dots whose left edges are at 0 and 40 give a spacing of 40.
            pointSpacing = pointGroup.getChildAt(1).getLeft() - pointGroup.getChildAt(0).getLeft();
        }

        // 将位置由间距转换为当前位置
        int location = (int) ((position + positionOffset) * pointSpacing);
        // 动态改变移动点的位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(DimenRes.guide_point_bulk),
                getResources().getDimensionPixelOffset(DimenRes.guide_point_bulk));
        params.leftMargin = location;
        // New RelativeLayout params are set on every scroll callback and replace whatever params
        // the selected dot had before.
        selectedPoint.setLayoutParams(params);
    }


    @Override
    public void onPageSelected(int position) {
        // 当引导界面是最后一页时
        if (position == pointViews.size() - 1) {
            // An empty container means getActionView returned null, so the plain start button is
            // shown instead.
            if (actionViewRoot.getChildCount() == 0) {
                startExperienceButton.setVisibility(View.VISIBLE);
                actionViewRoot.setVisibility(View.GONE);
            } else {
                startExperienceButton.setVisibility(View.GONE);
                actionViewRoot.setVisibility(View.VISIBLE);
                // This only hides guideRoot; it stays hidden until the user pages back.
                if(shouldHideGuideRoot()) {
                    guideRoot.setVisibility(View.GONE);
                }

            }

        } else {// 界面不是最后一页显示点，隐藏按钮
            guideRoot.setVisibility(View.VISIBLE);
            startExperienceButton.setVisibility(View.GONE);
            actionViewRoot.setVisibility(View.GONE);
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

    private RelativeLayout guideRoot;

    /**
     * 最后一页显示行为View时是否隐藏引导区域
     */
    protected boolean shouldHideGuideRoot() {
        // The default keeps the guide area visible; an override returning true hides it when the
        // action view appears.
        return false;
    }

}
