package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.media.MediaFile;
import com.statussaver.app.util.AdHelper;

import e.c.b.a.a.c_2;
import e.c.b.a.a.l;

public class ShareVideoListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final MediaFile item;

    public ShareVideoListener(VideoAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + item.file.getAbsolutePath()));
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
        final l mInterstitialAd = AdHelper.interstitialAd;
        // b() runs only when a() is true; otherwise a "Thank You" toast appears instead.
        if(mInterstitialAd.a()) {
            mInterstitialAd.b();
        } else {
            System.out.println("Ad not loaded");
            Toast.makeText(adapter.context,"Thank You",Toast.LENGTH_SHORT).show();
        }
        // Callback a() reloads the ad via AdHelper.loadAd using the adapter's context; the other
        // callbacks are empty.
        mInterstitialAd.a(new c_2() {
            @Override
            public void a() {
                AdHelper.loadAd(adapter.context);
            }

            @Override
            public void a(int i) {

            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }

            @Override
            public void l() {

            }
        });
    }
}
