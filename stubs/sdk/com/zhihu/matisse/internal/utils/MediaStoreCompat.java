// Stand-in for the Matisse image picker (not served by Maven Central): starts the system camera with
// a new file under the app's pictures dir (getExternalFilesDir(DIRECTORY_PICTURES)), shared through
// the strategy's FileProvider authority. Matisse.obtainPathResult returns that file for a camera
// result that carries no uri.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class MediaStoreCompat {
    private static String sCapturedPath;
    private final Activity mActivity;
    private final Fragment mFragment;
    private CaptureStrategy mCaptureStrategy;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(context, mCaptureStrategy.authority, photo);
        // The intent is started without checking that a camera app can handle it, so with no
        // camera app startActivityForResult throws ActivityNotFoundException; Matisse starts it
        // only when resolveActivity finds one.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sCapturedPath = photo.getAbsolutePath();
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns the path of the last photo started by dispatchCaptureIntent once, if the camera wrote
     * it, else null.
     */
    public static synchronized String takeCapturedPath() {
        String path = sCapturedPath;
        sCapturedPath = null;
        return path != null && new File(path).length() > 0 ? path : null;
    }
}
