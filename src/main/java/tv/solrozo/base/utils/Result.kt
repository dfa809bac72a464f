/*
 * Holds either a success value or an error, built through the constructors or the companion
 * factories. Accessors that need the value throw the stored error on failure, while getOrNull and
 * getOrDefault fall back instead. deliverResult hands a result to a coroutine continuation as
 * Kotlin's own Result.
 */
package tv.solrozo.base.utils

class Result<T : Any, out E : Throwable> private constructor(private val content: T?, private val error: E?) {

    init {
        // Throws IllegalStateException when both are null, so error is non-null whenever content
        // is null.
        if (content == null && error == null) {
            throw IllegalStateException()
        }
    }

    /**
     * Both flags are fixed at construction and depend only on whether content is null.
     */
    val isFailure: Boolean = content == null

    val isSuccess: Boolean = content != null

    constructor(value: T) : this(value, null)

    constructor(throwable: E) : this(null, throwable)

    fun get(): T {
        return content ?: throw error!!
    }

    fun getOrNull(): T? {
        return try {
            get()
        } catch (e: Throwable) {
            null
        }
    }

    fun <MapType : Any> map(block: (value: T) -> MapType): Result<MapType, E> {
        // On failure, block is not called and the stored error is carried over unchanged.
        return content?.run { Result<MapType, E>(block(this)) } ?: Result<MapType, E>(null, error)
    }

    /** The value; throws the error of a failure. */
    val value: T
        get() = get()

    fun getOrThrow(): T = get()

    fun getOrDefault(defaultValue: T): T = content ?: defaultValue

    fun exceptionOrNull(): E? = error

    inline fun onSuccess(block: (value: T) -> Unit): Result<T, E> {
        if (isSuccess) block(get())
        return this
    }

    inline fun onFailure(block: (error: Throwable) -> Unit): Result<T, E> {
        exceptionOrNull()?.let(block)
        return this
    }

    companion object {
        fun <T : Any, E : Throwable> success(value: T): Result<T, E> = Result(value, null)

        fun <T : Any, E : Throwable> failure(error: E): Result<T, E> = Result(null, error)

        fun <T : Any, E : Throwable> error(error: E): Result<T, E> = failure(error)
    }
}

/** Resumes the continuation with the result's value, or with its error. */
fun <T : Any> kotlin.coroutines.Continuation<T>.deliverResult(result: Result<T, Throwable>) {
    val value = result.getOrNull()
    // A null value can only mean failure, so exceptionOrNull() is non-null here.
    if (value != null) {
        resumeWith(kotlin.Result.success(value))
    } else {
        resumeWith(kotlin.Result.failure(result.exceptionOrNull()!!))
    }
}
