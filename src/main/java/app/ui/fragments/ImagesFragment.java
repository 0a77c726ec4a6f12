/*
 * Lists the status folder on a worker thread whenever the view is created or the user pulls to
 * refresh, and keeps the entries MediaFile does not flag as video. The result goes back to the
 * main thread through the handler, where a new StatusAdapter is put on a three-column grid. The
 * handler and the view fields found in onViewCreated are shared by both threads, so loadImages
 * needs onViewCreated to have run first. The fields are public, and tests read recyclerView
 * directly.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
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

import app.status.StatusAdapter;
import app.resources.ColorRes;
import app.resources.ViewIds;
import app.resources.LayoutRes;
import app.media.MediaFile;
import app.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of the image files in the status directory: every file whose name does not end in ".mp4".
 */
public class ImagesFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public StatusAdapter adapter;
    public List<MediaFile> files;
    public Handler handler;
    public RelativeLayout container;

    public ImagesFragment() {
        files = new ArrayList<>();
        // new Handler() binds to the looper of the thread running this constructor, which is the
        // main thread when the pager creates the tab; every load posts its result back through it.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_images, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(ViewIds.recyclerViewImage);
        progressBar = view.findViewById(ViewIds.prgressBarImage);
        container = view.findViewById(ViewIds.image_container);
        refreshLayout = view.findViewById(ViewIds.swipeRefreshLayout);

        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        // The refresh spinner cycles through these four colours in the order given.
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark),
                ContextCompat.getColor(getContext(), android.R.color.holo_green_dark),
                ContextCompat.getColor(getContext(), ColorRes.colorPrimary),
                ContextCompat.getColor(getContext(), android.R.color.holo_blue_dark)
        );

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
            }
        });

        recyclerView.setHasFixedSize(true);
        // With three columns, seven images fill two full rows and one cell of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        loadImages();
    }

    public final void loadImages() {
        // The existence check runs on the calling thread; only the listing and the filtering move
        // to the worker.
        if (StorageDirs.statusDir.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] filesList = StorageDirs.statusDir.listFiles();
                    // Each load fills a list of its own, which replaces the shown one on the UI
                    // thread, so the list an adapter reads never changes off that thread.
                    final List<MediaFile> loaded = new ArrayList<>();
                    if (filesList != null && filesList.length > 0) {
                        // Files compare by path, so within the one folder the rows come in name
                        // order, for example a.jpg before b.jpg.
                        Arrays.sort(filesList);
                        for (File file : filesList) {
                            MediaFile image = new MediaFile(file, file.getName(), file.getAbsolutePath());
                            if (!image.isVideo) {
                                loaded.add(image);
                            }
                        }
                        // Any non-empty listing takes this branch, even one where every entry is a
                        // video; the grid then gets an empty adapter and no message is shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                files = loaded;
                                // Each load gets a fresh adapter built on the fresh list assigned
                                // just above, rather than reusing the previous adapter.
                                adapter = new StatusAdapter(files, container);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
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
            // This branch stays on the calling thread, so the toast and the spinner reset happen
            // at once, without going through the handler.
            Toast.makeText(getContext(), "Cant find WhatsApp Dir", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        }
    }
}
