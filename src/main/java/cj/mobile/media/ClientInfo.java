/*
 * Holds device fields and a checksum over them. The constructor sets every string to empty and
 * both longs to 0, so a string getter returns null only after setDeviceId(null).
 */
package cj.mobile.media;

public class ClientInfo {
    public String brand;
    public String model;
    public String osVersion;
    public String deviceId;
    public long timestamp;
    /**
     * Set by IdentityCache from computeChecksum over the other fields.
     */
    public long checksum;

    public ClientInfo() {
        this.brand = "";
        this.model = "";
        this.osVersion = "";
        this.deviceId = "";
        this.timestamp = 0L;
        this.checksum = 0L;
    }

    public long getTimestamp() { return this.timestamp; }

    public String getOsVersion() { return this.osVersion; }

    public String getBrand() { return this.brand; }

    public String getModel() { return this.model; }

    public String getDeviceId() { return this.deviceId; }

    public void setChecksum(long checksum) { this.checksum = checksum; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
