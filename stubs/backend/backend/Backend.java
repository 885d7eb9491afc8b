// Stands in for the app's backend (the host of Endpoints.BASE_URL): a small HTTP server on loopback whose state lives in
// memory, seeded from backend/seed.json on the class path. Every reply is computed from the request and that state.
// Image URLs point at plain solid-colour PNGs served under /img/.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {
    public static final String PREFIX = "/api/official/v1";
    private static final long TOKEN_LIFETIME = 24 * 60 * 60 * 1000L;
    private static final int DEFAULT_LIMIT = 5;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final long started = System.currentTimeMillis() / 1000;

    // State
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> languages = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> interests = new LinkedHashMap<>();
    private final Map<String, JsonObject> notifications = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> liveComments = new ArrayList<>();
    private JsonArray localities;
    private JsonArray forYou;
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Set<String> likes = new HashSet<>();          // uid:postId
    private final Map<String, Long> lastWatch = new HashMap<>(); // uid:postId -> ms
    private final Set<String> subscriptions = new HashSet<>();  // uid:eventId
    private final Set<String> clicked = new HashSet<>();        // uid:notificationId
    private final Set<String> seen = new HashSet<>();           // uid:notificationId
    private final Map<String, Map<Long, Integer>> eventLikes = new HashMap<>(); // event -> video_time -> likes
    private final Map<String, Long> eventWatchTime = new HashMap<>();
    private final Map<String, Map<String, Long>> pollers = new HashMap<>();
    private final Map<Integer, Integer> impressions = new HashMap<>();
    private final Map<Integer, Integer> shares = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> fcmIds = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextCommentId = 1;
    private long nextSessionId = 1;

    // The request being answered (requests are answered one at a time)
    private String method;
    private String path;
    private Map<String, String> query;
    private JsonObject params;
    private String uid;
    private String[] groups;
    private boolean pathKnown;
    private String uploadName;
    private byte[] uploadBytes;

    static class Err extends RuntimeException {
        final int code;

        Err(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    private Backend(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String root() {
        return "http://127.0.0.1:" + port();
    }

    public String baseUrl() {
        return root() + PREFIX;
    }

    /** Impressions counted for a video; read by tests only. */
    public synchronized int impressions(int videoId) {
        return impressions.getOrDefault(videoId, 0);
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
    }

    // ---- seed ----

    private void load() throws IOException {
        JsonObject seed;
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "id"), u);
            accessTokens.put(s(u, "access_token"), s(u, "id"));
            refreshTokens.put(s(u, "refresh_token"), s(u, "id"));
        }
        for (JsonElement e : seed.getAsJsonArray("languages")) languages.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("interests")) interests.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        localities = seed.getAsJsonArray("localities");
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("published", ago(o));
            posts.put(o.get("id").getAsInt(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("id", nextCommentId++);
            o.addProperty("created", ago(o));
            comments.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("start_at", started + o.get("start_min").getAsLong() * 60);
            o.addProperty("end_at", started + o.get("end_min").getAsLong() * 60);
            events.put(s(o, "id"), o);
        }
        for (JsonElement e : seed.getAsJsonArray("event_comments")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("id", String.valueOf(nextCommentId++));
            o.addProperty("created", ago(o));
            liveComments.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("created", ago(o));
            notifications.put(s(o, "id"), o);
        }
        forYou = seed.getAsJsonArray("for_you");
    }

    private long ago(JsonObject o) {
        return started - o.get("ago_min").getAsLong() * 60;
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** "img:NAME" in the seed and generated names become URLs of images this server serves. */
    private String img(String name) {
        if (name == null) return null;
        return root() + "/img/" + (name.startsWith("img:") ? name.substring(4) : name) + (name.contains(".") ? "" : ".png");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement reply;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            try {
                read(ex);
                if (path.startsWith("/img/") && method.equals("GET")) {
                    bytes = image(path.substring(5));
                    type = path.endsWith(".webp") ? "image/webp" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
                    reply = null;
                } else if (path.startsWith(PREFIX + "/")) {
                    path = path.substring(PREFIX.length());
                    reply = route();
                } else {
                    throw new Err(404, "Not found.");
                }
            } catch (Err e) {
                code = e.code;
                JsonObject o = new JsonObject();
                o.addProperty("detail", e.getMessage());
                reply = o;
            } catch (RuntimeException e) {
                code = 500;
                JsonObject o = new JsonObject();
                o.addProperty("detail", "Server error: " + e);
                reply = o;
            }
        }
        if (bytes == null) bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Reads the method, path, query and body (JSON object, or multipart form) into the request fields. */
    private void read(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        query = new LinkedHashMap<>();
        params = new JsonObject();
        uploadName = null;
        uploadBytes = null;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
                if (!query.containsKey(k)) query.put(k, v);
                if (!params.has(k)) params.addProperty(k, v);
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            JsonElement json;
            try {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Err(400, "JSON parse error.");
            }
            if (json.isJsonObject()) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        uid = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
    }

    private void multipart(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                uploadName = file.group(1);
                uploadBytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                params.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** True when the request has this method and its path matches; the groups go to groups. */
    private boolean at(String m, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        if (!matcher.matches()) return false;
        pathKnown = true;
        if (!method.equals(m)) return false;
        groups = new String[matcher.groupCount() + 1];
        for (int i = 0; i <= matcher.groupCount(); i++) groups[i] = matcher.group(i);
        return true;
    }

    private JsonElement route() {
        pathKnown = false;
        if (at("GET", "/core/meta/")) return meta();
        if (at("PUT", "/user/devices/")) return device();
        if (at("PUT", "/user/fcm/")) return fcmCreate();
        if (at("POST", "/user/fcm/(\\d+)/")) return fcmUpdate(Integer.parseInt(groups[1]));
        if (at("POST", "/user/account_kit/")) return phoneLogin();
        if (at("POST", "/user/facebook_login/")) return facebookLogin();
        if (at("GET", "/user/language/")) return languageCards();
        if (at("GET", "/user/interest/on_boarding/")) return interestCards();
        if (at("GET", "/user/location/locality/")) return locality();
        if (at("POST", "/user/([^/]+)/regenerate_oauth/")) return regenerate(groups[1]);
        if (at("POST", "/user/([^/]+)/last_login/")) return lastLogin(own(groups[1]));
        if (at("GET", "/user/([^/]+)/personal_profile/")) return userJson(user(groups[1]));
        if (at("PATCH", "/user/([^/]+)/")) return preferences(own(groups[1]));
        if (at("GET", "/user/([^/]+)/")) return userJson(user(groups[1]));
        if (at("POST", "/profile/([^/]+)/upload_profile_pic/")) return uploadPhoto(own(groups[1]));
        if (at("POST", "/profile/([^/]+)/")) return saveProfile(own(groups[1]));
        if (at("GET", "/video/for_you/")) return page(forYouCards());
        if (at("GET", "/video/recent/")) return page(postCards(Comparator.comparingLong(o -> -o.get("published").getAsLong())));
        if (at("GET", "/video/most_popular/")) return page(postCards(Comparator.comparingLong(o -> -o.get("views").getAsLong())));
        if (at("GET", "/video/(\\d+)/single/")) return postJson(post(groups[1]));
        if (at("GET", "/video/(\\d+)/related_videos/")) return page(related(post(groups[1])));
        if (at("PUT", "/video/impression/")) return impression();
        if (at("GET", "/video/event/live/")) return page(eventCards("live"));
        if (at("GET", "/video/event/upcoming/")) return page(eventCards("upcoming"));
        if (at("GET", "/video/event/recent/")) return page(eventCards("recent"));
        if (at("GET", "/video/event/polling/")) return polling();
        if (at("PUT", "/video/event/like/")) return eventLike();
        if (at("PUT", "/video/event/subscribe/")) return subscribe();
        if (at("PUT", "/video/event/comment/")) return addLiveComment();
        if (at("GET", "/video/event/([^/]+)/")) return eventJson(event(groups[1]));
        if (at("GET", "/watch/comments/")) return page(commentCards(post(required("video_id"))));
        if (at("PUT", "/watch/comment/")) return addComment();
        if (at("PUT", "/watch/")) return watch();
        if (at("GET", "/notification/")) return notificationPage();
        if (at("GET", "/notification/unseen_count/")) return unseenCount();
        if (at("POST", "/notification/([^/]+)/")) return clickNotification(groups[1]);
        if (pathKnown) throw new Err(405, "Method \"" + method + "\" not allowed.");
        throw new Err(404, "Not found.");
    }

    // ---- parameters ----

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String param(String key) {
        return s(params, key);
    }

    private String required(String key) {
        String v = param(key);
        if (v == null || v.isEmpty()) throw new Err(400, key + " is required.");
        return v;
    }

    private long number(String key, long fallback) {
        String v = param(key);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Err(400, key + " must be a number.");
        }
    }

    /** A list value: a JSON array, a JSON text of one, or comma-separated ids. */
    private List<Integer> ids(String key) {
        JsonElement e = params.get(key);
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = new JsonParser().parse(e.getAsString());
        List<String> values = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) values.add(x.isJsonObject() ? s(x.getAsJsonObject(), "id") : x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) values.add(x.trim());
        }
        try {
            for (String v : values) out.add((int) Double.parseDouble(v));
        } catch (NumberFormatException ex) {
            throw new Err(400, key + " must hold ids.");
        }
        return out;
    }

    private String need() {
        if (uid == null) throw new Err(401, "Authentication credentials were not provided.");
        return uid;
    }

    /** The signed-in user, who must be the one the URL names. */
    private JsonObject own(String id) {
        need();
        if (!uid.equals(id)) throw new Err(403, "You do not have permission to perform this action.");
        return users.get(uid);
    }

    /** The user of the id, which any signed-in user may read. */
    private JsonObject user(String id) {
        need();
        JsonObject u = users.get(id);
        if (u == null) throw new Err(404, "User not found.");
        return u;
    }

    private JsonObject post(String id) {
        JsonObject o;
        try {
            o = posts.get((int) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            throw new Err(400, "Invalid video id.");
        }
        if (o == null) throw new Err(404, "Video not found.");
        return o;
    }

    private JsonObject event(String id) {
        JsonObject o = events.get(id);
        if (o == null) throw new Err(404, "Event not found.");
        return o;
    }

    // ---- replies ----

    /** The paged shape; "limit" and "offset" pick the page, next/previous are absolute URLs or null. */
    private JsonObject page(JsonArray all) {
        int limit = (int) number("limit", DEFAULT_LIMIT), offset = (int) number("offset", 0);
        if (limit <= 0 || offset < 0) throw new Err(400, "Invalid limit or offset.");
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) results.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("next", offset + limit < all.size() ? link(limit, offset + limit) : null);
        o.addProperty("previous", offset > 0 ? link(limit, Math.max(0, offset - limit)) : null);
        o.add("results", results);
        return o;
    }

    private String link(int limit, int offset) {
        StringBuilder b = new StringBuilder(baseUrl() + path + "?");
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equals("limit") || e.getKey().equals("offset")) continue;
            b.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        return b.append("limit=").append(limit).append("&offset=").append(offset).toString();
    }

    private JsonObject meta() {
        JsonObject o = new JsonObject();
        o.addProperty("icons", img("icons"));
        o.addProperty("alphabets", root() + "/img/alphabet-%s.png");
        return o;
    }

    private JsonObject token(String id) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, id);
        refreshTokens.put(refresh, id);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_at", expiresAt());
        return t;
    }

    /** A token issued now expires after TOKEN_LIFETIME; the server's format, in the default time zone. */
    public static String expiresAt() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'").format(new Date(System.currentTimeMillis() + TOKEN_LIFETIME));
    }

    /** Finds the user whose field holds the value, or creates one with an empty profile. */
    private JsonObject findOrCreate(String field, String value) {
        for (JsonObject u : users.values()) if (value.equals(s(u, field))) return u;
        JsonObject u = new JsonObject();
        String id = String.valueOf(users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1);
        u.addProperty("id", id);
        u.addProperty(field, value);
        u.add("profile", new JsonObject());
        u.add("languages", new JsonArray());
        u.add("interests", new JsonArray());
        u.add("locality", JsonNull.INSTANCE);
        users.put(id, u);
        return u;
    }

    private JsonObject phoneLogin() {
        JsonObject u = findOrCreate("phone", required("code"));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", s(u, "id"));
        o.addProperty("mentor_id", s(u, "id"));
        o.add("token", token(s(u, "id")));
        return o;
    }

    /** The reply is read both as a Profile and as a User, so it carries the fields of both. */
    private JsonObject facebookLogin() {
        String fbId = param("user_id") != null ? param("user_id") : param("token");
        if (fbId == null || fbId.isEmpty()) throw new Err(400, "token is required.");
        JsonObject u = findOrCreate("facebook_id", fbId);
        JsonObject o = userJson(u);
        for (Map.Entry<String, JsonElement> e : profileJson(u).entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("source", "facebook");
        o.add("token", token(s(u, "id")));
        return o;
    }

    private JsonObject regenerate(String id) {
        String refresh = param("refresh_token");
        if (!id.equals(uid) && !(refresh != null && id.equals(refreshTokens.get(refresh)))) throw new Err(401, "Invalid or expired token.");
        return token(id);
    }

    private JsonObject lastLogin(JsonObject u) {
        u.addProperty("last_login", now());
        return userJson(u);
    }

    private JsonObject profileJson(JsonObject u) {
        JsonObject o = u.getAsJsonObject("profile").deepCopy();
        o.addProperty("id", s(u, "id"));
        if (o.has("photo")) o.addProperty("photo", img(s(o, "photo")));
        return o;
    }

    private JsonObject mentor(String id) {
        JsonObject u = users.get(id), o = new JsonObject();
        o.addProperty("id", id);
        o.add("profile", profileJson(u));
        return o;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = mentor(s(u, "id"));
        JsonArray langs = new JsonArray(), ints = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("languages")) langs.add(language(languages.get(e.getAsInt()), true));
        for (JsonElement e : u.getAsJsonArray("interests")) ints.add(interest(interests.get(e.getAsInt()), true));
        o.add("languages", langs);
        o.add("interests", ints);
        o.add("locality", u.get("locality"));
        return o;
    }

    private JsonObject language(JsonObject l, boolean selected) {
        JsonObject o = l.deepCopy();
        o.addProperty("icon", img("language-" + s(l, "id")));
        o.addProperty("is_selected", selected);
        return o;
    }

    private JsonObject interest(JsonObject i, boolean selected) {
        JsonObject o = i.deepCopy();
        o.addProperty("is_selected", selected);
        return o;
    }

    private boolean has(String id, String field, int value) {
        if (id == null) return false;
        for (JsonElement e : users.get(id).getAsJsonArray(field)) if (e.getAsInt() == value) return true;
        return false;
    }

    private JsonArray languageCards() {
        JsonArray a = new JsonArray();
        for (JsonObject l : languages.values()) a.add(language(l, has(uid, "languages", l.get("id").getAsInt())));
        return a;
    }

    private JsonArray interestCards() {
        JsonArray a = new JsonArray();
        for (JsonObject i : interests.values()) a.add(interest(i, has(uid, "interests", i.get("id").getAsInt())));
        return a;
    }

    /** The nearest known locality within 200 km of lat/lng. */
    private JsonObject locality() {
        double lat, lng;
        try {
            lat = Double.parseDouble(required("lat"));
            lng = Double.parseDouble(required("lng"));
        } catch (NumberFormatException e) {
            throw new Err(400, "lat and lng must be numbers.");
        }
        JsonObject best = null;
        double bestKm = 200;
        for (JsonElement e : localities) {
            JsonObject l = e.getAsJsonObject();
            double dLat = l.get("lat").getAsDouble() - lat, dLng = (l.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double km = 111.2 * Math.sqrt(dLat * dLat + dLng * dLng);
            if (km <= bestKm) {
                bestKm = km;
                best = l;
            }
        }
        if (best == null) throw new Err(404, "No locality found near this location.");
        return localityJson(s(best, "name"), s(best, "state"));
    }

    private static JsonObject localityJson(String name, String state) {
        JsonObject o = new JsonObject(), st = new JsonObject();
        o.addProperty("name", name);
        st.addProperty("name", state);
        o.add("state", st);
        return o;
    }

    /** Languages, interests (ids) and locality of the user; a list given empty leaves the kept one. */
    private JsonObject preferences(JsonObject u) {
        List<Integer> langs = ids("languages"), ints = ids("interests");
        if (langs != null && !langs.isEmpty()) {
            for (int id : langs) if (!languages.containsKey(id)) throw new Err(400, "Unknown language " + id + ".");
            u.add("languages", GSON.toJsonTree(langs));
        }
        if (ints != null && !ints.isEmpty()) {
            for (int id : ints) if (!interests.containsKey(id)) throw new Err(400, "Unknown interest " + id + ".");
            u.add("interests", GSON.toJsonTree(ints));
        }
        JsonElement loc = params.get("locality");
        if (loc != null && loc.isJsonPrimitive() && loc.getAsString().trim().startsWith("{")) loc = new JsonParser().parse(loc.getAsString());
        if (loc != null && loc.isJsonObject()) {
            JsonObject l = loc.getAsJsonObject();
            JsonElement st = l.get("state");
            if (s(l, "name") == null) throw new Err(400, "locality needs a name.");
            u.add("locality", localityJson(s(l, "name"), st != null && st.isJsonObject() ? s(st.getAsJsonObject(), "name") : st == null || st.isJsonNull() ? null : st.getAsString()));
        }
        return userJson(u);
    }

    private JsonObject saveProfile(JsonObject u) {
        JsonObject profile = u.getAsJsonObject("profile");
        String name = param("first_name"), dob = param("date_of_birth"), gender = param("gender");
        if (name != null) {
            if (name.trim().isEmpty()) throw new Err(400, "first_name may not be blank.");
            profile.addProperty("first_name", name.trim());
        }
        if (dob != null) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            try {
                if (f.parse(dob).getTime() > System.currentTimeMillis()) throw new Err(400, "date_of_birth is in the future.");
            } catch (ParseException e) {
                throw new Err(400, "date_of_birth must be yyyy-MM-dd.");
            }
            profile.addProperty("date_of_birth", dob);
        }
        if (gender != null) {
            if (!gender.matches("[MFO]")) throw new Err(400, "gender must be M, F or O.");
            profile.addProperty("gender", gender);
        }
        return profileJson(u);
    }

    private JsonObject uploadPhoto(JsonObject u) {
        if (uploadBytes == null || uploadBytes.length == 0) throw new Err(400, "No file was submitted.");
        String ext = uploadName != null && uploadName.contains(".") ? uploadName.substring(uploadName.lastIndexOf('.')) : ".png";
        String name = "upload-" + s(u, "id") + "-" + (images.size() + 1) + ext;
        images.put(name, uploadBytes);
        u.getAsJsonObject("profile").addProperty("photo", name);
        JsonObject o = new JsonObject();
        o.addProperty("url", img(name));
        return o;
    }

    private JsonObject device() {
        JsonObject d = params.deepCopy();
        d.addProperty("user_id", uid);
        devices.put(String.valueOf(param("device_id")), d);
        return d;
    }

    /** Registers a push token, or finds the registration of the same device. */
    private JsonObject fcmCreate() {
        String device = param("device_id");
        JsonObject r = null;
        for (JsonObject f : fcmIds.values()) if (device != null && device.equals(s(f, "device_id"))) r = f;
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", fcmIds.size() + 1);
            fcmIds.put(fcmIds.size() + 1, r);
        }
        return fcmUpdate(r.get("id").getAsInt());
    }

    private JsonObject fcmUpdate(int id) {
        JsonObject r = fcmIds.get(id);
        if (r == null) throw new Err(404, "Not found.");
        for (Map.Entry<String, JsonElement> e : params.entrySet()) if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
        if (uid != null) r.addProperty("user_id", uid);
        return r;
    }

    // ---- videos ----

    private JsonObject postJson(JsonObject o) {
        int id = o.get("id").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("mentor", mentor(s(o, "user")));
        c.add("views", o.get("views"));
        c.add("duration", o.get("duration"));
        c.addProperty("video_url", root() + "/media/video-" + id + ".mp4");
        c.add("description", o.get("description"));
        c.add("title", o.get("title"));
        c.addProperty("thumbnail", img("video-" + id));
        c.addProperty("source", "");
        c.addProperty("total_comments", comments.stream().filter(x -> x.get("post").getAsInt() == id).count());
        c.addProperty("session_id", nextSessionId++);
        JsonArray tags = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("interests")) tags.add(interest(interests.get(e.getAsInt()), has(uid, "interests", e.getAsInt())));
        c.add("interests", tags);
        c.add("published", o.get("published"));
        c.addProperty("last_watch_time", lastWatch.getOrDefault(uid + ":" + id, 0L));
        c.addProperty("my_like", likes.contains(uid + ":" + id));
        c.addProperty("total_shares", shares.getOrDefault(id, 0));
        return c;
    }

    private static JsonObject card(String type, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("card_type", type);
        o.add("data", data);
        return o;
    }

    private JsonArray postCards(Comparator<JsonObject> order) {
        List<JsonObject> sorted = new ArrayList<>(posts.values());
        sorted.sort(order);
        JsonArray a = new JsonArray();
        for (JsonObject o : sorted) a.add(card("post", postJson(o)));
        return a;
    }

    /** The seed's for_you cards (post ids expanded, "img:" names made URLs), then every post, newest first. */
    private JsonArray forYouCards() {
        JsonArray a = new JsonArray();
        for (JsonElement e : forYou) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("posts")) {
                JsonArray children = new JsonArray();
                for (JsonElement id : item.remove("posts").getAsJsonArray()) children.add(card("post", postJson(post(id.getAsString()))));
                item.add("data", children);
            } else if (item.getAsJsonObject("data").has("image_url")) {
                item.getAsJsonObject("data").addProperty("image_url", img(s(item.getAsJsonObject("data"), "image_url")));
            }
            a.add(item);
        }
        a.addAll(postCards(Comparator.comparingLong(o -> -o.get("published").getAsLong())));
        return a;
    }

    /** Other videos, those sharing more interests first, then the newest. */
    private JsonArray related(JsonObject post) {
        Set<Integer> tags = new HashSet<>();
        for (JsonElement e : post.getAsJsonArray("interests")) tags.add(e.getAsInt());
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : posts.values()) if (o != post) others.add(o);
        others.sort(Comparator.<JsonObject>comparingLong(o -> {
            long shared = 0;
            for (JsonElement e : o.getAsJsonArray("interests")) if (tags.contains(e.getAsInt())) shared++;
            return -shared;
        }).thenComparingLong(o -> -o.get("published").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject o : others) a.add(postJson(o));
        return a;
    }

    private JsonObject commentJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("comment", c.get("comment"));
        o.add("mentor", mentor(s(c, "user")));
        o.add("created", c.get("created"));
        if (c.has("video_time")) o.add("video_time", c.get("video_time"));
        return o;
    }

    /** Newest first. */
    private JsonArray commentCards(JsonObject post) {
        JsonArray a = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).get("post").getAsInt() == post.get("id").getAsInt()) a.add(commentJson(comments.get(i)));
        return a;
    }

    private String text() {
        String text = param("comment");
        if (text == null || text.trim().isEmpty()) throw new Err(400, "comment may not be blank.");
        return text.trim();
    }

    private JsonObject addComment() {
        need();
        JsonObject post = post(required("video_id"));
        JsonObject c = new JsonObject();
        c.addProperty("post", post.get("id").getAsInt());
        c.addProperty("user", uid);
        c.addProperty("comment", text());
        c.addProperty("id", nextCommentId++);
        c.addProperty("created", now());
        comments.add(c);
        return commentJson(c);
    }

    /** Watch events, likes and shares of a video (video_id), or a live watch session (event_id). */
    private JsonObject watch() {
        need();
        if (param("video_id") == null) {
            JsonObject ev = event(required("event_id"));
            eventWatchTime.merge(s(ev, "id"), number("watch_time", 0), Long::sum);
            return eventJson(ev);
        }
        JsonObject post = post(param("video_id"));
        String key = uid + ":" + post.get("id").getAsInt();
        if (param("like") != null) {
            if (Boolean.parseBoolean(param("like"))) likes.add(key);
            else likes.remove(key);
        }
        if (param("total_shares") != null) shares.merge(post.get("id").getAsInt(), (int) number("total_shares", 0), Integer::sum);
        if (param("watch_time") != null) post.addProperty("views", post.get("views").getAsLong() + 1);
        if (param("last_watch_time") != null) lastWatch.put(key, number("last_watch_time", 0));
        return postJson(post);
    }

    private JsonObject impression() {
        JsonElement data = params.get("data");
        if (data == null || !data.isJsonArray()) throw new Err(400, "data must be a list.");
        for (JsonElement e : data.getAsJsonArray()) {
            String id = s(e.getAsJsonObject(), "video_id");
            if (id != null && posts.containsKey((int) Double.parseDouble(id))) impressions.merge((int) Double.parseDouble(id), 1, Integer::sum);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", data.getAsJsonArray().size());
        return o;
    }

    // ---- events ----

    private String kind(JsonObject e) {
        long now = now();
        if (e.get("start_at").getAsLong() > now) return "upcoming";
        return e.get("end_at").getAsLong() > now ? "live" : "recent";
    }

    private JsonObject eventJson(JsonObject e) {
        String id = s(e, "id"), kind = kind(e);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("title", e.get("title"));
        o.add("description", e.get("description"));
        o.add("start_at", e.get("start_at"));
        o.add("end_at", e.get("end_at"));
        o.add("mentor", mentor(s(e, "user")));
        o.addProperty("is_live", kind.equals("live"));
        o.addProperty("is_subscribed", subscriptions.contains(uid + ":" + id));
        o.addProperty("thumbnail", img("event-" + id));
        // progressive media: ExoPlayer's HLS module is not on the class path
        o.addProperty("stream_url", kind.equals("upcoming") ? null : root() + "/media/event-" + id + ".mp4");
        return o;
    }

    private JsonArray eventCards(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : events.values()) if (kind(e).equals(kind)) list.add(e);
        list.sort(Comparator.comparingLong(e -> kind.equals("recent") ? -e.get("end_at").getAsLong() : e.get("start_at").getAsLong()));
        JsonArray a = new JsonArray();
        for (JsonObject e : list) a.add(eventJson(e));
        return a;
    }

    /** Viewers seen polling in the last 15 s, the likes and the comments with start <= video_time < end. */
    private JsonObject polling() {
        JsonObject ev = event(required("event_id"));
        String id = s(ev, "id");
        long start = number("start", 0), end = number("end", Long.MAX_VALUE), nowMs = System.currentTimeMillis();
        Map<String, Long> seenAt = pollers.computeIfAbsent(id, k -> new HashMap<>());
        seenAt.put(uid != null ? uid : "device:" + param("device_id"), nowMs);
        seenAt.values().removeIf(t -> t < nowMs - 15000);
        JsonArray list = new JsonArray();
        liveComments.stream().filter(c -> s(c, "event").equals(id))
                .filter(c -> c.get("video_time").getAsLong() >= start && c.get("video_time").getAsLong() < end)
                .sorted(Comparator.comparingLong(c -> c.get("video_time").getAsLong()))
                .forEach(c -> list.add(commentJson(c)));
        JsonObject o = new JsonObject();
        o.addProperty("total_like", eventLikes.getOrDefault(id, new HashMap<>()).entrySet().stream()
                .filter(l -> l.getKey() >= start && l.getKey() < end).mapToInt(Map.Entry::getValue).sum());
        o.addProperty("live_user", seenAt.size());
        o.add("comments", list);
        return o;
    }

    private JsonObject eventLike() {
        need();
        String id = s(event(required("event_id")), "id");
        eventLikes.computeIfAbsent(id, k -> new HashMap<>()).merge(number("video_time", 0), (int) number("total_like", 0), Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("event_id", id);
        o.addProperty("total_like", eventLikes(id));
        return o;
    }

    /** All likes of the event. */
    public synchronized int eventLikes(String id) {
        return eventLikes.getOrDefault(id, new HashMap<>()).values().stream().mapToInt(Integer::intValue).sum();
    }

    /** Live watch time reported for the event (PUT /watch/ with event_id). */
    public synchronized long eventWatchTime(String id) {
        return eventWatchTime.getOrDefault(id, 0L);
    }

    private JsonObject subscribe() {
        need();
        JsonObject ev = event(required("event_id"));
        if (Boolean.parseBoolean(required("is_subscribed"))) subscriptions.add(uid + ":" + s(ev, "id"));
        else subscriptions.remove(uid + ":" + s(ev, "id"));
        return eventJson(ev);
    }

    private JsonObject addLiveComment() {
        need();
        JsonObject ev = event(required("event_id"));
        JsonObject c = new JsonObject();
        c.addProperty("event", s(ev, "id"));
        c.addProperty("user", uid);
        c.addProperty("comment", text());
        c.addProperty("video_time", number("video_time", 0));
        c.addProperty("id", String.valueOf(nextCommentId++));
        c.addProperty("created", now());
        liveComments.add(c);
        return commentJson(c);
    }

    // ---- notifications ----

    private JsonObject notificationJson(JsonObject n) {
        String id = s(n, "id");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "type", "content_title", "content_text", "action", "deep_link_url", "created"}) o.add(k, n.get(k));
        o.addProperty("is_clicked", clicked.contains(uid + ":" + id));
        o.addProperty("large_icon", img("notification-icon-" + id));
        o.addProperty("image_url", img("notification-" + id));
        o.add("ticker", n.get("content_title"));
        return o;
    }

    /** Newest first; the notifications of the page answered count as seen. */
    private JsonObject notificationPage() {
        need();
        JsonArray all = new JsonArray();
        notifications.values().stream().sorted(Comparator.comparingLong(n -> -n.get("created").getAsLong())).forEach(n -> all.add(notificationJson(n)));
        JsonObject page = page(all);
        for (JsonElement e : page.getAsJsonArray("results")) seen.add(uid + ":" + s(e.getAsJsonObject(), "id"));
        return page;
    }

    private JsonObject unseenCount() {
        need();
        JsonObject o = new JsonObject();
        o.addProperty("count", notifications.keySet().stream().filter(id -> !seen.contains(uid + ":" + id)).count());
        return o;
    }

    private JsonObject clickNotification(String id) {
        need();
        JsonObject n = notifications.get(id);
        if (n == null) throw new Err(404, "Notification not found.");
        if (Boolean.parseBoolean(required("is_clicked"))) clicked.add(uid + ":" + id);
        else clicked.remove(uid + ":" + id);
        seen.add(uid + ":" + id);
        return notificationJson(n);
    }

    // ---- images ----

    /** An uploaded file, or a 64x64 PNG of one plain colour picked from the name. */
    private byte[] image(String name) {
        byte[] bytes = images.get(name);
        if (bytes != null) return bytes;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
