/*
 * Groups scenes into separate public and private lists.
 */
package tv.solrozo.modules.ktv.home

class KtvSceneList(
    val publicList: List<KtvScene>,
    val privateList: List<KtvScene>,
)
