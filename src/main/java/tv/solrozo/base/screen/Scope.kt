package tv.solrozo.base.screen

interface Scope {
    /**
     * The id the screen's scoped data is stored under; BaseScreenFragment registers it in
     * onCreate (the class name unless a saved id is restored).
     */
    val scopeId: String?
}
