package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.MediaFile;

/**
 * Shares a saved file through a chooser, typed as a video or an image.
 */
public class SavedFileShareListener implements View.OnClickListener {

    public final SavedFilesAdapter adapter;
    public final MediaFile item;

    public SavedFileShareListener(SavedFilesAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type follows only isVideo, so anything not flagged as video goes out as image/jpg.
        shareIntent.setType(item.isVideo ? "video/mp4" : "image/jpg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(item.file));
        adapter.context.startActivity(Intent.createChooser(shareIntent, item.isVideo ? "Share video" : "Share image"));
    }
}
