/*
 * Lists the online chapters of one book, identified by the aid passed at launch, and lets the user
 * reverse their order or open a chapter in the online reader. initData asks OnlineChapterPresenter
 * for the chapter list and finishes the screen if no aid was given. Pull-to-refresh calls initData
 * again, and both presenter callbacks stop the refresh indicator. mAsc tracks the current order
 * and is toggled together with the right-hand text. Opening a chapter requires a login; without
 * one, the login screen is started.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.breader.bean.Chapter;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityChaptersBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.mvp.contract.reader.OnlineChapterContract;
import com.norralor.loulanreader.mvp.presetner.reader.OnlineChapterPresenter;
import com.norralor.loulanreader.ui.reader.adapter.OnlineChapterAdapter;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

/**
 * 章节在线查看页
 */
public class ChaptersActivity extends BaseMvpActivity<ActivityChaptersBinding> implements OnlineChapterContract.OnlineChapterView {

    private static final String EXTRA_AID = "aid";
    private static final String EXTRA_BOOK_NAME = "EXTRA_BOOK_NAME";

    private OnlineChapterAdapter mAdapter;

    private OnlineChapterPresenter mOnlineChapterPresenter;

    // 要查询的aid
    private String mAid;

    private String mBookName;

    // 正序还是倒叙
    private boolean mAsc = true;

    /**
     * Takes the name first and the aid second; the name becomes the title, and an empty aid makes
     * initData close the screen.
     */
    public static void start(Context context, String name, String aid) {
        Intent intent = new Intent(context, ChaptersActivity.class);
        intent.putExtra(EXTRA_AID, aid);
        intent.putExtra(EXTRA_BOOK_NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mOnlineChapterPresenter = new OnlineChapterPresenter(this));
    }

    @Override
    protected Class<ActivityChaptersBinding> getBindingClass() {
        return ActivityChaptersBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mAid = getIntent().getStringExtra(EXTRA_AID);
        mBookName = getIntent().getStringExtra(EXTRA_BOOK_NAME);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(mBookName);
        // Starts with the label that switches to descending order, matching mAsc being true at
        // first.
        setRightText("倒序");
        mAdapter = new OnlineChapterAdapter(mContext, false);
        mBinding.rvChapter.setAdapter(mAdapter);
        mBinding.rvChapter.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvChapter.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorE7E7E7)));
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        // Each press reverses the rows the adapter already holds and flips mAsc, so the order
        // toggles without a new request.
        if (mAsc) {
            onDesc();
        } else {
            onAsc();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the whole request through initData, including the empty-aid
                // check.
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<OnlineChapter>() {
            @Override
            public void onItemClicked(List<OnlineChapter> data, int position) {
                // Only a logged-in user can open a chapter; otherwise an error is shown and the
                // login screen is started, while this screen stays open.
                if (AccountManager.getInstance().checkLogin()) {
                    OnlineChapter onlineChapter = data.get(position);
                    Chapter chapter = onlineChapter.getChapter();
                    // Passes the tapped chapter's number along with the aid, the path id and the
                    // book name stored on the chapter.
                    OnlineReadActivity.start(mContext, onlineChapter.getAid(),
                            onlineChapter.getPathId(), chapter.getBookName(), onlineChapter.getChapter().getChapterNo());
                } else {
                    showError("您还未登录，请登录后进行操作");
                    LoginActivity.start(mContext);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without an aid there is nothing to query, so the screen closes at once and no request is
        // sent.
        if (CheckUtils.checkEmpty(mAid)) {
            finish();
            return;
        }
        mOnlineChapterPresenter.getChapterList(mAid);
    }

    @Override
    public void getChapterListSuccess(List<OnlineChapter> data) {
        finishRefresh();
        // A null or empty result keeps the current rows; the refresh indicator has already been
        // stopped above.
        if (data == null || data.size() <= 0) return;
        mAdapter.setData(data, true);
    }

    /**
     * Stops both the refresh and the load-more indicator, so neither keeps spinning whichever one
     * started the request.
     */
    private void finishRefresh() {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getChapterListError(String msg) {
        finishRefresh();
        showError(msg);
    }

    protected void onDesc() {
        // Reverses the adapter's list in place, which changes the display only because getData
        // returns the list the adapter draws from; notifyDataSetChanged then redraws every row.
        Collections.reverse(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
        setRightText("正序");
        mAsc = false;
    }

    protected void onAsc() {
        Collections.reverse(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
        setRightText("倒序");
        mAsc = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapters;
    }
}
