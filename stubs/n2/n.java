/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

/** Reads the SDK's switches. */
public class n {
    public static final n d = new n();

    public final Reader c = new Reader();

    public static class Reader {
        public Object a(m3.cr flag) {
            return flag.e();
        }
    }
}
