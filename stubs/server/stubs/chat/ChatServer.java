// Stand-in for the Garvanix app's socket.io chat server (socket/SocketHandler.kt connects with IO.socket(url)),
// written from the app's own emits in view/activities/chat/ChatDetailFragment.kt: "join" (SocketJoinModel JSON,
// or an "a@b" string), "sendData" (SendMessageModel: headers.Authorization bearer + param ChatNewModel) and
// "message_seen" (SocketCallModel sent as a JSON string). It answers "join", "sendData" (echo to the sender),
// "receiveData" (MessageReceiverResponse, to the other party), "message_seen" and "error". Messages are stored in
// the BackendServer's state, so the REST chat-details / chat-list calls return them.
package stubs.chat;

import com.corundumstudio.socketio.*;
import com.google.gson.Gson;
import java.io.IOException;
import java.net.*;
import java.util.*;
import stubs.backend.BackendServer;
import stubs.backend.BackendServer.ApiError;

public final class ChatServer {
    private static final Gson GSON = new Gson();
    private final BackendServer backend;
    private final SocketIOServer io;
    private final int port;

    private ChatServer(BackendServer backend, int port) {
        this.backend = backend; this.port = port;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1"); c.setPort(port);
        io = new SocketIOServer(c);
        io.addEventListener("join", Object.class, (client, data, ack) -> join(client, data));
        io.addEventListener("sendData", Object.class, (client, data, ack) -> sendData(client, data));
        io.addEventListener("message_seen", Object.class, (client, data, ack) -> seen(client, data));
    }

    /** Starts the chat stand-in on 127.0.0.1:port (0 picks a free port). */
    public static ChatServer start(BackendServer backend, int port) throws IOException {
        if (port == 0) try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
        ChatServer cs = new ChatServer(backend, port);
        io.netty.util.concurrent.Future<Void> f = cs.io.startAsync().awaitUninterruptibly();
        if (!f.isSuccess()) { cs.io.stop(); throw new IOException("chat stand-in could not listen on 127.0.0.1:" + port, f.cause()); }
        return cs;
    }
    public String url() { return "http://127.0.0.1:" + port; }
    public void stop() { io.stop(); }

    private static String room(int userId) { return "user:" + userId; }
    private static Map<String, Object> m(Object... kv) { Map<String, Object> x = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]); return x; }
    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object data) {
        if (data instanceof Map<?, ?> mm) return (Map<String, Object>) mm;
        if (data instanceof String s && s.trim().startsWith("{")) return GSON.fromJson(s, Map.class);
        return null;
    }
    private static Integer num(Object o) {
        if (o instanceof Number n) return n.intValue();
        try { return o == null ? null : (int) Double.parseDouble(o.toString().trim()); } catch (NumberFormatException e) { return null; }
    }
    private static void fail(SocketIOClient client, int code, String message) { client.sendEvent("error", m("success", false, "status", code, "message", message)); }
    private void bind(SocketIOClient client, int userId) { client.set("uid", userId); client.joinRoom(room(userId)); }

    /** join: {sender_id, receiver_id, type, event_id} or "sender@receiver"; the socket then receives that user's messages. */
    private void join(SocketIOClient client, Object data) {
        Map<String, Object> d = asMap(data); Integer uid = null;
        if (d != null) uid = num(d.get("sender_id"));
        else if (data instanceof String s && s.contains("@")) uid = num(s.substring(0, s.indexOf('@')));
        if (uid == null) { System.out.println("[chat-stub] ignored join " + data); return; }   // e.g. the "<a><b>" string the app emits on disconnect
        if (!backend.userExists(uid)) { fail(client, 404, "User not found."); return; }
        bind(client, uid);
        client.sendEvent("join", m("success", true, "status", 200, "message", "Joined.", "data", d != null ? d : m("sender_id", uid)));
    }

    /** sendData: {route:"send-message", headers:{Authorization:"Bearer ..."}, param:{message, receiver_id, sender_id, event_id, type, file, ...}}. */
    @SuppressWarnings("unchecked")
    private void sendData(SocketIOClient client, Object data) {
        Map<String, Object> d = asMap(data);
        if (d == null || !(d.get("param") instanceof Map)) { fail(client, 400, "Malformed message."); return; }
        Object headers = d.get("headers");
        String auth = headers instanceof Map<?, ?> h ? (String) h.get("Authorization") : null;
        try {
            int uid = backend.userIdForBearer(auth);
            Map<String, Object> payload = backend.storeChatMessage(uid, (Map<String, Object>) d.get("param"));
            if (!Integer.valueOf(uid).equals(client.get("uid"))) bind(client, uid);
            int receiver = (Integer) ((Map<String, Object>) payload.get("data")).get("receiver_id");
            io.getRoomOperations(room(receiver)).sendEvent("receiveData", payload);
            client.sendEvent("sendData", payload);
        } catch (ApiError e) { fail(client, e.code, e.getMessage()); }
    }

    /** message_seen: {userId|sender_id, receiver_id, ...}; only for the user this socket joined as. */
    private void seen(SocketIOClient client, Object data) {
        Map<String, Object> d = asMap(data);
        Integer viewer = d == null ? null : Optional.ofNullable(num(d.get("userId"))).orElse(num(d.get("sender_id"))), other = d == null ? null : num(d.get("receiver_id"));
        if (viewer == null || other == null) { fail(client, 400, "Malformed message_seen."); return; }
        if (!viewer.equals(client.get("uid"))) { fail(client, 403, "Join the chat first."); return; }
        int n = backend.markSeen(viewer, other);
        io.getRoomOperations(room(other)).sendEvent("message_seen", m("success", true, "status", 200, "message", "Messages seen.", "data", m("seen_by", viewer, "user_id", other, "count", n)));
    }
}
