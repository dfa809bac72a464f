// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// The state of one download as reported to a DownloadCallback.
package com.torvalia.ptgapi.download;

public class DownloadResult {
    public final String fileName;
    public long totalBytes;
    public long currentBytes;
    private final String url;
    private final String filePath;

    public DownloadResult(String fileName, String url, String filePath) {
        this.fileName = fileName;
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
