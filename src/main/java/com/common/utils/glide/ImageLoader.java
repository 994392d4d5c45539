/*
 * Wraps Glide to load images into ImageView instances, either plain or with rounded corners and
 * extra transformations, and to measure and clear Glide's caches. The init method sets a static
 * context and RequestManager once, and load calls that pass a null Context use them. Each
 * loadPicture and loadRoundPicture overload ends in one of two methods, which build RequestOptions
 * and start the request. The cache helpers run on the thread Glide requires and walk the cache
 * folder on disk.
 */
package com.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.utils.StringSignature;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;

public class ImageLoader {

    private static final String TAG = ImageLoader.class.getSimpleName();
    /**
     * Application context kept from the first init. Together with mRequestManager it marks the
     * loader as set up.
     */
    private static Context mContext;
    /**
     * Shared manager that load calls with a null Context use.
     */
    private static RequestManager mRequestManager;
    private static final int DEFAULT_RADIUS = 2000;

    public static void init(Context context) {
        init(context, -1, -1);
    }

    /**
     * Only the first call stores anything, because mContext stays non-null after it. The manager
     * is made from the given context, while mContext keeps its application context.
     */
    public static void init(Context context, int width, int height) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
            mRequestManager = Glide.with(context);
        }
    }

    /**
     * 检查是否初始化
     */
    private static boolean isInit() {
        // Both statics are set together in init, so a null in either means init has not run.
        if (mContext == null || mRequestManager == null) {
            Log.e(TAG, TAG + "not init");
            return false;
        }
        return true;
    }

    public static void loadPicture(String url, ImageView target) {
        loadPicture(null, url, target);
    }

    public static void loadPicture(int drawable, ImageView target) {
        loadPicture(null, drawable, target);
    }

    public static void loadPicture(Context context, String url, ImageView target) {
        loadPicture(context, url, target, -1);
    }

    public static void loadPicture(Context context, int drawable, ImageView target) {
        loadPicture(context, drawable, target, -1);
    }

    /**
     * Loads obj, which may be a URL string, a resource id or any other model Glide accepts. A null
     * target returns silently, a holderResId of -1 means no placeholder, and a null context falls
     * back to the shared manager.
     */
    public static void loadPicture(Context context, Object obj, ImageView target, int holderResId) {
        if (target == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (holderResId != -1) {
            options = options.placeholder(holderResId);
        }
        if (context != null) {
            Glide.with(context).load(obj)
                    .apply(options).into(target);
        } else {
            mRequestManager.load(obj).apply(options).into(target);
        }
    }

    /*    圆角        --------------------------当holderResId设为-1时，会加载本地测试图片，测试完毕后务必更改或删除        */
    public static void loadRoundPicture(String url, ImageView target, int round, BitmapTransformation bitmapTransformation, int holderResId) {
        loadRoundPicture(null, url, target, round, bitmapTransformation, holderResId);
    }

    public static void loadRoundPicture(String url, ImageView target, BitmapTransformation bitmapTransformation, int holderResId) {
        loadRoundPicture(null, url, target, 0, bitmapTransformation, holderResId);
    }

    /**
     * Builds a circle-cropped, rounded-corner request for a drawable resource but does not start
     * it. The random UUID signature gives every call its own cache key.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int resourceId, float radius) {
        RequestOptions options = new RequestOptions().circleCrop();
        options = options.signature(new StringSignature(UUID.randomUUID().toString()));
        options = options.transform(new RoundedCorners((int) radius));
        return Glide.with(context).load(resourceId).apply(options);
    }

    public static void loadRoundPicture(Drawable drawable, ImageView target, int round, BitmapTransformation bitmapTransformation, int holderResId) {
        loadRoundPicture(null, drawable, target, round, bitmapTransformation, holderResId);
    }

    public static void loadRoundPicture(String url, ImageView target, int round, BitmapTransformation bitmapTransformation) {
        loadRoundPicture(null, url, target, round, bitmapTransformation);
    }

    public static void loadRoundPicture(Context context, String url, ImageView target, int round, BitmapTransformation bitmapTransformation) {
        loadRoundPicture(context, url, target, round, bitmapTransformation, -1);
    }

    /**
     * Unlike loadPicture, this checks init first and throws if it has not run, even when a context
     * is given. With round 8 and a transformation, the transformation is applied first and then
     * 8-pixel corners. With round 0 and a null transformation, only the placeholder is applied.
     */
    public static void loadRoundPicture(Context context, Object obj, ImageView target, int round, BitmapTransformation bitmapTransformation, int holderResId) {
        if (!isInit()) {
            throw new RuntimeException("请初始化ImageLoader");
        }
        // A holderResId of -1 swaps in R.drawable.test, so a placeholder is always set.
        RequestOptions options = RequestOptions.placeholderOf(holderResId == -1 ? R.drawable.test : holderResId);
        if (bitmapTransformation != null && round > 0) {
            options = options.transform(bitmapTransformation, new RoundedCorners(round));
        } else if (round > 0) {
            options = options.transform(new RoundedCorners(round));
        } else if (bitmapTransformation != null) {
            options = options.transform(bitmapTransformation);
        }
        if (context == null) {
            mRequestManager.load(obj).apply(options).into(target);
        } else {
            Glide.with(context).load(obj).apply(options).into(target);
        }
    }

    /*    圆形        */
    public static class CircleBitmapTarget extends ImageViewTarget<Bitmap> {
        public CircleBitmapTarget(ImageView view) {
            super(view);
        }

        /**
         * The loaded bitmap is shown inside a circular drawable instead of being set directly.
         */
        @Override
        protected void setResource(Bitmap resource) {
            bindCircleBitmapToImageView(resource);
        }

        @Override
        public void setDrawable(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                bindCircleBitmapToImageView(((BitmapDrawable) drawable).getBitmap());
            } else {
                view.setImageDrawable(drawable);
            }
        }

        private void bindCircleBitmapToImageView(Bitmap bitmap) {
            // setCircular makes the drawable clip the bitmap to a circle, and the bitmap itself is
            // left unchanged.
            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bitmap);
            circularBitmapDrawable.setCircular(true);
            view.setImageDrawable(circularBitmapDrawable);
        }
    }

    /**
     * 清除图片磁盘缓存
     */
    public static void clearImageDiskCache(final Context context) {
        try {
            // Glide forbids clearing the disk cache on the main thread. From the main thread the
            // work moves to a new thread and returns before it ends; from any other thread it runs
            // inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide requires memory clearing on the main thread, so from any other thread this
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片所有缓存
     */
    public static void clearImageAllCache(Context context) {
        // The disk clear may still be running on its own thread while the steps below run.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        String imageExternalCacheDir = context.getExternalCacheDir() + "image_manager_disk_cache";
        deleteFolderFile(imageExternalCacheDir, true);
    }

    /**
     * Deletes depth first: a file is removed at once, and a folder is removed only once it is
     * empty. With deleteThisPath false the top folder stays but is emptied, because children
     * always get true. An exception is printed and ends only the call that threw it.
     */
    private static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果给定的path是文件夹
                    File files[] = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，则删除
                        file.delete();
                    } else {// 如果是文件夹，当下面没有文件时删除
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        try {
            // Reads Glide's default internal disk cache folder. Any exception returns an empty
            // string.
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
            return getFormatSize(getFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Divides by 1024 until the value drops below one of the next unit, then prints the current
     * unit to two places, rounding half up. For example, 1536 gives kiloByte 1.5 and megaByte
     * under 1, so the result is "1.50KB". A size of 500 stays under 1 KB and prints as "500.0B".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // 格式化小数
            String result1 = new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return result1 + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // 格式化小数
            String result2 = new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return result2 + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            // 格式化小数
            String result3 = new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return result3 + "GB";
        }
        // 格式化小数
        String result4 = new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return result4 + "TB";
    }

    /**
     * Sums file lengths under file, recursing into subfolders. If listFiles returns null, the
     * exception is caught and the sum so far is returned, so that folder counts as 0.
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File fileTemp : fileList) {
                // 如果是文件夹
                if (fileTemp.isDirectory()) {
                    size = size + getFolderSize(fileTemp);
                } else {
                    size = size + fileTemp.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
