/*
 * The states that a row's state column holds and that WorkDao queries by.
 */
package tv.solrozo.main.database

import tv.solrozo.components.database.WorkDao

enum class WorkState {
    Draft,
    Editing,
    Published
}
