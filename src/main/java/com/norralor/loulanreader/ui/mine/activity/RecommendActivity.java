/*
 * A static screen whose content comes entirely from the activity_recommend layout. It has no
 * presenter, listeners or data loading, and start opens it with a plain explicit intent.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.common.base.view.BaseActivity;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityRecommendBinding;

public class RecommendActivity extends BaseActivity<ActivityRecommendBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecommendActivity.class));
    }

    @Override
    protected Class<ActivityRecommendBinding> getBindingClass() {
        return ActivityRecommendBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }
}
