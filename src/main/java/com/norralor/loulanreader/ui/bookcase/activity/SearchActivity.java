/*
 * Entry search screen: it loads hot keywords and the stored search history through
 * SearchPresenter, and the callbacks at the end fill the two grids and show or hide their
 * sections. A keyword can come from the text field, a history item or a hot item, and it then goes
 * one of two ways. In normal mode it opens SearchResultActivity. In select mode, set only by
 * startForResult, it opens SelectBookListActivity for a result with the books handed in, and an OK
 * result from there goes straight back to this screen's caller. Both lists are requested again
 * each time the screen resumes.
 */
package com.norralor.loulanreader.ui.bookcase.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivitySearchBinding;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.HotKeywordDto;
import com.norralor.loulanreader.mvp.contract.common.SearchContract;
import com.norralor.loulanreader.mvp.presetner.common.SearchPresenter;
import com.norralor.loulanreader.ui.bookcase.adapter.SearchHistoryAdapter;
import com.norralor.loulanreader.ui.bookcase.adapter.SearchHotAdapter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<ActivitySearchBinding> implements SearchContract.SearchView {

    /**
     * Boolean extra that switches on select mode; start never sets it, so init reads the default
     * false.
     */
    private static final String EXTRA_IS_SELECT = "EXTRA_IS_SELECT";
    /**
     * Request code for SelectBookListActivity; onActivityResult forwards only results that carry
     * this code.
     */
    private static final int REQUEST_CODE_ADD_BOOK_LIST = 1;

    private SearchHotAdapter mHotAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    private SearchPresenter mSearchPresenter;
    /**
     * True only when launched through startForResult; every keyword handler checks it to pick the
     * target screen.
     */
    private boolean mSelect;
    /**
     * Books passed in under the "data" key and handed on to SelectBookListActivity as they are;
     * null when launched through start.
     */
    private ArrayList<BookListBookDto> mBooks;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the list under "data", the same key init reads back, and marks select mode so a chosen
     * keyword leads to SelectBookListActivity instead of a plain result screen.
     */
    public static void startForResult(Activity activity, ArrayList<BookListBookDto> books, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", books);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_IS_SELECT, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected Class<ActivitySearchBinding> getBindingClass() {
        return ActivitySearchBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBack;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSelect = getIntent().getBooleanExtra(EXTRA_IS_SELECT, false);
        mBooks = getIntent().getParcelableArrayListExtra("data");
    }

    /**
     * Creates both adapters; initListener registers click listeners on them, so it relies on this
     * having run first or those calls hit a null adapter.
     */
    @Override
    protected void initView() {
        super.initView();
        // 设置热搜列表
        mHotAdapter = new SearchHotAdapter(mContext);
        mBinding.rvHotSearch.setAdapter(mHotAdapter);
        mBinding.rvHotSearch.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 设置搜索历史列表
        mHistoryAdapter = new SearchHistoryAdapter(mContext);
        mBinding.rvSearchHistory.setAdapter(mHistoryAdapter);
        mBinding.rvSearchHistory.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        // 搜索
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Same flow as the keyboard search action and the item clicks below: reject an
                // empty keyword, then branch on mSelect.
                String keyword = mBinding.etSearch.getText().toString();
                if (CheckUtils.checkEmpty(keyword)){
                    showError("请输入内容");
                    return;
                }
                if (mSelect) {
                    SelectBookListActivity.startForResult(mActivity, keyword, mBooks, REQUEST_CODE_ADD_BOOK_LIST);
                } else {
                    SearchResultActivity.start(mContext , keyword);
                }
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the IME search key is handled; returning false for other actions or for an
                // empty keyword leaves the event unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = mBinding.etSearch.getText().toString();
                    if (CheckUtils.checkEmpty(keyword)){
                        showError("请输入内容");
                        return false;
                    }
                    if (mSelect) {
                        SelectBookListActivity.startForResult(mActivity, keyword, mBooks, REQUEST_CODE_ADD_BOOK_LIST);
                    } else {
                        SearchResultActivity.start(mContext, keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        // 清除搜索记录
        mBinding.ivClearHistory.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Only asks the presenter; the list is reloaded in clearHistorySuccess, and a
                // failure shows the presenter's message.
                mSearchPresenter.clearHistory();
            }
        });
        // 搜索历史项点击
        mHistoryAdapter.setOnItemClickListener(new OnItemClickListener<SearchHistoryEntity>() {
            @Override
            public void onItemClicked(List<SearchHistoryEntity> list, int position) {
                if (mSelect) {
                    // The keyword comes from the tapped SearchHistoryEntity, not from the text
                    // field, which keeps its text.
                    SelectBookListActivity.startForResult(mActivity, list.get(position).getKeyword(), mBooks, REQUEST_CODE_ADD_BOOK_LIST);
                } else {
                    SearchResultActivity.start(mContext, list.get(position).getKeyword());
                }
            }
        });
        // 热搜项点击
        mHotAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClicked(List<String> list, int position) {
                if (mSelect) {
                    SelectBookListActivity.startForResult(mActivity, list.get(position), mBooks, REQUEST_CODE_ADD_BOOK_LIST);
                } else {
                    SearchResultActivity.start(mContext, list.get(position));
                }
            }
        });

    }

    /**
     * Passes SelectBookListActivity's data Intent to this screen's caller with RESULT_OK and
     * closes, so the caller gets the selection directly; a cancelled result leaves this screen
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_BOOK_LIST && resultCode == RESULT_OK){
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Reloads hot keywords and history every time the screen comes to the foreground, including on
     * return from the result or selection screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mSearchPresenter.hotKey();
        mSearchPresenter.searchHistory();
    }

    /**
     * The presenter is stored while being registered; initData and the listeners reach it through
     * mSearchPresenter, so they depend on this having run.
     */
    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        mPresenters.add(mSearchPresenter = new SearchPresenter(this));
    }

    /**
     * Both hot sections are shown even when data is null, and then the adapter keeps whatever
     * items it had.
     */
    @Override
    public void hotKeySuccess(HotKeywordDto data) {
        if (data != null){
            mHotAdapter.setData(data.getHotkey(), true);
        }
        mBinding.rvHotSearch.setVisibility(View.VISIBLE);
        mBinding.tvHotSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hotKeyError(String message) {
        mBinding.rvHotSearch.setVisibility(View.GONE);
        mBinding.tvHotSearch.setVisibility(View.GONE);
    }

    /**
     * A null list returns early and leaves visibility as it was; an empty list is still shown with
     * its header and clear button.
     */
    @Override
    public void searchHistorySuccess(List<SearchHistoryEntity> data) {
        if (data == null) {
            return;
        }
        mHistoryAdapter.setData(data, true);
        mBinding.rvSearchHistory.setVisibility(View.VISIBLE);
        mBinding.tvSearchHistory.setVisibility(View.VISIBLE);
        mBinding.ivClearHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the header, the list and the clear button together.
     */
    @Override
    public void searchHistoryError(String message) {
        mBinding.rvSearchHistory.setVisibility(View.GONE);
        mBinding.tvSearchHistory.setVisibility(View.GONE);
        mBinding.ivClearHistory.setVisibility(View.GONE);
    }

    /**
     * Requests history again so the emptied list arrives through searchHistorySuccess or
     * searchHistoryError.
     */
    @Override
    public void clearHistorySuccess() {
        mSearchPresenter.searchHistory();
    }

    @Override
    public void clearHistoryError(String message) {
        showError(message);
    }
}
