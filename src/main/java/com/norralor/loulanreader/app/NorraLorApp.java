/*
 * Sets up the process when the application starts. onCreate prepares storage, networking, image
 * loading, files, crash reporting, the reader, sharing, analytics, push, WebView and downloads in
 * a fixed order. The cached API host is read only after the database, MMKV and UiUtils are set up,
 * and FileManager is configured with AppFileConfig.APP_DIR before anything asks AppFileConfig for
 * download paths. getResources pins the font scale to 1 on every call. The class also holds a
 * process-wide order flag.
 */
package com.norralor.loulanreader.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.cybetix.breader.BubbleReader;
import com.common.base.BaseApplication;
import com.common.net.NetManager;
import com.common.utils.AppUtils;
import com.common.utils.UiUtils;
import com.common.utils.cache.CacheManager;
import com.common.utils.file.FileManager;
import com.common.utils.glide.ImageLoader;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.constant.Constant;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.utils.QiNiuManager;
import com.norralor.loulanreader.utils.ShareUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class NorraLorApp extends BaseApplication {
    /**
     * Kept only in memory, so it starts as false again each time the process starts.
     */
    private boolean mHaveOrder = false;
    public void setHaveOrder(boolean haveOrder){
        mHaveOrder = haveOrder;
    }

    public boolean isHaveOrder(){
        return mHaveOrder;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        DbManager.getInstance().init(this);
        initMMKV();
        UiUtils.init(this);

        // A non-empty cached host takes priority over Constant.API_HOST. TextUtils.isEmpty treats
        // both a missing (null) value and "" as absent and falls back to the default.
        String apiHost = CacheManager.getString("API_HOST");//缓存的API
        if (TextUtils.isEmpty(apiHost)) {
            //未找到缓存的线路，则使用默认线路
            apiHost = Constant.API_HOST;
        }
        NetManager.init(apiHost);

        ImageLoader.init(this);
        // FileManager gets the app directory name here, and AppFileConfig.getDownloadDir and
        // getUpZipDir later build their paths relative to it.
        FileManager.FileConfig fileConfig = new FileManager.FileConfig(this);
        fileConfig.appDirName(AppFileConfig.APP_DIR);
        FileManager.getInstance().init(fileConfig);

        // 第三个参数为SDK调试模式开关
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);

        //下拉刷新头部
        initRefreshLayout();
        //初始化阅读器
        BubbleReader.getInstance().init(this);
        //初始化QQ分享
        ShareUtils.initQQ(this, "YOUR_QQ_APP_ID");

        //友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        //配置，PageMode.AUTO：全自动统计，PageMode.MANUAL：手动埋点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Both TBS loader flags are switched on and passed as one map to QbSdk.
        HashMap<String, Object> tbsSettings = new HashMap<>();
        tbsSettings.put("use_speedy_classloader", true);
        tbsSettings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(tbsSettings);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // This resets the daily reading time. If the stored day is not today's date in yyyy-MM-dd
        // form, KEY_READ_TIME is cleared. TextUtils.equals(null, today) is false, so a first run
        // with no stored day also clears it, and a day saved on an earlier date clears it on the
        // next launch.
        String day = CacheManager.getString("KEY_READ_DAY");
        if (!TextUtils.equals(day, DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()))) {
            //不是同一天
            CacheManager.clearForKey("KEY_READ_TIME");
        }
        // This has to run before any WebView is created in this process, because Android rejects
        // setDataDirectorySuffix once WebView has been initialized.
        initWebView();
        //OkDownload
        OkDownload.setSingletonInstance(new OkDownload.Builder(this)
                .processFileStrategy(new CustomProcessFileStrategy())
                .build());
        updateUserInfo();
        //七牛云
        QiNiuManager.getManager().init();
    }

    private void updateUserInfo() {
    }

    /**
     * 固定字体缩放比例为1
     */
    @Override
    public Resources getResources() {
        // Runs on every resource lookup. If the system font size is set to 1.3, for example,
        // fontScale is reset to 1 and the configuration is pushed back, so text sizes ignore the
        // user's font setting. No update happens when the scale is already 1.
        Resources resources = super.getResources();
        Configuration newConfig = resources.getConfiguration();
        if (newConfig.fontScale != 1) {
            newConfig.fontScale = 1;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * android 9.0以上为非主进程设置WebView数据目录后缀
     */
    private void initWebView() {
        // The suffix API exists only from API 28. The main process, whose name equals the package
        // name, keeps the default WebView directory, and every other process gets its own name as
        // the suffix so processes do not share WebView data.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!this.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 获得当前进程的名字
     *
     * @return 进程名称
     */
    private String getProcessName(Context context) {
        // Finds the current process by matching Process.myPid() against the running app processes.
        // It returns null for a null context or when no entry matches.
        if (null == context) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 刷新控件
     */
    private void initRefreshLayout() {
        // Registers default creators, so every SmartRefreshLayout built after this call gets a
        // classic header and footer tinted with colorPrimary.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                header.setAccentColor(AppUtils.getColor(R.color.colorPrimary));
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setAccentColor(AppUtils.getColor(R.color.colorPrimary));
                return footer;
            }
        });

    }

    /**
     * MMKV
     */
    private void initMMKV() {
        // This must run before any MMKV instance is opened, which is why onCreate calls it second,
        // right after the database.
        MMKV.initialize(getContext());
    }
}
