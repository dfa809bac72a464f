/*
 * A popup that slides in from the bottom, lists the comments for one video, loads more pages as
 * the list scrolls, and posts new comments or replies. onViewCreated binds the views and wires the
 * listeners. Each time the popup shows, reloadData fetches page 1 and replaces `comments`, and
 * loadMoreComments then appends later pages, tracked by `page`, `isLoadingComments` and
 * `hasMoreComments`. The adapter is given the same `comments` list, and expand inserts child rows
 * into it. Network callbacks update views through activity.runOnUiThread, and `replyComment` set
 * by reply becomes the parent id of the next send.
 */
package tv.solrozo.main.main.video

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.library.ui.ImageButton
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.R
import tv.solrozo.network.NetworkManager

class VideoCommentPopupWindow(
    val activity: Activity,
    private val video: VideoItem,
    private val delegate: VideoCommentPopupWindowDelegate
) : BasePopupWindow(activity) {

    /**
     * Flat row list: top-level comments, each followed by its child rows when expanded. The
     * adapter holds the same list.
     */
    var comments: MutableList<CommentItem>
    /**
     * Stays null until a page-1 load succeeds, then holds that response's `sum`.
     */
    var commentCount: Int? = null
    /**
     * The page that loadMoreComments will request next. reloadData resets it to 2 after loading
     * page 1.
     */
    var page = 1
    /**
     * Set to false when a page comes back empty, which stops paging until reloadData sets it to
     * true again.
     */
    var hasMoreComments = true
    /**
     * Stops overlapping page requests, since every scroll event near the end calls
     * loadMoreComments.
     */
    var isLoadingComments = false

    lateinit var adapter: VideoCommentAdapter
    private lateinit var closeButton: ImageButton
    private lateinit var sendButton: Button
    lateinit var commentEditText: EditText
    lateinit var commentCountTextView: TextView
    private lateinit var commentList: RecyclerView
    private lateinit var loadingView: View

    /**
     * The comment being answered. Null means the next send posts a top-level comment.
     */
    private var replyComment: GetCommentsResponseItem? = null

    init {
        comments = ArrayList()
        setContentView(R.layout.main_video_comment_popup_window)
    }

    /**
     * Posts to the UI thread so that network callbacks can call it directly.
     */
    fun showLoadingView() {
        activity.runOnUiThread {
            loadingView.visibility = View.VISIBLE
        }
    }

    fun hideLoadingView() {
        activity.runOnUiThread {
            loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * The default text is a generic error message used by the failure paths.
     */
    fun toast(message: String = "出错了，请稍后再试") {
        activity.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val radius = DisplayUtils.dp2px(activity, 10f)
        contentView.clipToOutline = true
        // Rounds the top corners only; the bottom corners lie below the view.
        contentView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }

        closeButton = contentView.findViewById(R.id.close_button)
        sendButton = contentView.findViewById(R.id.send_button)
        commentEditText = contentView.findViewById(R.id.comment_edit_text)
        loadingView = contentView.findViewById(R.id.loading_view)
        commentList = contentView.findViewById(R.id.comment_list_view)
        commentCountTextView = contentView.findViewById(R.id.comment_count_text_view)

        // The adapter starts empty; reloadData hands it the real list.
        adapter = VideoCommentAdapter(emptyList(), this)
        val layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        commentList.layoutManager = layoutManager
        commentList.adapter = adapter

        commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (comments.isEmpty()) {
                    return
                }
                val post = layoutManager.findLastVisibleItemPosition()
                // Starts loading once the last visible row is within ten of the end. For example,
                // with 30 rows, position 21 triggers a load.
                if (post > comments.size - 10) {
                    loadMoreComments()
                }
            }
        })

        closeButton.setOnClickListener {
            this.dismiss()
        }

        sendButton.setOnClickListener {
            val content = commentEditText.text.toString()
            if (content.isEmpty()) {
                toast("评论内容不能为空")
                return@setOnClickListener
            }

            // Without a bound phone, the delegate takes over and the typed text stays in the
            // field.
            if (!AccountManager.bindedPhone) {
                delegate.onBindPhone(this)
                return@setOnClickListener
            }

            // The loading view is hidden in the callback whether the request succeeds or fails.
            showLoadingView()
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(
                commentEditText.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            // parent_id is null unless reply chose a target, so the comment is either top-level or
            // a reply.
            val request = CommentRequest(
                text = content,
                scene = video.scene,
                parent_id = replyComment?.id,
            )
            NetworkManager.send(request, CommentResponse::class) { result ->
                hideLoadingView()
                try {
                    result.get()
                    activity.runOnUiThread {
                        commentEditText.setText("")
                    }
                    // Forces a reload because the list is not empty; this re-fetches page 1 and
                    // resets paging so the new comment can appear.
                    reloadData(true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    toast()
                }
            }
        }

        val bottomView = contentView.findViewById<View>(R.id.bottom_view)
        // While the keyboard is open, the bottom bar is lifted by the keyboard's height. When it
        // closes, the reply target and hint are dropped, so the next send is top-level.
        setOnKeyboardChangeListener { rect, isVisible ->
            if (isVisible) {
                val layoutParams = bottomView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = rect.height()
                bottomView.layoutParams = layoutParams
            } else {
                commentEditText.hint = ""
                replyComment = null
                val layoutParams = bottomView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = 0
                bottomView.layoutParams = layoutParams
            }
        }

        // Each show clears the reply state. reloadData without force only fetches when the list is
        // empty, so reopening keeps the earlier rows.
        setOnPopupWindowShowListener {
            commentEditText.hint = ""
            replyComment = null
            reloadData()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }

    /**
     * Fetches page 1 and rebuilds the row list. Unless force is true, it returns early when rows
     * already exist.
     */
    fun reloadData(force: Boolean = false) {
        if (comments.isNotEmpty() && !force) {
            return
        }
        showLoadingView()
        val request = GetCommentsRequest(
            scene_id = video.scene.id,
            scene_type = video.scene.type,
            page = 1
        )
        NetworkManager.send(request, GetCommentsResponse::class) {
            hideLoadingView()
            try {
                val res = it.get()
                val data = res.data
                val list = data.list
                val comments = mutableListOf<CommentItem>()
                list.forEach {
                    // Keeps expansion across reloads. If the old row with the same id was
                    // expanded, the new row is marked expanded and its children are inserted again
                    // after it. If `construction` is null, no child rows are added.
                    val expandedOld = this.comments.firstOrNull { item -> item.data.id == it.id }?.expanded ?: false
                    comments.add(CommentItem(
                        data = it,
                        expanded = expandedOld,
                        isChildItem = false
                    ))
                    if (expandedOld) {
                        comments.addAll(
                            it.construction?.map { child ->
                                CommentItem(child, false, true)
                            } ?: return@forEach
                        )
                    }
                }
                // The new list replaces the old reference, and the adapter receives it on the UI
                // thread below.
                this.comments = comments
                this.hasMoreComments = true
                // Page 1 is now loaded, so the next scroll load asks for page 2.
                this.page = 2
                this.commentCount = data.sum
                activity.runOnUiThread {
                    // The count label changes only when the response carried a non-null sum.
                    commentCount?.let { count ->
                        commentCountTextView.text = count.toString()
                    }
                    adapter.comments = this.comments
                    adapter.notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                toast()
            }
        }
    }

    /**
     * Appends the next page of top-level comments, collapsed, to the end of the list.
     */
    fun loadMoreComments() {
        if (isLoadingComments || !hasMoreComments) {
            return
        }
        isLoadingComments = true
        val request = GetCommentsRequest(
            scene_id = video.scene.id,
            scene_type = video.scene.type,
            page = page
        )
        // Taken before the request. It is the position where the new rows start for
        // notifyItemRangeInserted.
        val offset = comments.size
        NetworkManager.send(request, GetCommentsResponse::class) { result ->
            isLoadingComments = false
            try {
                val list = result.get().data.list
                // An empty page ends paging; `page` is not advanced.
                if (list.isEmpty()) {
                    hasMoreComments = false
                    return@send
                }
                page += 1
                // The list is shared with the adapter, so it grows on the UI thread with the notify.
                activity.runOnUiThread {
                    comments.addAll(list.map { comment -> CommentItem(comment, false, false) })
                    adapter.comments = comments
                    adapter.notifyItemRangeInserted(offset, list.size)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records the target, shows "reply to <user>" in the hint, and opens the keyboard. The
     * keyboard listener clears the target once the keyboard hides.
     */
    fun reply(commentItem: CommentItem) {
        replyComment = commentItem.data
        commentEditText.hint = "回复${commentItem.data.user_name}:"
        commentEditText.requestFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(commentEditText, 0)
    }

    /**
     * Marks the item expanded and inserts its children right after it. For example, a parent at
     * index 3 with two children puts them at rows 4 and 5. If the parent is not in the list, only
     * the flag changes.
     */
    fun expand(commentItem: CommentItem) {
        commentItem.expanded = true
        val index = comments.indexOfFirst { commentItem.data.id == it.data.id }
        if (index >= 0) {
            commentItem.data.construction?.let {
                comments.addAll(
                    index + 1,
                    it.map { comment -> CommentItem(comment, false, true) }
                )
            }
        }
        adapter.comments = comments
        adapter.notifyDataSetChanged()
    }
}
