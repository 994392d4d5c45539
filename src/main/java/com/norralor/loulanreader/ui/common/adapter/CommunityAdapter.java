/*
 * Builds the community home feed from a list of MultipleDto items. Each item is drawn in one of
 * four layouts chosen by its getMultipleType value: a head with a banner and shortcut buttons, a
 * recommended-posts block, a classify grid, or a post row. The view type flows from
 * getMultipleItemViewType into createMultipleViewHolder, then back through holder.getItemViewType
 * in bindMultipleData, which calls the matching bind method. User actions go to listeners the
 * owner sets in fields. Button listeners are read when tapped, but the banner, classify and
 * recommend-item listeners are handed to child views during binding, so they should be set before
 * rows bind.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.ViewHolder;
import com.common.base.adapter.base.MultipleDto;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppConfig;
import com.norralor.loulanreader.databinding.ItemCommunityClassifyBinding;
import com.norralor.loulanreader.databinding.ItemCommunityHeadBinding;
import com.norralor.loulanreader.databinding.ItemCommunityPostBinding;
import com.norralor.loulanreader.databinding.ItemCommunityRecommendBinding;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.CommunityRecommendDto;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.ui.bookstore.adapter.HomeClassifyAdapter;
import com.norralor.loulanreader.ui.bookstore.adapter.RecommendAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.widget.banner.BannerView;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.norralor.loulanreader.widget.spannable.RoundBackgroundColorSpan;

import java.util.List;

/**
 * 描述：社區主頁的Adapter
 */
public class CommunityAdapter extends MultiplePageAdapter<MultipleDto> {

    /**
     * View type values that each item's getMultipleType is matched against.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_CLASSIFY = 3;
    public static final int TYPE_POST = 4;


    /**
     * The tag is passed unchanged to MultiplePageAdapter.
     */
    public CommunityAdapter(Context mContext, Object tag) {
        super(mContext, tag);
    }


    @Override
    protected int getMultipleItemViewType(int position) {
        return mData.get(position).getMultipleType();
    }

    @Override
    protected ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types still get a head layout, so creation never fails, but
        // bindMultipleData has no case for them and leaves such rows unbound.
        switch (viewType) {
            case TYPE_HEAD:
                return new ViewHolder<>(ItemCommunityHeadBinding.bind(getItemView(parent, R.layout.item_community_head)));
            case TYPE_RECOMMEND:
                return new ViewHolder<>(ItemCommunityRecommendBinding.bind(getItemView(parent, R.layout.item_community_recommend)));
            case TYPE_CLASSIFY:
                return new ViewHolder<>(ItemCommunityClassifyBinding.bind(getItemView(parent, R.layout.item_community_classify)));
            case TYPE_POST:
                return new ViewHolder<>(ItemCommunityPostBinding.bind(getItemView(parent, R.layout.item_community_post)));
            default:
                return new ViewHolder<>(ItemCommunityHeadBinding.bind(getItemView(parent, R.layout.item_community_head)));
        }
    }

    @Override
    protected void bindMultipleData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_HEAD:
                bindHead(holder, position);
                break;
            case TYPE_RECOMMEND:
                bindRecommend(holder, position);
                break;
            case TYPE_CLASSIFY:
                bindClassify(holder, position);
                break;
            case TYPE_POST:
                bindPost(holder, position);
                break;
            default:
                break;
        }
    }

    private void bindHead(ViewHolder<ItemCommunityHeadBinding> holder, int position) {
        // The banner is configured only when the head item carries images as a ShowImagesDto; the
        // shortcut buttons below are wired for any head item.
        MultipleDto dto = mData.get(position);
        if (dto instanceof ShowImagesDto) {
            holder.mBinding.bannerView.setUrls(((ShowImagesDto) dto).getImages());
            holder.mBinding.bannerView.startPlay(3000);
            // The banner listener is read from the field at bind time, so one set after binding
            // reaches the banner only on the next bind.
            holder.mBinding.bannerView.setOnBannerItemListener(mBannerListener);
        }
        // Each shortcut button forwards to the matching OnHeadListener method, looked up when
        // tapped, so a listener set later still receives taps.
        holder.mBinding.btnSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHeadListener != null) {
                    mOnHeadListener.onSign();
                }
            }
        });
        holder.mBinding.btnRanking.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHeadListener != null) {
                    mOnHeadListener.onRanking();
                }
            }
        });
        holder.mBinding.btnRecharger.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHeadListener != null) {
                    mOnHeadListener.onRecharge();
                }
            }
        });
        holder.mBinding.btnVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHeadListener != null) {
                    mOnHeadListener.onVip();
                }
            }
        });
        holder.mBinding.btnBookList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnHeadListener != null) {
                    mOnHeadListener.onBookList();
                }
            }
        });
    }

    private void bindRecommend(ViewHolder<ItemCommunityRecommendBinding> holder, int position) {
        // A new child adapter and layout manager are created on every bind, replacing whatever a
        // recycled holder held.
        RecommendAdapter recommendAdapter = new RecommendAdapter(mContext);
        holder.mBinding.rvList.setAdapter(recommendAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.mBinding.rvList.setLayoutManager(linearLayoutManager);
        // Decorations accumulate on a RecyclerView, so the divider is added only when none exists
        // yet. Without this check, each rebind of a recycled holder would stack another divider.
        if (holder.mBinding.rvList.getItemDecorationCount() <= 0) {
            ListDividerDecoration divider = new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorE0E0E0));
            holder.mBinding.rvList.addItemDecoration(divider);
        }
        // The list data, item click listener and more button are set only when the item is a
        // CommunityRecommendDto; otherwise the fresh child list stays empty.
        if (mData.get(position) instanceof CommunityRecommendDto) {
            CommunityRecommendDto dto = (CommunityRecommendDto) mData.get(position);
            recommendAdapter.setData(dto.getBookPost());
            // Passed at bind time, so setOnRecommendItemListener has to be called before this row
            // binds.
            recommendAdapter.setOnItemClickListener(mOnRecommendItemListener);

            holder.mBinding.tvMore.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnRecommendListener != null) {
                        // The more action reports the whole recommend item to the listener set
                        // through setOnPostListener.
                        mOnRecommendListener.onMore(dto);
                    }
                }
            });
        }
    }

    private void bindClassify(ViewHolder<ItemCommunityClassifyBinding> holder, int position) {
        // The classify entries come from AppConfig.getCommunityClassifies rather than from the
        // bound item, so every classify row shows that same list.
        HomeClassifyAdapter adapter = new HomeClassifyAdapter(mContext);
        holder.mBinding.fvClassify.setAdapter(adapter);
        adapter.setData(AppConfig.getCommunityClassifies());
        // Classify taps go to the listener stored by setOnClassifyListener as of binding time.
        adapter.setOnItemClickListener(mOnClassifyListener);
    }

    private void bindPost(ViewHolder<ItemCommunityPostBinding> holder, int position) {
        // Items that are not a BookPostDto leave the row's views untouched.
        if (mData.get(position) instanceof BookPostDto) {
            BookPostDto dto = (BookPostDto) mData.get(position);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Head posts get a label prefix drawn with a rounded background over characters 0 to
            // head.length. SPAN_EXCLUSIVE_EXCLUSIVE keeps the subject appended next from taking on
            // that background.
            if (dto.isHead()) {
                String head = "新人贴";
                spannableStringBuilder.append(head);
                spannableStringBuilder.setSpan(new RoundBackgroundColorSpan(AppUtils.getColor(R.color.colorPrimary), AppUtils.getColor(R.color.colorPrimary)), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The subject goes through CheckUtils.getHtmlSpan before display; the type name below
            // is handled the same way after a leading "#".
            spannableStringBuilder.append(CheckUtils.getHtmlSpan(dto.getSubject()));

            holder.mBinding.tvBookName.setText(spannableStringBuilder);
            // The last post time is formatted by DateUtils.formatTime with the yyyyMMdd_HH_mm
            // pattern constant.
            String time = DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, dto.getLastpost(), true);
            holder.mBinding.tvTime.setText(time);
            holder.mBinding.tvReadCount.setText("阅读量:" + dto.getHits());
            holder.mBinding.tvNewerReport.setText("#" + CheckUtils.getHtmlSpan(dto.getType_name()));
            // With at least one reading image, the cover shows the first one, rounded with radius
            // argument 10 and center-cropped. Otherwise the cover is set GONE, so a recycled row
            // does not keep another post's image or its space.
            if (dto.getRead_img() != null && dto.getRead_img().size() > 0) {
                holder.mBinding.ivBookCover.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundPicture(mContext,
                        dto.getRead_img() != null && dto.getRead_img().size() > 0 ? dto.getRead_img().get(0) : "",
                        holder.mBinding.ivBookCover, 10, new CenterCrop());
            } else {
                holder.mBinding.ivBookCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handed to the banner each time a head row binds.
     */
    private BannerView.OnBannerListener mBannerListener;

    public BannerView.OnBannerListener getBannerListener() {
        return mBannerListener;
    }

    public void setBannerListener(BannerView.OnBannerListener bannerListener) {
        this.mBannerListener = bannerListener;
    }

    /**
     * Given to each new classify adapter during bindClassify.
     */
    private FlowAdapter.OnItemClickListener<HomeClassifyDto> mOnClassifyListener;

    public FlowAdapter.OnItemClickListener<HomeClassifyDto> getOnClassifyListener() {
        return mOnClassifyListener;
    }

    public void setOnClassifyListener(FlowAdapter.OnItemClickListener<HomeClassifyDto> onClassifyListener) {
        this.mOnClassifyListener = onClassifyListener;
    }

    /**
     * Callbacks for the head row's shortcut buttons, which bindHead invokes on taps.
     */
    public interface OnHeadListener {

        void onSign();

        void onRanking();

        void onRecharge();

        void onVip();

        void onBookList();

        void onPostClicked(ShowImageDto showImageDto);
    }

    /**
     * Read on each button tap; when it is null, taps are ignored.
     */
    private OnHeadListener mOnHeadListener;

    public OnHeadListener getOnHeadListener() {
        return mOnHeadListener;
    }

    public void setOnHeadListener(OnHeadListener onHeadListener) {
        this.mOnHeadListener = onHeadListener;
    }


    public interface OnPostListener {
        void onMore(CommunityRecommendDto dto);

        void onPost(int position);
    }

    /**
     * Set through setOnPostListener; bindRecommend uses it for the more button and checks it for
     * null when tapped.
     */
    private OnPostListener mOnRecommendListener;

    public OnPostListener getOnPostListener() {
        return mOnRecommendListener;
    }

    public void setOnPostListener(OnPostListener onRecommendListener) {
        this.mOnRecommendListener = onRecommendListener;
    }

    /**
     * Given to each RecommendAdapter created in bindRecommend as its item click listener.
     */
    private OnItemClickListener<BookPostDto> mOnRecommendItemListener;

    public OnItemClickListener<BookPostDto> getOnRecommendItemListener() {
        return mOnRecommendItemListener;
    }

    public void setOnRecommendItemListener(OnItemClickListener<BookPostDto> onRecommendItemListener) {
        this.mOnRecommendItemListener = onRecommendItemListener;
    }
}
