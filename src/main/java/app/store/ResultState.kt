package app.store

data class ResultState<out T>(
    val body: T? = null,
    val state: Int = 1,
    val failCode: Int = -1,
    val exception: Exception? = null
) {
    companion object {
        /**
         * A failure carries no body and no exception, only state -1 and failCode -1.
         */
        /** No body, as when the server has nothing for the request. */
        fun <T> createDefault(): ResultState<T> = ResultState()

        fun <T> failed(): ResultState<T> = ResultState(state = -1, failCode = -1)
    }
}
