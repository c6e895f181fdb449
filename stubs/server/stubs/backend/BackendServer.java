// Stand-in for the Garvanix app's backend REST API (the Retrofit base URL ".../api/"), written only from
// the app's own calls: networkManager/RestApi.kt (paths, methods, encodings), the request maps built in
// viewModel/ and view/, and the response models under model/ (Gson field names). It keeps all state in
// memory, serves uploaded files and an S3-compatible object endpoint (/s3/<bucket>/<key>) for the app's
// TransferUtility uploads, and a checkout page that never pays by itself (see markCheckoutPaid).
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;

public final class BackendServer {
    /** Error answered as HTTP status + the JSON the app's error parsing reads. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public ApiError(int code, String message) { super(message); this.code = code; }
    }
    interface H { Object handle(Req r) throws Exception; }
    record Route(boolean open, H h) {}
    record Part(String name, String filename, String type, byte[] data) {}

    static final class Req {
        String method, path; Headers headers; User user; byte[] body = new byte[0];
        final Map<String, String> p = new LinkedHashMap<>(); final List<Part> files = new ArrayList<>();
        String s(String k) { String v = p.get(k); return v == null ? null : v.trim(); }
        String req(String k) { String v = s(k); if (v == null || v.isEmpty()) throw bad("The " + k.replace('_', ' ') + " field is required."); return v; }
        Integer i(String k) {
            String v = s(k); if (v == null || v.isEmpty() || v.equals("null")) return null;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw bad("The " + k + " must be a number."); }
        }
        int reqInt(String k) { Integer v = i(k); if (v == null) throw bad("The " + k.replace('_', ' ') + " field is required."); return v; }
        int page() { Integer v = i("page"); return v == null || v < 1 ? 1 : v; }
    }
    static final class User {
        int id, push = 1, addrDisplay; boolean deleted;
        String type, name, email, phone = "", cc = "+1", ccName = "US", image, salt, hash, socialType, socialId, verifiedAt, created, connect;
        String business, first, last, vEmail, vPhone; Map<String, String> addr; List<Integer> cats = new ArrayList<>();
        Store store; Sub sub; final Set<Integer> favs = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(), reported = new HashSet<>();
    }
    static final class Store { int id, userId; String logo, bg, bgCode, text, textCode, font, desc, web, fb, insta, pin, startPrice, endPrice; final List<Photo> photos = new ArrayList<>(); }
    record Photo(int id, String url, String type) {}
    static final class Event { int id, userId, guests; String title, start, end, budget, type, desc, created, updated; }
    static final class Booking { int id, eventId, sender, receiver, status; String created, updated; }
    static final class Chat { int id, a, b, eventId; String created; }
    static final class Msg { int id, chatId, sender, receiver, eventId; boolean seen; String text, type, file, url, ext, created; }
    static final class Notif { int id, to, from, eventId, chatId; boolean read; String type, title, body, created; }
    static final class Sub { JsonObject plan; String txn, from, amount, start; Instant expiry; boolean cancelled; }
    static final class Checkout { String id, promo, amount; int user; JsonObject plan; boolean paid; }
    static final class Otp { String email, code; int purpose, attempts; long expires; boolean verified; }
    record Hit(int vendor, String type, String day) {}
    record Obj(byte[] data, String type) {}

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    /** The day form SubscriptionFragment parses (dd-MM-yyyy). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy").withZone(ZoneOffset.UTC);
    private static final Set<String> TYPES = Set.of("planner", "vendor");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http; private final ExecutorService pool;
    private final JsonObject seed;
    private int seq;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, Event> events = new LinkedHashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<Chat> chats = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final List<Notif> notifs = new ArrayList<>();
    private final List<Hit> hits = new ArrayList<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    private final Map<String, String> googlePurchases = new HashMap<>(); // purchase token -> product id (verified by a test)
    private final Map<String, Integer> googleOwners = new HashMap<>();   // purchase token -> user holding it
    private final Map<String, Obj> files = new HashMap<>(), s3 = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> s3Parts = new HashMap<>();
    private final Map<String, String> mail = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        routes();
    }
    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException { BackendServer b = new BackendServer(port); b.http.start(); return b; }
    public int port() { return http.getAddress().getPort(); }
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }
    /** The app's Retrofit base URL on this stand-in. */
    public String baseUrl() { return rootUrl() + "api/"; }
    /** Endpoint for an S3 client (path-style access): objects live at /s3/<bucket>/<key>. */
    public String s3Endpoint() { return rootUrl() + "s3"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** A test's stand-in for the payment provider's webhook: marks the checkout paid and activates its subscription. */
    public synchronized void markCheckoutPaid(String checkoutId) {
        Checkout c = checkouts.get(checkoutId);
        if (c == null) throw new IllegalArgumentException("No checkout " + checkoutId);
        if (c.paid) return;
        c.paid = true;
        User u = users.get(c.user);
        if (u != null) activate(u, c.plan, "stripe", c.amount);
        log("checkout " + checkoutId + " paid");
    }
    /** A test's stand-in for time passing: the user's paid period ends now. */
    public synchronized void endPaidPeriod(int userId) { users.get(userId).sub.expiry = Instant.now(); }
    /** A test's stand-in for Google Play's purchase verification: only registered tokens are accepted. */
    public synchronized void registerGooglePurchase(String purchaseToken, String productId) { googlePurchases.put(purchaseToken, productId); }
    /** The last mail "sent" to this address (the mails are also printed to the log). */
    public synchronized String lastMail(String email) { return mail.get(email == null ? null : email.toLowerCase(Locale.ROOT)); }

    // ------------------------------------------------------------------ HTTP plumbing
    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else if (path.startsWith("/s3/")) s3(ex, path.substring(4));
            else if (path.startsWith("/uploads/")) { Obj o; synchronized (this) { o = files.get(path.substring(9)); } send(ex, o == null ? 404 : 200, o == null ? "text/plain" : o.type, o == null ? "Not found".getBytes() : o.data); }
            else if (path.startsWith("/checkout/")) checkoutPage(ex, path.substring(10));
            else if (path.startsWith("/connect/")) send(ex, 200, "text/html", ("<html><body><h1>Stand-in account onboarding</h1><p>Account " + esc(path.substring(9)) + ": onboarding pending.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            else if (ex.getRequestHeaders().keySet().stream().anyMatch(h -> h.toLowerCase(Locale.ROOT).startsWith("x-amz-"))) s3(ex, path.substring(1));
            else send(ex, 404, "text/plain", "Not found".getBytes());
        } catch (Exception e) {
            log("error: " + e); e.printStackTrace();
            try { sendJson(ex, 500, err(500, "Server error")); } catch (Exception ignored) { }
        } finally { ex.close(); }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(); r.method = ex.getRequestMethod(); r.path = path; r.headers = ex.getRequestHeaders();
        Route route = routes.get(r.method + " " + path);
        if (route == null) {
            boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
            sendJson(ex, other ? 405 : 404, err(other ? 405 : 404, other ? "Method not allowed." : "Not found.")); return;
        }
        r.body = ex.getRequestBody().readAllBytes();
        Object out; int code = 200;
        try {
            parseParams(r, ex.getRequestURI().getRawQuery());
            synchronized (this) {
                r.user = bearer(r.headers.get("Authorization"));
                if (r.user == null && !route.open) throw new ApiError(401, "Unauthenticated.");
                out = route.h.handle(r);
            }
        } catch (ApiError e) { code = e.code; out = err(e.code, e.getMessage()); }
        catch (JsonParseException e) { code = 400; out = err(400, "Malformed JSON body."); }
        catch (Exception e) { e.printStackTrace(); code = 500; out = err(500, "Server error: " + e); }
        sendJson(ex, code, out);
    }

    private void parseParams(Req r, String rawQuery) {
        form(r.p, rawQuery);
        String ct = Optional.ofNullable(r.headers.getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (r.body.length == 0) return;
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.headers.getFirst("Content-Type"));
            if (!m.find()) throw bad("Missing multipart boundary.");
            multipart(r, m.group(1));
        } else if (ct.startsWith("application/x-www-form-urlencoded")) form(r.p, new String(r.body, StandardCharsets.UTF_8));
        else {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw bad("The request body must be a JSON object.");
            for (var en : e.getAsJsonObject().entrySet()) if (!en.getValue().isJsonNull())
                r.p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
        }
    }
    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
    private static void multipart(Req r, String boundary) {
        byte[] b = r.body, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start), hEnd = indexOf(b, "\r\n\r\n".getBytes(), start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String h = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            Matcher n = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(h.replace("\r\n", ";")),
                    f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(h), t = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(h);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) r.files.add(new Part(name, f.group(1), t.find() ? t.group(1) : "application/octet-stream", data));
            else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }
    private static int indexOf(byte[] a, byte[] n, int from) {
        outer: for (int i = Math.max(0, from); i <= a.length - n.length; i++) { for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer; return i; }
        return -1;
    }
    private void sendJson(HttpExchange ex, int code, Object o) throws IOException { send(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
    private User bearer(List<String> auth) {
        if (auth == null) return null;
        for (String a : auth) if (a != null && a.startsWith("Bearer ")) { Integer id = sessions.get(a.substring(7).trim()); User u = id == null ? null : users.get(id); if (u != null && !u.deleted) return u; }
        return null;
    }

    // ------------------------------------------------------------------ generic helpers
    static Map<String, Object> m(Object... kv) { Map<String, Object> x = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]); return x; }
    static ApiError bad(String msg) { return new ApiError(400, msg); }
    static ApiError notFound(String what) { return new ApiError(404, what + " not found."); }
    /** Both error shapes the app parses: BaseResponseModel (success/message/status) and APIError (error.message/code). */
    static Map<String, Object> err(int code, String msg) { return m("success", false, "status", code, "message", msg, "error", m("message", msg, "code", code)); }
    private Map<String, Object> ok(Req r, String msg, Object data) { return m("success", true, "status", 200, "message", msg, "badge", badge(r.user), "data", data); }
    static <T> Map<String, Object> page(List<T> all, int page, int per, Function<T, Object> f) {
        int total = all.size(), last = Math.max(1, (total + per - 1) / per);
        List<Object> d = all.subList(Math.min((page - 1) * per, total), Math.min(page * per, total)).stream().map(f).collect(Collectors.toList());
        return m("current_page", page, "last_page", last, "per_page", per, "total", total, "data", d);
    }
    private static String now() { return ISO.format(Instant.now()); }
    private String hex(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); return HexFormat.of().formatHex(b); }
    private static String sha256(String s) { try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); } catch (Exception e) { throw new IllegalStateException(e); } }
    private static String md5(byte[] b) { try { return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b)); } catch (Exception e) { throw new IllegalStateException(e); } }
    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    private static void log(String s) { System.out.println("[backend-stub] " + s); }
    private static boolean blank(String s) { return s == null || s.isBlank(); }
    private static String or(String a, String b) { return blank(a) ? b : a; }
    private static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    private JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) { Path f = Path.of("stubs/server/stubs/backend/seed.json"); if (Files.exists(f)) in = Files.newInputStream(f); }
        if (in == null) throw new FileNotFoundException("stubs/backend/seed.json is not on the class path");
        try (Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(rd).getAsJsonObject(); }
    }
    @SuppressWarnings("unchecked")
    private Map<String, Object> jmap(JsonElement e) { return gson.fromJson(e, LinkedHashMap.class); }
    private JsonArray seedArr(String k) { return seed.getAsJsonArray(k); }
    private JsonObject plan(String planId) {
        for (JsonElement e : seedArr("plans")) { JsonObject p = e.getAsJsonObject(); if (planId != null && (planId.equals(str(p, "stripe_plan_id")) || planId.equals(str(p, "subscription_plan_id")) || planId.equals(str(p, "id")))) return p; }
        return null;
    }
    private Integer promo(String code) {
        if (blank(code)) return null;
        for (JsonElement e : seedArr("promo_codes")) if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject().get("percent_off").getAsInt();
        throw bad("The promo code is invalid.");
    }

    // ------------------------------------------------------------------ domain helpers
    private User byEmail(String email) { return users.values().stream().filter(u -> !u.deleted && u.email.equalsIgnoreCase(email)).findFirst().orElse(null); }
    private User user(Integer id, String what) { User u = id == null ? null : users.get(id); if (u == null || u.deleted) throw notFound(what); return u; }
    private static String email(String e) { if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("The email must be a valid email address."); return e.toLowerCase(Locale.ROOT); }
    private void setPassword(User u, String pw) { if (pw.length() < 8) throw bad("The password must be at least 8 characters."); u.salt = hex(16); u.hash = sha256(u.salt + pw); }
    private boolean checkPassword(User u, String pw) { return u.hash != null && MessageDigest.isEqual(u.hash.getBytes(), sha256(u.salt + pw).getBytes()); }
    private String session(User u) { String t = hex(24); sessions.put(t, u.id); return t; }
    private void revoke(User u) { sessions.values().removeIf(id -> id == u.id); }
    private int badge(User u) { return u == null ? 0 : (int) notifs.stream().filter(n -> n.to == u.id && !n.read).count(); }
    private boolean active(User u) { return u.sub != null && u.sub.expiry.isAfter(Instant.now()); }
    private boolean isBlocked(User a, User b) { return a.blocked.contains(b.id) || b.blocked.contains(a.id); }
    private void needType(Req r, String type) { if (!type.equals(r.user.type)) throw new ApiError(403, "Only a " + type + " can do this."); }
    private String userType(String t) { if (!TYPES.contains(t)) throw bad("The user type must be planner or vendor."); return t; }
    private String saveUpload(Part f) {
        String name = hex(8) + "-" + f.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, new Obj(f.data(), guessType(f.filename(), f.type())));
        return rootUrl() + "uploads/" + name;
    }
    private static String guessType(String name, String fallback) {
        String t = URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.ROOT));
        if (t == null && name.toLowerCase(Locale.ROOT).endsWith(".mp4")) t = "video/mp4";
        return t != null ? t : fallback == null || fallback.contains("*") || fallback.startsWith("multipart") ? "application/octet-stream" : fallback;
    }
    private String issueOtp(String email, int purpose) {
        Otp o = new Otp(); o.email = email; o.purpose = purpose; o.code = String.format("%06d", rnd.nextInt(1_000_000)); o.expires = System.currentTimeMillis() + 600_000;
        String token = hex(20); otps.put(token, o);
        String text = "To: " + email + "\nSubject: Your Garvanix verification code\n\nYour " + (purpose == 1 ? "password reset" : "verification") + " code is " + o.code + ". It expires in 10 minutes.";
        mail.put(email, text); log("mail sent\n" + text);
        return token;
    }
    private void notify(int to, int from, String type, String title, String body, int eventId, int chatId) {
        Notif n = new Notif(); n.id = ++seq; n.to = to; n.from = from; n.type = type; n.title = title; n.body = body; n.eventId = eventId; n.chatId = chatId; n.created = now();
        notifs.add(n);
    }
    private Booking booking(int eventId, int vendor) { return bookings.stream().filter(b -> b.eventId == eventId && b.receiver == vendor && b.status != 2).reduce((a, b) -> b).orElse(null); }
    private int bookingStatus(int eventId, int vendor) { Booking b = booking(eventId, vendor); return b != null && b.status == 1 ? 1 : 0; }
    private Event event(Integer id) { Event e = id == null ? null : events.get(id); if (e == null) throw notFound("Event"); return e; }
    private boolean canSeeEvent(User u, Event e) { return e.userId == u.id || bookings.stream().anyMatch(b -> b.eventId == e.id && b.receiver == u.id) || chats.stream().anyMatch(c -> c.eventId == e.id && (c.a == u.id || c.b == u.id)); }

    // ------------------------------------------------------------------ JSON shapes read by the app
    private Map<String, Object> addr(User u) {
        if (u.addr == null) return null;
        Map<String, Object> a = m("id", u.id, "user_id", u.id, "type", "business", "is_default", true);
        a.putAll(u.addr);
        return a;
    }
    private Map<String, Object> store(Store s) {
        if (s == null) return null;
        return m("id", s.id, "user_id", s.userId, "logo_image", s.logo, "bg_color", s.bg, "bg_color_code", s.bgCode, "text_color", s.text, "text_color_code", s.textCode,
                "font", s.font, "business_description", s.desc, "website_link", s.web, "facebook_link", s.fb, "instagram_link", s.insta, "pinterest_link", s.pin,
                "color_palette", null, "start_price_range", s.startPrice, "end_price_range", s.endPrice,
                "store_photos", s.photos.stream().map(p -> m("id", p.id(), "image", p.url(), "type", p.type())).collect(Collectors.toList()));
    }
    private List<Object> stores(User u) { return u.store == null ? List.of() : List.of(store(u.store)); }
    private Map<String, Object> details(User u) {
        Map<String, Object> a = addr(u);
        return m("id", u.id, "user_id", u.id, "user_type", u.type, "business_name", u.business, "first_name", u.first, "last_name", u.last, "email", u.vEmail,
                "phone", u.vPhone, "category_id", u.cats.isEmpty() ? null : u.cats.get(0), "categories_list", u.cats, "address_display_option", u.addrDisplay,
                "address_id", a == null ? null : u.id, "user_address", a, "city", a == null ? null : a.get("city"), "state", a == null ? null : a.get("state"), "zipcode", a == null ? null : a.get("zip"));
    }
    private List<Object> detailsList(User u) { return u.business == null ? List.of() : List.of(details(u)); }
    /** Profile/auth payload (UserAuthResponseData as read in AuthViewModel.setAuthResponse and the profile screens). */
    private Map<String, Object> profile(User u, User viewer) {
        boolean act = active(u); List<Object> ud = detailsList(u);
        return m("id", u.id, "user_type", u.type, "full_name", u.name, "name", u.name, "user_name", u.name, "email", u.email, "phone", u.phone,
                "country_code", u.cc, "country_code_name", u.ccName, "image", u.image, "email_verified_at", u.verifiedAt, "social_id", u.socialId,
                "social_type", u.socialType, "account_type", u.socialId == null ? 1 : 2, "push_notification", u.push,
                "is_vendor_profile_completed", u.business != null ? 1 : 0, "is_digital_store_completed", u.store != null ? 1 : 0,
                "user_details", ud, "digital_store", stores(u), "addresses", addr(u),
                "is_subscription_expired", !act, "subscription_type", act ? u.sub.plan.get("tier").getAsInt() : null, "is_subscription", act,
                "is_free_trail_used", u.sub != null, "is_free_trial", false, "is_favorite", viewer != null && viewer.favs.contains(u.id) ? 1 : 0,
                "favorite_count", users.values().stream().filter(x -> x.favs.contains(u.id)).count(),
                "is_blocked_by_me", viewer != null && viewer.blocked.contains(u.id), "is_reported_by_me", viewer != null && viewer.reported.contains(u.id),
                "created_at", u.created);
    }
    private Map<String, Object> brief(User u, User viewer) {
        return m("id", u.id, "full_name", u.name, "name", u.name, "email", u.email, "image", u.image, "user_type", u.type, "business_name", u.business,
                "logo_image", u.store == null ? null : u.store.logo, "average_rating", "0", "rating", null, "fitness_type", null, "is_free_trial", false,
                "is_subscription", active(u), "is_blocked_by_me", viewer != null && viewer.blocked.contains(u.id), "is_reported_by_me", viewer != null && viewer.reported.contains(u.id));
    }
    /** A vendor card (FeaturedVendorsItem / current booking item). */
    private Map<String, Object> vendor(User v, User viewer, int eventId) {
        Map<String, Object> x = brief(v, viewer);
        x.putAll(m("phone", v.phone, "is_favorite", viewer.favs.contains(v.id) ? 1 : 0, "event_booking_status", eventId > 0 ? bookingStatus(eventId, v.id) : 0,
                "user_details", detailsList(v), "addresses", addr(v), "full_address", v.addr == null ? null : v.addr.get("formatted_address"), "digital_store", stores(v), "categories", v.cats, "title", v.business));
        return x;
    }
    private Map<String, Object> eventJson(Event e, User viewer) {
        User owner = users.get(e.userId);
        return m("id", e.id, "user_id", e.userId, "title", e.title, "description", e.desc, "event_type", e.type, "budget_value", e.budget, "guest_count", e.guests,
                "event_start_date_time", e.start, "event_end_date_time", e.end, "start_date", e.start, "created_at", e.created, "updated_at", e.updated, "deleted_at", null,
                "image", null, "user", owner == null ? null : brief(owner, viewer), "user_details", List.of(),
                "event_booking_status", "vendor".equals(viewer.type) ? bookingStatus(e.id, viewer.id) : 0);
    }
    private Map<String, Object> bookingJson(Booking b) {
        return b == null ? null : m("id", b.id, "request_status", b.status, "event_id", b.eventId, "sender_id", b.sender, "receiver_id", b.receiver, "created_at", b.created, "updated_at", b.updated, "deleted_at", null);
    }
    private Booking pairBooking(int eventId, int x, int y) { int vendor = "vendor".equals(users.get(x) == null ? null : users.get(x).type) ? x : y; return eventId > 0 ? booking(eventId, vendor) : null; }
    private Map<String, Object> msgJson(Msg g, User viewer) {
        User s = users.get(g.sender), rc = users.get(g.receiver), other = s.id == viewer.id ? rc : s;
        boolean blockedByMe = other != null && viewer.blocked.contains(other.id);
        Map<String, Object> sd = brief(s, viewer), rd = brief(rc, viewer);
        sd.put("is_blocked_by_me", blockedByMe); rd.put("is_blocked_by_me", blockedByMe);
        Booking b = pairBooking(g.eventId, g.sender, g.receiver);
        return m("id", g.id, "chat_id", g.chatId, "sender_id", g.sender, "receiver_id", g.receiver, "event_id", g.eventId == 0 ? null : g.eventId, "message", g.text,
                "type", g.type, "media_type", g.type, "media_url", g.url, "file", g.file, "media_extension", g.ext, "media_size", null, "is_seen", g.seen ? "1" : "0",
                "created_at", g.created, "updated_at", g.created, "sender_detail", sd, "receiver_detail", rd, "booking_request_details", bookingJson(b),
                "event_booking_status", b != null && b.status == 1 ? 1 : 0);
    }
    private Map<String, Object> chatJson(Chat c, User viewer) {
        User a = users.get(c.a), b = users.get(c.b), other = c.a == viewer.id ? b : a;
        List<Msg> ms = msgs.stream().filter(g -> g.chatId == c.id).collect(Collectors.toList());
        Msg last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
        Booking bk = pairBooking(c.eventId, c.a, c.b);
        Map<String, Object> lm = last == null ? null : m("id", last.id, "chat_id", c.id, "created_at", last.created, "deleted_by", List.of(), "is_seen", last.seen ? "1" : "0",
                "media_extension", last.ext, "media_size", null, "media_type", last.type, "media_url", last.url, "message", last.text, "sent_by", last.sender,
                "sender_id", last.sender, "receiver_id", last.receiver, "event_id", c.eventId, "event_booking_status", bk != null && bk.status == 1 ? 1 : 0, "booking_request_details", bookingJson(bk));
        boolean blocked = isBlocked(a, b);
        return m("id", c.id, "chat_id", c.id, "sender_id", c.a, "receiver_id", c.b, "event_id", c.eventId == 0 ? null : c.eventId, "type", 1, "created_at", c.created,
                "sender_detail", brief(a, viewer), "receiver_detail", brief(b, viewer), "last_message", lm, "lastMessage", last == null ? "" : or(last.text, last.type),
                "unseen_message", ms.stream().filter(g -> g.receiver == viewer.id && !g.seen).count(), "messageCount", ms.size(), "name", other.business != null ? other.business : other.name,
                "imageId", 0, "blocked", blocked ? 1 : 0, "blocked_chat", blocked, "hide_chat", 0, "is_admin", 0, "notification", 0, "members", List.of());
    }
    private Map<String, Object> notifJson(Notif n) {
        User s = users.get(n.from); Event e = events.get(n.eventId);
        String sname = s == null ? null : or(s.business, s.name);
        int bs = e == null || s == null ? 0 : bookingStatus(e.id, "vendor".equals(s.type) ? s.id : n.to);
        return m("id", n.id, "title", n.title, "body", n.body, "type", n.type, "read", n.read, "status", n.read ? 1 : 0, "created_at", n.created, "send_by", n.from,
                "received_by", n.to, "model", n.chatId > 0 ? "chat" : "event", "model_id", n.chatId > 0 ? n.chatId : n.eventId, "job_detail", null,
                "sender", s == null ? null : m("id", s.id, "full_name", sname, "image", s.image, "event_booking_status", bs),
                "notification_data", m("id", n.id, "chat_id", n.chatId, "sender_id", n.from, "receiver_id", n.to, "event_id", n.eventId, "name", e != null ? e.title : sname,
                        "message", n.body, "media_type", "text", "created_at", n.created, "sender_name", sname, "blocked_chat", s != null && users.containsKey(n.to) && isBlocked(s, users.get(n.to)), "event_booking_status", bs));
    }
    private Map<String, Object> subJson(User u) {
        Sub s = u.sub; boolean act = active(u);
        long left = act ? Duration.between(Instant.now(), s.expiry).getSeconds() : 0;
        return m("status", act, "is_subscribed", act, "is_cancelled", s != null && s.cancelled, "is_trial_period", false, "restore_status", false,
                "product_id", s == null ? null : str(s.plan, "stripe_plan_id"), "product_name", s == null ? null : str(s.plan, "subscription_plan_name"),
                "plan_name", s == null ? null : str(s.plan, "subscription_plan_name"), "plan_status", act ? 1 : 0, "subscription_type", s == null ? null : str(s.plan, "tier"),
                "amount", s == null ? null : s.amount, "payment_from", s == null ? null : s.from, "payment_method", s == null ? null : s.from, "main_transaction_id", s == null ? null : s.txn,
                "subscription_token", null, "receipt_token", null, "expiry_date", s == null ? null : SQL.format(s.expiry), "expiry_date_without_time", s == null ? null : DAY.format(s.expiry),
                "days_left", left / 86400, "hours_left", left % 86400 / 3600, "hrs_left", left % 86400 / 3600, "minutes_left", left % 3600 / 60, "minute_left", left % 3600 / 60, "seconds_left", left % 60);
    }
    private void activate(User u, JsonObject plan, String from, String amount) {
        Sub s = new Sub(); s.plan = plan; s.from = from; s.amount = amount; s.txn = "sub_" + hex(10); s.start = now();
        s.expiry = Instant.now().plus(Duration.ofDays(plan.get("interval_days").getAsInt()));
        u.sub = s;
    }
    private List<Map<String, Object>> categories(User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seedArr("categories")) {
            JsonObject c = e.getAsJsonObject(); int id = c.get("id").getAsInt();
            out.add(m("id", id, "parent_id", null, "title", str(c, "title"), "image", str(c, "image"),
                    "vendor_count", visibleVendors(viewer).stream().filter(v -> v.cats.contains(id)).count(),
                    "favorite_count", viewer == null ? 0 : visibleVendors(viewer).stream().filter(v -> v.cats.contains(id) && viewer.favs.contains(v.id)).count()));
        }
        return out;
    }
    private String categoryTitle(int id) { for (JsonElement e : seedArr("categories")) if (e.getAsJsonObject().get("id").getAsInt() == id) return str(e.getAsJsonObject(), "title"); return null; }
    private List<User> visibleVendors(User viewer) {
        return users.values().stream().filter(v -> !v.deleted && "vendor".equals(v.type) && v.business != null && (viewer == null || !isBlocked(viewer, v))).collect(Collectors.toList());
    }
    private List<User> search(List<User> vs, String term) {
        if (blank(term)) return vs;
        String t = term.toLowerCase(Locale.ROOT);
        return vs.stream().filter(v -> Stream.concat(Stream.of(v.business, v.name, v.addr == null ? null : v.addr.get("city")), v.cats.stream().map(this::categoryTitle))
                .anyMatch(s -> s != null && s.toLowerCase(Locale.ROOT).contains(t))).collect(Collectors.toList());
    }
    private List<User> featured(User viewer) {
        return visibleVendors(viewer).stream().filter(this::active).sorted(Comparator.comparingInt((User v) -> -v.sub.plan.get("tier").getAsInt()).thenComparingInt(v -> v.id)).collect(Collectors.toList());
    }
    private Map<String, Object> vendorPage(Req r, List<User> vs, int eventId) {
        Map<String, Object> pg = page(vs, r.page(), 10, v -> vendor(v, r.user, eventId));
        pg.put("featured_vendors", pg.remove("data"));
        return ok(r, vs.isEmpty() ? "No vendors found." : "Vendors fetched successfully.", pg);
    }
    /** A page flattened into the envelope (ChatUserListModel / ChatListModel / BlockedUserResponse: data is the list). */
    private Map<String, Object> listed(Req r, String msg, Map<String, Object> pg) {
        int last = (int) pg.get("last_page"), p = (int) pg.get("current_page");
        Map<String, Object> out = ok(r, msg, pg.get("data"));
        out.putAll(m("total_page", last, "next_page", p < last ? p + 1 : null, "current_page", p, "last_page", last));
        return out;
    }
    private Map<String, Object> home(Req r, List<Event> es, String msg) {
        Map<String, Object> pg = page(es, r.page(), 10, e -> eventJson(e, r.user));
        pg.put("badge", badge(r.user));
        return ok(r, msg, pg);
    }
    private Chat chat(int a, int b, int eventId, boolean create, boolean notify) {
        for (Chat c : chats) if (c.eventId == eventId && ((c.a == a && c.b == b) || (c.a == b && c.b == a))) return c;
        if (!create) return null;
        Chat c = new Chat(); c.id = ++seq; c.a = a; c.b = b; c.eventId = eventId; c.created = now(); chats.add(c);
        User s = users.get(a);
        if (notify) notify(b, a, "chat_request", "New chat request", or(s.business, s.name) + " wants to chat with you.", eventId, c.id);
        return c;
    }

    // ------------------------------------------------------------------ routes
    private void on(String method, String path, boolean open, H h) { routes.put(method + " " + path, new Route(open, h)); }

    private void routes() {
        // --- accounts
        on("POST", "signup", true, r -> {
            String type = userType(r.req("user_type")), email = email(r.req("email")), name = r.req("full_name");
            if (byEmail(email) != null) throw bad("The email has already been taken.");
            User u = new User(); u.id = ++seq; u.type = type; u.name = name; u.email = email; u.created = now();
            setPassword(u, r.req("password"));
            u.phone = or(r.s("phone"), ""); u.cc = or(r.s("country_code"), "+1"); u.ccName = or(r.s("country_code_name"), "US");
            Part img = r.files.stream().filter(f -> f.name().equals("image")).findFirst().orElse(null);
            if (img != null && img.data().length > 0) u.image = saveUpload(img);
            users.put(u.id, u);
            Map<String, Object> d = profile(u, u);
            d.putAll(m("access_token", session(u), "token_type", "Bearer", "email_token", issueOtp(email, 2)));
            return ok(r, "Signup successful. A verification code has been sent to your email.", d);
        });
        on("POST", "login", true, r -> {
            User u = byEmail(r.req("email").toLowerCase(Locale.ROOT));
            if (u == null || !checkPassword(u, r.req("password"))) throw bad("These credentials do not match our records.");
            String t = r.s("user_type");
            if (!blank(t) && !t.equals(u.type)) throw bad("This account is registered as a " + u.type + ". Please sign in as a " + u.type + ".");
            Map<String, Object> d = profile(u, u); d.putAll(m("access_token", session(u), "token_type", "Bearer"));
            return ok(r, "Login successful.", d);
        });
        on("POST", "social-login", true, r -> {
            String st = r.req("social_type"), sid = r.req("social_id"), type = userType(r.req("user_type"));
            if (!st.equals("1") && !st.equals("2")) throw bad("The social type is invalid.");
            User u = users.values().stream().filter(x -> !x.deleted && st.equals(x.socialType) && sid.equals(x.socialId)).findFirst().orElse(null);
            if (u == null) {
                String email = email(r.req("email"));
                if (byEmail(email) != null) throw bad("An account with this email already exists. Please sign in with your password.");
                u = new User(); u.id = ++seq; u.type = type; u.email = email; u.name = or(r.s("full_name"), email); u.socialType = st; u.socialId = sid; u.created = u.verifiedAt = now();
                users.put(u.id, u);
            } else if (!type.equals(u.type)) throw bad("This account is registered as a " + u.type + ". Please sign in as a " + u.type + ".");
            Map<String, Object> d = profile(u, u); d.putAll(m("access_token", session(u), "token_type", "Bearer"));
            return ok(r, "Login successful.", d);
        });
        on("POST", "logout", false, r -> { sessions.values().removeIf(id -> id == r.user.id); return ok(r, "Logged out successfully.", null); });
        on("POST", "delete-account", false, r -> {
            User u = r.user; u.deleted = true; revoke(u);
            users.values().forEach(x -> x.favs.remove(u.id));
            return ok(r, "Your account has been deleted.", null);
        });
        on("POST", "get-profile", false, r -> {
            Integer id = r.i("user_id");
            return ok(r, "Profile fetched successfully.", profile(id == null ? r.user : user(id, "User"), r.user));
        });
        on("POST", "update-profile", false, r -> {
            User u = r.user;
            if (r.s("email") != null && !r.s("email").equalsIgnoreCase(u.email)) {
                String e = email(r.s("email"));
                if (byEmail(e) != null) throw bad("The email has already been taken.");
                u.email = e; u.verifiedAt = null;
            }
            if (r.s("full_name") != null) { if (r.s("full_name").isEmpty()) throw bad("The full name field is required."); u.name = r.s("full_name"); }
            if (r.s("image") != null && !r.s("image").isEmpty()) u.image = r.s("image");
            if (r.s("phone") != null) u.phone = r.s("phone");
            if (r.s("country_code") != null) u.cc = r.s("country_code");
            return ok(r, "Profile updated successfully.", profile(u, u));
        });
        on("POST", "send-otp", true, r -> {
            String email = email(r.req("email")); int purpose = r.i("otp_purpose") == null ? 2 : r.i("otp_purpose");
            if (purpose != 1 && purpose != 2) throw bad("The otp purpose is invalid.");
            if (byEmail(email) == null) throw bad("We could not find an account with that email.");
            return ok(r, "A verification code has been sent to your email.", m("email", email, "email_token", issueOtp(email, purpose)));
        });
        on("POST", "forgot-password", true, r -> {
            String email = email(r.req("email"));
            if (byEmail(email) == null) throw bad("We could not find an account with that email.");
            return ok(r, "A password reset code has been sent to your email.", m("email", email, "email_token", issueOtp(email, 1)));
        });
        on("POST", "verify-otp", true, r -> {
            Otp o = otps.get(r.req("token"));
            if (o == null) throw bad("The verification request is invalid. Please request a new code.");
            if (o.expires < System.currentTimeMillis() || o.attempts >= 5) { otps.remove(r.s("token")); throw bad("The code has expired. Please request a new code."); }
            if (!MessageDigest.isEqual(o.code.getBytes(), r.req("otp").getBytes())) { o.attempts++; throw bad("The code you entered is incorrect."); }
            o.verified = true; o.expires = System.currentTimeMillis() + 1_800_000;
            User u = byEmail(o.email);
            if (o.purpose == 2) { otps.remove(r.s("token")); if (u != null && u.verifiedAt == null) u.verifiedAt = now(); }
            return ok(r, "Code verified successfully.", m("email", o.email, "token", r.s("token"), "email_verified_at", u == null ? null : u.verifiedAt));
        });
        on("POST", "reset-password", true, r -> {
            Otp o = otps.get(r.req("token"));
            if (o == null || o.purpose != 1 || !o.verified || o.expires < System.currentTimeMillis()) throw bad("The reset request is invalid or has expired.");
            User u = byEmail(o.email); if (u == null) throw notFound("User");
            setPassword(u, r.req("password")); otps.remove(r.s("token")); revoke(u);
            return ok(r, "Your password has been reset.", null);
        });
        on("POST", "change-password", false, r -> {
            if (!checkPassword(r.user, r.req("old_password"))) throw bad("The current password is incorrect.");
            setPassword(r.user, r.req("password"));
            return ok(r, "Password changed successfully.", null);
        });
        on("POST", "notifications-on-off", false, r -> {
            r.user.push = "1".equals(r.req("status")) ? 1 : 0;
            Map<String, Object> d = jmap(seed.get("app_settings")); d.put("push_notification", r.user.push);
            return ok(r, r.user.push == 1 ? "Notifications turned on." : "Notifications turned off.", d);
        });
        // --- catalogue
        on("GET", "get-categories", true, r -> ok(r, "Categories fetched successfully.", m("category", categories(r.user))));
        on("GET", "get-event-types", true, r -> ok(r, "Event types fetched successfully.", m("event_types", seedArr("event_types"))));
        on("GET", "app-settings", true, r -> ok(r, "Settings fetched successfully.", seed.get("app_settings")));
        on("POST", "geocode-address", false, r -> {
            String id = r.s("place_id"), text = r.s("address");
            for (JsonElement e : seedArr("places")) {
                JsonObject p = e.getAsJsonObject();
                String line = or(str(p, "address_line_1"), ""), city = str(p, "city"), state = str(p, "state"), zip = str(p, "zip"), country = str(p, "country");
                String full = line + ", " + city + ", " + state + " " + zip + ", " + country;
                if ((id != null && id.equals(str(p, "place_id"))) || (!blank(text) && full.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)))) {
                    Map<String, Object> d = jmap(p);
                    d.putAll(m("formatted_address", full, "complete_address", full, "formatted_address_without_country", line + ", " + city + ", " + state + " " + zip,
                            "address_with_city_state", city + ", " + state));
                    return ok(r, "Address fetched successfully.", d);
                }
            }
            throw notFound("Address");
        });
        // --- events
        on("POST", "create-event", false, r -> {
            needType(r, "planner");
            Integer id = r.i("event_id"); Event e;
            if (id != null) { e = event(id); if (e.userId != r.user.id) throw new ApiError(403, "You can only edit your own events."); }
            else { e = new Event(); e.userId = r.user.id; e.created = now(); }
            String start = r.req("event_start_date_time"), end = r.req("event_end_date_time");
            try { if (!LocalDateTime.parse(end.replace(' ', 'T')).isAfter(LocalDateTime.parse(start.replace(' ', 'T')))) throw bad("The event must end after it starts."); }
            catch (DateTimeException ex) { throw bad("Event times must look like 2025-01-31 18:00:00."); }
            Integer guests = r.i("guest_count"); if (guests == null || guests < 0) throw bad("The guest count must be a number.");
            String budget = or(r.s("budget_value"), "0");
            try { Double.parseDouble(budget); } catch (NumberFormatException ex) { throw bad("The budget must be a number."); }
            e.title = r.req("title"); e.start = start; e.end = end; e.guests = guests; e.budget = budget; e.type = r.req("event_type"); e.desc = or(r.s("description"), ""); e.updated = now();
            if (id == null) { e.id = ++seq; events.put(e.id, e); }
            return ok(r, id == null ? "Event created successfully." : "Event updated successfully.", eventJson(e, r.user));
        });
        on("POST", "get-my-events", false, r -> {
            String now = SQL.format(Instant.now()); boolean current = !"0".equals(r.s("type"));
            List<Event> es = events.values().stream().filter(e -> "planner".equals(r.user.type) ? e.userId == r.user.id : bookings.stream().anyMatch(b -> b.eventId == e.id && b.receiver == r.user.id && b.status == 1))
                    .filter(e -> current == (e.end.compareTo(now) >= 0)).sorted(Comparator.comparing((Event e) -> e.start)).collect(Collectors.toList());
            return home(r, es, es.isEmpty() ? "No events found." : "Events fetched successfully.");
        });
        on("POST", "event-list", false, r -> {
            Set<Integer> ids = chats.stream().filter(c -> c.eventId > 0 && (c.a == r.user.id || c.b == r.user.id)).map(c -> c.eventId).collect(Collectors.toSet());
            return home(r, events.values().stream().filter(e -> ids.contains(e.id)).collect(Collectors.toList()), "Events fetched successfully.");
        });
        on("POST", "get-event-details", false, r -> {
            Event e = event(r.i("event_id"));
            if (!canSeeEvent(r.user, e)) throw new ApiError(403, "You do not have access to this event.");
            Map<String, Object> d = eventJson(e, r.user);
            List<Booking> bs = bookings.stream().filter(b -> b.eventId == e.id).collect(Collectors.toList());
            Map<Integer, Long> pending = bs.stream().filter(b -> b.status == 0).flatMap(b -> users.get(b.receiver).cats.stream()).collect(Collectors.groupingBy(c -> c, TreeMap::new, Collectors.counting()));
            d.put("pending_bookings", pending.entrySet().stream().map(en -> m("id", en.getKey(), "title", categoryTitle(en.getKey()), "image", null, "parent_id", null,
                    "vendor_count", en.getValue(), "favorite_count", 0)).collect(Collectors.toList()));
            d.put("current_bookings", bs.stream().filter(b -> b.status == 1).map(b -> vendor(users.get(b.receiver), r.user, e.id)).collect(Collectors.toList()));
            return ok(r, "Event details fetched successfully.", d);
        });
        on("POST", "delete-event", false, r -> {
            Event e = event(r.i("event_id"));
            if (e.userId != r.user.id) throw new ApiError(403, "You can only delete your own events.");
            events.remove(e.id); bookings.removeIf(b -> b.eventId == e.id);
            return ok(r, "Event deleted successfully.", null);
        });
        // --- vendors
        on("POST", "update-vendor-details", false, r -> {
            needType(r, "vendor"); User u = r.user;
            Integer vid = r.i("vendor_id"); if (vid != null && vid != u.id) throw new ApiError(403, "You can only update your own vendor details.");
            List<Integer> cats = new ArrayList<>();
            for (String c : r.req("category_id").split("[,\\s]+")) { if (c.isEmpty()) continue; int id = num(c); if (categoryTitle(id) == null) throw bad("The selected category is invalid."); cats.add(id); }
            if (cats.isEmpty()) throw bad("Please select a category.");
            u.business = r.req("business_name"); u.first = r.req("first_name"); u.last = r.req("last_name"); u.vPhone = r.req("phone"); u.vEmail = email(r.req("email"));
            u.cats = cats; u.addrDisplay = r.i("address_display_option") == null ? 0 : r.i("address_display_option");
            Map<String, String> a = new LinkedHashMap<>();
            for (String k : List.of("address_line_1", "address_line_2", "city", "state", "zip", "country", "latitude", "longitude", "place_id", "formatted_address",
                    "address_with_city_state", "formatted_address_without_country")) a.put(k, or(r.s(k), ""));
            if (blank(a.get("city"))) throw bad("The city field is required.");
            a.put("complete_address", a.get("formatted_address"));
            u.addr = a;
            return ok(r, "Vendor details saved successfully.", details(u));
        });
        on("POST", "get-user-categories", false, r -> {
            int ev = Optional.ofNullable(r.i("event_id")).orElse(0);
            return ok(r, "Categories fetched successfully.", m("category", categories(r.user), "featured_vendors", featured(r.user).stream().limit(10).map(v -> vendor(v, r.user, ev)).collect(Collectors.toList())));
        });
        on("POST", "get-all-vendors-list", false, r -> vendorPage(r, search(visibleVendors(r.user), r.s("search_term")), 0));
        on("POST", "get-featured-vendors", false, r -> vendorPage(r, search(featured(r.user), r.s("search_term")), 0));
        on("POST", "get-favorite-vendors", false, r -> vendorPage(r, search(visibleVendors(r.user).stream().filter(v -> r.user.favs.contains(v.id)).collect(Collectors.toList()), r.s("search_term")), 0));
        on("POST", "get-category-vendors", false, r -> {
            int cat = r.reqInt("category_id"), ev = Optional.ofNullable(r.i("event_id")).orElse(0);
            return vendorPage(r, search(visibleVendors(r.user).stream().filter(v -> v.cats.contains(cat)).collect(Collectors.toList()), r.s("search_term")), ev);
        });
        on("POST", "get-event-vendors", false, r -> {
            Event e = event(r.i("event_id")); Integer cat = r.i("category_id");
            if (e.userId != r.user.id) throw new ApiError(403, "You do not have access to this event.");
            Set<Integer> requested = bookings.stream().filter(b -> b.eventId == e.id).map(b -> b.receiver).collect(Collectors.toSet());
            return vendorPage(r, visibleVendors(r.user).stream().filter(v -> requested.contains(v.id) && (cat == null || v.cats.contains(cat))).collect(Collectors.toList()), e.id);
        });
        on("POST", "add-favorite-vendor", false, r -> {
            User v = user(r.i("vendor_id"), "Vendor");
            if (!"vendor".equals(v.type)) throw bad("Only vendors can be added to favorites.");
            boolean added = r.user.favs.add(v.id); if (!added) r.user.favs.remove(v.id);
            return ok(r, added ? "Vendor added to favorites." : "Vendor removed from favorites.", m("vendor_id", v.id, "is_favorite", added ? 1 : 0));
        });
        // --- digital store, uploads, analytics
        on("POST", "add-update-digital-store", false, r -> {
            needType(r, "vendor"); User u = r.user;
            Integer sid = r.i("digital_store_id");
            if (sid != null && sid != 0 && (u.store == null || u.store.id != sid)) throw notFound("Digital store");
            boolean created = u.store == null;
            Store s = created ? new Store() : u.store;
            if (created) { s.id = ++seq; s.userId = u.id; }
            if (r.s("logo") != null) s.logo = r.s("logo");
            s.bg = r.s("bg_color"); s.text = r.s("text_color"); s.bgCode = r.s("bg_color_code"); s.textCode = r.s("text_color_code"); s.font = r.req("font");
            s.desc = r.req("description"); s.web = r.s("website_link"); s.fb = r.s("facebook_link"); s.insta = r.s("instagram_link"); s.pin = r.s("pinterest_link");
            s.startPrice = r.s("start_price_range"); s.endPrice = r.s("end_price_range");
            if (!blank(r.s("photos"))) {
                JsonElement ph = JsonParser.parseString(r.s("photos"));
                for (JsonElement e : ph.isJsonArray() ? ph.getAsJsonArray() : new JsonArray()) {
                    String url = e.getAsString(); String t = guessType(url, "");
                    s.photos.add(new Photo(++seq, url, t.startsWith("video") ? "video" : "image"));
                }
            }
            if (blank(s.logo)) s.logo = "";
            u.store = s;
            return ok(r, created ? "Digital store created successfully." : "Digital store updated successfully.", store(s));
        });
        on("POST", "get-digital-store", false, r -> {
            Integer sid = r.i("digital_store_id");
            Store s = sid == null || sid == 0 ? r.user.store : users.values().stream().filter(x -> !x.deleted && x.store != null && x.store.id == sid).map(x -> x.store).findFirst().orElse(null);
            if (s == null) throw notFound("Digital store");
            return ok(r, "Digital store fetched successfully.", store(s));
        });
        on("POST", "delete-digital-store-image", false, r -> {
            int id = r.reqInt("digital_store_image_id");
            if (r.user.store == null || !r.user.store.photos.removeIf(p -> p.id() == id)) throw notFound("Image");
            return ok(r, "Image deleted successfully.", null);
        });
        on("POST", "s3-upload", false, r -> {
            if (r.files.isEmpty()) throw bad("Please choose a file to upload.");
            return ok(r, "Files uploaded successfully.", r.files.stream().map(this::saveUpload).collect(Collectors.toList()));
        });
        on("POST", "update-analytics", false, r -> {
            String t = r.req("type"); if (!Set.of("visit", "link", "save").contains(t)) throw bad("The analytics type is invalid.");
            User v = user(r.i("vendor_id"), "Vendor"); if (!"vendor".equals(v.type)) throw bad("The vendor id is invalid.");
            hits.add(new Hit(v.id, t, LocalDate.now(ZoneOffset.UTC).toString()));
            return ok(r, "Analytics updated.", null);
        });
        on("GET", "analytics", false, r -> {
            needType(r, "vendor");
            List<Object> out = new ArrayList<>();
            for (String[] t : new String[][]{{"visit", "Store visits"}, {"link", "Link clicks"}, {"save", "Saves"}}) {
                Map<String, Integer> d = new TreeMap<>();
                for (int i = 6; i >= 0; i--) d.put(LocalDate.now(ZoneOffset.UTC).minusDays(i).toString(), 0);
                hits.stream().filter(h -> h.vendor() == r.user.id && h.type().equals(t[0]) && d.containsKey(h.day())).forEach(h -> d.merge(h.day(), 1, Integer::sum));
                out.add(m("type", t[0], "title", t[1], "data", d));
            }
            return ok(r, "Analytics fetched successfully.", out);
        });
        // --- bookings
        on("POST", "send-booking-request", false, r -> {
            needType(r, "planner");
            Event e = event(r.i("event_id")); User v = user(r.i("receiver_id"), "Vendor");
            if (e.userId != r.user.id) throw new ApiError(403, "You can only book vendors for your own events.");
            if (!"vendor".equals(v.type)) throw bad("You can only send booking requests to vendors.");
            if (isBlocked(r.user, v)) throw bad("You cannot send a request to this vendor.");
            if (booking(e.id, v.id) != null) throw bad("A booking request has already been sent to this vendor for this event.");
            Booking b = new Booking(); b.id = ++seq; b.eventId = e.id; b.sender = r.user.id; b.receiver = v.id; b.created = b.updated = now(); bookings.add(b);
            chat(r.user.id, v.id, e.id, true, false);
            notify(v.id, r.user.id, "EVENT_REQUEST", "New booking request", r.user.name + " sent you a booking request for " + e.title + ".", e.id, 0);
            return ok(r, "Booking request sent successfully.", bookingJson(b));
        });
        on("POST", "get-bookings", false, r -> {
            int st = Optional.ofNullable(r.i("request_status")).orElse(0);
            List<Event> es = bookings.stream().filter(b -> b.status == st && (b.receiver == r.user.id || b.sender == r.user.id) && events.containsKey(b.eventId))
                    .map(b -> events.get(b.eventId)).distinct().sorted(Comparator.comparing((Event e) -> e.start)).collect(Collectors.toList());
            return ok(r, es.isEmpty() ? "No bookings found." : "Bookings fetched successfully.", page(es, r.page(), 10, e -> eventJson(e, r.user)));
        });
        // ChatDetailFragment sends this from the planner's "Book" button (request_status 1, the booking id from
        // chat-details, sender_id = the caller); either party of the request may answer it.
        on("POST", "accept-reject-request", false, r -> {
            int st = r.reqInt("request_status"), me = r.user.id; Integer id = r.i("request_id"), ev = r.i("event_id");
            if (st != 1 && st != 2) throw bad("The request status is invalid.");
            List<Booking> bs = bookings.stream().filter(x -> (x.receiver == me || x.sender == me) && (id != null && id > 0 ? x.id == id : ev != null && x.eventId == ev))
                    .sorted(Comparator.comparingInt((Booking x) -> x.status == 0 ? 0 : 1)).collect(Collectors.toList());
            if (bs.isEmpty()) throw notFound("Booking request");
            if ((id == null || id == 0) && bs.size() > 1 && bs.get(1).status == 0) throw bad("Several requests are pending for this event; the request id is required.");
            Booking b = bs.get(0);
            if (b.status != 0) throw bad("This request has already been answered.");
            b.status = st; b.updated = now();
            Event e = events.get(b.eventId); User other = users.get(b.sender == me ? b.receiver : b.sender);
            notify(other.id, me, st == 1 ? "REQUEST_ACCEPTED_MSG" : "REQUEST_REJECTED_MSG", st == 1 ? "Booking confirmed" : "Booking declined",
                    or(r.user.business, r.user.name) + (st == 1 ? " confirmed" : " declined") + " the booking for " + (e == null ? "the event" : e.title) + ".", b.eventId, 0);
            return ok(r, st == 1 ? "Booking confirmed." : "Booking declined.", bookingJson(b));
        });
        // --- notifications
        on("POST", "get-notifications", false, r -> {
            List<Notif> ns = notifs.stream().filter(n -> n.to == r.user.id).sorted(Comparator.comparingInt((Notif n) -> -n.id)).collect(Collectors.toList());
            return ok(r, "Notifications fetched successfully.", page(ns, r.page(), 10, this::notifJson));
        });
        on("POST", "read-notifications", false, r -> {
            int id = r.reqInt("notification_id");
            Notif n = notifs.stream().filter(x -> x.id == id && x.to == r.user.id).findFirst().orElseThrow(() -> notFound("Notification"));
            n.read = true;
            return ok(r, "Notification marked as read.", null);
        });
        on("POST", "delete-notification", false, r -> {
            int id = r.reqInt("id");
            if (!notifs.removeIf(x -> x.id == id && x.to == r.user.id)) throw notFound("Notification");
            return ok(r, "Notification deleted.", null);
        });
        // --- chat (messages are written by the socket.io stand-in through storeChatMessage)
        on("POST", "chat-list", false, r -> {
            int ev = Optional.ofNullable(r.i("event_id")).orElse(0);
            return listed(r, "Chats fetched successfully.", page(myChats(r.user, ev), 1, 1000, c -> chatJson(c, r.user)));
        });
        on("GET", "chat-list", false, r -> {
            return listed(r, "Chats fetched successfully.", page(myChats(r.user, 0), r.page(), 20, c -> chatJson(c, r.user)));
        });
        on("POST", "chat-details", false, r -> {
            User other = user(r.i("receiver_id"), "User"); int ev = Optional.ofNullable(r.i("event_id")).orElse(0);
            List<Msg> ms = msgs.stream().filter(g -> ((g.sender == r.user.id && g.receiver == other.id) || (g.sender == other.id && g.receiver == r.user.id)) && (ev == 0 || g.eventId == ev))
                    .sorted(Comparator.comparingInt((Msg g) -> -g.id)).collect(Collectors.toList());
            Map<String, Object> pg = page(ms, r.page(), 20, g -> msgJson(g, r.user));
            ms.stream().filter(g -> g.receiver == r.user.id).forEach(g -> g.seen = true);
            return listed(r, ms.isEmpty() ? "No messages yet." : "Messages fetched successfully.", pg);
        });
        on("POST", "block-unblock-user", false, r -> {
            User o = user(r.i("user_id"), "User"); if (o.id == r.user.id) throw bad("You cannot block yourself.");
            boolean blocked = r.user.blocked.add(o.id); if (!blocked) r.user.blocked.remove(o.id);
            return ok(r, blocked ? "User blocked successfully." : "User unblocked successfully.", m("user_id", o.id, "is_blocked_by_me", blocked));
        });
        on("POST", "report-user", false, r -> {
            User o = user(r.i("user_id"), "User"); if (o.id == r.user.id) throw bad("You cannot report yourself.");
            r.user.reported.add(o.id); reports.add(m("by", r.user.id, "user_id", o.id, "comment", r.s("comment"), "created_at", now()));
            log("report: user " + r.user.id + " reported user " + o.id);
            return ok(r, "User reported successfully.", null);
        });
        on("GET", "get-blocked-user", false, r -> {
            List<Integer> ids = new ArrayList<>(r.user.blocked);
            return listed(r, "Blocked users fetched successfully.", page(ids, r.page(), 20, id -> m("id", id, "blocked_user_id", id, "blockedBy_user_id", r.user.id, "user", brief(users.get(id), r.user))));
        });
        // --- subscriptions and payments
        on("GET", "get-subscription-plans", true, r -> {
            Map<String, Object> d = m("plans", seedArr("plans"));
            d.putAll(jmap(seed.get("plan_content")));
            return ok(r, "Plans fetched successfully.", d);
        });
        on("GET", "get-subscription-details", false, r -> ok(r, active(r.user) ? "Subscription details fetched successfully." : "No active subscription.", subJson(r.user)));
        on("POST", "apply-promo-code", false, r -> {
            int off = promo(r.req("promo_code"));
            return ok(r, "Promo code applied successfully.", m("promo_code", r.s("promo_code").toUpperCase(Locale.ROOT), "percent_off", off));
        });
        on("POST", "buy-subscription", false, r -> {
            needType(r, "vendor");
            JsonObject p = plan(r.req("plan_id")); if (p == null) throw bad("The selected plan is invalid.");
            Integer off = promo(r.s("promo_code"));
            Checkout c = new Checkout(); c.id = "cs_" + hex(12); c.user = r.user.id; c.plan = p; c.promo = r.s("promo_code");
            c.amount = String.format(Locale.ROOT, "%.2f", Double.parseDouble(str(p, "amount")) * (100 - (off == null ? 0 : off)) / 100.0);
            checkouts.put(c.id, c);
            log("checkout " + c.id + " created for user " + r.user.id + " (" + str(p, "subscription_plan_name") + ", " + c.amount + ")");
            return ok(r, "Checkout session created successfully", m("checkout", rootUrl() + "checkout/" + c.id, "checkout_id", c.id, "amount", c.amount, "product_id", str(p, "stripe_plan_id")));
        });
        on("POST", "cancel-subscription", false, r -> {
            Sub s = r.user.sub;
            if (!active(r.user) || !s.txn.equals(r.req("subscription_id"))) throw notFound("Active subscription");
            if (s.cancelled) throw bad("This subscription is already cancelled.");
            s.cancelled = true;
            return ok(r, "Subscription cancelled. It stays active until " + SQL.format(s.expiry).substring(0, 10) + ".", subJson(r.user));
        });
        on("POST", "create-connect-account", false, r -> {
            needType(r, "vendor");
            if (r.user.connect == null) r.user.connect = "acct_" + hex(8);
            Map<String, Object> req = m("alternatives", List.of(), "current_deadline", null, "currently_due", List.of("external_account"), "disabled_reason", "requirements.past_due",
                    "errors", List.of(), "eventually_due", List.of("external_account"), "past_due", List.of(), "pending_verification", List.of());
            return ok(r, "Connect account ready.", m("account_id", r.user.connect, "errors", null, "new_onboarding_link", rootUrl() + "connect/" + r.user.connect,
                    "onboarding_status", "pending", "requirements", req, "user_id", r.user.id));
        });
        on("POST", "update-subscription-new/google", false, r -> googlePurchase(r, false));
        on("POST", "transfer-subscription", false, r -> googlePurchase(r, true));
    }

    private List<Chat> myChats(User u, int eventId) {
        Map<Integer, Integer> lastMsg = new HashMap<>();
        msgs.forEach(g -> lastMsg.put(g.chatId, g.id));
        return chats.stream().filter(c -> (c.a == u.id || c.b == u.id) && (eventId == 0 || c.eventId == eventId) && users.containsKey(c.a) && users.containsKey(c.b)
                        && !users.get(c.a).deleted && !users.get(c.b).deleted)
                .sorted(Comparator.comparingInt((Chat c) -> -lastMsg.getOrDefault(c.id, c.id))).collect(Collectors.toList());
    }

    /** Google Play purchases (update-subscription-new/google, transfer-subscription): only tokens a test registered count as verified. */
    private Object googlePurchase(Req r, boolean transfer) {
        needType(r, "vendor");
        String token = r.req("purchase_token"), product = googlePurchases.get(token);
        if (product == null) throw bad("The purchase could not be verified with Google Play.");
        JsonObject p = plan(product); if (p == null) throw bad("The purchased product is not a known plan.");
        Integer owner = googleOwners.get(token);
        if (owner != null && owner != r.user.id) {
            if (!transfer) throw bad("This purchase belongs to another account.");
            User prev = users.get(owner);
            if (prev != null && prev.sub != null && token.equals(prev.sub.txn)) { r.user.sub = prev.sub; prev.sub = null; }
        }
        if (r.user.sub == null || !token.equals(r.user.sub.txn)) { activate(r.user, p, "google", or(r.s("amount"), str(p, "amount"))); r.user.sub.txn = token; }
        googleOwners.put(token, r.user.id);
        return ok(r, transfer ? "Subscription restored successfully." : "Subscription updated successfully.", subJson(r.user));
    }

    // ------------------------------------------------------------------ API for the socket.io chat stand-in
    /** The user id for an "Authorization: Bearer ..." value, or an ApiError(401). */
    public synchronized int userIdForBearer(String authorization) {
        User u = bearer(authorization == null ? null : List.of(authorization));
        if (u == null) throw new ApiError(401, "Unauthenticated.");
        return u.id;
    }
    public synchronized boolean userExists(int id) { User u = users.get(id); return u != null && !u.deleted; }
    /**
     * Stores one chat message sent over the socket (SendMessageModel.param = ChatNewModel) by the authenticated
     * sender and returns the receiveData payload (MessageReceiverResponse) for the receiver.
     */
    public synchronized Map<String, Object> storeChatMessage(int senderId, Map<String, Object> param) {
        User s = user(senderId, "Sender");
        Integer claimed = num(param.get("sender_id"));
        if (claimed != null && claimed != senderId) throw new ApiError(403, "The sender does not match the signed-in user.");
        User rc = user(num(param.get("receiver_id")), "Receiver");
        if (rc.id == s.id) throw bad("You cannot message yourself.");
        if (isBlocked(s, rc)) throw new ApiError(403, "You cannot message this user.");
        Integer evBox = num(param.get("event_id")); int ev = evBox == null ? 0 : evBox;
        if (ev != 0) { Event e = event(ev); if (e.userId != s.id && e.userId != rc.id) throw new ApiError(403, "This event does not belong to this conversation."); }
        String type = param.get("type") == null ? "text" : param.get("type").toString(), text = param.get("message") == null ? "" : param.get("message").toString().trim();
        String file = param.get("file") == null ? "" : param.get("file").toString().trim();
        if (!Set.of("text", "file", "image").contains(type)) throw bad("The message type is invalid.");
        if (type.equals("text") ? text.isEmpty() : file.isEmpty()) throw bad(type.equals("text") ? "The message is empty." : "The file is missing.");
        Chat c = chat(s.id, rc.id, ev, true, true);
        Msg g = new Msg(); g.id = ++seq; g.chatId = c.id; g.sender = s.id; g.receiver = rc.id; g.eventId = ev; g.text = text; g.type = type; g.created = now();
        if (!file.isEmpty()) {
            g.file = file; g.url = file.startsWith("http") ? file : s3.keySet().stream().filter(k -> k.endsWith("/" + file)).findFirst().map(k -> s3Endpoint() + "/" + k).orElse(null);
            int dot = file.lastIndexOf('.'); g.ext = dot < 0 ? null : file.substring(dot + 1);
        }
        msgs.add(g);
        Map<String, Object> sd = brief(s, rc), rd = brief(rc, s);
        return m("success", true, "status", 200, "message", "Message sent.", "receiver_ids", List.of(String.valueOf(rc.id)),
                "data", m("id", g.id, "chat_id", c.id, "created_at", g.created, "is_seen", "0", "media_extension", g.ext, "media_size", null, "media_type", g.type,
                        "media_url", g.url, "file", g.file, "message", g.text, "event_id", ev, "receiver_id", rc.id, "sender_id", s.id, "receiver_detail", rd, "sender_detail", sd));
    }
    /** Marks the messages from otherId to viewerId as seen (socket "message_seen"); returns how many changed. */
    public synchronized int markSeen(int viewerId, int otherId) {
        int n = 0; for (Msg g : msgs) if (g.receiver == viewerId && g.sender == otherId && !g.seen) { g.seen = true; n++; }
        return n;
    }
    private static Integer num(Object o) {
        if (o == null) return null;
        if (o instanceof Number x) return x.intValue();
        String s = o.toString().trim(); if (s.isEmpty() || s.equals("null")) return null;
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { throw bad("Invalid id: " + s); }
    }

    // ------------------------------------------------------------------ checkout page (never pays by itself)
    private void checkoutPage(HttpExchange ex, String id) throws IOException {
        Checkout c; synchronized (this) { c = checkouts.get(id); }
        if (c == null) { send(ex, 404, "text/plain", "Unknown checkout".getBytes()); return; }
        if ("json".equals(ex.getRequestURI().getQuery() == null ? null : ex.getRequestURI().getQuery().replace("format=", ""))) {
            sendJson(ex, 200, m("id", c.id, "paid", c.paid, "amount", c.amount, "plan", str(c.plan, "subscription_plan_name"))); return;
        }
        String html = "<html><head><title>Checkout</title>" + (c.paid ? "<meta http-equiv=\"refresh\" content=\"1;url=https://portal.example/checkout/callback/" + c.id + "\">" : "")
                + "</head><body><h1>Stand-in checkout</h1><p>Plan: " + esc(str(c.plan, "subscription_plan_name")) + "</p><p>Amount: $" + c.amount
                + "</p><p id=\"status\">" + (c.paid ? "paid" : "unpaid") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ S3-compatible object endpoint (path-style /<bucket>/<key>)
    private void s3(HttpExchange ex, String key) throws IOException {
        String q = Optional.ofNullable(ex.getRequestURI().getQuery()).orElse(""), method = ex.getRequestMethod();
        Map<String, String> qp = new HashMap<>(); form(qp, ex.getRequestURI().getRawQuery());
        // Only path-style addressing works in this stub: the first path segment is taken as the
        // bucket and never checked, so any bucket name is accepted and objects are keyed by the
        // whole bucket/key string, and a request with no key, such as listing a bucket, gets
        // InvalidRequest. S3 instead lists the bucket, or answers NoSuchBucket when the bucket
        // does not exist, and it can also take the bucket from the Host header, which is never
        // read here.
        if (key.isEmpty() || !key.contains("/")) { s3Xml(ex, 400, "<Error><Code>InvalidRequest</Code><Message>Use /bucket/key</Message></Error>"); return; }
        switch (method) {
            case "PUT" -> {
                byte[] data = ex.getRequestBody().readAllBytes();
                // This stub checks no request signature, no x-amz-content-sha256 payload hash and
                // no Content-MD5 header. S3 rejects a mismatch in these with
                // SignatureDoesNotMatch, XAmzContentSHA256Mismatch or BadDigest.
                String sha = Optional.ofNullable(ex.getRequestHeaders().getFirst("x-amz-content-sha256")).orElse(""), enc = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Encoding")).orElse("");
                // dechunk only strips the framing and drops each chunk-signature unread, while S3
                // verifies the signature of every chunk in an aws-chunked upload.
                if (sha.startsWith("STREAMING-") || enc.contains("aws-chunked")) data = dechunk(data);
                String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("application/octet-stream");
                synchronized (this) {
                    if (qp.containsKey("uploadId")) {
                        TreeMap<Integer, byte[]> parts = s3Parts.get(qp.get("uploadId"));
                        if (parts == null) { s3Xml(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>"); return; }
                        // A missing partNumber falls back to part 1 here, and part sizes are never
                        // limited. S3 requires partNumber on UploadPart, and it refuses completion
                        // with EntityTooSmall when any part other than the last is under 5 MiB.
                        parts.put(Integer.parseInt(qp.getOrDefault("partNumber", "1")), data);
                    } else { s3.put(key, new Obj(data, type)); log("s3 stored " + key + " (" + data.length + " bytes)"); }
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                send(ex, 200, "application/xml", new byte[0]);
            }
            case "POST" -> {
                // The CompleteMultipartUpload body, which lists the chosen parts and their ETags,
                // is read only to drain it. This stub then joins every uploaded part in ascending
                // part-number order, while S3 assembles only the listed parts and answers
                // InvalidPart or InvalidPartOrder when the list does not match what was uploaded.
                ex.getRequestBody().readAllBytes();
                if (q.contains("uploads")) {
                    String id = hex(12); synchronized (this) { s3Parts.put(id, new TreeMap<>()); }
                    s3Xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + esc(key.substring(0, key.indexOf('/'))) + "</Bucket><Key>" + esc(key.substring(key.indexOf('/') + 1)) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                } else if (qp.containsKey("uploadId")) {
                    TreeMap<Integer, byte[]> parts; synchronized (this) { parts = s3Parts.remove(qp.get("uploadId")); }
                    if (parts == null) { s3Xml(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>"); return; }
                    ByteArrayOutputStream all = new ByteArrayOutputStream(); StringBuilder md5s = new StringBuilder();
                    for (byte[] p : parts.values()) { all.writeBytes(p); md5s.append(md5(p)); }
                    String etag = md5(HexFormat.of().parseHex(md5s.toString())) + "-" + parts.size();
                    // The content type of the assembled object is guessed from the key's file
                    // extension, and any Content-Type sent when the upload was started is not
                    // kept, unlike S3, which stores the Content-Type given to
                    // CreateMultipartUpload.
                    synchronized (this) { s3.put(key, new Obj(all.toByteArray(), guessType(key, null))); }
                    log("s3 stored " + key + " (" + all.size() + " bytes, " + parts.size() + " parts)");
                    s3Xml(ex, 200, "<CompleteMultipartUploadResult><Location>" + esc(s3Endpoint() + "/" + key) + "</Location><Key>" + esc(key.substring(key.indexOf('/') + 1)) + "</Key><ETag>\"" + etag + "\"</ETag></CompleteMultipartUploadResult>");
                } else s3Xml(ex, 400, "<Error><Code>InvalidRequest</Code></Error>");
            }
            case "GET", "HEAD" -> {
                if (qp.containsKey("uploadId")) { // ListParts
                    // IsTruncated is always false here, and max-parts and part-number-marker are
                    // ignored, so every part comes back in one answer. S3 returns at most 1,000
                    // parts per page and marks the rest as truncated.
                    StringBuilder x = new StringBuilder("<ListPartsResult><UploadId>" + esc(qp.get("uploadId")) + "</UploadId><IsTruncated>false</IsTruncated>");
                    synchronized (this) {
                        TreeMap<Integer, byte[]> parts = s3Parts.get(qp.get("uploadId"));
                        if (parts == null) { s3Xml(ex, 404, "<Error><Code>NoSuchUpload</Code></Error>"); return; }
                        parts.forEach((n, p) -> x.append("<Part><PartNumber>").append(n).append("</PartNumber><ETag>\"").append(md5(p)).append("\"</ETag><Size>").append(p.length).append("</Size></Part>"));
                    }
                    s3Xml(ex, 200, x.append("</ListPartsResult>").toString()); return;
                }
                Obj o; synchronized (this) { o = s3.get(key); }
                if (o == null) { s3Xml(ex, 404, "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>"); return; }
                ex.getResponseHeaders().set("ETag", "\"" + md5(o.data) + "\"");
                // A Range header is ignored, so the whole object always comes back with status
                // 200. S3 answers a byte-range request with 206 and only the requested bytes.
                send(ex, 200, o.type, o.data);
            }
            // Both branches answer 204 whether or not anything was removed. S3 also gives 204 for
            // a key that is missing, but for an unknown uploadId its AbortMultipartUpload answers
            // NoSuchUpload with 404.
            case "DELETE" -> { synchronized (this) { if (qp.containsKey("uploadId")) s3Parts.remove(qp.get("uploadId")); else s3.remove(key); } ex.sendResponseHeaders(204, -1); }
            default -> s3Xml(ex, 405, "<Error><Code>MethodNotAllowed</Code></Error>");
        }
    }
    private static void s3Xml(HttpExchange ex, int code, String xml) throws IOException { send(ex, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8)); }
    /** Decodes an aws-chunked body: "<hex-size>;chunk-signature=...\r\n<data>\r\n" ... "0;...\r\n". */
    static byte[] dechunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(); int i = 0;
        while (i < b.length) {
            int eol = indexOf(b, new byte[]{'\r', '\n'}, i); if (eol < 0) break;
            String head = new String(b, i, eol - i, StandardCharsets.ISO_8859_1); int semi = head.indexOf(';');
            int n = Integer.parseInt((semi < 0 ? head : head.substring(0, semi)).trim(), 16);
            if (n == 0) break;
            out.write(b, eol + 2, n); i = eol + 2 + n + 2;
        }
        return out.toByteArray();
    }
}
