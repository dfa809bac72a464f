// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.json.serializer;

public enum SerializerFeature {
    WriteNullBooleanAsFalse;

    public final int mask = 1 << ordinal();
}
