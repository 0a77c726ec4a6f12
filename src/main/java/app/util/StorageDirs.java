package app.util;

import android.os.Environment;

import java.io.File;

/**
 * Where statuses are read from and saved to, both under external storage.
 */
public final class StorageDirs {
    /** The folder where the messaging app leaves the statuses it has shown. */
    public static final File statusDir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /** The app's own folder for saved statuses. */
    public static final String savedDir = new File(Environment.getExternalStorageDirectory(), "Saved Statuses").getAbsolutePath();
}
