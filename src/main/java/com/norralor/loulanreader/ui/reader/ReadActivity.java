/*
 * Runs an abstract book-reading screen: a paged text view with slide-in panels for quick settings,
 * layout settings, brightness and text-to-speech, plus a drawer that switches between chapter and
 * bookmark fragments. Subclasses supply the book through getBookInfo, isOnline and the optional
 * getAid, getBookName and getChapterNo, and init uses these to build the online or offline
 * fragment pair. Most settings handlers save their value to ReadConfig and then push it to
 * pageView, and initReader and changeTheme replay the saved values, so choices carry over between
 * visits. Panel visibility is tracked by the mShow* flags, and taps at the page edges close an
 * open panel before turning a page. While the screen is resumed and the cached sign task is still
 * 0, TimingHandler ticks each second, adds the session to a per-day total in CacheManager and asks
 * FinishSignTaskPresenter to finish the task once that total reaches ten minutes.
 */
package com.norralor.loulanreader.ui.reader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.UtteranceProgressListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.cybetix.basecommon.log.BubbleLog;
import com.cybetix.breader.page.BubblePageCreator;
import com.cybetix.breader.page.listener.PageListener;
import com.cybetix.breader.utils.Dp2PxUtil;
import com.cybetix.breader.widget.PageSettings;
import com.cybetix.breader.widget.listener.OnDrawListener;
import com.cybetix.breader.widget.listener.OnPageBottomListener;
import com.cybetix.breader.widget.listener.OnPageCenterListener;
import com.cybetix.breader.widget.listener.OnPageLeftListener;
import com.cybetix.breader.widget.listener.OnPageRightListener;
import com.cybetix.breader.widget.listener.OnPageTopListener;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.common.utils.TimeUtils;
import com.common.utils.UiUtils;
import com.common.utils.cache.CacheManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityReadBinding;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.service.SpeakService;
import com.norralor.loulanreader.ui.reader.fragment.OfflineBookmarkFragment;
import com.norralor.loulanreader.ui.reader.fragment.OfflineChapterFragment;
import com.norralor.loulanreader.ui.reader.fragment.OnlineBookmarkFragment;
import com.norralor.loulanreader.ui.reader.fragment.OnlineChapterFragment;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.utils.SpeechUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ReadActivity extends BaseMvpActivity<ActivityReadBinding> implements FinishSignTaskContract.FinishSignTaskView {
    /**
     * Request code handed to FontActivity.start; onActivityResult reloads the typeface only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHANGE_FONT = 1;

    /**
     * Public keys for book data carried in launching intents; nothing in this class reads them.
     */
    public static final String EXTRA_BOOK_NAME = "bookName";
    public static final String EXTRA_AID = "aid";
    public static final String EXTRA_PATH_ID = "pathId";
    public static final String EXTRA_CHAPTER_NO = "chapterNo";
    public static final String EXTRA_BOOK = "book";

    /**
     * Index 0 is the chapter fragment and index 1 the bookmark fragment, which is the order init
     * adds them in and the positions changeTabStatus and switchFragment use.
     */
    protected List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Must be non-null when initListener registers its page listener; nothing in this class
     * assigns it.
     */
    protected BubblePageCreator mPageCreator;

    protected String mAid;
    protected String mBookName;

    /**
     * Each flag is true while its panel is slid in; the matching hide method returns early when
     * its flag is false, so calling it on a closed panel does nothing.
     */
    protected boolean mShowSettings = false;
    protected boolean mShowReadSettings = false;
    protected boolean mShowBright = false;
    protected boolean mShowSpeak = false;
    /**
     * While false, the chapter button shows a loading message instead of opening the chapter
     * drawer.
     */
    protected boolean mLoadFinished;

    /**
     * Replaced by a new set on every show or hide of the main settings, so at most one pair of
     * title-bar and bottom-panel animations is live.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();
    private ObjectAnimator mShowReadSettingsAnimator;
    private ObjectAnimator mHideReadSettingsAnimator;
    private ObjectAnimator mShowBrightAnimator;
    private ObjectAnimator mHideBrightAnimator;
    private ObjectAnimator mShowSpeakAnimator;
    private ObjectAnimator mHideSpeakAnimator;

    /**
     * Start of the session now being counted; set in startTask on resume and moved forward by
     * TimingHandler when the day changes, and onPause adds the time since it to the stored daily
     * total.
     */
    private long mEnterTime = 0;

    /**
     * Whether page-turn gestures are allowed at all; the settings panel and showSuccess only
     * re-enable paging on pageView when this is true.
     */
    protected boolean mPageEnabled = true;
    /**
     * Cached daily-reading sign task; the timer runs only while its task value is 0, and a
     * successful finish writes 1 back to the cache.
     */
    private SignTaskDto mTask;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    private TimingHandler mTimingHandler;

    /**
     * Ten speech rates indexed by index and by the speed seekbar's progress; index 1 selects 1f,
     * which matches the seekbar progress of 1 set in initData.
     */
    private float[] speeds = new float[]{0.5f, 1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f, 4.5f, 5f};
    /**
     * Kept between 0 and 9 by the fast and slow buttons so it stays inside speeds.
     */
    private int index = 1;
    private SpeechUtils mSpeechUtils;
    private Intent mServiceIntent;
    private SpeakService mSpeakService;
    /**
     * Keeps the service object from the binder; until the connection arrives mSpeakService is null
     * and the notification calls in the speak button are skipped.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof SpeakService.SpeakBinder) {
                mSpeakService = ((SpeakService.SpeakBinder) service).getName();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Starting the service before binding keeps it running independently of the binding; onDestroy
     * undoes both with unbindService and stopService.
     */
    private void bindService() {
        mServiceIntent = new Intent(ReadActivity.this, SpeakService.class);
        startService(mServiceIntent);
        bindService(mServiceIntent, mConn, BIND_AUTO_CREATE);
    }

    @Override
    public void finishTaskSuccess(String message) {
        showSuccess(message);
        mTask = CacheManager.getObject("SIGN_TASK_FIRST_DAY_READ", SignTaskDto.class);
        mTask.setTask(1);
        CacheManager.putObject("SIGN_TASK_FIRST_DAY_READ", mTask);
        mTimingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finishTaskError(String message) {
        mTimingHandler.sendMessageDelayed(Message.obtain(), 1000);
    }

    @Override
    protected Class<ActivityReadBinding> getBindingClass() {
        return ActivityReadBinding.class;
    }

    @Override
    protected boolean hideStatusBar() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mFinishSignTaskPresenter = new FinishSignTaskPresenter(this);
        presenters.add(mFinishSignTaskPresenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected final void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBookInfo();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // An empty bundle stands in on a first launch so the getFragment calls below simply find
        // no key and return null, which falls through to creating new instances.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        BaseFragment chapterFragment;
        BaseFragment bookmarkFragment;
        // Chapter fragment is added before bookmark fragment in both branches, keeping it at index
        // 0 for the tab positions.
        if (!isOnline()) {
            chapterFragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, OfflineChapterFragment.class.getSimpleName());
            bookmarkFragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, OfflineBookmarkFragment.class.getSimpleName());

            if (null == chapterFragment) {
                chapterFragment = OfflineChapterFragment.getInstance(getBookName(), getAid(), getChapterNo());
            }

            if (null == bookmarkFragment) {
                bookmarkFragment = OfflineBookmarkFragment.getInstance();
            }

            mFragments.add(chapterFragment);
            mFragments.add(bookmarkFragment);
        } else {
            chapterFragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, OnlineChapterFragment.class.getSimpleName());
            bookmarkFragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, OnlineBookmarkFragment.class.getSimpleName());

            if (null == chapterFragment) {
                chapterFragment = OnlineChapterFragment.getInstance(getBookName(), getAid(), getChapterNo());
            }

            if (null == bookmarkFragment) {
                bookmarkFragment = OnlineBookmarkFragment.getInstance();
            }

            mFragments.add(chapterFragment);
            mFragments.add(bookmarkFragment);
        }
    }

    private void startTask() {
        // Day rollover: the stored day string uses yyyy-MM-dd, so when the stored day differs from
        // today the daily total is reset to 0 and today becomes the stored day before a new
        // session starts.
        String day = CacheManager.getString("KEY_READ_DAY");
        String now = DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis());
        if (!CheckUtils.checkEqual(day, now)) {
            CacheManager.putLong("KEY_READ_TIME", 0L);
            CacheManager.putString("KEY_READ_DAY", now);
        }
        // A fresh session starts now; pending ticks of any older handler are cleared so two
        // handlers never count at once.
        mEnterTime = System.currentTimeMillis();
        if (mTimingHandler != null) {
            mTimingHandler.removeCallbacksAndMessages(null);
        }
        mTimingHandler = new TimingHandler(this);
        mTask = CacheManager.getObject("SIGN_TASK_FIRST_DAY_READ", SignTaskDto.class);
        // Ticking starts only when the task is cached and still 0; otherwise no handler messages
        // are sent, though onPause still banks the session time.
        if (mTask != null && mTask.getTask() == 0) {
            mTimingHandler.sendMessageDelayed(Message.obtain(), 1000);
        }
    }

    /**
     * Defaults for subclasses that do not override them: an empty id and name and chapter 0 are
     * passed to the fragment factories in init.
     */
    protected String getAid() {
        return "";
    }

    /**
     * Called at the start of init, before any fragment is built, so subclasses can load the book
     * there.
     */
    protected abstract void getBookInfo();

    /**
     * Chooses between the online and offline chapter and bookmark fragments in init.
     */
    protected abstract boolean isOnline();

    protected int getChapterNo() {
        return 0;
    }

    protected String getBookName() {
        return "";
    }

    @Override
    protected boolean showLine() {
        return false;
    }

    @Override
    protected View getStatusBarOffsetView() {
        // The title bar is the view ImmersionBar pushes below the status bar through
        // titleBarMarginTop.
        return mBinding.clTitleBar;
    }

    @Override
    protected void initView() {
        super.initView();

        // The bars are hidden and the window is full screen, so the container and back button
        // below are pushed down by the status bar height by hand.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .statusBarDarkFont(true, 0.2f)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .titleBarMarginTop(getStatusBarOffsetView())
                .init();


        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.flContainer.getLayoutParams();
        layoutParams.topMargin = UiUtils.getStatusBarHeight();
        mBinding.flContainer.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) mBinding.ivBack.getLayoutParams();
        layoutParams.topMargin = UiUtils.getStatusBarHeight();
        mBinding.ivBack.setLayoutParams(layoutParams);

        // Shows the chapter tab first, then applies all saved reader settings to pageView.
        changeTabStatus(0);
        initReader();

        // The 0–255 range is the same range the darker and brighter buttons clamp to.
        mBinding.brightSeekBar.setMax(255);
        mBinding.brightSeekBar.setProgress(UiUtils.getScreenBright());

        // Applies the saved day or night theme, which in day mode also reapplies the saved
        // background and font color.
        boolean night = ReadConfig.getNightMode();
        changeTheme(night);
        UiUtils.setAppBright(mActivity, ReadConfig.getBright());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume starts a new counted session; the turn mode is re-read from ReadConfig so a
        // value saved while this screen was paused takes effect.
        startTask();
        changeTurnPageMode(ReadConfig.getTurnPageMode());

    }

    @Override
    protected void onPause() {
        // Ticks stop first, then the session is banked: if the cache holds 300000 and the duration
        // TimeUtils gives for mEnterTime to now is 120000, 420000 is written. startTask resets
        // mEnterTime on resume so this span is not counted twice.
        super.onPause();
        if (mTimingHandler != null) {
            mTimingHandler.removeCallbacksAndMessages(null);
        }
        long now = System.currentTimeMillis();
        long todayReadMillis = CacheManager.getLong("KEY_READ_TIME", 0L) + TimeUtils.getDurationForMillisecond(mEnterTime, now);
        CacheManager.putLong("KEY_READ_TIME", todayReadMillis);
    }

    private void initReader() {
        // Passing getFromConfig true makes each call only apply the saved value, without changing
        // or saving it.
        changeFontSize(true, false, false);
        changeLineSpace(true, false, false);
        changeParagraphSpace(true, false, false);
        changeHorizontalPadding(true, false, false);
        changeVerticalPadding(true, false, false);
        changeTab(true, 0);
        changeFontType();
        changeTurnPageMode(ReadConfig.getTurnPageMode());
        changeBackground(ReadConfig.getBackgroundColor(), true);
    }

    private void changeFontType() {
        // Loads the typeface file whose path is saved in ReadConfig; when that file does not exist
        // the default normal typeface is used.
        String fontTypePath = ReadConfig.getFontType();
        File file = new File(fontTypePath);
        Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        if (file.exists()) {
            typeface = Typeface.createFromFile(file);
        }
        mBinding.pageView.setTypeface(typeface);
    }

    private void changeTurnPageMode(int turnPageMode) {
        // 1 无动画, 2 平移, 3 覆盖, 4 上下滚动, 5 仿真
        mBinding.tvSimulation.setSelected(turnPageMode == 5);
        mBinding.tvHorizontalCover.setSelected(turnPageMode == 3);
        mBinding.tvHorizontalMove.setSelected(turnPageMode == 2);
        mBinding.tvVerticalMove.setSelected(turnPageMode == 4);
        mBinding.tvNormal.setSelected(turnPageMode == 1);
        ReadConfig.saveTurnModel(turnPageMode);
        mBinding.pageView.switchMode(ReadConfig.getTurnPageMode());
        mBinding.tvVolume.setSelected(ReadConfig.getTurnPageVolume());
        mBinding.tvVolume.setText(ReadConfig.getTurnPageVolume() ? "关闭" : "打开");
    }

    private void changeBackground(int backgroundColor, boolean refreshPage) {
        // Codes 1–6 set a solid color and clear any bitmap, codes 7–12 set a bitmap and keep the
        // previous color in the settings; any other code clears every swatch but is still saved,
        // leaving the settings as they were. For example 8 selects imageBg2 and decodes
        // test_read_bg2.
        BubbleLog.e("setReadBackgroundBitmap     背景图片   " + backgroundColor);
        mBinding.viewBg1.setSelected(backgroundColor == 1);
        mBinding.viewBg2.setSelected(backgroundColor == 2);
        mBinding.viewBg3.setSelected(backgroundColor == 3);
        mBinding.viewBg4.setSelected(backgroundColor == 4);
        mBinding.viewBg5.setSelected(backgroundColor == 5);
        mBinding.viewBg6.setSelected(backgroundColor == 6);
        mBinding.imageBg1.setSelected(backgroundColor == 7);
        mBinding.imageBg2.setSelected(backgroundColor == 8);
        mBinding.imageBg3.setSelected(backgroundColor == 9);
        mBinding.imageBg4.setSelected(backgroundColor == 10);
        mBinding.imageBg5.setSelected(backgroundColor == 11);
        mBinding.imageBg6.setSelected(backgroundColor == 12);

        ReadConfig.setBackgroundColor(backgroundColor);

        PageSettings pageSettings = mBinding.pageView.getSettings();

        switch (backgroundColor) {
            case 1:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorF7E7E7));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 2:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorF6DAE8));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 3:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorC5D7BD));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 4:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorF4F4F4));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 5:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorB5D2CE));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 6:
                pageSettings.setBackgroundColor(AppUtils.getColor(R.color.colorF7E7CE));
                pageSettings.setBackgroundBitmap(null);
                break;
            case 7:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg1));
                break;
            case 8:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg2));
                break;
            case 9:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg3));
                break;
            case 10:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg4));
                break;
            case 11:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg5));
                break;
            case 12:
                pageSettings.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.test_read_bg6));
                break;
            default:
                break;
        }

        // When refreshing, the outer layout gets the settings color and the page view gets the
        // bitmap if one is set, otherwise the color, so a bitmap takes precedence.
        if (refreshPage) {
            mBinding.llRead.setBackgroundColor(pageSettings.getBackgroundColor());

            if (pageSettings.getBackgroundBitmap() != null) {
                BubbleLog.e("setReadBackgroundBitmap     背景图片   " + pageSettings.getBackgroundBitmap());
                mBinding.pageView.setReadBackgroundBitmap(pageSettings.getBackgroundBitmap());
            } else {
                mBinding.pageView.setReadBackgroundColor(pageSettings.getBackgroundColor());
            }
        }
    }

    private void changeTab(boolean getFromConfig, int tab) {
        // With getFromConfig true the tab argument is ignored and the saved tab is reapplied.
        if (getFromConfig) {
            tab = ReadConfig.getTab();
        }

        mBinding.tvNoTab.setSelected(tab == 0);
        mBinding.tvTab1.setSelected(tab == 1);
        mBinding.tvTab2.setSelected(tab == 2);
        mBinding.tvTab3.setSelected(tab == 3);

        // Saved before pageView reads it back through getTabStr, so the view and the config agree.
        ReadConfig.setTab(tab);
        mBinding.pageView.setTab(ReadConfig.getTabStr());
    }

    /**
     * Only the first true flag acts. Changes are clamped to 10–40, the saved value is applied
     * without clamping, and the number is converted from sp to pixels for the view.
     */
    private void changeFontSize(boolean getFromConfig, boolean add, boolean reduce) {
        if (getFromConfig) {
            int fontSize = ReadConfig.getFontSize();
            mBinding.tvFontSize.setText(String.valueOf(fontSize));
            mBinding.pageView.setFontSize(Dp2PxUtil.sp2px(fontSize));
        } else if (add) {
            int fontSize = ReadConfig.getFontSize();
            // For example, a saved size of 40 plus one is 41, clamped to 40, so the saved value
            // and label stay 40.
            fontSize++;
            if (fontSize > 40) {
                fontSize = 40;
            }
            ReadConfig.saveFontSize(fontSize);
            mBinding.tvFontSize.setText(String.valueOf(fontSize));
            mBinding.pageView.setFontSize(Dp2PxUtil.sp2px(fontSize));
        } else if (reduce) {
            int fontSize = ReadConfig.getFontSize();
            fontSize--;
            if (fontSize < 10) {
                fontSize = 10;
            }
            ReadConfig.saveFontSize(fontSize);
            mBinding.tvFontSize.setText(String.valueOf(fontSize));
            mBinding.pageView.setFontSize(Dp2PxUtil.sp2px(fontSize));
        }
    }

    /**
     * Same pattern as font size but bounded to 0–40; a reduce at 0 gives -1, which is clamped back
     * to 0.
     */
    private void changeLineSpace(boolean getFromConfig, boolean add, boolean reduce) {
        if (getFromConfig) {
            mBinding.tvLineSpace.setText(String.valueOf(ReadConfig.getLineSpace()));
            mBinding.pageView.setLineSpace(Dp2PxUtil.sp2px(ReadConfig.getLineSpace()));
        } else if (add) {
            int lineSpace = ReadConfig.getLineSpace();
            lineSpace++;
            if (lineSpace > 40) {
                lineSpace = 40;
            }
            ReadConfig.saveLineSpace(lineSpace);
            mBinding.tvLineSpace.setText(String.valueOf(lineSpace));
            mBinding.pageView.setLineSpace(Dp2PxUtil.sp2px(lineSpace));
        } else if (reduce) {
            int lineSpace = ReadConfig.getLineSpace();
            lineSpace--;
            if (lineSpace < 0) {
                lineSpace = 0;
            }
            ReadConfig.saveLineSpace(lineSpace);
            mBinding.tvLineSpace.setText(String.valueOf(lineSpace));
            mBinding.pageView.setLineSpace(Dp2PxUtil.sp2px(lineSpace));
        }
    }

    /**
     * Paragraph spacing follows the 0–40 pattern, converted from sp to pixels for pageView.
     */
    private void changeParagraphSpace(boolean getFromConfig, boolean add, boolean reduce) {
        if (getFromConfig) {
            mBinding.tvParagraphSpace.setText(String.valueOf(ReadConfig.getParagraphSpace()));
            mBinding.pageView.setParagraphSpace(Dp2PxUtil.sp2px(ReadConfig.getParagraphSpace()));
        } else if (add) {
            int paragraphSpace = ReadConfig.getParagraphSpace();
            paragraphSpace++;
            if (paragraphSpace > 40) {
                paragraphSpace = 40;
            }
            ReadConfig.saveParagraphSpace(paragraphSpace);
            mBinding.tvParagraphSpace.setText(String.valueOf(paragraphSpace));
            mBinding.pageView.setParagraphSpace(Dp2PxUtil.sp2px(paragraphSpace));
        } else if (reduce) {
            int paragraphSpace = ReadConfig.getParagraphSpace();
            paragraphSpace--;
            if (paragraphSpace < 0) {
                paragraphSpace = 0;
            }
            ReadConfig.saveParagraphSpace(paragraphSpace);
            mBinding.tvParagraphSpace.setText(String.valueOf(paragraphSpace));
            mBinding.pageView.setParagraphSpace(Dp2PxUtil.sp2px(paragraphSpace));
        }
    }

    /**
     * Horizontal padding follows the 0–40 pattern, converted from sp to pixels for pageView.
     */
    private void changeHorizontalPadding(boolean getFromConfig, boolean add, boolean reduce) {
        if (getFromConfig) {
            mBinding.tvHorizontalPadding.setText(String.valueOf(ReadConfig.getHorizontalPadding()));
            mBinding.pageView.setHorizontalPadding(Dp2PxUtil.sp2px(ReadConfig.getHorizontalPadding()));
        } else if (add) {
            int horizontalPadding = ReadConfig.getHorizontalPadding();
            horizontalPadding++;
            if (horizontalPadding > 40) {
                horizontalPadding = 40;
            }
            ReadConfig.saveHorizontalPadding(horizontalPadding);
            mBinding.tvHorizontalPadding.setText(String.valueOf(horizontalPadding));
            mBinding.pageView.setHorizontalPadding(Dp2PxUtil.sp2px(horizontalPadding));
        } else if (reduce) {
            int horizontalPadding = ReadConfig.getHorizontalPadding();
            horizontalPadding--;
            if (horizontalPadding < 0) {
                horizontalPadding = 0;
            }
            ReadConfig.saveHorizontalPadding(horizontalPadding);
            mBinding.tvHorizontalPadding.setText(String.valueOf(horizontalPadding));
            mBinding.pageView.setHorizontalPadding(Dp2PxUtil.sp2px(horizontalPadding));
        }
    }

    /**
     * Vertical padding follows the 0–40 pattern, converted from sp to pixels for pageView.
     */
    private void changeVerticalPadding(boolean getFromConfig, boolean add, boolean reduce) {
        if (getFromConfig) {
            mBinding.tvVerticalPadding.setText(String.valueOf(ReadConfig.getVerticalPadding()));
            mBinding.pageView.setVerticalPadding(Dp2PxUtil.sp2px(ReadConfig.getVerticalPadding()));
        } else if (add) {
            int verticalPadding = ReadConfig.getVerticalPadding();
            verticalPadding++;
            if (verticalPadding > 40) {
                verticalPadding = 40;
            }
            ReadConfig.saveVerticalPadding(verticalPadding);
            mBinding.tvVerticalPadding.setText(String.valueOf(verticalPadding));
            mBinding.pageView.setVerticalPadding(Dp2PxUtil.sp2px(verticalPadding));
        } else if (reduce) {
            int verticalPadding = ReadConfig.getVerticalPadding();
            verticalPadding--;
            if (verticalPadding < 0) {
                verticalPadding = 0;
            }
            ReadConfig.saveVerticalPadding(verticalPadding);
            mBinding.tvVerticalPadding.setText(String.valueOf(verticalPadding));
            mBinding.pageView.setVerticalPadding(Dp2PxUtil.sp2px(verticalPadding));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Speech callbacks touch views only inside runOnUiThread. onStart and onStop set the speak
        // button's label, and onDone turns the page, after which the draw listener reads the new
        // page.
        mSpeechUtils = new SpeechUtils(mContext, new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.btnExitSpeak.setText("退出朗读");
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pageView.nextPage();
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {

            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                super.onStop(utteranceId, interrupted);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.btnExitSpeak.setText("开始朗读");

                    }
                });
            }
        });

        // Aligns the speed bar with the starting index of 1, then starts and binds the speak
        // service.
        mBinding.seekbarSpeed.setProgress(1);
        bindService();
    }

    /**
     * Closes at most one panel per call in the order layout settings, brightness, main settings,
     * speech, and returns true only if none was open, so a tap that closes a panel does not also
     * turn the page.
     */
    private boolean checkSettings() {
        if (mShowReadSettings) {
            hideReadSettings();
            return false;
        }
        if (mShowBright) {
            hideBright();
            return false;
        }
        if (mShowSettings) {
            hideSettings();
            return false;
        }
        if (mShowSpeak) {
            hideSpeak();
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The two tab buttons select positions 0 and 1 in mFragments.
        mBinding.tvTabChapter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTabStatus(0);
            }
        });

        mBinding.tvTabBookmark.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTabStatus(1);
            }
        });

        mBinding.tvChapter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Until loading has finished, the drawer is not opened and a message is shown
                // instead.
                if (mLoadFinished) {
                    hideSettings();
                    openChapter();
                } else {
                    showError("正在加载...");
                }
            }
        });

        mBinding.tvTheme.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The root view's selected state mirrors night mode, since changeTheme sets it, so
                // this toggles between day and night.
                changeTheme(!mBinding.getRoot().isSelected());
            }
        });

        mBinding.tvBright.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opening the brightness panel closes the main settings first; the layout settings
                // button below does the same.
                if (mShowBright) {
                    hideBright();
                } else {
                    hideSettings();
                    showBright();
                }
            }
        });

        mBinding.tvSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mShowReadSettings) {
                    hideReadSettings();
                } else {
                    hideSettings();
                    showReadSettings();
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.ivSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the separate read settings screen; changes saved there are picked up for
                // the turn mode on the next onResume.
                ReadSettingsActivity.start(mContext);
            }
        });

        mBinding.pageView.setOnPageCenterListener(new OnPageCenterListener() {
            @Override
            public void onPageCenter() {
                // A center tap closes one open panel, checking speech before main settings, and
                // opens the main settings only when nothing is open.
                if (mShowReadSettings) {
                    hideReadSettings();
                } else if (mShowBright) {
                    hideBright();
                } else if (mShowSpeak) {
                    hideSpeak();
                } else if (mShowSettings) {
                    hideSettings();
                } else {
                    showSettings();
                }
            }
        });

        mBinding.pageView.setOnPageLeftListener(new OnPageLeftListener() {
            @Override
            public void onPageLeft() {
                // Left and top taps turn back, right and bottom taps turn forward, each only when
                // checkSettings found no panel to close.
                if (checkSettings()) {
                    mBinding.pageView.prePage();
                }
            }
        });

        mBinding.pageView.setOnPageTopListener(new OnPageTopListener() {
            @Override
            public void onPageTop() {
                if (checkSettings()) {
                    mBinding.pageView.prePage();
                }
            }
        });

        mBinding.pageView.setOnPageRightListener(new OnPageRightListener() {
            @Override
            public void onPageRight() {
                if (checkSettings()) {
                    mBinding.pageView.nextPage();
                }
            }
        });

        mBinding.pageView.setOnPageBottomListener(new OnPageBottomListener() {
            @Override
            public void onPageBottom() {
                if (checkSettings()) {
                    mBinding.pageView.nextPage();
                }
            }
        });

        mPageCreator.addPageListener(new PageListener() {
            @Override
            public void onSuccess(List<String> content, int pageCount) {
                super.onSuccess(content, pageCount);
            }
        });

        mBinding.pageView.setOnDrawListener(new OnDrawListener() {
            @Override
            public void onDrawAfter() {
                // Every redraw while mSpeechUtils reports speaking reads the visible page again,
                // which is how reading continues after onDone turns the page.
                if (mSpeechUtils.isSpeaking()) {

                    speakBook();

                }
            }
        });


        mBinding.tvPre.setOnClickListener(new SingleListener(1) {
            @Override
            public void onSingleClick(View v) {
                // Moves a whole chapter and closes the main settings; tvNext does the same
                // forward.
                mBinding.pageView.preChapter();
                hideSettings();
            }
        });

        mBinding.tvNext.setOnClickListener(new SingleListener(1) {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.nextChapter();
                hideSettings();
            }
        });

        // Any drawer movement closes the main settings so the panel is not left showing beside the
        // drawer.
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                if (mShowSettings) {
                    hideSettings();
                }
            }
        });

        // Tab buttons pass their index explicitly, so the saved tab is replaced.
        mBinding.tvNoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(false, 0);
            }
        });
        mBinding.tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(false, 1);
            }
        });
        mBinding.tvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(false, 2);
            }
        });
        mBinding.tvTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(false, 3);
            }
        });
        // Each plus and minus button calls its change method with only the add or reduce flag set.
        mBinding.tvReduceFontSize.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeFontSize(false, false, true);
            }
        });
        mBinding.tvAddFontSize.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeFontSize(false, true, false);
            }
        });
        mBinding.tvReduceLineSpace.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeLineSpace(false, false, true);
            }
        });

        mBinding.tvAddLineSpace.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeLineSpace(false, true, false);

            }
        });
        mBinding.tvReduceParagraphSpace.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeParagraphSpace(false, false, true);
            }
        });
        mBinding.tvAddParagraphSpace.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeParagraphSpace(false, true, false);
            }
        });
        mBinding.tvReduceHorizontalPadding.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeHorizontalPadding(false, false, true);
            }
        });
        mBinding.tvAddHorizontalPadding.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeHorizontalPadding(false, true, false);
            }
        });
        mBinding.tvReduceVerticalPadding.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeVerticalPadding(false, false, true);
            }
        });
        mBinding.tvAddVerticalPadding.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                changeVerticalPadding(false, true, false);
            }
        });

        // Solid swatches map to codes 1–6 and image swatches to 7–12, matching changeBackground.
        mBinding.viewBg1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(1, true);
            }
        });
        mBinding.viewBg2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(2, true);
            }
        });
        mBinding.viewBg3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(3, true);
            }
        });
        mBinding.viewBg4.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(4, true);
            }
        });
        mBinding.viewBg5.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(5, true);
            }
        });
        mBinding.viewBg6.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(6, true);
            }
        });
        mBinding.imageBg1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(7, true);
            }
        });
        mBinding.imageBg2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(8, true);
            }
        });
        mBinding.imageBg3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(9, true);
            }
        });
        mBinding.imageBg4.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(10, true);
            }
        });
        mBinding.imageBg5.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(11, true);
            }
        });
        mBinding.imageBg6.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeBackground(12, true);
            }
        });

        mBinding.viewFontColor1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // changeFontColor marks the swatch, saves the code and returns the resolved color
                // for pageView.
                mBinding.pageView.setFontColor(changeFontColor(1));
            }
        });
        mBinding.viewFontColor2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.setFontColor(changeFontColor(2));
            }
        });
        mBinding.viewFontColor3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.setFontColor(changeFontColor(3));
            }
        });
        mBinding.viewFontColor4.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.setFontColor(changeFontColor(4));
            }
        });
        mBinding.viewFontColor5.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.setFontColor(changeFontColor(5));
            }
        });
        mBinding.viewFontColor6.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.pageView.setFontColor(changeFontColor(6));
            }
        });

        mBinding.tvHorizontalCover.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTurnPageMode(3);
            }
        });
        mBinding.tvHorizontalMove.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTurnPageMode(2);
            }
        });
        mBinding.tvSimulation.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTurnPageMode(5);
            }
        });
        mBinding.tvVolume.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Toggles volume-key paging, saves it and updates the label; onKeyDown reads the
                // saved flag on each key press.
                mBinding.tvVolume.setSelected(!mBinding.tvVolume.isSelected());
                ReadConfig.setTurnPageVolume(mBinding.tvVolume.isSelected());
                mBinding.tvVolume.setText(ReadConfig.getTurnPageVolume() ? "关闭" : "打开");
            }
        });
        mBinding.tvVerticalMove.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTurnPageMode(4);
            }
        });
        mBinding.tvNormal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                changeTurnPageMode(1);
            }
        });

        mBinding.ivDark.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                // Steps down by 5 and clamps at 0, for example 3 becomes -2 and then 0; the bar,
                // window brightness and config are all updated.
                int bright = mBinding.brightSeekBar.getProgress();
                bright -= 5;
                bright = Math.max(bright, 0);
                mBinding.brightSeekBar.setProgress(bright);
                UiUtils.setAppBright(mActivity, bright);
                ReadConfig.setBright(bright);
            }
        });

        mBinding.ivBright.setOnClickListener(new SingleListener(100) {
            @Override
            public void onSingleClick(View v) {
                // Steps up by 5 and clamps at 255, for example 253 becomes 258 and then 255.
                int bright = mBinding.brightSeekBar.getProgress();
                bright += 5;
                bright = Math.min(bright, 255);
                mBinding.brightSeekBar.setProgress(bright);
                UiUtils.setAppBright(mActivity, bright);
                ReadConfig.setBright(bright);
            }
        });

        mBinding.brightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are saved here; programmatic setProgress calls from the step
                // buttons and initView return early, since those callers save or apply the value
                // themselves.
                if (!fromUser) {
                    return;
                }
                ReadConfig.setBright(progress);
                UiUtils.setAppBright(mActivity, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.tvTraditionalChinese.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Flips traditional display on pageView and sets the button label to the other
                // choice; this setting is not written to ReadConfig.
                if (mBinding.pageView.isTraditional()) {
                    mBinding.pageView.setTraditional(false);
                    mBinding.tvTraditionalChinese.setText("繁体");
                } else {
                    mBinding.pageView.setTraditional(true);
                    mBinding.tvTraditionalChinese.setText("简体");
                }
            }
        });

        mBinding.tvFont.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                FontActivity.start(mActivity, REQUEST_CODE_CHANGE_FONT);
            }
        });

        mBinding.ivSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the speech panel closes the main settings first.
                if (mShowSpeak) {
                    hideSpeak();
                } else {
                    hideSettings();
                    showSpeak();
                }
            }
        });

        mBinding.btnExitSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始与停止
                if (mBinding.btnExitSpeak.isSelected()) {
                    //停止朗读
                    stopSpeak();
                    mBinding.btnExitSpeak.setSelected(false);
                    hideSpeak();
                    if (mSpeakService != null) {
                        mSpeakService.hideNotification();
                    }
                } else {
                    //开始朗读
                    mBinding.btnExitSpeak.setSelected(true);
                    speakBook();
                    if (mSpeakService != null) {
                        mSpeakService.showNotification();
                    }
                }
            }
        });

        mBinding.rbFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech is stopped, the pitch changed, and the visible page read again from its
                // start with the new pitch; the male voice button uses 0.2 instead of 1.
                stopSpeak();
                mSpeechUtils.setPitch(1);
                speakBook();
            }
        });

        mBinding.rbMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSpeak();
                mSpeechUtils.setPitch(0.2f);
                speakBook();
            }
        });


        mBinding.btnFastSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index is clamped at 9, so at 9 a further tap keeps 5f; the bar follows and
                // speakBook is called whether or not reading was on.
                index++;
                index = Math.min(9, index);
                mSpeechUtils.setSpeed(speeds[index]);
                mBinding.seekbarSpeed.setProgress(index);
                speakBook();

            }
        });
        mBinding.btnSlowSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index is clamped at 0, so at 0 a further tap keeps 0.5f.
                index--;
                index = Math.max(0, index);
                mSpeechUtils.setSpeed(speeds[index]);
                mBinding.seekbarSpeed.setProgress(index);
                speakBook();

            }
        });

        mBinding.seekbarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar speed, int progress, boolean fromUser) {
                // The progress is used directly as an index into speeds, so the bar's maximum must
                // not exceed 9.
                if (fromUser) {
                    mSpeechUtils.setSpeed(speeds[progress]);
                    speakBook();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Wraps text with an utterance id built from the index, so index 3 gives the id "3".
     */
    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, int index) {
        SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
        speechSynthesizeBag.setText(text);
        speechSynthesizeBag.setUtteranceId(index + "");
        return speechSynthesizeBag;
    }

    /**
     * Stops text-to-speech; the returned string is always empty.
     */
    private String stopSpeak() {
        mSpeechUtils.ttsStop();
        return "";
    }

    private String speakBook() {
        // Lines of the visible page are joined with no separator, so ["ab", "cd"] is spoken as
        // "abcd"; nothing is spoken when the page or its content is null.
        if (mBinding.pageView.getVisiblePageContent() != null && mBinding.pageView.getVisiblePageContent().getContent() != null) {
            List<String> content = mBinding.pageView.getVisiblePageContent().getContent();
            if (content == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String str : content) {
                sb.append(str);
            }

            mSpeechUtils.speakText(sb.toString());
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the font screen reloads the typeface from the path saved
        // in ReadConfig.
        if (requestCode == REQUEST_CODE_CHANGE_FONT && resultCode == RESULT_OK) {
            changeFontType();
        }
    }

    private void changeTheme(boolean night) {
        // Night mode uses fixed black and white colors; day mode restores the saved background
        // through changeBackground and the saved font color. The root's selected state is what the
        // theme button reads.
        mBinding.tvTheme.setText(night ? "白天" : "夜间");
        mBinding.getRoot().setSelected(night);
        mBinding.clChapter.setSelected(night);
        ReadConfig.saveNightMode(night);
        if (night) {
            mBinding.pageView.setReadColor(AppUtils.getColor(R.color.colorBlack));
            mBinding.pageView.setFontColor(AppUtils.getColor(R.color.colorWhite));
            mBinding.llRead.setBackgroundColor(AppUtils.getColor(R.color.colorBlack));
        } else {
            changeBackground(ReadConfig.getBackgroundColor(), true);
            mBinding.pageView.setFontColor(getFontColor());
        }

        // Tab label colors come from day or night selectors, so selected and unselected tabs stay
        // readable in both themes.
        mBinding.tvTabChapter.setTextColor(night ? AppUtils.getColorStateList(R.color.selector_read_tab_text_color_night)
                : AppUtils.getColorStateList(R.color.selector_read_tab_text_color_day));
        mBinding.tvTabBookmark.setTextColor(night ? AppUtils.getColorStateList(R.color.selector_read_tab_text_color_night)
                : AppUtils.getColorStateList(R.color.selector_read_tab_text_color_day));


    }

    /**
     * Resolves the saved font color code, which also marks its swatch and saves the code again.
     */
    protected int getFontColor() {
        return changeFontColor(ReadConfig.getFontColor());
    }

    /**
     * Codes 1–6 map to colors, for example 3 gives colorC5D7BD; any other code falls back to black
     * but is still saved as given.
     */
    private int changeFontColor(int fontColor) {
        mBinding.viewFontColor1.setSelected(fontColor == 1);
        mBinding.viewFontColor2.setSelected(fontColor == 2);
        mBinding.viewFontColor3.setSelected(fontColor == 3);
        mBinding.viewFontColor4.setSelected(fontColor == 4);
        mBinding.viewFontColor5.setSelected(fontColor == 5);
        mBinding.viewFontColor6.setSelected(fontColor == 6);
        ReadConfig.setFontColor(fontColor);

        switch (fontColor) {
            case 1:
                fontColor = AppUtils.getColor(R.color.colorBlack);
                break;
            case 2:
                fontColor = AppUtils.getColor(R.color.colorF6DAE8);
                break;
            case 3:
                fontColor = AppUtils.getColor(R.color.colorC5D7BD);
                break;
            case 4:
                fontColor = AppUtils.getColor(R.color.colorF4F4F4);
                break;
            case 5:
                fontColor = AppUtils.getColor(R.color.colorB5D2CE);
                break;
            case 6:
                fontColor = AppUtils.getColor(R.color.colorF7E7CE);
                break;
            default:
                fontColor = AppUtils.getColor(R.color.colorBlack);
                break;
        }
        return fontColor;
    }

    protected void openChapter() {
        // Opens the chapter drawer and asks each chapter fragment in the list to scroll.
        mBinding.drawerLayout.openDrawer(Gravity.START);
        for (BaseFragment fragment : mFragments) {
            if (fragment instanceof ChapterFragment) {
                ((ChapterFragment) fragment).scroll();
            }
        }
    }

    protected void closeChapterPage() {
        mBinding.drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Position 0 selects the chapter tab and 1 the bookmark tab; the matching fragment is shown by
     * switchFragment.
     */
    private void changeTabStatus(int position) {
        mBinding.tvTabChapter.setSelected(position == 0);
        mBinding.tvTabBookmark.setSelected(position == 1);

        switchFragment(position);
    }


    protected void showSettings() {
        mShowSettings = true;

        // Cancelling the running set first stops a half-finished hide from running against this
        // show. A fresh set is built, because playTogether adds to a reused set's animators.
        mAnimatorSet.cancel();
        mAnimatorSet = new AnimatorSet();

        // Page turning is switched off while the menu is up, but only when paging is allowed at
        // all.
        if (mPageEnabled) {
            mBinding.pageView.setPageEnabled(false);
        }

        mBinding.pageView.setClickable(true);
        mBinding.clTitleBar.setClickable(true);
        mBinding.clTitleBar.setFocusable(true);
        mBinding.clSettings.setClickable(true);
        mBinding.clSettings.setFocusable(true);
        // The title bar slides down and the bottom panel slides up by their measured heights;
        // before layout those heights are 0 and the panels do not move.
        ObjectAnimator topObjectAnimator = ObjectAnimator.ofFloat(mBinding.clTitleBar, "translationY",
                0, mBinding.clTitleBar.getMeasuredHeight());
        ObjectAnimator bottomObjectAnimator = ObjectAnimator.ofFloat(mBinding.clSettings, "translationY",
                0, -mBinding.clSettings.getMeasuredHeight());

        mAnimatorSet.setDuration(150);
        mAnimatorSet.playTogether(topObjectAnimator, bottomObjectAnimator);
        mAnimatorSet.start();
    }

    protected void hideSettings() {
        // Returns both panels to translation 0 and turns paging back on when allowed.
        if (!mShowSettings) {
            return;
        }

        mShowSettings = false;
        mAnimatorSet.cancel();
        mAnimatorSet = new AnimatorSet();

        if (mPageEnabled) {
            mBinding.pageView.setPageEnabled(true);
        }
        mBinding.pageView.setClickable(true);
        mBinding.clSettings.setFocusable(false);
        mBinding.clSettings.setClickable(false);
        ObjectAnimator upObjectAnimator = ObjectAnimator.ofFloat(mBinding.clTitleBar, "translationY",
                mBinding.clTitleBar.getMeasuredHeight(), 0);
        ObjectAnimator downObjectAnimator = ObjectAnimator.ofFloat(mBinding.clSettings, "translationY",
                -mBinding.clSettings.getMeasuredHeight(), 0);

        mAnimatorSet.setDuration(150);
        mAnimatorSet.playTogether(upObjectAnimator, downObjectAnimator);
        mAnimatorSet.start();
    }

    protected void showReadSettings() {
        // Cancels a running hide so the two animations do not fight over the panel.
        mShowReadSettings = true;

        if (mHideReadSettingsAnimator != null) {
            mHideReadSettingsAnimator.cancel();
        }

        mBinding.clReadSettings.setFocusable(true);
        mBinding.clReadSettings.setClickable(true);
        // Built once with the height measured at the first show and reused afterwards, so a later
        // size change of the panel is not picked up.
        if (mShowReadSettingsAnimator == null) {
            mShowReadSettingsAnimator = ObjectAnimator.ofFloat(mBinding.clReadSettings, "translationY",
                    0, -mBinding.clReadSettings.getMeasuredHeight());
            mShowReadSettingsAnimator.setDuration(150);
        }
        mShowReadSettingsAnimator.start();
    }

    protected void hideReadSettings() {
        // Closing removes focus and clicks from the panel before sliding it back to 0.
        if (!mShowReadSettings) {
            return;
        }

        mShowReadSettings = false;

        mBinding.clReadSettings.setFocusable(false);
        mBinding.clReadSettings.setClickable(false);

        if (mHideReadSettingsAnimator != null) {
            mHideReadSettingsAnimator.cancel();
        }

        if (mHideReadSettingsAnimator == null) {
            mHideReadSettingsAnimator = ObjectAnimator.ofFloat(mBinding.clReadSettings, "translationY",
                    -mBinding.clReadSettings.getMeasuredHeight(), 0);
            mHideReadSettingsAnimator.setDuration(150);
        }

        mHideReadSettingsAnimator.start();
    }

    protected void showBright() {
        // Same as showReadSettings for the brightness panel; its animator is also built once from
        // the first measured height.
        mShowBright = true;
        mBinding.clBright.setFocusable(true);
        mBinding.clBright.setClickable(true);
        if (mShowBrightAnimator != null) {
            mShowBrightAnimator.cancel();
        }
        if (mShowBrightAnimator == null) {
            mShowBrightAnimator = ObjectAnimator.ofFloat(mBinding.clBright, "translationY",
                    0, -mBinding.clBright.getMeasuredHeight());
            mShowBrightAnimator.setDuration(150);
        }
        mShowBrightAnimator.start();
    }

    protected void hideBright() {
        // Slides the brightness panel back to translation 0 after dropping its focus and clicks.
        if (!mShowBright) {
            return;
        }

        mShowBright = false;

        mBinding.clBright.setFocusable(false);
        mBinding.clBright.setClickable(false);
        if (mHideBrightAnimator != null) {
            mHideBrightAnimator.cancel();
        }

        if (mHideBrightAnimator == null) {
            mHideBrightAnimator = ObjectAnimator.ofFloat(mBinding.clBright, "translationY",
                    -mBinding.clBright.getMeasuredHeight(), 0);
            mHideBrightAnimator.setDuration(150);
        }
        mHideBrightAnimator.start();
    }

    protected void showSpeak() {
        // Same pattern for the speech panel; its animator is also built once from the first
        // measured height.
        mShowSpeak = true;
        mBinding.clSpeak.setFocusable(true);
        mBinding.clSpeak.setClickable(true);
        if (mShowSpeakAnimator != null) {
            mShowSpeakAnimator.cancel();
        }
        if (mShowSpeakAnimator == null) {
            mShowSpeakAnimator = ObjectAnimator.ofFloat(mBinding.clSpeak, "translationY",
                    0, -mBinding.clSpeak.getMeasuredHeight());
            mShowSpeakAnimator.setDuration(150);
        }
        mShowSpeakAnimator.start();
    }

    protected void hideSpeak() {
        // Slides the speech panel back to translation 0 after dropping its focus and clicks.
        if (!mShowSpeak) {
            return;
        }

        mShowSpeak = false;

        mBinding.clSpeak.setFocusable(false);
        mBinding.clSpeak.setClickable(false);
        if (mHideSpeakAnimator != null) {
            mHideSpeakAnimator.cancel();
        }

        if (mHideSpeakAnimator == null) {
            mHideSpeakAnimator = ObjectAnimator.ofFloat(mBinding.clSpeak, "translationY",
                    -mBinding.clSpeak.getMeasuredHeight(), 0);
            mHideSpeakAnimator.setDuration(150);
        }
        mHideSpeakAnimator.start();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }

        if (mShowBrightAnimator != null) {
            mShowBrightAnimator.cancel();
        }

        if (mHideBrightAnimator != null) {
            mHideBrightAnimator.cancel();
        }

        if (mShowReadSettingsAnimator != null) {
            mShowReadSettingsAnimator.cancel();
        }

        if (mHideReadSettingsAnimator != null) {
            mHideReadSettingsAnimator.cancel();
        }

        mTimingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSpeechUtils.ttsDestroy();
        unbindService(mConn);
        stopService(mServiceIntent);
    }

    /**
     * Fragment的切换
     */
    private void switchFragment(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                // 这个是判断这个fragment是否已经在activity中就加载过了
                if (!mFragments.get(i).isAdded()) {
                    // 把fragment添加到事物中的方法
                    beginTransaction.add(mBinding.flContainer.getId(), mFragments.get(i),
                            mFragments.get(i).getClass().getSimpleName());
                } else {
                    // 已添加的话显示事物中的fragment
                    beginTransaction.show(mFragments.get(i));
                }
            } else {
                // 等于上边的判断
                if (mFragments.get(i).isAdded()) {
                    // 隐藏事物中的fragment
                    beginTransaction.hide(mFragments.get(i));
                }
            }
        }
        // 提交修改
        beginTransaction.commit();
    }

    /**
     * Swaps the reading area for the error layout and turns paging off.
     */
    protected void showError() {
        mBinding.llRead.setVisibility(View.GONE);
        mBinding.flError.setVisibility(View.VISIBLE);
        mBinding.pageView.setPageEnabled(false);
    }

    /**
     * Restores the reading area and turns paging on only when mPageEnabled allows it.
     */
    protected void showSuccess() {
        mBinding.llRead.setVisibility(View.VISIBLE);
        mBinding.flError.setVisibility(View.GONE);
        mBinding.pageView.setPageEnabled(mPageEnabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys are consumed for turning pages only while the volume option is on; otherwise
        // they reach the default handling.
        if (ReadConfig.getTurnPageVolume()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                mBinding.pageView.prePage();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mBinding.pageView.nextPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity through a weak reference so pending messages do not keep a finished
     * screen alive. Each tick checks the day, adds the saved total to the current session, and
     * either finishes the task or schedules the next tick one second later.
     */
    private static class TimingHandler extends Handler {

        private WeakReference<ReadActivity> mReference;

        public TimingHandler(ReadActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is gone, all pending ticks are dropped and the chain ends.
            if (mReference.get() == null) {
                removeCallbacksAndMessages(null);
                return;
            }

            long now = System.currentTimeMillis();
            String day = CacheManager.getString("KEY_READ_DAY");
            String today = DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis());

            // A day change during a session resets the total and moves the session start to now,
            // so reading before the change is not counted toward the new day.
            if (!CheckUtils.checkEqual(day, today)) {
                CacheManager.putLong("KEY_READ_TIME", 0L);
                CacheManager.putString("KEY_READ_DAY", today);
                mReference.get().mEnterTime = now;
            }

            long savedMillis = CacheManager.getLong("KEY_READ_TIME", 0L);
            long sessionMillis = TimeUtils.getDurationForMillisecond(mReference.get().mEnterTime, now);
            // For example, a saved 480000 ms plus a 120000 ms session is 600000 ms, ten minutes,
            // which meets the threshold below.
            long totalMinutes = TimeUtils.getDurationForMinute(0, savedMillis + sessionMillis);

            // The task must still be 0 and the presenter present; after the request the chain
            // stops, and finishTaskSuccess or finishTaskError decides whether it continues.
            if (totalMinutes >= 10 && mReference.get().mTask != null && mReference.get().mTask.getTask() == 0
                    && mReference.get().mFinishSignTaskPresenter != null) {
                mReference.get().mFinishSignTaskPresenter.finishTask(mReference.get().mTask.getId(), "您已完成每日阅读十分钟任务，请到签到页领取奖励");
                removeCallbacksAndMessages(null);
                return;
            }

            // Below the threshold, the next check runs in one second.
            sendMessageDelayed(Message.obtain(), 1000);
        }
    }
}
