/*
 * Binds a list of TaskModel entries into RecyclerView rows inflated from
 * MainMinePersonalCenterTaskItemBinding, one row per list element. Each row shows a Glide-loaded
 * background image when background_url is non-empty, and otherwise a rounded container filled with
 * the task's color. That color also tints the row's button. Button clicks are passed back to the
 * owning PersonalCenterFragment through handleScheme.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterTaskItemBinding

class TaskAdapter(
    val fragment: PersonalCenterFragment,
    private val taskList: List<TaskModel>
) : RecyclerView.Adapter<TaskViewHolder>()
{
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int)
    {
        val taskModel = taskList[position]

        // 设置主题颜色，解析失败时使用默认颜色
        var themeColor = Color.parseColor("#FF5543")

        try
        {
            // The !! throws on a null background_color and parseColor throws on a malformed
            // string; both are caught, so themeColor keeps the default.
            themeColor = Color.parseColor(taskModel.background_color!!)
        } catch (_: Throwable) { }

        // 设置 item 的背景
        if (!taskModel.background_url.isNullOrEmpty())
        {
            holder.run {
                // 使用 Glide 加载背景图片
                glideWithFragment(fragment).load(taskModel.background_url)
                    .into(taskBackgroundImageView)

                taskBackgroundImageView.visibility = View.VISIBLE
            }
        }
        else
        {
            // Rows are recycled, so any image load left from a previously bound task is cleared
            // before the image view is hidden.
            glideWithFragment(fragment).clear(holder.taskBackgroundImageView)
            holder.taskBackgroundImageView.visibility = View.GONE
            holder.taskContainer.setRoundCornersDp(8f, BaseApplication.instance)
            holder.taskContainer.setBackgroundColor(themeColor)
        }

        // 设置任务标题和描述
        holder.taskTitle.text = taskModel.title
        holder.taskSubtitle.text = taskModel.desc

        val button = taskModel.button

        if (button == null)
        {
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of a different task.
            holder.taskButton.visibility = View.GONE

            // 没有按钮时清除条目的点击事件
            holder.itemView.setOnClickListener(null)
        }
        else
        {
            holder.taskButton.visibility = View.VISIBLE
            holder.taskButton.text = button.text

            holder.taskButton.titleColor = themeColor
            holder.taskButton.setOnClickListener {
                fragment.handleScheme(taskModel.button)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder
    {
        val view = MainMinePersonalCenterTaskItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false)

        return TaskViewHolder(view)
    }

    override fun getItemCount() = taskList.size
}
