// Stand-in for the Douyin OpenSDK (com.bytedance.ies.ugc.aweme:opensdk-china-external, not on Maven Central).
package com.bytedance.sdk.open.aweme.base;

public class TitleObject {
    public String title;
}
