/*
 * Turns a subclass's URL, method choice and parameters into a RequestData. build stores the
 * RequestParams, then sets headers, URL, parameters and method in that order. Subclasses supply
 * isPost, getUrl and getParams, and may override getCommonParams to add shared entries.
 */
package cj.mobile.media;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestBuilder2 {

    public RequestParams requestParams;
    /**
     * Belongs to the builder and lives across builds; applyHeaders puts Content-Type into it each
     * time and passes this same map to setHeaders.
     */
    public final Map<String, String> headers = new HashMap<>();

    private void applyHeaders(RequestData requestData) {
        headers.put("Content-Type", "application/json");
        requestData.setHeaders(headers);
    }

    private void applyMethod(RequestData requestData) {
        requestData.setJson(true);
        String method = isPost() ? "POST" : "GET";
        requestData.setMethod(method);
    }

    /**
     * Common entries go in first, so a key that getParams also returns ends up with the subclass
     * value. A POST sends the merged map as one JSON body. A GET turns each value into text with
     * String.valueOf, so a null value becomes the string null.
     */
    private void fillParams(RequestData requestData) {
        Map<String, Object> common = getCommonParams();

        Map<String, Object> params = new HashMap<>();
        if (common != null && !common.isEmpty()) {
            params.putAll(common);
        }

        common = getParams();
        if (common != null && !common.isEmpty()) {
            params.putAll(common);
        }
        if (isPost()) {
            String content = JsonUtils.toJsonString(params);
            requestData.setBody(content);
        } else {
            Map<String, String> map = new HashMap<>();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                map.put(key, String.valueOf(value));
            }
            requestData.setParams(map);
        }
    }

    public abstract boolean isPost();

    public abstract String getUrl();

    public abstract Map<String, Object> getParams();

    public Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();

        return params;
    }

    /**
     * Hashes a string made from the device id, the current time in milliseconds and a random
     * integer from 0 to 9999, so two calls in the same millisecond usually still differ.
     */
    public String generateId() {
        Application application = SdkContext.getInstance().getApplication();
        String deviceId = DeviceUtils.getDeviceId(application);
        int random = (int) (10000 * Math.random());

        String name = String.format("funtee_android_%s_%d_%d", deviceId, System.currentTimeMillis(), random);
        return HashUtils.hash(name);
    }

    public String orEmpty(String adId) {
        if (isEmpty(adId)) {
            return "";
        }
        return adId;
    }

    /**
     * Any exception from TextUtils.isEmpty counts as empty, so orEmpty then returns an empty
     * string.
     */
    private boolean isEmpty(String adId) {
        try {
            return TextUtils.isEmpty(adId);
        } catch (Exception e) {
            return true;
        }
    }

    public RequestData build(RequestParams requestParams) {
        this.requestParams = requestParams;

        RequestData requestData = new RequestData();
        // 填充头信息
        applyHeaders(requestData);
        // 填充URL
        String url = getUrl();
        requestData.setUrl(url);
        // 填充请求参数
        fillParams(requestData);
        // 填充请求方法
        applyMethod(requestData);

        return requestData;
    }
}
