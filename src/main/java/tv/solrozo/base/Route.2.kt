package tv.solrozo.base

import tv.solrozo.navigation.NavigatableFragment
import tv.solrozo.navigation.Router
import kotlinx.serialization.decodeFromString
import kotlin.reflect.KClass

/**
 * One router instance is shared by the whole process; getRouter always returns it.
 */
private val router = ScreenRouter()
fun getRouter() = router

fun Router.createFragment(
    module: Route.Module,
    page: String,
    jsonParam: String? = null
): NavigatableFragment? {
    // The page name is turned into a path by the module registered under this module's name.
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(page)
    return createFragment(path, jsonParam)
}

fun Router.route(module: Route.Module, page: String, jsonParam: String? = null) {
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(page)
    route(path, jsonParam)
}

/**
 * Returns null both when the router gives no result and when the result cannot be decoded as
 * ResultType.
 */
inline fun <reified ParamType : BaseModel, reified ResultType : BaseModel> Router.doAction(
    module: Route.Module,
    action: String,
    param: ParamType
): ResultType? {
    val path = BaseApplication.instance.moduleManager.getModule(module.moduleName).getPath(action)
    val result = doAction(path, param.toJsonString()) ?: return null
    // Any decoding failure is swallowed so callers only need to handle null.
    return try {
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
    // The callback gets null both for a missing result and for one that fails to decode.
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
 * Non-inline variant for callers without reified types; decoding goes through BaseModel.create
 * with the given class.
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
            callback(BaseModel.create(resultClazz, result))
        }
    }
}
