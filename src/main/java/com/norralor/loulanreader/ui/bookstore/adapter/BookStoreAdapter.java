/*
 * Renders the bookstore home screen as one RecyclerView of mixed rows, where each item's
 * MultiTypeDto type picks both its layout and how it is filled. getItemViewType reads the type
 * from the item, createDataViewHolder inflates the matching layout, and bindData casts the holder
 * back and routes it to a bind method. The five book-shelf types share one layout and one bind
 * method, told apart only by the type argument that sets their heading. Nested adapters for tags,
 * categories, banner images and horizontal book lists are built anew on each bind, and taps are
 * passed outward through listener fields set by the owning screen.
 */
package com.norralor.loulanreader.ui.bookstore.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.common.utils.UiUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppConfig;
import com.norralor.loulanreader.databinding.ItemBookstoreClassifyBinding;
import com.norralor.loulanreader.databinding.ItemBookstoreClassifyBookBinding;
import com.norralor.loulanreader.databinding.ItemBookstoreFunBinding;
import com.norralor.loulanreader.databinding.ItemBookstorePostBinding;
import com.norralor.loulanreader.databinding.ItemBookstoreTagBinding;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.HomeHorizontalDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.utils.FileUtils;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.norralor.loulanreader.widget.spannable.RoundBackgroundColorSpan;

import java.util.List;

public class BookStoreAdapter extends BaseAdapter<MultiTypeDto> {

    /**
     * Row type codes; they must equal the values MultiTypeDto.getType returns for the data,
     * because getItemViewType passes that value straight through as the RecyclerView view type.
     */
    public static final int TYPE_FUN = 1;
    public static final int TYPE_ANNOUNCEMENT = 2;
    public static final int TYPE_CLASSIFY = 3;
    public static final int TYPE_HOT = 4;
    public static final int TYPE_RECOMMEND = 5;
    public static final int TYPE_NEW_YQ = 6;
    public static final int TYPE_POST = 7;
    public static final int TYPE_WEEK_TOP = 8;
    public static final int TYPE_TAG = 9;
    public static final int TYPE_NEW_GM = 16;
    public static final int TYPE_EVERYONE_IS_WATCH = 17;


    /**
     * Receives taps from the function row: its five shortcut buttons and its banner images.
     */
    private OnFunListener mOnFunListener;

    /**
     * Copied into each tag row's HomeTagAdapter at bind time, so it must be set before those rows
     * are bound to reach them.
     */
    private FlowAdapter.OnItemClickListener<String> mOnTagListener;

    /**
     * Read at click time by the wrapper that the category row installs on its flow adapter.
     */
    private FlowAdapter.OnItemClickListener<HomeClassifyDto> mOnClassifyListener;

    /**
     * Attached to a shelf row's horizontal book list only if it is already set when that row is
     * bound.
     */
    private OnItemClickListener<RankDto> mOnClassifyItemListener;

    /**
     * Receives taps on a shelf row's featured book and on its more link, the latter with the
     * shelf's type code.
     */
    private OnBigPostListener mOnBigPostListener;

    public BookStoreAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Because the type comes from each data item, the list can hold any mix and order of rows.
        return mData.get(position).getType();
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The hot, new, weekly-top and everyone-is-watching shelves all inflate
        // item_bookstore_classify_book; their heading and content are set later by
        // bindClassifyBook.
        switch (viewType) {
            case TYPE_FUN:
                return new ViewHolder<>(ItemBookstoreFunBinding.bind(getItemView(parent, R.layout.item_bookstore_fun)));
            case TYPE_ANNOUNCEMENT:
                break;
            case TYPE_CLASSIFY:
                return new ViewHolder<>(ItemBookstoreClassifyBinding.bind(getItemView(parent, R.layout.item_bookstore_classify)));
            case TYPE_RECOMMEND:
                break;
            case TYPE_HOT:
            case TYPE_NEW_YQ:
            case TYPE_WEEK_TOP:
            case TYPE_NEW_GM:
            case TYPE_EVERYONE_IS_WATCH:
                return new ViewHolder<>(ItemBookstoreClassifyBookBinding.bind(getItemView(parent, R.layout.item_bookstore_classify_book)));

            case TYPE_POST:
                return new ViewHolder<>(ItemBookstorePostBinding.bind(getItemView(parent, R.layout.item_bookstore_post)));
            case TYPE_TAG:
                return new ViewHolder<>(ItemBookstoreTagBinding.bind(getItemView(parent, R.layout.item_bookstore_tag)));
        }
        return null;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        // Switching on the holder's own view type means each cast below matches the binding
        // createDataViewHolder built for that same type.
        switch (holder.getItemViewType()) {
            case TYPE_FUN:
                bindFun((ViewHolder<ItemBookstoreFunBinding>) holder, position);
                break;
            case TYPE_ANNOUNCEMENT:

                break;
            case TYPE_HOT:
                // The type is passed on so showType can choose the heading and the more link can
                // report which shelf was tapped.
                bindClassifyBook((ViewHolder<ItemBookstoreClassifyBookBinding>) holder, position, TYPE_HOT);
                break;
            case TYPE_CLASSIFY:
                bindClassify((ViewHolder<ItemBookstoreClassifyBinding>) holder, position);
                break;
            case TYPE_RECOMMEND:

                break;
            case TYPE_NEW_YQ:
                bindClassifyBook((ViewHolder<ItemBookstoreClassifyBookBinding>) holder, position, TYPE_NEW_YQ);
                break;

            case TYPE_WEEK_TOP:
                bindClassifyBook((ViewHolder<ItemBookstoreClassifyBookBinding>) holder, position, TYPE_WEEK_TOP);
                break;
            case TYPE_NEW_GM:
                bindClassifyBook((ViewHolder<ItemBookstoreClassifyBookBinding>) holder, position, TYPE_NEW_GM);
                break;
            case TYPE_EVERYONE_IS_WATCH:
                bindClassifyBook((ViewHolder<ItemBookstoreClassifyBookBinding>) holder, position, TYPE_EVERYONE_IS_WATCH);
                break;
            case TYPE_POST:
                bindPost((ViewHolder<ItemBookstorePostBinding>) holder, position);
                break;
            case TYPE_TAG:
                bindTag((ViewHolder<ItemBookstoreTagBinding>) holder, position);
        }
    }

    /**
     * Builds a new HomeTagAdapter on every bind, fills it with the hot-key list and attaches the
     * stored tag listener; if the data is not a HomeTagDto nothing in the row is touched.
     */
    private void bindTag(ViewHolder<ItemBookstoreTagBinding> holder, int position) {
        MultiTypeDto dto = mData.get(position);
        if (dto.getData() instanceof HomeTagDto) {
            HomeTagAdapter adapter = new HomeTagAdapter(mContext);
            holder.mBinding.fvClassify.setAdapter(adapter);
            adapter.setData(((HomeTagDto) dto.getData()).getHotkey());
            adapter.setOnItemClickListener(mOnTagListener);
        }
    }

    /**
     * The category row ignores its own item data and always shows AppConfig.getHomeClassifies;
     * taps are logged and then forwarded to mOnClassifyListener.
     */
    private void bindClassify(ViewHolder<ItemBookstoreClassifyBinding> holder, int position) {
        HomeClassifyAdapter adapter = new HomeClassifyAdapter(mContext);
        holder.mBinding.fvClassify.setAdapter(adapter);
        adapter.setData(AppConfig.getHomeClassifies());
        adapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener<HomeClassifyDto>() {
            @Override
            public void onItemClicked(List<HomeClassifyDto> data, int position) {
                QLog.e("onItemClicked");
                mOnClassifyListener.onItemClicked(data, position);
            }
        });
    }

    /**
     * Sets up the horizontal banner strip and the five shortcut buttons of the function row.
     */
    private void bindFun(ViewHolder<ItemBookstoreFunBinding> holder, int position) {
        SearchRecommendAdapter adapter = new SearchRecommendAdapter(mContext);
        holder.mBinding.rvSearchRecommend.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mBinding.rvSearchRecommend.setLayoutManager(layoutManager);
        // Adapter and layout manager are simply replaced on each bind, but the divider is added
        // only once so a recycled holder does not stack a second decoration on every rebind.
        if (holder.mBinding.rvSearchRecommend.getItemDecorationCount() <= 0) {
            ListDividerDecoration dividerDecoration = new ListDividerDecoration(20F);
            dividerDecoration.setStartEndDivider(15, 15);
            holder.mBinding.rvSearchRecommend.addItemDecoration(dividerDecoration);
        }


        MultiTypeDto dto = mData.get(position);
        // Banner images are handed to the new adapter only when the item is a ShowImagesDto with a
        // non-empty image list.
        if (dto.getData() instanceof ShowImagesDto) {
            ShowImagesDto data = (ShowImagesDto) dto.getData();
            if (data != null && data.getImages() != null && data.getImages().size() > 0) {
                adapter.setData((data).getImages());
            }
        }


        // Each button forwards to one OnFunListener method and does nothing while no listener is
        // set.
        holder.mBinding.btnSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFunListener != null) {
                    mOnFunListener.onSign();
                }
            }
        });

        holder.mBinding.btnRanking.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFunListener != null) {
                    mOnFunListener.onRanking();
                }
            }
        });

        holder.mBinding.btnRecharger.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFunListener != null) {
                    mOnFunListener.onRecharge();
                }
            }
        });

        holder.mBinding.btnVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFunListener != null) {
                    mOnFunListener.onVip();
                }
            }
        });

        holder.mBinding.btnBookList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnFunListener != null) {
                    mOnFunListener.onBookList();
                }
            }
        });

        // Banner taps report the tapped ShowImageDto itself, looked up from the list by the
        // clicked index.
        adapter.setOnItemClickListener(new OnItemClickListener<ShowImageDto>() {
            @Override
            public void onItemClicked(List<ShowImageDto> data, int position) {
                if (mOnFunListener != null) {
                    mOnFunListener.onPostClicked(data.get(position));
                }
            }
        });
    }


    /**
     * Fills one shelf row: the heading from the type, an optional featured book on top and a
     * horizontal list of the remaining posts below; data that is not a HomeHorizontalDto leaves
     * everything but the heading unchanged.
     */
    private void bindClassifyBook(ViewHolder<ItemBookstoreClassifyBookBinding> holder, int position, final int type) {
        QLog.e("TAG", holder.toString());
        showType(holder, type);
        if (mData.get(position).getData() instanceof HomeHorizontalDto) {
            HomeHorizontalDto data = (HomeHorizontalDto) mData.get(position).getData();
            final RankDto post = data.getBigPost();
            if (post != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(post.getSubject()).append("　 新人 ");
                spannableStringBuilder.setSpan(new RoundBackgroundColorSpan(AppUtils.getColor(R.color.colorPrimary), AppUtils.getColor(R.color.colorWhite)),
                        spannableStringBuilder.length() - 4,
                        spannableStringBuilder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size line is hidden when attachsize is empty.
                holder.mBinding.tvSize.setText(FileUtils.getFormatSize(post.getAttachsize()));
                holder.mBinding.tvSize.setVisibility(TextUtils.isEmpty(post.getAttachsize()) ? View.GONE : View.VISIBLE);
                // The name prefers the analysed subject through getBookName, and both name and
                // description are parsed as HTML.
                holder.mBinding.tvBookName.setText(Html.fromHtml(getBookName(post)));
                holder.mBinding.tvDesc.setText(Html.fromHtml(post.getContents()));
                holder.mBinding.tvAuthor.setText(post.getAuthor());
                holder.mBinding.tvBookClassify.setText(post.getType_name());
                ImageLoader.loadPicture(mContext, post.getAttachurl(), holder.mBinding.ivBookCover);

                ViewGroup.LayoutParams layoutParams = holder.mBinding.cardView.getLayoutParams();
                // The featured card gets the same width as one list card: the screen minus 10dp
                // gaps at both ends and between posts, split by the post count; with a 1080px
                // screen, 3px per dp and 3 posts, (1080 - 30*4) / 3 = 320px.
                layoutParams.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(10) * (data.getPosts().size() + 1)) / data.getPosts().size();
                QLog.e("TAG", "item宽度  " + layoutParams.width);
                holder.mBinding.cardView.setLayoutParams(layoutParams);

                // Visibility is set in both branches so a recycled holder whose block was hidden
                // shows it again when a featured book is present.
                holder.mBinding.clBigPost.setVisibility(View.VISIBLE);

                holder.mBinding.clBigPost.setOnClickListener(new SingleListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (mOnBigPostListener != null) {
                            mOnBigPostListener.onBigPost(post);
                        }
                    }
                });
            } else {
                holder.mBinding.clBigPost.setVisibility(View.GONE);
            }
            // The more link reports this shelf's type code to the listener, read at click time.
            holder.mBinding.tvMore.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnBigPostListener != null) {
                        mOnBigPostListener.onMore(type);
                    }
                }
            });
            // A new inner adapter and layout manager are created per bind; the divider check below
            // prevents duplicate decorations on a recycled holder.
            HomeHorizontalBookAdapter adapter = new HomeHorizontalBookAdapter(mContext);
            holder.mBinding.rvList.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mBinding.rvList.setLayoutManager(layoutManager);
            if (holder.mBinding.rvList.getItemDecorationCount() <= 0) {
                ListDividerDecoration dividerDecoration = new ListDividerDecoration(10F);
                holder.mBinding.rvList.addItemDecoration(dividerDecoration);
            }
            adapter.setData(data.getPosts(), true);
            // The item listener is attached only if set now, so setting it later reaches only rows
            // bound afterwards.
            if (mOnClassifyItemListener != null) {
                adapter.setOnItemClickListener(mOnClassifyItemListener);
            }
        }
    }

    /**
     * Returns the analysed subject when an analyse object exists, otherwise the raw subject.
     */
    private String getBookName(RankDto bigPost) {
        if (bigPost.getAnalyse() == null) {
            return bigPost.getSubject();
        }

        return bigPost.getAnalyse().getSubject();
    }

    /**
     * Sets the shelf heading from the type code; a type with no case here keeps whatever heading
     * the layout or an earlier bind left.
     */
    private void showType(ViewHolder<ItemBookstoreClassifyBookBinding> holder, int type) {
        switch (type) {
            case TYPE_NEW_GM:
                holder.mBinding.tvTitle.setText("耽美新书");
                break;
            case TYPE_NEW_YQ:
                holder.mBinding.tvTitle.setText("言情新书");
                break;
            case TYPE_HOT:
                holder.mBinding.tvTitle.setText("人气飙升新品");
                break;
            case TYPE_WEEK_TOP:
                holder.mBinding.tvTitle.setText("本周爆款推荐");
                break;
            case TYPE_EVERYONE_IS_WATCH:
                holder.mBinding.tvTitle.setText("大家都在看");
                break;
        }
        QLog.e("item宽度", holder.mBinding.tvTitle.getText().toString());
    }


    /**
     * Fills one post row with name, HTML description, hit count, size in KB, a rounded
     * center-cropped cover, up to five tags and a section heading shown only for the head item.
     */
    private void bindPost(ViewHolder<ItemBookstorePostBinding> holder, int position) {
        if (mData.get(position).getData() instanceof HomePostDto) {
            HomePostDto data = (HomePostDto) mData.get(position).getData();
            holder.mBinding.tvBookName.setText(Html.fromHtml(data.getAnalyse() == null ? data.getSubject() : data.getAnalyse().getSubject()));
            holder.mBinding.tvDesc.setText(Html.fromHtml(data.getContents()));
            holder.mBinding.tvReadCount.setText("阅读量:" + data.getHits());
            holder.mBinding.tvSize.setText(data.getAttachsize() + "KB");
            ImageLoader.loadRoundPicture(mContext, data.getAttachurl(), holder.mBinding.ivBookCover, 10, new CenterCrop());
            holder.mBinding.fvTag.setVisibility(data.getTags() == null || data.getTags().size() <= 0 ? View.GONE : View.VISIBLE);
            HomePostTagAdapter adapter = new HomePostTagAdapter(mContext);
            holder.mBinding.fvTag.setAdapter(adapter);
            if (data.getTags() != null && data.getTags().size() > 0) {
                // More than five tags are cut to the first five and written back with setTags, so
                // later binds of the same item see the shortened list; subList gives a view backed
                // by the original list.
                if (data.getTags().size() > 5) {
                    data.setTags(data.getTags().subList(0, 5));
                }
                adapter.setData(data.getTags());
            }
            // The section heading is shown only on an item marked as head and hidden on all
            // others, including recycled holders.
            holder.mBinding.tvTitle.setVisibility(data.isHead() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The fun and big-post listeners are read at click time and affect rows already bound, while
     * the tag and classify-item listeners are copied during binding and affect only rows bound
     * afterwards.
     */
    public OnFunListener getOnFunListener() {
        return mOnFunListener;
    }

    public void setOnFunListener(OnFunListener onFunListener) {
        mOnFunListener = onFunListener;
    }

    public FlowAdapter.OnItemClickListener<String> getOnTagListener() {
        return mOnTagListener;
    }

    public void setOnTagListener(FlowAdapter.OnItemClickListener<String> onTagListener) {
        mOnTagListener = onTagListener;
    }


    public FlowAdapter.OnItemClickListener<HomeClassifyDto> getOnClassifyListener() {
        return mOnClassifyListener;
    }

    public void setOnClassifyListener(FlowAdapter.OnItemClickListener<HomeClassifyDto> onClassifyListener) {
        mOnClassifyListener = onClassifyListener;
    }

    public OnItemClickListener<RankDto> getOnClassifyItemListener() {
        return mOnClassifyItemListener;
    }

    public void setOnClassifyItemListener(OnItemClickListener<RankDto> onClassifyItemListener) {
        mOnClassifyItemListener = onClassifyItemListener;
    }

    public OnBigPostListener getOnBigPostListener() {
        return mOnBigPostListener;
    }

    public void setOnBigPostListener(OnBigPostListener onBigPostListener) {
        mOnBigPostListener = onBigPostListener;
    }

    /**
     * Callbacks for the function row: one per shortcut button plus one for a banner image tap.
     */
    public interface OnFunListener {
        void onPostClicked(ShowImageDto showImageDto);

        void onSign();

        void onRanking();

        void onRecharge();

        void onVip();

        void onBookList();

    }

    /**
     * onBigPost receives the featured book; onMore receives the shelf's row type code.
     */
    public interface OnBigPostListener {
        void onBigPost(RankDto post);

        void onMore(int type);
    }

}
