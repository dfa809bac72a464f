/*
 * Holds the card views taken from the inflated item binding, so SceneAdapter can restyle the
 * border, selection mark, image and text on each bind without looking them up again.
 */
package tv.solrozo.modules.ktv.home.popup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.ktv.databinding.KtvHomeSelectSceneItemBinding

class SceneViewHolder(binding: KtvHomeSelectSceneItemBinding) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Carries the selection border settings.
   */
  val container: Container = binding.sceneContainer
  val sceneImageView: AppCompatImageView = binding.sceneImageView
  val selectedImageView: AppCompatImageView = binding.selectedImageView
  val titleTextView: AppCompatTextView = binding.titleTextView
  val subtitleTextView: AppCompatTextView = binding.subtitleTextView
}
