/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

/** A load error. */
public class j_2 {
    public final String message;

    public j_2(String message) {
        this.message = message;
    }
}
