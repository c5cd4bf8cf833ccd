/*
 * Gson adapter that writes Joda DateTime values as epoch milliseconds and reads them back, so
 * dates cross the wire as plain JSON numbers.
 */
package co.meltato.networking.serialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeSerializer implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime dateTime, Type type,
                                 JsonSerializationContext
                                         jsonSerializationContext) {
        // Only the instant is kept and the zone is not written, so 12:00 in UTC+2 produces the
        // same millis as 10:00 UTC.
        return new JsonPrimitive(dateTime.getMillis());
    }


    @Override
    public DateTime deserialize(JsonElement jsonElement, Type type,
                                JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // The value is rebuilt in the device's default zone, and a non-numeric value makes
        // getAsLong throw.
        return new DateTime(jsonElement.getAsLong());
    }

}
