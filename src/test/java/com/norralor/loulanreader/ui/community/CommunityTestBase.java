/*
 * Shared helpers for the community screen tests, built on Robolectric shadows. They find a hosted
 * fragment by type, read a RecyclerView's adapter rows, and bring a row into a bound view holder
 * so it can be clicked. They also answer a started picker with a file. file() and pick() go
 * together: the first writes bytes to a File, and the second returns that File's Uri with
 * RESULT_OK to the request the screen made.
 */
package com.norralor.loulanreader.ui.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.BaseAdapter;
import com.norralor.loulanreader.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Helpers of the community tests: fragments of a screen, list rows, clicks and picked files.
 */
public abstract class CommunityTestBase extends AppTestBase {
    /** The screen's (or its child's) fragment of the type. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Only the support fragment manager's own list is searched, in its order, and the first
        // instance of the type wins, so subclasses match too.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Throwing an AssertionError turns a missing fragment into a test failure instead of a
        // null that fails later.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The rows of the list's adapter. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        // The cast requires the list's adapter to be a BaseAdapter, or a ClassCastException is
        // thrown. T is unchecked, so a wrong T only fails where an element is used.
        return ((BaseAdapter<T>) list.getAdapter()).getData();
    }

    /** The row's view at the position, scrolled into view (laid out on a phone-sized screen when not shown). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling posts its layout work to the main looper, and idling 100 ms lets Robolectric
        // run it before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // If there is still no holder, the list is measured and laid out at exactly 1080 by 1920
        // pixels so RecyclerView binds the rows that fit.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that still has no bound holder after layout fails here, with the position in
        // the message.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Clicks the row at the position, as a user does. */
    protected static void clickRow(RecyclerView list, int position) {
        // Going through row() makes sure the row is scrolled to, laid out and bound before it is
        // clicked.
        click(row(list, position));
    }


    /** Answers the picker the screen opened last with the file. */
    protected static void pick(Activity activity, File file) {
        // The recorded request is consumed here, so two pick() calls need two pickers to have been
        // started.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The reply Intent carries only the file's Uri as its data and is delivered as RESULT_OK
        // for the picker's own request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A file of the bytes in the app's cache folder. */
    protected static File file(Activity activity, String name, byte[] data) throws IOException {
        // The name is relative to the activity's cache folder, and FileOutputStream truncates any
        // existing file of that name.
        File file = new File(activity.getCacheDir(), name);
        // Try-with-resources closes the stream before the File is returned, so every byte is
        // written before a screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
