/*
 * Configures the Gson used by the dependency graph. It registers custom handlers for Joda
 * DateTime, Category, CategoryGroup and Plan, plus an exclusion rule that applies when writing
 * JSON.
 */
package co.meltato.component.di;

import co.meltato.model.billing.Plan;
import co.meltato.model.category.Category;
import co.meltato.model.overview.CategoryGroup;
import co.meltato.networking.serialize.CategoryGroupDeserializer;
import co.meltato.networking.serialize.CategorySerializer;
import co.meltato.networking.serialize.DateTimeSerializer;
import co.meltato.networking.serialize.GsonExclusionStrategy;
import co.meltato.networking.serialize.PlanDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import org.joda.time.DateTime;

@dagger.Module
public class SerializationModule {

    @Provides
    Gson provideGson() {
        // The method has no scope annotation, so Dagger runs it, and builds a new Gson, for each
        // unscoped request.
        GsonBuilder builder = new GsonBuilder();
        // Added with addSerializationExclusionStrategy, so it filters fields only when writing
        // JSON, not when reading it.
        builder.addSerializationExclusionStrategy(new GsonExclusionStrategy());
        // The registerTypeAdapter calls bind to these exact classes; subclasses are not matched,
        // as they would be with registerTypeHierarchyAdapter.
        builder.registerTypeAdapter(DateTime.class, new DateTimeSerializer());
        builder.registerTypeAdapter(Category.class, new CategorySerializer());
        builder.registerTypeAdapter(CategoryGroup.class, new CategoryGroupDeserializer());
        builder.registerTypeAdapter(Plan.class, new PlanDeserializer());
        return builder.create();
    }
}
