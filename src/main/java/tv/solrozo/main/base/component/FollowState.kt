/*
 * Names the three attention status codes, each kept in value.
 */
package tv.solrozo.main.base.component

enum class FollowState(val value: Int) {
    NotFollowed(0),     // 未关注
    Followed(1),        // 已关注
    FollowedEachOther(2); // 相互关注
}
