/*
 * Downloads book files with okdownload, one at a time by default. It reports each task's progress
 * to the caller's DownloadListener and to a custom notification. start(dto, listener) checks the
 * target path, builds a DownloadTask, stores a pending CacheBookEntity and the listener in maps
 * keyed by that task, then enqueues the task or leaves it queued in mTasks. okdownload callbacks
 * in mTaskListener become Messages that DownloadHandler routes back to the service's start,
 * progress, success and error handlers. A finished book goes to DownloadPresenter for saving, and
 * clearCurrentTask then drops the task's state and, in sync mode, starts the next queued task.
 */
package com.norralor.loulanreader.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.common.base.BaseApplication;
import com.common.log.QLog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.mvp.contract.common.DownloadContract;
import com.norralor.loulanreader.mvp.presetner.common.DownloadPresenter;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.FileUtils;
import com.norralor.loulanreader.utils.NumberUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the presenter's view: DownloadPresenter is built with this service and reports its
 * check, download and save results through the DownloadContract.DownloadView methods below.
 */
public class DownloadService extends Service implements DownloadContract.DownloadView {

    private static final String TAG = DownloadService.class.getSimpleName();

    public boolean isSync() {
        return mSync;
    }

    public void setSync(boolean sync) {
        this.mSync = sync;
    }

    /**
     * When true, which is the default, at most one task runs: a new task is enqueued only if
     * mCurrentTask is null, and clearCurrentTask starts the head of mTasks. When false, every task
     * is enqueued as soon as it is created.
     */
    private boolean mSync = true;

    /**
     * Notification kinds, separate from the HANDLER_ message codes even though the values overlap;
     * getContentIntent picks the tap target from them.
     */
    private static final int TYPE_PROGRESS = 1;
    private static final int TYPE_DOWNLOAD_BOOK_SUCCESS = 2;
    private static final int TYPE_DOWNLOAD_APK_SUCCESS = 3;
    /**
     * Notification type for a started task. The start message to the handler uses HANDLER_START
     * instead.
     */
    private static final int TYPE_START  = 1;

    @Override
    public void checkDownloadSuccess(String aid) {
        // A successful check leads straight to the download request for the same aid.
        mDownloadPresenter.download(aid);
    }

    @Override
    public void checkDownloadError(int code, String msg) {

    }

    @Override
    public void downloadSuccess(DownloadDto dto) {

    }

    @Override
    public void downloadError(int code, String message) {

    }

    @Override
    public void getDownloadBookSuccess(CacheBookEntity book) {

    }

    @Override
    public void getDownloadBookError(String message) {

    }

    @Override
    public void saveDownloadBookSuccess(DownloadTask task,CacheBookEntity book) {
        // The listener is looked up before clearCurrentTask, which removes the entry; swapping
        // these steps would lose the onComplete(book) call.
        DownloadService.DownloadListener listener = mDownloadListeners.get(task);
        if(listener != null) {
            listener.onComplete(book);
        }
        clearCurrentTask(task);
    }

    @Override
    public void saveDownloadBookError(DownloadTask task,String message) {
        // A failed save still clears the task, so in sync mode the queue moves on to the next
        // download; the listener gets no callback here.
        clearCurrentTask(task);
    }


    /**
     * Every callback has an empty body, so callers override only the ones they need. The service
     * calls onStart(), onProgress with a percentage (100 on success), onError, onComplete(File)
     * when the download ends and onComplete(CacheBookEntity) from saveDownloadBookSuccess.
     */
    public abstract static class DownloadListener {
        public void onStart(){}
        public  void onStart(DownloadDto dto){}
        public void onProgress(double rate){}
        public void onError(String message){};
        public void onComplete(CacheBookEntity book){}
        public void onComplete(File downloadFile){};
    }

    /**
     * Returned by onBind so a client in the same process can reach the service instance through
     * getName and call start, setSync or removeListener directly.
     */
    public class DownloadBinder extends Binder {

        public DownloadService getName() {
            return DownloadService.this;
        }
    }
    /**
     * Created in onCreate with this service as its view, then detached and nulled in onDestroy.
     */
    private DownloadPresenter mDownloadPresenter;

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    private Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mDownloadPresenter = new DownloadPresenter(this);
        // On Android 8.0 and later, notifications built with mChannelId need this channel to
        // exist, so it is created here before any download can post one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(mChannelId, "下载中", NotificationManager.IMPORTANCE_MAX);
        }
        mContext = this;
    }

    public boolean isShowNotification() {
        return mShowNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.mShowNotification = showNotification;
    }

    /**
     * Read on each handler message, so turning it off mid-download stops further notification
     * updates; updateNotification also does nothing for a task whose notification was never shown.
     */
    private boolean mShowNotification = true;
    /**
     * Channel id shared by onCreate and showNotification; field initializers run before onCreate,
     * so it is already set when the channel is created.
     */
    private String mChannelId = "DOWNLOAD";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents sent with startService are not read; both branches return the default result.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void cancel() {

    }

    public void pause() {

    }

    /**
     * The task running in sync mode, or null when none is; clearCurrentTask resets it whichever
     * task ended.
     */
    private DownloadTask mCurrentTask;

    /**
     * Order matters: the book and listener are registered before enqueue, so the first callback
     * from mTaskListener finds them. In sync mode, while a task is running, the new task just
     * waits in mTasks until clearCurrentTask calls start().
     */
    public void start(DownloadDto dto,DownloadListener listener){
        String dir = String.valueOf(AppFileConfig.getDownloadDir());
        // The file name comes from the DTO, so the full path is checked to stay inside the
        // download directory before any file is deleted or written; a bad name reports onError and
        // creates no task.
        String filePath = dir + File.separator + dto.getName();
        if (!isInsideDir(dir, filePath)) {
            if (listener != null) {
                listener.onError("文件名无效");
            }
            return;
        }
        DownloadTask task = createTask(dto.getAttachurl(), filePath);
        mTasks.add(task);
        saveDownloadBook(task,dto);
        mDownloadListeners.put(task,listener);
        if(isSync()){
            if(mCurrentTask == null){
                mCurrentTask = task;
                task.enqueue(mTaskListener);
            }
        }else{
            task.enqueue(mTaskListener);
        }
    }



    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. With dir /data/dl, a
     * name of ../x.txt resolves to /data/x.txt, which lacks the prefix /data/dl/ and is rejected.
     * An empty name resolves to /data/dl itself, which the length check rejects. An IOException
     * during canonicalisation also counts as outside.
     */
    private static boolean isInsideDir(String dir, String filePath) {
        try {
            String base = new File(dir + File.separator).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/dl2/x from matching the base
            // /data/dl.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Starts the head of mTasks. clearCurrentTask removes the finished task first, so the head is
     * the oldest task still waiting. With an empty list nothing starts and mCurrentTask stays
     * null.
     */
    public void start(){
        if(mTasks.size() > 0){
            mCurrentTask = mTasks.get(0);
            mCurrentTask.enqueue(mTaskListener);
        }
    }

    /**
     * Removes the entry of the first task mapped to this exact listener instance, compared by
     * identity; any other tasks sharing the listener keep it.
     */
    public void removeListener(DownloadListener listener){
        Iterator<Map.Entry<DownloadTask,DownloadListener>> iterator = mDownloadListeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<DownloadTask,DownloadListener> entry = iterator.next();
            if(entry.getValue() == listener){
                // The map is changed directly, not through the iterator, so the loop must stop
                // here; continuing to iterate after the change would throw
                // ConcurrentModificationException.
                mDownloadListeners.remove(entry.getKey());
                break;
            }
        }
    }

    public void start(String url,String filePath){
        createTask(url,filePath);
    }

    /**
     * Each callback only wraps its data in a DownloadInfo message. Routing the work through
     * mHandler keeps all map and notification updates on the thread whose Looper the handler uses.
     */
    private DownloadListener1 mTaskListener = new DownloadListener1() {
        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            QLog.e(TAG,"taskStart");
            Message message = Message.obtain();
            message.what = HANDLER_START;
            message.obj = new DownloadInfo(task);
            mHandler.sendMessage(message);
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
            QLog.e(TAG,"retry");

        }

        @Override
        public void connected(
            DownloadTask task,
            final int blockCount, final long currentOffset, final long totalLength
        ) {
            QLog.e(TAG,"connected" + currentOffset + "  " + totalLength);
        }

        @Override
        public void progress(
            DownloadTask task,
            final long currentOffset, final long totalLength
        ) {
            QLog.e(TAG,"progress" + currentOffset + "  " + totalLength);
            Message message = Message.obtain();
            message.what = HANDLER_PROGRESS;
            message.obj = new DownloadInfo(task,currentOffset,totalLength);
            mHandler.sendMessage(message);
        }

        @Override
        public void taskEnd(
            DownloadTask task, EndCause cause,
            Exception realCause, Listener1Assist.Listener1Model model
        ) {
            QLog.e(TAG,"taskEnd");
            // Only a COMPLETED end with the file present on disk counts as success. Any other
            // cause, or a missing file, goes to the error path with the exception's message, or an
            // empty string when okdownload gave no exception.
            if (cause == EndCause.COMPLETED && task.getFile() != null && task.getFile().exists()) {
                QLog.e("completed");
                Message message = Message.obtain();
                message.what = HANDLER_SUCCESS;
                message.obj = new DownloadInfo(task);
                mHandler.sendMessage(message);
            }else{
                Message message = Message.obtain();
                message.what = HANDLER_ERROR;
                message.obj = new DownloadInfo(task,realCause == null ? "" : realCause.getMessage());
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
            super.fetchProgress(task, blockIndex, increaseBytes);
            QLog.e(TAG,"fetchProgress");
        }
    };

    /**
     * Built during field initialisation, so the no-argument Handler constructor binds it to the
     * Looper of the thread that constructs the service.
     */
    private DownloadHandler mHandler = new DownloadHandler(this);

    /**
     * Message codes for DownloadHandler; handleMessage has a case for start, progress, success,
     * error and waiting.
     */
    private static final int HANDLER_START = 1;
    private static final int HANDLER_PROGRESS = 2;
    private static final int HANDLER_SUCCESS = 3;
    private static final int HANDLER_CANCEL = 4;
    private static final int HANDLER_ERROR = 5;
    private static final int HANDLER_WAITING = 6;
    private static final int HANDLER_PAUSE = 7;

    /**
     * Per-task state, all keyed by the DownloadTask instance. clearCurrentTask removes a task from
     * mRemoteViews, mDownloadBooks and mDownloadListeners, and cancelNotification removes it from
     * mNotifications.
     */
    private Map<DownloadTask,RemoteViews> mRemoteViews = new HashMap<>();
    private Map<DownloadTask,CacheBookEntity> mDownloadBooks = new HashMap<>();
    private Map<DownloadTask,DownloadListener> mDownloadListeners = new HashMap<>();
    private Map<DownloadTask,Notification> mNotifications = new HashMap<>();

    /**
     * Payload of a handler message: current and total are set only for progress, message only for
     * errors, and the task for every message that mTaskListener sends.
     */
    static class DownloadInfo{
        long current;
        long total;
        private DownloadTask mTask;
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DownloadTask getTask() {
            return mTask;
        }

        public void setTask(DownloadTask task) {
            this.mTask = task;
        }

        public DownloadInfo(DownloadTask task,String message){
            this.mTask = task;
            this.message = message;
        }

        public DownloadInfo(DownloadTask task){
            this.mTask = task;
        }

        public DownloadInfo(DownloadTask task, long current, long total){
            this.mTask = task;
            this.current = current;
            this.total = total;
        }

        public DownloadInfo(long current, long total){
            this.current = current;
            this.total = total;
        }

        public long getCurrent() {
            return current;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }
    }

    /**
     * Holds the service weakly so queued messages don't keep a destroyed service reachable; once
     * it has been collected, the first message to arrive clears the whole queue.
     */
    static class DownloadHandler extends Handler {

        private WeakReference<DownloadService> mReference;
        public DownloadHandler(DownloadService service) {
            mReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DownloadService service = mReference.get();
            if (service == null) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case HANDLER_START:
                    service.downloadStart((DownloadInfo)msg.obj);
                    break;
                case HANDLER_PROGRESS://更新进度
                    service.updateProgress((DownloadInfo) msg.obj);
                    break;
                case HANDLER_SUCCESS://下载完成
                    service.downloadSuccess((DownloadInfo) msg.obj);
                    break;
                case HANDLER_ERROR://下载失败
                    DownloadInfo download = (DownloadInfo) msg.obj;
                    // Every failed task is cleared here. The listener is read first
                    // because clearCurrentTask removes the entry.
                    DownloadListener listener =  service.mDownloadListeners.get(download.getTask());
                    service.cancelNotification(download.getTask());
                    //当前任务已经完成
                    service.clearCurrentTask(download.getTask());
                    if(listener != null) {
                        listener.onError(download.getMessage());
                    }
                    break;
                case HANDLER_WAITING:
                    service.waitingDownload((DownloadInfo)msg.obj);
                    break;
            }
        }
    }

    /**
     * Tasks in start order; in sync mode the head is the one started next, and onDestroy cancels
     * whatever is still listed.
     */
    private List<DownloadTask> mTasks = new ArrayList<>();

    /**
     * showNotification must run before the RemoteViews lookup because it creates and stores fresh
     * views for the task; the edits then reach the screen only when updateNotification reposts the
     * stored Notification.
     */
    private void downloadStart(DownloadInfo info){
        QLog.e(TAG,"downloadStart");
        if(info == null) return ;
        DownloadListener listener =  mDownloadListeners.get(info.getTask());
        if(listener != null) {
            listener.onStart();
        }
        if(mShowNotification) {
            showNotification(info.getTask(),TYPE_START);
            RemoteViews remoteViews = mRemoteViews.get(info.getTask());
            if(remoteViews != null) {
                remoteViews.setTextViewText(R.id.tvTitle, "下载中");
                remoteViews.setProgressBar(R.id.progress, 100, 0, false);
            }

            updateNotification(info.getTask());
        }
    }

    /**
     * The book branch runs only when start(dto, listener) recorded a pending book and the file
     * exists. It sets a zip or txt path according to CheckUtils, asks the presenter to save, and
     * leaves clearing to saveDownloadBookSuccess or saveDownloadBookError. The other branch
     * reports completion and clears the task itself.
     */
    private void downloadSuccess(DownloadInfo download){
        QLog.e(TAG,"downloadSuccess");
        if(download == null) return ;
        DownloadTask task = download.getTask();
        if(task == null) return ;
        DownloadListener listener = mDownloadListeners.get(task);
        if(listener != null) {
            listener.onProgress(100D);
        }
        //下载成功后，保存书籍信息
        File downloadFile = task.getFile();

        CacheBookEntity book = mDownloadBooks.get(task);
        if(book != null && downloadFile != null && downloadFile.exists()){
            // The stored name and time are replaced with the real file name and the finish time; a
            // file that passes neither check gets no path.
            book.setBookName(downloadFile.getName());
            book.setCreateTime(System.currentTimeMillis());
            if(CheckUtils.isCompressionBook(downloadFile)){
                book.setZipPath(downloadFile.getAbsolutePath());
            }else if(CheckUtils.isTxtBook(downloadFile)){
                book.setTxtPath(downloadFile.getAbsolutePath());
            }
            QLog.e(TAG,book.toString());

            //保存本地数据
            mDownloadPresenter.saveDownloadBook(task,book);

            if(mShowNotification) {
                showNotification(task,TYPE_DOWNLOAD_BOOK_SUCCESS);
                RemoteViews remoteViews = mRemoteViews.get(download.getTask());
                if(remoteViews != null){
                    remoteViews.setTextViewText(R.id.tvTitle,"下载完成，点击打开书籍");
                    remoteViews.setProgressBar(R.id.progress,100,100,false);
                }
                updateNotification(download.getTask());
            }

            if(listener != null) {
                listener.onComplete(downloadFile);
            }

        }else{
            if(mShowNotification) {
                // TYPE_DOWNLOAD_APK_SUCCESS makes a tap open OfflineReadActivity, with the book
                // attached if one is still mapped.
                showNotification(task,TYPE_DOWNLOAD_APK_SUCCESS);
                RemoteViews remoteViews = mRemoteViews.get(download.getTask());
                if(remoteViews != null){
                    remoteViews.setTextViewText(R.id.tvTitle,"下载完成，点击打开书籍");
                }
                updateNotification(download.getTask());
            }

            if(listener != null) {
                listener.onComplete(downloadFile);
            }

            //当前任务已经完成
            clearCurrentTask(task);
        }
    }

    /**
     * Resets mCurrentTask whichever task is passed. In sync mode it then calls start(), which
     * enqueues the new head of mTasks, so each finished or failed task hands over to the next.
     */
    private void clearCurrentTask(DownloadTask task){
        mTasks.remove(task);
        mRemoteViews.remove(task);
        mDownloadBooks.remove(task);
        mDownloadListeners.remove(task);
        mCurrentTask = null;
        if(isSync()){
            start();
        }
    }

    /**
     * Only retitles a notification already shown for the task; without one, updateNotification
     * finds no stored Notification and posts nothing.
     */
    private void waitingDownload(DownloadInfo download){
        QLog.e(TAG,"waitingDownload");
        if(download == null) return ;
        if(mShowNotification) {
            RemoteViews remoteViews = mRemoteViews.get(download.getTask());
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.tvTitle, "正在等待下载");
            }
            updateNotification(download.getTask());
        }
    }

    private void updateProgress(DownloadInfo download){
        QLog.e(TAG,"updateProgress");
        if(download == null) return ;
        // The percentage is computed as a float: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.0.
        // It is formatted and parsed back before it reaches the listener, and the progress bar out
        // of 100 gets it cast to int.
        String progress = NumberUtils.formatDouble(download.getCurrent() * 100f / download.getTotal());
        DownloadListener listener =  mDownloadListeners.get(download.getTask());
        if(listener != null) {
            listener.onProgress(NumberUtils.toDouble(progress));
        }
        if(mShowNotification) {
            RemoteViews remoteViews = mRemoteViews.get(download.getTask());
            if (remoteViews != null) {
                QLog.e(TAG,"updateProgress    " + (int)NumberUtils.toDouble(progress));
                remoteViews.setProgressBar(R.id.progress, 100, (int)NumberUtils.toDouble(progress), false);
            }
            updateNotification(download.getTask());
        }
    }

    /**
     * Builds the pending book entry from the DTO at start; downloadSuccess later overwrites its
     * name and time and adds the file path.
     */
    private void saveDownloadBook(DownloadTask task, DownloadDto dto) {
        CacheBookEntity book = new CacheBookEntity();
        book.setAid(dto.getAid());
        book.setBookName(dto.getName());
        book.setExtension(dto.getFileext());
        book.setFileSize(FileUtils.getFileSize(dto.getFilesize()));
        book.setCreateTime(System.currentTimeMillis());
        mDownloadBooks.put(task,book);
    }

    /**
     * Any existing file at the path is deleted first, so each download writes a new file; the task
     * uses a single connection.
     */
    private DownloadTask createTask(String url, String filePath) {
        File file = new File(filePath);
        if (file.exists()) file.delete();
        DownloadTask task = new DownloadTask.Builder(url, file)
                    .setPassIfAlreadyCompleted(true)//设置完成就跳过
                    .setAutoCallbackToUIThread(true)//设置主线程回调
                    .setMinIntervalMillisCallbackProcess(30)//30ms 回调进度
                    .setSyncBufferIntervalMillis(30)
                .setConnectionCount(1)
                .build();
        return task;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        if(mDownloadPresenter != null){
            mDownloadPresenter.detachView();
            mDownloadPresenter = null;
        }
        // Cancels and clears notifications only for tasks still in mTasks.
        for(DownloadTask task : mTasks){
            task.cancel();
            cancelNotification(task);
        }
        // Clearing after the loop avoids changing mTasks while it is being iterated.
        mTasks.clear();
        super.onDestroy();
    }

    /**
     * Notification ids are okdownload task ids, so cancelling by task.getId() removes the
     * notification that showNotification posted for this task.
     */
    private void cancelNotification(DownloadTask task){
        mNotifications.remove(task);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(task.getId());
        }
    }

    /**
     * Reposting the stored Notification under the same id makes the system redraw it with the
     * latest RemoteViews edits.
     */
    private void updateNotification(DownloadTask task){
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = mNotifications.get(task);
        if(manager != null && notification != null) {
            manager.notify(task.getId(), mNotifications.get(task));
        }
    }

    /**
     * Each call replaces the task's RemoteViews and Notification, so edits made to the old views
     * are dropped, and callers set title and progress on the new views afterwards. Before Android
     * 7.0 the views go in through setContent, later through setCustomContentView, and from 8.0 on
     * the builder also needs mChannelId.
     */
    private Notification showNotification(DownloadTask task,int type) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notifiction_download);
        mRemoteViews.put(task,remoteViews);
        PendingIntent pendingIntent = getContentIntent(task,type);
        Notification customNotification = null;
        //AndroidO以上需要重写通知类

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //android 8.0
                customNotification = new Notification.Builder(this, mChannelId)
                        .setCustomContentView(remoteViews)
                        .setContentIntent(pendingIntent)
                        .setContentTitle("下载中")
                        .setContentText("下载中")
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.logo)
                        .setOngoing(true)
                        .build();
            } else {
                customNotification = new Notification.Builder(this)
                        .setCustomContentView(remoteViews)
                        .setContentTitle("下载中")
                        .setContentText("下载中")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.logo)
                        .setOngoing(true)
                        .build();
            }
        } else {
            customNotification = new Notification.Builder(this).setContent(remoteViews)
                    .setContentTitle("下载中")
                    .setContentText("下载中")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.logo)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .build();
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(manager != null) {
            manager.notify(task.getId(), customNotification);
        }

        mNotifications.put(task,customNotification);

        return customNotification;
    }

    /**
     * TYPE_START, which is also the value of TYPE_PROGRESS, and TYPE_DOWNLOAD_BOOK_SUCCESS open
     * MainActivity. TYPE_DOWNLOAD_APK_SUCCESS opens OfflineReadActivity with the mapped book under
     * the key book. Any other type yields an intent with no target.
     */
    private PendingIntent getContentIntent(DownloadTask task,int type) {
        Intent intent = new Intent();
        switch (type) {
            case TYPE_START:
            case TYPE_DOWNLOAD_BOOK_SUCCESS:
                intent.setClass(this, MainActivity.class);
                break;
            case TYPE_DOWNLOAD_APK_SUCCESS:
                CacheBookEntity book = mDownloadBooks.get(task);
                intent.setClass(this, OfflineReadActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(book != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("book",book);
                    intent.putExtras(bundle);
                }
                break;
        }
        // The request code is fixed at 1 and extras don't distinguish PendingIntents. With
        // FLAG_UPDATE_CURRENT, every notification aimed at the same activity therefore shares one
        // PendingIntent carrying the most recent extras.
        PendingIntent pi = PendingIntent.getActivity(BaseApplication.getInstance(),
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }

    /**
     * NotificationChannel needs Android 8.0, so onCreate guards its call by version; the null
     * sound silences the channel even at IMPORTANCE_MAX.
     */
    public void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        channel.setSound(null,null);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

}
