/*
 * Opens a websocket connection for a SocketClient, replacing any socket it already holds. The run
 * closes the old socket, creates a new one for SdkConfig.baseUrl, and registers all of the
 * client's listeners before connect(), so the first events of the new connection already have
 * listeners.
 */
package app.socket;

import app.download.Logger;
import config.SdkConfig;
import io.socket.client.IO;

import java.net.URISyntaxException;

public final class ConnectTask implements Runnable {

    public final SocketClient client;

    public ConnectTask(SocketClient socketClient) {
        client = socketClient;
    }

    @Override
    public final void run() {
        try {
            final IO.Options options = new IO.Options();
            // Allowing only the websocket transport skips the long-polling start that socket.io
            // uses by default.
            options.transports = new String[] {"websocket"};
            options.reconnection = true;
            // 默认重连间隔为 1s
            options.reconnectionDelay = 1000;
            // 连接超时时间为 500ms
            options.timeout = 500;
            // 连接时发送参数给服务器
            options.query = "srv=kfsdk&arg=" + SdkConfig.arg;

            final String baseUrl = SdkConfig.baseUrl;
            Logger.logInfo("SocketIOClient connecting " + baseUrl);

            // close() disconnects the previous socket and sets the field to null before the new
            // socket is assigned.
            if(client.socket != null) {
                client.close();
            }
            client.socket = IO.socket(baseUrl, options);
            client.socket.on("error", client.errorListener);
            client.socket.on("message", client.messageListener);
            client.socket.on("connect", client.connectListener);
            client.socket.on("disconnect", client.disconnectListener);
            client.socket.on("connect_error", client.connectErrorListener);
            client.socket.on("connect_timeout", client.connectTimeoutListener);
            client.socket.on("reconnect", client.reconnectListener);
            client.socket.on("com_eiisys_sdk", client.sdkEventListener);
            client.socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
