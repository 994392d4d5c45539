/*
 * Debug screen with a title bar and one text view. Tapping the view shows a system toast, replaces
 * the view's text and writes error-level log lines through QLog.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.os.Bundle;
import android.view.View;

import com.common.base.view.BaseActivity;
import com.common.log.QLog;
import com.common.utils.ToastFactory;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityTestBinding;

/**
 * 测试
 */
public class TestActivity extends BaseActivity<ActivityTestBinding> {
    @Override
    protected Class<ActivityTestBinding> getBindingClass() {
        return ActivityTestBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The listener is set in init rather than initListener. Every tap repeats the same toast,
        // text and logging, so after the first tap the visible text no longer changes.
        mBinding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastFactory.showSystemToast("点击");
                mBinding.tvTest.setText("点击daada");
                QLog.e("点击tvTest");
                QLog.e("点击tvTest");
                QLog.e("点击tvTest");
                QLog.e("点击tvTest");
                QLog.e("点击tvTest");
                QLog.e("点击tvTest");
            }
        });

    }
}
