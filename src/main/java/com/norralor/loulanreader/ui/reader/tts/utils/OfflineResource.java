/*
 * Makes the speech engine's two offline model files available as absolute paths. The constructor
 * copies the shared text model and the chosen voice's speech model out of the assets into the
 * files directory, and the getters hand out those paths. Copies made earlier are reused, so only
 * the first construction for a voice does any disk work.
 */
package com.norralor.loulanreader.ui.reader.tts.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline model files of the speech engine: the text model and the speech model of one voice
 * ("F", "M", ...), copied from the app's assets into its files directory on first use.
 */
public class OfflineResource {
    private static final String TEXT_MODEL = "bd_etts_text.dat";
    /**
     * The voice type fills the %s, giving one speech model asset per voice.
     */
    private static final String SPEECH_MODEL = "bd_etts_speech_%s.dat";

    private final String mTextFilename;
    private final String mModelFilename;

    /**
     * @throws IOException when an asset is missing or cannot be copied
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        mTextFilename = copyAsset(context, TEXT_MODEL);
        mModelFilename = copyAsset(context, String.format(SPEECH_MODEL, voiceType));
    }

    public String getTextFilename() {
        return mTextFilename;
    }

    public String getModelFilename() {
        return mModelFilename;
    }

    private static String copyAsset(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        // This method only creates the file through the rename below, so an existing file is taken
        // to be a full copy.
        if (!file.exists()) {
            // Writing into a .part file first means a copy cut short by an exception never leaves
            // a half-written file under the final name.
            File part = new File(context.getFilesDir(), name + ".part");
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file.getAbsolutePath();
    }
}
