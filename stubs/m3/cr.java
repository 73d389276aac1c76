/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

/** One switch of the SDK. */
public class cr {
    public final Boolean value;

    public cr(Boolean value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
