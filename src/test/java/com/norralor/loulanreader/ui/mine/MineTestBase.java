/*
 * Shared helpers for the Mine tab's tests, built on AppTestBase. They open the main screen on the
 * Mine tab, follow an entry to the activity it starts, read a TextView's text, look up a fragment
 * by type and write a file into an activity's cache folder. They keep no state of their own;
 * launch, click and launchNext are inherited.
 */
package com.norralor.loulanreader.ui.mine;


import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers of the Mine tab's tests: the tab opened from the bottom bar, clicks past the double-click
 * guard, dialogs by type and files to pick.
 */
abstract class MineTestBase extends AppTestBase {
    /** The main screen showing the Mine tab. */
    protected static MainActivity mineTab() {
        MainActivity main = launch(MainActivity.class);
        // flMine is the bottom-bar slot; clicking it switches the already launched main screen to
        // the Mine tab.
        click(main.findViewById(R.id.flMine));
        return main;
    }


    /** Clicks the entry of the Mine tab and starts the screen it asks for. */
    protected static Activity open(MainActivity main, int id) {
        click(main.findViewById(id));
        // launchNext builds whatever activity the click asked for, so the caller casts the result
        // to the screen it expects.
        return launchNext(main);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown fragment of the type in the manager, or null. */
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Returns the first match in the manager's fragment order, and subclasses of type also
        // match; an empty list or no match gives null.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A file of the bytes in the app's cache folder. */
    protected static File file(Activity activity, String name, byte[] data) throws IOException {
        // An existing file of the same name is overwritten, and try-with-resources closes the
        // stream even if the write throws.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
