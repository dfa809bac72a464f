/*
 * Shows the passed templates in a paged carousel scaled by TemplatePageTransformer, over a blurred
 * copy of the selected template's logo. Each page change is announced on the default EventBus so
 * page views can react. The two buttons hand VideoManager either the default template or the one
 * currently shown. A loading view stays up until VideoManager's callback runs on the UI thread,
 * which also toasts any non-null message.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.greenrobot.eventbus.EventBus

import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.main.base.BlurTransformation
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.databinding.CreateVlogSelectTemplateFragmentBinding

class SelectTemplateFragment : BaseScreenFragment<SelectTemplateArguments, SelectTemplateViewModel,
    SelectTemplatePresenter>() {
  private lateinit var blurLogoImageView: ImageView
  private lateinit var templateList: ViewPager2
  private lateinit var adapter: TemplateViewPagerAdapter

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = CreateVlogSelectTemplateFragmentBinding.inflate(inflater, container, false)
    binding.topBar.setLeftIconOnClickListener {
      onBackPressed()
    }
    binding.topBar.setTitle("请选择视频模板")
    setDarkNavigationBar()

    blurLogoImageView = binding.blurLogoImageView
    templateList = binding.templateList
    // This local shadows the ViewPager2 field of the same name, so the pager is reached through
    // this.templateList below.
    val templateList =
      (viewModel.arguments as SelectTemplateArguments).templateList
    adapter = TemplateViewPagerAdapter(this, templateList)
    this.templateList.adapter = adapter
    // Keeps up to three pages laid out on each side, so the scaled neighbours stay visible beside
    // the centred page.
    this.templateList.offscreenPageLimit = 3
    this.templateList.setPageTransformer(TemplatePageTransformer(requireActivity()))

    this.templateList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Posts false and then true for the same position, and subscribers on the default bus
        // receive them in that order.
        EventBus.getDefault().post(TemplateVideoViewPagerSelectEvent(position, false))
        EventBus.getDefault().post(TemplateVideoViewPagerSelectEvent(position, true))

        // The background shows the selected template's logo, blurred with radius 20 and
        // cross-faded from the previous one.
        GlideApp.with(this@SelectTemplateFragment)
          .load(viewModel.arguments.templateList[position].logo_url)
          .transition(DrawableTransitionOptions.withCrossFade())
          .transform(BlurTransformation(requireContext(), 20f))
          .into(blurLogoImageView)
      }
    })
    // Deferred through the pager's post, this marks page 0 with true after the view is attached.
    this.templateList.post {
      EventBus.getDefault().post(TemplateVideoViewPagerSelectEvent(0, true))
    }

    binding.useDefaultButton.setOnClickListener {
      showLoadingView()
      VideoManager.startVLogWithDefaultTemplate(viewModel.arguments.default) {
        // If the fragment has no activity by then, nothing runs and the loading view is left
        // shown.
        activity?.runOnUiThread {
          hideLoadingView()
          it?.let { toast(it) }
        }
      }
    }
    binding.useButton.setOnClickListener {
      showLoadingView()
      // Picks the template under the pager's current item; the indices match because the adapter
      // was built from this same list.
      VideoManager.startCopyVLog((viewModel.arguments as SelectTemplateArguments).templateList[this.templateList.currentItem], false) {
        activity?.runOnUiThread {
          hideLoadingView()
          it?.let { toast(it) }
        }
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

  }

  override fun getUseLightStatusBar(): Boolean {
    return true
  }

  override fun isFullScreenMode(): Boolean {
    return true
  }

  override fun isNavigationBarHidden(): Boolean {
    return true
  }
}
