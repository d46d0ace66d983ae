// Stand-in of the MediaBox API server for development and tests: the real server cannot be had.
// It serves every path of core.api.Interface (and v2/callback/types) from the catalogue data file
// and from what it is told at run time (accounts, tokens, bookmarks, collections, feedback).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * The stand-in API server. The catalogue comes from the file named by the system property
 * "mediabox.server.data" (default stubs/server/catalogue.json). Image and video links in the data
 * ("/img/...", "/video/...") are answered with links to this server; per-language texts
 * ({"ru":..,"uz":..,"en":..}) are answered in the _lang of the request (default ru).
 */
public class StubServer {

    /** An account; tests may read it through {@link #account} and {@link #accountByLogin}. */
    public static class Account {
        public String id, email = "", phone = "", username = "", name = "", birthdate = "", bio = "";
        public String password, code, social;
        public int gender;
        public final List<String> filmBookmarks = new ArrayList<>(), tvBookmarks = new ArrayList<>();
        public final List<Collection> collections = new ArrayList<>();
    }

    /** A user's collection of films. */
    public static class Collection {
        public String id, title, status;
        public final List<String> films = new ArrayList<>();
    }

    private static class Fail extends RuntimeException {
        final int code;
        final JsonObject body;

        Fail(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", PHONE = "\\+?\\d{7,15}";

    private final HttpServer http;
    private final JsonObject data;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 100;

    private StubServer(int port) throws IOException {
        String file = System.getProperty("mediabox.server.data", "stubs/server/catalogue.json");
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(GSON.fromJson(e, Account.class));
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0: a free one); a failure to read the data or bind is unchecked. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The account a token (with or without "Bearer ") belongs to, or null. */
    public synchronized Account account(String token) {
        return tokens.get(strip(token));
    }

    /** The account with this email, phone or username, or null. */
    public synchronized Account accountByLogin(String login) {
        return find(login);
    }

    /** Every feedback record received, each as its form fields. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("video/")) {
                byte[] video = new byte[1024];
                System.arraycopy("\0\0\0\u0018ftypisom".getBytes(StandardCharsets.ISO_8859_1), 0, video, 0, 12);
                send(ex, 200, "video/mp4", video);
                return;
            }
            Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
            Map<String, String> form = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            JsonElement body;
            int code = 200;
            try {
                synchronized (this) {
                    body = route(ex.getRequestMethod(), path.split("/"), query, form, ex.getRequestHeaders().getFirst("Authorization"));
                }
            } catch (Fail f) {
                code = f.code;
                body = f.body;
            }
            String lang = query.containsKey("_lang") ? query.get("_lang") : "ru";
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            send(ex, code, "application/json; charset=UTF-8", GSON.toJson(out(body, null, lang, base)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=UTF-8", GSON.toJson(message(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    private static Map<String, String> parse(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    /** A solid-colour PNG whose colour follows the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.75f);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 90; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    /** Answer copy: per-language texts in lang (not under "files"), server paths made absolute. */
    private static JsonElement out(JsonElement e, String key, String lang, String base) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x, null, lang, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() > 0 && !"files".equals(key) && o.keySet().stream().allMatch(k -> k.matches("ru|uz|en")))
                return new JsonPrimitive(text(o, lang));
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> x : o.entrySet()) r.add(x.getKey(), out(x.getValue(), x.getKey(), lang, base));
            return r;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/(img|video)/.*"))
            return new JsonPrimitive(base + e.getAsString().substring(1));
        return e;
    }

    /** Every language variant of a text, joined. */
    private static String texts(JsonElement e) {
        if (e == null) return "";
        if (!e.isJsonObject()) return e.getAsString();
        StringBuilder r = new StringBuilder();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.append(x.getValue().getAsString()).append(' ');
        return r.toString();
    }

    private static String text(JsonObject o, String lang) {
        for (String l : new String[]{lang, "ru", "uz", "en"})
            if (o.has(l) && !o.get(l).getAsString().isEmpty()) return o.get(l).getAsString();
        return "";
    }

    // ---- routes ----

    private JsonElement route(String method, String[] s, Map<String, String> q, Map<String, String> f, String auth) {
        boolean get = method.equals("GET"), post = method.equals("POST"), delete = method.equals("DELETE");
        int n = s.length;
        String a = n > 1 ? s[1] : "", b = n > 2 ? s[2] : "", c = n > 3 ? s[3] : "";
        if (!s[0].equals("v2")) throw fail(404, "Not found.");
        if (a.equals("contents") && get) {
            if (n == 2) return list(sort(contents(q), q.get("sort")), q);
            if (n == 3 && b.equals("genres")) return wrap("data", data.get("genres"));
            if (n == 3) return content(b);
        }
        if ((a.equals("films") || a.equals("serials")) && get && n == 3) {
            String type = a.equals("films") ? "1" : "serial";
            if (b.matches("new|recent|top")) return list(sort(contents(type, q.get("filter[genre_id]")), "-" + b), q);
            if (a.equals("serials")) return list(contents(type, b), q);
        }
        if (a.equals("season") && get && n == 3) return wrap("item", season(b));
        if (a.equals("season") && get && n == 4) return episode(b, c);
        if (a.equals("search") && get && n == 2) return search(q.containsKey("text") ? q.get("text") : "");
        if (a.equals("post") && get && n == 2) return wrap("data", array(sort(objects("posts"), "-date")));
        if (a.equals("callback") && b.equals("types") && get) return wrap("item", data.get("feedback_types"));
        if (a.equals("tv") && get && n <= 4) return tv(b, n == 4 ? c : null, q);
        if (a.equals("feedback") && post && n == 2) return addFeedback(f);
        if (a.equals("auth") && post && n == 3) return auth(b, f);
        if (a.equals("user")) {
            Account acc = account(auth);
            if (acc == null) throw fail(401, "Your request was made with invalid credentials.");
            if (b.equals("profile") && get) return wrap("item", profile(acc));
            if (b.equals("profile") && post) return updateProfile(acc, f);
            if (b.equals("unify") && post) return unify(acc, f);
            if (b.equals("my-collections") && get) return myCollections(acc);
            if (b.equals("collections") && (n < 5 || n == 5 && s[4].equals("films")))
                return collections(acc, post, n > 3 ? c : null, n == 5, f);
            if (b.equals("bookmark") && n <= 5) return bookmarks(acc, c, n > 4 ? s[4] : f.get(c.equals("tv") ? "tv_id" : "film_id"), get, post, delete, q);
        }
        throw fail(404, "Not found.");
    }

    // ---- catalogue ----

    private List<JsonObject> contents(Map<String, String> q) {
        String type = null, genre = null;
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (e.getKey().startsWith("filter[") && e.getKey().endsWith("[content_type]")) type = e.getValue();
            if (e.getKey().startsWith("filter[") && e.getKey().endsWith("[genre_id]")) genre = e.getValue();
        }
        return contents(type, genre);
    }

    /** Contents of a content type ("serial": every type but films, 1) and genre; null matches all. */
    private List<JsonObject> contents(String type, String genre) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : objects("contents")) {
            String t = c.get("content_type").getAsString();
            if ((type == null || type.equals(t) || type.equals("serial") && !t.equals("1"))
                    && (genre == null || c.getAsJsonArray("genres").contains(new JsonPrimitive(genre)))) r.add(c);
        }
        return r;
    }

    /** Sorts by "recent" (added date), "new" (release year) or "top" (IMDb rating); "-" for descending. */
    private static List<JsonObject> sort(List<JsonObject> list, String sort) {
        if (sort == null || sort.isEmpty()) return list;
        String key = sort.replace("-", "");
        final String field = key.equals("recent") ? "added" : key.equals("new") ? "release_time" : key.equals("top") ? "rating_imdb" : key;
        Comparator<JsonObject> cmp = field.equals("rating_imdb")
                ? Comparator.comparingDouble((JsonObject o) -> o.has(field) ? o.get(field).getAsDouble() : 0)
                : Comparator.comparing((JsonObject o) -> o.has(field) ? o.get(field).getAsString() : "");
        List<JsonObject> r = new ArrayList<>(list);
        r.sort(sort.startsWith("-") ? cmp.reversed() : cmp);
        return r;
    }

    private List<JsonObject> objects(String array) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(array)) r.add(e.getAsJsonObject());
        return r;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray r = new JsonArray();
        for (JsonObject o : list) r.add(o);
        return r;
    }

    /** One page: "page" from 1, "per-page" items (default 20). */
    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
        int page = Math.max(1, number(q.get("page"), 1)), per = Math.max(1, number(q.get("per-page"), 20));
        return list.subList(Math.min(list.size(), (page - 1) * per), Math.min(list.size(), page * per));
    }

    /** One page of contents as cards, under "data". */
    private static JsonObject list(List<JsonObject> list, Map<String, String> q) {
        JsonArray r = new JsonArray();
        for (JsonObject c : page(list, q)) r.add(card(c));
        return wrap("data", r);
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A content as a list card (Film / Serial). */
    private static JsonObject card(JsonObject c) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "title", "title_eng", "content_type", "country", "release_time", "poster_320", "rating_imdb", "rating_kinopoisk"})
            if (c.has(k)) r.add(k, c.get(k));
        r.addProperty("is_serial", !c.get("content_type").getAsString().equals("1"));
        return r;
    }

    private JsonObject find(String array, String id) {
        for (JsonObject o : objects(array)) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private JsonObject contentOr404(String id) {
        JsonObject c = find("contents", id);
        if (c == null) throw fail(404, "Content not found.");
        return c;
    }

    /** v2/contents/{id}: the full item (film or serial), and for a serial its first episode as "seria". */
    private JsonObject content(String id) {
        JsonObject c = contentOr404(id), item = c.deepCopy();
        item.add("is_serial", card(c).get("is_serial"));
        item.addProperty("year", number(c.get("release_time").getAsString(), 0));
        item.add("release_tv", c.get("release_time"));
        if (c.has("files")) item.add("file", c.getAsJsonObject("files").get("ru"));
        JsonArray recommended = new JsonArray(), characters = new JsonArray();
        for (JsonObject o : contents(c.get("content_type").getAsString(), c.getAsJsonArray("genres").get(0).getAsString()))
            if (o != c) recommended.add(wrap("localImageResource", o.get("poster_320")));
        for (JsonElement p : c.getAsJsonArray("persons"))
            characters.add(wrap("localImageResource", find("persons", p.getAsString()).get("poster")));
        item.add("recommended", recommended);
        item.add("characters", characters);
        JsonObject r = wrap("item", item);
        if (c.has("seasons") && c.getAsJsonArray("seasons").size() > 0) {
            JsonObject season = c.getAsJsonArray("seasons").get(0).getAsJsonObject();
            JsonObject seria = season.getAsJsonArray("episodes").get(0).getAsJsonObject().deepCopy();
            seria.add("season_id", season.get("id"));
            r.add("seria", seria);
        }
        return r;
    }

    private JsonObject season(String id) {
        for (JsonObject c : objects("contents"))
            if (c.has("seasons"))
                for (JsonElement s : c.getAsJsonArray("seasons"))
                    if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        throw fail(404, "Season not found.");
    }

    /** v2/season/{id}/{file_id}: id is the season's or the episode's id; neighbours within the season. */
    private JsonObject episode(String id, String fileId) {
        for (JsonObject c : objects("contents")) {
            if (!c.has("seasons")) continue;
            for (JsonElement s : c.getAsJsonArray("seasons")) {
                JsonArray eps = s.getAsJsonObject().getAsJsonArray("episodes");
                for (int i = 0; i < eps.size(); i++) {
                    JsonObject ep = eps.get(i).getAsJsonObject();
                    if (ep.get("file_id").getAsString().equals(fileId)
                            && (ep.get("id").getAsString().equals(id) || s.getAsJsonObject().get("id").getAsString().equals(id))) {
                        JsonObject item = wrap("episode", ep);
                        if (i + 1 < eps.size()) item.add("nextEpisode", eps.get(i + 1));
                        if (i > 0) item.add("prevEpisode", eps.get(i - 1));
                        return wrap("item", item);
                    }
                }
            }
        }
        throw fail(404, "Episode not found.");
    }

    /** v2/search: contents whose title (any language) and persons whose name hold the text. */
    private JsonObject search(String text) {
        String t = text.trim().toLowerCase();
        JsonArray films = new JsonArray(), persons = new JsonArray();
        if (!t.isEmpty()) {
            for (JsonObject c : objects("contents")) {
                if ((texts(c.get("title")) + " " + texts(c.get("title_eng"))).toLowerCase().contains(t)) {
                    JsonObject r = card(c);
                    boolean serial = r.get("is_serial").getAsBoolean();
                    r.addProperty("is_serial", serial ? 1 : 0);
                    r.addProperty("file_type", serial ? "serial" : "movie");
                    films.add(r);
                }
            }
            for (JsonObject p : objects("persons"))
                if ((p.get("name_ru").getAsString() + " " + p.get("name_en").getAsString()).toLowerCase().contains(t)) persons.add(p);
        }
        JsonObject r = wrap("film", films);
        r.add("person", persons);
        return r;
    }

    private JsonObject channel(String id) {
        JsonObject ch = find("channels", id);
        if (ch == null) throw fail(404, "Channel not found.");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "title", "poster_320", "link"}) r.add(k, ch.get(k));
        return r;
    }

    /** v2/tv, v2/tv/categories, v2/tv/channels, v2/tv/channel/{id}, v2/tv/{id}, v2/tv/{id}/program. */
    private JsonObject tv(String b, String c, Map<String, String> q) {
        if (b.equals("categories")) return wrap("data", data.get("tv_categories"));
        if (b.isEmpty() || b.equals("channels") || b.equals("channel") && c != null) {
            // channel/{id}: the other channels of its category; otherwise a page of filter[category_id]
            String category = b.equals("channel") ? find("channels", channel(c).get("id").getAsString()).get("category_id").getAsString() : q.get("filter[category_id]");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ch : objects("channels"))
                if ((category == null || ch.get("category_id").getAsString().equals(category)) && !ch.get("id").getAsString().equals(c))
                    list.add(channel(ch.get("id").getAsString()));
            return wrap("data", array(b.equals("channel") ? list : page(list, q)));
        }
        if ("program".equals(c)) {
            channel(b);
            return wrap("data", find("channels", b).get("program"));
        }
        if (c == null) {
            JsonObject r = wrap("item", channel(b));
            r.add("currentChannel", channel(b));
            return r;
        }
        throw fail(404, "Not found.");
    }

    private JsonObject addFeedback(Map<String, String> f) {
        if (f.get("body") == null || f.get("body").trim().isEmpty()) throw fail(422, "Feedback text cannot be blank.");
        feedback.add(new LinkedHashMap<>(f));
        return wrap("data", new JsonPrimitive("Thank you! Your feedback has been sent."));
    }

    // ---- accounts ----

    private static String strip(String token) {
        return token != null && token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    private static String norm(String login) {
        String s = login == null ? "" : login.trim();
        String digits = s.replaceAll("[\\s()-]", "");
        return digits.matches(PHONE) ? digits.replace("+", "") : s.toLowerCase();
    }

    private Account find(String login) {
        String l = norm(login);
        if (l.isEmpty()) return null;
        for (Account a : accounts)
            if (l.equals(norm(a.email)) || l.equals(norm(a.phone)) || l.equals(norm(a.username))) return a;
        return null;
    }

    private Account create() {
        Account a = new Account();
        a.id = String.valueOf(nextId++);
        accounts.add(a);
        return a;
    }

    private String issue(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return token;
    }

    private String newCode(Account a) {
        a.code = String.valueOf(10000 + random.nextInt(90000));
        System.out.println("Confirmation code for account " + a.id + ": " + a.code);
        return a.code;
    }

    private static boolean passwordOk(Account a, String password) {
        return a != null && password != null && !password.isEmpty() && (password.equals(a.password) || password.equals(a.code));
    }

    /** v2/auth/login, logout, request-password-reset, confirm-phone-code, sign-up. */
    private JsonObject auth(String what, Map<String, String> f) {
        if (what.equals("login")) {
            String login = f.containsKey("usernameOrEmail") ? f.get("usernameOrEmail").trim() : "";
            if (login.isEmpty()) throw fail(422, "usernameOrEmail", "Login cannot be blank.");
            Account acc = find(login);
            if (f.containsKey("password")) {
                if (!passwordOk(acc, f.get("password"))) throw fail(422, "password", "Incorrect login or password.");
                return wrap("access_token", new JsonPrimitive(issue(acc)));
            }
            String type = login.matches(EMAIL) ? "email" : norm(login).matches(PHONE) ? "phone" : acc != null ? "username" : null;
            if (type == null) throw fail(422, "usernameOrEmail", "Enter a valid email or phone number.");
            String status = acc != null && acc.password != null && !acc.password.isEmpty() ? "1" : "0";
            JsonObject r = wrap("type", new JsonPrimitive(type));
            r.addProperty("status", status);
            r.addProperty("exist", status);
            r.addProperty("emailOrPhone", login);
            if (status.equals("0")) {
                if (acc == null) {
                    acc = create();
                    if (type.equals("email")) acc.email = login;
                    else acc.phone = norm(login);
                }
                if (type.equals("phone")) r.addProperty("phone_code", newCode(acc));
                else r.addProperty("access_token", issue(acc));
            }
            return r;
        }
        if (what.equals("logout")) {
            if (tokens.remove(strip(f.get("token"))) == null) throw fail(401, "Your request was made with invalid credentials.");
            return message("You have been logged out.");
        }
        if (what.equals("request-password-reset")) {
            Account acc = find(f.get("login"));
            if (acc == null) throw fail(422, "login", "There is no user with this login.");
            newCode(acc);
            return message("A confirmation code has been sent to " + f.get("login").trim() + ".");
        }
        if (what.equals("confirm-phone-code")) {
            Account acc = find(f.get("phone"));
            if (acc == null || acc.code == null || !acc.code.equals(f.get("phone_code"))) throw fail(422, "phone_code", "Wrong confirmation code.");
            return wrap("access_token", new JsonPrimitive(issue(acc)));
        }
        if (what.equals("sign-up")) {
            String network = f.get("network"), identity = f.get("identity");
            if (network == null || network.isEmpty() || identity == null || identity.isEmpty()) throw fail(422, "identity", "Network and identity are required.");
            Account acc = null;
            for (Account a : accounts) if ((network + ":" + identity).equals(a.social)) acc = a;
            if (acc == null) {
                acc = create();
                acc.social = network + ":" + identity;
                acc.name = f.containsKey("name") ? f.get("name") : "";
                String email = f.get("email");
                if (email != null && email.matches(EMAIL) && find(email) == null) acc.email = email;
            }
            return wrap("access_token", new JsonPrimitive(issue(acc)));
        }
        throw fail(404, "Not found.");
    }

    private static JsonObject profile(Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("id", a.id);
        r.addProperty("name", a.name);
        r.addProperty("username", a.username);
        r.addProperty("gender", a.gender);
        r.addProperty("email", a.email);
        r.addProperty("phone", a.phone);
        r.addProperty("photo", "/img/user-" + a.id + ".png");
        r.addProperty("birthdate", a.birthdate);
        r.addProperty("bio", a.bio);
        return r;
    }

    private JsonObject updateProfile(Account acc, Map<String, String> f) {
        Map<String, String> errors = new LinkedHashMap<>();
        String username = f.get("username"), email = f.get("email");
        Account other = username == null || username.isEmpty() ? null : find(username);
        if (other != null && other != acc) errors.put("username", "This username has already been taken.");
        if (email != null && !email.isEmpty() && !email.matches(EMAIL)) errors.put("email", "Email is not a valid email address.");
        else if (email != null && !email.isEmpty() && find(email) != null && find(email) != acc) errors.put("email", "This email address has already been taken.");
        if (!errors.isEmpty()) throw new Fail(422, errorBody(errors));
        if (f.get("name") != null) acc.name = f.get("name");
        if (username != null) acc.username = username;
        if (email != null) acc.email = email;
        if (f.get("birthdate") != null) acc.birthdate = f.get("birthdate");
        if (f.get("bio") != null) acc.bio = f.get("bio");
        if (f.get("password") != null && !f.get("password").isEmpty()) acc.password = f.get("password");
        JsonObject r = message("Your profile has been updated.");
        r.addProperty("status", "success");
        return r;
    }

    /**
     * v2/user/unify: links an email or phone to the account. A login of another account is merged
     * into this one when "token" holds that account's password or code.
     */
    private JsonObject unify(Account acc, Map<String, String> f) {
        String login = f.containsKey("emailOrPhone") ? f.get("emailOrPhone").trim() : "";
        boolean email = login.matches(EMAIL);
        if (!email && !norm(login).matches(PHONE)) throw fail(422, "usernameOrEmail", "Enter a valid email or phone number.");
        Account other = find(login);
        JsonObject r = new JsonObject();
        if (other != null && other != acc) {
            if (f.get("token") == null) {
                r.addProperty("exist", "1");
                r.addProperty("message", "An account with " + login + " exists; confirm it with its password.");
                return r;
            }
            if (!passwordOk(other, f.get("token"))) throw fail(422, "usernameOrEmail", "Wrong password for " + login + ".");
            if (email) other.email = "";
            else other.phone = "";
            for (String id : other.filmBookmarks) if (!acc.filmBookmarks.contains(id)) acc.filmBookmarks.add(id);
            for (String id : other.tvBookmarks) if (!acc.tvBookmarks.contains(id)) acc.tvBookmarks.add(id);
            acc.collections.addAll(other.collections);
            other.collections.clear();
        }
        if (email) acc.email = login;
        else acc.phone = norm(login);
        r.addProperty("exist", other != null && other != acc ? "1" : "0");
        r.addProperty("message", login + " is now linked to your account.");
        return r;
    }

    // ---- per token: collections and bookmarks ----

    private JsonObject myCollections(Account acc) {
        JsonArray r = new JsonArray();
        for (Collection c : acc.collections) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("type", 1);
            o.addProperty("count", String.valueOf(c.films.size()));
            o.add("poster_320", c.films.isEmpty() ? new JsonPrimitive("/img/collection-" + c.id + ".png") : contentOr404(c.films.get(0)).get("poster_320"));
            o.addProperty("title", c.title);
            r.add(o);
        }
        return wrap("data", r);
    }

    private JsonObject collections(Account acc, boolean post, String id, boolean films, Map<String, String> f) {
        if (id == null) {
            if (!post) throw fail(404, "Not found.");
            if (f.get("title") == null || f.get("title").trim().isEmpty()) throw fail(422, "title", "Collection title cannot be blank.");
            Collection c = new Collection();
            c.id = String.valueOf(nextId++);
            c.title = f.get("title").trim();
            c.status = f.get("status");
            acc.collections.add(c);
            JsonObject r = message("The collection has been created.");
            r.addProperty("id", c.id);
            return r;
        }
        Collection coll = null;
        for (Collection c : acc.collections) if (c.id.equals(id)) coll = c;
        if (coll == null) throw fail(404, "Collection not found.");
        if (films && post) {
            contentOr404(f.get("film_id"));
            if (coll.films.contains(f.get("film_id"))) throw fail(422, "film_id", "The film is already in this collection.");
            coll.films.add(f.get("film_id"));
            return message("The film has been added to the collection.");
        }
        if (films || post) throw fail(404, "Not found.");
        JsonObject item = new JsonObject();
        item.addProperty("id", coll.id);
        item.addProperty("title", coll.title);
        item.addProperty("status", coll.status);
        JsonArray list = new JsonArray();
        for (String film : coll.films) list.add(card(contentOr404(film)));
        item.add("films", list);
        return wrap("item", item);
    }

    /** v2/user/bookmark/films and /tv: list, add (film_id, tv_id), delete (/film/{id}, /tv/{id}). */
    private JsonObject bookmarks(Account acc, String kind, String id, boolean get, boolean post, boolean delete, Map<String, String> q) {
        boolean tv = kind.equals("tv");
        List<String> ids = tv ? acc.tvBookmarks : acc.filmBookmarks;
        if (get && (tv || kind.equals("films"))) {
            List<JsonObject> list = new ArrayList<>();
            for (String i : ids) list.add(tv ? channel(i) : find("contents", i));
            return tv ? wrap("data", array(list)) : list(list, q);
        }
        if ((post && (tv || kind.equals("films"))) || (delete && (tv || kind.equals("film")))) {
            JsonObject item = tv ? channel(id) : card(contentOr404(id));
            if (delete && !ids.remove(id)) throw fail(404, "This item is not in your bookmarks.");
            if (post && !ids.contains(id)) ids.add(id);
            JsonObject r = message(post ? "Added to bookmarks." : "Removed from bookmarks.");
            if (tv) r.add("tv", item);
            return r;
        }
        throw fail(404, "Not found.");
    }

    // ---- answers ----

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject message(String text) {
        return wrap("message", new JsonPrimitive(text));
    }

    private static Fail fail(int code, String text) {
        return new Fail(code, message(text));
    }

    /** An error for a field: {"message": text, "error": "{\"field\": text}"}. */
    private static Fail fail(int code, String field, String text) {
        return new Fail(code, errorBody(Collections.singletonMap(field, text)));
    }

    private static JsonObject errorBody(Map<String, String> errors) {
        JsonObject r = message(errors.values().iterator().next());
        r.addProperty("error", GSON.toJson(errors));
        return r;
    }
}
