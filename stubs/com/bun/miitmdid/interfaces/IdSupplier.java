// Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor AAR with a native library, not on Maven Central).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
