/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

/** Events of a full-screen ad. */
public abstract class FullScreenCallback {
    public abstract void onShowed();

    public abstract void onDismissed();
}
