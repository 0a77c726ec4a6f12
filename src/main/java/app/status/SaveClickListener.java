/*
 * Saves a status through FileSaver when its save button is tapped and confirms with a short toast.
 * It then works with the object in AdHelper.interstitialAd, calling b() when a() returns true and
 * only logging otherwise. Finally it registers a c_2 callback whose no-argument a() calls
 * AdHelper.loadAd with the adapter's context; its other methods do nothing.
 */
package app.status;

import android.view.View;
import android.widget.Toast;

import app.media.MediaFile;
import com.statussaver.app.util.AdHelper;
import com.statussaver.app.util.FileSaver;

import e.c.b.a.a.c_2;
import e.c.b.a.a.l;

public class SaveClickListener implements View.OnClickListener{

    public final StatusAdapter adapter;
    public final MediaFile item;

    public SaveClickListener(StatusAdapter adapter, MediaFile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FileSaver.save(item);
        Toast.makeText(adapter.context,"File Saved",Toast.LENGTH_SHORT).show();
        final l mInterstitialAd = AdHelper.interstitialAd;
        if(mInterstitialAd.a()) {
            mInterstitialAd.b();
        } else {
            System.out.println("Ad not loaded");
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
