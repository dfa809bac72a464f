package tv.solrozo.base.utils

/**
 * The app ids, SDK keys and agreement URLs of the app, one IDMap each. No source file gives their
 * values, so every map is empty and answers its empty default.
 */
class IDData {

    /** Names of the main screen type; first is the default one. */
    fun getChannelNames(): Pair<String, String> = Pair("", "")

    companion object {
        val instance = IDData()

        val privacyUrls = IDMap("")
        val serviceUrls = IDMap("")

        fun getUmengKeys() = IDMap("")
        fun getBuglyKeys() = IDMap("")

        val wechatAppIds = IDMap("")
        val miniProgramIds = IDMap("")
        val douYinKeys = IDMap("")

        fun getGroupIds() = IDMap("")
        fun getAccountIds() = IDMap("")
        fun getCorpIds() = IDMap("")

        val analyticsKeys = IDMap("")
        val sdkKeys = IDMap("")
        val shareKeys = IDMap("")

        val adGainAppIds = IDMap("")
        val adGainSplashIds = IDMap("")
        val adGainRewardIds = IDMap("")

        val numericIds = IDMap("")
        val channelIds = IDMap("")
        val ticketIds = IDMap("")

        val projectIds = IDMap("")
        val packageNames = IDMap("")
        val serviceIds = IDMap("")
        val pushKeys = IDMap("")
        val pushSecrets = IDMap("")

        val teamIds = IDMap("")
        val displayNames = IDMap("")
        val numericLongIds = IDMap(0L)
        val legacyLongIds = IDMap(0L)

        val serialIds = IDMap("")
        val orderIds = IDMap("")
        val orderIdsAlt = IDMap("")
    }
}
