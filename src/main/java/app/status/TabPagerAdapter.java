/*
 * Supplies the three tab pages to a ViewPager. getItem builds a new images, videos or saved-files
 * fragment by position, and the titles array sets both the page count and each tab label.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.fragments.ImagesFragment;
import app.ui.fragments.SavedFilesFragment;
import app.ui.fragments.VideosFragment;

//pageradapter is an intermediate in viewpager's functionality
public class TabPagerAdapter extends FragmentPagerAdapter {
    public int behavior;
    public final String[] titles = {"Images", "Videos", "Saved"};
    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm);
        this.behavior = behavior;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ImagesFragment();
            case 1:
                return new VideosFragment();
            // Any position other than 0 or 1 gets the saved-files page; with a count of 3, that is
            // only position 2.
            default:
                return new SavedFilesFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
