/*
 * Static helpers that resolve colors, strings and the version name against the application context
 * from BaseApplication, so callers need no Context of their own. installApk hands an APK file to
 * the system installer. getAuthority must match the provider authority declared in the manifest,
 * or the FileProvider lookup in installApk fails.
 */
package com.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.common.base.BaseApplication;

import java.io.File;

/**
 * Application-wide helpers on the application context.
 */
public class AppUtils {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static ColorStateList getColorStateList(@ColorRes int resId) {
        return ContextCompat.getColorStateList(getContext(), resId);
    }

    public static String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * The installed versionName, or "" when it cannot be read; never null.
     */
    public static String getVersionName() {
        try {
            Context context = getContext();
            // Flag 0 asks only for the basic package info, which is enough for versionName.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Authority of the app's FileProvider, as the manifest declares it.
     */
    public static String getAuthority() {
        // Built from the package name, so each build with its own package name gets its own
        // authority; for package "a.b" it is "a.b.fileprovider".
        return getContext().getPackageName() + ".fileprovider";
    }

    /**
     * Opens the system installer for the APK; the user confirms the install there. From Android 7
     * the file is shared through the FileProvider.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the given context may be a non-activity context, which can start an
        // activity only with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // listed in the provider's configuration.
            uri = FileProvider.getUriForFile(context, getAuthority(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // Throws ActivityNotFoundException when no app handles the APK type.
        context.startActivity(intent);
    }
}
