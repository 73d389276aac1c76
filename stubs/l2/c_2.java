/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package l2;

/** Called when initialization has finished. */
public interface c_2 {
    void a(b_2 status);
}
