/*
 * Empty view model that adds nothing to VMViewModel beyond its own type.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

import tv.solrozo.base.VMViewModel;

public final class CreateMaterialCourseVideoViewModel extends VMViewModel {
}
