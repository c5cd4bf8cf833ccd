/*
 * Null-preserving conversions between epoch milliseconds and Joda DateTime, and between Integer
 * and its decimal text form.
 */
package co.meltato.storage.database.converter;

import org.joda.time.DateTime;

public class Converters {
    public static DateTime dateFromMillis(Long millis) {
        return millis == null ? null : new DateTime(millis);
    }

    public static Long millisFromDate(DateTime date) {
        return date == null ? null : date.getMillis();
    }

    public static String stringFromInteger(Integer value){
        return value == null ? null : value.toString();
    }

    public static Integer integerFromString(String value){
        // A null string gives null, but non-numeric text such as "12a" makes Integer.parseInt
        // throw NumberFormatException.
        return value == null ? null : Integer.parseInt(value);
    }
}
