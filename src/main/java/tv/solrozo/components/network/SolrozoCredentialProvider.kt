/*
 * Fetches temporary storage keys over the network and gives them to the COS SDK as session
 * credentials. The override blocks its thread while a GetCosKeyRequest completes, copies the
 * secret id, key, token and time window from the response, then builds SessionQCloudCredentials.
 */
package tv.solrozo.components.network

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException
import kotlinx.coroutines.runBlocking
import tv.solrozo.base.http.NetworkManager

class SolrozoCredentialProvider: BasicLifecycleCredentialProvider() {
    @Throws(QCloudClientException::class)
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        var tmpSecretId: String? = null
        var tmpSecretKey: String? = null
        var sessionToken: String? = null
        var expiredTime = 0L
        var startTime = 0L
        // runBlocking is needed because this override is synchronous while sendAndAwaitClass
        // suspends, so the calling thread waits for the reply.
        runBlocking {
            try {
                val request = GetCosKeyRequest()
                val response = NetworkManager
                    .sendAndAwaitClass(request, GetCosKeyResponse::class).data
                tmpSecretId = response.credentials.tmpSecretId
                tmpSecretKey = response.credentials.tmpSecretKey
                sessionToken = response.credentials.sessionToken
                expiredTime = response.expiredTime
                startTime = response.startTime
            } catch (e: Throwable) {
                // Rewrapping honours the @Throws contract, so the SDK only sees a client
                // exception.
                throw QCloudClientException(e)
            }
        }
        return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime)
    }
}
