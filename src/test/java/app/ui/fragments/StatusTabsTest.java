/*
 * Exercises the three tabs of the main activity under Robolectric: the images and videos tabs list
 * files from StorageDirs.statusDir, the saved tab lists StorageDirs.savedDir, and each reloads
 * when its SwipeRefreshLayout is pulled. Each test seeds the folders, starts the activity, finds
 * the tab's fragment and polls with waitUntil until a load has set the adapter or hidden the
 * spinner. The pull helper fires the refresh listener directly, and toasts are read from
 * ShadowToast, reset before the step being checked.
 */
package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import a.gautham.statusdownloader.MainActivity;
import a.gautham.statusdownloader.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.media.MediaFile;
import app.resources.ViewIds;
import app.status.StatusViewHolder;
import app.util.StorageDirs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class StatusTabsTest extends TestHost {
    /**
     * Maps adapter rows to their file names so a whole order can be compared in one assertEquals.
     */
    private static List<String> names(List<MediaFile> items) {
        List<String> names = new ArrayList<>();
        for (MediaFile item : items) {
            names.add(item.fileName);
        }
        return names;
    }

    /** Pulls the list down as a person would: the layout shows its spinner and calls its listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is private, so it is read by reflection; setRefreshing(true) alone shows
        // the spinner without calling the listener, so both steps are needed to match a real pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void imagesTabListsTheNonVideoStatusesAndReloadsOnPull() throws Exception {
        // Files go in out of order and one video has an upper-case extension: the expected a.jpg,
        // b.png, d.MP4 shows the tab sorts by name and treats only lower-case .mp4 as video, so
        // d.MP4 lands among the images.
        putStatus("b.png", png());
        putStatus("a.jpg", png());
        putStatus("c.mp4", new byte[] {1, 2, 3});
        putStatus("d.MP4", new byte[] {4});
        ImagesFragment images = fragment(startMain(), ImagesFragment.class);
        waitUntil(() -> images.adapter != null);
        assertEquals(List.of("a.jpg", "b.png", "d.MP4"), names(images.adapter.items));
        assertEquals(View.GONE, images.progressBar.getVisibility());

        // Keeps the list the grid shows so the last assertion can prove the reload built a new
        // list rather than refilling this one.
        List<MediaFile> shown = images.adapter.items;
        putStatus("e.jpg", png());
        pull(images.refreshLayout);
        // Waiting for both the fourth row and the spinner to stop ensures the reload's result has
        // been applied before the assertions run.
        waitUntil(() -> images.adapter.items.size() == 4 && !images.refreshLayout.isRefreshing());
        assertEquals(List.of("a.jpg", "b.png", "d.MP4", "e.jpg"), names(images.adapter.items));
        // The reload filled a list of its own; the one the grid showed meanwhile was not touched.
        assertEquals(List.of("a.jpg", "b.png", "d.MP4"), names(shown));
    }

    @Test
    public void videosTabListsTheMp4StatusesAndReloadsOnPull() throws Exception {
        putStatus("a.jpg", png());
        putStatus("c.mp4", new byte[] {1, 2, 3});
        VideosFragment videos = fragment(startMain(), VideosFragment.class);
        waitUntil(() -> videos.adapter != null);
        assertEquals(List.of("c.mp4"), names(videos.adapter.items));

        List<MediaFile> shown = videos.adapter.items;
        putStatus("b.mp4", new byte[] {4});
        pull(videos.refreshLayout);
        waitUntil(() -> videos.adapter.items.size() == 2 && !videos.refreshLayout.isRefreshing());
        // b.mp4 arrived after c.mp4 yet comes first, so this tab also sorts by name.
        assertEquals(List.of("b.mp4", "c.mp4"), names(videos.adapter.items));
        assertEquals(List.of("c.mp4"), names(shown));
    }

    @Test
    public void aLoadEndingAfterItsTabIsGoneIsDropped() throws Exception {
        StorageDirs.statusDir.mkdirs();
        MainActivity activity = startMain();
        VideosFragment videos = fragment(activity, VideosFragment.class);
        // Letting the first load finish keeps its result from being taken for the pull's.
        waitUntil(() -> videos.progressBar.getVisibility() == View.GONE);
        CountDownLatch posted = new CountDownLatch(1);
        // The replacement handler counts down once the worker's result is queued on the main
        // looper, so the test can remove the tab before that message runs.
        videos.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                boolean queued = super.sendMessageAtTime(message, uptimeMillis);
                posted.countDown();
                return queued;
            }
        };
        pull(videos.refreshLayout);
        // The user leaves the tab before the worker ends, so its result finds no context.
        activity.getSupportFragmentManager().beginTransaction().remove(videos).commitNow();
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        // Clears startup toasts so only what the dropped result might show is counted.
        ShadowToast.reset();
        // Running the queued result only now, after the fragment is removed, is what puts it on
        // the no-context path; zero toasts shows it was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void missingStatusFolderIsToldAndStopsTheSpinner() throws Exception {
        MainActivity activity = startMain();
        // Startup already toasts for the missing folder; the reset makes the next check prove the
        // pull toasts too.
        assertTrue(ShadowToast.showedToast("Cant find WhatsApp Dir"));
        ShadowToast.reset();
        VideosFragment videos = fragment(activity, VideosFragment.class);
        pull(videos.refreshLayout);
        assertTrue(ShadowToast.showedToast("Cant find WhatsApp Dir"));
        // Checked with no waiting, so the missing-folder path stops the spinner without a later
        // post.
        assertTrue(!videos.refreshLayout.isRefreshing());
    }

    @Test
    public void emptyStatusFolderIsTold() {
        StorageDirs.statusDir.mkdirs();
        ImagesFragment images = fragment(startMain(), ImagesFragment.class);
        waitUntil(() -> images.progressBar.getVisibility() == View.GONE);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Dir doest not exists", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Selects pager page 2 and idles the main looper so the saved tab is created and attached
     * before it is looked up.
     */
    private static SavedFilesFragment openSavedTab(MainActivity activity) {
        ((ViewPager) activity.findViewById(ViewIds.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(activity, SavedFilesFragment.class);
    }

    @Test
    public void savedTabListsTheSavedFilesAndSharesThem() throws Exception {
        putStatus("a.jpg", png());
        putStatus("c.mp4", new byte[] {1, 2, 3});
        MainActivity activity = startMain();
        ImagesFragment images = fragment(activity, ImagesFragment.class);
        VideosFragment videos = fragment(activity, VideosFragment.class);
        waitUntil(() -> images.adapter != null && videos.adapter != null);
        ((StatusViewHolder) row(images.recyclerView, 0)).saveButton.performClick();
        ((StatusViewHolder) row(videos.recyclerView, 0)).saveButton.performClick();

        // The two save clicks above are what fill the folder this tab reads.
        SavedFilesFragment saved = openSavedTab(activity);
        waitUntil(() -> saved.adapter != null);
        assertEquals(View.GONE, saved.emptyView.getVisibility());
        assertEquals(List.of("a.jpg", "c.mp4"), names(saved.adapter.items));

        // Row 1 is c.mp4 in the sorted a.jpg, c.mp4 list; saved rows hide the save button.
        StatusViewHolder video = (StatusViewHolder) row(saved.recyclerView, 1);
        assertEquals(View.GONE, video.saveButton.getVisibility());
        video.shareButton.performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, with the saved
        // file's file Uri as its stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(new File(StorageDirs.savedDir, "c.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        ((StatusViewHolder) row(saved.recyclerView, 0)).shareButton.performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 0 is a.jpg, so its type is image/jpg against the video's video/mp4.
        assertEquals("image/jpg", send.getType());

        // Once the folder is emptied, a pull drops the rows and shows the empty view; the list the
        // grid read is not emptied under it by the worker.
        List<MediaFile> shown = saved.adapter.items;
        // Recreating the folder after deleting it keeps this on the empty-folder path, not the
        // missing-folder one tested below.
        deleteTree(new File(StorageDirs.savedDir));
        new File(StorageDirs.savedDir).mkdirs();
        pull(saved.refreshLayout);
        waitUntil(() -> !saved.refreshLayout.isRefreshing());
        // An empty reload detaches the adapter rather than leaving it with zero rows.
        assertEquals(null, saved.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, saved.emptyView.getVisibility());
        assertEquals(List.of("a.jpg", "c.mp4"), names(shown));
    }

    @Test
    public void savedTabShowsNoFilesFoundWithoutItsFolder() throws Exception {
        SavedFilesFragment saved = openSavedTab(startMain());
        assertEquals(View.VISIBLE, saved.emptyView.getVisibility());
        // Without the saved folder no adapter is built, and the next pull stops its spinner at
        // once.
        assertEquals(null, saved.adapter);
        pull(saved.refreshLayout);
        assertTrue(!saved.refreshLayout.isRefreshing());
    }
}
