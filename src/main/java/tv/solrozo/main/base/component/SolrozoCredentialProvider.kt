/*
 * Supplies temporary session credentials to the Tencent Cloud COS SDK by fetching them from the
 * app's backend. Each fetch sends a GetCosKeyRequest through NetworkManager and copies the key,
 * token and validity window from the GetCosKeyResponse. Any failure is rethrown as
 * QCloudClientException.
 */
package tv.solrozo.main.base.component

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.common.QCloudClientException
import kotlinx.coroutines.runBlocking
import tv.solrozo.network.NetworkManager

class SolrozoCredentialProvider : BasicLifecycleCredentialProvider() {

    override fun fetchNewCredentials(): QCloudLifecycleCredentials {

        var tmpSecretId: String? = null
        var tmpSecretKey: String? = null
        var sessionToken: String? = null
        var expiredTime = 0L
        var startTime = 0L
        // runBlocking lets the synchronous SDK callback wait on the suspend network call, so the
        // calling thread blocks until the response arrives or an exception is thrown.
        runBlocking {
            try {
                val getCosKeyRequest = GetCosKeyRequest()
                val response = NetworkManager.sendAndAwait(request = getCosKeyRequest, responseType = GetCosKeyResponse::class)
                val data = response.data as GetCosKeyResponse
                tmpSecretId = data.credentials.tmpSecretId
                tmpSecretKey = data.credentials.tmpSecretKey
                sessionToken = data.credentials.sessionToken
                expiredTime = data.expiredTime
                startTime = data.startTime
            } catch (e: Throwable) {
                // Wrapping every Throwable, including a failed cast of response.data, turns all
                // fetch errors into the client exception type this method is declared for in the
                // SDK.
                throw QCloudClientException(e)
            }
        }

        return SessionQCloudCredentials(tmpSecretId,
            tmpSecretKey, sessionToken, startTime, expiredTime)

    }
}
