/*
 * Offers four page-turn styles. Each button saves its mode number through
 * ReadConfig.saveTurnModel, shows a confirmation toast and closes the screen. It is started with a
 * plain startActivity and returns no result, so the reader must fetch ReadConfig.getTurnPageMode
 * itself to see the change.
 */
package com.norralor.loulanreader.ui.reader;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.view.BaseActivity;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityReadSettingsBinding;

/**
 * Describe：阅读设置
 */
public class ReadSettingsActivity extends BaseActivity<ActivityReadSettingsBinding> {


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, ReadSettingsActivity.class));
    }

    @Override
    protected Class<ActivityReadSettingsBinding> getBindingClass() {
        return ActivityReadSettingsBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("翻页模式");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The saved values pair with the toasts: 3 cover, 2 horizontal slide, 4 vertical scroll, 5
        // simulation. 3 is also ReadConfig's default.
        mBinding.tvHorizontalCover.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Saving before finish ensures the new mode is stored by the time the previous
                // screen resumes.
                ReadConfig.saveTurnModel(3);
                showSuccess("你选择覆盖翻页");
                finish();
            }
        });
        mBinding.tvHorizontalMove.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ReadConfig.saveTurnModel(2);
                showSuccess("你选择滑动翻页");
                finish();
            }
        });
        mBinding.tvVerticalScroll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ReadConfig.saveTurnModel(4);
                showSuccess("你选择垂直滑动翻页");
                finish();
            }
        });
        mBinding.tvSimulation.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ReadConfig.saveTurnModel(5);
                showSuccess("你选择仿真翻页");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must define the four views tvHorizontalCover, tvHorizontalMove,
        // tvVerticalScroll and tvSimulation, because initListener binds each one.
        return R.layout.activity_read_settings;
    }

}
