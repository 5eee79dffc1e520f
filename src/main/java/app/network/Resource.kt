/*
 * A closed set of three states. Being data classes, equal states compare equal, so a StateFlow
 * holding them ignores a new state equal to the current one.
 */
package app.network

/** The state of a server request as the screens show it: not run yet, its data, or its error. */
abstract class Resource<out T>(open val data: T?) {
    /** The failure, for the error state; null for the others. */
    open val error: Throwable? get() = null

    data class InitialResource<out T>(override val data: T?) : Resource<T>(data)

    data class SuccessResource<out T>(override val data: T?) : Resource<T>(data)

    data class ErrorResource<out T>(override val error: Throwable) : Resource<T>(null)
}
