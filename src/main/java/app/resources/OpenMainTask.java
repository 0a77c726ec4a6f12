/*
 * Runnable that starts MainActivity from the given splash activity and then finishes the splash,
 * so the splash leaves the back stack.
 */
package app.resources;

import a.gautham.statusdownloader.MainActivity;
import a.gautham.statusdownloader.SplashActivity;

import android.content.Intent;

public class OpenMainTask implements Runnable{

    public final SplashActivity activity;

    public OpenMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
