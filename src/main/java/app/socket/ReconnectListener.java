/*
 * Registered by ConnectTask for the "reconnect" event; it logs a header line and each argument as
 * Gson JSON, and leaves SocketClient state unchanged.
 */
package app.socket;

import app.download.Logger;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import ui.Strings;

public final class ReconnectListener implements Emitter.Listener {
    @Override
    public final void call(Object... args) {
        Logger.logInfo("SocketIOClient reconnect");
        for(Object object : args) {
            Logger.logInfo(Strings.newStringBuilder("SocketIOClient reconnect: ")
                    .append(new Gson().toJson(object))
                    .toString());
            new Gson().toJson(object);
        }
    }
}
