/*
 * wrapIntoResource runs a block and keeps its value or any thrown Exception. unwrapResource
 * returns that value or rethrows the exception. Errors that are not Exceptions propagate.
 */
@file:JvmName("ResourceKt")

package co.meltato.storage.repository.transaction

fun <T : Any?> wrapIntoResource(block: () -> T): Resource<T> = try {
    Resource.Success(block())
} catch (exception: Exception) {
    Resource.Error(exception)
}

fun <T : Any?> Resource<T>.unwrapResource(): T = when (this) {
    is Resource.Success -> data
    is Resource.Error -> throw exception
}
