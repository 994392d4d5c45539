/*
 * Collects static helpers, each of which builds one dialog, gives it data and callbacks, and shows
 * it on the given FragmentManager. Confirmation prompts use ConfirmDialog's builder with centred
 * gravity, a rounded white background and the caller's negative-button listener. The other helpers
 * create specific dialog classes and set their fields before show, so those values are in place
 * when the dialog builds its view. Only the second showDownloadDialog returns its dialog; every
 * other helper returns nothing.
 */
package com.norralor.loulanreader.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.common.dialog.ConfirmDialog;
import com.common.listener.OnItemClickListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.CheckUpdateDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.SignDto;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;

import java.io.File;
import java.util.List;

public class DialogManager {

    /**
     * The confirm action is bound to the negative button, which carries the 确认 label, while the
     * positive button carries 取消. The other ConfirmDialog helpers in this class follow the same
     * pattern.
     */
    public static void showConfirmClearHistoryDialog(FragmentManager fm, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setContent("确认清空吗？")
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    public static void showConfirmDeleteHistoryDialog(FragmentManager fm, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setContent("确认删除该条记录吗？")
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    /**
     * Gives the UpdateDialog the check result and the callback before showing it.
     */
    public static void showUpdateDialog(FragmentManager fm, CheckUpdateDto checkUpdate, UpdateDialog.OnUpdateListener onUpdateListener) {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setCheckUpdate(checkUpdate);
        updateDialog.setOnUpdateListener(onUpdateListener);
        updateDialog.show(fm);
    }

    /**
     * apkPath becomes the target directory and apkName the file name, deleteOldFile is passed
     * through, and cancelEnable is false.
     */
    public static void showDownloadDialog(FragmentManager fm, String downloadUrl, String apkPath, String apkName, boolean deleteOldFile, DownloadDialog.OnDownloadListener onDownloadListener) {
        new DownloadDialog.Builder()
                .url(downloadUrl)
                .dir(new File(apkPath))
                .fileName(apkName)
                .cancelEnable(false)
                .deleteOldFile(deleteOldFile)
                .addListener(onDownloadListener)
                .build()
                .show(fm);
    }

    /**
     * Unlike the overload above, this one sets no url or file, enables cancelling and returns the
     * shown dialog so the caller keeps a reference to it.
     */
    public static DownloadDialog showDownloadDialog(FragmentManager fm) {
        DownloadDialog downloadDialog = new DownloadDialog.Builder()
                .cancelEnable(true)
                .build();
        downloadDialog.show(fm);
        return downloadDialog;
    }

    public static void showUploadDialog(FragmentManager fm, List<String> textList) {
        UploadDialog uploadDialog = new UploadDialog();
        uploadDialog.show(fm);
    }

    /**
     * cacheBook goes to the builder's file step and bookZipFilePath to its output path, and the
     * listener is attached before build.
     */
    public static void showUpZipDialog(FragmentManager fm, CacheBookEntity cacheBook, String bookZipFilePath, UpZipDialog.OnUpZipListener onUpZipListener) {
        new UpZipDialog.Builder()
                .file(cacheBook)
                .outFile(bookZipFilePath)
                .setOnUpZipListener(onUpZipListener)
                .build()
                .show(fm);
    }

    public static void showSelectPhotoDialog(FragmentManager fm, SelectPhotoDialog.OnSelectPhotoListener onSelectPhotoListener) {
        SelectPhotoDialog mSelectPhotoDialog = new SelectPhotoDialog();
        mSelectPhotoDialog.setOnSelectPhotoListener(onSelectPhotoListener);
        // The only helper here that shows its dialog with an explicit tag, photo.
        mSelectPhotoDialog.show(fm, "photo");
    }

    /**
     * width, x and y size and place the drop-down, while data and the item listener fill it.
     */
    public static void showSelectSectionDialog(FragmentManager fm, int width, int x, int y, List<SectionDto.ForumdbBean> data,
                                               OnItemClickListener<SectionDto.ForumdbBean> onItemClickListener) {
        SelectSectionDialog selectSectionDialog = new SelectSectionDialog();
        selectSectionDialog.setWidth(width);
        selectSectionDialog.setX(x);
        selectSectionDialog.setY(y);
        selectSectionDialog.setData(data);
        selectSectionDialog.setOnItemClickListener(onItemClickListener);
        selectSectionDialog.show(fm);
    }

    /**
     * Follows the same placement pattern as showSelectSectionDialog but lists TypedbBean items.
     */
    public static void showSelectClassifyDialog(FragmentManager fm, int width, int x, int y, List<TypedbBean> data,
                                                OnItemClickListener<TypedbBean> onItemClickListener) {
        SelectClassifyDialog selectClassifyDialog = new SelectClassifyDialog();
        selectClassifyDialog.setWidth(width);
        selectClassifyDialog.setX(x);
        selectClassifyDialog.setY(y);
        selectClassifyDialog.setData(data);
        selectClassifyDialog.setOnItemClickListener(onItemClickListener);
        selectClassifyDialog.show(fm);
    }

    public static void showBookDetailMoreDialog(FragmentManager fm, int width, int x, int y, OnItemClickListener<String> onItemClickListener) {
        BookDetailMoreDialog bookDetailMoreDialog = new BookDetailMoreDialog();
        bookDetailMoreDialog.setX(x);
        bookDetailMoreDialog.setY(y);
        bookDetailMoreDialog.show(fm);
    }

    /**
     * NewClassifyFragment calls this after a successful forum fetch. The data must be set here
     * because ClassifyDialog reads it only when it builds its view.
     */
    public static void showClassifyDialog(FragmentManager fm, List<SectionDto.ForumdbBean> data, ClassifyAdapter.OnClassifySelectListener onClassifyListener) {
        ClassifyDialog classifyDialog = new ClassifyDialog();
        classifyDialog.setData(data);
        classifyDialog.setOnClassifyListener(onClassifyListener);
        classifyDialog.show(fm);
    }

    /**
     * Both the listener and the root directory are set before show.
     */
    public static void showScanBookDialog(FragmentManager fm, File rootFile, ScanBookDialog.OnScanListener onScanListener) {
        ScanBookDialog scanBookDialog = new ScanBookDialog();
        scanBookDialog.setOnScanListener(onScanListener);
        scanBookDialog.setRootFile(rootFile);
        scanBookDialog.show(fm);
    }

    /**
     * The message is built from the counts, so 3 successes and 1 failure give 成功3个文件，失败1个文件.
     * cancelEnable is false here.
     */
    public static void showImportDialog(FragmentManager fm, int successCount, int failureCount, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("导入成功")
                .setContent("成功" + successCount + "个文件，失败" + failureCount + "个文件")
                .cancelEnable(false)
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    /**
     * The message says that only the record data is removed and the files stay.
     */
    public static void showConfirmDeleteDownloadDialog(FragmentManager fm, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("楼兰提醒")
                .setContent("该操作只会删除记录数据，并不会删除您的文件，可以再导入书籍重新导入书籍")
                .cancelEnable(false)
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    /**
     * The sign result is passed in, and isSign is forwarded as the signed flag.
     */
    public static void showSignSuccessDialog(FragmentManager fm, SignDto signDto, boolean isSign) {
        SignSuccessDialog signSuccessDialog = new SignSuccessDialog();
        signSuccessDialog.setSignInfo(signDto);
        signSuccessDialog.setSigned(isSign);
        signSuccessDialog.show(fm);
    }

    /**
     * Uses ReadVipChapterDialog instead of ConfirmDialog, with separate confirm and close
     * callbacks. It passes autoDismiss(false), whereas showConfirmDownloadDialog passes true.
     */
    public static void showConfirmVipDialog(FragmentManager fm, ReadVipChapterDialog.OnConfirmDialogListener onConfirmDialogListener,
                                            ReadVipChapterDialog.OnCloseListener onCloseListener) {
        new ReadVipChapterDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("楼兰提醒")
                .setContent("该章节是vip章节，需要订阅后才能阅读\n订阅本书需消耗5楼兰币")
                .cancelEnable(false)
                .autoDismiss(false)
                .setPositiveText("全部订阅")
                .setNegativeText("晋级VIP")
                .setOnConfirmDialogListener(onConfirmDialogListener)
                .setOnCloseListener(onCloseListener)
                .build()
                .show(fm);
    }

    /**
     * goldAmount is inserted into the message as text, so the caller formats it. This prompt
     * passes true to both cancelEnable and autoDismiss.
     */
    public static void showConfirmDownloadDialog(FragmentManager fm, String goldAmount, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("楼兰提醒")
                .setContent("下载该书籍需要扣除" + goldAmount + "楼兰币")
                .cancelEnable(true)
                .autoDismiss(true)
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    /**
     * The caller supplies the whole message text.
     */
    public static void showConfirmGoldInadequateDialog(FragmentManager fm, String content, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("楼兰提醒")
                .setContent(content)
                .cancelEnable(false)
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }

    /**
     * price is inserted into the message the same way goldAmount is above.
     */
    public static void showBuyPostDialog(FragmentManager fm, String price, ConfirmDialog.OnNegativeClickListener onNegativeClickListener) {
        new ConfirmDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setBackground(R.drawable.bg_ffffff_r10dp)
                .setTitle("楼兰提醒")
                .setContent("该贴为付费贴，购买需要" + price + "楼兰币")
                .cancelEnable(false)
                .setNegativeText("确认")
                .setPositiveText("取消")
                .setNegativeClickListener(onNegativeClickListener)
                .build()
                .show(fm);
    }
}
