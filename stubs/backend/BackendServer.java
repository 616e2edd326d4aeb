// Stand-in for the music backend (host unknown): an in-memory HTTP server seeded from stubs/backend/seed.json,
// serving the endpoints of api.ApiService plus the YouTube-like GET /search. Run: main(port [, seedFile]).
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;

public class BackendServer {
    public static final int ALREADY_DONE = 5110;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> songs = new LinkedHashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final List<int[]> favorites = new ArrayList<>();          // {dataId, songId}
    private final Set<String> likes = new HashSet<>(), savedPlaylists = new LinkedHashSet<>(), subscriptions = new LinkedHashSet<>();
    private final LinkedList<Integer> history = new LinkedList<>();
    private final Map<Integer, JsonObject> userPlaylists = new LinkedHashMap<>();
    private final Map<Integer, List<int[]>> userPlaylistSongs = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final List<String> feedback = new ArrayList<>(), firebaseTokens = new ArrayList<>();
    private int nextId = 1000;
    private HttpServer server;

    public BackendServer(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("songs")) songs.put(e.getAsJsonObject().get("songId").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("comments")) comments.add(e.getAsJsonObject());
        route();
    }

    public static BackendServer start(int port, String seedFile) throws IOException {
        BackendServer b = new BackendServer(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8390, args.length > 1 ? args[1] : "stubs/backend/seed.json");
        System.out.println("backend on " + b.baseUrl());
    }

    private static final class Status extends RuntimeException {
        final int code;
        Status(int code, String msg) { super(msg); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        int http = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("files/") && files.containsKey(path)) {
            out = files.get(path);
            type = "application/octet-stream";
        } else {
            Map<String, String> q = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), q);
            if (ct.startsWith("multipart/form-data")) q.put("url", storeUpload(ex, ct, body));
            q.put("host", "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            Function<Map<String, String>, Object> r = routes.get(path);
            JsonObject env = new JsonObject();
            if (r == null) { http = 404; env.addProperty("status", 404); env.addProperty("msg", "no such endpoint"); }
            else if (path.equals("search")) env = gson.toJsonTree(r.apply(q)).getAsJsonObject();
            else try {
                synchronized (this) { env.add("data", gson.toJsonTree(r.apply(q))); }
                env.addProperty("status", 200); env.addProperty("msg", "");
            } catch (Status s) { env.addProperty("status", s.code); env.addProperty("msg", s.getMessage()); }
            out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void route() {
        routes.put("app/config", q -> seed.get("appConfig"));
        routes.put("home/banner", q -> seed.get("banners"));
        routes.put("home/data", q -> { JsonArray a = new JsonArray(); for (JsonElement p : seed.getAsJsonArray("plates")) a.add(plate(p.getAsJsonObject())); return a; });
        routes.put("plate/playlist", q -> page(playlistsOf(num(q, "plateId")), q));
        routes.put("playlist/detail", q -> playlistDetail(officialPlaylist(num(q, "playlistId")), savedPlaylists.contains(q.get("playlistId"))));
        routes.put("playlist/song", q -> page(songList(officialPlaylist(num(q, "playlistId")).getAsJsonArray("songIds")), q));
        routes.put("playlist/save", q -> toggle(savedPlaylists, q.get("playlistId"), true));
        routes.put("playlist/cancelSave", q -> toggle(savedPlaylists, q.get("playlistId"), false));
        routes.put("song/detail", q -> song(songOf(q)));
        routes.put("song/lyrics", q -> { JsonObject l = new JsonObject(); l.add("lyric", songOf(q).get("lyric")); return l; });
        routes.put("song/comment", q -> { List<JsonElement> l = new ArrayList<>(); for (JsonObject c : comments) if (c.get("songId").getAsInt() == num(q, "songId")) l.add(c); return page(l, q); });
        routes.put("song/comment/add", q -> addComment(q));
        routes.put("song/recommend", q -> page(songList((List<Integer>) null), q));
        routes.put("song/favorite", q -> favorite(songOf(q).get("songId").getAsInt(), true));
        routes.put("song/unFavorite", q -> favorite(songOf(q).get("songId").getAsInt(), false));
        routes.put("song/like", q -> toggle(likes, songOf(q).get("songId").getAsString(), true));
        routes.put("song/disLike", q -> toggle(likes, songOf(q).get("songId").getAsString(), false));
        routes.put("song/ytb/favorite", q -> favorite(ytbSong(q), true));
        routes.put("user/favorite/song", q -> page(records(favorites), q));
        routes.put("user/history", q -> page(songList(history), q));
        routes.put("user/history/add", q -> { Integer id = songOf(q).get("songId").getAsInt(); history.remove(id); history.addFirst(id); return true; });
        routes.put("user/history/clean", q -> { history.clear(); return true; });
        routes.put("user/playlist", q -> userPlaylistInfo());
        routes.put("user/playlist/detail", q -> playlistDetail(userPlaylist(num(q, "playlistId")), false));
        routes.put("user/playlist/song", q -> page(records(userPlaylistSongs.get(userPlaylist(num(q, "playlistId")).get("playlistId").getAsInt())), q));
        routes.put("user/playlist/create", q -> editPlaylist(new JsonObject(), q));
        routes.put("user/playlist/edit", q -> editPlaylist(userPlaylist(num(q, "playlistId")), q));
        routes.put("user/playlist/delete", q -> { userPlaylistSongs.remove(userPlaylist(num(q, "playlistId")).get("playlistId").getAsInt()); return userPlaylists.remove(num(q, "playlistId")) != null; });
        routes.put("user/playlist/song/add", q -> addToPlaylists(songOf(q).get("songId").getAsInt(), q.get("playlistIds")));
        routes.put("user/playlist/song/addYtb", q -> addToPlaylists(ytbSong(q), q.get("playlistIds")));
        routes.put("user/playlist/song/delete", q -> deleteRecord(num(q, "id")));
        routes.put("singer/list", q -> page(singers(q.get("keyword"), false), q));
        routes.put("singer/detail", q -> singer(num(q, "singerId")));
        routes.put("singer/song", q -> { List<Integer> ids = new ArrayList<>(); for (JsonObject s : songs.values()) if (s.has("singerId") && s.get("singerId").getAsInt() == num(q, "singerId")) ids.add(s.get("songId").getAsInt()); return page(songList(ids), q); });
        routes.put("singer/subscribed", q -> page(singers(null, true), q));
        routes.put("singer/subscribe", q -> toggle(subscriptions, String.valueOf(singer(num(q, "singerId")).get("singerId")), true));
        routes.put("singer/unSubscribe", q -> toggle(subscriptions, String.valueOf(singer(num(q, "singerId")).get("singerId")), false));
        routes.put("search/hotWords", q -> seed.get("hotWords"));
        routes.put("share/url", q -> q.get("host") + "share?type=" + q.get("shareType") + "&id=" + q.get("shareId"));
        routes.put("file/upload", q -> { JsonObject f = new JsonObject(); f.addProperty("file", q.get("url")); f.addProperty("thumbnail", q.get("url")); return f; });
        routes.put("feedback", q -> { feedback.add(required(q, "content")); return true; });
        routes.put("user/firebaseToken", q -> { firebaseTokens.add(required(q, "token")); return true; });
        routes.put("user/login", q -> { required(q, "token"); JsonObject u = seed.getAsJsonObject("user").deepCopy(); if (q.get("loginType") != null) u.addProperty("loginType", num(q, "loginType")); return u; });
        routes.put("search", q -> search(q.getOrDefault("keyword", ""), q.containsKey("page") ? num(q, "page") : 1));
    }

    private static int num(Map<String, String> q, String key) {
        try { return Integer.parseInt(q.get(key)); } catch (RuntimeException e) { throw new Status(400, "bad " + key); }
    }

    private static String required(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw new Status(400, key + " is empty");
        return v;
    }

    private boolean toggle(Set<String> set, String key, boolean on) {
        if (on ? !set.add(key) : !set.remove(key)) throw new Status(ALREADY_DONE, "");
        return true;
    }

    private boolean favorite(int songId, boolean on) {
        Iterator<int[]> it = favorites.iterator();
        while (it.hasNext()) if (it.next()[1] == songId) { if (on) throw new Status(ALREADY_DONE, ""); it.remove(); return true; }
        if (!on) throw new Status(ALREADY_DONE, "");
        favorites.add(0, new int[]{nextId++, songId});
        return true;
    }

    private JsonObject songOf(Map<String, String> q) {
        String id = q.get("songId");
        for (JsonObject s : songs.values()) if (s.get("songId").getAsString().equals(id) || s.get("videoId").getAsString().equals(id)) return s;
        throw new Status(404, "no such song");
    }

    private int ytbSong(Map<String, String> q) {
        String videoId = required(q, "videoId");
        for (JsonObject s : songs.values()) if (videoId.equals(s.get("videoId").getAsString())) return s.get("songId").getAsInt();
        JsonObject s = new JsonObject();
        int id = nextId++;
        s.addProperty("songId", id); s.addProperty("songType", "9"); s.addProperty("videoId", videoId);
        s.addProperty("title", q.get("title")); s.addProperty("thumbnail", q.get("thumbnail")); s.addProperty("singerName", "");
        s.addProperty("duration", q.containsKey("duration") ? num(q, "duration") : 0); s.addProperty("viewCount", q.containsKey("viewCount") ? num(q, "viewCount") : 0);
        s.addProperty("lyric", "");
        songs.put(id, s);
        return id;
    }

    private JsonObject song(JsonObject s) {
        JsonObject o = s.deepCopy();
        String id = s.get("songId").getAsString();
        boolean fav = false;
        for (int[] f : favorites) fav |= String.valueOf(f[1]).equals(id);
        o.addProperty("isFavorite", fav ? 1 : 0);
        o.addProperty("isLaud", likes.contains(id) ? 1 : 0);
        o.addProperty("available", 1);
        o.remove("lyric");
        return o;
    }

    private List<JsonElement> songList(Iterable<? extends JsonElement> ids) { return songList(ids == null ? null : toInts(ids)); }

    private List<JsonElement> songList(List<Integer> ids) {
        List<JsonElement> l = new ArrayList<>();
        for (Integer id : ids == null ? new ArrayList<>(songs.keySet()) : ids) if (songs.containsKey(id)) l.add(song(songs.get(id)));
        return l;
    }

    private static List<Integer> toInts(Iterable<? extends JsonElement> a) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsInt());
        return l;
    }

    private List<JsonElement> records(List<int[]> recs) {
        List<JsonElement> l = new ArrayList<>();
        for (int[] r : recs) { JsonObject s = song(songs.get(r[1])); s.addProperty("dataId", r[0]); l.add(s); }
        return l;
    }

    private JsonObject page(List<JsonElement> all, Map<String, String> q) {
        int size = q.containsKey("pageSize") ? num(q, "pageSize") : 20, current = q.containsKey("pageNum") ? Math.max(1, num(q, "pageNum")) : 1;
        if (size <= 0) size = Math.max(1, all.size());
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size()); p.addProperty("size", size); p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size); p.addProperty("maxLimit", size);
        p.addProperty("hitCount", false); p.addProperty("searchCount", true); p.addProperty("optimizeCountSql", true);
        p.add("orders", new JsonArray());
        return p;
    }

    private JsonObject officialPlaylist(int id) {
        for (JsonElement p : seed.getAsJsonArray("playlists")) if (p.getAsJsonObject().get("playlistId").getAsInt() == id) return p.getAsJsonObject();
        throw new Status(404, "no such playlist");
    }

    private JsonObject userPlaylist(int id) {
        JsonObject p = userPlaylists.get(id);
        if (p == null) throw new Status(404, "no such playlist");
        return p;
    }

    private JsonObject playlistOut(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("songIds");
        o.addProperty("available", 1);
        o.add("songList", gson.toJsonTree(p.has("songIds") ? songList(p.getAsJsonArray("songIds")) : records(userPlaylistSongs.get(p.get("playlistId").getAsInt()))));
        return o;
    }

    private JsonObject playlistDetail(JsonObject p, boolean saved) {
        JsonObject o = playlistOut(p);
        o.addProperty("isFavorite", saved ? 1 : 0);
        if (!p.has("songIds")) o.addProperty("userPlayListId", p.get("playlistId").getAsInt());
        return o;
    }

    private List<JsonElement> playlistsOf(int plateId) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("playlists")) if (p.getAsJsonObject().get("plateId").getAsInt() == plateId) l.add(playlistOut(p.getAsJsonObject()));
        return l;
    }

    private JsonObject plate(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("playList", gson.toJsonTree(playlistsOf(p.get("plateId").getAsInt())));
        if (p.has("singerIds")) { JsonArray a = new JsonArray(); for (int id : toInts(p.getAsJsonArray("singerIds"))) a.add(singer(id)); o.add("singerList", a); }
        return o;
    }

    private JsonObject singer(int id) {
        for (JsonElement e : seed.getAsJsonArray("singers")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (s.get("singerId").getAsInt() != id) continue;
            s.addProperty("isSubscribe", subscriptions.contains(String.valueOf(id)) ? 1 : 0);
            return s;
        }
        throw new Status(404, "no such singer");
    }

    private List<JsonElement> singers(String keyword, boolean subscribedOnly) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("singers")) {
            int id = e.getAsJsonObject().get("singerId").getAsInt();
            if (!subscribedOnly || subscriptions.contains(String.valueOf(id))) l.add(singer(id));
        }
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        l.removeIf(s -> !(s.getAsJsonObject().get("name").getAsString() + " " + s.getAsJsonObject().get("nameZh").getAsString()).toLowerCase(Locale.ROOT).contains(k));
        return l;
    }

    private JsonObject userPlaylistInfo() {
        JsonArray own = new JsonArray(), saved = new JsonArray();
        for (JsonObject p : userPlaylists.values()) own.add(summary(p, userPlaylistSongs.get(p.get("playlistId").getAsInt()).size()));
        for (String id : savedPlaylists) { JsonObject p = officialPlaylist(Integer.parseInt(id)); saved.add(summary(p, p.getAsJsonArray("songIds").size())); }
        JsonObject o = new JsonObject();
        o.add("userPlaylist", own); o.add("favoritePlaylist", saved);
        o.addProperty("playlistNum", own.size()); o.addProperty("favoritePlaylistNum", saved.size());
        o.addProperty("favoriteSongNum", favorites.size()); o.addProperty("historySongNum", history.size());
        return o;
    }

    private static JsonObject summary(JsonObject p, int num) {
        JsonObject o = new JsonObject();
        o.add("playlistId", p.get("playlistId")); o.add("title", p.get("title")); o.add("thumbnail", p.get("thumbnail"));
        o.addProperty("num", num);
        return o;
    }

    private JsonObject editPlaylist(JsonObject p, Map<String, String> q) {
        if (!p.has("playlistId")) {
            p.addProperty("title", required(q, "title"));
            p.addProperty("playlistId", nextId++);
            userPlaylists.put(p.get("playlistId").getAsInt(), p);
            userPlaylistSongs.put(p.get("playlistId").getAsInt(), new ArrayList<>());
        }
        for (String k : new String[]{"title", "intro", "thumbnail"}) if (q.get(k) != null && !q.get(k).isEmpty()) p.addProperty(k, q.get(k));
        return summary(p, userPlaylistSongs.get(p.get("playlistId").getAsInt()).size());
    }

    private boolean addToPlaylists(int songId, String playlistIds) {
        boolean added = false;
        for (String id : String.valueOf(playlistIds).replaceAll("[\\[\\] ]", "").split(",")) {
            if (id.isEmpty() || id.equals("null")) continue;
            List<int[]> l = userPlaylistSongs.get(userPlaylist(Integer.parseInt(id)).get("playlistId").getAsInt());
            boolean present = false;
            for (int[] r : l) present |= r[1] == songId;
            if (!present) { l.add(new int[]{nextId++, songId}); added = true; }
        }
        if (!added) throw new Status(ALREADY_DONE, "");
        return true;
    }

    private boolean deleteRecord(int dataId) {
        List<List<int[]>> all = new ArrayList<>(userPlaylistSongs.values());
        all.add(favorites);
        for (List<int[]> l : all) if (l.removeIf(r -> r[0] == dataId)) return true;
        throw new Status(404, "no such record");
    }

    private JsonObject addComment(Map<String, String> q) {
        JsonObject c = new JsonObject(), u = seed.getAsJsonObject("user");
        c.addProperty("commentId", nextId++); c.addProperty("songId", num(q, "songId"));
        c.addProperty("songType", q.get("songType") == null ? 1 : num(q, "songType"));
        c.add("userId", u.get("userId")); c.add("nickname", u.get("nickname")); c.add("avatar", u.get("avatar"));
        c.addProperty("content", required(q, "content")); c.addProperty("localTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.addProperty("available", 1);
        comments.add(0, c);
        return c;
    }

    private Map<String, Object> search(String keyword, int page) {
        List<Map<String, Object>> hits = new ArrayList<>();
        String k = keyword.toLowerCase(Locale.ROOT);
        for (JsonObject s : songs.values()) {
            if (!(s.get("title").getAsString() + " " + s.get("singerName").getAsString()).toLowerCase(Locale.ROOT).contains(k)) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("videoId", s.get("videoId").getAsString()); v.put("title", s.get("title").getAsString());
            v.put("author", s.get("singerName").getAsString()); v.put("thumbnail", s.get("thumbnail").getAsString());
            v.put("duration", s.get("duration").getAsLong());
            hits.add(v);
        }
        int size = 10, from = Math.max(0, (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>(), out = new LinkedHashMap<>();
        data.put("list", hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size())));
        data.put("hasMore", from + size < hits.size());
        out.put("code", 200);
        out.put("data", data);
        return out;
    }

    private String storeUpload(HttpExchange ex, String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4, end = text.indexOf("\r\n" + boundary, start);
        String name = "files/" + (nextId++) + "-" + text.replaceAll("(?s).*?filename=\"([^\"]*)\".*", "$1");
        files.put(name, Arrays.copyOfRange(body, start, Math.max(start, end)));
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + name;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
