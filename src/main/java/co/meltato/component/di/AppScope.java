package co.meltato.component.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scope annotation is read by the annotation processor at build time, also from compiled class
 * files, so CLASS retention is needed. It is not visible through reflection at runtime.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface AppScope {
}
