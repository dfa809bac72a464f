/*
 * Declares seven encoding states; nothing in this file reads them.
 */
package tv.solrozo.main.create.share

enum class EncodingState {
    None,
    Starting,
    Local,
    Server,
    Cancelled,
    Failed,
    Succeed
}
