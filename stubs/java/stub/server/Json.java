// A stand-in for the app's REST server, for runs and tests on this machine: JSON shapes as the app's Gson models read and write them.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** Renders store records in the app's JSON shapes and reads request bodies. Dates are epoch milliseconds. */
final class Json {

    /** Writes explicit JSON nulls (CategoryGroup needs its keys present); optional fields are simply left out. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() { }

    /** An element of a member list in a request: {id, email, operation}. */
    record MemberOp(int id, String email, String operation) { }

    // ---------------------------------------------------------------- writing

    static JsonObject user(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        put(o, "image", u.image);
        return o;
    }

    /** A user by id; a deleted account is still shown, as a former member. */
    static JsonObject user(Store s, int id) {
        Store.User u = s.users.get(id);
        if (u != null) return user(u);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", "Former member");
        o.addProperty("email", "");
        return o;
    }

    static JsonObject member(JsonObject user, boolean owner, boolean shared) {
        JsonObject o = user.deepCopy();
        o.addProperty("owner", owner);
        o.addProperty("shared", shared);
        return o;
    }

    static JsonObject plan(Store s, Store.Plan p, Store.User viewer) {
        boolean own = viewer != null && s.planOf(viewer).id() == p.id();
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id());
        o.addProperty("name", p.name());
        o.addProperty("color", p.color());
        JsonArray features = new JsonArray();
        p.features().forEach(features::add);
        o.add("features", features);
        JsonArray subs = new JsonArray();
        for (Store.Sub sub : p.subscriptions()) {
            JsonObject x = new JsonObject();
            x.addProperty("id", sub.id());
            x.addProperty("title", sub.title());
            x.addProperty("iapId", sub.iapId());
            x.addProperty("frequency", sub.frequency());
            x.addProperty("price", sub.price());
            x.addProperty("currency", sub.currency());
            subs.add(x);
        }
        o.add("subscriptions", subs);
        o.addProperty("subscriptionFrequency", own ? viewer.subscriptionFrequency : 0);
        o.addProperty("collaborative", p.collaborative());
        o.addProperty("free", p.free());
        o.addProperty("expired", own && s.expired(viewer));
        o.addProperty("maxNumberOfTeamMembers", p.maxTeamMembers());
        o.addProperty("maxTransactionsPerDay", p.maxTransactionsPerDay());
        return o;
    }

    static JsonObject activePlan(Store s, Store.User u) {
        Store.Plan p = s.planOf(u);
        JsonObject sub = new JsonObject();
        sub.addProperty("recurring", !p.free() && u.subscriptionRecurring);
        sub.addProperty("endDate", p.free() ? 0 : u.subscriptionEnd);
        if (!p.free()) put(sub, "type", u.subscriptionType);
        JsonObject o = new JsonObject();
        o.add("subscription", sub);
        o.addProperty("name", p.name());
        o.addProperty("id", p.id());
        o.addProperty("maxNumberOfTeamMembers", s.limitsOf(u).maxTeamMembers());
        return o;
    }

    static JsonObject team(Store s, Store.Team t, Store.User viewer) {
        boolean owner = t.ownerId == viewer.id;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("permissions", owner ? 8 | 4 | 2 : 0);
        o.addProperty("maxNumberOfMembers", s.limitsOf(s.users.get(t.ownerId)).maxTeamMembers());
        JsonArray cals = new JsonArray();
        s.calendarsOf(t).forEach(c -> cals.add(calendar(s, c, viewer)));
        o.add("calendars", cals);
        o.add("owner", user(s, t.ownerId));
        JsonArray members = new JsonArray();
        s.members(t).forEach(members::add);
        o.add("members", members);
        return o;
    }

    static JsonObject calendar(Store s, Store.Calendar c, Store.User viewer) {
        Store.Team t = s.teams.get(c.teamId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("balance", s.balance(c.id, Store.now()));
        o.addProperty("permissions", t.ownerId == viewer.id ? 1 | 2 : 1);
        o.addProperty("default", c.isDefault);
        o.addProperty("maxTransactionsPerDay", s.limitsOf(s.users.get(t.ownerId)).maxTransactionsPerDay());
        return o;
    }

    static JsonObject category(Store.Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("color", c.color);
        o.addProperty("iconIndex", c.iconIndex);
        o.addProperty("other", c.other);
        o.addProperty("balanceUpdate", c.balanceUpdate);
        o.addProperty("transfer", c.transfer);
        return o;
    }

    /** A transaction; an occurrence of a series has id 0, templateId and repeat.occurrence. */
    static JsonObject entry(Store s, Store.Entry e) {
        Store.Txn src = e.source(), d = e.data();
        JsonObject o = new JsonObject();
        o.addProperty("id", e.index() < 0 ? src.id : 0);
        o.addProperty("templateId", e.index() < 0 ? 0 : src.id);
        o.addProperty("type", d.type);
        o.addProperty("value", round(d.value));
        o.addProperty("note", d.note == null ? "" : d.note);
        o.addProperty("confirmed", d.confirmed);
        o.addProperty("calendarId", src.calendarId);
        o.addProperty("timestamp", d.timestamp);
        put(o, "details", d.details);
        o.addProperty("fromCalendar", src.fromCalendar);
        o.addProperty("toCalendar", src.toCalendar);
        put(o, "receiptUrl", d.receiptUrl);
        Store.Category cat = s.categories.get(d.categoryId);
        o.add("category", category(cat != null ? cat : s.system(s.calendars.get(src.calendarId).teamId, "other")));
        if (src.repeat != null) {
            JsonObject r = new JsonObject();
            r.addProperty("id", src.id);
            r.addProperty("frequency", src.repeat.frequency);
            r.addProperty("unit", src.repeat.unit);
            if (src.repeat.endDate != null || src.repeat.endOccurrence != null) {
                JsonObject end = new JsonObject();
                if (src.repeat.endDate != null) end.addProperty("date", src.repeat.endDate);
                else end.addProperty("occurrence", src.repeat.endOccurrence);
                r.add("end", end);
            }
            r.addProperty("occurrence", e.index());
            o.add("repeat", r);
        }
        o.add("owner", user(s, src.ownerId));
        o.addProperty("autoCategorized", src.autoCategorized);
        return o;
    }

    static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("message", description);
        return o;
    }

    static double round(double v) {
        double r = Math.round(v * 1_000_000d) / 1_000_000d;
        return r == 0 ? 0 : r;
    }

    private static void put(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    // ---------------------------------------------------------------- reading

    /** A Transaction, TransactionPostBody, Transfer or BalanceUpdate body; categoryId is -1 when no category was sent. */
    static Store.Txn txn(JsonObject o) {
        Store.Txn t = new Store.Txn();
        t.type = str(o, "type");
        t.value = dbl(o, "value");
        t.note = str(o, "note");
        t.confirmed = bool(o, "confirmed");
        t.calendarId = (int) lng(o, "calendarId");
        t.timestamp = lng(o, "timestamp");
        t.details = str(o, "details");
        t.fromCalendar = (int) lng(o, "fromCalendar");
        t.toCalendar = (int) lng(o, "toCalendar");
        t.receiptUrl = str(o, "receiptUrl");
        t.autoCategorized = bool(o, "autoCategorized");
        JsonObject category = obj(o, "category");
        t.categoryId = category == null ? -1 : (int) lng(category, "id");
        JsonObject repeat = obj(o, "repeat");
        if (repeat != null) {
            Store.Repeat r = new Store.Repeat();
            r.frequency = repeat.has("frequency") ? (int) lng(repeat, "frequency") : 1;
            r.unit = str(repeat, "unit");
            JsonObject end = obj(repeat, "end");
            if (end != null) {
                r.endDate = present(end, "date") ? lng(end, "date") : null;
                r.endOccurrence = present(end, "occurrence") ? (int) lng(end, "occurrence") : null;
            }
            t.repeat = r;
        }
        return t;
    }

    static List<MemberOp> members(JsonElement e) {
        List<MemberOp> list = new ArrayList<>();
        if (e == null || !e.isJsonArray()) return list;
        for (JsonElement m : e.getAsJsonArray()) {
            if (!m.isJsonObject()) throw Store.bad("invalid_request", "Members must be objects");
            JsonObject o = m.getAsJsonObject();
            list.add(new MemberOp((int) lng(o, "id"), str(o, "email"), str(o, "operation")));
        }
        return list;
    }

    static boolean present(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static JsonObject obj(JsonObject o, String key) {
        if (!present(o, key)) return null;
        if (!o.get(key).isJsonObject()) throw Store.bad("invalid_request", key + " must be an object");
        return o.getAsJsonObject(key);
    }

    static String str(JsonObject o, String key) {
        if (!present(o, key)) return null;
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) throw Store.bad("invalid_request", key + " must be a string");
        return e.getAsString();
    }

    static long lng(JsonObject o, String key) {
        if (!present(o, key)) return 0;
        try {
            JsonPrimitive p = o.getAsJsonPrimitive(key);
            return p.isNumber() ? p.getAsNumber().longValue() : Long.parseLong(p.getAsString().trim());
        } catch (RuntimeException e) {
            throw Store.bad("invalid_request", key + " must be a whole number");
        }
    }

    static double dbl(JsonObject o, String key) {
        if (!present(o, key)) return 0;
        try {
            return o.getAsJsonPrimitive(key).getAsDouble();
        } catch (RuntimeException e) {
            throw Store.bad("invalid_request", key + " must be a number");
        }
    }

    static boolean bool(JsonObject o, String key) {
        if (!present(o, key)) return false;
        JsonPrimitive p = o.get(key).isJsonPrimitive() ? o.getAsJsonPrimitive(key) : null;
        if (p == null || !(p.isBoolean() || p.isString())) throw Store.bad("invalid_request", key + " must be true or false");
        return Boolean.parseBoolean(p.getAsString());
    }
}
