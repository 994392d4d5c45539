/*
 * Shows the post browsing history as a list and lets the user delete one entry, clear them all, or
 * open a post. The presenter drives every load and change: initData asks it for the history, and
 * its callbacks either fill the adapter or show an error. Delete and clear both wait for a confirm
 * dialog. On success they show the message and fetch the history again, so the list matches what
 * remains.
 */
package com.norralor.loulanreader.ui.bookstore.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.dialog.ConfirmDialog;
import com.common.listener.OnItemClickListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityHistoryBinding;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;
import com.norralor.loulanreader.mvp.contract.mine.HistoryContract;
import com.norralor.loulanreader.mvp.presetner.mine.HistoryPresenter;
import com.norralor.loulanreader.ui.bookstore.adapter.HistoryAdapter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.List;

public class HistoryActivity extends BaseMvpActivity<ActivityHistoryBinding> implements HistoryContract.HistoryView {

    private HistoryAdapter mAdapter;
    private HistoryPresenter mHistoryPresenter;

    /**
     * Starts the screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected Class<ActivityHistoryBinding> getBindingClass() {
        return ActivityHistoryBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the title and the right-side action text whose tap onRightTextClicked handles.
        setTitleText("浏览记录");
        setRightText("清空");
        mAdapter = new HistoryAdapter(mContext);
        mBinding.rvHistory.setAdapter(mAdapter);
        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvHistory.addItemDecoration(new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorE7E7E7)));
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // The clear runs from the dialog's negative-button callback, not on the tap itself.
        DialogManager.showConfirmClearHistoryDialog(getSupportFragmentManager(), new ConfirmDialog.OnNegativeClickListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog, View view) {
                mHistoryPresenter.clear();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter's per-entry callback asks for confirmation before the presenter deletes that
        // one entry.
        mAdapter.setOnHistoryListener(new HistoryAdapter.OnHistoryListener() {
            @Override
            public void onHistory(PostHistoryEntity entity) {
                DialogManager.showConfirmDeleteHistoryDialog(getSupportFragmentManager(), new ConfirmDialog.OnNegativeClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        mHistoryPresenter.delete(entity);
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<PostHistoryEntity>() {
            @Override
            public void onItemClicked(List<PostHistoryEntity> dataList, int position) {
                // Opens the post detail screen using the tapped entry's tid.
                PostDetailActivity.start(mContext, dataList.get(position).getTid());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mHistoryPresenter.getHistory();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // mHistoryPresenter is assigned only here, so initData, the listeners and the dialog
        // callbacks rely on createPresenter having run first.
        mHistoryPresenter = new HistoryPresenter(this);
        presenterList.add(mHistoryPresenter);
    }

    @Override
    public void getHistorySuccess(List<PostHistoryEntity> posts) {
        // Passes true on every load, since this screen fetches the history without paging.
        mAdapter.setData(posts, true);
    }

    @Override
    public void getHistoryError(String error) {
        showError(error);
    }

    @Override
    public void deleteSuccess(String message) {
        showSuccess(message);
        // Reloads the whole history so the deleted entry drops out of the list.
        mHistoryPresenter.getHistory();
    }

    @Override
    public void deleteError(String error) {
        showError(error);

    }

    @Override
    public void clearSuccess(String message) {
        showSuccess(message);
        // Reloads the history after the clear so the list shows what remains.
        mHistoryPresenter.getHistory();
    }

    @Override
    public void clearError(String error) {
        showError(error);
    }
}
