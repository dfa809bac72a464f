/*
 * Drives the template-choosing screen. onCreate pulls the MV draft from the ChooseLyricsFragment
 * scope and picks the starting tab. loadTemplateList then fills the view model's header and lyrics
 * parent groups once, and picks a selected group for each from the draft's custom template config.
 * findTemplateIndex and the parent lookups read those lists and indices afterward; before loading
 * they fall back to their defaults or null.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.components.MVRenderTemplateType
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.components.RenderTemplateManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate

class MVChooseTemplatePresenter : BasePresenter<MVChooseTemplateArguments, MVChooseTemplateViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit view model fields are set in onCreate, so it must run before any other
        // method here reads them.
        viewModel.mvDraftScopedData = getScopedDataByScope(
            ChooseLyricsFragment::class.java,
            MVDraftScopedData::class.java
        )
        // A whole-song draft opens on the Header tab and any other draft on Text;
        // findTemplateIndex treats every non-Header tab as the lyrics case.
        if (viewModel.mvDraftScopedData.draft.songConfig.isWholeSong) {
            viewModel.operationTab = MutableLiveData(MVChooseTemplateOperationTab.Header)
        } else {
            viewModel.operationTab = MutableLiveData(MVChooseTemplateOperationTab.Text)
        }
    }

    /**
     * Returns the position of the draft's custom sub-template inside the currently selected parent
     * group of the active tab, so it relies on updateSelectedIndices having chosen that group.
     */
    fun findTemplateIndex(rendererType: Int): Int {
        // MultiLineLyrics returns 0 before any tab or draft lookup.
        if (rendererType == MVRenderTemplateType.MultiLineLyrics.value) {
            return 0
        }

        when (viewModel.operationTab.value) {
            MVChooseTemplateOperationTab.Header -> {
                val userConfigTemplate =
                    viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig?.text?.header
                if (userConfigTemplate != null) {
                    val parentTemplate = viewModel.headerTemplates.getOrNull(viewModel.headerSelectedIndex)
                    if (parentTemplate != null) {
                        parentTemplate.subTemplates?.forEachIndexed { index, it ->
                            if (it.id == userConfigTemplate.id) {
                                return index
                            }
                        }
                    }
                }

            }

            else -> {
                val userConfigTemplate =
                    viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig?.text?.lyrics
                if (userConfigTemplate != null) {
                    val parentTemplate = viewModel.lyricsTemplates.getOrNull(viewModel.lyricsSelectedIndex)
                    if (parentTemplate != null) {
                        parentTemplate.subTemplates?.forEachIndexed { index, it ->
                            if (it.id == userConfigTemplate.id && it.renderer_type == rendererType) {
                                return index
                            }
                        }
                    }
                }
            }
        }

        // Reached when no custom template is set, the selected index is out of range, or nothing
        // matches; an id that exists only in another parent group still yields 2.
        return 2
    }

    /**
     * The first group holding a sub-template with the same id wins; null means no match, including
     * when the list is still empty.
     */
    fun findHeaderParent(template: MVConfigTemplate): GetRenderTemplateParentResponse? {
        for (parent in viewModel.headerTemplates) {
            for (sub in parent.subTemplates) {
                if (sub.id == template.id) {
                    return parent
                }
            }
        }

        return null
    }

    /**
     * Same search as findHeaderParent, over the lyrics groups.
     */
    fun findLyricsParent(template: MVConfigTemplate): GetRenderTemplateParentResponse? {
        for (parent in viewModel.lyricsTemplates) {
            for (sub in parent.subTemplates) {
                if (sub.id == template.id) {
                    return parent
                }
            }
        }

        return null
    }

    /**
     * callback receives null on success or when the lists were already loaded, and receives the
     * thrown error otherwise.
     */
    fun loadTemplateList(isWholeSong: Boolean, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()

            try {
                // An empty lyrics list acts as the not-loaded flag; later calls leave both lists
                // and indices untouched.
                if (viewModel.lyricsTemplates.isEmpty()) {
                    // Header is requested only for a whole-song draft, yet the header list is
                    // still filled from getTemplateList.
                    if (isWholeSong) {
                        RenderTemplateManager.requestTemplateList(MVTemplateType.Header)
                    }
                    RenderTemplateManager.requestTemplateList(MVTemplateType.Lyrics)

                    viewModel.headerTemplates.addAll(RenderTemplateManager.getTemplateList(MVTemplateType.Header))
                    viewModel.lyricsTemplates.addAll(RenderTemplateManager.getTemplateList(MVTemplateType.Lyrics))

                    // Must follow both addAll calls because it searches the filled lists.
                    updateSelectedIndices()

                    callback.invoke(null)
                } else {
                    callback.invoke(null)
                }
            } catch (e: Throwable) {
                handleError(e)

                callback.invoke(e)
            } finally {
                // hideLoading runs on both the success and failure paths.
                hideLoading()
            }
        }
    }

    /**
     * With no custom template the index resets to 0, while a custom id found in no group leaves
     * the previous index unchanged.
     */
    private fun updateSelectedIndices() {
        val userConfigHeaderTemplate =
            viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig?.text?.header
        val userConfigLyricsTemplate =
            viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig?.text?.lyrics
        if (userConfigHeaderTemplate != null) {
            // The labeled run lets return@loop stop only the header scan, so the lyrics selection
            // below still runs.
            run loop@{
                viewModel.headerTemplates.forEachIndexed { index, item ->
                    if (item.subTemplates.any { it.id == userConfigHeaderTemplate.id }) {
                        viewModel.headerSelectedIndex = index
                        return@loop
                    }
                }
            }
        } else {
            viewModel.headerSelectedIndex = 0
        }

        if (userConfigLyricsTemplate != null) {
            viewModel.lyricsTemplates.forEachIndexed { index, item ->
                if (item.subTemplates.any { it.id == userConfigLyricsTemplate.id }) {
                    viewModel.lyricsSelectedIndex = index
                    // This return exits updateSelectedIndices itself, which works because nothing
                    // follows the lyrics scan.
                    return
                }
            }
        } else {
            viewModel.lyricsSelectedIndex = 0
        }
    }
}
