package tv.solrozo.main.database

/**
 * WorkDao compares the state column with constant names, so renaming a constant stops it matching
 * rows already saved.
 */
enum class WorkState {
    Draft,
    Editing,
    Published
}
