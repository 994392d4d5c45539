/*
 * Shows the bookmark layout through its view binding. It adds nothing beyond giving BaseFragment
 * its binding class and layout, and getInstance creates it without arguments.
 */
package com.norralor.loulanreader.ui.reader.fragment;

import com.common.base.view.BaseFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookmarkBinding;

public class OnlineBookmarkFragment extends BaseFragment<FragmentBookmarkBinding> {

    public static OnlineBookmarkFragment getInstance() {
        OnlineBookmarkFragment bookmarkFragment = new OnlineBookmarkFragment();
        return bookmarkFragment;
    }

    @Override
    protected Class<FragmentBookmarkBinding> getBindingClass() {
        return FragmentBookmarkBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }
}
