package app.gms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.gms.s0_2;

/**
 * Receives package broadcasts; when one concerns Google Play services it notifies the owner,
 * dismisses the owner's dialog and unregisters itself.
 */
public final class GmsPackageReceiver extends BroadcastReceiver {
    /**
     * The context this receiver was registered with, or null once unregistered.
     */
    public Context registeredContext;

    public final s0_2 owner;

    public GmsPackageReceiver(s0_2 owner) {
        this.owner = owner;
    }

    /** Unregisters this receiver from the context it was registered with, if any. */
    public final synchronized void unregister() {
        // Clearing the field below means a second call does nothing instead of unregistering
        // twice; synchronized keeps concurrent calls from both unregistering.
        if (registeredContext != null) {
            registeredContext.unregisterReceiver(this);
        }
        registeredContext = null;
    }

    /** Any UI that is shown becomes dismissed when the intent is received. */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Package broadcasts carry a "package:" URI whose scheme-specific part is the bare package
        // name; intents without data match nothing.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;

        if ("com.google.android.gms".equals(packageName)) {
            // Notify the owner, dismiss its dialog if shown, then stop listening
            owner.b.i.i();
            if (owner.a.isShowing()) {
                owner.a.dismiss();
            }
            unregister();
        }
    }
}
