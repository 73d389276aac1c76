/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

/** Hands a load result to an app-open load callback. */
public class om {
    public final i2.a_2.a_3 callback;

    public om(i2.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
