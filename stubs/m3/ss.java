/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

/** The switch for queued loads: off, so loads take the direct path. */
public final class ss {
    public static final cr d = new cr(false);

    private ss() {
    }
}
