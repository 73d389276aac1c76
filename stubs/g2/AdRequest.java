/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

/** One ad request. */
public class AdRequest {
    public final n2.d2_2 a;

    /**
     * The builder is ignored and every request carries empty data, unlike the ads SDK, whose
     * request keeps the builder's settings.
     */
    public AdRequest(Builder builder) {
        this.a = new n2.d2_2();
    }

    public static class Builder {
    }
}
