/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

/** Banner events; each does nothing unless overridden. */
public abstract class c_2 {
    /** Failed to load. */
    public void c(j_2 error) {
    }

    /** Clicked. */
    public void b() {
    }

    /** Closed. */
    public void f() {
    }

    /** Impression. */
    public void y() {
    }

    /** Loaded. */
    public void e() {
    }
}
