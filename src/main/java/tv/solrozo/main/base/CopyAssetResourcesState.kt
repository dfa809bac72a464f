/*
 * Progress of the asset copy that ResourceManager runs in the background.
 */
package tv.solrozo.main.base

enum class CopyAssetResourcesState {

    NONE,

    SUCCEED,

    FAILED

}
