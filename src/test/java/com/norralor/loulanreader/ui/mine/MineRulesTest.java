package com.norralor.loulanreader.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.utils.AppUtils;
import com.common.utils.glide.ImageLoader;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.mine.activity.AboutActivity;
import com.norralor.loulanreader.ui.mine.activity.FeedbackActivity;

import org.junit.Test;

import java.io.File;

/**
 * The rules and error paths of the Mine tab's jobs: signed-out entries, clearing the image cache,
 * no update, and a ticket the server refuses.
 */
public class MineRulesTest extends MineTestBase {
    /** Signed out, the tab shows the login entry, and an entry that needs an account asks for the login. */
    @Test
    public void signedOutEntriesAskForLogin() {
        // No loginAs call comes before this, so the tab is drawn in its signed-out state.
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvUserName).getVisibility());
        // The feedback entry needs an account, so the click yields a toast and a login screen
        // instead of the feedback screen.
        click(main.findViewById(R.id.tvFeedback));
        assertEquals("请登录后操作", lastToast());
        assertTrue(launchNext(main) instanceof LoginActivity);
    }

    /** Clearing the image cache empties Glide's disk cache folder and shows the new size. */
    @Test
    public void clearingTheImageCache() throws Exception {
        // Glide's singleton outlives a test and would still clear an earlier test's cache folder.
        Glide.tearDown();
        // The folder name is Glide's default internal disk cache folder, so the file written here
        // counts toward the size the tab shows.
        File dir = new File(AppUtils.getContext().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        File cached = new File(dir, "old-picture.0");
        // 4096 zero bytes give the folder a nonzero size, so the label differs from 0.0B before
        // the clear.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        MainActivity main = mineTab();
        TextView size = main.findViewById(R.id.tvClearCache);
        String before = size.getText().toString();
        assertNotEquals("0.0B", before);

        click(main.findViewById(R.id.llClearCache));
        // The clear finishes asynchronously, and its success toast marks the end.
        idleUntil("cache cleared", () -> "清除成功".equals(lastToast()));
        assertFalse(cached.exists());
        // Glide may write its journal again at once; the size shown is the folder's new size.
        assertEquals(ImageLoader.getCacheSize(main), size.getText().toString());
        assertNotEquals(before, size.getText().toString());
    }

    /** With the installed version current, the about screen offers no new version. */
    @Test
    public void noUpdateWhenVersionIsCurrent() {
        standIn.state.release.version = AppUtils.getVersionName();
        AboutActivity about = (AboutActivity) open(mineTab(), R.id.tvAbout);
        TextView newVersion = about.findViewById(R.id.tvNewVersion);
        // The label's colour turning to color666666 signals that the check has finished; the text
        // can't serve as the signal, because it is asserted empty.
        idleUntil("update checked", () -> newVersion.getCurrentTextColor() == AppUtils.getColor(R.color.color666666));
        assertEquals("", newVersion.getText().toString());
    }

    /** A ticket is refused without a kind on the phone, and with a blank title by the server; none is stored. */
    @Test
    public void refusedTickets() {
        loginAs("reader");
        FeedbackActivity feedback = (FeedbackActivity) open(mineTab(), R.id.tvFeedback);
        RecyclerView kinds = feedback.findViewById(R.id.rvFeedbackClassify);
        // All five kinds must be bound as child views before the one at position 0 can be clicked.
        idleUntil("feedback kinds", () -> kinds.getChildCount() == 5);
        ((EditText) feedback.findViewById(R.id.etTitle)).setText("  ");
        ((EditText) feedback.findViewById(R.id.etContent)).setText("内容");
        // No kind is chosen yet, so the phone-side kind check refuses this commit before the blank
        // title matters.
        click(feedback.findViewById(R.id.tvCommit));
        assertEquals("请选择反馈类别", lastToast());

        // With a kind chosen, the space-only title passes the phone's checks and reaches the
        // server, whose refusal message becomes the toast.
        click(kinds.getChildAt(0));
        click(feedback.findViewById(R.id.tvCommit));
        idleUntil("server refusal", () -> "标题和内容不能为空".equals(lastToast()));
        assertTrue(standIn.state.tickets.isEmpty());
    }
}
