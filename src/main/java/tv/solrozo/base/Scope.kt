package tv.solrozo.base

interface Scope {
    /**
     * The default id depends only on the runtime class of the implementation.
     */
    val scopeId: String
        get() = scopeId(this::class.java)
}
