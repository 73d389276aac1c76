package app.gms;

import android.os.Bundle;

/**
 * Callbacks for changes of the connection state.
 */
public interface ConnectionCallbacks {

    /**
     * Called when the connection is suspended.
     *
     * @param cause The reason for the suspension.
     */
    void onConnectionSuspended(int cause);

    /**
     * Called when the connection is established.
     *
     * @param connectionHint Extra data passed along with the connection.
     */
    void onConnected(Bundle connectionHint);
}
