/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

/** The adapter factory. */
public class b10 {
}
