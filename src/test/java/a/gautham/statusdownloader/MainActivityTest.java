/*
 * Starts MainActivity through TestHost and checks, in one test, the ad it creates, the three pages
 * and their tab titles, and that the About menu entry starts AboutUs.
 */
package a.gautham.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.statussaver.app.util.AdHelper;

import org.junit.Test;

import app.resources.ViewIds;
import app.status.TabPagerAdapter;
import app.ui.fragments.ImagesFragment;
import app.ui.fragments.SavedFilesFragment;
import app.ui.fragments.VideosFragment;

public class MainActivityTest extends TestHost {
    @Test
    public void showsThreeTitledTabsLoadsTheAdAndOpensAboutFromTheMenu() {
        // The ad lives in a static field that outlives each test, so it is cleared first; the next
        // assertion can then pass only if this start created it.
        AdHelper.interstitialAd = null;
        MainActivity activity = startMain();
        assertNotNull(AdHelper.interstitialAd);
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof ImagesFragment);
        assertTrue(adapter.getItem(1) instanceof VideosFragment);
        assertTrue(adapter.getItem(2) instanceof SavedFilesFragment);

        TabLayout tabs = activity.findViewById(ViewIds.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", tabs.getTabAt(1).getText().toString());
        assertEquals("Saved", tabs.getTabAt(2).getText().toString());

        // clickMenuItem returns what onOptionsItemSelected returned, so true means the About item
        // was consumed rather than passed to the superclass.
        assertTrue(shadowOf(activity).clickMenuItem(ViewIds.menu_aboutUs));
        assertEquals(AboutUs.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
