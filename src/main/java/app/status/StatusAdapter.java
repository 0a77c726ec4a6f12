/*
 * RecyclerView adapter for the status images tab: each MediaFile is bound to an item_status row
 * whose thumbnail Picasso loads from the file. On every bind it attaches new save, share and
 * preview listeners for that item. All of them read this adapter's context to show toasts, start
 * activities or build dialogs.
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

import com.squareup.picasso.Picasso;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusViewHolder> {

    public List<MediaFile> items;
    public Context context;
    public RelativeLayout layout;

    public StatusAdapter(List<MediaFile> items, final RelativeLayout layout) {
        this.items = items;
        this.layout = layout;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor gets no context; RecyclerView creates holders
        // before binding them, so the listeners see it already set.
        context = parent.getContext();
        View v = LayoutInflater.from(context)
                .inflate(LayoutRes.item_status, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final StatusViewHolder holder, int position) {
        final MediaFile item = items.get(position);

        Picasso.get().load(item.file).into(holder.thumbnail, null);

        holder.saveButton.setOnClickListener(new SaveClickListener(this, item));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
        holder.thumbnail.setOnClickListener(new ImagePreviewListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
