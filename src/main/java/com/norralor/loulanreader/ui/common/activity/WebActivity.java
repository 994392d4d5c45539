/*
 * Shows either a remote page or an HTML snippet in the smtt WebView, with the screen title taken
 * from the Intent. The start overloads put the title, url and part flag into extras, and init
 * reads them. initView configures the WebView and its link handling, then initData loads the
 * content, treating the url extra as markup when part is true. onRelease destroys the WebView.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.common.base.view.BaseActivity;
import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityWebBinding;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 详情
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Replaces the WebView's default user agent entirely, so pages see only this string;
     * webViewSetting logs the default first.
     */
    private static final String USER_AGENT = "app/Android";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    /**
     * When this flag is true, the url extra holds HTML content rather than an address.
     */
    private static final String EXTRA_PART = "part";

    private String mTitle;
    private String mUrl;

    private boolean mPart;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WebActivity.class));
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url, boolean part) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PART, part);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityWebBinding> getBindingClass() {
        return ActivityWebBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // A missing part extra defaults to false, so the two shorter start overloads always load
        // mUrl as an address.
        mPart = getIntent().getBooleanExtra(EXTRA_PART, false);
        setTitleText(mTitle);
    }

    @Override
    protected void initView() {
        super.initView();
        webViewSetting();
    }


    private void webViewSetting() {
        WebSettings settings = mBinding.webView.getSettings();
        QLog.e("userAgentString======" + settings.getUserAgentString());
        settings.setUserAgentString(USER_AGENT);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setDomStorageEnabled(true);
        //加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        //缩放控制支持
        settings.setSupportZoom(true);
        //false可以放大，但是双击不能缩放，true放大，缩小按钮不能使用
        settings.setBuiltInZoomControls(true);
        //不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        //缩放到适合屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Every link followed inside the page passes through this client. Because every branch
        // returns true, the WebView never navigates on its own: web links are reloaded explicitly,
        // payment-app schemes are handed to other apps, and any other scheme is dropped.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                QLog.e("WEB", "链接：  " + url);
                // URLs with this payment scheme are sent as an ACTION_VIEW Intent to whichever
                // installed app handles them.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // If no app can open these scheme URLs, the exception is swallowed and the link is
                // still treated as handled, so the page stays where it is.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        return true;
                    }
                    return true;
                }
                // Web links are loaded back into the same view, which keeps navigation inside this
                // screen.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        mBinding.webView.destroy();
        mBinding.webView.clearHistory();
    }

    @Override
    protected void initData() {
        super.initData();
        // With part set, mUrl is rendered as text/html in UTF-8 with empty base and history URLs;
        // otherwise it is fetched as an address.
        if (mPart) {
            mBinding.webView.loadDataWithBaseURL("", mUrl, "text/html", "UTF-8", "");
        } else {
            mBinding.webView.loadUrl(mUrl);
        }
    }
}
