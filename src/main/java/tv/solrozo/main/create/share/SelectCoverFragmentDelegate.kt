/*
 * Receives the cover bitmap chosen on SelectCoverFragment.
 */
package tv.solrozo.main.create.share

import android.graphics.Bitmap

interface SelectCoverFragmentDelegate {

    fun onSelectCover(fragment: SelectCoverFragment, cover: Bitmap)

}
