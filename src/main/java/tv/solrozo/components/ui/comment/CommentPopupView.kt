/*
 * Shows a dialog listing one video's comments and lets the user post, reply to, like, delete and
 * expand comments, with an input area that switches between the soft keyboard and an emoji grid.
 * The comment list is held in CommentViewModel's LiveData. Coroutines in viewModelScope fetch or
 * change that list and post it, and observers registered in onCreateView copy it into
 * CommentAdapter. Loading state, load errors, changed positions and the comment count reach the
 * views by the same LiveData path. The input panel is driven by openType, emojiRequested and
 * inputPending, together with the keyboard shown/hidden callbacks and two ValueAnimators that
 * slide the panel in and out.
 */
package tv.solrozo.components.ui.comment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseBottomDialogFragment
import tv.solrozo.base.R
import tv.solrozo.base.json
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.components.databinding.ComponentsPopupCommentViewBinding
import tv.solrozo.components.ui.emoji.Emoji
import tv.solrozo.components.ui.emoji.EmojiResource
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setCornerRadii
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.popup.CommentAdapter

/**
 * The list adapter and emoji adapter call back into this fragment by position. Positions always
 * index viewModel.commentList, which mixes main comments and their inserted sub-comments in
 * display order.
 */
class CommentPopupView : BaseBottomDialogFragment() {

    companion object {
        /**
         * Pixel height of the emoji panel, shared by every instance because it lives in the
         * companion object. It starts at 820 and is overwritten with the real keyboard height in
         * onKeyboardShown, so the emoji grid takes the same space the keyboard did.
         */
        var emojiPanelHeight = 820
    }

    /**
     * Set while a next-page request is in flight, so repeated scroll events don't start a second
     * one.
     */
    private var loadingMore = false

    private lateinit var viewModel: CommentViewModel
    /**
     * Becomes true after the first successful requestCommentData and is never reset here.
     */
    var commentsLoaded = false

    override var heightRatio: Float = 580f

    private lateinit var videoItem: CommentVideoItem

    /**
     * Non-null only between onCreateView and onDestroyView. Every method that touches views checks
     * it first, because coroutines and callbacks can finish after the view is gone.
     */
    private var binding: ComponentsPopupCommentViewBinding? = null
    /**
     * Called with the server's new comment count after a successful send or delete.
     */
    var onSendCallback: ((CommentPopupView, Int) -> Unit)? = null
    /**
     * Marks that the keyboard is being hidden in order to show the emoji grid. onKeyboardHidden
     * then keeps the panel open instead of sliding it away.
     */
    private var emojiRequested = false
    /**
     * True between a handled keyboard-shown event and the matching hidden event. It pairs the two
     * callbacks so each is handled once.
     */
    private var inputPending = false

    /**
     * Kept so a new show or hide can cancel a running one, and so onDestroyView can stop both
     * before binding is cleared.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    private val commentAdapter = CommentAdapter(this)

    /**
     * Cleared when a next page comes back empty, which stops further paging. A full reload sets it
     * again.
     */
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument decodes as an empty JSON object, so CommentVideoItem's defaults must
        // cover every field.
        val videoJsonString = arguments?.getString("video") ?: "{}"
        videoItem = json.decodeFromString(CommentVideoItem.serializer(), videoJsonString)
        setStyle(STYLE_NORMAL, tv.solrozo.components.R.style.ComponentsCommentDialog)
        val viewModelProvider = ViewModelProvider(this)
        // The ViewModel is scoped to this fragment, so the comment list survives view recreation
        // and onCreateView can reuse it instead of reloading.
        viewModel = viewModelProvider.get(CommentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val emojiList = ArrayList<Emoji>()
        emojiList.addAll(EmojiResource.emojis)
        val binding = ComponentsPopupCommentViewBinding.inflate(inflater, container, false)
        // Only the top two corners are rounded: 12dp top-left and top-right, 0 at the bottom.
        val dp12 = DisplayUtils.dpToPx(BaseApplication.instance, 12f).toFloat()
        binding.commentRootContainer.setCornerRadii(dp12, dp12, 0f, 0f)
        binding.commentTextView.setDebouncedClickListener {
            // Tapping the collapsed input bar always starts a top-level comment, dropping any
            // reply target set by replyToComment.
            viewModel.replyPosition = null
            showInputMode()
        }
        binding.commentEmojiImageView.setDebouncedClickListener {
            viewModel.replyPosition = null
            showEmojiMode()
        }
        binding.inputMaskView.setDebouncedClickListener { toggleInputPanel() }
        binding.emojiImageView.setDebouncedClickListener {
            // Hiding the keyboard fires onKeyboardHidden. Because emojiRequested is set first,
            // that callback switches the icons but leaves the panel, already sized to the keyboard
            // height, visible for the emoji grid.
            openType = OpenType.Emoji
            emojiRequested = true
            hideSoftKeyboard()
        }
        binding.errorView.setDebouncedClickListener { reloadCommentData() }
        binding.deleteEmojiContainer.setOnClickListener {
            // A synthetic DEL key event is sent to the field, so the delete button behaves like
            // the keyboard's backspace. It removes the character or emoji span before the cursor,
            // which manual string editing would not do.
            val keyDown =
                KeyEvent(
                    0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
            binding.inputEditText.dispatchKeyEvent(keyDown)
        }
        binding.sendEmojiContainer.setDebouncedClickListener { sendComment() }
        binding.sendContainer.setDebouncedClickListener { sendComment() }
        binding.commentSendContainer.setDebouncedClickListener { sendComment() }
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Mirrors the draft into the collapsed bar, so closing the panel keeps the typed
                // text visible.
                binding.commentTextView.setText(editable ?: "")
                // The send buttons are enabled and red only while there is text. The small send
                // button in the collapsed bar is shown only then.
                if (editable != null && editable.isNotEmpty()) {
                    binding.sendContainer.isEnabled = true
                    binding.sendEmojiContainer.isEnabled = true
                    binding.sendContainer.setBackgroundColor(
                        BaseApplication.instance.resources.getColor(R.color.base_red, null)
                    )
                    binding.sendEmojiContainer.setBackgroundColor(
                        BaseApplication.instance.resources.getColor(R.color.base_red, null)
                    )
                    binding.commentSendContainer.visibility = View.VISIBLE
                } else {
                    binding.sendContainer.isEnabled = false
                    binding.sendEmojiContainer.isEnabled = false
                    binding.sendContainer.setBackgroundColor(
                        BaseApplication.instance.resources
                            .getColor(R.color.base_light_gray)
                    )
                    binding.sendEmojiContainer.setBackgroundColor(
                        BaseApplication.instance.resources
                            .getColor(R.color.base_light_gray)
                    )
                    binding.commentSendContainer.visibility = View.GONE
                }
            }
        })
        // The emoji grid has 7 columns. The decoration below uses the same 7 to find the last row.
        val gridLayoutManager = GridLayoutManager(context, 7)
        binding.emojiRecyclerView.layoutManager = gridLayoutManager
        binding.emojiRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Index of the first emoji in the last grid row. With 30 emojis: (29 / 7) * 7 =
                // 28, so positions 28 and 29 get the 50dp bottom gap, which keeps them clear of
                // the delete and send buttons.
                val lastRowStartIndex = ((emojiList.size - 1) / 7) * 7
                val margin = DisplayUtils.dpToPx(requireContext(), 7f)
                outRect.top = margin
                if (position >= lastRowStartIndex) {
                    outRect.bottom = DisplayUtils.dpToPx(requireContext(), 50f)
                } else {
                    outRect.bottom = margin
                }
            }
        })
        binding.emojiRecyclerView.adapter = EmojiAdapter(this, emojiList)
        val commentListLayoutManager = LinearLayoutManager(context)
        commentListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.commentListView.layoutManager = commentListLayoutManager
        binding.commentListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Only the last comment row gets a 20dp bottom gap. If the list is null, the
                // target becomes -1, which matches no row.
                if (position == (viewModel.commentList.value?.size ?: 0) - 1) {
                    outRect.bottom = DisplayUtils.dpToPx(requireContext(), 20f)
                }
            }
        })
        binding.commentListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val commentList = viewModel.commentList.value
                if (commentList.isNullOrEmpty()) {
                    return
                }
                // Start loading the next page once one of the last 11 items is visible
                val lastItemPosition = commentListLayoutManager.findLastVisibleItemPosition()
                // Paging starts when the last visible position is greater than size - 11. With 30
                // rows the threshold is 19, so position 20 or later triggers loadMoreComments.
                // loadMoreComments drops repeat calls itself.
                if (lastItemPosition <= (viewModel.commentList.value?.size
                        ?: 0) - 11
                ) {
                    return
                }
                loadMoreComments()
            }
        })
        binding.commentListView.adapter = commentAdapter
        this.binding = binding
        setCommentCount(videoItem.commentCount)
        // A list kept by the ViewModel from an earlier view is shown directly. Only a first open
        // goes to the network.
        val cachedCommentList = viewModel.commentList.value
        if (cachedCommentList != null) {
            setCommentList(cachedCommentList)
        } else {
            reloadCommentData()
        }
        // Observers are registered after the first manual fill. Because LiveData replays its
        // current value, the cached list is applied twice, which is harmless since setCommentList
        // replaces the adapter's contents.
        viewModel.commentList.observe(viewLifecycleOwner) { setCommentList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { setLoadingVisible(it) }
        // Any posted value, true or false, shows the error view. setLoadingVisible hides it again
        // when the next load starts.
        viewModel.loadError.observe(viewLifecycleOwner) { showErrorView() }
        viewModel.changedPosition.observe(viewLifecycleOwner) {
            notifyCommentChanged(it)
        }
        viewModel.commentCount.observe(viewLifecycleOwner) { setCommentCount(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // Animator listeners hold the binding captured when they were created. They are cancelled
        // before it is released so they stop touching views that are being destroyed.
        showAnimator?.cancel()
        hideAnimator?.cancel()
        super.onDestroyView()
        binding = null
    }

    private fun showSoftKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideSoftKeyboard() {
        // Hiding needs the edit text's window token, so nothing happens once the view is gone.
        val editText = binding?.inputEditText ?: return
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Records which part of the input panel is open, so toggleInputPanel knows whether to dismiss
     * the keyboard or animate the emoji panel away.
     */
    private var openType: OpenType = OpenType.Emoji

    private fun showLoading() {
        // postValue is used because these helpers are called from coroutines. The observer then
        // toggles the loading view on the main thread.
        viewModel.loading.postValue(true)
    }

    private fun hideLoading() {
        viewModel.loading.postValue(false)
    }

    private fun showToast(message: String) {
        ToastUtils.showToast(BaseApplication.instance, message)
    }

    private fun notifyCommentChanged(position: Int) {
        // Redraws one row after likeComment changed its item in place. The list itself is not
        // reposted.
        val adapter = binding?.commentListView?.adapter as? CommentAdapter ?: return
        adapter.notifyItemChanged(position)
    }

    private fun onLoginResult(success: Boolean) {

    }

    fun showInputMode() {
        if (binding == null) {
            return
        }
        openType = OpenType.Input
        // A hide animation still running would set the input container to GONE when it ends.
        // Cancelling it first keeps the container shown. The cancelled flag in hideEmojiPanel
        // skips that step.
        hideAnimator?.cancel()
        binding!!.inputRootContainer.visibility = View.VISIBLE
        binding!!.inputRootContainer.translationY = 0f
        showSoftKeyboard()
    }

    fun showEmojiMode() {
        if (binding == null) {
            return
        }
        openType = OpenType.Emoji
        binding!!.inputRootContainer.visibility = View.VISIBLE
        binding!!.inputRootContainer.translationY = 0f
        // The emoji container takes the last known keyboard height, so switching to the keyboard
        // later does not make the layout jump.
        setInputPanelHeight(emojiPanelHeight)
        binding!!.emojiImageView.visibility = View.GONE
        binding!!.keyboardImageView.visibility = View.VISIBLE
        binding!!.sendContainer.visibility = View.GONE
        showEmojiPanel()
    }

    fun toggleInputPanel() {
        // For Input, hiding the keyboard leads to onKeyboardHidden, which slides the panel away
        // unless emoji mode was requested. For Emoji, the panel is animated out directly.
        when (openType) {
            OpenType.Input -> {
                hideSoftKeyboard()
            }

            OpenType.Emoji -> {
                hideEmojiPanel()
            }

            else -> {
                hideSoftKeyboard()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCommentList(commentList: ArrayList<CommentItem>) {
        val commentListView = binding?.commentListView ?: return
        val adapter = commentListView.adapter as? CommentAdapter ?: return
        // The adapter gets a copy of the rows rather than the ViewModel's list, followed by a full
        // refresh.
        adapter.commentList.clear()
        adapter.commentList.addAll(commentList)
        adapter.notifyDataSetChanged()
    }

    fun setCommentCount(commentCount: Int) {
        if (binding == null) {
            return
        }
        binding!!.commentCountTextView.text = "$commentCount"
    }

    fun reloadCommentData() {
        // The coroutine runs in the ViewModel's scope, so the request keeps going if the view is
        // recreated. Results reach any new view through LiveData.
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                requestCommentData()
            } catch (error: Throwable) {
                // Any failure is reported through loadError. finally still clears the loading
                // indicator.
                viewModel.loadError.postValue(true)
            } finally {
                hideLoading()
            }
        }
    }

    suspend fun requestCommentData() {
        val commentResponse = NetworkManager.request(
            CommentOneRequest(videoItem.id, null), CommentResponse::class
        ).data
        val commentList = ArrayList<CommentItem>()
        commentResponse.list.forEach { commentItem ->
            val cachedList = viewModel.commentList.value
            val isExpanded =
                cachedList?.firstOrNull { it.item.id == commentItem.id }?.expanded ?: false
            commentList.add(
                CommentItem(
                    expanded = isExpanded,
                    isSubComment = false,
                    requestSeq = commentResponse.seq,
                    item = commentItem
                )
            )
            // Example: a comment with three sub-comments adds three rows after it, and only the
            // third has isSubCommentLastPosition set. Each carries the construction's seq for
            // fetching more replies.
            if (isExpanded) {
                commentItem.construction?.list?.forEachIndexed { index, subComment ->
                    val isSubCommentLast =
                        index == commentItem.construction!!.list.size - 1
                    commentList.add(
                        CommentItem(
                            expanded = false,
                            isSubComment = true,
                            isSubCommentLastPosition = isSubCommentLast,
                            requestSeq = commentItem.construction!!.seq,
                            item = subComment
                        )
                    )
                }
            }
        }
        // A reload starts paging again from the first page, even if an earlier page came back
        // empty.
        hasMore = true
        commentsLoaded = true
        viewModel.commentList.postValue(commentList)
    }

    @SuppressLint("SetTextI18n")
    fun sendComment() {
        if (binding == null) {
            return
        }
        // Checks run in order: empty text, login, then block list. Only when all pass is the panel
        // closed and the request sent.
        val content = binding!!.inputEditText.text?.toString()
        if (content.isNullOrEmpty()) {
            showToast("评论内容不能为空")
            return
        }
        // A user who is not logged in loses the draft. The login flow is started and the panel
        // closed without sending.
        if (!AccountManager.isLoggedIn()) {
            binding!!.inputEditText.setText("")
            BaseApplication.loginManager?.checkLoginState { isLoggedIn ->
                onLoginResult(isLoggedIn)
            }
            toggleInputPanel()
            return
        }
        // If the video's author has blocked the user, a toast is shown and the panel and draft
        // stay as they are.
        if (BlackListManager.isBlackListed(videoItem.userId)) {
            showToast("您已被对方拉黑，禁止给对方评论")
            return
        } else {
            toggleInputPanel()
        }
        // A null reply target posts a top-level comment. Otherwise the target row's id is the
        // parent, and its isSubComment flag decides which endpoint replyToComment's target goes
        // to.
        val replyPosition = viewModel.replyPosition
        if (replyPosition == null) {
            sendCommentRequest(content, null, isSubComment = false)
            return
        }
        val commentList = viewModel.commentList.value ?: return
        // If the list changed and the stored position no longer exists, nothing is sent.
        val replyItem = commentList.getOrNull(replyPosition) ?: return
        sendCommentRequest(content, replyItem.item.id, isSubComment = replyItem.isSubComment)
    }

    @SuppressLint("SetTextI18n")
    fun sendCommentRequest(
        commentStr: String, id: Int?, isSubComment: Boolean
    ) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Without a bound phone, the bind flow starts and nothing is sent. finally still
                // hides the loading indicator.
                if (!AccountManager.checkPhoneBound()) {
                    BaseApplication.loginManager?.bindPhone {
                    }
                    return@launch
                }
                if (isSubComment) {
                    WorkManager.sendSubCommentReply(
                        videoItem.id, videoItem.commentCount, id ?: 0, commentStr
                    )
                } else {
                    WorkManager.sendComment(videoItem.id, videoItem.commentCount, id, commentStr)
                }
                // The draft is cleared only after the send succeeded, so a failed send keeps the
                // text for another try.
                binding?.inputEditText?.setText("")
                val updatedCount = WorkManager.getCommentCount(
                    workId = videoItem.id,
                    commentCount = videoItem.commentCount
                )
                viewModel.commentCount.postValue(updatedCount)
                onSendCallback?.invoke(this@CommentPopupView, updatedCount)
                // After the count is posted and the callback run, the whole first page is reloaded
                // so the new comment appears. Expanded threads stay expanded.
                requestCommentData()
            } catch (error: Throwable) {
                ToastUtils.showError(BaseApplication.instance, error)
            } finally {
                hideLoading()
            }
        }
    }

    fun deleteComment(position: Int) {
        val commentList = viewModel.commentList.value ?: return
        val comment = commentList.getOrNull(position) ?: return
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // The row's commentType is passed along, so the request can tell main comments
                // from sub-comments.
                WorkManager.deleteComment(
                    workId = videoItem.id,
                    commentId = comment.item.id,
                    commentType = comment.commentType
                )
            } catch (error: Throwable) {
                // A failed delete is silent apart from hiding the loading indicator. Count and
                // list are left untouched.
                hideLoading()
                return@launch
            }
            // Failures while refreshing the count or list after a successful delete are ignored.
            // The comment is already gone on the server.
            try {
                val updatedCount = WorkManager.getCommentCount(
                    workId = videoItem.id,
                    commentCount = videoItem.commentCount
                )
                viewModel.commentCount.postValue(updatedCount)
                onSendCallback?.invoke(this@CommentPopupView, updatedCount)
                requestCommentData()
            } catch (error: Throwable) {
            } finally {
                hideLoading()
            }
        }
    }

    fun likeComment(pos: Int) {
        val commentList = viewModel.commentList.value ?: return
        val comment = commentList.getOrNull(pos) ?: return
        // Liking is refused when the comment's author has blocked the user.
        if (BlackListManager.isBlackListed(comment.item.user_id)) {
            showToast("您已被对方拉黑，禁止给对方点赞")
            return
        }
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val likeResponse = NetworkManager.request(
                    CommentLikeRequest(comment.item.id, comment.commentType),
                    CommentLikeResponse::class
                ).data
                // The server returns the new like state. The count moves by +1 when the state is
                // now liked and -1 when not. The item is changed in place, and only its position
                // is posted for a single-row redraw.
                comment.item.like = likeResponse.state
                comment.item.like_amount += if (!likeResponse.state) -1 else 1
                viewModel.changedPosition.postValue(pos)
            } catch (error: Throwable) {
                ToastUtils.showError(BaseApplication.instance, error)
            } finally {
                hideLoading()
            }
        }
    }

    fun expandSubComments(position: Int) {
        val commentList = viewModel.commentList.value ?: return
        val parentItem = commentList.getOrNull(position) ?: return
        // Rows without a construction cannot expand. Otherwise the parent is marked expanded, so
        // requestCommentData keeps it open on the next reload.
        val subCommentList = parentItem.item.construction ?: return
        parentItem.expanded = true
        // Sub-comments are inserted directly after the parent. With the parent at 3 and two
        // replies, they land at 4 and 5, and everything below moves down by two.
        subCommentList.list.forEachIndexed { index, subComment ->
            commentList.add(
                position + 1 + index,
                CommentItem(
                    expanded = false,
                    isSubComment = true,
                    isSubCommentLastPosition = (index == subCommentList.list.size - 1),
                    requestSeq = subCommentList.seq,
                    item = subComment
                )
            )
        }
        // The same list instance is reposted after being changed in place. Observers get it again
        // and the adapter copies it.
        viewModel.commentList.postValue(commentList)
    }

    fun loadMoreComments() {
        viewModel.viewModelScope.launch {
            // The check and the flag set run before the first suspension, so on the main
            // dispatcher a second call in the same pass sees loadingMore and returns.
            if (loadingMore || !hasMore) {
                return@launch
            }
            loadingMore = true
            try {
                // The next page is requested with the seq of the last main comment. Sub-comment
                // rows carry their thread's seq, not the page's.
                val snapshotSize = viewModel.commentList.value?.size ?: 0
                val commentList = viewModel.commentList.value ?: return@launch
                val lastMainComment =
                    commentList.lastOrNull { !it.isSubComment } ?: return@launch
                val requestSeq = lastMainComment.requestSeq ?: return@launch
                val commentResponse = NetworkManager.request(
                    CommentOneRequest(videoItem.id, requestSeq),
                    CommentResponse::class
                ).data
                val currentCommentList = viewModel.commentList.value
                // If the list size changed during the request, for example through a reload or an
                // expansion, the page is dropped instead of appended to a list it was not based
                // on.
                if (snapshotSize != (currentCommentList?.size ?: 0)) {
                    return@launch
                }
                // An empty page means the end of the comments. hasMore stays false until a reload.
                if (commentResponse.list.isEmpty()) {
                    hasMore = false
                    return@launch
                }
                val newCommentList = ArrayList<CommentItem>()
                commentResponse.list.forEach { commentItem ->
                    newCommentList.add(
                        CommentItem(
                            expanded = false,
                            isSubComment = false,
                            requestSeq = commentResponse.seq,
                            item = commentItem
                        )
                    )
                }
                hasMore = true
                // New rows are appended to the current list instance and reposted. They arrive
                // collapsed.
                val latestCommentList = viewModel.commentList.value
                latestCommentList?.addAll(newCommentList)
                if (latestCommentList != null) {
                    viewModel.commentList.postValue(latestCommentList)
                }
            } catch (error: Throwable) {
                // A failed page load leaves paging on, so the next scroll event retries it.
                hasMore = true
            } finally {
                loadingMore = false
            }
        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        if (binding == null) {
            return
        }
        if (isVisible) {
            binding!!.loadingView.visibility = View.VISIBLE
            // Starting a load also hides the error view, so a retry from the error view clears it.
            binding!!.errorView.visibility = View.INVISIBLE
        } else {
            binding!!.loadingView.visibility = View.INVISIBLE
        }
    }

    fun showErrorView() {
        if (binding == null) {
            return
        }
        binding!!.errorView.visibility = View.VISIBLE
    }

    private fun setInputPanelHeight(height: Int) {
        if (binding == null) {
            return
        }
        // Only the emoji container's height changes. If the container has no layout params yet,
        // nothing is set.
        val params = binding!!.emojiContainer.layoutParams
        if (params != null) {
            params.height = height
            binding!!.emojiContainer.layoutParams = params
        }
    }

    override fun onKeyboardShown(height: Int) {
        // The keyboard may be reported more than once per opening. Only the first report is
        // handled, until onKeyboardHidden clears inputPending.
        if (inputPending) {
            return
        }
        inputPending = true
        openType = OpenType.Input
        emojiRequested = false
        // The measured keyboard height becomes the emoji panel height for every later open, across
        // instances.
        emojiPanelHeight = height
        // Without a view, only the state above is updated.
        val b = binding ?: return
        setInputPanelHeight(emojiPanelHeight)
        b.emojiImageView.visibility = View.VISIBLE
        b.keyboardImageView.visibility = View.GONE
        b.sendContainer.visibility = View.VISIBLE
        b.inputMaskView.visibility = View.VISIBLE
        b.inputMaskView.alpha = 1f
        b.inputEditText.requestFocus()
    }

    override fun onKeyboardHidden() {
        super.onKeyboardHidden()
        // Runs only if a matching shown event was handled. The icons switch back to the emoji
        // button's keyboard form.
        if (!inputPending) {
            return
        }
        val b = binding ?: return
        inputPending = false
        b.emojiImageView.visibility = View.GONE
        b.keyboardImageView.visibility = View.VISIBLE
        b.sendContainer.visibility = View.GONE
        // A keyboard closed for any reason other than the emoji button resets the hint and slides
        // the whole panel away. This also ends any reply in progress.
        if (!emojiRequested) {
            b.inputEditText.hint = "留下你的精彩评论吧"
            hideEmojiPanel()
        }
    }

    fun showEmojiPanel() {
        val b = binding ?: return
        b.inputMaskView.alpha = 0f
        b.inputMaskView.visibility = View.VISIBLE
        // The panel starts below the screen by its own height plus 53dp. With 820px and a density
        // of 3, that is 820 + 159 = 979px.
        val emojiPanelHeightHidden =
            emojiPanelHeight + DisplayUtils.dpToPx(requireContext(), 53f)
        hideAnimator?.cancel()
        showAnimator?.cancel()
        showAnimator =
            ValueAnimator.ofInt(emojiPanelHeightHidden, 0).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    // The fade follows the slide. At value 979 the ratio is 0, so it is
                    // transparent and fully off screen. At 0 the ratio is 1 and it rests in place.
                    val ratio = (emojiPanelHeightHidden - value).toFloat() / emojiPanelHeightHidden
                    b.inputBottomContainer.alpha = ratio
                    b.inputMaskView.alpha = ratio
                    b.inputBottomContainer.translationY = value.toFloat()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Focus goes back to the field so emoji inserts and deletes act on it.
                        b.inputEditText.requestFocus()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        // The keyboard is hidden while the panel slides in, leaving the emoji grid in its place.
        hideSoftKeyboard()
    }

    fun hideEmojiPanel() {
        val b = binding ?: return
        val emojiPanelHeightT =
            emojiPanelHeight + DisplayUtils.dpToPx(requireContext(), 53f)
        // Only a running hide is cancelled. A running show is left to finish while the hide starts
        // from 0.
        hideAnimator?.cancel()
        hideAnimator =
            ValueAnimator.ofInt(0, emojiPanelHeightT).apply {
                duration = 300
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    // The reverse of showEmojiPanel: the ratio goes from 1 to 0 as the offset
                    // grows to the full hidden height.
                    val ratio = (emojiPanelHeightT - value).toFloat() / emojiPanelHeightT
                    b.inputBottomContainer.alpha = ratio
                    b.inputMaskView.alpha = ratio
                    b.inputBottomContainer.translationY = value.toFloat()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    private var cancelled = false

                    // Android calls onAnimationEnd after onAnimationCancel as well. Alpha and
                    // offset are reset either way, so the next show starts from a normal state.
                    // Only a hide that ran to completion hides the containers and resets the hint.
                    override fun onAnimationEnd(animation: Animator) {
                        b.inputBottomContainer.alpha = 1f
                        b.inputBottomContainer.translationY = 0f
                        if (cancelled) {
                            return
                        }
                        b.inputMaskView.visibility = View.GONE
                        b.inputRootContainer.visibility = View.GONE
                        b.inputEditText.hint = "留下你的精彩评论吧"
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
    }

    fun insertEmoji(position: Int, emoji: Emoji) {
        try {
            val b = binding ?: return
            val editText = b.inputEditText
            // The emoji name is always appended at the end of the text, not at the cursor. The
            // whole text is then converted to emoji spans, and the cursor moves to the end.
            // Failures are ignored and the text stays unchanged.
            val newText = "${editText?.text}${emoji.name}"
            val newTextEmoji = EmojiResource.toEmojiText(requireContext(), newText)
            editText?.setText(newTextEmoji)
            editText?.setSelection(newTextEmoji.length)
        } catch (error: Throwable) {
        }
    }

    fun replyToComment(position: Int, view: View) {
        val b = binding ?: return
        // Estimates the list height left above the open input panel: 580dp minus 52dp, the panel
        // height, 53dp and 30dp. At a density of 3 with a 820px panel: 1740 - 156 - 820 - 159 - 90
        // = 515px.
        val totalHeight = DisplayUtils.dpToPx(requireContext(), 580f)
        val inputHeight =
            totalHeight - DisplayUtils.dpToPx(requireContext(), 52f) - emojiPanelHeight
        val emojiHeight = inputHeight - DisplayUtils.dpToPx(requireContext(), 53f)
        val spaceHeight = emojiHeight - DisplayUtils.dpToPx(requireContext(), 30f)
        val itemLocation = IntArray(2)
        val listLocation = IntArray(2)
        view.getLocationInWindow(itemLocation)
        b.commentListView.getLocationInWindow(listLocation)
        // This is the tapped row's top measured from the list's top. If that is 700px, the list
        // scrolls by 700 - 515 = 185px, so the row stays visible above the input.
        val scrollBy = itemLocation[1] - listLocation[1]
        if (scrollBy > spaceHeight) {
            b.commentListView.smoothScrollBy(
                0, scrollBy - spaceHeight, null, 300
            )
        }
        val replyItem = viewModel.commentList.value?.getOrNull(position) ?: return
        // The stored position is read back by sendComment. The hint names the user being replied
        // to.
        viewModel.replyPosition = position
        b.inputEditText.hint = "回复 @${replyItem.item.user_name}："
        showInputMode()
    }

    fun expandTwoLevelComments(pos: Int) {
        val commentList = viewModel.commentList.value ?: return
        val comment = commentList.getOrNull(pos) ?: return
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Further replies are fetched with the clicked row's seq. A row without a seq
                // sends an empty one.
                val requestSeq = comment.requestSeq ?: ""
                val commentResponse = NetworkManager.request(
                    CommentTwoRequest(requestSeq), CommentResponse::class
                ).data
                if (commentResponse.list.isNotEmpty()) {
                    // The clicked row stops being the last of its thread. The last newly inserted
                    // row takes that flag, and isLoadMore records whether this page returned
                    // anything.
                    comment.isLoadMore = true
                    comment.isSubCommentLastPosition = false
                    // New replies are inserted right after the clicked row. Rows below it shift
                    // down by the number of replies returned.
                    commentResponse.list.forEachIndexed { index, subCommentItem ->
                        commentList.add(
                            pos + 1 + index, CommentItem(
                                expanded = false,
                                isSubComment = true,
                                isSubCommentLastPosition = index == commentResponse.list.size - 1,
                                requestSeq = commentResponse.seq,
                                item = subCommentItem
                            )
                        )
                    }
                } else {
                    comment.isLoadMore = false
                }
                // The changed list is reposted in both cases, so the row's isLoadMore change is
                // redrawn even when nothing was added.
                viewModel.commentList.postValue(commentList)
            } catch (error: Throwable) {
                ToastUtils.showError(BaseApplication.instance, error)
            } finally {
                hideLoading()
            }
        }
    }

    fun openUserProfile(userId: Int, name: String, icon: String) {
        // The profile page receives the user's id, name and image as a JSON string for the
        // "user/info" route.
        val params = JsonObject(
            mapOf(
                "userId" to JsonPrimitive(userId),
                "userName" to JsonPrimitive(name),
                "userImage" to JsonPrimitive(icon)
            )
        )
        PageNavigator.navigateToPage(
            "main", "user/info", params.toString()
        )
    }
}
