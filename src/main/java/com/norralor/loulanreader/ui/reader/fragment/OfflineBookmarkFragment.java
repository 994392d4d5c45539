/*
 * A bookmark tab fragment that gives BaseFragment only its binding class and layout id.
 * getInstance returns a fresh instance on each call.
 */
package com.norralor.loulanreader.ui.reader.fragment;

import com.common.base.view.BaseFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookmarkBinding;

/**
 * Bookmark tab of the reader drawer for local books. Like OnlineBookmarkFragment it has only its
 * binding and layout: no bookmark store exists yet.
 */
public class OfflineBookmarkFragment extends BaseFragment<FragmentBookmarkBinding> {
    /**
     * Takes no arguments and sets none, so every instance starts out the same.
     */
    public static OfflineBookmarkFragment getInstance() {
        return new OfflineBookmarkFragment();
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
