package app.calculator;

/**
 * Shared stateless instance whose callback ignores every event it receives.
 */
public final class AdsEventListener implements l2.c_2 {

    public static final AdsEventListener INSTANCE = new AdsEventListener();

    @Override
    public final void a(l2.b_2 event) {
        // Nothing to do once the event arrives.
    }
}
