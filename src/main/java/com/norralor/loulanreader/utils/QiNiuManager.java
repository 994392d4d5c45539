/*
 * Wraps the Qiniu SDK's UploadManager in a lazily created, process-wide singleton that uploads a
 * File or a content Uri with a progress callback. init() must run before either upload call, since
 * it builds the UploadManager they use. Both uploads attach a cancellation signal that reads this
 * instance's isCancelled flag.
 */
package com.norralor.loulanreader.utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/**
 * 七牛上传管理工具
 */
@SuppressWarnings("all")
public class QiNiuManager {

    private static QiNiuManager sManager;
    private UploadManager uploadManager;
    private boolean isCancelled;

    private QiNiuManager(){}

    /**
     * synchronized so that two threads arriving first at once cannot create two managers.
     */
    public static synchronized QiNiuManager getManager(){
        if(sManager == null){
            sManager = new QiNiuManager();
        }
        return sManager;
    }

    /**
     * 初始化UploadManager
     */
    public void init(){
        Configuration build = new Configuration.Builder()
                //设置连接超时时间
                .connectTimeout(90)
                //使用https请求
                .useHttps(true)
                //开启并发分片上传
                .useConcurrentResumeUpload(true)
                //并发上传的任务数
                .concurrentTaskCount(3)
                //设置响应超时时间
                .responseTimeout(90)
                //设置上传区域
                .zone(FixedZone.zone2)
                .build();
        // Each init call builds a new UploadManager and replaces the previous one.
        uploadManager = new UploadManager(build);
    }

    /**
     * 上传文件
     */
    public void upload(File file,String key,String token, UpCompletionHandler completionHandler, UpProgressHandler upProgressHandler){
        // UploadOptions passes no custom params or MIME type and turns CRC checking off. The SDK
        // polls isCancelled while uploading and stops once it returns true.
        uploadManager.put(file,key,token,completionHandler,new UploadOptions(null,null,false,upProgressHandler,new UpCancellationSignal(){
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));
    }

    public void upload(Uri uri, ContentResolver contentResolver, String key, String token, UpCompletionHandler completionHandler, UpProgressHandler upProgressHandler){
        // Reads the content through contentResolver instead of a file path; options and
        // cancellation are the same as in the File overload.
        uploadManager.put(uri,contentResolver,key,token,completionHandler,new UploadOptions(null,null,false,upProgressHandler,new UpCancellationSignal(){

            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));
    }

    public boolean isCancelled() {
        return isCancelled;
    }
}
