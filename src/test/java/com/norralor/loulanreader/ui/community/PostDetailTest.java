/*
 * Drives the post detail screen through its views and checks the results twice: in the rows the
 * detail list shows, and in the server state held in standIn.state. Every test opens a topic
 * through open(), which waits until the list holds at least one post. posts() reads the thread and
 * its replies in list order, with the thread at index 0. reply() is the shared path for typing and
 * sending a reply. The tests cover likes, collecting, replies with an image, sharing, downloads,
 * paid posts, and refusals for empty replies and signed-out users.
 */
package com.norralor.loulanreader.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.dialog.ConfirmDialog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.standin.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A post and acting on it (like, collect, reply with an image, share, buy, download), and its gates.
 */
public class PostDetailTest extends CommunityTestBase {
    /**
     * Bytes for the picked photo file; the test only counts the pictures attached to the reply,
     * not their content.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    @Test
    public void likeCollectReplyWithAnImageAndShareAreStoredAndShown() throws Exception {
        loginAs("reader");
        PostDetailActivity detail = open("103");
        State.Topic topic = standIn.state.topic("103");
        // The count is taken before liking so it can be compared with digs + 1 afterwards.
        int digs = topic.digs;

        click(detail.findViewById(R.id.ivLike));
        // Waiting for the selected state before the next click keeps the like and collect requests
        // in order.
        idleUntil("liked", () -> detail.findViewById(R.id.ivLike).isSelected());
        click(detail.findViewById(R.id.ivCollect));
        idleUntil("collected", () -> detail.findViewById(R.id.ivCollect).isSelected());
        assertEquals(digs + 1, topic.digs);
        // Collecting adds the post's book, aid 503, to the bookcase of user 1, the signed-in
        // account.
        assertTrue(standIn.state.bookcase("1").stream().anyMatch(e -> e.aid.equals("503")));

        click(detail.findViewById(R.id.tvImage));
        // tvImage starts a picker, and pick answers it with a PNG from the cache folder, so the
        // next reply carries one picture.
        pick(detail, file(detail, "photo.png", PNG));
        reply(detail, "写得真好");
        idleUntil("reply listed", () -> posts(detail).size() == 2);
        // Index 0 is the thread itself, so the first reply sits at index 1.
        PostDetailDto reply = posts(detail).get(1);
        assertEquals("写得真好", reply.getContent());
        assertEquals(1, reply.getPic().size());
        // Reloaded from the server: the like and the bookcase stay marked.
        assertEquals("1", posts(detail).get(0).getDig());
        assertEquals("1", posts(detail).get(0).getFavors());

        reply(detail, "再顶一下");
        idleUntil("second reply listed", () -> posts(detail).size() == 3);
        // Index 2 is the second reply; its empty picture list shows the picked image was dropped
        // once the first reply was sent.
        assertTrue("the first reply's image is not sent again", posts(detail).get(2).getPic().isEmpty());

        click(detail.findViewById(R.id.ivShare));
        // The toast is read straight after the click with no idling, so the share message must be
        // shown at once.
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void aConfirmedDownloadGoesToDownloadServiceAndOpensTheBook() {
        // The download service is connected first so that the confirmed download has somewhere to
        // go.
        connectDownloadService();
        loginAs("reader");
        PostDetailActivity detail = open("103");
        // The first detail row holds a nested list of books, and row() is used on both the outer
        // and the inner list so each is laid out and bound.
        RecyclerView books = row(detail.findViewById(R.id.rvDetail), 0).findViewById(R.id.rvBooks);
        click(row(books, 0).findViewById(R.id.tvDownload));
        ConfirmDialog confirm = fragment(detail, ConfirmDialog.class);
        // The dialog names the cost of the download, which for this topic's book is zero coins.
        assertEquals("下载该书籍需要扣除0楼兰币", ((TextView) confirm.getView().findViewById(R.id.tvContent)).getText().toString());
        // tvNegative is the button that confirms here, since the download and the reader follow
        // from it.
        click(confirm.getView().findViewById(R.id.tvNegative));
        idleUntil("the reader opened", () -> {
            // peekNextStartedActivity does not consume the intent, so every poll sees the same
            // next start until the reader's start is recorded.
            Intent next = shadowOf(detail).peekNextStartedActivity();
            return next != null && OfflineReadActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void buyingAPaidPostTakesItsPriceAndRefusesAShortBalance() {
        loginAs("墨香");
        // Opening the paid topic shows a confirm dialog at once, and the teaser content names the
        // 50-coin price.
        PostDetailActivity poor = open("209");
        assertTrue(posts(poor).get(0).getContent().contains("50楼兰币"));
        click(fragment(poor, ConfirmDialog.class).getView().findViewById(R.id.tvNegative));
        // Only the start of the toast is checked, since the rest of the refusal text may vary.
        idleUntil("refusal", () -> lastToast() != null && lastToast().startsWith("楼兰币不足"));
        // A balance of 40 is below the price of 50, so it is left unchanged and user 3 is not
        // added to the buyers.
        assertEquals(40, standIn.state.userByName("墨香").money);
        assertFalse(standIn.state.topic("209").buyers.contains("3"));

        loginAs("reader");
        PostDetailActivity rich = open("209");
        click(fragment(rich, ConfirmDialog.class).getView().findViewById(R.id.tvNegative));
        // After paying, the reloaded first post holds the full text in place of the teaser.
        idleUntil("content shown", () -> posts(rich).get(0).getContent().contains("雪夜里"));
        // 70 is what remains after paying 50 from this user's 120 coins.
        assertEquals(70, standIn.state.userByName("reader").money);
    }

    @Test
    public void anEmptyReplyIsRefusedAndALoggedOutUserIsSentToLogIn() {
        loginAs("reader");
        PostDetailActivity detail = open("103");
        // A reply of two spaces is refused like an empty one, which shows the text is trimmed
        // before it is checked.
        reply(detail, "  ");
        idleUntil("refusal", () -> "回复内容不能为空".equals(lastToast()));
        // The refused reply never reaches the server, so the topic's reply list stays empty.
        assertTrue(standIn.state.topic("103").posts.isEmpty());

        // Clearing the session id and user id from the cache signs the user out, and the same
        // topic is then opened fresh as a guest.
        com.common.utils.cache.CacheManager.clearForKey(com.common.utils.cache.CacheKey.SESSION_ID);
        com.common.utils.cache.CacheManager.clearForKey(com.common.utils.cache.CacheKey.WIND_USER_ID);
        PostDetailActivity guest = open("103");
        click(guest.findViewById(R.id.ivLike));
        // The like click starts the login screen instead of sending a like, so the topic's diggers
        // stay at zero.
        Intent next = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, standIn.state.topic("103").diggers.size());
    }

    private PostDetailActivity open(String tid) {
        // The topic id goes in the "tid" extra, and the method returns only once the list shows
        // post rows, so every test starts with the thread loaded.
        PostDetailActivity detail = launch(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", tid));
        idleUntil("post " + tid, () -> !posts(detail).isEmpty());
        return detail;
    }

    private static void reply(PostDetailActivity detail, String text) {
        // The reply box is opened first, then filled, and tvCommit sends its text.
        click(detail.findViewById(R.id.tvReply));
        ((EditText) detail.findViewById(R.id.etReply)).setText(text);
        click(detail.findViewById(R.id.tvCommit));
    }

    /** The thread then its replies, as the list shows them. */
    private static List<PostDetailDto> posts(PostDetailActivity detail) {
        List<MultiTypeDto> rows = rows(detail.findViewById(R.id.rvDetail));
        // Rows whose data is not a PostDetailDto are skipped, leaving only posts in the order the
        // list shows them.
        return rows.stream().filter(r -> r.getData() instanceof PostDetailDto).map(r -> (PostDetailDto) r.getData())
                .collect(Collectors.toList());
    }
}
