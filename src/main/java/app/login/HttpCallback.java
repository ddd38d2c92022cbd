package app.login;

/**
 * Marks the receiver of a PostRunnable's result; PostRunnable hands the response to it as a
 * ResponseCallback.
 */
public interface HttpCallback {
}
