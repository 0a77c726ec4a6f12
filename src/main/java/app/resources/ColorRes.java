package app.resources;

/**
 * Colour ids. colorPrimary must equal the id pinned in res/values/public.xml.
 */
public final class ColorRes {
    public static final int colorPrimary = 2131099648;
}
