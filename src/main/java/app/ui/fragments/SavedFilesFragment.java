/*
 * Shows the saved directory's files in a three-column grid that swipe-to-refresh reloads.
 * onViewCreated binds the views and sets up the spinner and grid, then calls loadFiles, which the
 * refresh listener also calls. loadFiles lists and sorts the directory on a new thread and builds
 * a MediaFile for each entry, with a micro thumbnail for videos. It posts the result through
 * handler, where the list and a new adapter replace the shown ones, or, when the listing is empty
 * or fails, the grid is cleared and the empty view shown.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.status.SavedFilesAdapter;
import app.media.MediaFile;
import app.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SavedFilesFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SavedFilesAdapter adapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; loadFiles posts every view
     * update through it.
     */
    public Handler handler;
    /**
     * Replaced whole by each non-empty load rather than filled in place; starts empty.
     */
    public List<MediaFile> files;
    /**
     * Shown when the directory is missing or empty, and hidden while a load of an existing
     * directory runs.
     */
    public TextView emptyView;

    public SavedFilesFragment() {
        files = new ArrayList<>();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_saved_files, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(ViewIds.recyclerViewFiles);
        refreshLayout = view.findViewById(ViewIds.swipeRefreshLayoutFiles);
        progressBar = view.findViewById(ViewIds.progressBar);
        emptyView = view.findViewById(ViewIds.no_files_found);

        // Installs a VM policy with no checks enabled, replacing any earlier one for the whole
        // process, not just this fragment.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(getContext(), ColorRes.colorPrimary),
                ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark)
        );

        // A pull reruns the whole load from the directory listing.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
            }
        });

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        loadFiles();
    }

    /**
     * Each call starts its own thread, so two quick refreshes run two scans whose posts land in
     * the order they finish, and the last one to post wins.
     */
    public final void loadFiles() {
        File dir = new File(StorageDirs.savedDir);
        // exists() runs on the calling thread; only the listing and thumbnail work move to the
        // background.
        if (dir.exists()) {
            emptyView.setVisibility(View.GONE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // listFiles gives null when the path is not a directory or an I/O error
                    // occurs, which falls into the empty branch below.
                    File[] filesList = dir.listFiles();
                    // Each load fills a list of its own, which replaces the shown one on the UI
                    // thread, so the list an adapter reads never changes off that thread.
                    final List<MediaFile> loaded = new ArrayList<>();
                    if (filesList != null && filesList.length > 0) {
                        // File.compareTo orders by path name, so for example "B.mp4" sorts before
                        // "a.jpg" on a case-sensitive system.
                        Arrays.sort(filesList);
                        for (File file : filesList) {
                            // Every entry is kept, not just videos; MediaFile marks as video only
                            // names ending in ".mp4".
                            MediaFile mediaFile = new MediaFile(file, file.getName(), file.getAbsolutePath());
                            if (mediaFile.isVideo) {
                                // Thumbnails are decoded here on the worker thread, one per video,
                                // before anything is posted, so a large directory delays the whole
                                // grid.
                                mediaFile.thumbnail = ThumbnailUtils.createVideoThumbnail(mediaFile.file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            }
                            loaded.add(mediaFile);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each load builds a fresh adapter over its own list.
                                files = loaded;
                                adapter = new SavedFilesAdapter(files);
                                recyclerView.setAdapter(adapter);
                                // notify observers that the data set changed
                                adapter.notifyDataSetChanged();
                                // The progress bar is hidden here but never shown again, so a
                                // refresh shows only the swipe spinner.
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
                                // Nothing is left, so the grid drops an earlier load's rows, and
                                // the empty view shows.
                                recyclerView.setAdapter(null);
                                emptyView.setVisibility(View.VISIBLE);
                                refreshLayout.setRefreshing(false);
                                // The same message appears for an existing but empty directory as
                                // for a failed listing.
                                Toast.makeText(getContext(), "Dir doest not exists", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        } else {
            // When the directory is missing, only the empty view is shown and no scan starts, so
            // the refresh spinner is stopped here.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
    }
}
