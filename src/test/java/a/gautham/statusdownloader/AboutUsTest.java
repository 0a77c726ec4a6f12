/*
 * Builds the AboutUs screen under Robolectric and checks what its two cards start, and how the
 * label turns the app's version name into text.
 */
package a.gautham.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resources.StringRes;
import app.resources.ViewIds;

public class AboutUsTest extends TestHost {
    @Test
    public void cardsOpenTheLinkAndTheMailAndTheLabelShowsTheVersion() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();

        // Each click is read back as the next recorded start, so the link intent has to be taken
        // before the mail card is clicked.
        about.findViewById(ViewIds.contact).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(about.getString(StringRes.telegram_link), link.getData().toString());

        about.findViewById(ViewIds.email).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + about.getString(StringRes.mail_id), mail.getData().toString());

        assertEquals("1.0", ((TextView) about.findViewById(ViewIds.app_version)).getText().toString());
    }

    @Test
    public void versionLabelDropsLettersAndHyphens() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The package info is changed before the activity is built, since the label is filled in
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).versionName = "2.1-beta3";
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // From 2.1-beta3 the hyphen and the letters b, e, t and a are dropped, which leaves 2.1
        // and 3 joined as 2.13.
        assertEquals("2.13", ((TextView) about.findViewById(ViewIds.app_version)).getText().toString());
    }
}
