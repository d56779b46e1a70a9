// Small working replacement for the app's API server (its real backend cannot be had): a JDK-only
// HTTP server on 127.0.0.1 that answers every endpoint of ApisInterface and ApiConstant with the
// {code, message, data} envelope (code 200 = success), computed from catalog.json beside it and
// from its own state (unlocked items, logged-in devices, bury points), and serves the files in
// media/ at /media/<name>. Run: java stubs/server/StubServer.java <port> [dir]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** An answer with an error code instead of data. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object answer(Request r) throws ApiError;
    }

    /** One request: query and form fields merged into params, and the Host the client used. */
    static class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        String host;
        String version;
    }

    private final Path dir;
    private final Map<String, Object> catalog;
    private final Map<String, Object> settings;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<Long> unlocked = new HashSet<>();
    private final Map<String, Long> users = new LinkedHashMap<>();
    private final List<Map<String, String>> buryPoints = new ArrayList<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        server.start(port);
        System.out.println("Stub API server on http://127.0.0.1:" + server.getPort());
    }

    /** Reads stubs/server/catalog.json from the repository root (the working directory). */
    public StubServer() throws IOException {
        this(Files.isRegularFile(Paths.get("stubs/server/catalog.json")) ? Paths.get("stubs/server") : Paths.get("."));
    }

    @SuppressWarnings("unchecked")
    public StubServer(Path dir) throws IOException {
        this.dir = dir;
        String text = new String(Files.readAllBytes(dir.resolve("catalog.json")), StandardCharsets.UTF_8);
        catalog = (Map<String, Object>) Json.parse(text);
        settings = new LinkedHashMap<>((Map<String, Object>) catalog.get("settings"));
        addRoutes();
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        HttpServer server;
        synchronized (this) {
            server = http;
            http = null;
        }
        // stopped outside the lock: a request still being answered needs it to finish
        if (server != null) {
            server.stop(0);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Changes one server setting (globalAd, adSwitch, adRate, adPlatform, slots, ...) for later answers. */
    public synchronized void setSetting(String key, Object value) {
        settings.put(key, value);
    }

    public synchronized int buryPointCount() {
        return buryPoints.size();
    }

    // ---- routes: ApisInterface and ApiConstant ----

    private void addRoutes() {
        routes.put("POST /oauth2/user/login", this::login);
        routes.put("GET /api/MyUser", r -> userJson(user(r.params.get("id"))));
        routes.put("POST /api/columns/list/v1.2", r -> subColumns(intParam(r, "columnId")));
        routes.put("GET /api/columns/image/v1.3", r -> {
            Map<String, Object> sub = subColumn(intParam(r, "columnsId"));
            return page(r, "pageNum", itemsJson(ids(sub.get("items")), r), false);
        });
        routes.put("POST /api/finger/getFinger/v1.2", r -> detail(item(intParam(r, "id"), "finger"), r));
        routes.put("GET /api/roll/getRoll/v1.2", r -> detail(item(intParam(r, "id"), "roll"), r));
        routes.put("GET /api/guessYouLike", this::guessLike);
        routes.put("GET /api/my/video/v1.2", r -> urls(list(catalog.get("videos")), r));
        routes.put("GET /api/special/getSpecial/v1.2", this::specialDetail);
        routes.put("POST /api/special/getMoreSpec/v1.2", r -> specialsJson(r));
        routes.put("GET /api/banner/get", this::banners);
        routes.put("GET /api/app/menu/list/v1.3", this::home);
        routes.put("GET /api/app/menu/list", r -> {
            List<Object> menus = new ArrayList<>();
            for (Object c : list(catalog.get("columns"))) {
                menus.add(obj("id", map(c).get("id"), "name", map(c).get("name")));
            }
            return menus;
        });
        routes.put("GET /api/apk/version/get", this::version);
        routes.put("GET /api/3d/model/list", r -> page(r, "pageNumber", itemsJson(kindIds("model"), r), true));
        routes.put("GET /api/3d/model/type/list", r -> catalog.get("modelTypes"));
        routes.put("GET /api/particle/type/list", r -> {
            List<Object> types = new ArrayList<>();
            for (Object t : list(catalog.get("particleTypes"))) {
                List<Object> objects = new ArrayList<>();
                for (long id : ids(map(t).get("particles"))) {
                    objects.add(particleJson(find("particles", id), r));
                }
                types.add(obj("id", map(t).get("id"), "name", map(t).get("name"), "objects", objects));
            }
            return types;
        });
        routes.put("GET /api/particle/list", r -> {
            List<Object> all = new ArrayList<>();
            for (Object p : list(catalog.get("particles"))) {
                all.add(particleJson(map(p), r));
            }
            return page(r, "pageNumber", all, false);
        });
        routes.put("GET /api/roll/image/list", r -> {
            List<Object> all = new ArrayList<>();
            for (Object o : list(catalog.get("rollImages"))) {
                Map<String, Object> ri = map(o);
                all.add(obj("id", ri.get("id"), "imageName", ri.get("name"), "imageUrl", url(ri.get("image"), r),
                        "effectUrl", url(ri.get("effect"), r), "locked", locked(ri)));
            }
            return page(r, "pageNumber", all, false);
        });
        routes.put("GET /api/image/locked/list", r -> {
            Object previews = map(catalog.get("previews")).get(r.params.get("menuType"));
            if (previews == null) {
                throw new ApiError(404, "no previews of type " + r.params.get("menuType"));
            }
            List<Object> all = new ArrayList<>();
            for (Object o : list(previews)) {
                Map<String, Object> p = map(o);
                all.add(obj("id", p.get("id"), "image", url(p.get("file"), r), "image2", url(p.get("file"), r),
                        "locked", locked(p)));
            }
            return all;
        });
        routes.put("POST /api/particle/locked/", r -> unlock(find("particles", intParam(r, "id"))));
        routes.put("POST /api/3d/model/locked", r -> unlock(find("items", intParam(r, "id"))));
        routes.put("POST /api/roll/image/locked", r -> unlock(find("rollImages", intParam(r, "id"))));
        routes.put("POST /api/image/locked/", r -> unlock(preview(intParam(r, "id"))));
        routes.put("GET /api/advertising/get", r -> settings.get("globalAd"));
        routes.put("GET /api/advertising/switch/get/v1.3.3", r -> obj("status", adSetting(r, "adSwitch")));
        routes.put("GET /api/advertising/rate/get/v1.3.3", r -> obj("rate", adSetting(r, "adRate"),
                "platform", adSetting(r, "adPlatform")));
        routes.put("POST /api/burying/add/", this::buryPoint);
    }

    /**
     * The ad slot's own value (settings "slots": a map from the request's sign to that slot's
     * adSwitch / adRate / adPlatform), else the global one.
     */
    private Object adSetting(Request r, String key) {
        Map<String, Object> slot = map(map(settings.get("slots")).get(r.params.get("sign")));
        return slot.containsKey(key) ? slot.get(key) : settings.get(key);
    }

    private Object login(Request r) throws ApiError {
        if (r.form.isEmpty()) {
            throw new ApiError(400, "no device given");
        }
        // the device is known by its deviceId (or deviceNumber) field, or else by everything it sent
        String device = r.form.containsKey("deviceId") ? r.form.get("deviceId")
                : r.form.containsKey("deviceNumber") ? r.form.get("deviceNumber") : r.form.toString();
        Long id = users.get(device);
        if (id == null) {
            id = num(settings.get("firstUserId")) + users.size();
            users.put(device, id);
        }
        return obj("user", userJson(id));
    }

    private long user(String id) throws ApiError {
        for (long known : users.values()) {
            if (String.valueOf(known).equals(id)) {
                return known;
            }
        }
        throw new ApiError(404, "no user " + id);
    }

    private Object userJson(long id) {
        return obj("id", id);
    }

    private Object subColumns(long columnId) throws ApiError {
        List<Object> subs = new ArrayList<>();
        for (Object s : list(find("columns", columnId).get("subColumns"))) {
            subs.add(obj("id", map(s).get("id"), "columnName", map(s).get("name")));
        }
        return subs;
    }

    private Map<String, Object> subColumn(long id) throws ApiError {
        for (Object c : list(catalog.get("columns"))) {
            for (Object s : list(map(c).get("subColumns"))) {
                if (num(map(s).get("id")) == id) {
                    return map(s);
                }
            }
        }
        throw new ApiError(404, "no sub-column " + id);
    }

    /** ModelDetailBean of a finger or roll item. */
    private Object detail(Map<String, Object> item, Request r) throws ApiError {
        Map<String, Object> d = map(item.get("detail"));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String kind : new String[]{"dynamic", "element", "pendant", "wallpaper"}) {
            List<Object> resources = new ArrayList<>();
            for (long id : ids(d.get(kind))) {
                Map<String, Object> res = find("detailResources", id);
                Map<String, Object> json = obj("id", res.get("id"), "name", res.get("name"),
                        "url", url(res.get("file"), r), "image", url(res.get("file"), r), "subImage", url(res.get("file"), r));
                if (res.get("particle") != null) {
                    json.putAll(map(res.get("particle")));
                }
                resources.add(json);
            }
            out.put(kind + "List", resources);
        }
        return out;
    }

    /** GuessLikeBean: gravity items and avatars, starting at an offset the id gives. */
    private Object guessLike(Request r) throws ApiError {
        long offset = intParam(r, "id");
        return obj("rollList", rotate(itemsJson(gravityIds(), r), offset, 3),
                "portraitDtoList", rotate(itemsJson(kindIds("avatar"), r), offset, 4));
    }

    private List<Object> rotate(List<Object> all, long offset, int max) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Math.min(max, all.size()); i++) {
            out.add(all.get((int) ((offset + i) % all.size())));
        }
        return out;
    }

    /** SpecialDetailBean: the topic, its items by kind and the other topics. */
    private Object specialDetail(Request r) throws ApiError {
        Map<String, Object> special = find("specials", intParam(r, "id"));
        Map<String, List<Object>> byKind = new HashMap<>();
        for (long id : ids(special.get("items"))) {
            Map<String, Object> item = find("items", id);
            String kind = String.valueOf(item.get("kind"));
            byKind.computeIfAbsent(kind.equals("model") ? "roll" : kind, k -> new ArrayList<>()).add(itemJson(item, r));
        }
        List<Object> others = new ArrayList<>();
        for (Object s : list(catalog.get("specials"))) {
            if (s != special) {
                others.add(specialJson(map(s), r));
            }
        }
        return obj("special", specialJson(special, r), "specialList", others,
                "fingerList", byKind.getOrDefault("finger", new ArrayList<>()),
                "rollList", byKind.getOrDefault("roll", new ArrayList<>()),
                "wallpaperList", byKind.getOrDefault("wallpaper", new ArrayList<>()),
                "portraitList", byKind.getOrDefault("avatar", new ArrayList<>()));
    }

    private List<Object> specialsJson(Request r) {
        List<Object> out = new ArrayList<>();
        for (Object s : list(catalog.get("specials"))) {
            out.add(specialJson(map(s), r));
        }
        return out;
    }

    private Map<String, Object> specialJson(Map<String, Object> s, Request r) {
        return obj("id", s.get("id"), "name", s.get("name"), "cover", url(s.get("cover"), r), "introduce", s.get("introduce"));
    }

    /** HomeBannerBean list; wallpaper and avatar banners carry their item's files. */
    private Object banners(Request r) throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Object o : list(catalog.get("banners"))) {
            Map<String, Object> b = map(o);
            Object resources = new ArrayList<>();
            String type = String.valueOf(b.get("bannerType"));
            if (type.equals("0") || type.equals("3")) {
                resources = itemJson(find("items", num(b.get("modelId"))), r).get("tp3dModelResourceList");
            }
            out.add(obj("id", b.get("id"), "name", b.get("name"), "path", url(b.get("image"), r),
                    "bannerType", type, "modelId", b.get("modelId"), "tp3dModelResourceList", resources));
        }
        return out;
    }

    /** BeanEntityBean: everything the home tab shows. */
    private Object home(Request r) throws ApiError {
        int newest = (int) num(settings.get("newestCount"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Special", specialsJson(r));
        out.put("newest", obj("fingerList", newest(kindIds("finger"), newest, r), "rollList", newest(gravityIds(), newest, r)));
        out.put("recommend", specialJson(find("specials", num(catalog.get("recommend"))), r));
        out.put("roll", itemsJson(gravityIds(), r));
        out.put("finger", itemsJson(kindIds("finger"), r));
        out.put("wallpaper", itemsJson(kindIds("wallpaper"), r));
        out.put("portrait", itemsJson(kindIds("avatar"), r));
        return out;
    }

    /** The items with the highest ids (the latest added) first. */
    private List<Object> newest(List<Long> ids, int count, Request r) throws ApiError {
        List<Long> sorted = new ArrayList<>(ids);
        sorted.sort(Collections.reverseOrder());
        return itemsJson(sorted.subList(0, Math.min(count, sorted.size())), r);
    }

    /**
     * VersionBean: isUpdate 2 when the client's version (header or query field "version"; none
     * counts as oldest) is not older than the catalog's, else 1 (forced) or 0.
     */
    private Object version(Request r) {
        Map<String, Object> v = map(catalog.get("version"));
        String latest = String.valueOf(v.get("version"));
        String client = r.version != null ? r.version : r.params.getOrDefault("version", "0");
        int isUpdate = compareVersions(client, latest) >= 0 ? 2 : Boolean.TRUE.equals(v.get("force")) ? 1 : 0;
        return obj("isUpdate", isUpdate, "version", latest, "updateContent", v.get("updateContent"),
                "updatePath", url(v.get("apk"), r));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOrZero(x[i]) : 0;
            int q = i < y.length ? parseIntOrZero(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseIntOrZero(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object buryPoint(Request r) throws ApiError {
        String event = r.form.get("eventId");
        if (event == null || event.isEmpty()) {
            throw new ApiError(400, "no eventId");
        }
        buryPoints.add(new LinkedHashMap<>(r.form));
        int count = 0;
        for (Map<String, String> p : buryPoints) {
            if (event.equals(p.get("eventId"))) {
                count++;
            }
        }
        return obj("eventId", event, "count", count);
    }

    private Object unlock(Map<String, Object> entry) {
        unlocked.add(num(entry.get("id")));
        return obj("id", entry.get("id"), "locked", 0);
    }

    private Map<String, Object> preview(long id) throws ApiError {
        for (Object previews : map(catalog.get("previews")).values()) {
            for (Object p : list(previews)) {
                if (num(map(p).get("id")) == id) {
                    return map(p);
                }
            }
        }
        throw new ApiError(404, "no preview " + id);
    }

    // ---- catalog entries as the beans read them ----

    private Map<String, Object> itemJson(Map<String, Object> item, Request r) {
        List<Object> resources = new ArrayList<>();
        int textures = 0;
        for (Object o : list(item.get("resources"))) {
            Map<String, Object> res = map(o);
            String file = String.valueOf(res.get("file"));
            Map<String, Object> json = obj("id", res.get("id"), "type", res.get("type"), "url", url(file, r));
            if (file.endsWith(".png") || file.endsWith(".jpg")) {
                json.put("image", url(file, r));
                json.put("subImage", url(file, r));
            }
            if (num(res.get("type")) == 3) {
                textures++;
            }
            resources.add(json);
        }
        Map<String, Object> json = obj("id", item.get("id"), "name", item.get("name"), "cover", url(item.get("cover"), r),
                "type", orZero(item.get("type")), "modelType", orZero(item.get("modelType")), "locked", locked(item),
                "elasticity", orZero(item.get("elasticity")), "width", orZero(item.get("width")),
                "modelTextureCount", textures, "tp3dModelResourceList", resources);
        if (item.get("count") != null) {
            json.put("count", item.get("count"));
        }
        return json;
    }

    private List<Object> itemsJson(List<Long> ids, Request r) throws ApiError {
        List<Object> out = new ArrayList<>();
        for (long id : ids) {
            out.add(itemJson(find("items", id), r));
        }
        return out;
    }

    private Map<String, Object> particleJson(Map<String, Object> p, Request r) {
        return obj("id", p.get("id"), "particleName", p.get("name"), "effectUrl", url(p.get("effect"), r),
                "particleUrl", url(p.get("particle"), r), "locked", locked(p));
    }

    private int locked(Map<String, Object> entry) {
        return num(orZero(entry.get("locked"))) == 1 && !unlocked.contains(num(entry.get("id"))) ? 1 : 0;
    }

    private List<Long> kindIds(String kind) {
        List<Long> out = new ArrayList<>();
        for (Object o : list(catalog.get("items"))) {
            if (kind.equals(map(o).get("kind"))) {
                out.add(num(map(o).get("id")));
            }
        }
        return out;
    }

    /** Roll icons and 3D/2D gravity models together, as the gravity lists show them. */
    private List<Long> gravityIds() {
        List<Long> out = kindIds("roll");
        out.addAll(kindIds("model"));
        Collections.sort(out);
        return out;
    }

    private Map<String, Object> item(long id, String kind) throws ApiError {
        Map<String, Object> item = find("items", id);
        if (!kind.equals(item.get("kind"))) {
            throw new ApiError(404, "no " + kind + " " + id);
        }
        return item;
    }

    private Map<String, Object> find(String list, long id) throws ApiError {
        for (Object o : list(catalog.get(list))) {
            if (num(map(o).get("id")) == id) {
                return map(o);
            }
        }
        throw new ApiError(404, "no entry " + id + " in " + list);
    }

    /**
     * One page of a list, from the request's page (1-based) and pageSize. The page object has the
     * list under content (and records, with total as the page count, where both beans read it)
     * plus totalElements and totalPages.
     */
    private Object page(Request r, String pageParam, List<Object> all, boolean withRecords) throws ApiError {
        int pageNumber = r.params.containsKey(pageParam) ? intParam(r, pageParam) : 1;
        int size = r.params.containsKey("pageSize") ? intParam(r, "pageSize") : 10;
        if (pageNumber < 1 || size < 1) {
            throw new ApiError(400, "bad page " + pageNumber + " or size " + size);
        }
        int from = Math.min(all.size(), (pageNumber - 1) * size);
        List<Object> content = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        int totalPages = (all.size() + size - 1) / size;
        Map<String, Object> out = obj("content", content, "totalElements", all.size(), "totalPages", totalPages);
        if (withRecords) {
            out.put("records", content);
            out.put("total", totalPages);
        }
        return out;
    }

    private List<Object> urls(List<Object> files, Request r) {
        List<Object> out = new ArrayList<>();
        for (Object f : files) {
            out.add(url(f, r));
        }
        return out;
    }

    /** A media file's URL on the host the client reached this server by. */
    private String url(Object file, Request r) {
        return file == null ? null : "http://" + r.host + "/media/" + file;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
                return;
            }
            Request r = new Request();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host != null ? host : "127.0.0.1:" + getPort();
            r.version = ex.getRequestHeaders().getFirst("version");
            parseFields(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseFields(new String(body, StandardCharsets.UTF_8), r.form);
                r.params.putAll(r.form);
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                boolean known = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
                int status = known ? 405 : 404;
                send(ex, status, Json.write(obj("code", status, "message", (known ? "method not allowed: " : "no such path: ") + path, "data", null)));
                return;
            }
            Map<String, Object> envelope;
            synchronized (this) {
                try {
                    envelope = obj("code", 200, "message", "success", "data", route.answer(r));
                } catch (ApiError e) {
                    envelope = obj("code", e.code, "message", e.getMessage(), "data", null);
                }
            }
            send(ex, 200, Json.write(envelope));
        } catch (RuntimeException e) {
            send(ex, 500, Json.write(obj("code", 500, "message", String.valueOf(e), "data", null)));
        } finally {
            ex.close();
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path media = dir.resolve("media").normalize();
        Path file = media.resolve(name).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            send(ex, 404, Json.write(obj("code", 404, "message", "no file " + name, "data", null)));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseFields(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static int intParam(Request r, String name) throws ApiError {
        String value = r.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, "missing " + name);
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name + ": " + value);
        }
    }

    // ---- small helpers over the parsed JSON ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    private static List<Long> ids(Object o) {
        List<Long> out = new ArrayList<>();
        for (Object id : list(o)) {
            out.add(num(id));
        }
        return out;
    }

    private static long num(Object o) {
        return ((Number) o).longValue();
    }

    private static Object orZero(Object o) {
        return o == null ? 0 : o;
    }

    /** Minimal JSON reader (to Map, List, String, Long, Double, Boolean, null) and writer. */
    static class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object value = j.value();
            j.space();
            if (j.i != text.length()) {
                throw j.error("trailing text");
            }
            return value;
        }

        private Object value() {
            space();
            if (i >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                space();
                if (peek('}')) {
                    return m;
                }
                do {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    m.put(key, value());
                    space();
                } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                space();
                if (peek(']')) {
                    return l;
                }
                do {
                    l.add(value());
                    space();
                } while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') {
                return string();
            }
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw error("unexpected '" + c + "'");
            }
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.parseDouble(n) : (Object) Long.parseLong(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (i < s.length() && s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
            expect('"');
            return b.toString();
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw error("expected '" + c + "'");
            }
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) {
                        b.append(',');
                    }
                    first = false;
                    writeString(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    if (k > 0) {
                        b.append(',');
                    }
                    write(((List<?>) o).get(k), b);
                }
                b.append(']');
            } else if (o instanceof String) {
                writeString((String) o, b);
            } else {
                b.append(o);
            }
        }

        private static void writeString(String v, StringBuilder b) {
            b.append('"');
            for (char c : v.toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }
}
