/*
 * On creation, builds a crop result from the screen arguments, posts it to the host fragment if
 * one is attached, and then copies the target crop size into the view model.
 */
package tv.solrozo.modules.solrozo.create.crop;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.RootScreenFragment;

public final class CropPhotoPresenter extends BasePresenter<CropPhotoArguments, CropPhotoViewModel> {

    @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second constructor argument is passed as null; the other four are taken unchanged
        // from the arguments.
        getViewModel().setCropPhotoResult(new CropPhotoResult(
                getViewModel().getArguments().getUri(),
                null,
                getViewModel().getArguments().getMaterialInfo(),
                getViewModel().getArguments().getUserData(),
                getViewModel().getArguments().getRotate()
        ));
        RootScreenFragment fragment = getFragment();
        // With no fragment attached, the result stays only in the view model.
        if (fragment != null) {
            fragment.putResult(getViewModel().getCropPhotoResult());
        }
        getViewModel().setCropWidth(getViewModel().getArguments().getWidth());
        getViewModel().setCropHeight(getViewModel().getArguments().getHeight());
    }

}
