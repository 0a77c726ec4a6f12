package a.gautham.statusdownloader;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import app.resources.LayoutRes;
import app.resources.OpenMainTask;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

/**
 * Opens the main screen one second after start once both storage permissions are granted, and asks
 * for them otherwise.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * hasMissingPermissions checks every entry, and the same array is requested, so an added
     * permission is both checked and requested.
     */
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created during construction, so it posts to the thread that builds the activity.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_splash);
        if (!hasMissingPermissions()) {
            handler.postDelayed(new OpenMainTask(SplashActivity.this), 1000L);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasMissingPermissions()) {
                    // 1234 must match the request code checked in onRequestPermissionsResult.
                    requestPermissions(permissions, 1234);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so it is ignored. The granted
        // state is checked again rather than read from grantResults.
        if (requestCode == 1234 && grantResults.length > 0) {
            if (!hasMissingPermissions()) {
                this.handler.postDelayed(new OpenMainTask(this), 1000L);
            } else {
                // Permissions still missing. Once the user chose not to be asked again, wipe the
                // app data, which clears that choice and ends the process, and start over.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !shouldShowRequestPermissionRationale(permissions[0])) {
                    ((ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                }

                // Otherwise onCreate runs again, which repeats the check and the request.
                this.recreate();
            }
        }

    }

    /**
     * True on the first permission that is not granted. An empty array gives false.
     */
    public final boolean hasMissingPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }
}
