/*
 * The kinds of work that the type column of a row records.
 */
package tv.solrozo.main.database

enum class WorkEntityType {
    MV, VLog
}
