/*
 * Shows one status image full screen when its thumbnail in StatusAdapter is tapped. Each tap
 * inflates a new image layout, has Picasso load the item's file into it, and displays it in an
 * untitled AlertDialog with a transparent background and the sliding animation. The dialog is
 * built from the adapter's context, which onCreateViewHolder sets.
 */
package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.resources.LayoutRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.media.MediaFile;

import com.squareup.picasso.Picasso;

public class ImagePreviewListener implements View.OnClickListener{

    public final StatusAdapter adapter;
    public final MediaFile item;

    public ImagePreviewListener(StatusAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder photoPopupBuilder = new AlertDialog.Builder(adapter.context);
        final Dialog photoPopupDialog;
        View imageView = LayoutInflater.from(adapter.context).inflate(LayoutRes.view_image_full_screen, null);
        photoPopupBuilder.setView(imageView);
        ImageView img = imageView.findViewById(ViewIds.img);
        Picasso.get().load(item.file).into(img, null);
        photoPopupDialog= photoPopupBuilder.create();
        photoPopupDialog.getWindow().getAttributes().windowAnimations = StyleRes.SlidingDialogAnimation;
        // Requested before show(), since window features cannot be added once the dialog has
        // installed its content.
        photoPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoPopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoPopupDialog.show();
    }
}
