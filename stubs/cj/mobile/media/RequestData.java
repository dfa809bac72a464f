// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import java.util.Map;

public class RequestData {
    public String url;
    public String method;
    public boolean json;
    public String body;
    public Map<String, String> headers;
    public Map<String, String> params;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setJson(boolean json) {
        this.json = json;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
