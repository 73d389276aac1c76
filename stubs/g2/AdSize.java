/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

/** A banner size in dp. */
public class AdSize {
    public static final AdSize q = new AdSize(320, 50);

    public final int width;
    public final int height;
    /** Set by callers whose size follows the screen. */
    public boolean d_4;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
