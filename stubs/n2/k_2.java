/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** The client factory. */
public class k_2 {
}
