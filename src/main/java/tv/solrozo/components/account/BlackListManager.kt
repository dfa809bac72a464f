/*
 * Keeps an in-memory list of black-listed user ids, which is filled first from the model cache and
 * then replaced by the server's response. It also sends requests to add, remove or query
 * black-list entries. A login change reloads the list, and logout clears both the cache and the
 * in-memory list.
 */
package tv.solrozo.components.account

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.base.io.saveToModelCache
import tv.solrozo.base.utils.Result

object BlackListManager {

    private var blackUserIds : List<Int> = listOf()
    private var pendingBlackUserIds : List<Int> = listOf()

    fun loadBlackList() {
        // Use the cached list first, then refresh it from the server
        var responseModel = ModelReader.loadModel(GetBlackListUserIdResponse::class)
        // If there is no cached model, the list stays empty until the server answers.
        this.blackUserIds = responseModel?.list ?: listOf()
        val request = GetBlackListUserIdRequest()
        // The reply arrives later through the callback, so until then isBlackListed answers from
        // the cached data.
        NetworkManager.sendWithClass(request, GetBlackListUserIdResponse::class, { result ->
            this.onBlackListLoaded(result = result)
        })
    }

    private fun onBlackListLoaded(result: Result<BaseResponse<GetBlackListUserIdResponse>, NetworkException>) {
        // If reading the response or saving it throws, the error is printed and the previous list
        // is kept.
        try {
            val response = result.value.data
            saveToModelCache(response)
            this.blackUserIds = response.list
        }catch(e: Throwable) {
            e.printStackTrace()
        }
    }

    fun clearCache() {
        ModelWriter.deleteModelCache(GetBlackListUserIdResponse::class)
        this.blackUserIds = listOf()
    }

    /**
     * A new account has its own black list, so it is loaded again.
     */
    fun onLoginChanged() {
        loadBlackList()
    }

    fun onLogout() {
        clearCache()
    }

    fun isBlackListed(userId: Int) : Boolean {
        return blackUserIds.contains(userId)
    }

    /**
     * This only updates the server, so isBlackListed does not see the change until the list is
     * loaded again.
     */
    suspend fun addBlackList(userId : Int) {
        val request = AddBlackListRequest(userId)
        NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
    }

    suspend fun removeBlackList(userId: Int ) {
        val request = DeleteBlackListRequest(userId)
        NetworkManager.sendAndAwaitClass(request, EmptyModel::class)
    }

    suspend fun isInMyBlackList(userId: Int) : Boolean {
        val request = GetBlackListRelationRequest(userId)
        val result : GetBlackListRelationResponse = NetworkManager.sendAndAwaitClass(request, GetBlackListRelationResponse::class).data
        return result.relation
    }
}
