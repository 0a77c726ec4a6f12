/*
 * Plays a status video in a full-screen dialog when its thumbnail is tapped. The view it receives
 * is inflated once per bind by VideoAdapter and reused for every tap. Each click therefore first
 * detaches that view from any earlier dialog, gives it a fresh MediaController and replaces the
 * controller a previous tap left in the wrapper. Only then does it build and show an untitled
 * AlertDialog with a transparent background.
 */
package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import app.resources.StyleRes;
import app.resources.ViewIds;
import app.media.MediaFile;

public class VideoPreviewListener implements View.OnClickListener{

    public final VideoAdapter adapter;
    public final View view;
    public final MediaFile item;
    public VideoPreviewListener(VideoAdapter adapter, View view, MediaFile item) {
        this.adapter = adapter;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder videoPopupBuilder = new AlertDialog.Builder(adapter.context);
        final FrameLayout videoViewWrapper = view.findViewById(ViewIds.videoViewWrapper);
        final VideoView videoView;
        // Setting a view that still has a parent as dialog content throws, so the view is pulled
        // out of the last dialog first.
        if (view.getParent() != null){
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoPopupBuilder.setView(view);
        videoView = view.findViewById(ViewIds.video_full);
        final MediaController[] mediaController = {new MediaController(adapter.context, false)};
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts once the video is prepared; show(0) keeps the controls on screen
                // without timing out, and looping replays the clip.
                mp.start();
                mediaController[0].show(0);
                mp.setLooping(true);
            }
        });
        videoView.setMediaController(mediaController[0]);
        mediaController[0].setMediaPlayer(videoView);
        videoView.setVideoURI(Uri.fromFile(item.file));
        videoView.requestFocus();
        ((ViewGroup) mediaController[0].getParent()).removeView(mediaController[0]);
        // An earlier tap's controller comes out of this reused view; the VideoView stays.
        if (videoViewWrapper.getChildCount() > 1) {
            videoViewWrapper.removeViewAt(1);
        }
        // Placed as the wrapper's second child, which is the slot the check above clears on the
        // next tap.
        videoViewWrapper.addView(mediaController[0]);


        Dialog videoPopupDialog;
        videoPopupDialog = videoPopupBuilder.create();
        videoPopupDialog.getWindow().getAttributes().windowAnimations = StyleRes.SlidingDialogAnimation;
        videoPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoPopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        videoPopupDialog.show();
    }
}
