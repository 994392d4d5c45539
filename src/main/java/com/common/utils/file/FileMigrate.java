package com.common.utils.file;

import android.os.Build;
import android.text.TextUtils;

import com.common.log.QLog;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;

import java.io.File;
import java.util.List;

public class FileMigrate {

    private static FileMigrate sMigrate;

    /**
     * Lazily creates one shared instance. It is synchronized so concurrent first calls get the
     * same object.
     */
    public synchronized static FileMigrate getInstance() {
        if (sMigrate == null) {
            sMigrate = new FileMigrate();
        }
        return sMigrate;
    }

    /**
     * Runs only on API 29 and later. It copies every entry under the app root into the download
     * folder, deletes the old root, and then rewrites the stored book paths to match. If any copy
     * fails, the old root and the stored paths stay as they were.
     */
    public void migrateAndroid10() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        File file = new File(AppFileConfig.getAppRoot());
        File[] fileDirs = file.listFiles();
        // If the root is missing or unreadable, nothing is copied or deleted and the database
        // stays unchanged.
        if (fileDirs == null) return;
        String newDownload = FileManager.getInstance().getFileConfig().getAbsoluteDownloadDir("楼兰小说");
        boolean copied = true;
        for (File item : fileDirs) {
            if (TextUtils.equals("Download", item.getName())) {
                File[] fileDownloads = item.listFiles();
                if (fileDownloads != null)
                    for (File download : fileDownloads) {
                        if (download.isDirectory()) {
                            copied &= FileManager.getInstance().copyFiles(download.getAbsolutePath(), FileManager.getInstance().getFileConfig().getAppFile("fonts"));
                        } else {
                            copied &= FileManager.getInstance().copyFiles(download.getAbsolutePath(), newDownload + File.separator + "压缩包" + File.separator + download.getName());
                        }
                    }
            } else {
                copied &= FileManager.getInstance().copyFiles(item.getAbsolutePath(), newDownload + File.separator + item.getName());
            }
        }
        if (!copied) return;
        // Runs after every copy has succeeded, and removes the old root together with its
        // contents.
        FileManager.getInstance().deleteFolderFile(file, true);
        List<CacheBookEntity> list = DbManager.getInstance().getDaoSession().getCacheBookEntityDao().queryBuilder().list();
        for (CacheBookEntity entity : list) {
            QLog.e("书籍：  " + entity.getTxtPath() + "    " + entity.getZipPath() + "\n");
            if (!TextUtils.isEmpty(entity.getTxtPath())) {
                entity.setTxtPath(entity.getTxtPath().replaceAll("NorraLor", "Download/楼兰小说"));
            }
            if (!TextUtils.isEmpty(entity.getZipPath())) {
                // Must run before the next replacement, which inserts "Download" again. In the
                // other order, that "Download" would also become "压缩包". replaceAll takes a regex,
                // but these literals have no special characters, so every occurrence is swapped
                // literally.
                entity.setZipPath(entity.getZipPath().replaceAll("Download", "压缩包"));
                entity.setZipPath(entity.getZipPath().replaceAll("NorraLor", "Download/楼兰小说"));
            }
            QLog.e("书籍：  " + entity.getTxtPath() + "    " + entity.getZipPath() + "\n");
        }
        // Writes all rewritten rows in one transaction, replacing existing rows by key.
        DbManager.getInstance().getDaoSession().getCacheBookEntityDao().insertOrReplaceInTx(list);
    }
}
