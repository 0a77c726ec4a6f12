/*
 * Sets up the main screen in one pass: the layout, then the shared interstitial ad, then a
 * ViewPager fed by TabPagerAdapter with a TabLayout mirroring it. The options menu handles one
 * entry, which starts AboutUs, and passes any other item to the superclass.
 */
package a.gautham.statusdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.statussaver.app.util.AdHelper;

import app.resources.LayoutRes;
import app.resources.MenuRes;
import app.resources.ViewIds;
import app.status.TabPagerAdapter;

/**
 * Main screen: the Images, Videos and Saved tabs, and the menu that opens the About screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main);
        // Every save and share reads AdHelper.interstitialAd, so the ad is made before any tab.
        AdHelper.loadAd(this);

        ViewPager viewPager = findViewById(ViewIds.viewPager);
        // With this behaviour only the visible tab's fragment is resumed; the other tabs stay at
        // started until the user swipes to them.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        TabLayout tabLayout = findViewById(ViewIds.tabLayout);
        // The tabs take their count and titles from the pager's adapter and follow its swipes in
        // both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.menu_aboutUs) {
            startActivity(new Intent(this, AboutUs.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
