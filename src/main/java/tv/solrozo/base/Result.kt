package tv.solrozo.base

class Result<T : Any, out E : Throwable> private constructor(private val value: T?, private val error: E?) {

    /**
     * A result must hold a value or an error; holding neither is rejected.
     */
    init {
        if (value == null && error == null) {
            throw IllegalStateException()
        }
    }

    val isFailure: Boolean = value == null

    val isSuccess: Boolean = value != null

    constructor(value: T) : this(value, null)

    constructor(e: E) : this(null, e)

    fun get(): T {
        return value ?: throw error!!
    }

    fun getOrNull(): T? {
        return try {
            get()
        } catch (e: Throwable) {
            null
        }
    }

    fun <MapType : Any> map(block: (value: T) -> MapType): Result<MapType, E> {
        // A failure passes its error on unchanged; block runs only on a value.
        return value?.run { Result<MapType, E>(block(this)) } ?: Result<MapType, E>(null, error)
    }
}
