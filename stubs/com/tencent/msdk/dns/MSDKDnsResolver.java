// Stand-in for Tencent HTTPDNS (io.github.dnspod:httpdns-sdk, not on Maven Central). Names are
// resolved by the system resolver (InetAddress) instead of the HTTPDNS service; the answer keeps
// the SDK's form: addresses joined by ';', or "0;0" when nothing resolves.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
    }

    public String getAddrByName(String domain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (sb.length() > 0) sb.append(';');
                sb.append(address.getHostAddress());
            }
            return sb.length() > 0 ? sb.toString() : "0;0";
        } catch (UnknownHostException | SecurityException e) {
            return "0;0";
        }
    }
}
