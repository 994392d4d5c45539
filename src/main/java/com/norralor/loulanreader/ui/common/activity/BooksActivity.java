/*
 * Shows a list of cached books. The screen starts either with a ready list of books or with one
 * parent book, whose unpacked child books are fetched through BooksPresenter. init copies the
 * intent extras into fields, and initView builds the RecyclerView and gives the adapter the passed
 * list. When a parent book is present, initData and onResume both ask the presenter for its
 * unpacked files, and the success callback hands that result to the adapter. Tapping a row opens
 * the offline reader when the entry has no path id, and the online reader otherwise.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityBooksBinding;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.mvp.contract.common.BooksContract;
import com.norralor.loulanreader.mvp.presetner.common.BooksPresenter;
import com.norralor.loulanreader.ui.common.adapter.BooksAdapter;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 书籍列表页
 */
public class BooksActivity extends BaseMvpActivity<ActivityBooksBinding> implements BooksContract.BooksView {
    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_TITLE = "title";

    /**
     * Key for the parent book set by the second start overload; when it is present, the rows come
     * from the presenter instead of from EXTRA_DATA.
     */
    private static final String EXTRA_PARENT_BOOK = "EXTRA_PARENT_BOOK";

    /**
     * Books passed by the first start overload; null after a parent-book launch, so initView then
     * passes null to the adapter.
     */
    private List<CacheBookEntity> mBooks;

    /**
     * Parent book; whether it is null decides if initData and onResume query the presenter.
     */
    private CacheBookEntity mBook;

    private String mTitle;

    private BooksAdapter mAdapter;

    private BooksPresenter mBooksPresenter;

    /**
     * Launches with a ready list stored under EXTRA_DATA plus the title; no parent book is set, so
     * no presenter request follows.
     */
    public static void start(Context context, String title, List<CacheBookEntity> data) {
        Intent intent = new Intent(context, BooksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, (ArrayList<? extends Parcelable>) data);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Launches for a parent book only; EXTRA_DATA is left unset and the rows arrive later through
     * getUpZipFilesSuccess.
     */
    public static void start(Context context, String title, CacheBookEntity data) {
        Intent intent = new Intent(context, BooksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PARENT_BOOK, data);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Keeps a typed reference besides registering it in the base list, because initData and
        // onResume call getUpZipFiles on it directly.
        mPresenters.add(mBooksPresenter = new BooksPresenter(this));
    }

    @Override
    protected Class<ActivityBooksBinding> getBindingClass() {
        return ActivityBooksBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // All three extras are read whichever overload was used; the ones not supplied come back
        // null.
        mBooks = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mBook = getIntent().getParcelableExtra(EXTRA_PARENT_BOOK);
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to a default "book list" title when the caller passed a null or empty title.
        setTitleText(TextUtils.isEmpty(mTitle) ? "书籍列表" : mTitle);
        mAdapter = new BooksAdapter(mContext);
        mBinding.rvBooks.setAdapter(mAdapter);
        mBinding.rvBooks.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvBooks.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorF5F5F5)));
        // Shows the passed list at once; after a parent-book launch this is null and the rows are
        // filled later by the presenter callback.
        mAdapter.setData(mBooks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks again each time the screen returns to the foreground, so the list reflects unpacked
        // files that changed while another screen was shown.
        if (mBook != null) {
            mBooksPresenter.getUpZipFiles(mBook);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // 设定了父书的情况下：获取其解压出的书籍
        if (mBook != null) {
            mBooksPresenter.getUpZipFiles(mBook);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<CacheBookEntity>() {
            // An empty or null path id marks a locally stored book, which opens in the offline
            // reader with the whole entity; otherwise the online reader gets the aid, path id and
            // book name.
            @Override
            public void onItemClicked(List<CacheBookEntity> data, int position) {
                // 设定阅读页面
                if (TextUtils.isEmpty(data.get(position).getPathId())) {
                    // 本地阅读
                    OfflineReadActivity.start(mContext, data.get(position));
                } else {
                    // 网络阅读
                    OnlineReadActivity.start(mContext, data.get(position).getAid(),
                            data.get(position).getPathId(),
                            data.get(position).getBookName());
                }
            }
        });
    }

    /**
     * Only the unpacked list is used; the parent book argument is not read here.
     */
    @Override
    public void getUpZipFilesSuccess(CacheBookEntity book, List<CacheBookEntity> upZipFiles) {
        // 更新子目录更新
        mAdapter.setData(upZipFiles, true);
    }

    @Override
    public void getUpZipFilesError(CacheBookEntity book) {
        // Every failure shows the same generic "failed to get books" message, with no detail from
        // the presenter.
        showError("获取书籍失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_books;
    }
}
