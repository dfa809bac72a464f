/*
 * Feedback categories, each carrying the integer sent as the request's type.
 */
package tv.solrozo.main.main.mine

enum class FeedbackType(val value: Int) {
    Play(1),
    Account(2),
    Vip(3),
    Create(4)
}
