package app.data;

/**
 * The host of the history list's adapter.
 */
public interface HistoryCallback {
}
