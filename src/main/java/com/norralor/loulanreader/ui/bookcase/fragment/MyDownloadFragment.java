/*
 * Lists downloaded books in a paged, pull-to-refresh list and lets the user open, multi-select and
 * delete them. Loads go through the presenter, which answers through getDownloadListSuccess or
 * getDownloadListError. mPage holds the last page returned, and getPage derives the next request
 * from it, so setting mPage to null before a load restarts at page 1. Bookcase events switch the
 * stored show type or toggle a selection mode. That mode's state lives in mSelect, mSelectAll and
 * each book's own select flag. Tapping a book opens a reader, a book list or an unzip dialog,
 * depending on which of its files still exist on disk.
 */
package com.norralor.loulanreader.ui.bookcase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpFragment;
import com.common.dialog.ConfirmDialog;
import com.common.event.Event;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.databinding.FragmentMyDownloadBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.common.MyDownloadContract;
import com.norralor.loulanreader.mvp.presetner.mine.MyDownloadPresenter;
import com.norralor.loulanreader.ui.bookcase.adapter.MyDownloadAdapter;
import com.norralor.loulanreader.ui.common.activity.BooksActivity;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.UpZipDialog;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDownloadFragment extends BaseMvpFragment<FragmentMyDownloadBinding> implements MyDownloadContract.DownloadView {

    private LinearLayoutManager mGridLayoutManager;
    private MyDownloadAdapter mAdapter;
    /**
     * Last page descriptor returned by the presenter; null means nothing counts as loaded, so the
     * next request is page 1.
     */
    private PageDto mPage;
    private MyDownloadPresenter mPresenter;

    /**
     * Select-all state; selectAllBook flips it before applying it, so after each call it equals
     * the flag just written to every book.
     */
    private boolean mSelectAll = false;
    /**
     * True while multi-select mode is on; item clicks then toggle a book's selection instead of
     * opening it.
     */
    private boolean mSelect = false;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static BaseFragment getInstance() {
        MyDownloadFragment fragment = new MyDownloadFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_download;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected Class<FragmentMyDownloadBinding> getBindingClass() {
        return FragmentMyDownloadBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        mPresenter = new MyDownloadPresenter(this);
        presenterList.add(mPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(2);
        mAdapter = new MyDownloadAdapter(mContext);
        mBinding.rvList.setAdapter(mAdapter);
        mGridLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvList.setLayoutManager(mGridLayoutManager);
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorCCCCCC)));
    }

    /**
     * Saves the show type under a shared cache key and redraws every row; this class only writes
     * the value and never reads it.
     */
    private void switchOrientation(int type) {
        CacheManager.putInteger("BOOKCASE_SHOW_TYPE", type);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the page after mPage; the not-logged-in banner is shown only when checkLogin
        // returns false.
        mPresenter.getDownloadList(getPage());
        if (AccountManager.getInstance().checkLogin()) {
            mBinding.llNotLogin.setVisibility(View.GONE);
        } else {
            mBinding.llNotLogin.setVisibility(View.VISIBLE);
        }
    }

    private int getPage() {
        // Example: with no page loaded the result is 1; after page 2 has arrived it is 3.
        return mPage == null ? 1 : mPage.getPage() + 1;
    }

    @Override
    public void getDownloadListSuccess(List<CacheBookEntity> books, PageDto page) {
        // Stops both the refresh and the load-more indicators, whichever gesture started this
        // load.
        finishRefreshLoad();
        this.mPage = page;
        // A missing page or book list keeps the current rows and only redraws them.
        if (mPage == null || books == null) {
            mAdapter.notifyDataSetChanged();
        } else {
            List<MultiTypeDto> multiTypeDtoList = new ArrayList<>();
            for (CacheBookEntity book : books) {
                multiTypeDtoList.add(new MultiTypeDto(MyDownloadAdapter.TYPE_DATA, book));
            }
            // An empty first page empties the list. Otherwise the rows go to the adapter with a
            // flag that is true only for page 1, so an empty later page passes an empty list with
            // false.
            if (mPage.getPage() == 1 && multiTypeDtoList.size() <= 0) {
                mAdapter.clear();
            } else {
                mAdapter.setData(multiTypeDtoList, mPage.getPage() == 1);
            }
        }
    }

    @Override
    public void getDownloadListError(String error) {
        finishRefreshLoad();
        showError(error);
    }

    @Override
    public void deleteDownloadBookSuccess() {
        // Reloads from page 1 so the deleted books drop out of the list.
        mPage = null;
        initData();
    }

    @Override
    public void deleteDownloadBookError(String error) {
        showError(error);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        //只有当前可见的页面处理书架事件
        if (isVisible() && isResumed()) {
            // The grid event stores 3 and the list event stores 2 as the show type.
            if (CheckUtils.checkEqual(event.getKey(), "BOOKCASE_GRID")) {
                switchOrientation(3);
            } else if (CheckUtils.checkEqual(event.getKey(), "BOOKCASE_LIST")) {
                switchOrientation(2);
            } else if (CheckUtils.checkEqual(event.getKey(), "BOOKCASE_DELETE")) {
                // Toggles selection mode. When leaving it, mSelectAll is forced to true so that
                // selectAllBook flips it to false and calls setSelect(false) on every book,
                // clearing any leftover selection.
                mSelect = !mSelect;
                if (!mSelect) {
                    mSelectAll = true;
                    selectAllBook();
                }
                // The select bar is visible only while selection mode is on.
                mAdapter.setSelect(mSelect);
                mBinding.rlSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1, dropping any later pages loaded before.
        mPage = null;
        mPresenter.getDownloadList(getPage());
        if (AccountManager.getInstance().checkLogin()) {
            mBinding.llNotLogin.setVisibility(View.GONE);
        } else {
            mBinding.llNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                LoginActivity.start(mContext);
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When CheckUtils reports the last page, the load-more footer is closed as
                // finished with no more data. Otherwise initData fetches the page after mPage.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.refreshLayout.finishLoadMore(1, true, true);
                } else {
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing mPage makes initData ask for page 1.
                mPage = null;
                initData();
            }
        });

        mBinding.tvSelectAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                selectAllBook();
            }
        });

        mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The selection is captured when delete is tapped, before the dialog opens. The
                // presenter deletes these books only from the dialog's negative-button callback.
                List<CacheBookEntity> books = getSelectBook();
                DialogManager.showConfirmDeleteDownloadDialog(getChildFragmentManager(), new ConfirmDialog.OnNegativeClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        mPresenter.deleteDownloadFile(books);
                    }
                });
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<MultiTypeDto>() {
            @Override
            public void onItemClicked(List<MultiTypeDto> dataList, int position) {
                // Rows of type 1 do nothing when clicked.
                if (dataList.get(position).getType() == 1) {
                    return;
                }
                if (mSelect) {
                    selectBook(dataList, position);
                } else {
                    CacheBookEntity book = (CacheBookEntity) (dataList.get(position).getData());
                    // The text file wins when its path is set and the file exists. The reader then
                    // opens at the saved chapter position, or at 1 when none is stored.
                    if (!CheckUtils.checkEmpty(book.getTxtPath()) && (new File(book.getTxtPath())).exists()) {
                        OfflineReadActivity.start(
                                mContext, book, book.getLastChapterPosition() != null ? book.getLastChapterPosition() : 1);
                    } else if (!CheckUtils.checkEmpty(book.getZipPath())) {
                        // With only a zip path, an existing archive opens as a book list when its
                        // sub-file count is above 0, and goes through the unzip dialog when the
                        // count is 0 or less. A missing archive or an empty zip path shows a
                        // file-deleted error.
                        if ((new File(book.getZipPath())).exists()) {
                            if (book.getSubFiles() > 0) {
                                BooksActivity.start(mContext, book.getBookName(), book);
                            } else {
                                showUpZipDialog(book);
                            }
                        } else {
                            showError("该文件已被删除，无法阅读");
                        }
                    } else {
                        showError("该文件已被删除，无法阅读");
                    }
                }
            }
        });

        mAdapter.setOnDownloadItemListener(new MyDownloadAdapter.OnDownloadItemListener() {
            @Override
            public void onShare(CacheBookEntity book) {
            }
        });
    }

    /**
     * Unzips the book's archive into the app's unzip directory. On success, more than one
     * resulting book opens the book list; one or none opens the offline reader at position 1.
     */
    private void showUpZipDialog(CacheBookEntity book) {
        DialogManager.showUpZipDialog(getChildFragmentManager(), book, AppFileConfig.getUpZipDir(), new UpZipDialog.OnUpZipListener() {
            @Override
            public void onSuccess(CacheBookEntity book, List<CacheBookEntity> books) {
                //如果有子目录
                if (books.size() > 1) {
                    BooksActivity.start(mContext, book.getBookName(), book);
                } else {
                    OfflineReadActivity.start(mContext, book, 1);
                }
            }
        });
    }

    private void finishRefreshLoad() {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * Collects the books whose select flag is set, in list order. Every row's data is cast to
     * CacheBookEntity, so every row must hold one.
     */
    private List<CacheBookEntity> getSelectBook() {
        List<CacheBookEntity> rs = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CacheBookEntity book = (CacheBookEntity) mAdapter.getData().get(i).getData();
            if (book.isSelect()) {
                rs.add(book);
            }
        }
        return rs;
    }

    private void selectAllBook() {
        // Flips first, then applies the new value to every book and to the select-all button's
        // selected state, and redraws the whole list.
        mSelectAll = !mSelectAll;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CacheBookEntity book = (CacheBookEntity) mAdapter.getData().get(i).getData();
            book.setSelect(mSelectAll);
        }
        mBinding.tvSelectAll.setSelected(mSelectAll);
        mAdapter.notifyDataSetChanged();
    }

    private void selectBook(List<MultiTypeDto> dataList, int position) {
        CacheBookEntity book = (CacheBookEntity) dataList.get(position).getData();
        // Toggles a single book and redraws only that row.
        book.setSelect(!book.isSelect());
        mAdapter.notifyItemChanged(position);
    }
}
