/*
 * Launches the Matisse image picker or the camera for a result. Every picker call limits choice to
 * images, numbers the selection, allows any screen orientation, scales thumbnails to 0.85 and
 * loads them with Glide. The picker caps are 9 for the two chooseAlbum calls and 1 for
 * chooseOneAlbum, and the picked items return to the caller's onActivityResult under reqCode. The
 * photo calls pass the capture intent to MediaStoreCompat with a CaptureStrategy built from
 * AppUtils.getAuthority().
 */
package com.norralor.loulanreader.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.common.base.view.BaseActivity;
import com.common.utils.AppUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

@SuppressWarnings("all")
public class MatisseUtils {

    public static void chooseAlbum(Activity activity,int reqCode){
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(reqCode);
    }
    public static void chooseOneAlbum(Activity activity,int reqCode){
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(reqCode);
    }

    /**
     * Preview is left at Matisse's default here; the Activity versions turn it off.
     */
    public static void chooseAlbum(Fragment fragment, int reqCode){
        Matisse.from(fragment)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(reqCode);
    }

    public static void takePhoto(BaseActivity baseActivity,int reqCode){
        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(baseActivity);
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, AppUtils.getAuthority()));
        // The camera result returns to baseActivity's onActivityResult with reqCode. The
        // MediaStoreCompat holding the output path is not kept after this call.
        mediaStoreCompat.dispatchCaptureIntent(baseActivity,reqCode);
    }

    public static void takePhoto(Activity activity, Fragment fragment, int reqCode){
        // The fragment is handed to MediaStoreCompat along with the activity, and the activity is
        // still passed to dispatchCaptureIntent.
        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(activity,fragment);
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true,AppUtils.getAuthority()));
        mediaStoreCompat.dispatchCaptureIntent(activity,reqCode);
    }
}
