/*
 * Builds a ClientInfo from the stored device id and keeps it in a static field, so later calls to
 * getClientInfo return the same record. computeChecksum stamps each new record with an Adler32
 * over its fields.
 */
package cj.mobile.media;

import android.content.Context;

import java.util.zip.Adler32;

public class IdentityCache {

    public static final Object lock = new Object();
    public static ClientInfo cachedInfo = null;

    public static long computeChecksum(ClientInfo clientInfo) {
        if (clientInfo != null) {
            // Fields are joined without separators, with the timestamp written as decimal digits
            // and empty strings adding nothing; getBytes uses the platform default charset.
            String secret = String.format("%s%s%s%s%s", clientInfo.getDeviceId(), clientInfo.getOsVersion(), clientInfo.getTimestamp(), clientInfo.getModel(), clientInfo.getBrand());
            if (!StringUtils.isEmpty(secret)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(secret.getBytes());
                return adler32.getValue();
            }
        }
        return 0L;
    }

    /**
     * Synchronized on the class, so concurrent first calls build the record once. A null context
     * with nothing cached returns null. A null result from createClientInfo is not cached either,
     * so the next call tries again.
     */
    public static synchronized ClientInfo getClientInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        if (context != null) {
            cachedInfo = createClientInfo(context);
            return cachedInfo;
        }
        return null;
    }

    public static ClientInfo createClientInfo(Context context) {
        if (context != null) {
            ClientInfo clientInfo = new ClientInfo();
            synchronized (lock) {
                String deviceId = DeviceIdStore.getInstance(context).readId();
                String deviceIdTrimmed;
                if (!StringUtils.isEmpty(deviceId)) {
                    // Strips exactly one trailing newline, so an id ending in two newlines keeps
                    // one.
                    if (deviceId.endsWith("\n")) {
                        deviceIdTrimmed = deviceId.substring(0, deviceId.length() - 1);
                    } else {
                        deviceIdTrimmed = deviceId;
                    }
                    ClientInfo clientInfo2 = new ClientInfo();
                    // Only the timestamp and device id are filled in, so brand, model and OS
                    // version stay empty and the checksum covers just those two values.
                    clientInfo2.setTimestamp(System.currentTimeMillis());
                    clientInfo2.setDeviceId(deviceIdTrimmed);
                    long checksum = computeChecksum(clientInfo2);
                    clientInfo2.setChecksum(checksum);
                    return clientInfo2;
                }
            }
        }
        return null;
    }
}
