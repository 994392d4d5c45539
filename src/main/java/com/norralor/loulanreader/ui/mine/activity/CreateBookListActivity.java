/*
 * Creates a new book list, or edits an existing one when started with an id, from a name, a
 * description, a public or private choice and a set of books with one marked as cover. In edit
 * mode initData loads page 1 through BookListDetailPresenter and getBookListDetailSuccess fills
 * the form and adapter. Books come back from SelectBookListActivity or SearchActivity via
 * onActivityResult, and compareData merges them into the adapter while skipping matching aids. The
 * publish button checks the texts and calls create or edit on CreateBookListPresenter depending on
 * whether mId is set.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityCreateBookListBinding;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.mvp.contract.mine.BookListDetailContract;
import com.norralor.loulanreader.mvp.contract.mine.CreateBookListContract;
import com.norralor.loulanreader.mvp.presetner.mine.BookListDetailPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.CreateBookListPresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.bookcase.activity.SelectBookListActivity;
import com.norralor.loulanreader.ui.mine.adapter.CreateBookListAdapter;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateBookListActivity extends BaseMvpActivity<ActivityCreateBookListBinding> implements CreateBookListContract.CreateBookListView, BookListDetailContract.BookListDetailView {

    /**
     * Written by start(Context, String) and read in init; when it is absent mId stays null and the
     * screen works in create mode.
     */
    private static final String EXTRA_ID = "id";

    /**
     * Both add-book screens use this one request code, so onActivityResult handles their results
     * the same way.
     */
    private static final int REQUEST_CODE_ADD_BOOK_LIST = 1;

    private CreateBookListPresenter mCreateBookListPresenter;
    private BookListDetailPresenter mBookListDetailPresenter;

    private CreateBookListAdapter mAdapter;

    /**
     * Id of the list being edited; null or empty selects create mode in initData and in the
     * publish handler.
     */
    private String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CreateBookListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateBookListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_book_list;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected Class<ActivityCreateBookListBinding> getBindingClass() {
        return ActivityCreateBookListBinding.class;
    }

    @Override
    protected void init(Bundle intent) {
        super.init(intent);
        mId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mCreateBookListPresenter = new CreateBookListPresenter(this));
        list.add(mBookListDetailPresenter = new BookListDetailPresenter(this));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected void initView() {
        super.initView();
        // Public is preselected so a new list defaults to public; tvPublic and tvPrivate act as a
        // two-way toggle through their selected state.
        mBinding.tvPublic.setSelected(true);
        mAdapter = new CreateBookListAdapter(mContext);
        mBinding.rvBooks.setAdapter(mAdapter);
        mBinding.rvBooks.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(mId)) {
            // Only page 1 of the list's books is requested in edit mode.
            mBookListDetailPresenter.getBookListDetail(mId, 1);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        mBinding.tvAddFromBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Passes the current books with the request code; the cast requires getData to
                // return an ArrayList at run time.
                SelectBookListActivity.startForResult(mActivity, (ArrayList<BookListBookDto>) mAdapter.getData(),
                        REQUEST_CODE_ADD_BOOK_LIST);
            }
        });
        mBinding.tvAddFromSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SearchActivity.startForResult(mActivity, (ArrayList<BookListBookDto>) mAdapter.getData(),
                        REQUEST_CODE_ADD_BOOK_LIST);
            }
        });
        mBinding.tvPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                String name = mBinding.etName.getText().toString();
                String desc = mBinding.etDesc.getText().toString();
                // Checks run in order name, description, description length, and the first failure
                // shows its message and stops; a description of exactly 10 characters is rejected
                // and one of 11 passes.
                if (CheckUtils.checkEmpty(name)) {
                    showError("请输入书单名称");
                    return;
                }
                if (CheckUtils.checkEmpty(desc)) {
                    showError("请输入书单介绍");
                    return;
                }
                if (desc.length() <= 10) {
                    showError("书单介绍最低10个字");
                    return;
                }
                // Visibility is sent as the selected state of tvPublic, and the books go with
                // their cover flags as the adapter holds them.
                if (TextUtils.isEmpty(mId)) {
                    mCreateBookListPresenter.createBookList(name, desc, mBinding.tvPublic.isSelected(), mAdapter.getData());
                } else {
                    mCreateBookListPresenter.editBookList(mId, name, desc, mBinding.tvPublic.isSelected(), mAdapter.getData());
                }
            }
        });
        mBinding.tvPublic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.tvPublic.setSelected(true);
                mBinding.tvPrivate.setSelected(false);
            }
        });
        mBinding.tvPrivate.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.tvPrivate.setSelected(true);
                mBinding.tvPublic.setSelected(false);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookListBookDto>() {
            @Override
            public void onItemClicked(List<BookListBookDto> objectList, int position) {
                // Clears the first book flagged as cover, then flags the tapped one; tapping the
                // current cover clears and resets it, so it stays the cover.
                for (int i = 0; i < objectList.size(); i++) {
                    if (objectList.get(i).isCover()) {
                        objectList.get(i).setCover(false);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                objectList.get(position).setCover(true);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, as when the picker closes without setting one, skips the merge.
        if (data == null) return;
        if (requestCode == REQUEST_CODE_ADD_BOOK_LIST) {
            // The picker returns its chosen books as a parcelable array list under the "data" key.
            List<BookListBookDto> bookListBookDtos = data.getParcelableArrayListExtra("data");
            compareData(bookListBookDtos);
        }
    }

    /**
     * Builds the new adapter content as a copy of the current books plus incoming ones. When the
     * adapter is empty, the first incoming book becomes the cover and all are added. Otherwise a
     * book is added only if no current book has an equal aid under TextUtils.equals, so two null
     * aids also count as equal. For example, current aids A and B with incoming B and C give A, B,
     * C. Existing cover flags are left as they are.
     */
    private void compareData(List<BookListBookDto> list) {
        List<BookListBookDto> adapterList = mAdapter.getData();
        // The copy receives the additions while adapterList, which the duplicate check reads,
        // stays unchanged during the loop.
        List<BookListBookDto> tempList = new ArrayList<>(adapterList);
        if (adapterList.size() <= 0) {
            if (list.size() > 0) {
                list.get(0).setCover(true);
            }
            tempList.addAll(list);
        } else {
            for (BookListBookDto book : list) {
                boolean hasSameBook = false;
                for (int i = 0; i < adapterList.size(); i++) {
                    if (TextUtils.equals(adapterList.get(i).getAid(), book.getAid())) {
                        hasSameBook = true;
                        break;
                    }
                }
                if (!hasSameBook) {
                    tempList.add(book);
                }
            }
        }
        mAdapter.setData(tempList, true);
    }

    @Override
    public void createBookListSuccess() {
        showSuccess("创建成功");
        // Finishing after the toast returns to the previous screen, where BookListDetailActivity
        // reloads in onResume.
        finish();
    }

    @Override
    public void createBookListError(String msg) {
        showError(msg);
    }

    @Override
    public void editBookListSuccess() {
        showSuccess("编辑成功");
        finish();
    }

    @Override
    public void editBookListError(String msg) {
        showError(msg);
    }

    @Override
    public void getBookListDetailSuccess(BookListDetailDto bookListDetailDto) {
        if (bookListDetailDto == null) return;
        // Replaces the adapter's books with those of the fetched page before the form fields are
        // filled.
        mAdapter.setData(bookListDetailDto.getData(), true);
        if (bookListDetailDto.getShudan() != null) {
            mBinding.etName.setText(bookListDetailDto.getShudan().getCname());
            mBinding.etDesc.setText(bookListDetailDto.getShudan().getDescx());
            // Only an ifcheck of "1" selects public; any other value, including null, selects
            // private.
            if ("1".equals(bookListDetailDto.getShudan().getIfcheck())) {
                mBinding.tvPublic.setSelected(true);
                mBinding.tvPrivate.setSelected(false);
            } else {
                mBinding.tvPublic.setSelected(false);
                mBinding.tvPrivate.setSelected(true);
            }
        }
    }

    @Override
    public void getBookListDetailError(String msg) {

    }

    @Override
    public void collectBookListSuccess() {

    }

    @Override
    public void collectBookListError(String msg) {

    }

    @Override
    public void recommendBookListSuccess() {

    }

    @Override
    public void recommendBookListError(String msg) {

    }
}
