/*
 * Holds one row's thumbnail, save and share views, looked up once by id when the holder is
 * created. StatusAdapter, VideoAdapter and SavedFilesAdapter all use it.
 */
package app.status;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageButton saveButton, shareButton;
    
    public StatusViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(ViewIds.ivThumbnail);
        saveButton = itemView.findViewById(ViewIds.save);
        shareButton = itemView.findViewById(ViewIds.share);
    }
}
