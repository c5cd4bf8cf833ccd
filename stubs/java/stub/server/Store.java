// A stand-in for the app's REST server, for runs and tests on this machine: the in-memory data and its rules.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.regex.Pattern;

/**
 * Users, teams, calendars, categories and transactions kept in memory, with the rules of the API.
 * Every public operation is synchronized on the store. Records have public fields so that code
 * in tests can inspect or adjust them (for example a user's plan).
 */
public final class Store {

    public static final String ONLY_THIS = "only-this";
    public static final String THIS_AND_FOLLOWING = "this-and-all-following";
    public static final int FREE_PLAN = 1;
    static final long DAY = 86_400_000L;
    static final int MAX_OCCURRENCES = 20_000;
    static final List<String> PALETTE = List.of("#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern COLOR = Pattern.compile("^#[0-9a-fA-F]{6}$");

    /** Requests whose X-App-Version is lower get UPDATE_REQUIRED; null or blank lets every version in. */
    public volatile String minAppVersion;
    public volatile long accessTokenTtlMillis = 3_600_000L;
    public volatile long refreshTokenTtlMillis = 30 * DAY;
    /** An unverified account works this long after sign-up (or an e-mail change), then it is ACCOUNT_EXPIRED. */
    public volatile long verificationGraceMillis = 7 * DAY;
    public volatile long resetTokenTtlMillis = DAY;
    /** While set, the palette is answered with 503, as when it can't be had. */
    public volatile boolean paletteUnavailable;
    /** Called for each mail put in the outbox. */
    public volatile Consumer<Mail> mailListener;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Team> teams = new LinkedHashMap<>();
    public final Map<Integer, Calendar> calendars = new LinkedHashMap<>();
    public final Map<Integer, Category> categories = new LinkedHashMap<>();
    public final Map<Integer, Txn> transactions = new LinkedHashMap<>();
    public final List<Plan> plans = new ArrayList<>();
    public final List<Mail> outbox = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    final Map<String, Session> accessTokens = new HashMap<>();
    final Map<String, Session> refreshTokens = new HashMap<>();
    final Map<String, Session> verificationTokens = new HashMap<>();
    final Map<String, Session> resetTokens = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    volatile String baseUrl = "/";
    /** Where the app's manifest takes links that open it: reset-password and team-share. */
    static final String APP_LINK = "https://budget-calendar.example/";
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public Store() {
        plans.add(new Plan(FREE_PLAN, "Free", "#9e9e9e",
                List.of("Personal calendars", "10 new transactions a day"), List.of(), false, true, 0, 10));
        plans.add(new Plan(2, "Premium", "#ff9800",
                List.of("Unlimited transactions", "Share calendars with 3 people", "Data export"),
                List.of(new Sub(21, "Premium monthly", "premium_monthly", 1, 2.99, "EUR"),
                        new Sub(22, "Premium yearly", "premium_yearly", 12, 29.99, "EUR")), true, false, 3, -1));
        plans.add(new Plan(3, "Business", "#3f51b5",
                List.of("Unlimited transactions", "Unlimited team members", "Data export"),
                List.of(new Sub(31, "Business monthly", "business_monthly", 1, 6.99, "EUR"),
                        new Sub(32, "Business yearly", "business_yearly", 12, 69.99, "EUR")), true, false, -1, -1));
    }

    // ---------------------------------------------------------------- records

    public static final class User {
        public final int id;
        public String name, email, image;
        public boolean verified;
        public long createdAt, unverifiedSince;
        public int planId = FREE_PLAN;
        /** End of the paid subscription in epoch ms; 0 means no end date. */
        public long subscriptionEnd;
        public String subscriptionType;
        public boolean subscriptionRecurring;
        public int subscriptionFrequency;
        String salt, passwordHash;

        User(int id) { this.id = id; }
    }

    public static final class Team {
        public final int id;
        public String name;
        public int ownerId;
        public final List<Integer> memberIds = new ArrayList<>();
        /** E-mail addresses invited before they had an account. */
        public final List<String> invited = new ArrayList<>();

        Team(int id) { this.id = id; }
    }

    public static final class Calendar {
        public final int id;
        public int teamId;
        public String name;
        public boolean isDefault;

        Calendar(int id) { this.id = id; }
    }

    public static final class Category {
        public final int id;
        public int teamId, iconIndex;
        public String name, color;
        public boolean other, balanceUpdate, transfer;

        Category(int id) { this.id = id; }

        boolean system() { return other || balanceUpdate || transfer; }
    }

    public static final class Repeat {
        public int frequency;
        public String unit;
        /** Ends after this many occurrences when endDate is null; null with endDate null means forever. */
        public Integer endOccurrence;
        public Long endDate;

        Repeat copy() {
            Repeat r = new Repeat();
            r.frequency = frequency; r.unit = unit; r.endOccurrence = endOccurrence; r.endDate = endDate;
            return r;
        }
    }

    /** A single transaction, or the template of a repeating series with its per-occurrence changes. */
    public static final class Txn {
        public int id, calendarId, categoryId, ownerId, fromCalendar, toCalendar, linkedId;
        public String type, note = "", details, receiptUrl, zone = "UTC";
        public double value;
        public boolean confirmed, autoCategorized, transferTarget;
        public long timestamp, createdAt;
        public Repeat repeat;
        /** Occurrences changed with "only this", by index. */
        public final TreeMap<Integer, Txn> changed = new TreeMap<>();
        /** Occurrences deleted with "only this". */
        public final TreeSet<Integer> removed = new TreeSet<>();

        Txn copyFields() {
            Txn t = new Txn();
            t.id = id; t.calendarId = calendarId; t.categoryId = categoryId; t.ownerId = ownerId;
            t.fromCalendar = fromCalendar; t.toCalendar = toCalendar; t.linkedId = linkedId;
            t.type = type; t.note = note; t.details = details; t.receiptUrl = receiptUrl; t.zone = zone;
            t.value = value; t.confirmed = confirmed; t.autoCategorized = autoCategorized;
            t.transferTarget = transferTarget; t.timestamp = timestamp; t.createdAt = createdAt;
            return t;
        }

        double signed() { return "expense".equals(type) ? -value : value; }
    }

    /** One occurrence as the client sees it; index is -1 for a transaction that does not repeat. */
    public record Entry(Txn source, int index, Txn data) { }

    public record Plan(int id, String name, String color, List<String> features, List<Sub> subscriptions,
                       boolean collaborative, boolean free, int maxTeamMembers, int maxTransactionsPerDay) { }

    public record Sub(int id, String title, String iapId, int frequency, double price, String currency) { }

    public record Mail(String to, String subject, String body, String link, long sentAt) { }

    public record Purchase(int userId, String receiptId, int subscriptionId, String currency, double price,
                           long at, String status) { }

    public record StoredFile(String contentType, byte[] bytes) { }

    record Session(int userId, long expiresAt) { }

    /** An error answered to the client as {"error", "error_description", "message"}. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public final String error;

        public Failure(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    static Failure bad(String error, String description) { return new Failure(400, error, description); }

    static Failure notFound(String what) { return new Failure(404, "NOT_FOUND", what + " not found"); }

    static Failure forbidden(String description) { return new Failure(403, "FORBIDDEN", description); }

    // ---------------------------------------------------------------- lookups for tests

    public synchronized User userByEmail(String email) {
        return email == null ? null : users.values().stream()
                .filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    public synchronized List<Mail> mailsTo(String email) {
        return outbox.stream().filter(m -> m.to().equalsIgnoreCase(email)).toList();
    }

    // ---------------------------------------------------------------- accounts and tokens

    public synchronized void signUp(String name, String email, String password) {
        email = checkEmail(email);
        checkPassword(password);
        if (userByEmail(email) != null) throw new Failure(409, "USERNAME_IN_USE", "This e-mail address is already in use");
        User u = new User(nextId++);
        u.email = email;
        u.name = blank(name) ? email.substring(0, email.indexOf('@')) : name.trim();
        u.createdAt = u.unverifiedSince = now();
        setPassword(u, password);
        users.put(u.id, u);
        sendVerification(u);
        for (Team t : teams.values()) {
            if (t.invited.removeIf(e -> e.equalsIgnoreCase(u.email))) t.memberIds.add(u.id);
        }
    }

    public synchronized JsonObject passwordGrant(String username, String password) {
        User u = userByEmail(username);
        if (u == null || password == null || !hash(u.salt, password).equals(u.passwordHash)) {
            throw bad("invalid_grant", "Bad credentials");
        }
        if (overdue(u)) throw bad("ACCOUNT_EXPIRED", "The e-mail address of this account has not been verified");
        return issueToken(u);
    }

    public synchronized JsonObject refreshGrant(String refreshToken) {
        Session s = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        User u = s == null ? null : users.get(s.userId());
        if (u == null || s.expiresAt() <= now()) throw bad("invalid_grant", "Invalid refresh token");
        if (overdue(u)) throw bad("ACCOUNT_EXPIRED", "The e-mail address of this account has not been verified");
        return issueToken(u);
    }

    /** The user of a bearer Authorization header; 401 when it is missing, unknown or expired. */
    public synchronized User authenticate(String authorization) {
        String token = null;
        if (authorization != null) {
            String[] parts = authorization.trim().split("\\s+", 2);
            if (parts.length == 2 && parts[0].equalsIgnoreCase("bearer") && !parts[1].equals("null")) token = parts[1];
        }
        if (token == null) throw new Failure(401, "unauthorized", "Full authentication is required to access this resource");
        Session s = accessTokens.get(token);
        if (s == null || s.expiresAt() <= now() || !users.containsKey(s.userId())) {
            accessTokens.remove(token);
            throw new Failure(401, "invalid_token", s == null ? "Invalid access token" : "Access token expired");
        }
        User u = users.get(s.userId());
        if (overdue(u)) throw new Failure(403, "ACCOUNT_EXPIRED", "The e-mail address of this account has not been verified");
        return u;
    }

    public synchronized void resendVerification(String email) {
        User u = userByEmail(email);
        if (u != null && !u.verified) sendVerification(u);
    }

    public synchronized boolean verifyEmail(String token) {
        Session s = token == null ? null : verificationTokens.remove(token);
        User u = s == null ? null : users.get(s.userId());
        if (u == null) return false;
        u.verified = true;
        return true;
    }

    public synchronized void sendResetEmail(String email) {
        User u = userByEmail(email);
        if (u == null) return;
        String token = newToken();
        resetTokens.put(token, new Session(u.id, now() + resetTokenTtlMillis));
        String link = APP_LINK + "reset-password?token=" + token;
        mail(u.email, "Reset your password", "Open this link to choose a new password: " + link, link);
    }

    public synchronized void resetPassword(String token, String password) {
        Session s = token == null ? null : resetTokens.get(token);
        User u = s == null ? null : users.get(s.userId());
        if (u == null || s.expiresAt() <= now()) throw bad("INVALID_TOKEN", "The reset link is invalid or has expired");
        checkPassword(password);
        resetTokens.remove(token);
        setPassword(u, password);
        u.verified = true;
        revokeTokens(u.id);
    }

    public synchronized void updateProfile(User me, String name, String email) {
        if (blank(name)) throw bad("invalid_request", "A name is required");
        email = checkEmail(email);
        User other = userByEmail(email);
        if (other != null && other.id != me.id) throw new Failure(409, "USERNAME_IN_USE", "This e-mail address is already in use");
        me.name = name.trim();
        if (!email.equalsIgnoreCase(me.email)) {
            me.email = email;
            me.verified = false;
            me.unverifiedSince = now();
            sendVerification(me);
        }
    }

    public synchronized void changePassword(User me, String oldPassword, String newPassword) {
        if (oldPassword == null || !hash(me.salt, oldPassword).equals(me.passwordHash)) {
            throw bad("invalid_grant", "The current password is wrong");
        }
        checkPassword(newPassword);
        setPassword(me, newPassword);
    }

    public synchronized void deleteAccount(User me) {
        if (paid(me)) throw new Failure(403, "PAID_USER", "Accounts with an active subscription cannot be deleted");
        for (Team t : new ArrayList<>(teams.values())) {
            if (t.ownerId == me.id) removeTeam(t);
            else t.memberIds.remove(Integer.valueOf(me.id));
        }
        revokeTokens(me.id);
        users.remove(me.id);
    }

    public synchronized JsonObject account(User me) {
        JsonObject o = new JsonObject();
        o.add("user", Json.user(me));
        o.add("activePlan", Json.activePlan(this, me));
        o.add("plan", Json.plan(this, planOf(me), me));
        JsonArray list = new JsonArray();
        teamsOf(me).forEach(t -> list.add(Json.team(this, t, me)));
        o.add("teams", list);
        return o;
    }

    // ---------------------------------------------------------------- plans and billing

    public synchronized JsonArray plans(User me) {
        JsonArray a = new JsonArray();
        plans.forEach(p -> a.add(Json.plan(this, p, me)));
        return a;
    }

    /** Records the purchase and refuses it: receipts cannot be verified here, so the plan stays as it is. */
    public synchronized void subscribe(User me, String receiptId, int subscriptionId, String currency, double price) {
        if (blank(receiptId)) throw bad("invalid_request", "receiptId is required");
        boolean known = plans.stream().anyMatch(p -> p.subscriptions().stream().anyMatch(s -> s.id() == subscriptionId));
        if (!known) throw bad("UNKNOWN_SUBSCRIPTION", "No subscription with id " + subscriptionId);
        purchases.add(new Purchase(me.id, receiptId, subscriptionId, currency, price, now(), "UNVERIFIED"));
        throw new Failure(402, "RECEIPT_NOT_VERIFIED", "The purchase was recorded but its receipt cannot be verified");
    }

    public Plan planOf(User u) {
        return plans.stream().filter(p -> p.id() == u.planId).findFirst().orElse(plans.get(0));
    }

    public boolean expired(User u) {
        return !planOf(u).free() && u.subscriptionEnd != 0 && u.subscriptionEnd <= now();
    }

    boolean paid(User u) { return !planOf(u).free() && !expired(u); }

    /** The plan whose limits apply: an expired paid plan falls back to the free one. */
    Plan limitsOf(User u) { return u == null || !paid(u) ? plans.get(0) : planOf(u); }

    // ---------------------------------------------------------------- collaborators and teams

    public synchronized JsonArray collaborators(User me) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (Team t : teamsOf(me)) {
            for (JsonObject m : members(t)) {
                String email = m.get("email").getAsString().toLowerCase(Locale.ROOT);
                if (!email.equalsIgnoreCase(me.email)) seen.putIfAbsent(email, m);
            }
        }
        JsonArray a = new JsonArray();
        seen.values().forEach(a::add);
        return a;
    }

    /** Applies {email, operation: create|delete} elements to every team the user owns. */
    public synchronized void updateCollaborators(User me, List<Json.MemberOp> ops) {
        List<Team> owned = teamsOf(me).stream().filter(t -> t.ownerId == me.id).toList();
        if (owned.isEmpty()) throw bad("NO_TEAM", "You do not own a team");
        for (Json.MemberOp op : ops) {
            if (op.operation() == null) throw bad("invalid_request", "operation must be create or delete");
            for (Team t : owned) applyMemberOp(me, t, op);
        }
    }

    public synchronized JsonObject createTeam(User me, String name, List<Json.MemberOp> members) {
        if (blank(name)) throw bad("invalid_request", "A team name is required");
        Team t = new Team(nextId++);
        t.name = name.trim();
        t.ownerId = me.id;
        List<String> emails = new ArrayList<>();
        for (Json.MemberOp m : members) {
            if (!"delete".equals(m.operation()) && m.email() != null && !m.email().equalsIgnoreCase(me.email)) emails.add(m.email());
        }
        int limit = limitsOf(me).maxTeamMembers();
        if (limit >= 0 && emails.size() > limit) throw memberLimit(limit);
        teams.put(t.id, t);
        addDefaultCategories(t);
        for (String e : emails) applyMemberOp(me, t, new Json.MemberOp(0, e, "create"));
        return Json.team(this, t, me);
    }

    public synchronized JsonObject editTeam(User me, int id, String name, List<Json.MemberOp> members) {
        Team t = teamFor(me, id);
        if (t.ownerId != me.id) throw forbidden("Only the owner can change the team");
        if (!blank(name)) t.name = name.trim();
        for (Json.MemberOp m : members) if (m.operation() != null) applyMemberOp(me, t, m);
        return Json.team(this, t, me);
    }

    public synchronized void deleteTeam(User me, int id) {
        Team t = teamFor(me, id);
        if (t.ownerId != me.id) throw forbidden("Only the owner can delete the team");
        removeTeam(t);
    }

    public synchronized void leaveTeam(User me, int id) {
        Team t = teamFor(me, id);
        if (t.ownerId == me.id) throw bad("OWNER_CANNOT_LEAVE", "The owner cannot leave the team");
        t.memberIds.remove(Integer.valueOf(me.id));
    }

    public synchronized JsonArray teamMembers(User me, int id) {
        JsonArray a = new JsonArray();
        members(teamFor(me, id)).forEach(a::add);
        return a;
    }

    List<JsonObject> members(Team t) {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.member(Json.user(this, t.ownerId), true, false));
        t.memberIds.forEach(id -> list.add(Json.member(Json.user(this, id), false, true)));
        for (String e : t.invited) {
            JsonObject u = new JsonObject();
            u.addProperty("id", 0);
            u.addProperty("name", e);
            u.addProperty("email", e);
            list.add(Json.member(u, false, false));
        }
        return list;
    }

    private void applyMemberOp(User me, Team t, Json.MemberOp op) {
        if ("delete".equals(op.operation())) {
            User target = op.id() != 0 ? users.get(op.id()) : userByEmail(op.email());
            if (target != null) t.memberIds.remove(Integer.valueOf(target.id));
            if (op.email() != null) t.invited.removeIf(e -> e.equalsIgnoreCase(op.email()));
            return;
        }
        if (!"create".equals(op.operation())) throw bad("invalid_request", "Unknown operation " + op.operation());
        String email = checkEmail(op.email());
        if (email.equalsIgnoreCase(users.get(t.ownerId).email)) return;
        User target = userByEmail(email);
        if (target != null && t.memberIds.contains(target.id)) return;
        if (t.invited.stream().anyMatch(e -> e.equalsIgnoreCase(email))) return;
        int limit = limitsOf(users.get(t.ownerId)).maxTeamMembers();
        if (limit >= 0 && t.memberIds.size() + t.invited.size() >= limit) throw memberLimit(limit);
        if (target != null) {
            t.memberIds.add(target.id);
            mail(email, me.name + " shared \"" + t.name + "\" with you",
                    "You can now see the calendars of the team \"" + t.name + "\".", APP_LINK + "team-share/" + t.id);
        } else {
            t.invited.add(email);
            mail(email, me.name + " invited you to Budget Calendar",
                    "Sign up with this e-mail address to join the team \"" + t.name + "\".", baseUrl);
        }
    }

    private static Failure memberLimit(int limit) {
        return new Failure(403, "MEMBER_LIMIT_REACHED", "The plan allows " + limit + " team members");
    }

    private void addDefaultCategories(Team t) {
        newCategory(t, "Uncategorized", "#9e9e9e", 1).other = true;
        newCategory(t, "Balance update", "#607d8b", 2).balanceUpdate = true;
        newCategory(t, "Transfer", "#795548", 3).transfer = true;
        String[][] defaults = {{"Income", "#4caf50"}, {"Food", "#ff9800"}, {"Housing", "#3f51b5"},
                {"Transport", "#2196f3"}, {"Shopping", "#e91e63"}, {"Health", "#f44336"}, {"Entertainment", "#9c27b0"}};
        for (int i = 0; i < defaults.length; i++) newCategory(t, defaults[i][0], defaults[i][1], i + 4);
    }

    private Category newCategory(Team t, String name, String color, int icon) {
        Category c = new Category(nextId++);
        c.teamId = t.id; c.name = name; c.color = color; c.iconIndex = icon;
        categories.put(c.id, c);
        return c;
    }

    private void removeTeam(Team t) {
        for (Calendar c : calendarsOf(t)) removeCalendar(c);
        categories.values().removeIf(c -> c.teamId == t.id);
        teams.remove(t.id);
    }

    // ---------------------------------------------------------------- categories

    public synchronized JsonArray categories(User me, int teamId) {
        Team t = teamFor(me, teamId);
        JsonArray a = new JsonArray();
        categories.values().stream().filter(c -> c.teamId == t.id).forEach(c -> a.add(Json.category(c)));
        return a;
    }

    public synchronized JsonObject addCategory(User me, int teamId, String name, String color, int icon) {
        Team t = teamFor(me, teamId);
        checkCategory(t.id, 0, name, color, icon);
        return Json.category(newCategory(t, name.trim(), color.toLowerCase(Locale.ROOT), icon));
    }

    public synchronized JsonObject editCategory(User me, int id, String name, String color, int icon) {
        Category c = categoryFor(me, id);
        checkCategory(c.teamId, c.id, name, color, icon);
        c.name = name.trim(); c.color = color.toLowerCase(Locale.ROOT); c.iconIndex = icon;
        return Json.category(c);
    }

    public synchronized void deleteCategory(User me, int id) {
        Category c = categoryFor(me, id);
        if (c.system()) throw bad("SYSTEM_CATEGORY", "This category cannot be deleted");
        int other = system(c.teamId, "other").id;
        for (Txn t : transactions.values()) {
            if (t.categoryId == c.id) t.categoryId = other;
            t.changed.values().forEach(d -> { if (d.categoryId == c.id) d.categoryId = other; });
        }
        categories.remove(c.id);
    }

    /** Note (lowercase) to the id of the category most often used with it in the team. */
    public synchronized JsonObject noteCategoryMap(User me, int teamId) {
        Team team = teamFor(me, teamId);
        Map<String, Map<Integer, long[]>> counts = new TreeMap<>();
        for (Calendar c : calendarsOf(team)) {
            for (Txn t : txnsOf(c.id)) {
                List<Txn> all = new ArrayList<>(t.changed.values());
                all.add(t);
                for (Txn d : all) {
                    Category cat = categories.get(d.categoryId);
                    String key = d.note == null ? "" : d.note.trim().toLowerCase(Locale.ROOT);
                    if (key.isEmpty() || cat == null || cat.system()) continue;
                    long[] n = counts.computeIfAbsent(key, k -> new HashMap<>()).computeIfAbsent(cat.id, k -> new long[2]);
                    n[0]++;
                    n[1] = Math.max(n[1], d.createdAt);
                }
            }
        }
        JsonObject o = new JsonObject();
        counts.forEach((note, byCategory) -> o.addProperty(note, String.valueOf(byCategory.entrySet().stream()
                .max(Comparator.<Map.Entry<Integer, long[]>>comparingLong(e -> e.getValue()[0])
                        .thenComparingLong(e -> e.getValue()[1])).orElseThrow().getKey())));
        return o;
    }

    private void checkCategory(int teamId, int selfId, String name, String color, int icon) {
        if (blank(name)) throw bad("invalid_request", "A category name is required");
        if (color == null || !COLOR.matcher(color).matches()) throw bad("invalid_request", "color must be #rrggbb");
        if (icon < 1 || icon > 35) throw bad("invalid_request", "iconIndex must be between 1 and 35");
        boolean taken = categories.values().stream()
                .anyMatch(c -> c.teamId == teamId && c.id != selfId && c.name.equalsIgnoreCase(name.trim()));
        if (taken) throw new Failure(409, "CATEGORY_EXISTS", "A category with this name already exists");
    }

    Category system(int teamId, String kind) {
        return categories.values().stream().filter(c -> c.teamId == teamId && switch (kind) {
            case "other" -> c.other;
            case "transfer" -> c.transfer;
            default -> c.balanceUpdate;
        }).findFirst().orElseThrow(() -> notFound("System category " + kind));
    }

    /** The team's category for a requested id: 0 is "other", a category of another team maps to its counterpart. */
    private int resolveCategory(int teamId, int requested) {
        Category c = categories.get(requested);
        if (requested == 0) return system(teamId, "other").id;
        if (c == null) throw bad("UNKNOWN_CATEGORY", "No category with id " + requested);
        if (c.teamId == teamId) return c.id;
        if (c.system()) return system(teamId, c.other ? "other" : c.transfer ? "transfer" : "balanceUpdate").id;
        return categories.values().stream().filter(x -> x.teamId == teamId && x.name.equalsIgnoreCase(c.name))
                .map(x -> x.id).findFirst().orElse(system(teamId, "other").id);
    }

    // ---------------------------------------------------------------- calendars

    public synchronized JsonObject createCalendar(User me, int teamId, String name) {
        Team t = teamFor(me, teamId);
        if (t.ownerId != me.id) throw forbidden("Only the owner can add calendars");
        if (blank(name)) throw bad("invalid_request", "A calendar name is required");
        Calendar c = new Calendar(nextId++);
        c.teamId = t.id;
        c.name = name.trim();
        calendars.put(c.id, c);
        return Json.calendar(this, c, me);
    }

    public synchronized JsonObject calendar(User me, int id) {
        return Json.calendar(this, calendarFor(me, id), me);
    }

    public synchronized JsonObject renameCalendar(User me, int id, String name) {
        Calendar c = calendarFor(me, id);
        if (blank(name)) throw bad("invalid_request", "A calendar name is required");
        c.name = name.trim();
        return Json.calendar(this, c, me);
    }

    public synchronized JsonObject patchCalendar(User me, int id, String path, boolean value) {
        Calendar c = calendarFor(me, id);
        if (!"isDefault".equals(path) && !"default".equals(path)) throw bad("invalid_request", "Unsupported path " + path);
        if (teams.get(c.teamId).ownerId != me.id) throw forbidden("Only the owner can choose the default calendar");
        if (value) {
            for (Calendar other : calendars.values()) if (teams.get(other.teamId).ownerId == me.id) other.isDefault = false;
        }
        c.isDefault = value;
        return Json.calendar(this, c, me);
    }

    public synchronized JsonObject duplicateCalendar(User me, int id, String name) {
        Calendar src = calendarFor(me, id);
        if (teams.get(src.teamId).ownerId != me.id) throw forbidden("Only the owner can add calendars");
        Calendar c = new Calendar(nextId++);
        c.teamId = src.teamId;
        c.name = blank(name) ? src.name + " - Copy" : name.trim();
        calendars.put(c.id, c);
        for (Txn t : txnsOf(src.id)) {
            Txn n = t.copyFields();
            n.id = nextId++;
            n.calendarId = c.id;
            n.linkedId = 0;
            n.transferTarget = false;
            n.repeat = t.repeat == null ? null : t.repeat.copy();
            t.changed.forEach((k, d) -> { Txn x = d.copyFields(); x.calendarId = c.id; x.linkedId = 0; n.changed.put(k, x); });
            n.removed.addAll(t.removed);
            transactions.put(n.id, n);
        }
        return Json.calendar(this, c, me);
    }

    public synchronized void deleteCalendar(User me, int id) {
        Calendar c = calendarFor(me, id);
        if (teams.get(c.teamId).ownerId != me.id) throw forbidden("Only the owner can delete calendars");
        removeCalendar(c);
    }

    private void removeCalendar(Calendar c) {
        for (Txn t : txnsOf(c.id)) {
            Txn l = transactions.get(t.linkedId);
            if (l != null) l.linkedId = 0;
            transactions.remove(t.id);
        }
        calendars.remove(c.id);
    }

    /** Transactions of [from, to] with series expanded, and one balance per local day of the range. */
    public synchronized JsonObject days(User me, int id, long from, long to, ZoneId zone) {
        Calendar c = calendarFor(me, id);
        if (to < from) throw bad("invalid_request", "to is before from");
        LocalDate first = localDate(from, zone), last = localDate(to, zone);
        if (ChronoUnit.DAYS.between(first, last) > 3700) throw bad("invalid_request", "The range is too long");
        List<Entry> all = calendarEntries(c.id, startOf(last.plusDays(1), zone) - 1);
        JsonArray balances = new JsonArray(), list = new JsonArray();
        double running = 0;
        int i = 0;
        long firstStart = startOf(first, zone);
        while (i < all.size() && all.get(i).data().timestamp < firstStart) running += all.get(i++).data().signed();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            long end = startOf(d.plusDays(1), zone);
            double revenue = 0;
            while (i < all.size() && all.get(i).data().timestamp < end) revenue += all.get(i++).data().signed();
            running += revenue;
            JsonObject b = new JsonObject();
            b.addProperty("timestamp", startOf(d, zone));
            b.addProperty("revenue", Json.round(revenue));
            b.addProperty("balance", Json.round(running));
            balances.add(b);
        }
        for (Entry e : all) {
            if (e.data().timestamp >= from && e.data().timestamp <= to) list.add(Json.entry(this, e));
        }
        JsonObject o = new JsonObject();
        o.add("dailyBalances", balances);
        o.add("transactions", list);
        return o;
    }

    /** Income and expense totals per category for the month (or year) holding timestamp. */
    public synchronized JsonObject overview(User me, int id, long timestamp, boolean yearly, ZoneId zone) {
        Calendar c = calendarFor(me, id);
        ZonedDateTime start = periodStart(timestamp, yearly, zone);
        long from = ms(start), to = ms(yearly ? start.plusYears(1) : start.plusMonths(1));
        long pastFrom = ms(yearly ? start.minusYears(3) : start.minusMonths(3));
        List<Entry> current = new ArrayList<>(), past = new ArrayList<>();
        for (Entry e : calendarEntries(c.id, to - 1)) {
            long t = e.data().timestamp;
            if (t >= from) current.add(e);
            else if (t >= pastFrom) past.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("expense", overviewGroup("expense", current, past));
        o.add("income", overviewGroup("income", current, past));
        return o;
    }

    private JsonObject overviewGroup(String type, List<Entry> current, List<Entry> past) {
        Map<Integer, double[]> sums = new LinkedHashMap<>();
        Map<Integer, Map<String, Object[]>> labels = new HashMap<>();
        double total = 0;
        for (Entry e : current) {
            Txn d = e.data();
            if (!type.equals(d.type)) continue;
            total += d.value;
            sums.computeIfAbsent(d.categoryId, k -> new double[2])[0] += d.value;
            String note = d.note == null ? "" : d.note.trim();
            Object[] label = labels.computeIfAbsent(d.categoryId, k -> new LinkedHashMap<>())
                    .computeIfAbsent(note.toLowerCase(Locale.ROOT), k -> new Object[]{note.isEmpty() ? null : note, 0, 0.0});
            label[1] = (Integer) label[1] + 1;
            label[2] = (Double) label[2] + d.value;
        }
        for (Entry e : past) {
            if (type.equals(e.data().type)) sums.computeIfAbsent(e.data().categoryId, k -> new double[2])[1] += e.data().value;
        }
        JsonArray groups = new JsonArray();
        sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0])).forEach(en -> {
            Category cat = categories.get(en.getKey());
            JsonObject g = new JsonObject();
            g.addProperty("categoryId", en.getKey());
            g.addProperty("name", cat == null ? "Uncategorized" : cat.name);
            g.addProperty("color", cat == null ? "#9e9e9e" : cat.color);
            g.addProperty("iconIndex", cat == null ? 1 : cat.iconIndex);
            g.addProperty("totalCurrentValue", Json.round(en.getValue()[0]));
            g.addProperty("averagePastValue", Json.round(en.getValue()[1] / 3));
            JsonArray tg = new JsonArray();
            labels.getOrDefault(en.getKey(), Map.of()).values().forEach(l -> {
                JsonObject x = new JsonObject();
                x.addProperty("count", (Integer) l[1]);
                x.add("note", l[0] == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive((String) l[0]));
                x.addProperty("value", Json.round((Double) l[2]));
                tg.add(x);
            });
            g.add("transactionGroups", tg);
            groups.add(g);
        });
        JsonObject o = new JsonObject();
        o.addProperty("total", Json.round(total));
        o.add("categoryGroups", groups);
        return o;
    }

    /** The category's transactions in the month of timestamp; without a label, those with an empty note. */
    public synchronized JsonArray overviewTransactions(User me, int id, int categoryId, long timestamp, String label, ZoneId zone) {
        Calendar c = calendarFor(me, id);
        ZonedDateTime start = periodStart(timestamp, false, zone);
        long from = ms(start), to = ms(start.plusMonths(1));
        String wanted = label == null ? "" : label.trim();
        JsonArray a = new JsonArray();
        List<Entry> all = calendarEntries(c.id, to - 1);
        for (int i = all.size() - 1; i >= 0; i--) {
            Txn d = all.get(i).data();
            String note = d.note == null ? "" : d.note.trim();
            if (d.timestamp >= from && d.categoryId == categoryId && note.equalsIgnoreCase(wanted)) a.add(Json.entry(this, all.get(i)));
        }
        return a;
    }

    /** Paged search over the calendar's transactions and series by note, details and category name. */
    public synchronized JsonObject search(User me, int id, String query, int page, int size, String sort) {
        Calendar c = calendarFor(me, id);
        if (page < 0 || size < 1 || size > 200) throw bad("invalid_request", "page must be >= 0 and size 1..200");
        String[] terms = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Entry> hits = new ArrayList<>();
        for (Txn t : txnsOf(c.id)) {
            Entry e = firstEntry(t);
            if (e == null) continue;
            Category cat = categories.get(e.data().categoryId);
            String text = (e.data().note + " " + Objects.toString(e.data().details, "") + " "
                    + (cat == null ? "" : cat.name)).toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String term : terms) match &= text.contains(term);
            if (match) hits.add(e);
        }
        String[] s = (blank(sort) ? "createdAt,desc" : sort).split(",");
        Comparator<Entry> cmp = switch (s[0]) {
            case "timestamp", "date" -> Comparator.comparingLong(e -> e.data().timestamp);
            case "value" -> Comparator.comparingDouble(e -> e.data().value);
            case "createdAt" -> Comparator.comparingLong(e -> e.source().createdAt);
            default -> throw bad("invalid_request", "Cannot sort by " + s[0]);
        };
        cmp = cmp.thenComparingInt(e -> e.source().id);
        hits.sort(s.length > 1 && s[1].equalsIgnoreCase("asc") ? cmp : cmp.reversed());
        JsonArray elements = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) elements.add(Json.entry(this, hits.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("totalElements", hits.size());
        o.addProperty("totalPages", (hits.size() + size - 1) / size);
        o.addProperty("number", page);
        o.addProperty("size", size);
        o.add("elements", elements);
        return o;
    }

    // ---------------------------------------------------------------- adding transactions

    public synchronized JsonObject addTransaction(User me, int calendarId, Txn body, ZoneId zone) {
        Calendar c = calendarFor(me, calendarId);
        checkDailyLimit(me, c, zone);
        Txn t = newTxn(me, c, zone);
        t.type = "expense";
        apply(t, body);
        t.categoryId = resolveCategory(c.teamId, Math.max(0, body.categoryId));
        t.autoCategorized = body.autoCategorized;
        t.repeat = checkRepeat(body.repeat);
        return Json.entry(this, firstEntry(t));
    }

    /** Adds the transaction that brings the balance at the given time to the signed target. */
    public synchronized JsonObject addBalanceUpdate(User me, int calendarId, Txn body, ZoneId zone) {
        Calendar c = calendarFor(me, calendarId);
        checkDailyLimit(me, c, zone);
        long at = body.timestamp == 0 ? now() : body.timestamp;
        double target = Math.abs(body.value) * ("expense".equals(body.type) ? -1 : 1);
        double current = 0;
        for (Entry e : calendarEntries(c.id, at)) current += e.data().signed();
        double delta = Json.round(target - current);
        Txn t = newTxn(me, c, zone);
        t.type = delta < 0 ? "expense" : "income";
        t.value = Math.abs(delta);
        t.timestamp = at;
        t.note = body.note == null ? "" : body.note.trim();
        t.details = body.details;
        t.confirmed = true;
        t.categoryId = system(c.teamId, "balanceUpdate").id;
        return Json.entry(this, firstEntry(t));
    }

    /** Adds the expense in the source calendar and the income in toCalendar, linked; answers the source side. */
    public synchronized JsonObject addTransfer(User me, int calendarId, Txn body, ZoneId zone) {
        Calendar from = calendarFor(me, calendarId);
        if (body.fromCalendar != 0 && body.fromCalendar != from.id) throw bad("invalid_request", "fromCalendar differs from the calendar of the path");
        if (body.toCalendar == 0 || body.toCalendar == from.id) throw bad("invalid_request", "toCalendar must be another calendar");
        Calendar to = calendarFor(me, body.toCalendar);
        checkDailyLimit(me, from, zone);
        Txn out = newTxn(me, from, zone);
        apply(out, body);
        out.type = "expense";
        out.fromCalendar = from.id;
        out.toCalendar = to.id;
        out.categoryId = system(from.teamId, "transfer").id;
        out.repeat = checkRepeat(body.repeat);
        Txn in = newTxn(me, to, zone);
        copyInto(out, in);
        in.type = "income";
        in.categoryId = system(to.teamId, "transfer").id;
        in.transferTarget = true;
        in.repeat = out.repeat == null ? null : out.repeat.copy();
        out.linkedId = in.id;
        in.linkedId = out.id;
        return Json.entry(this, firstEntry(out));
    }

    private Txn newTxn(User me, Calendar c, ZoneId zone) {
        Txn t = new Txn();
        t.id = nextId++;
        t.calendarId = c.id;
        t.ownerId = me.id;
        t.createdAt = now();
        t.timestamp = now();
        t.zone = zone.getId();
        transactions.put(t.id, t);
        return t;
    }

    private void checkDailyLimit(User me, Calendar c, ZoneId zone) {
        int limit = limitsOf(users.get(teams.get(c.teamId).ownerId)).maxTransactionsPerDay();
        if (limit < 0) return;
        long since = startOf(LocalDate.now(zone), zone);
        long count = transactions.values().stream().filter(t -> t.ownerId == me.id && !t.transferTarget && t.createdAt >= since).count();
        if (count >= limit) throw new Failure(403, "TRANSACTION_LIMIT_REACHED", "The plan allows " + limit + " new transactions a day");
    }

    // ---------------------------------------------------------------- editing and deleting

    /** PUT transactions/{id}: a single transaction, or occurrence 0 of a series. */
    public synchronized JsonObject updateTransaction(User me, int id, String which, Txn body, ZoneId zone) {
        Txn t = txnFor(me, id);
        if (t.repeat != null) return Json.entry(this, editOccurrence(me, t, 0, which(which), body, zone));
        which(which);
        if (t.linkedId == 0) move(me, t, body.calendarId);
        apply(t, body);
        t.repeat = checkRepeat(body.repeat);
        t.zone = zone.getId();
        Txn l = transactions.get(t.linkedId);
        if (l != null) {
            apply(l, mirror(body));
            l.repeat = t.repeat == null ? null : t.repeat.copy();
            l.zone = t.zone;
        }
        return Json.entry(this, firstEntry(t));
    }

    /** POST transactions/{templateId}/{index}. */
    public synchronized JsonObject updateOccurrence(User me, int templateId, int index, String which, Txn body, ZoneId zone) {
        Txn t = txnFor(me, templateId);
        if (t.repeat == null && index == 0) return updateTransaction(me, templateId, which, body, zone);
        return Json.entry(this, editOccurrence(me, t, index, which(which), body, zone));
    }

    public synchronized void deleteTransaction(User me, int id, String which) {
        Txn t = txnFor(me, id);
        if (t.repeat != null) {
            deleteOccurrence(me, id, 0, which);
            return;
        }
        which(which);
        transactions.remove(t.linkedId);
        transactions.remove(t.id);
    }

    public synchronized void deleteOccurrence(User me, int templateId, int index, String which) {
        Txn t = txnFor(me, templateId);
        String w = which(which);
        if (t.repeat == null && index == 0) {
            deleteTransaction(me, templateId, which);
            return;
        }
        occurrence(t, index);
        Txn l = transactions.get(t.linkedId);
        for (Txn x : l == null ? List.of(t) : List.of(t, l)) {
            if (x.repeat == null) continue;
            if (w.equals(ONLY_THIS)) {
                x.changed.remove(index);
                x.removed.add(index);
            } else if (index == 0) {
                transactions.remove(x.id);
            } else {
                truncate(x, index);
            }
        }
    }

    private Entry editOccurrence(User me, Txn t, int k, String which, Txn body, ZoneId zone) {
        Entry e = occurrence(t, k);
        Txn l = transactions.get(t.linkedId);
        if (which.equals(ONLY_THIS)) {
            if (t.linkedId == 0 && body.calendarId != 0 && body.calendarId != t.calendarId) {
                Txn single = e.data().copyFields();
                single.id = nextId++;
                single.linkedId = 0;
                transactions.put(single.id, single);
                move(me, single, body.calendarId);
                apply(single, body);
                t.changed.remove(k);
                t.removed.add(k);
                return firstEntry(single);
            }
            Txn d = e.data().copyFields();
            apply(d, body);
            t.changed.put(k, d);
            if (l != null && l.repeat != null && !l.removed.contains(k) && withinEnd(l, k)) {
                Txn ld = occurrence(l, k).data().copyFields();
                apply(ld, mirror(body));
                l.changed.put(k, ld);
            }
            return occurrence(t, k);
        }
        if (k == 0) {
            if (t.linkedId == 0) move(me, t, body.calendarId);
            restart(t, body, zone);
            if (l != null) restart(l, mirror(body), zone);
            return firstEntry(t);
        }
        Txn n = split(t, k, body);
        if (l != null && l.repeat != null) {
            Txn ln = split(l, k, mirror(body));
            n.linkedId = ln.id;
            ln.linkedId = n.id;
        }
        if (n.linkedId == 0) move(me, n, body.calendarId);
        return firstEntry(n);
    }

    /** Ends t before occurrence k and starts a new series (or single transaction) there from the body. */
    private Txn split(Txn t, int k, Txn body) {
        Repeat asked = checkRepeat(body.repeat);
        if (asked != null && t.repeat.endDate == null && t.repeat.endOccurrence != null
                && asked.endDate == null && Objects.equals(asked.endOccurrence, t.repeat.endOccurrence)) {
            asked.endOccurrence = Math.max(1, t.repeat.endOccurrence - k);
        }
        Txn n = t.changed.containsKey(k) ? t.changed.get(k).copyFields() : t.copyFields();
        if (!t.changed.containsKey(k)) n.timestamp = naturalTime(t, k);
        n.id = nextId++;
        n.linkedId = 0;
        n.repeat = asked;
        apply(n, body);
        transactions.put(n.id, n);
        truncate(t, k);
        return n;
    }

    private void restart(Txn t, Txn body, ZoneId zone) {
        apply(t, body);
        t.repeat = checkRepeat(body.repeat);
        t.zone = zone.getId();
        t.changed.clear();
        t.removed.clear();
    }

    private static void truncate(Txn t, int k) {
        t.repeat.endOccurrence = k;
        t.repeat.endDate = null;
        t.changed.tailMap(k, true).clear();
        t.removed.tailSet(k, true).clear();
    }

    /** Copies the editable fields of a request body; type stays fixed for transfers and balance updates. */
    private void apply(Txn target, Txn body) {
        Category current = categories.get(target.categoryId);
        boolean fixedType = current != null && (current.transfer || current.balanceUpdate);
        if (body.type != null && !fixedType) {
            if (!body.type.equals("income") && !body.type.equals("expense")) throw bad("invalid_request", "type must be income or expense");
            target.type = body.type;
        }
        if (Double.isNaN(body.value) || Double.isInfinite(body.value)) throw bad("invalid_request", "value must be a number");
        target.value = Math.abs(body.value);
        target.note = body.note == null ? "" : body.note.trim();
        target.details = body.details;
        target.receiptUrl = body.receiptUrl;
        target.confirmed = body.confirmed;
        if (body.timestamp != 0) target.timestamp = body.timestamp;
        if (body.categoryId >= 0) target.categoryId = resolveCategory(calendars.get(target.calendarId).teamId, body.categoryId);
    }

    private static Txn mirror(Txn body) {
        Txn m = body.copyFields();
        m.type = null;
        m.categoryId = -1;
        m.repeat = body.repeat;
        return m;
    }

    private static void copyInto(Txn from, Txn to) {
        Txn c = from.copyFields();
        to.type = c.type; to.value = c.value; to.note = c.note; to.details = c.details; to.receiptUrl = c.receiptUrl;
        to.confirmed = c.confirmed; to.timestamp = c.timestamp; to.fromCalendar = c.fromCalendar; to.toCalendar = c.toCalendar;
    }

    private void move(User me, Txn t, int calendarId) {
        if (calendarId == 0 || calendarId == t.calendarId) return;
        Calendar dest = calendarFor(me, calendarId);
        t.categoryId = resolveCategory(dest.teamId, t.categoryId);
        t.calendarId = dest.id;
    }

    private Repeat checkRepeat(Repeat r) {
        if (r == null || r.frequency == 0) return null;
        if (r.frequency < 0) throw bad("invalid_request", "repeat.frequency must be positive");
        if (!List.of("day", "week", "month", "year").contains(r.unit)) throw bad("invalid_request", "repeat.unit must be day, week, month or year");
        if (r.endDate == null && r.endOccurrence != null && r.endOccurrence < 1) throw bad("invalid_request", "repeat.end.occurrence must be positive");
        return r.copy();
    }

    private static String which(String which) {
        if (which == null || which.isEmpty()) return ONLY_THIS;
        if (!which.equals(ONLY_THIS) && !which.equals(THIS_AND_FOLLOWING)) throw bad("invalid_request", "which must be only-this or this-and-all-following");
        return which;
    }

    // ---------------------------------------------------------------- series expansion

    Entry occurrence(Txn t, int k) {
        if (t.repeat == null) {
            if (k == 0) return new Entry(t, -1, t);
            throw notFound("Occurrence");
        }
        if (k < 0 || k >= MAX_OCCURRENCES || t.removed.contains(k) || !withinEnd(t, k)) throw notFound("Occurrence");
        Txn d = t.changed.get(k);
        if (d == null) {
            d = t.copyFields();
            d.timestamp = naturalTime(t, k);
        }
        return new Entry(t, k, d);
    }

    /** The transaction itself, or the first remaining occurrence of a series (null when none is left). */
    Entry firstEntry(Txn t) {
        if (t.repeat == null) return new Entry(t, -1, t);
        for (int k = 0; k < MAX_OCCURRENCES && withinEnd(t, k); k++) if (!t.removed.contains(k)) return occurrence(t, k);
        return null;
    }

    private boolean withinEnd(Txn t, int k) {
        Repeat r = t.repeat;
        if (r.endDate != null) {
            ZoneId z = zone(t.zone);
            return !localDate(naturalTime(t, k), z).isAfter(localDate(r.endDate, z));
        }
        return r.endOccurrence == null || k < r.endOccurrence;
    }

    private static long naturalTime(Txn t, int k) {
        ZonedDateTime base = Instant.ofEpochMilli(t.timestamp).atZone(zone(t.zone));
        long n = (long) k * t.repeat.frequency;
        return ms(switch (t.repeat.unit) {
            case "day" -> base.plusDays(n);
            case "week" -> base.plusWeeks(n);
            case "month" -> base.plusMonths(n);
            default -> base.plusYears(n);
        });
    }

    /** Every occurrence of t up to and including the time until. */
    List<Entry> entries(Txn t, long until) {
        if (t.repeat == null) return t.timestamp <= until ? List.of(new Entry(t, -1, t)) : List.of();
        List<Entry> out = new ArrayList<>();
        int lastChanged = t.changed.isEmpty() ? -1 : t.changed.lastKey();
        for (int k = 0; k < MAX_OCCURRENCES && withinEnd(t, k); k++) {
            long natural = naturalTime(t, k);
            if (natural > until && k > lastChanged) break;
            if (t.removed.contains(k)) continue;
            Txn d = t.changed.get(k);
            if (d == null) {
                if (natural > until) continue;
                d = t.copyFields();
                d.timestamp = natural;
            }
            if (d.timestamp <= until) out.add(new Entry(t, k, d));
        }
        return out;
    }

    List<Entry> calendarEntries(int calendarId, long until) {
        List<Entry> all = new ArrayList<>();
        for (Txn t : txnsOf(calendarId)) all.addAll(entries(t, until));
        all.sort(Comparator.<Entry>comparingLong(e -> e.data().timestamp).thenComparingInt(e -> e.source().id)
                .thenComparingInt(Entry::index));
        return all;
    }

    double balance(int calendarId, long at) {
        double sum = 0;
        for (Entry e : calendarEntries(calendarId, at)) sum += e.data().signed();
        return Json.round(sum);
    }

    // ---------------------------------------------------------------- files, receipts, export

    public synchronized JsonObject saveReceipt(User me, String fileName, String contentType, byte[] bytes) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("image/")) {
            throw new Failure(415, "UNSUPPORTED_MEDIA_TYPE", "The receipt must be an image");
        }
        if (bytes.length == 0) throw bad("invalid_request", "The receipt is empty");
        String subtype = contentType.substring(6).replaceAll("[^A-Za-z0-9]", "");
        String ext = fileName != null && fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.'))
                : subtype.isEmpty() ? "" : "." + subtype;
        String name = "receipt-" + newToken() + ext;
        String served = contentType.contains("*") ? java.net.URLConnection.guessContentTypeFromName(name) : contentType;
        return url(saveFile(name, served == null ? "application/octet-stream" : served, bytes));
    }

    public synchronized void requestExport(User me, ZoneId zone) {
        String link = saveFile("export-" + newToken() + ".csv", "text/csv; charset=utf-8", csv(me, zone));
        mail(me.email, "Your Budget Calendar export", "Download your transactions as CSV: " + link, link);
    }

    public synchronized JsonObject downloadExport(User me, ZoneId zone) {
        return url(saveFile("export-" + newToken() + ".csv", "text/csv; charset=utf-8", csv(me, zone)));
    }

    public synchronized StoredFile file(String name) { return files.get(name); }

    private byte[] csv(User me, ZoneId zone) {
        StringBuilder sb = new StringBuilder("team,calendar,date,type,value,category,note,details,confirmed\n");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        long until = now() + 365 * DAY;
        for (Team t : teamsOf(me)) {
            for (Calendar c : calendarsOf(t)) {
                for (Entry e : calendarEntries(c.id, until)) {
                    Txn d = e.data();
                    Category cat = categories.get(d.categoryId);
                    sb.append(String.join(",", csvCell(t.name), csvCell(c.name),
                            f.format(Instant.ofEpochMilli(d.timestamp).atZone(zone)), d.type, String.valueOf(Json.round(d.value)),
                            csvCell(cat == null ? "" : cat.name), csvCell(d.note), csvCell(d.details), String.valueOf(d.confirmed))).append('\n');
                }
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String csvCell(String s) {
        return s == null ? "" : "\"" + s.replace("\"", "\"\"") + "\"";
    }

    private String saveFile(String name, String contentType, byte[] bytes) {
        files.put(name, new StoredFile(contentType, bytes));
        return baseUrl + "files/" + name;
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    // ---------------------------------------------------------------- access helpers

    List<Team> teamsOf(User me) {
        return teams.values().stream().filter(t -> member(me, t))
                .sorted(Comparator.comparing((Team t) -> t.ownerId != me.id).thenComparingInt(t -> t.id)).toList();
    }

    List<Calendar> calendarsOf(Team t) {
        return calendars.values().stream().filter(c -> c.teamId == t.id).toList();
    }

    List<Txn> txnsOf(int calendarId) {
        return transactions.values().stream().filter(t -> t.calendarId == calendarId).toList();
    }

    static boolean member(User me, Team t) { return t.ownerId == me.id || t.memberIds.contains(me.id); }

    private Team teamFor(User me, int id) {
        Team t = teams.get(id);
        if (t == null || !member(me, t)) throw notFound("Team");
        return t;
    }

    private Calendar calendarFor(User me, int id) {
        Calendar c = calendars.get(id);
        if (c == null || !member(me, teams.get(c.teamId))) throw notFound("Calendar");
        return c;
    }

    private Category categoryFor(User me, int id) {
        Category c = categories.get(id);
        if (c == null || !member(me, teams.get(c.teamId))) throw notFound("Category");
        return c;
    }

    private Txn txnFor(User me, int id) {
        Txn t = transactions.get(id);
        if (t == null) throw notFound("Transaction");
        calendarFor(me, t.calendarId);
        return t;
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject issueToken(User u) {
        String access = newToken(), refresh = newToken();
        accessTokens.put(access, new Session(u.id, now() + accessTokenTtlMillis));
        refreshTokens.put(refresh, new Session(u.id, now() + refreshTokenTtlMillis));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", refresh);
        o.addProperty("expires_in", accessTokenTtlMillis / 1000);
        o.addProperty("scope", "read write");
        return o;
    }

    private void revokeTokens(int userId) {
        accessTokens.values().removeIf(s -> s.userId() == userId);
        refreshTokens.values().removeIf(s -> s.userId() == userId);
    }

    private boolean overdue(User u) {
        return !u.verified && now() - u.unverifiedSince > verificationGraceMillis;
    }

    private void sendVerification(User u) {
        String token = newToken();
        verificationTokens.put(token, new Session(u.id, Long.MAX_VALUE));
        String link = baseUrl + "verify-email?token=" + token;
        mail(u.email, "Confirm your e-mail address", "Open this link to confirm your e-mail address: " + link, link);
    }

    private void mail(String to, String subject, String body, String link) {
        Mail m = new Mail(to, subject, body, link, now());
        outbox.add(m);
        Consumer<Mail> l = mailListener;
        if (l != null) l.accept(m);
    }

    private void setPassword(User u, String password) {
        u.salt = newToken();
        u.passwordHash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(d.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String checkEmail(String email) {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw bad("invalid_request", "A valid e-mail address is required");
        return email.trim();
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw bad("invalid_request", "The password needs at least 6 characters");
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static long now() { return System.currentTimeMillis(); }

    static long ms(ZonedDateTime d) { return d.toInstant().toEpochMilli(); }

    static LocalDate localDate(long ms, ZoneId z) { return Instant.ofEpochMilli(ms).atZone(z).toLocalDate(); }

    static long startOf(LocalDate d, ZoneId z) { return ms(d.atStartOfDay(z)); }

    static ZonedDateTime periodStart(long ms, boolean yearly, ZoneId z) {
        LocalDate d = localDate(ms, z);
        return (yearly ? d.withDayOfYear(1) : d.withDayOfMonth(1)).atStartOfDay(z);
    }

    /** A zone from X-App-Timezone (an ID such as Europe/Berlin or a short name such as CET); UTC when unknown. */
    static ZoneId zone(String id) {
        try {
            return id == null || id.isBlank() ? ZoneId.of("UTC") : ZoneId.of(id.trim(), ZoneId.SHORT_IDS);
        } catch (RuntimeException e) {
            return ZoneId.of("UTC");
        }
    }

    /** True when version is lower than minimum, comparing dot-separated numbers. */
    static boolean olderThan(String version, String minimum) {
        if (blank(version) || blank(minimum)) return false;
        String[] a = version.trim().split("\\."), b = minimum.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? leadingNumber(a[i]) : 0, y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int leadingNumber(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits.length() > 9 ? digits.substring(0, 9) : digits);
    }
}
