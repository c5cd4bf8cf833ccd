/*
 * Models an outcome that is either a success value or a caught exception.
 */
package co.meltato.storage.repository.transaction

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: Exception) : Resource<Nothing>()
}
