package app.status;

import c.m.d.r;
import c.m.d.w;

//pageradapter is an intermediate in viewpager's functionality
public class TabPagerAdapter extends w {
    public int behavior;
    /**
     * Only fm reaches the superclass; behavior is just stored in the field.
     */
    public TabPagerAdapter(r fm, int behavior) {
        super(fm);
        this.behavior = behavior;
    }

}
