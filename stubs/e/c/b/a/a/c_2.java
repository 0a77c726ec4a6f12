package e.c.b.a.a;

/**
 * Stand-in for the ad SDK's ad listener (there is no ad server here): the callbacks an
 * interstitial ad gives its listener.
 */
public interface c_2 {
    /** The ad was closed. */
    void a();

    /** The ad failed to load, with the SDK's error code. */
    void a(int errorCode);

    void c();

    void d();

    void e();

    void l();
}
