package app.resources;

/**
 * Style ids. SlidingDialogAnimation must equal the id pinned in res/values/public.xml.
 */
public final class StyleRes {
    public static final int SlidingDialogAnimation = 2131820544;
}
