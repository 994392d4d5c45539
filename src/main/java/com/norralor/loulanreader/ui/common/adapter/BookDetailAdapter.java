/*
 * RecyclerView adapter for the mixed-row detail screen that shows either a book or a forum post,
 * built from a list of MultiTypeDto wrappers. Each wrapper carries an int type and an untyped data
 * payload. The type picks the layout in createDataViewHolder and the binder in bindData, and each
 * binder casts the payload to the class it expects. Binders build nested adapters for horizontal
 * or vertical sub-lists and forward clicks to optional listener interfaces that the host screen
 * sets. The host also pushes shared state into the adapter (page info, total reply count) before
 * rows bind, and clearReply removes post-reply rows in place.
 */
package com.norralor.loulanreader.ui.common.adapter;

import android.content.Context;
import android.net.http.SslError;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.common.base.adapter.BaseAdapter;
import com.common.base.adapter.ViewHolder;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.constant.PageListener;
import com.norralor.loulanreader.databinding.ItemBookDetailContentBinding;
import com.norralor.loulanreader.databinding.ItemBookDetailRecommendBinding;
import com.norralor.loulanreader.databinding.ItemBookDetailReplyBinding;
import com.norralor.loulanreader.databinding.ItemBookDetailSameAuthorWorksBinding;
import com.norralor.loulanreader.databinding.ItemBookDetailSameClassifyWorksBinding;
import com.norralor.loulanreader.databinding.ItemBookDetailStatementBinding;
import com.norralor.loulanreader.databinding.ItemPageBinding;
import com.norralor.loulanreader.databinding.ItemPostDetailContentBinding;
import com.norralor.loulanreader.databinding.ItemPostDetailMoreBinding;
import com.norralor.loulanreader.databinding.ItemPostDetailRecommendBinding;
import com.norralor.loulanreader.databinding.ItemPostDetailReplyBinding;
import com.norralor.loulanreader.databinding.ItemPostDetailReplyTitleBinding;
import com.norralor.loulanreader.model.dto.BookDetailDto;
import com.norralor.loulanreader.model.dto.BookDetailRecommendDto;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.ui.bookstore.adapter.HomeHorizontalBookAdapter;
import com.norralor.loulanreader.ui.bookstore.adapter.HomePostTagAdapter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.activity.WebActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.utils.FileUtils;
import com.norralor.loulanreader.utils.WebUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.norralor.loulanreader.widget.spannable.RoundBackgroundColorSpan;

import java.util.List;
import java.util.regex.Matcher;

/**
 * 《小说详情》的适配器,和《帖子详情的》一样
 */
public class BookDetailAdapter extends BaseAdapter<MultiTypeDto> {
    /**
     * Book-screen row types use the 0x1xx range, post-screen rows use 0x2xx, and the pager row is
     * 0x300. These values must match the type stored in each MultiTypeDto, because getItemViewType
     * returns that stored type unchanged.
     */
    public static final int TYPE_BOOK_CONTENT = 0x101;
    public static final int TYPE_BOOK_REPLY = 0x102;
    public static final int TYPE_BOOK_AI_RECOMMEND = 0x103;
    public static final int TYPE_SAME_AUTHOR_WORKS = 0x104;
    public static final int TYPE_SAME_CLASSIFY_WORKS = 0x105;
    public static final int TYPE_STATEMENT = 0x106;
    public static final int TYPE_POST_CONTENT = 0x201;
    public static final int TYPE_POST_MORE = 0x202;
    public static final int TYPE_POST_RECOMMEND = 0x203;
    public static final int TYPE_POST_REPLY_TITLE = 0x204;
    public static final int TYPE_POST_REPLY = 0x205;
    public static final int TYPE_PAGE = 0x300;
    /**
     * Every listener field below may stay null. Each click handler checks for null before
     * forwarding, so an unset listener makes that click do nothing.
     */
    private OnMoreListener mOnMoreListener;
    private OnReplyListener mOnReplyListener;
    private OnPostListener mOnPostListener;
    private OnBookListener mOnBookListener;
    private OnBookReviewListener mOnCommendListener;
    private OnAiRecommendListener mOnAiRecommendListener;
    private OnPostRecommendListener mOnPostRecommendListener;
    private OnSameAuthorBookListener mOnSameAuthorBookListener;
    private OnSameClassifyBookListener mOnSameClassifyBookListener;
    /**
     * Current and total page for the pager row, read only when that row binds. Setting it does not
     * refresh an already bound row.
     */
    private PageDto mPage;
    private int mReplyIndex;
    /**
     * Text placed inside the reply-title heading when comments exist. It is kept as a String, so
     * it is shown exactly as the host supplied it.
     */
    private String mTotalReplyCount;
    private PageListener mPageListener;

    public PageListener getPageListener() {
        return mPageListener;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    public BookDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data wrapper itself, so adding a row means giving its
        // MultiTypeDto one of the TYPE_ constants.
        int type = mData.get(position).getType();
        return type;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // TYPE_BOOK_CONTENT shares the default branch, so any type not listed here is inflated
        // with the book content layout. That matches bindData, which also sends unlisted types to
        // bindBookContent.
        switch (viewType) {
            case TYPE_BOOK_CONTENT:
            default:
                return new ViewHolder<>(ItemBookDetailContentBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_content)));
            case TYPE_BOOK_REPLY:
                return new ViewHolder<>(ItemBookDetailReplyBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_reply)));
            case TYPE_BOOK_AI_RECOMMEND:
                return new ViewHolder<>(ItemBookDetailRecommendBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_recommend)));
            case TYPE_SAME_AUTHOR_WORKS:
                return new ViewHolder<>(ItemBookDetailSameAuthorWorksBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_same_author_works)));
            case TYPE_SAME_CLASSIFY_WORKS:
                return new ViewHolder<>(ItemBookDetailSameClassifyWorksBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_same_classify_works)));
            case TYPE_STATEMENT:
                return new ViewHolder<>(ItemBookDetailStatementBinding.bind(getItemView(parent,
                        R.layout.item_book_detail_statement)));
            case TYPE_POST_CONTENT:
                return new ViewHolder<>(ItemPostDetailContentBinding.bind(getItemView(parent,
                        R.layout.item_post_detail_content)));
            case TYPE_POST_MORE:
                return new ViewHolder<>(ItemPostDetailMoreBinding.bind(getItemView(parent,
                        R.layout.item_post_detail_more)));
            case TYPE_POST_RECOMMEND:
                return new ViewHolder<>(ItemPostDetailRecommendBinding.bind(getItemView(parent,
                        R.layout.item_post_detail_recommend)));
            case TYPE_POST_REPLY_TITLE:
                return new ViewHolder<>(ItemPostDetailReplyTitleBinding.bind(getItemView(parent,
                        R.layout.item_post_detail_reply_title)));
            case TYPE_POST_REPLY:
                return new ViewHolder<>(ItemPostDetailReplyBinding.bind(getItemView(parent,
                        R.layout.item_post_detail_reply)));
            case TYPE_PAGE:
                return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent,
                        R.layout.item_page)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> cache) {
        // Dispatch uses the holder's view type rather than re-reading the data. Because of this,
        // the holder's binding class always matches the layout chosen in createDataViewHolder, and
        // the unchecked generic ViewHolder casts into each binder hold.
        switch (holder.getItemViewType()) {
            case TYPE_BOOK_AI_RECOMMEND:
                bindBookRecommend(holder, position, cache);
                break;
            case TYPE_BOOK_REPLY:
                bindBookReply(holder, position, cache);
                break;
            case TYPE_SAME_AUTHOR_WORKS:
                bindSameAuthorWorksData(holder, position, cache);
                break;
            case TYPE_SAME_CLASSIFY_WORKS:
                bindSameClassifyWorksData(holder, position, cache);
                break;
            case TYPE_STATEMENT:
                bindBookStatement(holder, position, cache);
                break;
            case TYPE_POST_CONTENT:
                bindPostContent(holder, position, cache);
                break;
            case TYPE_POST_MORE:
                bindPostMore(holder, position, cache);
                break;
            case TYPE_POST_RECOMMEND:
                bindPostRecommend(holder, position, cache);
                break;
            case TYPE_POST_REPLY_TITLE:
                bindPostReplyTitle(holder, position, cache);
                break;
            case TYPE_POST_REPLY:
                bindPostReply(holder, position, cache);
                break;
            case TYPE_PAGE:
                bindPage(holder, position);
            // Unlisted types, including TYPE_BOOK_CONTENT, are bound as book content.
            default:
                bindBookContent(holder, position, cache);
                break;
        }

    }

    private void bindPage(ViewHolder<ItemPageBinding> holder, int position) {
        // The input text is cleared and the position is shown only as a hint. For example, page 3
        // of 10 gives the hint "3/10", so the user types a fresh page number instead of editing
        // the old one.
        if (mPage != null) {
            holder.mBinding.etPage.setText("");
            holder.mBinding.etPage.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }
        holder.mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPageListener != null) mPageListener.onNext();
            }
        });
        holder.mBinding.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPageListener != null) mPageListener.onPre();
            }
        });
        holder.mBinding.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The raw text the user typed is handed over unparsed, so validating the page
                // number is left to the PageListener.
                if (mPageListener != null)
                    mPageListener.onCommit(holder.mBinding.etPage.getText().toString());
            }
        });
    }

    private void bindPostContent(ViewHolder<ItemPostDetailContentBinding> holder, int position,
                                 List<Object> cache) {
        // The payload must be a PostDetailDto, otherwise the row is left unbound.
        if (!(mData.get(position).getData() instanceof PostDetailDto)) {
            return;
        }
        final PostDetailDto detail = (PostDetailDto) mData.get(position).getData();
        holder.mBinding.tvBookTitle.setText(detail.getSubject());
        ImageLoader.loadRoundPicture(mContext, detail.getFace(), holder.mBinding.ivAvatar, 100, new CenterCrop());
        // Shows the reply count and hit count side by side with their Chinese labels, for example
        // "12回复  340阅读".
        holder.mBinding.tvReadCount.setText(detail.getReplies() + "回复  " + detail.getHits() + "阅读");
        StringBuilder classifySpan = new StringBuilder();
        StringBuilder timeSpan = new StringBuilder();
        // The time line starts with the formatted post date. The forum name is appended to it
        // below only when forum info exists.
        timeSpan.append(DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, detail.getPostdate(), true));
        // Without forum info, both spans stay empty apart from the date, and no section click
        // handler is set on this pass.
        if (detail.getForumInfo() != null) {
            classifySpan.append(CheckUtils.getHtmlSpan(detail.getForumInfo().getName()));
            classifySpan.append(" ").append("　>");
            timeSpan.append(" ").append(CheckUtils.getHtmlSpan(detail.getForumInfo().getName()));
            holder.mBinding.tvClassifyAndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPostListener != null)
                        mOnPostListener.onSection(detail.getForumInfo());
                }
            });
        }
        holder.mBinding.tvClassifyAndTime.setText(classifySpan);
        holder.mBinding.tvAuthor.setText(detail.getAuthor());
        holder.mBinding.tvTime.setText(timeSpan);
        StringBuilder tags = new StringBuilder();
        if (detail.getTags() != null) {
            // Tags are joined with commas and the trailing comma is dropped. For example,
            // ["a","b"] builds "a,b," and ends as "a,b". An empty list leaves an empty string.
            for (String s : detail.getTags()) {
                tags.append(s).append(",");
            }
            if (tags.length() > 0) tags.deleteCharAt(tags.length() - 1);
            holder.mBinding.tvTags.setText(tags);
        }
        final String content = detail.getContent();
        // WebView settings are applied before loading. The post body is preprocessed by
        // WebUtils.dealContent and loaded as HTML with no base URL.
        WebUtils.settings(holder.mBinding.webView);
        String data = WebUtils.dealContent(content);
        holder.mBinding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        holder.mBinding.webView.setWebChromeClient(new WebChromeClient());
        holder.mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Matcher matcher = CheckUtils.matcher(url);
                if (matcher.find()) {//相关帖子话题
                    String group = matcher.group(0);
                    if (!CheckUtils.checkEmpty(group)) {
                        String tid = group.replace("lltxt", "");
                        PostDetailActivity.start(mContext, tid);
                    }
                } else if (CheckUtils.checkURL(url)) {
                    WebActivity.start(mContext, holder.mBinding.tvBookTitle.getText().toString().trim(), url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        holder.mBinding.tvPostId.setText("帖子ID：" + detail.getTid());
        final List<PostDetailDto.DownattachBean> downattach = detail.getDownattach();
        // A fresh BookAdapter is created on every bind, so attachment rows from a recycled holder
        // never carry over.
        BookAdapter bookAdapter = new BookAdapter(mContext);
        holder.mBinding.rvBooks.setAdapter(bookAdapter);
        // Holders are rebound when recycled. This guard adds the divider only once, so spacing
        // does not stack each time the row is bound again.
        if (holder.mBinding.rvBooks.getItemDecorationCount() <= 0) {
            holder.mBinding.rvBooks.addItemDecoration(new ListDividerDecoration(10.0F));
        }
        // With no attachments, the new adapter is simply left empty.
        if (downattach != null && downattach.size() > 0) {
            bookAdapter.setData(downattach);
        }
        // The three attachment actions (download, read online, add to bookcase) are forwarded
        // unchanged to OnPostListener with the tapped attachment bean.
        bookAdapter.setOnBookListener(new BookAdapter.OnBookListener() {
            @Override
            public void onDownload(PostDetailDto.DownattachBean bean) {
                if (mOnPostListener != null) {
                    mOnPostListener.onDownload(bean);
                }
            }

            @Override
            public void onOnlineRead(PostDetailDto.DownattachBean bean) {
                if (mOnPostListener != null) {
                    mOnPostListener.onOnlineRead(bean);
                }
            }

            @Override
            public void onAddBookcase(PostDetailDto.DownattachBean bean) {
                if (mOnPostListener != null) {
                    mOnPostListener.onAddBookcase(bean);
                }
            }
        });
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnPostListener != null) {
                    mOnPostListener.onAvatar();
                }
            }
        });
        holder.mBinding.tvLike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnPostListener != null) {
                    mOnPostListener.onLike();
                }
            }
        });
    }

    private void bindPostMore(ViewHolder<ItemPostDetailMoreBinding> holder, int position, List<Object> cache) {
        // The whole content text acts as the "more" button for the post screen.
        holder.mBinding.tvContent.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnMoreListener != null) {
                    mOnMoreListener.onMore();
                }
            }
        });
    }

    private void bindPostRecommend(ViewHolder<ItemPostDetailRecommendBinding> holder, int position, List<Object> cache) {
        // The adapter and layout manager are set before the type check, so a payload of the wrong
        // type shows an empty list rather than a previous row's adapter.
        DetailRecommendAdapter detailRecommendAdapter = new DetailRecommendAdapter(mContext);
        holder.mBinding.rvRecommend.setAdapter(detailRecommendAdapter);
        holder.mBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        if (!(mData.get(position).getData() instanceof BookDetailRecommendDto)) {
            return;
        }
        detailRecommendAdapter.setData(((BookDetailRecommendDto) mData.get(position).getData()).getBookPosts());
        detailRecommendAdapter.setOnItemClickListener(new OnItemClickListener<BookPostDto>() {
            @Override
            public void onItemClicked(List<BookPostDto> data, int position) {
                if (mOnPostRecommendListener != null) {
                    mOnPostRecommendListener.onItemClicked(data, position);
                }
            }
        });
    }

    private void bindPostReplyTitle(ViewHolder<ItemPostDetailReplyTitleBinding> holder, int position, List<Object> cache) {
        // This row's payload must be a Boolean flag. True means comments exist and shows the
        // heading with mTotalReplyCount, so that count should be set through setTotalReplyCount
        // before the row binds. False shows the "no comments" text.
        boolean isResult = (boolean) mData.get(position).getData();
        QLog.e(position + "   bindPostReplyTitle");
        if (isResult) {
            holder.mBinding.tvTitle.setText("用户评论(" + mTotalReplyCount + ")");
        } else {
            holder.mBinding.tvTitle.setText("暂无评论");
        }
    }

    public String getTotalReplyCount() {
        return mTotalReplyCount;
    }

    public void setTotalReplyCount(String totalReplyCount) {
        mTotalReplyCount = totalReplyCount;
    }

    private void bindPostReply(ViewHolder<ItemPostDetailReplyBinding> holder,
                               int position, List<Object> cache) {
        // A null payload marks the placeholder row: the empty view is shown and the content block
        // is hidden.
        if (mData.get(position).getData() == null) {
            holder.mBinding.flEmpty.setVisibility(View.VISIBLE);
            holder.mBinding.clContent.setVisibility(View.GONE);
        } else {
            holder.mBinding.flEmpty.setVisibility(View.GONE);
            holder.mBinding.clContent.setVisibility(View.VISIBLE);
            if (!(mData.get(position).getData() instanceof PostDetailDto)) {
                return;
            }
            PostDetailDto data = (PostDetailDto) mData.get(position).getData();
            QLog.e(position + "   " + data.getAuthor() + "    " + data.getContent());
            ImageLoader.loadRoundPicture(mContext, data.getFace(),
                    holder.mBinding.ivAvatar, 100, new CenterCrop());
            holder.mBinding.tvNickName.setText(data.getAuthor());
            // The reply body is HTML and is loaded directly, without the WebUtils preprocessing
            // that the main post body gets.
            holder.mBinding.webView.loadDataWithBaseURL("", data.getContent(),
                    "text/html", "UTF-8", "");
            String time = DateUtils.formatTime(DateUtils.yyyyMMdd_HH_mm, data.getPostdate(), true);
            holder.mBinding.tvTime.setText(time);
            List<String> pic = data.getPic();
            ImageAdapter adapter = new ImageAdapter(mContext);
            // Reply pictures are laid out in a four-column grid, using a new ImageAdapter for each
            // bind.
            holder.mBinding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.mBinding.rvImages.setAdapter(adapter);
            adapter.setData(pic);
        }
    }

    /**
     * 书籍的内容
     *
     * @param holder
     * @param position
     */
    private void bindBookContent(ViewHolder<ItemBookDetailContentBinding> holder,
                                 int position, List<Object> cache) {
        // The payload must be a BookDetailDto that has a non-null read section. If either check
        // fails, nothing in the row is set.
        if (!(mData.get(position).getData() instanceof BookDetailDto)) {
            return;
        }
        BookDetailDto data = (BookDetailDto) mData.get(position).getData();
        BookDetailDto.ReadBean read = data.getRead();
        if (read == null) return;
        ImageLoader.loadRoundPicture(mContext, data.getBookImg(), holder.mBinding.ivBookCover, 10, new CenterCrop());
        BookDetailDto.AnalyseReadBean analyse_read = data.getAnalyse_read();
        holder.mBinding.tvClassify.setText(read.getTypename());
        // Title and author come only from the analysed data. When it is missing, these two views
        // keep whatever they held before.
        if (analyse_read != null) {
            holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(analyse_read.getSubject()));
            holder.mBinding.tvAuthor.setText(analyse_read.getAuthor());
        }
        holder.mBinding.tvHits.setText(read.getHits() + "人气");
        holder.mBinding.tvBookReview.setText(read.getReplies() + "书评");
        holder.mBinding.tvBookReview.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnCommendListener != null) {
                    mOnCommendListener.onBookReview();
                }
            }
        });
        // The size is formatted by FileUtils.getFormatSize from the raw size value.
        holder.mBinding.tvSize.setText(FileUtils.getFormatSize(data.getSize()));
        // The description is set up in a posted runnable so it runs after layout, when
        // getMeasuredWidth returns the real width. initWidth receives that width before the text
        // is given to the view.
        holder.mBinding.tvDesc.post(new Runnable() {
            @Override
            public void run() {
                holder.mBinding.tvDesc.initWidth(holder.mBinding.tvDesc.getMeasuredWidth());
                holder.mBinding.tvDesc.setOriginalText(CheckUtils.getHtmlSpan(read.getContent()).toString());
                holder.mBinding.tvDesc.setCloseSuffixColor(AppUtils.getColor(R.color.colorFFADDB));
                holder.mBinding.tvDesc.setOpenSuffixColor(AppUtils.getColor(R.color.colorFFADDB));
            }
        });
        HomePostTagAdapter adapter = new HomePostTagAdapter(mContext);
        holder.mBinding.fvTag.setAdapter(adapter);
        adapter.setData(read.getTags());
        // The newest chapter is the last entry in the chapter list. For example, [c1, c2, c3]
        // shows c3, and a null or empty list shows "暂无" ("none yet").
        holder.mBinding.tvNewestChapter.setText(data.getChapters() != null && data.getChapters().size() > 0
                ? data.getChapters().get(data.getChapters().size() - 1) : "暂无");
        holder.mBinding.llChapters.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListener != null) {
                    mOnBookListener.onChapters();
                }
            }
        });
    }

    private void bindBookReply(ViewHolder<ItemBookDetailReplyBinding> holder,
                               int position, List<Object> cache) {
        // The payload is an untyped List that is handed straight to ReplyAdapter.
        List data = (List) mData.get(position).getData();
        ReplyAdapter replyAdapter = new ReplyAdapter(mContext);
        holder.mBinding.rvRecommend.setAdapter(replyAdapter);
        holder.mBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        replyAdapter.setData(data);
        // Like and reply taps inside the nested list go to the same OnReplyListener as the row's
        // own reply button, so both reply entry points call onReply.
        replyAdapter.setOnReplyListener(new ReplyAdapter.OnReplyListener() {
            @Override
            public void onLike() {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onLike();
                }
            }

            @Override
            public void onReply() {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReply();
                }
            }
        });
        holder.mBinding.tvReply.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnReplyListener != null) {
                    mOnReplyListener.onReply();
                }
            }
        });
    }

    /**
     * The statement row has no data to bind. Its layout is shown exactly as inflated.
     */
    private void bindBookStatement(ViewHolder<ItemBookDetailStatementBinding> holder, int position,
                                   List<Object> cache) {

    }

    /**
     * 书详情-Ai智能推荐
     *
     * @param holder
     * @param position
     */
    private void bindBookRecommend(ViewHolder<ItemBookDetailRecommendBinding> holder, int position,
                                   List<Object> cache) {
        List<HomePostDto> data = (List<HomePostDto>) mData.get(position).getData();
        DetailHorizontalBookAdapter adapter = new DetailHorizontalBookAdapter(mContext);
        holder.mBinding.rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Recommendations scroll horizontally, with one divider added once per RecyclerView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mBinding.rvList.setLayoutManager(layoutManager);
        if (holder.mBinding.rvList.getItemDecorationCount() <= 0) {
            ListDividerDecoration dividerDecoration = new ListDividerDecoration(10.0F);
            holder.mBinding.rvList.addItemDecoration(dividerDecoration);
        }
        // At most four recommendations are shown. For example, seven items become subList(0, 4),
        // the first four. A list of four or fewer, or null, is passed as is.
        adapter.setData(data != null && data.size() > 4 ? data.subList(0, 4) : data, true);
        adapter.setOnItemClickListener(new OnItemClickListener<HomePostDto>() {
            @Override
            public void onItemClicked(List<HomePostDto> data, int position) {
                if (mOnAiRecommendListener != null) {
                    mOnAiRecommendListener.onItemClick(data, position);
                }
            }
        });
        holder.mBinding.tvMore.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnAiRecommendListener != null) {
                    mOnAiRecommendListener.onMore();
                }
            }
        });
    }

    /**
     * 作者其他作品
     *
     * @param holder
     * @param position
     */
    private void bindSameAuthorWorksData(ViewHolder<ItemBookDetailSameAuthorWorksBinding> holder,
                                         int position, List<Object> cache) {
        List<HomePostDto> data = (List<HomePostDto>) mData.get(position).getData();
        // With no works, the method returns before any view is set, so the row keeps its inflated
        // or recycled contents.
        if (data == null || data.size() <= 0) return;
        // Only the first work is shown in detail. The heading still counts all of them, for
        // example "作者其他作品(5)" for five works.
        final HomePostDto post = data.get(0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(post.getSubject()).append("　 新人 ");
        builder.setSpan(new RoundBackgroundColorSpan(AppUtils.getColor(R.color.colorPrimary),
                AppUtils.getColor(R.color.colorWhite)), builder.length() - 4, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mBinding.tvSize.setText(FileUtils.getFormatSize(post.getAttachsize()));
        // The size view is hidden when the raw attach size is empty. Otherwise it shows the
        // formatted value.
        holder.mBinding.tvSize.setVisibility(TextUtils.isEmpty(post.getAttachsize()) ? View.GONE : View.VISIBLE);
        holder.mBinding.tvTitle.setText("作者其他作品(" + data.size() + ")");
        holder.mBinding.tvBookName.setText(CheckUtils.getHtmlSpan(getBookName(post)));
        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(post.getContents()));
        holder.mBinding.tvAuthor.setText(post.getAuthor());
        holder.mBinding.tvBookClassify.setText(post.getType_name());
        ImageLoader.loadPicture(mContext, post.getAttachurl(), holder.mBinding.ivBookCover);
        // Tapping the featured work passes that first post. The "more" button leaves choosing the
        // full list to the listener.
        holder.mBinding.clBigPost.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSameAuthorBookListener != null) {
                    mOnSameAuthorBookListener.onBook(post);
                }
            }
        });
        holder.mBinding.tvMore.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSameAuthorBookListener != null) {
                    mOnSameAuthorBookListener.onMore();
                }
            }
        });
    }

    /**
     * Prefers the subject from the analysed data and falls back to the post's own subject when
     * that data is missing.
     */
    private String getBookName(HomePostDto post) {
        if (post.getAnalyse() == null) {
            return post.getSubject();
        }
        return post.getAnalyse().getSubject();
    }

    /**
     * 同分类作品
     *
     * @param holder
     * @param position
     */
    private void bindSameClassifyWorksData(ViewHolder<ItemBookDetailSameClassifyWorksBinding> holder,
                                           int position, List<Object> cache) {
        // The payload is a List of RankDto given unchanged to the horizontal adapter. A null or
        // empty list is not checked here.
        List<RankDto> data = (List<RankDto>) mData.get(position).getData();
        HomeHorizontalBookAdapter adapter = new HomeHorizontalBookAdapter(mContext);
        holder.mBinding.rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mBinding.rvList.setLayoutManager(layoutManager);
        if (holder.mBinding.rvList.getItemDecorationCount() <= 0) {
            ListDividerDecoration dividerDecoration = new ListDividerDecoration(10.0F);
            holder.mBinding.rvList.addItemDecoration(dividerDecoration);
        }
        adapter.setData(data, true);
        adapter.setOnItemClickListener(new OnItemClickListener<RankDto>() {
            @Override
            public void onItemClicked(List<RankDto> data, int position) {
                if (mOnSameClassifyBookListener != null) {
                    mOnSameClassifyBookListener.onItemClick(data, position);
                }
            }
        });
        // The change button only notifies the listener. New data reaches this row only through the
        // adapter's data list and a rebind.
        holder.mBinding.tvChange.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSameClassifyBookListener != null) {
                    mOnSameClassifyBookListener.onChange();
                }
            }
        });
    }

    public OnAiRecommendListener getOnAiRecommendListener() {
        return mOnAiRecommendListener;
    }

    public void setOnAiRecommendListener(OnAiRecommendListener onAiRecommendListener) {
        mOnAiRecommendListener = onAiRecommendListener;
    }

    public OnPostRecommendListener getOnPostRecommendListener() {
        return mOnPostRecommendListener;
    }

    public void setOnPostRecommendListener(OnPostRecommendListener onPostRecommendListener) {
        mOnPostRecommendListener = onPostRecommendListener;
    }

    public OnMoreListener getOnMoreListener() {
        return mOnMoreListener;
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        mOnMoreListener = onMoreListener;
    }

    public OnReplyListener getOnReplyListener() {
        return mOnReplyListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        mOnReplyListener = onReplyListener;
    }

    public OnPostListener getOnPostListener() {
        return mOnPostListener;
    }

    public void setOnPostListener(OnPostListener onPostListener) {
        mOnPostListener = onPostListener;
    }

    public OnBookListener getOnBookListener() {
        return mOnBookListener;
    }

    public void setOnBookListener(OnBookListener onBookListener) {
        mOnBookListener = onBookListener;
    }

    /**
     * This pair reads and writes mOnCommendListener, which fires when the book-review count is
     * tapped in the book content row.
     */
    public OnBookReviewListener getOnBookReviewListener() {
        return mOnCommendListener;
    }

    public void setOnBookReviewListener(OnBookReviewListener onCommendListener) {
        mOnCommendListener = onCommendListener;
    }

    public OnSameAuthorBookListener getOnSameAuthorBookListener() {
        return mOnSameAuthorBookListener;
    }

    public void setOnSameAuthorBookListener(OnSameAuthorBookListener onSameAuthorBookListener) {
        mOnSameAuthorBookListener = onSameAuthorBookListener;
    }

    public OnSameClassifyBookListener getOnSameClassifyBookListener() {
        return mOnSameClassifyBookListener;
    }

    public void setOnSameClassifyBookListener(OnSameClassifyBookListener onSameClassifyBookListener) {
        mOnSameClassifyBookListener = onSameClassifyBookListener;
    }

    /**
     * Fired by the whole-text tap in the post "more" row.
     */
    public static interface OnMoreListener {
        void onMore();
    }

    /**
     * Both methods are forwarded from the nested reply list. onReply also fires from the book
     * reply row's own button.
     */
    public static interface OnReplyListener {
        void onLike();

        void onReply();
    }

    /**
     * Only stores the page info. The pager row's hint changes on its next bind.
     */
    public void setPage(PageDto page) {
        mPage = page;
    }

    public static interface OnPostRecommendListener {
        void onItemClicked(List<BookPostDto> data, int position);
    }

    /**
     * Callbacks from the post content row: section, avatar and like taps, plus the three
     * attachment actions from the nested BookAdapter.
     */
    public static interface OnPostListener {
        void onSection(SectionDto.ForumdbBean forumInfo);

        void onAvatar();

        void onDownload(PostDetailDto.DownattachBean bean);

        void onOnlineRead(PostDetailDto.DownattachBean bean);

        void onAddBookcase(PostDetailDto.DownattachBean bean);

        void onLike();
    }

    /**
     * Fired when the chapter area of the book content row is tapped.
     */
    public static interface OnBookListener {
        void onChapters();
    }

    public static interface OnBookReviewListener {
        void onBookReview();
    }

    /**
     * onItemClick gets the capped list of at most four items that the nested adapter shows, not
     * the full payload.
     */
    public static interface OnAiRecommendListener {
        void onMore();

        void onItemClick(List<HomePostDto> data, int position);
    }

    /**
     * onBook receives only the first work, which is the one displayed.
     */
    public static interface OnSameAuthorBookListener {
        void onMore();

        void onBook(HomePostDto post);
    }

    public static interface OnSameClassifyBookListener {
        void onChange();

        void onItemClick(List<RankDto> data, int position);
    }

    public void setReplyIndex(int index) {
        mReplyIndex = index;
    }

    /**
     * Removing an item shifts later rows left, so i is stepped back to check the same index again.
     * For example, types [content, reply, reply, more] lose index 1, become [content, reply,
     * more], and index 1 is checked again and removed too. Each removal is notified on its own so
     * RecyclerView can animate it.
     */
    public void clearReply() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == TYPE_POST_REPLY) {
                mData.remove(i);
                notifyItemRemoved(i);
                i--;
            }
        }
    }
}
