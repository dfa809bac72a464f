/*
 * Shows check-in users as avatars in a RecyclerView: rows are inflated into CheckInUserViewHolder,
 * and each bind loads the avatar from the matching list entry's icon.
 */
package tv.solrozo.modules.ktv.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tv.solrozo.components.utils.loadImage
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailCheckInUserItemBinding

/**
 * The list is read directly on every bind and count, so callers who change it must notify the
 * adapter.
 */
class CheckInUserAdapter(val checkInList: ArrayList<SignInInfoListModel> = arrayListOf()) : RecyclerView.Adapter<CheckInUserViewHolder>() {
    override fun onBindViewHolder(holder: CheckInUserViewHolder, position: Int) {
        val signInInfoList = checkInList[position]
        holder.avatarImageView.loadImage(signInInfoList.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = KtvFamilyDetailCheckInUserItemBinding.inflate(inflater, parent, false)
        return CheckInUserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return checkInList.size
    }
}
