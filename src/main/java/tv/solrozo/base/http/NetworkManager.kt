package tv.solrozo.base.http

import tv.solrozo.base.BaseApplication

/**
 * 100 * 1024 = 102400 bytes.
 */
const val bufferSize: Int = 100 * 1024

/**
 * "Dev" and "TestServer" select the test hosts. Any other apiHost value selects production.
 */
val apiBaseUrl: String = when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "http://test.videoapp.example/"
    else -> "https://api.videoapp.example/"
}

val appApiBaseUrl: String = when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "https://testservice.videoapp.example/appapi/"
    else -> "https://prodservice.videoapp.example/appapi/"
}

val karaokeBaseUrl: String = when(BaseApplication.instance.apiHost) {
    "Dev", "TestServer" -> "http://testkaraoke.videoapp.example/"
    else -> "https://ktv.videoapp.example/"
}
