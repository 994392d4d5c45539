// Stand-in for the Matisse image picker (not served by Maven Central). forResult opens the system
// picker (ACTION_GET_CONTENT, image/*); obtainPathResult turns the returned file/content uris into
// file paths (content without a file path is copied into the cache dir "matisse").
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {
    private static Context sContext;
    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public Creator choose(Set<MimeType> mimeTypes) {
        return new Creator(this);
    }

    /**
     * Paths of the picked images; for a camera result without uri, the photo MediaStoreCompat
     * started. Uris that cannot be read are left out.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addPath(paths, data.getData());
        } else {
            String captured = MediaStoreCompat.takeCapturedPath();
            if (captured != null) {
                paths.add(captured);
            }
        }
        return paths;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        if (sContext == null || !"content".equals(uri.getScheme())) {
            return;
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri, null, null, null, null)) {
            int column = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null
                    && new File(cursor.getString(column)).canRead()) {
                paths.add(cursor.getString(column));
                return;
            }
        } catch (RuntimeException ignored) {
            // no queryable path column: copy the content instead
        }
        File dir = new File(sContext.getCacheDir(), "matisse");
        dir.mkdirs();
        String name = String.valueOf(uri.getLastPathSegment()).replaceAll("[^\\w.-]", "_");
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            paths.add(out.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            out.delete();
        }
    }

    /**
     * Picker options. Only maxSelectable reaches the system picker (multiple selection above 1);
     * the others shape a picker UI the system provides.
     */
    public static class Creator {
        private final Matisse mMatisse;
        private int mMaxSelectable = 1;

        Creator(Matisse matisse) {
            mMatisse = matisse;
        }

        public Creator countable(boolean countable) {
            return this;
        }

        public Creator maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        public Creator restrictOrientation(int orientation) {
            return this;
        }

        public Creator thumbnailScale(float scale) {
            return this;
        }

        public Creator imageEngine(GlideEngine engine) {
            return this;
        }

        public Creator showPreview(boolean showPreview) {
            return this;
        }

        public void forResult(int requestCode) {
            // EXTRA_ALLOW_MULTIPLE only turns multiple selection on, so with maxSelectable(9) the
            // user can pick more than 9 images, whereas Matisse stops at the limit.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            if (mMatisse.mFragment != null) {
                mMatisse.mFragment.startActivityForResult(intent, requestCode);
            } else {
                mMatisse.mActivity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
