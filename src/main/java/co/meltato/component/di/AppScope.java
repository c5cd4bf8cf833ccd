package co.meltato.component.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scope annotation is read by the annotation processor at build time, so SOURCE retention is
 * enough. It is not visible through reflection at runtime.
 */
@Scope
@Retention(RetentionPolicy.SOURCE)
public @interface AppScope {
}
