/*
 * Holds the socket.io connection, plus the listeners that ConnectTask attaches to it, and tracks
 * whether the link is up. A connect event sets connected and SdkConfig.isDebug to true, then posts
 * what=48 so WebBridgeHandler reports visitor info to the page. Disconnect, connect error and
 * connect timeout set both flags to false. close() detaches the lifecycle and SDK event listeners
 * and disconnects, leaving socket null for the next ConnectTask.
 */
package app.socket;

import app.download.Logger;
import app.webview.WebViewBridge;
import com.google.gson.Gson;
import config.SdkConfig;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import ui.Strings;

public final class SocketClient {

    /**
     * ConnectTask.run assigns this field and close() sets it to null, so null means no connection
     * object exists.
     */
    public Socket socket;
    /**
     * Changed only through setConnected by the listeners below; it is true from a connect event
     * until the next disconnect, connect error or timeout.
     */
    public boolean connected = false;
    public final Object lock = new Object();
    public final ScheduledExecutorService scheduler;

    public final ErrorListener errorListener = new ErrorListener();
    public final MessageListener messageListener = new MessageListener();
    public final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            Logger.logInfo("SocketIOClient disconnect");
            for(Object object : args) {
                Logger.logInfo(Strings.newStringBuilder("SocketIOClient disconnect: ")
                        .append(new Gson().toJson(object))
                        .toString());
                new Gson().toJson(object);
            }
            // isDebug is cleared together with connected because WebBridgeHandler's case 48 sends
            // connectSuccess only while isDebug is true.
            SdkConfig.isDebug = false;
            setConnected(false);
        }
    };
    public final Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            Logger.logInfo("SocketIOClient connect error");
            for(Object object : args) {
                Logger.logInfo(Strings.newStringBuilder("SocketIOClient connect error: ")
                        .append(new Gson().toJson(object))
                        .toString());
                new Gson().toJson(object);
            }
            SdkConfig.isDebug = false;
            setConnected(false);
        }
    };
    public final Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            Logger.logInfo("SocketIOClient connect timeout");
            for(Object object : args) {
                Logger.logInfo(Strings.newStringBuilder("SocketIOClient connect timeout: ")
                        .append(new Gson().toJson(object))
                        .toString());
                new Gson().toJson(object);
            }
            SdkConfig.isDebug = false;
            setConnected(false);
        }
    };
    public final Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... args) {
            Logger.logInfo("SocketIOClient connected");
            for(Object object : args) {
                Logger.logInfo(Strings.newStringBuilder("SocketIOClient connected: ")
                        .append(new Gson().toJson(object))
                        .toString());
                new Gson().toJson(object);
            }
            // Both flags are set before what=48 is posted. The main thread reads isDebug when it
            // handles that message, so posting first could let it see false.
            SdkConfig.isDebug = true;
            setConnected(true);
            // 连接成功以后才发送消息
            WebViewBridge.handler.sendEmptyMessage(48);
        }
    };
    public final ReconnectListener reconnectListener = new ReconnectListener();
    public final SdkEventListener sdkEventListener = new SdkEventListener();

    /**
     * The shared instance is built when InstanceHolder is first used; the constructor is public,
     * so other instances can still be made.
     */
    public static final class InstanceHolder {
        public static final SocketClient instance = new SocketClient();
    }

    public SocketClient() {
        scheduler = Executors.newScheduledThreadPool(1);
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * The disconnect listener is removed before socket.disconnect(), so a local close does not run
     * it and connected keeps its last value.
     */
    public final void close() {
        Logger.logInfo("SocketIOClient close");
        if(socket != null) {
            socket.off("connect", connectListener);
            socket.off("disconnect", disconnectListener);
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", connectTimeoutListener);
            socket.off("reconnect", reconnectListener);
            socket.off("com_eiisys_sdk", sdkEventListener);

            // 关闭连接
            socket.disconnect();
            // Clearing the reference makes ConnectTask's null check skip a second close.
            socket = null;
        }
    }
}
