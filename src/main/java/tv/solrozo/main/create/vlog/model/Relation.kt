/*
 * Enumerates relationship kinds, each paired with an integer code from 1 to 4.
 */
package tv.solrozo.main.create.vlog.model

enum class Relation(val value: Int) {
    Friend(1),
    ComradeInArms(2),
    Classmate(3),
    EducatedYouth(4),
}
