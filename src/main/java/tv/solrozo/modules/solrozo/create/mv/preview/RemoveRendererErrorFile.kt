/*
 * Passes a renderer error's scene index and error code to the presenter's file removal.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

internal fun removeRendererErrorFile(owner: MVPreviewFragment, data: RendererErrorSceneEventData) {
    owner.presenter.removeFileAt(data.sceneIndex, data.errorCode)
}
