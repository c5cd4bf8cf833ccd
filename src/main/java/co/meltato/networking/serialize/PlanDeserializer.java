/*
 * Builds a Plan from JSON. It first takes out the color and features members, lets a plain Gson
 * map the rest, then sets color to a parsed int and features to one newline-joined string.
 */
package co.meltato.networking.serialize;

import android.graphics.Color;

import co.meltato.model.billing.Plan;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PlanDeserializer implements JsonDeserializer<Plan> {

    @Override
    public Plan deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        JsonElement color = object.get("color");
        // Removing these members from the incoming object stops the default mapping from trying to
        // fit a color string and an array into Plan's color and features fields.
        object.remove("color");
        JsonElement features = object.get("features");
        object.remove("features");
        // A fresh Gson is used instead of the context, so this adapter is not re-entered for Plan
        // and no custom registrations apply to the remaining fields.
        Plan plan = new Gson().fromJson(object, Plan.class);
        // A missing or null color defaults to black, and a string that Color.parseColor cannot
        // parse throws IllegalArgumentException.
        plan.color = color == null || color.isJsonNull() ? Color.BLACK : Color.parseColor(color.getAsString());
        StringBuilder description = new StringBuilder();
        if (features != null && !features.isJsonNull()) {
            JsonArray array = features.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                description.append(array.get(i).getAsString());
                // For example, ["A","B","C"] gives "A\nB\nC" with no trailing newline, while
                // absent or null features give an empty string.
                if (i < array.size() - 1) description.append("\n");
            }
        }
        plan.features = description.toString();
        return plan;
    }

}
