/*
 * Wraps a file with its name and an optional thumbnail, and marks it a video only when its name
 * ends in ".mp4".
 */
package app.media;

import android.graphics.Bitmap;

import java.io.File;

public class MediaFile {
    public File file;
    public String fileName;
    public boolean isVideo;
    public String extension = ".mp4";
    public Bitmap thumbnail;

    public MediaFile(File file, String fileName, String path) {
        this.file = file;
        this.fileName = fileName;
        isVideo = file.getName().endsWith(extension);
    }
}
