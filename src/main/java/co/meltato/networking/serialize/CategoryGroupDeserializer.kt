/*
 * Turns a category-group JSON object into a CategoryGroup, building its list of LabelGroup entries
 * from the transactionGroups array first. Fields that arrive as JSON null are swapped for defaults
 * (zero, null or black) before the constructor call. The icon index is the exception and is read
 * without a null check.
 */
package co.meltato.networking.serialize

import android.graphics.Color

import co.meltato.R
import co.meltato.feature.category.CategoryIcons
import co.meltato.model.overview.CategoryGroup
import co.meltato.model.overview.LabelGroup

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class CategoryGroupDeserializer : JsonDeserializer<CategoryGroup> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CategoryGroup {
        // The cast assumes the element is a JSON object; any other element type throws a
        // ClassCastException.
        val root = json as JsonObject
        val groups = ArrayList<LabelGroup>()
        val transactionGroups = root.get("transactionGroups")
        // A JSON null array leaves groups empty rather than failing.
        if (!transactionGroups.isJsonNull) {
            for (element in transactionGroups.asJsonArray) {
                val group = element.asJsonObject
                val countElement = group.get("count")
                val noteElement = group.get("note")
                val valueElement = group.get("value")
                // Within each entry, a null count, note or value becomes 0, null or 0.0.
                val count = if (countElement.isJsonNull) 0 else countElement.asInt
                val note = if (noteElement.isJsonNull) null else noteElement.asString
                val value = if (valueElement.isJsonNull) 0.0 else valueElement.asDouble
                groups.add(LabelGroup(count, note, value))
            }
        }
        val idElement = root.get("categoryId")
        val nameElement = root.get("name")
        val colorElement = root.get("color")
        val averagePastValueElement = root.get("averagePastValue")
        val totalCurrentValueElement = root.get("totalCurrentValue")
        val iconElement = root.get("iconIndex")
        val name = if (nameElement.isJsonNull) null else nameElement.asString
        // Color.parseColor needs a hex string such as "#FF0000"; a null color gives Color.BLACK.
        val color = if (colorElement.isJsonNull) Color.BLACK else Color.parseColor(colorElement.asString)
        val id = if (idElement.isJsonNull) 0 else idElement.asInt
        val averagePastValue = if (averagePastValueElement.isJsonNull) 0.0 else averagePastValueElement.asDouble
        val totalCurrentValue = if (totalCurrentValueElement.isJsonNull) 0.0 else totalCurrentValueElement.asDouble
        // When the icon lookup yields null, the drawable ic_category_1 is used.
        val defaultIcon = CategoryIcons.icons[iconElement.asInt] ?: R.drawable.ic_category_1
        return CategoryGroup(name, color, id, averagePastValue, totalCurrentValue, groups, defaultIcon)
    }
}
