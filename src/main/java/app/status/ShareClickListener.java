package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.media.MediaFile;
import com.statussaver.app.util.AdHelper;

import e.c.b.a.a.c_2;
import e.c.b.a.a.l;

public class ShareClickListener implements View.OnClickListener{

    public final StatusAdapter adapter;
    public final MediaFile item;

    public ShareClickListener(StatusAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + item.file.getAbsolutePath()));
        // Wrapping in createChooser makes the system show an app picker each time rather than
        // going straight to a default share target.
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
        final l mInterstitialAd = AdHelper.interstitialAd;
        if(mInterstitialAd.a()) {
            mInterstitialAd.b();
        } else {
            System.out.println("Ad not loaded");
            Toast.makeText(adapter.context,"Thank You",Toast.LENGTH_SHORT).show();
        }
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
