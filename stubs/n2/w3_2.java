/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** The orientation of an app-open ad. */
public class w3_2 {
    public final int orientation;

    public w3_2(int orientation) {
        this.orientation = orientation;
    }
}
