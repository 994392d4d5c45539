/*
 * Builds the app's storage paths. getAppRoot joins the external storage root with a fixed folder
 * name. The download and unzip directories are resolved through FileManager's config, which
 * NorraLorApp.onCreate creates with APP_DIR, so FileManager must be initialized before those two
 * getters are called.
 */
package com.norralor.loulanreader.app;

import android.os.Environment;

import com.common.utils.file.FileManager;

import java.io.File;

public class AppFileConfig {

    public static final String APP_DIR = "楼兰小说";
    public static final String APP_DOWNLOAD_DIR = "压缩包";
    public static final String APP_UP_ZIP_DIR = "UpZip";

    private static String getRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Built straight from external storage and ignores APP_DIR, e.g. "<external storage>/NorraLor".
     */
    public static String getAppRoot() {
        return getRoot() + File.separator + "NorraLor";
    }

    /**
     * Passes the relative path APP_DIR/APP_DOWNLOAD_DIR to FileManager, which turns it into an
     * absolute download path; getUpZipDir does the same with APP_UP_ZIP_DIR.
     */
    public static String getDownloadDir() {
        return FileManager.getInstance().getFileConfig().getAbsoluteDownloadDir(APP_DIR + File.separator + APP_DOWNLOAD_DIR);
    }

    public static String getUpZipDir() {
        return FileManager.getInstance().getFileConfig().getAbsoluteDownloadDir(APP_DIR + File.separator + APP_UP_ZIP_DIR);
    }


}
