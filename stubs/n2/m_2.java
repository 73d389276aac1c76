/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** Holds the client factory. */
public class m_2 {
    public static final m_2 f = new m_2();

    public final k_2 b = new k_2();
}
