/*
 * Carries a category's name, color string and icon index as one immutable value.
 */
package co.meltato.storage.repository.category

data class CreateCategoryRequestBody(
    val name: String,
    val color: String,
    val iconIndex: Int
)
