/*
 * Refreshes the fragment view, then applies the shape to the preview and posts it to the view
 * model.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import tv.solrozo.components.ui.Shape

internal fun applyShape(owner: MVPreviewPresenter, shape: Shape) {
    owner.updateFragmentView()
    owner.previewUtils.changeShape(shape)
    owner.viewModel.shape.postValue(shape)
}
