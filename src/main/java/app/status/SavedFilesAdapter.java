/*
 * RecyclerView adapter for the saved-files tab, binding each MediaFile to an item_saved_files row.
 * Videos show the thumbnail bitmap already stored on the item, while photos are loaded by Picasso.
 * Tapping a thumbnail opens FullScreenClickListener, and the share button gets a
 * SavedFileShareListener.
 */
package app.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.media.MediaFile;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SavedFilesAdapter extends RecyclerView.Adapter<StatusViewHolder> {

    public List<MediaFile> items;
    /**
     * Filled in onCreateViewHolder, which RecyclerView runs before binding, so the bind step and
     * the click listeners can use it.
     */
    public Context context;

    public SavedFilesAdapter(List<MediaFile> items) {
        this.items = items;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context)
                .inflate(LayoutRes.item_saved_files, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder holder, int position) {
        // The save button is hidden and share forced visible on every bind, so a recycled holder
        // never keeps an earlier visibility state.
        holder.saveButton.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.VISIBLE);
        final MediaFile item = items.get(position);
        if(item.isVideo){
            holder.thumbnail.setImageBitmap(item.thumbnail);
        }
        else {
            Picasso.get().load(item.file).into(holder.thumbnail, null);
        }
        holder.shareButton.setOnClickListener(new SavedFileShareListener(this, item));
        // A full-screen video view is inflated on each bind, photos included, and handed to the
        // listener, which reuses it for every tap on this row.
        View view = LayoutInflater.from(context).inflate(LayoutRes.view_video_full_screen,null);
        holder.thumbnail.setOnClickListener(new FullScreenClickListener(this, item, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
