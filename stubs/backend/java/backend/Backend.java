/*
 * Stand-in for the app's backend (backend.example, rewards-api.example, api-host.example,
 * app-server.example and portal.example), which is not part of this project. It keeps users,
 * sessions, balances, history, referrals, support messages and reports in memory for its own life,
 * and answers each call the app makes in the shape its caller reads. The sign-in answers are encoded
 * as Verbs.dec reads them. start() serves on 127.0.0.1 with a free port and points the route.<host>
 * settings (RouteHandlerProvider) at it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class Backend {
    public static final String[] HOSTS = {"backend.example", "rewards-api.example", "api-host.example", "app-server.example", "portal.example"};

    public static final class User {
        public final String id;
        public final String email;
        public String password;
        public String name;
        public int balance;
        public String referrer;
        public boolean blocked;
        public String pushToken;
        public final List<JsonObject> history = new ArrayList<>();

        User(String id, String email, String name) {
            this.id = id;
            this.email = email;
            this.name = name;
        }
    }

    // Settings the connect answer carries.
    public volatile int versionCode = 24;
    public volatile boolean emailEnabled = true;
    public volatile boolean notifications = true;
    public volatile String vpnCheck = "0", rootCheck = "0", vpnReport = "0", rootReport = "0";
    public volatile JsonObject globalMessage;
    public volatile String country = System.getProperty("backend.country", "US");

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final List<String> supportMessages = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();
    /** The last JSON body that each path received. */
    public final Map<String, JsonObject> bodies = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final JsonArray gifts;
    private HttpServer server;
    private String base;

    public Backend() {
        gifts = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("gifts.json"), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String host : HOSTS) System.setProperty("route." + host, base);
        return this;
    }

    public void stop() {
        for (String host : HOSTS) System.clearProperty("route." + host);
        server.stop(0);
    }

    public String base() {
        return base;
    }

    /** A new account, with its session token stored: the token is returned. */
    public synchronized String addUser(String email, String password, String name) {
        User user = new User(String.valueOf(nextId.getAndIncrement()), email, name);
        user.password = password;
        users.put(user.id, user);
        return newSession(user);
    }

    public User userByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    /** Credits a user as an offer network's postback does. */
    public synchronized void credit(String userId, int points, String network) {
        User user = users.get(userId);
        user.balance += points;
        JsonObject row = historyRow(user, "earn", points, 1);
        row.addProperty("network", network);
        user.history.add(row);
    }

    private String newSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.id);
        return token;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json";
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject body = readBody(ex);
            bodies.put(path, body);
            User user = userByToken(ex.getRequestHeaders().getFirst("Authorization"));
            if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else {
                out = route(path, ex.getRequestURI().getQuery(), body, user).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = ("{\"status\":0,\"message\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private synchronized JsonElement route(String path, String query, JsonObject body, User user) {
        switch (path) {
            case "/api/geo":
                return status(1, obj("url", "https://backend.example/api/geo/lookup", "key", "countryCode").toString());
            case "/api/geo/lookup":
                return obj("countryCode", country);
            case "/api/connect":
                return encoded(connect(user));
            case "/api/glogin":
                return encoded(googleLogin(body));
            case "/api/register":
                return encoded(register(body));
            case "/api/login":
                return encoded(login(body));
            case "/postback":
                Map<String, String> q = parseQuery(query);
                credit(q.get("user"), Integer.parseInt(q.get("points")), q.getOrDefault("network", "offerwall"));
                return status(1, "credited");
        }
        if (path.equals("/vm") || path.equals("/abnr") || path.equals("/mytrack/index.php")) {
            reports.add(path + " " + body);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        }
        if (user == null) return status(0, "Unknown session");
        switch (path) {
            case "/api/me/balance": {
                JsonObject answer = status(1, "ok");
                answer.addProperty("b", String.valueOf(user.balance));
                answer.addProperty("u", user.name);
                return answer;
            }
            case "/api/history/myhistory": {
                JsonObject answer = status(1, null);
                JsonArray rows = new JsonArray();
                user.history.forEach(rows::add);
                answer.add("message", rows);
                return answer;
            }
            case "/api/gift/get":
                return giftCatalogue(user);
            case "/api/gift/post":
                return redeem(user, body);
            case "/api/rank":
                return rank();
            case "/api/support/post":
                supportMessages.add(user.id + ": " + str(body, "msg"));
                return status(1, "Your message has been received");
            case "/api/ref_cont": {
                JsonObject answer = status(1, null);
                List<User> invited = users.values().stream().filter(u -> user.id.equals(u.referrer)).toList();
                answer.addProperty("total_clumon", invited.size());
                answer.addProperty("total_earning", invited.size() * REFERRAL_BONUS);
                return answer;
            }
            case "/api/me/fid":
                user.pushToken = str(body, "f");
                return status(1, "ok");
            case "/api/me/del":
                users.remove(user.id);
                sessions.values().removeIf(user.id::equals);
                return status(1, "Your account has been deleted");
            case "/api/vm":
                reports.add("vm " + user.id);
                return status(1, "ok");
        }
        return status(0, "Unknown call " + path);
    }

    static final int REFERRAL_BONUS = 50;

    private JsonObject connect(User user) {
        JsonObject answer = status(user == null ? -1 : user.blocked ? -2 : 1, user != null && user.blocked ? "The user has been blocked" : "ok");
        answer.addProperty("vc", versionCode);
        answer.addProperty("ut", "0");
        answer.addProperty("email", emailEnabled);
        answer.addProperty("active_ads", true);
        answer.addProperty("adjoe_active", true);
        answer.addProperty("notefcation", notifications);
        answer.addProperty("v", vpnCheck);
        answer.addProperty("r", rootCheck);
        answer.addProperty("v_m", vpnReport);
        answer.addProperty("a_r", rootReport);
        if (globalMessage != null) answer.add("g_msg", globalMessage);
        JsonObject offers = new JsonObject();
        offers.add("offerwall_sdk", arr(
                offer("[{\"value\":\"pf-key\"},{\"value\":\"rewards\"}]", "pollfish", "Pollfish surveys"),
                offer("[{\"value\":\"adjoe-app\"},{\"value\":\"adjoe-token\"}]", "adjoe", "adjoe playtime"),
                offer("[{\"value\":\"fyber-app\"},{\"value\":\"fyber-token\"}]", "fyber", "Fyber offers"),
                offer("[{\"value\":\"tj-key\"},{\"value\":\"AppOfferwall\"}]", "tapjoy", "Tapjoy offers"),
                offer("[{\"value\":\"alv-key\"},{\"value\":\"main\"}]", "alvarel", "Alvarel wall"),
                offer("[{\"value\":\"is-key\"},{\"value\":\"video\"}]", "ironsrc", "ironsrc videos")));
        offers.add("offerwall_web", arr(
                offer(base + "/offer?uid=[app_uid]@@@web", "web", "Daily tasks"),
                offer(base + "/offer?uid=[app_uid]@@@alt", "web", "Partner site"),
                offer(base + "/offer?uid=[app_uid]@@@web", "web", "Game zone")));
        offers.add("offerwall_cpv", arr(offer(base + "/video?uid=[app_uid]", "cpv", "Watch and earn")));
        answer.add("offers", offers);
        return answer;
    }

    private JsonObject offer(String data, String name, String title) {
        JsonObject offer = obj("data", data, "name", name);
        offer.addProperty("type", "");
        offer.addProperty("title", title);
        offer.addProperty("description", title);
        offer.addProperty("network_image", base + "/img/" + name + ".png");
        return offer;
    }

    private JsonObject googleLogin(JsonObject body) {
        String[] parts = str(body, "t").split("\\.");
        if (parts.length < 2) return status(0, "Invalid Google token");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        String email = str(claims, "email");
        User user = userByEmail(email);
        String token = user == null ? addUser(email, null, str(claims, "name")) : newSession(user);
        return signedIn(token);
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        if (userByEmail(email) != null) return status(0, "This email is already registered");
        String token = addUser(email, str(body, "password"), str(body, "name"));
        User user = userByToken(token);
        User referrer = users.get(str(body, "rb"));
        if (referrer != null) {
            user.referrer = referrer.id;
            credit(referrer.id, REFERRAL_BONUS, "referral");
        }
        return signedIn(token);
    }

    private JsonObject login(JsonObject body) {
        User user = userByEmail(str(body, "email"));
        if (user == null || user.password == null || !user.password.equals(str(body, "password"))) {
            return status(0, "Wrong email or password");
        }
        return signedIn(newSession(user));
    }

    private JsonObject signedIn(String token) {
        JsonObject answer = status(1, token);
        answer.addProperty("u", sessions.get(token));
        return answer;
    }

    private JsonObject giftCatalogue(User user) {
        JsonArray cats = new JsonArray();
        for (JsonElement g : gifts) {
            JsonObject cat = g.getAsJsonObject().deepCopy();
            cat.addProperty("image", base + "/img/" + str(cat, "image") + ".png");
            cats.add(cat);
        }
        JsonArray hist = new JsonArray();
        for (JsonObject row : user.history) {
            if (!str(row, "type").equals("redeem")) continue;
            JsonObject h = obj("g_name", str(row, "g_name"), "message", row.has("note") ? str(row, "note") : "");
            h.addProperty("is_completed", row.get("is_completed").getAsInt());
            hist.add(h);
        }
        JsonObject answer = new JsonObject();
        answer.add("cat", cats);
        answer.add("hist", hist);
        return answer;
    }

    private JsonObject redeem(User user, JsonObject body) {
        for (JsonElement g : gifts) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (!str(item, "id").equals(str(body, "wid"))) continue;
                int points = Integer.parseInt(str(item, "points"));
                if (points > user.balance) return status(0, "You do not have enough points");
                user.balance -= points;
                JsonObject row = historyRow(user, "redeem", points, 0);
                row.addProperty("g_name", str(g.getAsJsonObject(), "name") + " " + str(item, "amount"));
                row.addProperty("note", "To " + str(body, "acc"));
                user.history.add(row);
                return status(1, "Your request has been received and is pending");
            }
        }
        return status(0, "Unknown gift");
    }

    private JsonObject rank() {
        JsonArray rank = new JsonArray();
        List<User> top = users.values().stream().sorted((a, b) -> b.balance - a.balance).limit(10).toList();
        for (int i = 0; i < top.size(); i++) {
            JsonObject item = obj("y", String.valueOf(top.get(i).balance), "a", "", "n", top.get(i).name);
            item.addProperty("p", i + 1);
            item.addProperty("s", top.get(i).balance);
            item.addProperty("r", i + 1);
            rank.add(item);
        }
        JsonObject answer = status(1, null);
        answer.add("rank", rank);
        return answer;
    }

    private JsonObject historyRow(User user, String type, int points, int completed) {
        JsonObject row = obj("id", String.valueOf(user.history.size() + 1), "type", type, "userid", user.id);
        row.addProperty("points", points);
        row.addProperty("is_completed", completed);
        row.addProperty("date", System.currentTimeMillis() / 1000);
        return row;
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, Color.HSBtoRGB((path.hashCode() & 255) / 255f, 0.6f, 0.9f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** The encoding that Verbs.dec reads: each char becomes (code + salt + position), joined by 'x'. */
    static String verbs(String text, String keyword) {
        int salt = keyword.chars().sum();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) out.append('x');
            out.append(text.charAt(i) + salt + i);
        }
        return out.toString();
    }

    private static JsonObject encoded(JsonObject answer) {
        String text = answer.toString();
        return obj("size", verbs(String.valueOf(text.length()), "string_str"), "data", verbs(text, "PyV1ZfWeaxQw"));
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) a.add(item);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new java.util.HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + new Backend().start().base());
    }
}
