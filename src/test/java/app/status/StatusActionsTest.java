/*
 * Exercises the save, share and preview actions of the status rows end to end. Each test puts one
 * image and one video into the status folder, starts MainActivity and waits for a tab's first row.
 * It then clicks one of the row's buttons and checks the copied file, the recorded intent, the
 * toast or the dialog shown.
 */
package app.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import a.gautham.statusdownloader.MainActivity;
import a.gautham.statusdownloader.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources.ViewIds;
import app.ui.fragments.ImagesFragment;
import app.ui.fragments.SavedFilesFragment;
import app.ui.fragments.VideosFragment;
import app.util.StorageDirs;

import java.io.File;
import java.nio.file.Files;

public class StatusActionsTest extends TestHost {
    /**
     * Set by firstRow; the share checks take the next start recorded on it.
     */
    private MainActivity activity;

    /** The first row of the images tab (a.jpg) or the videos tab (c.mp4). */
    private StatusViewHolder firstRow(boolean video) throws Exception {
        putStatus("a.jpg", png());
        // The images tab lists a.jpg and the videos tab lists c.mp4, so with only these two files
        // each tab's first row is known.
        putStatus("c.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        activity = startMain();
        RecyclerView list = video
                ? fragment(activity, VideosFragment.class).recyclerView
                : fragment(activity, ImagesFragment.class).recyclerView;
        // row() keeps laying out the list until the background load has produced position 0.
        return (StatusViewHolder) row(list, 0);
    }

    private static void assertSavedCopy(String name) throws Exception {
        // The saved copy must keep its name and match the status file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(StorageDirs.statusDir, name).toPath()),
                Files.readAllBytes(new File(StorageDirs.savedDir, name).toPath()));
        assertTrue(ShadowToast.showedToast("File Saved"));
    }

    @Test
    public void saveCopiesTheImageIntoTheSavedFolder() throws Exception {
        firstRow(false).saveButton.performClick();
        assertSavedCopy("a.jpg");
        // With no ad loaded, the image's save says nothing more.
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveCopiesTheVideoIntoTheSavedFolder() throws Exception {
        firstRow(true).saveButton.performClick();
        assertSavedCopy("c.mp4");
        // After File Saved the video's save shows one more toast, so the latest text differs from
        // the image case.
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
    }

    private void assertSharedThroughChooser(String name, String type) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, which is where the type and the
        // stream are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        // The stream is a file URI to the file in the status folder itself, not to a saved copy.
        assertEquals(Uri.fromFile(new File(StorageDirs.statusDir, name)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserForTheImage() throws Exception {
        firstRow(false).shareButton.performClick();
        assertSharedThroughChooser("a.jpg", "image/jpg");
    }

    @Test
    public void shareOpensAChooserForTheVideo() throws Exception {
        firstRow(true).shareButton.performClick();
        assertSharedThroughChooser("c.mp4", "video/mp4");
    }

    private static void assertImagePreview() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(ViewIds.img);
        // The image is set asynchronously, so this polls the main looper until the view has a
        // drawable.
        waitUntil(() -> image.getDrawable() != null);
    }

    private static void assertVideoPreview(String path) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        VideoView video = dialog.findViewById(ViewIds.video_full);
        assertEquals(Uri.fromFile(new File(path)).toString(), shadowOf(video).getVideoURIString());
        FrameLayout wrapper = dialog.findViewById(ViewIds.videoViewWrapper);
        // The media controller is expected as the wrapper's last child, after whatever the layout
        // already holds.
        assertTrue(wrapper.getChildAt(wrapper.getChildCount() - 1) instanceof MediaController);
        assertNotNull(shadowOf(video).getOnPreparedListener());
    }

    @Test
    public void thumbnailTapPreviewsTheImage() throws Exception {
        firstRow(false).thumbnail.performClick();
        assertImagePreview();
    }

    @Test
    public void thumbnailTapPlaysTheVideo() throws Exception {
        StatusViewHolder row = firstRow(true);
        row.thumbnail.performClick();
        assertVideoPreview(new File(StorageDirs.statusDir, "c.mp4").getPath());
        // A second tap reuses the same view in a new dialog.
        ShadowDialog.getLatestDialog().dismiss();
        row.thumbnail.performClick();
        assertVideoPreview(new File(StorageDirs.statusDir, "c.mp4").getPath());
    }

    @Test
    public void savedThumbnailTapShowsTheFileFullScreen() throws Exception {
        // The image and then the video are saved from their tabs of the same activity, so the
        // saved folder holds both files before the pager moves to its third tab.
        firstRow(false).saveButton.performClick();
        ((StatusViewHolder) row(fragment(activity, VideosFragment.class).recyclerView, 0)).saveButton.performClick();
        ((ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(2);
        // Idling lets the pager bring up the saved tab after the switch, so its fragment and list
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is expected to be the image and row 1 the video, and the video preview must point
        // at the copy in the saved folder.
        RecyclerView saved = fragment(activity, SavedFilesFragment.class).recyclerView;

        ((StatusViewHolder) row(saved, 0)).thumbnail.performClick();
        assertImagePreview();
        ((StatusViewHolder) row(saved, 1)).thumbnail.performClick();
        assertVideoPreview(new File(StorageDirs.savedDir, "c.mp4").getPath());
    }
}
