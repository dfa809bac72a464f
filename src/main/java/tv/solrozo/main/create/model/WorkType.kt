/*
 * Kinds of work: MV or VLog, stored in Work.type.
 */
package tv.solrozo.main.create.model

enum class WorkType {
    MV, VLog
}
