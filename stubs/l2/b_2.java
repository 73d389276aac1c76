/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package l2;

/** The initialization status. */
public class b_2 {
}
