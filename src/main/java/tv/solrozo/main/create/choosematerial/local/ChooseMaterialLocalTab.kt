/*
 * Names the local material tabs, with Photo first and Video second.
 */
package tv.solrozo.main.create.choosematerial.local

enum class ChooseMaterialLocalTab {
    Photo,
    Video
}
