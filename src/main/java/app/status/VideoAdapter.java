/*
 * RecyclerView adapter for the videos tab, binding each MediaFile to the same item_status row
 * layout the images tab uses. The thumbnail comes from the bitmap already stored on the item. Each
 * bind wires share, full-screen preview and save listeners, all of which read this adapter's
 * context.
 */
package app.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.media.MediaFile;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<StatusViewHolder> {

    public List<MediaFile> items;
    public Context context;
    public RelativeLayout layout;

    public VideoAdapter(List<MediaFile> items, final RelativeLayout layout) {
        this.items = items;
        this.layout = layout;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context)
                .inflate(LayoutRes.item_status, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        final MediaFile item = items.get(position);
        holder.thumbnail.setImageBitmap(item.thumbnail);
        holder.shareButton.setOnClickListener(new ShareVideoListener(this, item));
        // One full-screen view is inflated per bind and kept by the preview listener, so every tap
        // on this row reuses it rather than inflating again.
        View view = LayoutInflater.from(context).inflate(LayoutRes.view_video_full_screen,null);

        holder.thumbnail.setOnClickListener(new VideoPreviewListener(this, view, item));
        holder.saveButton.setOnClickListener(new VideoSaveListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
