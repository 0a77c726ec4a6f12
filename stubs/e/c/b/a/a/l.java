package e.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. There is no ad server here, so a load request never
 * fills: the ad is never loaded and never shown, and the listener hears that the load failed.
 */
public class l {
    /** The SDK's error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public c_2 listener;

    public l(Context context) {
    }

    /** Whether an ad is loaded and ready to show: never, with no ad server. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if one is loaded; with no ad server none ever is. */
    public void b() {
    }

    /** Sets the listener that hears of loads, failures and closes. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Asks for an ad; with no ad server the request fails. */
    public void c() {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }
}
