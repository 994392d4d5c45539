/*
 * Turns a picked uri into a path that java.io can open. It tries the uri's own path first, then
 * the provider's DATA column, and finally copies the content into the cache directory.
 */
package com.norralor.loulanreader.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GetFilePathFromUri {
    /**
     * Path of a picked file: a file:// uri gives its path, a content:// uri the readable path its
     * provider reports, else a copy (under the picked name) in the cache dir. null when unreadable.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // A failed query is only logged, so a provider that refuses the query still falls through
        // to the copy.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = data < 0 ? null : cursor.getString(data);
                // A DATA path is used only when the app can read it directly; otherwise the
                // display name is kept for naming the copy.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = display < 0 ? null : cursor.getString(display);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // getName drops any directory part, so the copy stays directly in the cache dir. A missing
        // name becomes the text "null", and a cache file of the same name is overwritten.
        File file = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening or copying, including a null stream, is logged and gives
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
