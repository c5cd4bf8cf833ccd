/*
 * Gson exclusion rule that skips any field carrying ExcludeFromSerialization, in whichever
 * direction the strategy is registered, and never excludes a whole class.
 */
package co.meltato.networking.serialize;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class GsonExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(ExcludeFromSerialization.class) != null;
    }


    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
