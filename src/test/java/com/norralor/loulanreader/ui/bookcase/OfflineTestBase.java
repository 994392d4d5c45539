/*
 * Shared helpers for the offline tests on top of AppTestBase. fragment finds a fragment by type
 * anywhere in a fragment tree. row lays a RecyclerView out at a fixed phone size so a row's view
 * exists to click. write puts bytes into a file, and books and record work directly on the
 * CacheBookEntity table.
 */
package com.norralor.loulanreader.ui.bookcase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.gen.CacheBookEntityDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the offline tests: fragments, list rows, clicks, files and the local book records.
 */
abstract class OfflineTestBase extends AppTestBase {
    /** The manager's fragment of the type, searched in child managers too. */
    static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        // Depth-first search: a failed search of a child manager throws AssertionError, which is
        // caught so the loop moves on to the next sibling. Only a failure at the top reaches the
        // test.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // getChildFragmentManager throws on a fragment that is not attached, so only added
            // fragments are searched.
            if (f.isAdded()) {
                try {
                    return fragment(f.getChildFragmentManager(), type);
                } catch (AssertionError ignored) {
                    // not in this one
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row's view at the position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // Without a layout pass the list binds no rows, so it is measured and laid out at exactly
        // 1080x1920 px. Only positions that fit in that height get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs the work the layout posted, so the adapter's bindings are in place before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out area fails here with its number rather than with a
        // NullPointerException.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }


    static File write(File dir, String name, byte[] data) throws IOException {
        // mkdirs also creates missing parents and does nothing if the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        // An existing file of the same name is overwritten, not appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    static CacheBookEntityDao books() {
        return DbManager.getInstance().getDaoSession().getCacheBookEntityDao();
    }

    /** Records the file as an imported book does. */
    static CacheBookEntity record(File file, String extension) {
        CacheBookEntity book = new CacheBookEntity(file.getName(), file.getAbsolutePath(), file.length(),
                System.currentTimeMillis(), extension);
        // insert fills in the row's id, which the tests later pass to load and compare with
        // parentId.
        books().insert(book);
        return book;
    }
}
