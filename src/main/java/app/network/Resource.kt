package app.network

/** The state of a server request as the screens show it: not run yet, its data, or its error. */
abstract class Resource<out T>(open val data: T?) {
    data class InitialResource<out T>(override val data: T?) : Resource<T>(data)

    data class SuccessResource<out T>(override val data: T?) : Resource<T>(data)

    data class ErrorResource<out T>(val error: Throwable) : Resource<T>(null)
}
