package com.statussaver.app.util;

import app.media.MediaFile;
import app.util.StorageDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileSaver {
    /**
     * Copies the item's file into the saved folder under its own name, making the folder when it
     * is missing. A copy that fails is only logged.
     */
    public static void save(MediaFile item) {
        File dir = new File(StorageDirs.savedDir);
        dir.mkdirs();
        try (InputStream in = new FileInputStream(item.file);
             OutputStream out = new FileOutputStream(new File(dir, item.fileName))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
