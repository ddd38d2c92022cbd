// Stand-in for the chat SDK's customer-service server: the guest login the SDK posts to
// SdkConfig.saasUrl and the socket.io endpoint at SdkConfig.baseUrl, served on this machine.
package standin.chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Logs guests in over HTTP ("/saas", action=SdkGuestLgn), always reporting the company's chat
 * account as expired (see login), and chats with them over socket.io.
 * Packets on the "com_eiisys_sdk" event are {version, packageType, packageId, clientId, body}, with
 * clientId the visitor id and body a list of messages {arg, sender, workerName, companyName,
 * headUrl, msg, time, sendState}; sender "1" is the guest, "2" the agent. Type 1 from the page
 * opens a talk (with body[0].arg, else the socket's query arg) and is answered with all the guest's
 * stored messages, a welcome message first for a new talk; type 2 carries the guest's messages and
 * is answered with an agent reply for each.
 */
public final class ChatServer {

    /** The agent's name in replies; the SDK reports it to the app as the talk's creator. */
    public static final String WORKER_NAME = "客服";

    private final HttpServer http;
    private final SocketIOServer io;
    private final ObjectMapper json = new ObjectMapper();
    private final AtomicLong visitors = new AtomicLong();
    private final AtomicLong packages = new AtomicLong();
    /** visitor id -> that guest's messages, oldest first */
    private final Map<String, List<Map<String, Object>>> talks = new ConcurrentHashMap<>();

    private ChatServer(HttpServer http, int socketPort) {
        this.http = http;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> client.sendEvent("message", "connected"));
        io.addEventListener("com_eiisys_sdk", Map.class, (client, data, ack) -> onPackage(client, data));
    }

    /**
     * Registers "/saas" on the given server for the guest login and starts socket.io on
     * 127.0.0.1:socketPort.
     */
    public static ChatServer start(HttpServer http, int socketPort) {
        ChatServer server = new ChatServer(http, socketPort);
        http.createContext("/saas", server::login);
        server.io.start();
        return server;
    }

    public void stop() {
        http.removeContext("/saas");
        io.stop();
    }

    /** Answers {"server_response": {"status_code": "201", "details": {visitorId, companyId, isExpire: "y"}}}. */
    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        if ("SdkGuestLgn".equals(form.get("action"))) {
            // Type 1 is a new guest and gets a new id; type 0 keeps the id the app already has,
            // which the SDK keeps when the answer's id is empty.
            String visitorId = "1".equals(form.get("type"))
                    ? "v" + System.currentTimeMillis() + visitors.incrementAndGet() : "";
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("visitorId", visitorId);
            details.put("companyId", form.getOrDefault("arg", ""));
            // Whether the company's chat account still runs is the vendor's to say, and can't be had
            // here: like a licence server, the stand-in always answers that it has expired, so the
            // SDK's expiry check stays in force.
            details.put("isExpire", "y");
            response.put("status_code", "201");
            response.put("details", details);
        } else {
            response.put("status_code", "400");
            response.put("message", "unknown action");
        }
        byte[] bytes = json.writeValueAsBytes(Map.of("server_response", response));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void onPackage(SocketIOClient client, Map<?, ?> data) throws IOException {
        String visitorId = String.valueOf(data.get("clientId"));
        Object type = data.get("packageType");
        // The SDK hands the body over as JSON text, a page may send it as a list.
        Object rawBody = data.get("body");
        List<Map<String, Object>> body = rawBody instanceof String
                ? json.readValue((String) rawBody, new TypeReference<List<Map<String, Object>>>() {})
                : rawBody instanceof List ? (List<Map<String, Object>>) rawBody : new ArrayList<>();
        List<Map<String, Object>> talk = talks.computeIfAbsent(visitorId, k -> new ArrayList<>());
        List<Map<String, Object>> answer = new ArrayList<>();
        synchronized (talk) {
            if ("1".equals(String.valueOf(type))) {
                // The talk is with the body's arg, else with the arg the socket connected with.
                Object arg = body.isEmpty() ? null : body.get(0).get("arg");
                String talkArg = arg == null || String.valueOf(arg).isEmpty()
                        ? String.valueOf(client.getHandshakeData().getSingleUrlParam("arg")) : String.valueOf(arg);
                if (talk.stream().noneMatch(m -> talkArg.equals(m.get("arg")))) {
                    talk.add(message(talkArg, "2", "您好，请问有什么可以帮您？"));
                }
                answer.addAll(talk);
            } else if ("2".equals(String.valueOf(type))) {
                for (Map<String, Object> msg : body) {
                    String arg = String.valueOf(msg.getOrDefault("arg", ""));
                    talk.add(message(arg, "1", String.valueOf(msg.get("msg"))));
                    // Every guest message gets an automatic echo at once and no person answers,
                    // unlike a real customer-service chat, where agents reply.
                    Map<String, Object> reply = message(arg, "2", "已收到：" + msg.get("msg"));
                    talk.add(reply);
                    answer.add(reply);
                }
            } else {
                return;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", 1);
        out.put("packageType", type);
        out.put("packageId", String.valueOf(packages.incrementAndGet()));
        out.put("clientId", visitorId);
        out.put("body", answer);
        client.sendEvent("com_eiisys_sdk", out);
    }

    private static Map<String, Object> message(String arg, String sender, String text) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("arg", arg);
        msg.put("sender", sender);
        msg.put("workerName", "2".equals(sender) ? WORKER_NAME : "");
        msg.put("companyName", "");
        msg.put("headUrl", "");
        msg.put("msg", text);
        msg.put("time", String.valueOf(System.currentTimeMillis()));
        msg.put("sendState", "1");
        return msg;
    }
}
