/*
 * Lists the .mp4 files of the status directory in a three-column grid that swipe-to-refresh
 * reloads. onViewCreated binds the views and sets up the spinner and grid, then calls loadVideos,
 * which the refresh listener also calls. loadVideos reads the directory on a new thread, keeps
 * only entries MediaFile marks as video, decodes a micro thumbnail for each, and posts the list
 * through handler to the thread that built the fragment. There a new VideoAdapter, given the list
 * and the container, replaces the grid's adapter, or the grid is cleared when the listing is empty
 * or fails.
 */
package app.ui.fragments;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.VideoAdapter;
import app.resources.ColorRes;
import app.resources.ViewIds;
import app.resources.LayoutRes;
import app.media.MediaFile;
import app.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideosFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public VideoAdapter adapter;
    public List<MediaFile> files;
    /**
     * Bound to the looper of the constructing thread; every view change from a load is posted
     * through it.
     */
    public Handler handler;
    /**
     * Handed to each new VideoAdapter along with the list.
     */
    public RelativeLayout container;

    public VideosFragment() {
        files = new ArrayList<>();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(ViewIds.recyclerViewVideo);
        progressBar = view.findViewById(ViewIds.prgressBarVideo);
        container = view.findViewById(ViewIds.videos_container);
        refreshLayout = view.findViewById(ViewIds.swipeRefreshLayout);

        // Replaces the process-wide VM policy with one that enables no checks.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(getContext(), ColorRes.colorPrimary),
                ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark)
        );

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
            }
        });

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        loadVideos();
    }

    public final void loadVideos() {
        // statusDir is a File checked on the calling thread; only the listing and thumbnails run
        // in the background.
        if (StorageDirs.statusDir.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Null when the path is not a directory or an I/O error occurs; that joins the
                    // empty case below.
                    File[] filesList = StorageDirs.statusDir.listFiles();
                    // Each load fills a list of its own, which replaces the shown one on the UI
                    // thread, so the list an adapter reads never changes off that thread.
                    final List<MediaFile> loaded = new ArrayList<>();
                    // A listing with entries but no videos still takes this branch: for a
                    // directory holding only "a.jpg", loaded ends empty, the grid gets an adapter
                    // over no items and no toast appears.
                    if (filesList != null && filesList.length > 0) {
                        // Path-name order, so upper-case names sort before lower-case ones on a
                        // case-sensitive system.
                        Arrays.sort(filesList);
                        for (File file : filesList) {
                            MediaFile video = new MediaFile(file, file.getName(), file.getAbsolutePath());
                            if (video.isVideo) {
                                // Adding before the thumbnail is set is harmless, since the list
                                // is not seen until it is posted.
                                loaded.add(video);
                                video.thumbnail = ThumbnailUtils.createVideoThumbnail(video.file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                files = loaded;
                                adapter = new VideoAdapter(files, container);
                                recyclerView.setAdapter(adapter);
                                // notify observers that the data set changed
                                adapter.notifyDataSetChanged();
                                // Hidden here but never shown again, so later refreshes show only
                                // the swipe spinner.
                                progressBar.setVisibility(View.GONE);
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A load that ends after the tab has left its activity has no
                                // context to tell the user in.
                                if (getContext() == null) {
                                    return;
                                }
                                progressBar.setVisibility(View.GONE);
                                // Nothing is left, so the grid drops an earlier load's rows.
                                recyclerView.setAdapter(null);
                                refreshLayout.setRefreshing(false);
                                Toast.makeText(getContext(), "Dir doest not exists", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            // Unlike the empty-listing case, the grid's adapter is left as it was, so rows from an
            // earlier load stay.
            Toast.makeText(getContext(), "Cant find WhatsApp Dir", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        }
    }
}
