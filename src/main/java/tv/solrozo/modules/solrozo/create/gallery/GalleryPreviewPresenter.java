/*
 * On creation, loads the ChooseGalleryMaterialData stored in the application-scoped data store
 * under ChooseGalleryMaterialFragment's scope id and hands it to the preview view model. That
 * scope id must exist when this presenter is created, or onCreate throws.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.ApplicationScopeViewModelProviderKt;
import tv.solrozo.base.screen.BasePresenter;

public final class GalleryPreviewPresenter extends BasePresenter<GalleryPreviewArguments, GalleryPreviewViewModel> {
    @Override // tv.solrozo.base.screen.BasePresenter
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        GalleryPreviewViewModel viewModel = getViewModel();
        String key = ApplicationScopeViewModelProviderKt.getScopedDataStoreManager().getScopeIdManager().getScopeId(ChooseGalleryMaterialFragment.class);
        // A null scope id leaves no key to read with, so creation fails; the message names both
        // classes to show which lookup failed.
        if (key != null) {
            viewModel.setMaterialData(ApplicationScopeViewModelProviderKt.getScopedDataStoreManager().getScopedData(key, ChooseGalleryMaterialData.class));
            return;
        }
        throw new RuntimeException("getScopedData:" + ChooseGalleryMaterialFragment.class + ", " + ChooseGalleryMaterialData.class);
    }
}
