/*
 * Saves a status video through FileSaver when its save button is tapped and confirms with a long
 * toast. It then calls b() on the object in AdHelper.interstitialAd when a() returns true;
 * otherwise it logs and shows a short "Thank You" toast. Last, it registers a c_2 callback whose
 * no-argument a() calls AdHelper.loadAd with the adapter's context.
 */
package app.status;

import android.view.View;
import android.widget.Toast;

import app.media.MediaFile;
import com.statussaver.app.util.AdHelper;
import com.statussaver.app.util.FileSaver;

import e.c.b.a.a.c_2;
import e.c.b.a.a.l;

public class VideoSaveListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final MediaFile item;

    public VideoSaveListener(VideoAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FileSaver.save(item);
        Toast.makeText(adapter.context,"File Saved",Toast.LENGTH_LONG).show();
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
                // Only this callback method has a body; the rest are empty.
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
