/*
 * RecyclerView holder that keeps the work item binding and hands its root view to the base holder.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceWorkItemBinding

class FaceViewHolder(val binding: SolrozoCreateFaceWorkItemBinding) :
    RecyclerView.ViewHolder(binding.root)
