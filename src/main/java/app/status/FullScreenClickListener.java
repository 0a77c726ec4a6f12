/*
 * Opens a full-screen dialog for one saved file when its thumbnail is tapped. Videos play in a
 * view that SavedFilesAdapter inflates once per bind and passes in, so repeated taps reuse that
 * view and must detach it and swap its controller each time. Photos get a freshly inflated layout
 * on every tap, with the image loaded by Picasso. Both branches build an AlertDialog from the
 * adapter's context, which the adapter sets when it creates view holders.
 */
package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import app.resources.LayoutRes;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.media.MediaFile;

import com.squareup.picasso.Picasso;

public class FullScreenClickListener implements View.OnClickListener{
    public final SavedFilesAdapter adapter;
    public final MediaFile item;
    public final View view;

    public FullScreenClickListener(SavedFilesAdapter adapter, MediaFile item, View view) {
        this.adapter = adapter;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(item.isVideo){
            final AlertDialog.Builder videoPopupBuilder = new AlertDialog.Builder(adapter.context);
            final FrameLayout videoViewWrapper = view.findViewById(ViewIds.videoViewWrapper);

            final VideoView videoView;

            // A view can have only one parent, and after an earlier tap the reused view still sits
            // inside the old dialog, so setting it as content again without detaching it would
            // throw.
            if(view.getParent() != null){
                ((ViewGroup)view.getParent()).removeView(view);
            }
            videoPopupBuilder.setView(view);
            videoView = view.findViewById(ViewIds.video_full);
            // The anonymous prepared listener below reads the controller through element 0 of this
            // one-element array.
            final MediaController[] mediaController = {new MediaController(adapter.context, false)};
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once the file is prepared; show(0) keeps the controls
                    // up with no timeout, and looping replays the video while the dialog is open.
                    mp.start();
                    mediaController[0].show(0);
                    mp.setLooping(true);
                }
            });
            videoView.setMediaController(mediaController[0]);
            mediaController[0].setMediaPlayer(videoView);
            videoView.setVideoURI(Uri.fromFile(item.file));
            videoView.requestFocus();
            ((ViewGroup)mediaController[0].getParent()).removeView(mediaController[0]);
            // An earlier tap's controller comes out of this reused view; the VideoView stays.
            if(videoViewWrapper.getChildCount() > 1){
                videoViewWrapper.removeViewAt(1);
            }
            // The controller goes into the wrapper as its second child, after the VideoView, which
            // is the slot the check above clears on the next tap.
            videoViewWrapper.addView(mediaController[0]);
            Dialog videoPopupDialog;
            videoPopupDialog= videoPopupBuilder.create();
            videoPopupDialog.getWindow().getAttributes().windowAnimations = StyleRes.SlidingDialogAnimation;
            // Requested before show(), because the dialog installs its content when first shown
            // and window features cannot be requested after that.
            videoPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent background leaves only the inflated layout visible, without the
            // default dialog frame.
            videoPopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            videoPopupDialog.show();
        }
        else {
            final AlertDialog.Builder photoPopupBuilder = new AlertDialog.Builder(adapter.context);
            final Dialog photoPopupDialog;
            // Inflated with no parent, since the builder attaches it as the dialog content.
            View imageView = LayoutInflater.from(adapter.context).inflate(LayoutRes.view_image_full_screen, null);
            photoPopupBuilder.setView(imageView);
            ImageView img = imageView.findViewById(ViewIds.img);
            Picasso.get().load(item.file).into(img, null);
            photoPopupDialog= photoPopupBuilder.create();
            photoPopupDialog.getWindow().getAttributes().windowAnimations = StyleRes.SlidingDialogAnimation;
            photoPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            photoPopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            photoPopupDialog.show();
        }
    }
}
