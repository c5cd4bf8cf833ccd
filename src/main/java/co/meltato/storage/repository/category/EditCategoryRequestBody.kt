/*
 * Same fields as the create body, plus an id that defaults to null.
 */
package co.meltato.storage.repository.category

data class EditCategoryRequestBody(
    val id: Int? = null,
    val name: String,
    val color: String,
    val iconIndex: Int
)
