/*
 * Registered by ConnectTask for the "error" event; it logs a header line, then each argument as
 * Gson JSON, and changes no state.
 */
package app.socket;

import app.download.Logger;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import ui.Strings;

public final class ErrorListener implements Emitter.Listener {
    @Override
    public final void call(Object... args) {
        Logger.logInfo("SocketIOClient error");
        for(Object object : args) {
            Logger.logInfo(Strings.newStringBuilder("SocketIOClient error: ")
                    .append(new Gson().toJson(object))
                    .toString());
            new Gson().toJson(object);
        }
    }
}
