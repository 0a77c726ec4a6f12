/*
 * Drives SplashActivity under Robolectric's paused main looper, where SystemClock moves only as
 * the tests idle it, so the opening of MainActivity can be timed to the millisecond. Three paths
 * are covered. In the first the permissions are already held. In the second they are requested
 * with code 1234 and then granted. In the third they are denied, and the outcome depends on
 * whether the system would still show its rationale.
 */
package a.gautham.statusdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class SplashActivityTest extends TestHost {
    /**
     * One result for each requested permission, passed alongside SplashActivity.permissions to
     * onRequestPermissionsResult.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    /** The splash posted the opening at postedAt (uptime millis). */
    private static void assertOpensMainAfterOneSecond(SplashActivity splash, long postedAt) {
        ShadowActivity shadow = shadowOf(splash);
        // Idles to one millisecond before postedAt plus 1000. With postedAt at 100 and the clock
        // at 150 it idles 949 ms to 1099, and nothing may have started yet; the next millisecond
        // reaches 1100 and must start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(postedAt + 999 - SystemClock.uptimeMillis()));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void deny() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(SplashActivity.permissions);
    }

    @Test
    public void withPermissionsOpensMainOneSecondLater() {
        // Read before setup; the clock does not move during setup, so this equals the time at
        // which the splash posts its delayed opening.
        long postedAt = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMainAfterOneSecond(splash, postedAt);
    }

    @Test
    public void withoutPermissionsRequestsBothAndGrantOpensMain() {
        deny();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1234, request.requestCode);
        assertArrayEquals(SplashActivity.permissions, request.requestedPermissions);
        // Requesting permissions records the system dialog as a started activity; taking it off
        // here leaves only the splash's own starts for the later checks.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        // Another request code, and an interrupted request, leave the splash waiting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.permissions);
        // With the permissions already granted, only the wrong request code and the empty arrays
        // can keep the splash from opening MainActivity.
        splash.onRequestPermissionsResult(99, SplashActivity.permissions, GRANTED);
        splash.onRequestPermissionsResult(1234, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        long postedAt = SystemClock.uptimeMillis();
        splash.onRequestPermissionsResult(1234, SplashActivity.permissions, GRANTED);
        assertOpensMainAfterOneSecond(splash, postedAt);
    }

    @Test
    public void denialAsksAgainAndClearsAppDataOnlyOnceNotToBeAsked() {
        deny();
        // After a plain denial the system shows its dialog again, so the splash simply asks again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(SplashActivity.permissions[0], true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity first = controller.get();
        first.onRequestPermissionsResult(1234, SplashActivity.permissions, DENIED);
        // Idling runs the recreation that follows the denial, and the controller then hands back
        // the new instance.
        shadowOf(Looper.getMainLooper()).idle();

        ActivityManager activityManager = (ActivityManager) first.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(activityManager).isApplicationUserDataCleared());
        SplashActivity recreated = controller.get();
        assertTrue(recreated != first);
        assertEquals(1234, shadowOf(recreated).getLastRequestedPermission().requestCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Every intent the new instance starts has no component, like the permission dialog's, so
        // none of them opens MainActivity.
        for (Intent started; (started = shadowOf(recreated).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }

        // Once the user chose not to be asked again, the app data (and that choice) is cleared.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(SplashActivity.permissions[0], false);
        recreated.onRequestPermissionsResult(1234, SplashActivity.permissions, DENIED);
        // With no rationale left, the denial clears the application user data at once, without any
        // idling.
        assertTrue(shadowOf(activityManager).isApplicationUserDataCleared());
    }
}
