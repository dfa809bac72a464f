/*
 * Names the three sources the material picker can show.
 */
package tv.solrozo.main.create.choosematerial

enum class ChooseMaterialTab {
    Local, Collection, Online
}
