/*
 * Resolves host names for OkHttp through an HTTPDNS resolver and falls back to the system resolver
 * when that yields nothing usable. init configures the resolver with the account values and
 * caching options. httpDns then hands OkHttp a Dns whose lookup turns the resolver's
 * semicolon-separated answer into addresses.
 */
package tv.solrozo.base.http

import android.app.Application
import com.tencent.msdk.dns.DnsConfig
import com.tencent.msdk.dns.MSDKDnsResolver
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

object HttpDNSManager {

    /**
     * The getter builds a new Dns object on each read; these objects hold no state, so any one of
     * them behaves the same.
     */
    val httpDns: Dns
        get() = object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {

                // An empty name resolves to nothing and reaches neither resolver.
                if (hostname.isEmpty()) {
                    return emptyList()
                }

                // 通过HTTPDNS获取IP列表，多个IP以分号分隔
                val ip = MSDKDnsResolver.getInstance().getAddrByName(hostname)
                val ipArray = ip.split(";")
                if (ipArray.isEmpty()) {
                    // 如果HTTPDNS没有解析到IP，使用本地DNS解析
                    return Dns.SYSTEM.lookup(hostname)
                }

                val ipList = mutableListOf<InetAddress>()
                for (address in ipArray) {
                    // "0" and empty entries are skipped and do not count as a resolved address.
                    if ("0" == address || address.isEmpty()) {
                        continue
                    }

                    try {
                        // An entry that getByName rejects is dropped, and the remaining entries
                        // still count.
                        ipList.add(InetAddress.getByName(address))
                    } catch (ex: UnknownHostException) {
                        // 丢弃，继续添加下一个IP
                    }
                }

                // Example: an answer with two entries, one of them 0, yields one address; if every
                // entry is 0, empty or unparseable, the system resolver answers instead.
                return if (ipList.isEmpty()) {
                    // 如果HTTPDNS没有解析到IP，使用本地DNS解析
                    Dns.SYSTEM.lookup(hostname)
                } else {
                    ipList
                }
            }
        }

    /**
     * Passes the resolver its identifiers and key along with the options below; with them the
     * resolver may return expired or previously cached IPs to lookup.
     */
    fun init(application: Application, dnsId: String, appId: String, dnsKey: String) {
        val dnsConfig = DnsConfig.Builder()
            .dnsId(dnsId)
            .appId(appId)
            .dnsKey(dnsKey)
            .desHttp()
            .preLookupDomains("videoapp.example") // 域名预解析
            .persistentCacheDomains("videoapp.example") // 持久化缓存域名
            .setUseExpiredIpEnable(true) // 开启返回过期IP功能
            .setCachedIpEnable(true) // 开启通过SDK缓存上次解析IP功能
            .build()

        MSDKDnsResolver.getInstance().init(application, dnsConfig)
    }
}
