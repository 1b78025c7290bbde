package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the chat server that the customer-chat client (unnamed.MeiQiaClient) talks to.
 * It keeps clients, their conversations, messages, uploaded files, forms and evaluations in
 * memory and answers every call from them. A message counts as unread until the client marks its
 * messages read. Agents take at most {@link #setAgentCapacity} open conversations; a client past
 * that waits in the queue. Start it on 127.0.0.1 and a free port, and point the client's setting
 * {@code chat.server.url} at {@link #url()}.
 */
public class ChatServer {
    private static final String ENTERPRISE = "{\"title\":\"Customer service\",\"language\":\"en\",\"version\":\"1\","
            + "\"enabled\":true,\"welcome\":\"Hello, how can we help?\","
            + "\"categories\":[{\"id\":1,\"name\":\"Orders\"},{\"id\":2,\"name\":\"Payments\"}]}";

    private final HttpServer http;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final JsonObject agent = new JsonObject();
    private int agentCapacity = 1;
    private long lastId;

    static class Client {
        final JsonObject row = new JsonObject();
        final JsonObject attrs = new JsonObject();
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonElement> forms = new ArrayList<>();
        JsonObject conversation;
        boolean online;
        int beats;
        boolean push = true;

        String id() {
            return row.get("client_id").getAsString();
        }
    }

    public ChatServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        agent.addProperty("id", "agent-1");
        agent.addProperty("nickname", "Service agent");
        agent.addProperty("status", "open");
        agent.addProperty("type", "agent");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** How many conversations the agent takes at once. */
    public synchronized void setAgentCapacity(int capacity) {
        agentCapacity = capacity;
    }

    /** How many times the client has told the server it is online. */
    public synchronized int beats(String clientId) {
        return clients.get(clientId).beats;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/files/")) {
                    byte[] file = files.get(path.substring("/files/".length()));
                    send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                    return;
                }
                answer = path.equals("/upload") ? upload(body) : answer(path, parse(body));
            }
        } catch (Failure e) {
            status = 400;
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        send(exchange, status, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String path, JsonObject in) throws Failure {
        if (path.equals("/client")) {
            return client(in);
        }
        if (path.equals("/enterprise")) {
            return JsonParser.parseString(ENTERPRISE);
        }
        Client client = find(str(in, "client_id"));
        JsonObject out = new JsonObject();
        switch (path) {
            case "/client/online":
                client.online = true;
                client.beats++;
                break;
            case "/client/attrs":
                if (in.get("attrs") instanceof JsonObject) {
                    for (Map.Entry<String, JsonElement> e : in.getAsJsonObject("attrs").entrySet()) {
                        client.attrs.add(e.getKey(), e.getValue());
                    }
                }
                break;
            case "/client/push":
                client.push = in.get("enabled").getAsBoolean();
                break;
            case "/conversation":
                return schedule(client);
            case "/conversation/status":
                out.addProperty("status", client.conversation == null ? "closed" : "open");
                break;
            case "/messages/send":
                return store(client, in, "client");
            case "/messages/batch": {
                JsonArray stored = new JsonArray();
                for (JsonElement item : in.getAsJsonArray("messages")) {
                    stored.add(store(client, item.getAsJsonObject(), "client"));
                }
                out.add("messages", stored);
                break;
            }
            case "/messages":
                out.add("messages", history(client, in, false));
                break;
            case "/messages/unread":
                out.add("messages", history(client, in, true));
                break;
            case "/messages/read":
                for (JsonObject m : client.messages) {
                    m.addProperty("read", true);
                }
                break;
            case "/messages/revoke":
                revoke(client, in.get("id").getAsLong());
                break;
            case "/evaluation":
                if (client.conversation == null) {
                    throw new Failure(20004, "no conversation to evaluate");
                }
                client.conversation.addProperty("evaluation", in.get("level").getAsInt());
                client.conversation.addProperty("evaluation_text", str(in, "content"));
                break;
            case "/form":
                client.forms.add(in);
                break;
            default:
                throw new Failure(404, "no such call: " + path);
        }
        return out;
    }

    /** Finds the client by its id or its customized id, or registers a new one. */
    private JsonObject client(JsonObject in) throws Failure {
        if (str(in, "app_key") == null || str(in, "app_key").isEmpty()) {
            throw new Failure(20001, "app key missing");
        }
        String customizedId = str(in, "customized_id");
        Client client = clients.get(str(in, "client_id"));
        if (client == null && customizedId != null) {
            for (Client c : clients.values()) {
                if (customizedId.equals(str(c.attrs, "customized_id"))) {
                    client = c;
                }
            }
        }
        boolean isNew = client == null;
        if (isNew) {
            client = new Client();
            client.row.addProperty("client_id", UUID.randomUUID().toString());
            client.row.addProperty("token", UUID.randomUUID().toString());
            client.row.addProperty("version", "1");
            client.row.addProperty("source", "sdk");
            clients.put(client.id(), client);
        }
        if (customizedId != null && str(client.attrs, "customized_id") == null) {
            client.attrs.addProperty("customized_id", customizedId);
        }
        JsonObject out = client.row.deepCopy();
        out.addProperty("is_new", isNew);
        return out;
    }

    private Client find(String id) throws Failure {
        Client client = clients.get(id);
        if (client == null) {
            throw new Failure(20003, "unknown client " + id);
        }
        return client;
    }

    /** The client's open conversation, a new one if the agent has room, else the queue. */
    private JsonObject schedule(Client client) {
        JsonObject out = new JsonObject();
        if (client.conversation == null) {
            int open = 0;
            for (Client c : clients.values()) {
                open += c.conversation == null ? 0 : 1;
            }
            if (open >= agentCapacity) {
                out.addProperty("result", "queueing");
                return out;
            }
            client.conversation = new JsonObject();
            client.conversation.addProperty("id", Long.toString(nextId()));
            client.conversation.addProperty("created_on", time(System.currentTimeMillis()));
        }
        out.addProperty("result", "ok");
        out.add("agent", agent);
        out.add("conv", client.conversation);
        out.add("messages", history(client, new JsonObject(), false));
        return out;
    }

    private JsonObject store(Client client, JsonObject in, String from) {
        JsonObject m = new JsonObject();
        long id = nextId();
        m.addProperty("id", id);
        m.addProperty("created_on", time(id));
        m.addProperty("content", str(in, "content"));
        m.addProperty("content_type", str(in, "content_type") == null ? "text" : str(in, "content_type"));
        m.addProperty("media_url", str(in, "media_url"));
        m.addProperty("from", from);
        m.addProperty("type", "message");
        m.addProperty("read", false);
        client.messages.add(m);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("created_on", time(id));
        return out;
    }

    /** Messages not revoked, oldest first: those before/after the given times, at most limit. */
    private JsonArray history(Client client, JsonObject in, boolean unreadOnly) {
        long before = in.has("before") ? in.get("before").getAsLong() : 0;
        long after = in.has("after") ? in.get("after").getAsLong() : 0;
        int limit = in.has("limit") ? in.get("limit").getAsInt() : Integer.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : client.messages) {
            long id = m.get("id").getAsLong();
            if (!m.has("revoked") && (before <= 0 || id < before) && id > after
                    && !(unreadOnly && m.get("read").getAsBoolean())) {
                found.add(m);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : found.subList(Math.max(0, found.size() - limit), found.size())) {
            out.add(m);
        }
        return out;
    }

    private void revoke(Client client, long id) throws Failure {
        for (JsonObject m : client.messages) {
            if (m.get("id").getAsLong() == id && !m.has("revoked")) {
                m.addProperty("revoked", true);
                return;
            }
        }
        throw new Failure(20002, "no such message");
    }

    private JsonObject upload(byte[] body) {
        String id = Long.toString(nextId());
        files.put(id, body);
        JsonObject out = new JsonObject();
        out.addProperty("url", "/files/" + id);
        return out;
    }

    /** Ids are the millisecond they were made at, kept unique. */
    private long nextId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return lastId;
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String str(JsonObject json, String name) {
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject parse(byte[] body) {
        JsonElement json = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return json instanceof JsonObject ? (JsonObject) json : new JsonObject();
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
