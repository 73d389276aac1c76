/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** The data of one request. */
public class d2_2 {
}
