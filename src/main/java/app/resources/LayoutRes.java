package app.resources;

/**
 * Layout ids used with setContentView and inflate. Each value must equal the id pinned for that
 * layout in res/values/public.xml.
 */
public final class LayoutRes {
    public static final int activity_about_us = 2131492864;
    public static final int activity_main = 2131492865;
    public static final int activity_splash = 2131492866;
    public static final int fragment_images = 2131492867;
    public static final int fragment_saved_files = 2131492868;
    public static final int fragment_videos = 2131492869;
    public static final int item_saved_files = 2131492870;
    public static final int item_status = 2131492871;
    public static final int view_image_full_screen = 2131492872;
    public static final int view_video_full_screen = 2131492873;
}
