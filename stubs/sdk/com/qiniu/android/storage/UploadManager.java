// Stand-in for the Qiniu upload SDK (8.x API, not served). An upload is copied on a background thread
// into <java.io.tmpdir>/qiniu-standin/<key>; the token is not checked. Progress and completion are
// posted to the main thread; success answers {"key":key,"hash":etag} with Qiniu's etag of the data
// (SHA-1 per 4 MB block, URL-safe Base64). A cancelled or failed upload leaves no file and answers
// an error.
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UploadManager {
    private static final int BLOCK = 4 * 1024 * 1024;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration configuration) {
    }

    public void put(final File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        start(key, handler, options, file.length(), new Source() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        });
    }

    public void put(final Uri uri, final ContentResolver resolver, String key, String token,
                    UpCompletionHandler handler, UploadOptions options) {
        long size = -1;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // size stays unknown
        }
        start(key, handler, options, size, new Source() {
            @Override
            public InputStream open() throws IOException {
                InputStream in = resolver.openInputStream(uri);
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                return in;
            }
        });
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void start(final String key, final UpCompletionHandler handler, final UploadOptions options,
                       final long size, final Source source) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                File out = null;
                try {
                    File root = new File(System.getProperty("java.io.tmpdir"), "qiniu-standin");
                    // A null key throws here and ends as error -1, whereas Qiniu accepts a null
                    // key and the server names the file by its hash.
                    out = new File(root, key);
                    if (!out.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                        throw new IOException("bad key: " + key);
                    }
                    out.getParentFile().mkdirs();
                    String hash = copy(source, out, key, size, options);
                    if (hash == null) {
                        out.delete();
                        info = new ResponseInfo(-2, "cancelled by user");
                    } else {
                        response = new JSONObject().put("key", key).put("hash", hash);
                        info = new ResponseInfo(200, null);
                    }
                } catch (IOException | JSONException | RuntimeException e) {
                    if (out != null) {
                        out.delete();
                    }
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
                final ResponseInfo result = info;
                final JSONObject body = response;
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, body);
                    }
                });
            }
        }, "qiniu-upload").start();
    }

    /**
     * Copies the data into out, reporting progress; returns the etag, or null when cancelled.
     */
    private String copy(Source source, File out, String key, long size, UploadOptions options) throws IOException {
        MessageDigest block = sha1();
        ByteArrayOutputStream blockHashes = new ByteArrayOutputStream();
        long done = 0;
        int inBlock = 0;
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = source.open(); OutputStream os = new FileOutputStream(out)) {
            int n;
            while ((n = in.read(buf, 0, Math.min(buf.length, BLOCK - inBlock))) != -1) {
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    return null;
                }
                os.write(buf, 0, n);
                block.update(buf, 0, n);
                inBlock += n;
                done += n;
                if (inBlock == BLOCK) {
                    blockHashes.write(block.digest());
                    inBlock = 0;
                }
                progress(options, key, done, size);
            }
        }
        // An empty source still gets one block hash here and succeeds, whereas Qiniu's SDK refuses
        // a zero-size upload with an error.
        if (inBlock > 0 || done == 0) {
            blockHashes.write(block.digest());
        }
        byte[] hashes = blockHashes.toByteArray();
        byte[] etag = new byte[21];
        if (hashes.length == 20) {
            etag[0] = 0x16;
            System.arraycopy(hashes, 0, etag, 1, 20);
        } else {
            etag[0] = (byte) 0x96;
            System.arraycopy(sha1().digest(hashes), 0, etag, 1, 20);
        }
        if (size < 0) {
            progress(options, key, done, done);
        }
        return Base64.encodeToString(etag, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private void progress(UploadOptions options, final String key, final long done, final long size) {
        final UpProgressHandler handler = options == null ? null : options.progressHandler;
        if (handler == null) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (size > 0) {
                    handler.progress(key, (double) done / size);
                }
                if (handler instanceof UpProgressBytesHandler) {
                    ((UpProgressBytesHandler) handler).progress(key, done, size);
                }
            }
        });
    }

    private static MessageDigest sha1() {
        try {
            return MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
