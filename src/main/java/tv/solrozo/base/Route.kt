/*
 * Names module pages and actions as relative path strings and resolves them into full router
 * paths. Each Route.Module carries the name used to look up a module in
 * BaseApplication.instance.moduleManager. The extensions below ask that module for the path of a
 * page or action string and pass it to the Router's own string-based calls. Action parameters go
 * out as JSON through toJsonString, and replies are decoded with jsonEncoder or BaseModel.create.
 * One private ScreenRouter instance is shared through getRouter().
 */
package tv.solrozo.base

import tv.solrozo.navigation.NavigatableFragment
import tv.solrozo.navigation.Router
import kotlinx.serialization.decodeFromString
import kotlin.reflect.KClass

class Route {
    class Path {
        class Main {
            class Mine {
                companion object {
                    private const val prefix = "mine"
                    /**
                     * Compile-time constant, so this is "mine/my_visitors" and BindPhone is
                     * "mine/bind_phone".
                     */
                    const val MyVisitor = "$prefix/my_visitors"
                    const val BindPhone = "$prefix/bind_phone"
                }
            }
        }

        class Create {
            companion object {
                const val ChooseSongImportHelp = "choose_song_import_help"

                const val ChooseSubject = "choose_subject"
            }

            class MV {
                companion object {
                    const val prefix = "mv"
                }
            }

            class VLog {
                companion object {
                    const val prefix = "vlog"
                }
            }
        }
    }

    class Action {
        class Main {
            class Video {
                companion object {
                    private const val prefix = "video"
                    const val Play = "$prefix/play"
                }
            }

            class Work {
                companion object {
                    private const val prefix = "work"
                    /**
                     * Shares the "work/" prefix with Create.Work; the Module passed with the
                     * action decides which module resolves it.
                     */
                    const val OnWorkPublished = "$prefix/on_published"
                }
            }
        }

        class Create {
            class Draft {
                companion object {
                    private const val prefix = "draft"
                    const val CheckPendingDraft = "$prefix/check_pending"
                    const val OpenPendingDraft = "$prefix/open_pending"
                }
            }

            class Work {
                companion object {
                    private const val prefix = "work"
                    const val CopyWork = "$prefix/copy"
                    const val DeleteWork = "$prefix/delete"
                    const val StartCustomVLog =
                        "$prefix/start_custom_vlog"
                }
            }

            class Song {
                companion object {
                    private const val prefix = "song"
                    const val CheckUrl = "$prefix/check_url"
                    const val Parse = "$prefix/parse"
                }
            }
        }


    }

    /**
     * moduleName is the key passed to moduleManager.getModule.
     */
    enum class Module(val moduleName: String) {
        Main("main"),
        Create("create"),
    }
}

private val router = ScreenRouter()
fun getRouter() = router

fun Router.createFragment(
    module: Route.Module,
    page: String,
    jsonParam: String? = null
): NavigatableFragment? {
    // For example, Module.Main with Mine.BindPhone looks up module "main" and asks it for the path
    // of "mine/bind_phone".
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(page)
    return createFragment(path, jsonParam)
}

fun Router.route(module: Route.Module, page: String, jsonParam: String? = null) {
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(page)
    route(path, jsonParam)
}

/**
 * Reified so decodeFromString can pick ResultType's serializer at each call site.
 */
inline fun <reified ParamType : BaseModel, reified ResultType : BaseModel> Router.doAction(
    module: Route.Module,
    action: String,
    param: ParamType
): ResultType? {
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(action)
    val result = doAction(path, param.toJsonString()) ?: return null
    return try {
        // Any decoding error becomes null, so null covers both a missing reply and one that failed
        // to decode.
        jsonEncoder.decodeFromString(result)
    } catch (e: Throwable) {
        null
    }
}

inline fun <reified ParamType : BaseModel, reified ResultType : BaseModel> Router.doAsyncAction(
    module: Route.Module,
    action: String,
    param: ParamType,
    noinline callback: (result: ResultType?) -> Unit
) {
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(action)
    doAsyncAction(path, param.toJsonString()) { result ->
        if (result == null) {
            callback(null)
        } else {
            callback(
                try {
                    jsonEncoder.decodeFromString(result)
                } catch (e: Throwable) {
                    null
                }
            )
        }
    }
}

/**
 * Non-inline variant for callers without reified types; it takes a full path rather than a module
 * and action.
 */
fun <ParamType : BaseModel, ResultType : BaseModel> Router.doAsyncAction(
    path: String,
    param: ParamType,
    resultClazz: KClass<ResultType>,
    callback: (result: ResultType?) -> Unit
) {
    doAsyncAction(path, param.toJsonString()) { result ->
        if (result == null) {
            callback(null)
        } else {
            // No try/catch here, so bad input is handled however BaseModel.create handles it.
            callback(BaseModel.create(resultClazz, result))
        }
    }
}
