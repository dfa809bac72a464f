package tv.solrozo.base.screen

import com.therouter.router.matchRouteMap

/**
 * Screen 路由注册表，仅提供路由存在性查询。
 */
object RouteRegistry {

    /**
     * 检查指定路径是否已注册路由。
     */
    fun hasRoute(path: String): Boolean {
        // True whenever matchRouteMap returns non-null for the path.
        return matchRouteMap(path) != null
    }

    fun isRouteRegistered(path: String): Boolean = hasRoute(path)
}
