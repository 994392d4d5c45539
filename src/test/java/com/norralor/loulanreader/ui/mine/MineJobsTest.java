/*
 * Drives MainActivity's Mine tab and the screens it starts: settings with the update check,
 * feedback, a bug report with a screen recording, and book info. It also covers the reader's
 * page-turn picker, JPush setup and the relay of WeChat's sign-in answer. Most tests sign in with
 * loginAs, reach the tab with mineTab(), open a screen with open(activity, viewId), and poll with
 * idleUntil until the asynchronous answer shows. They then check both the views and the server
 * state in standIn.state. The update and bug report tests also read the written files back and
 * compare them byte for byte.
 */
package com.norralor.loulanreader.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.push.PushService;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.fragment.BookCaseFragment;
import com.norralor.loulanreader.ui.dialog.SelectPhotoDialog;
import com.norralor.loulanreader.ui.dialog.UpdateDialog;
import com.norralor.loulanreader.ui.mine.activity.FeedbackActivity;
import com.norralor.loulanreader.ui.mine.activity.MyBookInfoActivity;
import com.norralor.loulanreader.ui.mine.activity.RecordScreenActivity;
import com.norralor.loulanreader.ui.mine.activity.SettingsActivity;
import com.norralor.loulanreader.ui.mine.fragment.FeedbackFragment;
import com.norralor.loulanreader.ui.reader.ReadConfig;
import com.norralor.loulanreader.ui.reader.ReadSettingsActivity;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.loulanreader.utils.DateUtils;
import com.norralor.loulanreader.wxapi.WXEntryActivity;
import com.norralor.loulanreader.wxapi.callback.LoginCallBack;
import com.norralor.loulanreader.wxapi.receiver.WeChatReceiver;
import com.norralor.standin.State;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import cn.jpush.android.api.JPushInterface;

/**
 * The Mine tab and the screens it starts, and the reader's page-turn
 * picker joined at the reader's settings icon.
 */
public class MineJobsTest extends MineTestBase {
    /** The tab shows the signed-in user's name, coins, honour, VIP mark and today's reading time. */
    @Test
    public void mineTabShowsTheUser() {
        // Today's date is stored in yyyy-MM-dd form next to the reading time. 25 × 60,000 ms is
        // 1,500,000 ms, which the tab shows as 25 minutes.
        CacheManager.putString("KEY_READ_DAY", DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()));
        CacheManager.putLong("KEY_READ_TIME", 25 * 60_000L);
        loginAs("书虫小白");
        MainActivity main = mineTab();
        // The coins and the VIP mark arrive with the server's answer, so the wait polls for both,
        // and the fields checked afterwards are already filled.
        idleUntil("user and VIP info", () -> "金币:560".equals(text(main, R.id.tvGold))
                && main.findViewById(R.id.ivVipIcon).isSelected());
        assertEquals("书虫小白", text(main, R.id.tvUserName));
        assertEquals("威望:35", text(main, R.id.tvWeiWang));
        assertEquals("今日阅读25分钟", text(main, R.id.tvTodayReading));
    }

    /** 我的下载 and 收藏书架 open the bookcase tab on their own pages. */
    @Test
    public void bookcaseEntriesOpenTheirPages() {
        MainActivity main = mineTab();
        // The bookcase fragment is found before any click, and its ViewPager2 page index tells
        // which bookcase page is showing.
        ViewPager2 pages = find(main.getSupportFragmentManager(), BookCaseFragment.class).getView().findViewById(R.id.viewPager);
        click(main.findViewById(R.id.tvDownload));
        // My downloads is page index 2, and collected books is page 0.
        idleUntil("my downloads shown", () -> main.findViewById(R.id.flBookcase).isSelected() && pages.getCurrentItem() == 2);
        // Clicking flMine brings the Mine tab back so the second entry can be clicked.
        click(main.findViewById(R.id.flMine));
        click(main.findViewById(R.id.tvCollectionBookcase));
        idleUntil("collected books shown", () -> main.findViewById(R.id.flBookcase).isSelected() && pages.getCurrentItem() == 0);
    }

    /** Settings check for an update; the offered package downloads and is handed to the installer. */
    @Test
    public void updateFromSettingsDownloadsThePackage() throws Exception {
        SettingsActivity settings = (SettingsActivity) open(mineTab(), R.id.ivSetting);
        click(settings.findViewById(R.id.tvCheckUpdate));
        idleUntil("update offered", () -> find(settings.getSupportFragmentManager(), UpdateDialog.class) != null);
        UpdateDialog offer = find(settings.getSupportFragmentManager(), UpdateDialog.class);
        TextView content = offer.getDialog().findViewById(R.id.tvContent);
        // The offered version and size lead the dialog text, followed by a newline. The assertion
        // message prints the whole text if the check fails.
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("V1.1.0  64.00KB\n"));

        // tvNegative is the button that accepts here, since it starts the download.
        click(offer.getDialog().findViewById(R.id.tvNegative));
        // A one-element array lets the lambda keep the found intent across polls.
        // getNextStartedActivity consumes each start, so without it a match seen once would be
        // lost.
        Intent[] install = new Intent[1];
        idleUntil("installer asked", () -> {
            Intent next = shadowOf(settings).getNextStartedActivity();
            // Intents that are not ACTION_VIEW are skipped, and once a VIEW intent is found it is
            // kept.
            install[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            return install[0] != null;
        });
        // This MIME type hands the file to Android's package installer.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        String name = install[0].getData().getLastPathSegment();
        // The file is looked up in the app's external "Downloads" files folder under the last path
        // segment of the install Uri.
        Path apk = settings.getExternalFilesDir("Downloads").toPath().resolve(name);
        // The download must match, byte for byte, the package the server state serves.
        assertArrayEquals(standIn.state.file("app/loulan-1.1.0.apk"), Files.readAllBytes(apk));
    }

    /** A ticket of a chosen kind with a picked image is sent, and shows under my tickets. */
    @Test
    public void feedbackTicketWithImage() throws Exception {
        loginAs("reader");
        FeedbackActivity feedback = (FeedbackActivity) open(mineTab(), R.id.tvFeedback);
        RecyclerView kinds = feedback.findViewById(R.id.rvFeedbackClassify);
        // The five feedback kinds come from the server, so the wait lasts until all five rows are
        // bound.
        idleUntil("feedback kinds", () -> kinds.getChildCount() == 5);
        // Child 1 is the second kind, which is sent as cid "2".
        click(kinds.getChildAt(1));
        ((EditText) feedback.findViewById(R.id.etTitle)).setText("封面不显示");
        ((EditText) feedback.findViewById(R.id.etContent)).setText("书城里有几本书的封面是空白的");
        RecyclerView images = feedback.findViewById(R.id.rvImages);
        // The first image slot opens SelectPhotoDialog in FeedbackFragment's child fragment
        // manager, not the activity's, so it is found there.
        click(images.getChildAt(0));
        FeedbackFragment form = find(feedback.getSupportFragmentManager(), FeedbackFragment.class);
        // tvAlbum starts the gallery request, which is consumed and answered below with the file's
        // Uri, the same way pick() works.
        click(find(form.getChildFragmentManager(), SelectPhotoDialog.class).getDialog().findViewById(R.id.tvAlbum));
        byte[] png = standIn.state.file("face/1.png");
        File picked = file(feedback, "shot.png", png);
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        click(feedback.findViewById(R.id.tvCommit));
        idleUntil("ticket sent", () -> "提交成功".equals(lastToast()));

        State.Ticket ticket = standIn.state.tickets.get(0);
        assertEquals("2", ticket.cid);
        assertEquals("封面不显示", ticket.subject);
        // uploadpic holds a full address. Removing the fileUrl("") prefix leaves the file's key in
        // the server state, whose bytes must equal the picked PNG.
        assertArrayEquals(png, standIn.state.file(ticket.uploadpic.substring(standIn.fileUrl("").length())));

        // A fresh FeedbackActivity lists the user's sent entries, and exactly one is expected
        // after the first send.
        FeedbackActivity again = launch(FeedbackActivity.class);
        RecyclerView mine = again.findViewById(R.id.rvFeedback);
        idleUntil("my tickets", () -> mine.getChildCount() == 1);
        assertEquals("封面不显示", ((TextView) mine.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());

        // A second ticket sent without picking an image carries no image.
        ((EditText) feedback.findViewById(R.id.etTitle)).setText("搜索没有结果");
        ((EditText) feedback.findViewById(R.id.etContent)).setText("搜索书名时什么也找不到");
        // The first screen is reused with new text and no new pick, so no image goes with this
        // send.
        click(feedback.findViewById(R.id.tvCommit));
        idleUntil("second ticket sent", () -> standIn.state.tickets.size() == 2);
        assertNull(standIn.state.tickets.get(1).uploadpic);
    }

    /** A screen recording goes up through Qiniu and the bug report carries its address. */
    @Test
    public void bugReportWithScreenRecording() throws Exception {
        loginAs("reader");
        RecordScreenActivity record = (RecordScreenActivity) open(mineTab(), R.id.tvRecordScreen);
        click(record.findViewById(R.id.tvUpload));
        // Uploading first asks for storage permission, and the wait ends once a request is
        // recorded.
        idleUntil("storage asked", () -> shadowOf(record).getLastRequestedPermission() != null);
        grantAskedPermissions(record);
        // Idling after the grant lets the screen go on and start the video picker, whose request
        // is answered below.
        shadowOf(Looper.getMainLooper()).idle();
        // 300 × 1024 = 307,200 bytes, filled from a fixed seed so every run uploads the same
        // content.
        byte[] video = new byte[300 * 1024];
        new java.util.Random(7).nextBytes(video);
        File picked = file(record, "bug-w10.mp4", video);
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        // tvUpload's label changes to the finished text once the upload completes.
        idleUntil("uploaded", () -> "上传完成".equals(text(record, R.id.tvUpload)));
        ((EditText) record.findViewById(R.id.etFeedback)).setText("打开章节时闪退");
        click(record.findViewById(R.id.tvCommit));
        // Sending finishes the screen, so isFinishing shows the report went through.
        idleUntil("report sent", record::isFinishing);

        State.Ticket ticket = standIn.state.tickets.get(0);
        assertEquals("8", ticket.cid);
        // The stored address ends in the uploaded file's name, which the report carries as
        // qiniuurl.
        assertEquals("http://video.sample-books.example/bug-w10.mp4", ticket.qiniuurl);
        // The uploaded bytes are written under the system temp folder in qiniu-standin, keyed by
        // the same file name.
        File stored = new File(System.getProperty("java.io.tmpdir"), "qiniu-standin/bug-w10.mp4");
        assertArrayEquals(video, Files.readAllBytes(stored.toPath()));
    }

    /** The header opens my book info with the user's name, id and coins. */
    @Test
    public void myBookInfoFromHeader() {
        loginAs("reader");
        MainActivity main = mineTab();
        // Waiting for the header's coins makes sure the user info is loaded before the info screen
        // is opened from the header.
        idleUntil("user info", () -> "金币:120".equals(text(main, R.id.tvGold)));
        MyBookInfoActivity info = (MyBookInfoActivity) open(main, R.id.clInfo);
        assertEquals("reader", text(info, R.id.tvUserName));
        assertEquals("ID:1", text(info, R.id.tvUserID));
        assertEquals("金币:120", text(info, R.id.tvGold));
        // ivBack finishes only the info screen.
        click(info.findViewById(R.id.ivBack));
        assertTrue(info.isFinishing());
    }

    /** The reader's settings icon opens the page-turn picker, whose choice the reader takes up when back in front. */
    @Test
    public void readerSettingsIconOpensPageTurnPicker() {
        loginAs("reader");
        Intent intent = new Intent().setClassName("com.norralor.loulanreader", OnlineReadActivity.class.getName())
                .putExtra("aid", "501").putExtra("pathId", "0").putExtra("bookName", "书").putExtra("chapterNo", 1);
        // setup() takes the reader through create, start and resume, so its views are ready to
        // click.
        ActivityController<OnlineReadActivity> reader = Robolectric.buildActivity(OnlineReadActivity.class, intent).setup();
        OnlineReadActivity read = reader.get();
        click(read.findViewById(R.id.ivSettings));
        // Robolectric does not move the reader to the background when another screen starts.
        // Pausing it here stands for that, so resume() below replays its return to the front.
        reader.pause();
        ReadSettingsActivity settings = (ReadSettingsActivity) launchNext(read);
        click(settings.findViewById(R.id.tvSimulation));
        // tvSimulation writes turn-page mode 5 into ReadConfig at once, and the picker then
        // closes.
        assertEquals(5, ReadConfig.getTurnPageMode());
        assertTrue(settings.isFinishing());
        reader.resume();
        // On resume the reader reads the mode again, marks its own tvSimulation option and clears
        // the cover option.
        assertTrue(read.findViewById(R.id.tvSimulation).isSelected());
        assertFalse(read.findViewById(R.id.tvHorizontalCover).isSelected());
    }

    /** JPush starts with the app, the alias is the signed-in user's id, and PushService is declared. */
    @Test
    public void pushInitAndAlias() {
        Context app = RuntimeEnvironment.getApplication();
        // alias is reset first so that a value left by an earlier test cannot make the check pass.
        JPushInterface.alias = null;
        loginAs("reader");
        launch(MainActivity.class);
        // Starting MainActivity initialises JPush with the application context itself.
        assertSame(app, JPushInterface.initContext);
        // The alias is the signed-in user's id, "1" for this account.
        assertEquals("1", JPushInterface.alias);
        // resolveService searches the manifest for a service in this package that handles the
        // action, and that service must be PushService.
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(PushService.class.getName(), service.serviceInfo.name);
    }

    /**
     * WeChat's sign-in answer, in the intent WeChat starts the callback screen with, reaches the waiting
     * receiver with its code, and the callback screen closes.
     */
    @Test
    public void weChatAnswerRelayedToReceiver() {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous callback record which of its three methods ran,
        // and with what.
        String[] got = new String[1];
        app.registerReceiver(new WeChatReceiver(app, new LoginCallBack() {
            @Override
            public void onSuccess(String code) {
                got[0] = code;
            }

            @Override
            public void onError() {
                got[0] = "error";
            }

            @Override
            public void onCancel() {
                got[0] = "cancel";
            }
        }), new IntentFilter(WeChatReceiver.ACTION_WE_CHAT_LOGIN), Context.RECEIVER_NOT_EXPORTED);
        // Builds a successful SendAuth response with an auth code and writes it into the bundle,
        // the form in which WeChat sends its answers.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.content = "weixin://sendresp";
        // send starts an activity in the target package, and on the application shadow that start
        // is only recorded, then read back below.
        MMessageActV2.send(app, answer);
        // WeChat marks its answers with its token.
        Intent started = shadowOf((Application) app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Launching WXEntryActivity with the recorded intent makes it handle the answer and
        // broadcast the result.
        WXEntryActivity entry = launch(WXEntryActivity.class, started);
        // Idling the main looper delivers the broadcast, so the receiver passes the code to
        // onSuccess before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wx-code-1", got[0]);
        assertTrue(entry.isFinishing());
    }
}
