/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** The size of an app-open ad. */
public class q3_2 {
    public static q3_2 c() {
        return new q3_2();
    }
}
