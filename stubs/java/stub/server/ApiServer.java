// A stand-in for the app's REST server, for runs and tests on this machine: HTTP routing, authentication and parsing.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's REST API on one local port: the main API under /v1/ and OAuth at /oauth/token.
 * Uploaded receipts and exports are served publicly under /files/, and e-mail verification links
 * under /verify-email.
 */
public final class ApiServer {

    public static final String CLIENT_ID = "android";
    public static final String CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";
    private static final String HOST = "127.0.0.1";
    private static final int MAX_BODY = 20 * 1024 * 1024;

    private final int requestedPort;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService pool;
    /** Kept over stop(), so a restarted server answers at the same address. */
    private int boundPort;

    /** A server on the given port (0 picks a free one) that accepts every app version. */
    public ApiServer(int port) {
        this(port, null);
    }

    /** A server that answers UPDATE_REQUIRED to requests whose X-App-Version is below minAppVersion. */
    public ApiServer(int port, String minAppVersion) {
        this.requestedPort = port;
        store.minAppVersion = minAppVersion;
        defineRoutes();
    }

    public Store store() { return store; }

    public synchronized ApiServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(HOST, boundPort != 0 ? boundPort : requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        boundPort = server.getAddress().getPort();
        store.baseUrl = baseUrl();
        return this;
    }

    public int port() { return boundPort; }

    public String baseUrl() { return "http://" + HOST + ":" + port() + "/"; }

    /** Stops answering, as an unreachable server; start() opens the same address again. */
    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        api.store().mailListener = m -> System.out.println("mail to " + m.to() + ": " + m.subject()
                + (m.link() == null ? "" : " " + m.link()));
        api.start();
        System.out.println("Serving " + api.baseUrl() + " (main API " + api.baseUrl() + "v1/, OAuth " + api.baseUrl() + "oauth/token)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private interface Handler { Object handle(Req r); }

    private record Route(String method, Pattern path, boolean auth, Handler handler) { }

    /** A reply with an explicit status; handlers return a JsonElement for 200 and null for 204. */
    private record Reply(int status, JsonElement body) { }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "(\\d+)")), auth, h));
    }

    private void defineRoutes() {
        Store s = store;
        route("GET", "context", true, r -> s.account(r.user));
        route("POST", "sign-up", false, r -> {
            JsonObject b = r.json();
            s.signUp(Json.str(b, "name"), Json.str(b, "email") != null ? Json.str(b, "email") : Json.str(b, "identity"), Json.str(b, "password"));
            return new Reply(201, null);
        });
        route("POST", "resend-verification-token", false, r -> { s.resendVerification(Json.str(r.json(), "email")); return null; });
        route("POST", "password/send-reset-email", false, r -> { s.sendResetEmail(Json.str(r.json(), "email")); return null; });
        route("POST", "password/reset", false, r -> {
            JsonObject b = r.json();
            s.resetPassword(Json.str(b, "token"), Json.str(b, "password"));
            return null;
        });

        route("GET", "users/me/team-members", true, r -> s.collaborators(r.user));
        route("PATCH", "users/me/team-members", true, r -> { s.updateCollaborators(r.user, Json.members(r.body())); return null; });
        route("PUT", "users/me/profile", true, r -> {
            JsonObject b = r.json();
            s.updateProfile(r.user, Json.str(b, "name"), Json.str(b, "email"));
            return null;
        });
        route("PUT", "users/me/change-password", true, r -> {
            JsonObject b = r.json();
            s.changePassword(r.user, first(b, "oldPassword", "old_password", "currentPassword", "current_password"),
                    first(b, "newPassword", "new_password", "password"));
            return null;
        });
        route("DELETE", "users/me", true, r -> { s.deleteAccount(r.user); return null; });

        route("POST", "teams", true, r -> s.createTeam(r.user, Json.str(r.json(), "name"), Json.members(r.json().get("members"))));
        route("PUT", "teams/{id}", true, r -> s.editTeam(r.user, r.id(1), Json.str(r.json(), "name"), Json.members(r.json().get("members"))));
        route("DELETE", "teams/{id}", true, r -> { s.deleteTeam(r.user, r.id(1)); return null; });
        route("POST", "teams/{id}/calendars", true, r -> s.createCalendar(r.user, r.id(1), Json.str(r.json(), "name")));
        route("POST", "teams/{id}/categories", true, r -> {
            JsonObject b = r.json();
            return s.addCategory(r.user, r.id(1), Json.str(b, "name"), Json.str(b, "color"), (int) Json.lng(b, "iconIndex"));
        });
        route("GET", "teams/{id}/categories", true, r -> s.categories(r.user, r.id(1)));
        route("GET", "teams/{id}/note-category-map", true, r -> s.noteCategoryMap(r.user, r.id(1)));
        route("GET", "teams/{id}/members", true, r -> s.teamMembers(r.user, r.id(1)));
        route("POST", "teams/{id}/leave", true, r -> { s.leaveTeam(r.user, r.id(1)); return null; });

        route("PUT", "categories/{id}", true, r -> {
            JsonObject b = r.json();
            return s.editCategory(r.user, r.id(1), Json.str(b, "name"), Json.str(b, "color"), (int) Json.lng(b, "iconIndex"));
        });
        route("DELETE", "categories/{id}", true, r -> { s.deleteCategory(r.user, r.id(1)); return null; });
        route("GET", "palette", true, r -> {
            if (s.paletteUnavailable) throw new Store.Failure(503, "SERVICE_UNAVAILABLE", "The palette is unavailable");
            JsonArray a = new JsonArray();
            Store.PALETTE.forEach(a::add);
            return a;
        });

        route("GET", "subscriptions/plans", true, r -> s.plans(r.user));
        route("POST", "subscriptions", true, r -> {
            JsonObject b = r.json();
            s.subscribe(r.user, Json.str(b, "receiptId"), (int) Json.lng(b, "subscriptionId"), Json.str(b, "currency"), Json.dbl(b, "price"));
            return null;
        });

        route("PUT", "transactions/{id}", true, r -> s.updateTransaction(r.user, r.id(1), r.query("which"), Json.txn(r.json()), r.zone));
        route("POST", "transactions/{id}/(\\d+)", true,
                r -> s.updateOccurrence(r.user, r.id(1), r.id(2), r.query("which"), Json.txn(r.json()), r.zone));
        route("DELETE", "transactions/{id}", true, r -> { s.deleteTransaction(r.user, r.id(1), r.query("which")); return null; });
        route("DELETE", "transactions/{id}/(\\d+)", true, r -> { s.deleteOccurrence(r.user, r.id(1), r.id(2), r.query("which")); return null; });

        route("GET", "calendars/{id}", true, r -> s.calendar(r.user, r.id(1)));
        route("PUT", "calendars/{id}", true, r -> s.renameCalendar(r.user, r.id(1), Json.str(r.json(), "name")));
        route("DELETE", "calendars/{id}", true, r -> { s.deleteCalendar(r.user, r.id(1)); return null; });
        route("GET", "calendars/{id}/days", true, r -> s.days(r.user, r.id(1), r.longQuery("from"), r.longQuery("to"), r.zone));
        route("POST", "calendars/{id}/transactions", true, r -> s.addTransaction(r.user, r.id(1), Json.txn(r.json()), r.zone));
        route("POST", "calendars/{id}/transactions/balance-updates", true, r -> s.addBalanceUpdate(r.user, r.id(1), Json.txn(r.json()), r.zone));
        route("POST", "calendars/{id}/transactions/transfers", true, r -> s.addTransfer(r.user, r.id(1), Json.txn(r.json()), r.zone));
        route("GET", "calendars/{id}/transactions/search", true, r -> s.search(r.user, r.id(1),
                r.query("query") != null ? r.query("query") : r.query("q"), r.intQuery("page", 0), r.intQuery("size", 20), r.query("sort")));
        route("POST", "calendars/{id}/duplicate", true, r -> s.duplicateCalendar(r.user, r.id(1), Json.str(r.json(), "name")));
        route("POST", "calendars/{id}/patch", true, r -> {
            JsonObject b = r.json();
            return s.patchCalendar(r.user, r.id(1), Json.str(b, "path"), !Json.present(b, "value") || Json.bool(b, "value"));
        });
        route("GET", "calendars/{id}/dashboard/categories", true,
                r -> s.overview(r.user, r.id(1), r.longQuery("timestamp"), "true".equalsIgnoreCase(r.query("yearly")), r.zone));
        route("GET", "calendars/{id}/dashboard/categories/(\\d+)/transactions", true,
                r -> s.overviewTransactions(r.user, r.id(1), r.id(2), r.longQuery("timestamp"), r.query("groupLabel"), r.zone));

        route("POST", "upload/receipt", true, r -> {
            Part p = r.part("receipt");
            return s.saveReceipt(r.user, p.fileName, p.contentType, p.bytes);
        });
        route("POST", "export/simple-csv", true, r -> { s.requestExport(r.user, r.zone); return new Reply(202, null); });
        route("GET", "export/download", true, r -> s.downloadExport(r.user, r.zone));
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (Json.present(o, k)) return Json.str(o, k);
        return null;
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        try {
            try {
                String path = ex.getRequestURI().getRawPath();
                String method = ex.getRequestMethod().toUpperCase();
                if (path.startsWith("/files/") && method.equals("GET")) {
                    serveFile(ex, path.substring(7));
                    return;
                }
                if (path.equals("/verify-email") && method.equals("GET")) {
                    boolean ok = store.verifyEmail(queryOf(ex).get("token"));
                    send(ex, ok ? 200 : 400, "text/html; charset=utf-8", ("<html><body><p>" + (ok
                            ? "Your e-mail address is confirmed." : "This link is invalid or was already used.")
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (Store.olderThan(ex.getRequestHeaders().getFirst("X-App-Version"), store.minAppVersion)) {
                    throw new Store.Failure(426, "UPDATE_REQUIRED", "This version of the app is no longer supported");
                }
                if (path.equals("/oauth/token") || path.equals("/oauth/token/")) {
                    if (!method.equals("POST")) throw new Store.Failure(405, "method_not_allowed", "Use POST");
                    sendJson(ex, 200, token(ex));
                    return;
                }
                if (!path.startsWith("/v1/")) throw Store.notFound("Path " + path);
                dispatch(ex, method, path.substring(4).replaceAll("/+$", ""));
            } catch (Store.Failure f) {
                if (f.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                sendJson(ex, f.status, Json.error(f.error, f.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                sendJson(ex, 500, Json.error("server_error", String.valueOf(e)));
            }
        } catch (IOException ignored) {
            // The client went away; there is nobody to answer.
        } finally {
            ex.close();
        }
    }

    private void dispatch(HttpExchange ex, String method, String path) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(method)) continue;
            Req r = new Req(ex, m);
            if (route.auth()) r.user = store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
            Object out = route.handler().handle(r);
            if (out instanceof Reply reply) {
                if (reply.body() == null) send(ex, reply.status(), null, null);
                else sendJson(ex, reply.status(), reply.body());
            } else if (out == null) {
                send(ex, 204, null, null);
            } else {
                sendJson(ex, 200, (JsonElement) out);
            }
            return;
        }
        throw pathKnown ? new Store.Failure(405, "method_not_allowed", method + " is not allowed here") : Store.notFound("Path /v1/" + path);
    }

    /** POST /oauth/token with the client's Basic credentials and a password or refresh_token grant. */
    private JsonObject token(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString((CLIENT_ID + ":" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8));
        if (auth == null || !auth.trim().equals(expected)) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"oauth2/client\"");
            throw new Store.Failure(401, "invalid_client", "Bad client credentials");
        }
        Map<String, String> form = parseForm(new String(readBody(ex), StandardCharsets.UTF_8));
        String grant = form.get("grant_type");
        if (grant == null) throw Store.bad("invalid_request", "Missing grant type");
        return switch (grant) {
            case "password" -> store.passwordGrant(form.get("username"), form.get("password"));
            case "refresh_token" -> store.refreshGrant(form.get("refresh_token"));
            default -> throw Store.bad("unsupported_grant_type", "Unsupported grant type: " + grant);
        };
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.StoredFile f = store.file(name);
        if (f == null) sendJson(ex, 404, Json.error("NOT_FOUND", "File not found"));
        else send(ex, 200, f.contentType(), f.bytes());
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- requests

    private static final class Req {
        final HttpExchange ex;
        final Matcher match;
        final Map<String, String> query;
        final ZoneId zone;
        Store.User user;
        private byte[] body;

        Req(HttpExchange ex, Matcher match) {
            this.ex = ex;
            this.match = match;
            this.query = queryOf(ex);
            this.zone = Store.zone(ex.getRequestHeaders().getFirst("X-App-Timezone"));
        }

        int id(int group) {
            try {
                return Integer.parseInt(match.group(group));
            } catch (NumberFormatException e) {
                throw Store.notFound("Id " + match.group(group));
            }
        }

        String query(String key) { return query.get(key); }

        long longQuery(String key) {
            String v = query.get(key);
            if (v == null) throw Store.bad("invalid_request", "Missing query parameter " + key);
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw Store.bad("invalid_request", key + " must be a whole number");
            }
        }

        int intQuery(String key, int fallback) {
            return query.containsKey(key) ? (int) longQuery(key) : fallback;
        }

        byte[] raw() {
            if (body == null) {
                try {
                    body = readBody(ex);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return body;
        }

        JsonElement body() {
            String text = new String(raw(), StandardCharsets.UTF_8);
            if (text.isBlank()) throw Store.bad("invalid_request", "A JSON body is required");
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw Store.bad("invalid_request", "The body is not valid JSON");
            }
        }

        JsonObject json() {
            JsonElement e = body();
            if (!e.isJsonObject()) throw Store.bad("invalid_request", "The body must be a JSON object");
            return e.getAsJsonObject();
        }

        /** The multipart/form-data part with the given name. */
        Part part(String name) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b == null || !type.toLowerCase().startsWith("multipart/") || !b.find()) {
                throw Store.bad("invalid_request", "Expected multipart/form-data");
            }
            byte[] data = raw();
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(data, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
                int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(data, ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("(?i)content-disposition:[^\\r\\n]*[; ]name=\"([^\"]*)\"").matcher(headers);
                if (n.find() && n.group(1).equals(name)) {
                    Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                    Matcher c = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    return new Part(f.find() ? f.group(1) : null, c.find() ? c.group(1).trim() : null,
                            Arrays.copyOfRange(data, headersEnd + 4, next));
                }
                pos = next + 2;
            }
            throw Store.bad("invalid_request", "Missing multipart part \"" + name + "\"");
        }
    }

    private record Part(String fileName, String contentType, byte[] bytes) { }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] data = in.readNBytes(MAX_BODY + 1);
            if (data.length > MAX_BODY) throw new Store.Failure(413, "PAYLOAD_TOO_LARGE", "The body is too large");
            return data;
        }
    }

    private static Map<String, String> queryOf(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? new HashMap<>() : parseForm(q);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
