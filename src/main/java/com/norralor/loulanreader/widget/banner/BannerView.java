/*
 * Shows a looping, auto-advancing image carousel with a row of indicator dots inside a
 * RelativeLayout. The constructor turns XML attributes into selected and unselected indicator
 * drawables, sizes and margins. setUrls then builds one page view per item, one dot per item and a
 * fresh adapter, in that order. Page selection reduces the pager position modulo the page count to
 * move the highlighted dot. A weakly referenced Handler advances one page per interval until
 * stopPlay clears its queue. Touches and window attach and detach start and stop that timer, and
 * taps report the item's index to the registered listener.
 */
package com.norralor.loulanreader.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {
    private Context mContext;
    // 根布局
    private View mRootView;
    // 图片集合
    private ArrayList<View> mViews;

    /**
     * Its current item is an index that only grows; onPageSelected reduces it modulo the page
     * count.
     */
    private ViewPager mViewPager;
    // 指示器容器
    private LinearLayout mLlIndicator;
    // 标题文字集合
    private List<String> mTitle = new ArrayList<>();
    // 标题视图
    private TextView mTvTitle;

    private int mTitleTextSize;
    private int mTitleColor;
    // 自动滚动间隔时间
    private int mDuration = 5000;
    // 指示器之间间隔
    private int mIndicatorSpace = 20;
    // 指示器整体边距（margin）
    private int mIndicatorMargin = 20;
    // 处理自动滚动的handler
    private BannerHandler mHandler = new BannerHandler(this);
    // ViewPager适配器
    private BannerAdapter mAdapter;
    // 点击事件监听器
    private OnBannerListener mListener;
    // 以下是一些属性，指示器选中颜色、未选中颜色等
    // 选中指示器颜色
    private int mSelectedIndicatorColor;
    // 未被选中指示器颜色
    private int mUnSelectedIndicatorColor;
    // Banner指示器形状，OVal|RECT，默认OVal
    private int mIndicatorStyle;
    // Banner小圆点位置 默认CENTER_BOTTOM
    private int mIndicatorGravity;
    // 指示器选中、未选中大小
    private int mSelectedIndicatorSize, mUnSelectedIndicatorSize;
    // 指示器选中、未选中高度
    private int mSelectedIndicatorHeight, mUnSelectedIndicatorHeight;
    // 指示器选中、未选中宽度
    private int mSelectedIndicatorWidth, mUnSelectedIndicatorWidth;
    // 指示器整体高度
    private int mIndicatorHeight;
    // 指示器整体各方向边距
    private int mIndicatorMarginLeft, mIndicatorMarginTop, mIndicatorMarginRight, mIndicatorMarginBottom;
    // banner边距
    private int mBannerMargin, mBannerLeftMargin, mBannerTopMargin, mBannerRightMargin, mBannerBottomMargin;
    // 选中指示器Drawable
    private Drawable mSelectedDrawable;
    // 未被选中指示器Drawable
    private Drawable mUnSelectedDrawable;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取配置属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, 0);
        mSelectedIndicatorColor = a.getColor(R.styleable.BannerView_selectedIndicatorColor, Color.YELLOW);
        mUnSelectedIndicatorColor = a.getColor(R.styleable.BannerView_unSelectedIndicatorColor, Color.GRAY);
        // 0 means ShapeStyle.OVAL for the style and Gravity.CENTER_BOTTOM for the gravity; a style
        // outside ShapeStyle keeps GradientDrawable's default rectangle.
        mIndicatorStyle = a.getInt(R.styleable.BannerView_indicatorStyle, ShapeStyle.OVAL);
        mIndicatorGravity = a.getInt(R.styleable.BannerView_indicatorGravity, Gravity.CENTER_BOTTOM);
        // Read with getInt rather than as a dimension, so createIndicator applies this spacing as
        // raw pixels with no density scaling.
        mIndicatorSpace = a.getInt(R.styleable.BannerView_indicatorSpace, 20);
        // 一些尺寸，值需要转为像素
        mSelectedIndicatorSize = a.getDimensionPixelSize(R.styleable.BannerView_selectedIndicatorSize, 0);
        mUnSelectedIndicatorSize = a.getDimensionPixelSize(R.styleable.BannerView_unSelectedIndicatorSize, 0);
        mSelectedIndicatorHeight = a.getDimensionPixelOffset(R.styleable.BannerView_selectedIndicatorHeight, 0);
        mUnSelectedIndicatorHeight = a.getDimensionPixelOffset(R.styleable.BannerView_unSelectedIndicatorHeight, 0);
        mSelectedIndicatorWidth = a.getDimensionPixelOffset(R.styleable.BannerView_selectedIndicatorWidth, 0);
        mUnSelectedIndicatorWidth = a.getDimensionPixelOffset(R.styleable.BannerView_unSelectedIndicatorWidth, 0);
        mIndicatorHeight = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorHeight, 0);
        // A non-zero uniform indicator margin overrides all four per-side values in
        // createIndicator.
        mIndicatorMargin = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorMargin, 0);
        mIndicatorMarginLeft = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorMarginLeft, 0);
        mIndicatorMarginTop = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorMarginTop, 0);
        mIndicatorMarginRight = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorMarginRight, 0);
        mIndicatorMarginBottom = a.getDimensionPixelOffset(R.styleable.BannerView_indicatorMarginBottom, 0);
        // For banner margins the precedence is reversed: createItemView uses a non-zero per-side
        // value and falls back to this uniform margin only for sides left at 0.
        mBannerMargin = a.getDimensionPixelOffset(R.styleable.BannerView_bannerMargin, 0);
        mBannerLeftMargin = a.getDimensionPixelOffset(R.styleable.BannerView_bannerLeftMargin, 0);
        mBannerTopMargin = a.getDimensionPixelOffset(R.styleable.BannerView_bannerTopMargin, 0);
        mBannerRightMargin = a.getDimensionPixelOffset(R.styleable.BannerView_bannerRightMargin, 0);
        mBannerBottomMargin = a.getDimensionPixelOffset(R.styleable.BannerView_bannerBottomMargin, 0);
        // 生成Drawable形状
        GradientDrawable drawableSelected = new GradientDrawable();
        GradientDrawable drawableUnSelected = new GradientDrawable();
        // 根据指示点形状进行对应设置
        switch (mIndicatorStyle) {
            // OVAL

            case ShapeStyle.OVAL:
                drawableSelected.setShape(GradientDrawable.OVAL);
                drawableUnSelected.setShape(GradientDrawable.OVAL);
                break;
            case ShapeStyle.RECT:
                drawableSelected.setShape(GradientDrawable.RECTANGLE);
                drawableUnSelected.setShape(GradientDrawable.RECTANGLE);
                break;
            default:
                break;
        }
        // 设置选中指示点颜色
        drawableSelected.setColor(mSelectedIndicatorColor);
        // 获取大小值，直接设置选中状态的宽高
        int selectedWidth = mSelectedIndicatorSize != 0 ? mSelectedIndicatorSize : (mSelectedIndicatorWidth == 0 ? 32 : mSelectedIndicatorWidth);
        int selectedHeight = mSelectedIndicatorSize != 0 ? mSelectedIndicatorSize : (mSelectedIndicatorHeight == 0 ? 32 : mSelectedIndicatorHeight);
        drawableSelected.setSize(selectedWidth, selectedHeight);
        // 创建为层叠Drawable
        mSelectedDrawable = new LayerDrawable(new Drawable[]{drawableSelected});
        // 设置未选中指示点颜色
        drawableUnSelected.setColor(mUnSelectedIndicatorColor);
        // 获取大小值，直接设置未选中状态的宽高
        int unSelectedWidth = mUnSelectedIndicatorSize != 0 ? mUnSelectedIndicatorSize : (mUnSelectedIndicatorWidth == 0 ? 32 : mUnSelectedIndicatorWidth);
        int unSelectedHeight = mUnSelectedIndicatorSize != 0 ? mUnSelectedIndicatorSize : (mUnSelectedIndicatorHeight == 0 ? 32 : mUnSelectedIndicatorHeight);
        drawableUnSelected.setSize(unSelectedWidth, unSelectedHeight);
        // 创建为层叠Drawable
        mUnSelectedDrawable = new LayerDrawable(new Drawable[]{drawableUnSelected});

        // init runs after the attributes are read and inflates the children, and setUrls needs
        // them to exist before it is called.
        a.recycle();
        init(context);
    }

    /**
     * Inflates the layout with this view as parent, then looks up the pager, the indicator row and
     * the title view; the layout must supply these ids because the other methods use the first two
     * unchecked.
     */
    private void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_view, this);
        mViewPager = findViewById(R.id.view_pager);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mTvTitle = findViewById(R.id.tv_title);
    }

    /**
     * 设置Banner数据，数据为空时不做处理
     */
    public void setUrls(List<? extends IBannerData> urls) {
        // 控制Banner数量
        if (urls != null && urls.size() > 0) {
            // 创建ViewList
            createViews(urls);
            // 创建指示器
            createIndicator(urls);
            // 初始化ViewPager及监听
            initViewPager(mViews);
        }
    }

    // 创建ViewList
    private void createViews(List<? extends IBannerData> urls) {
        // The list is rebuilt on every call. Each page carries the index of its source item, and
        // its click listener reports that index.
        mViews = new ArrayList<>();
        if (urls.size() == 1) {
            mViews.add(createItemView(urls.get(0).getUrl(), 0));
        } else if (urls.size() == 2) {
            // 数量为2时候需要特殊处理，复制一份
            mViews.add(createItemView(urls.get(0).getUrl(), 0));
            mViews.add(createItemView(urls.get(1).getUrl(), 1));
            // The copies reuse indexes 0 and 1, so the four pages alternate A, B, A, B while
            // clicks still report 0 or 1; createIndicator makes only two dots for them.
            mViews.add(createItemView(urls.get(0).getUrl(), 0));
            mViews.add(createItemView(urls.get(1).getUrl(), 1));
        } else { // 否则创建列表
            // Three or more items map one page to one item.
            for (int i = 0; i < urls.size(); i++) {
                mViews.add(createItemView(urls.get(i).getUrl(), i));
            }
        }
    }

    /**
     * Positions the indicator row from mIndicatorGravity and the margins, then rebuilds one dot
     * per data item rather than per page, with only the first one selected.
     */
    private void createIndicator(List<? extends IBannerData> urls) {
        // 调整LinearLayout属性
        LayoutParams lp = (LayoutParams) mLlIndicator.getLayoutParams();
        // A gravity value outside 0..5 matches no case and adds no rule, so the row keeps the
        // placement from the layout file.
        switch (mIndicatorGravity) {
            case Gravity.CENTER_BOTTOM:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.LEFT_BOTTOM:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_LEFT);
                lp.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.RIGHT_BOTTOM:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER_TOP:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_TOP);
                break;
            case Gravity.LEFT_TOP:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_LEFT);
                lp.addRule(ALIGN_PARENT_TOP);
                break;
            case Gravity.RIGHT_TOP:
                lp.addRule(CENTER_HORIZONTAL);
                lp.addRule(ALIGN_PARENT_RIGHT);
                lp.addRule(ALIGN_PARENT_TOP);
                break;
        }
        // banner指示器高度，如果为0，设置为WRAP_CONTENT
        lp.height = mIndicatorHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mIndicatorHeight;
        // 设置Margin,如果没有统一配置，则使用各方向的边距
        lp.leftMargin = mIndicatorMargin == 0 ? mIndicatorMarginLeft : mIndicatorMargin;
        lp.rightMargin = mIndicatorMargin == 0 ? mIndicatorMarginRight : mIndicatorMargin;
        lp.topMargin = mIndicatorMargin == 0 ? mIndicatorMarginTop : mIndicatorMargin;
        lp.bottomMargin = mIndicatorMargin == 0 ? mIndicatorMarginBottom : mIndicatorMargin;

        // 移除所有指示器
        mLlIndicator.removeAllViews();
        mLlIndicator.setLayoutParams(lp);
        // 添加新的指示器
        mLlIndicator.setGravity(android.view.Gravity.CENTER);
        // A single item gets no dots, and switchIndicator then loops over zero children.
        if (urls.size() != 1) {
            // Two items get two dots even though createViews built four pages; switchIndicator
            // folds pages 2 and 3 back onto these dots.
            if (urls.size() == 2) {
                for (int i = 0; i < urls.size(); i++) {
                    // 创建ImageView
                    ImageView ivIndicator = new ImageView(mContext);
                    // 如果是第一个则设置选中Drawable,否则设置未选中Drawable
                    if (i == 0) {
                        ivIndicator.setImageDrawable(mSelectedDrawable);
                    } else {
                        ivIndicator.setImageDrawable(mUnSelectedDrawable);
                    }
                    // 将创建的ImageView 添加进容器
                    mLlIndicator.addView(ivIndicator);
                    // 设置横向间距
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivIndicator.getLayoutParams();
                    linearParams.leftMargin = mIndicatorSpace;
                    linearParams.rightMargin = mIndicatorSpace;
                    ivIndicator.setLayoutParams(linearParams);
                }
            } else {
                for (int i = 0; i < urls.size(); i++) {
                    // 创建ImageView
                    ImageView ivIndicator = new ImageView(mContext);
                    // 如果是第一个则设置选中Drawable,否则设置未选中Drawable
                    if (i == 0) {
                        ivIndicator.setImageDrawable(mSelectedDrawable);
                    } else {
                        ivIndicator.setImageDrawable(mUnSelectedDrawable);
                    }
                    // 将创建的ImageView 添加进容器
                    mLlIndicator.addView(ivIndicator);
                    // 设置横向间距
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivIndicator.getLayoutParams();
                    linearParams.leftMargin = mIndicatorSpace;
                    linearParams.rightMargin = mIndicatorSpace;
                    ivIndicator.setLayoutParams(linearParams);
                }
            }

        }
    }

    /**
     * 初始化ViewPager
     *
     */
    private void initViewPager(List<View> views) {
        // A new adapter is made on every call, so setAdapter replaces the pages from any earlier
        // setUrls.
        mAdapter = new BannerAdapter();
        // 设置viewPager Adapter
        mViewPager.setAdapter(mAdapter);
        // 将数据添加进Adapter
        mAdapter.addAll(views);
        // 跳到中间为了能向两边滑动
        if (views.size() > 1) {
            // Starts at a multiple of the page count, so position % size is 0, the first page.
            // Integer.MAX_VALUE / 2 is 1073741823. With 4 pages, 1073741823 % 4 = 3, which gives
            // 1073741820, and 1073741820 % 4 = 0.
            mViewPager.setCurrentItem((Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % views.size());
        } else {
            mViewPager.setCurrentItem(0);
        }
        // 设置ViewPager页面监听器
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int position) {
                // 如果没有布局的就直接return
                if (views.size() == 0) {
                    return;
                }
                // Turns the pager position into a page index. With two items this gives 0..3,
                // which switchIndicator folds to 0..1.
                switchIndicator(position % views.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        // 监听触摸事件
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 按下时停止自动播放，其余事件重新开始
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopPlay();
                } else {
                    if (views.size() > 1) {
                        // 开始
                        startPlay(5000);
                    }
                }
                // Returning false leaves the touch for the ViewPager to handle, so swiping still
                // works.
                return false;
            }
        });
        // 开始播放
        if (views.size() > 1) {
            // Only more than one page starts the timer here.
            startPlay(5000);
        }
    }

    /**
     * Highlights the dot at position and resets every other dot, swapping between the two shared
     * drawables.
     */
    private void switchIndicator(int position) {
        if (mLlIndicator.getChildCount() == 2) {
            // Only the two-item case has twice as many pages as dots: page 2 maps to dot 0 and
            // page 3 to dot 1.
            if (position >= 2) position = position - 2;
        }
        for (int i = 0; i < mLlIndicator.getChildCount(); i++) {
            // 当指针所在位置和循环到的位置i相同时候
            if (position == i) {
                // 设置选中
                ((ImageView) mLlIndicator.getChildAt(i)).setImageDrawable(mSelectedDrawable);
            } else {
                // 设置没选中
                ((ImageView) mLlIndicator.getChildAt(i)).setImageDrawable(mUnSelectedDrawable);

            }
        }
    }

    // 创建Banner条目视图
    public View createItemView(String url, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        ImageView iv = view.findViewById(R.id.iv_image);
        // The cast requires iv_image to sit directly in a FrameLayout in item_banner.
        FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) iv.getLayoutParams();
        // 设置Margin 若为0 则拿全局Margin来使用
        fp.leftMargin = mBannerLeftMargin == 0 ? mBannerMargin : mBannerLeftMargin;
        fp.topMargin = mBannerTopMargin == 0 ? mBannerMargin : mBannerTopMargin;
        fp.rightMargin = mBannerRightMargin == 0 ? mBannerMargin : mBannerRightMargin;
        fp.bottomMargin = mBannerBottomMargin == 0 ? mBannerMargin : mBannerBottomMargin;
        iv.setLayoutParams(fp);
        // 设置点击事件
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so setOnBannerItemListener may be called before
                // or after setUrls. position is the data index captured when the page was created.
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
        ImageLoader.loadRoundPicture(mContext,url,iv, UiUtils.dip2px(1.0f),new CenterCrop(), R.drawable.test);
        return view;
    }

    /**
     * 设置监听器
     *
     */
    public void setOnBannerItemListener(OnBannerListener listener) {
        mListener = listener;
    }

    // 当View从Window中分离的时候执行
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the queue on detach stops the handler from advancing a pager that is no longer
        // on screen.
        stopPlay();
    }

    // 当View放在Window的时候执行
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with the last interval, which is 5000 unless startPlay(int) set another.
        startPlay();
    }

    // 开始自滚
    public void startPlay(int interval) {
        // Clearing first keeps at most one auto-play message queued, so repeated calls never make
        // the scrolling faster.
        stopPlay();
        mDuration = interval;
        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, interval);
    }

    public void startPlay() {
        stopPlay();
        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mDuration);
    }

    // 停止自滚
    public void stopPlay() {
        // A null token removes every callback and message of this handler, which ends the
        // self-reposting loop in BannerHandler.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 点击监听接口
    public interface OnBannerListener {
        void onItemClicked(int position);
    }

    // Handler类
    static class BannerHandler extends Handler {
        /**
         * A weak reference, so delayed messages in the queue do not keep the view alive; once it
         * is collected, handleMessage drops the message and the loop stops.
         */
        private WeakReference<BannerView> mReference;

        public BannerHandler(BannerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 获取弱引用持有的BannerView
            BannerView view = mReference.get();
            // 如果为空就直接return
            if (view == null) {
                return;
            }
            // Each message advances one page with animation and queues the next one, so the loop
            // runs until stopPlay removes the pending message.
            if (msg.what == WHAT_AUTO_PLAY) {
                // 设置ViewPager当前项
                view.mViewPager.setCurrentItem(view.mViewPager.getCurrentItem() + 1, true);
                view.mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, view.mDuration);
            }
        }
    }

    // 自滚Handler标识
    private static final int WHAT_AUTO_PLAY = 1;

    /**
     * Values of the indicatorStyle attribute; 0 is also the constructor's default.
     */
    private interface ShapeStyle {
        int OVAL = 0;
        int RECT = 1;
    }

    /**
     * Values of the indicatorGravity attribute that createIndicator matches; 0 is the default.
     */
    private interface Gravity {
        int CENTER_BOTTOM = 0;
        int LEFT_BOTTOM = 1;
        int RIGHT_BOTTOM = 2;
        int CENTER_TOP = 3;
        int LEFT_TOP = 4;
        int RIGHT_TOP = 5;
    }

}
