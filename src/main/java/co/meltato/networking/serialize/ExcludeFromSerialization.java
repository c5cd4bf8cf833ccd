/*
 * Field marker kept at runtime and read by GsonExclusionStrategy, so Gson instances using that
 * strategy skip any annotated field.
 */
package co.meltato.networking.serialize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcludeFromSerialization {
}
