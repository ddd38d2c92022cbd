/*
 * Registered by ConnectTask for the "message" event; it logs a header line, then each argument
 * serialised with Gson, and changes no state.
 */
package app.socket;

import app.download.Logger;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import ui.Strings;

public final class MessageListener implements Emitter.Listener {
    @Override
    public final void call(Object... args) {
        Logger.logInfo("SocketIOClient message");
        for(Object object : args) {
            Logger.logInfo(Strings.newStringBuilder("SocketIOClient message: ")
                    .append(new Gson().toJson(object))
                    .toString());
        }
    }
}
