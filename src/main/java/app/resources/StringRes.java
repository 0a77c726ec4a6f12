package app.resources;

/**
 * String ids used with getString. Each value must equal the id pinned in res/values/public.xml.
 */
public final class StringRes {
    public static final int mail_id = 2131755008;
    public static final int telegram_link = 2131755009;
}
