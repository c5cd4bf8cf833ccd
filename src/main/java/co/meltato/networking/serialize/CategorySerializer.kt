/*
 * Converts Category objects to and from JSON for Gson. serialize writes seven properties, turning
 * the color int into a string via StringUtils.getHexColor. deserialize reads the keys back and
 * parses the color with Color.parseColor. The icon is written under "icon" but read from
 * "iconIndex", where it is mapped through CategoryIcons.icons.
 */
package co.meltato.networking.serialize

import android.graphics.Color

import co.meltato.R
import co.meltato.feature.category.CategoryIcons
import co.meltato.model.category.Category
import co.meltato.util.StringUtils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class CategorySerializer : JsonDeserializer<Category>, JsonSerializer<Category> {
    override fun serialize(category: Category, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", category.id)
        jsonObject.addProperty("name", category.name)
        jsonObject.addProperty("color", StringUtils.getHexColor(category.color))
        jsonObject.addProperty("icon", category.icon)
        jsonObject.addProperty("other", category.isOther)
        jsonObject.addProperty("balanceUpdate", category.balanceUpdate)
        jsonObject.addProperty("transfer", category.transfer)
        return jsonObject
    }

    /**
     * Every key is read without a null check, so each must be present and non-null in the JSON.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Category {
        val obj = json as JsonObject
        val id = obj["id"].asInt
        val name = obj["name"].asString
        val color = Color.parseColor(obj["color"].asString)
        // A null result from the icon lookup falls back to ic_category_1.
        val defaultIcon = CategoryIcons.icons[obj["iconIndex"].asInt] ?: R.drawable.ic_category_1
        val other = obj["other"].asBoolean
        val balanceUpdate = obj["balanceUpdate"].asBoolean
        val isTransfer = obj["transfer"].asBoolean
        return Category(
                id,
                name,
                color,
                defaultIcon,
                other,
                balanceUpdate,
                isTransfer
        )
    }
}
