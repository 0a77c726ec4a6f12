/*
 * Runs as a single test on the shared TestHost setup, so the folders start empty and the
 * permissions are already held before any files are copied in. Each stage hands on through what
 * Robolectric records: the resolved launcher, the intent the splash starts, and the main activity
 * built from that intent. The main looper is advanced by hand between these stages.
 */
package a.gautham.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app under Robolectric as a person would meet it (the README's start command): the
 * files of the folder named by -Dstatus.files go into the emulated status folder, the permissions
 * are granted, the launcher activity from the manifest starts, the clock passes the splash, and the
 * visible views are printed and drawn to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends TestHost {
    @Test
    public void launch() throws Exception {
        String folder = System.getProperty("status.files");
        // Without the property the status folder stays as TestHost left it, empty, and the app
        // starts with nothing to list.
        if (folder != null) {
            for (File file : new File(folder).listFiles()) {
                putStatus(file.getName(), Files.readAllBytes(file.toPath()));
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first activity the package manager resolves for the launcher intent is used, so the
        // manifest, not this code, picks the first screen.
        Class<?> first = Class.forName(found.get(0).activityInfo.name);
        Activity splash = Robolectric.buildActivity(first.asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Started " + splash.getLocalClassName());

        // Robolectric's clock moves only when idled; one second runs the splash's delayed step,
        // which records the next start instead of launching it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finishing: " + splash.isFinishing() + "; started " + main.getLocalClassName());
        // Twenty rounds of 100 ms looper time, each followed by 20 ms of real sleep, give the
        // worker threads wall-clock time to post, and the next round runs what they posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // The window is measured and laid out at the same 1080 by 1920 as the bitmap, so the
        // printed tree and the drawing match.
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        print(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screenshot = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree, so only what a user could see
        // gets printed.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // An app's resource ids keep the package in the top byte, so 0x7f0a0001 shifted right by
        // 24 gives 0x7f; an id whose top byte is zero has no entry name and is not looked up.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
