/*
 * Three pieces of state tie the bridge together. namespaceObjects is where callNative looks up the
 * targets of page calls. returnHandlers maps the ids that callHandler assigns to the handlers that
 * InternalApi.returnValue later invokes. pendingCalls is non-null from a loadUrl of a new page
 * until that page's dsinit, and it holds outgoing calls until then. The returnHandlers map is also
 * the lock for callId, pendingCalls and itself, because page calls arrive on the WebView's
 * JavaScript thread while native callers may be on any thread. Scripts and answers go to the main
 * thread through mainHandler.
 */
package tv.solrozo.libraries.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with the DSBridge protocol between page script and native objects.
 * <p>
 * Page to native: the page calls {@code _dsbridge.call("namespace.method", argsJson)}; argsJson
 * holds {@code data} (the argument) and, for an asynchronous call, {@code _dscbstub} (the name of
 * the page's callback). The method is a {@link JavascriptInterface} method of the object added
 * under that namespace, taking (Object) or (Object, CompletionHandler). The reply is
 * {@code {"code":0,"data":result}}, code -1 when nothing answers.
 * <p>
 * Native to page: {@link #callHandler} runs {@code window._handleMessageFromNative(...)} and the
 * page answers through the internal {@code _dsb.returnValue}. Calls made before the page's bridge
 * script reports {@code _dsb.dsinit} wait in a queue.
 */
public class DWebView extends WebView {
    /**
     * The page's bridge script must use this same global name.
     */
    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * The key "" is the default namespace, used for method names without a dot. Adding a second
     * object under a namespace replaces the first.
     */
    private final Map<String, Object> namespaceObjects = new HashMap<>();
    /**
     * An entry is removed only when the page answers its id with complete true or with no complete
     * field.
     */
    private final Map<Integer, OnReturnValue<Object>> returnHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * null means the page is ready and calls go out at once; a list means calls wait in it until
     * dsinit flushes it.
     */
    private List<JSONObject> pendingCalls = null;
    /**
     * Incremented under the returnHandlers lock, so the first call gets id 1.
     */
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // This is the only object exposed to the page directly; every page call, including the
        // internal _dsb ones, goes through callNative.
        super.addJavascriptInterface(new Object() {
            @Keep
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callNative(methodName, argStr);
            }
        }, BRIDGE_NAME);
        // The bridge's own methods are stored like any user object, so they go through the same
        // lookup as user methods.
        namespaceObjects.put("_dsb", new InternalApi());
    }

    /** Adds the JavascriptInterface methods of the object under the namespace ("" when null). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            // A null object is ignored; it does not remove what the namespace holds.
            namespaceObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        namespaceObjects.remove(namespace == null ? "" : namespace);
    }

    /** Calls the page's handler; its answer reaches handler (on the main thread). */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        JSONObject call = new JSONObject();
        synchronized (returnHandlers) {
            // The id is assigned before the call is queued, so a queued call keeps its id and the
            // page's later returnValue still finds the handler.
            int id = ++callId;
            try {
                call.put("method", method);
                call.put("callbackId", id);
                // data is the argument array turned into a JSON string, not a nested array: args
                // {1, "a"} become the string [1,"a"] inside the message.
                call.put("data", new JSONArray(args == null ? new ArrayList<>() : java.util.Arrays.asList(args)).toString());
            } catch (Exception ignored) {
            }
            // Without a handler, the page's answer finds no entry and is dropped.
            if (handler != null) {
                returnHandlers.put(id, (OnReturnValue<Object>) (OnReturnValue<?>) handler);
            }
            // This check is made under the same lock that dsinit uses to take the list, so a call
            // either joins the list that dsinit flushes or is sent directly.
            if (pendingCalls != null) {
                pendingCalls.add(call);
            } else {
                evaluateJavascript("window._handleMessageFromNative(" + call + ")");
            }
        }
    }

    /** Runs the script on the main thread, without a result callback. */
    public void evaluateJavascript(final String script) {
        // The WebView is used on the main thread only; calls from other threads, such as the
        // JavaScript bridge thread, are posted and run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    @Override
    public void loadUrl(String url) {
        // A new page needs its bridge script first, so native calls wait for dsinit.
        if (url != null && !url.startsWith("javascript:")) {
            synchronized (returnHandlers) {
                pendingCalls = new ArrayList<>();
            }
        }
        super.loadUrl(url);
    }

    private String callNative(String fullName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            // The reply starts at -1, so every early return or exception gives the "nothing
            // answers" reply.
            ret.put("code", -1);
            String name = fullName.trim();
            // The name is split at its last dot: "a.b.c" gives namespace "a.b" and method "c";
            // "go" gives namespace "" and method "go".
            int dot = name.lastIndexOf('.');
            String namespace = dot >= 0 ? name.substring(0, dot) : "";
            String methodName = dot >= 0 ? name.substring(dot + 1) : name;
            Object target = namespaceObjects.get(namespace);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
            final String callback = args.has("_dscbstub") ? args.getString("_dscbstub") : null;
            Object arg = args.has("data") ? args.get("data") : null;
            Method method = null;
            boolean async = false;
            try {
                // The two-argument form is tried first, so a name that has both forms is called
                // asynchronously.
                method = target.getClass().getMethod(methodName, Object.class, CompletionHandler.class);
                async = true;
            } catch (NoSuchMethodException e) {
                try {
                    method = target.getClass().getMethod(methodName, Object.class);
                } catch (NoSuchMethodException ignored) {
                }
            }
            // Only methods with the JavascriptInterface annotation are called; getMethod finds
            // public methods only.
            if (method == null || method.getAnnotation(JavascriptInterface.class) == null) {
                return ret.toString();
            }
            method.setAccessible(true);
            if (async) {
                // The direct reply goes back at once with code 0 and no data; the result reaches
                // the page later through answer.
                method.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object returnValue) {
                        answer(callback, 0, returnValue);
                    }

                    @Override
                    public void complete() {
                        answer(callback, 0, null);
                    }

                    @Override
                    public void fail(Object returnValue) {
                        answer(callback, -1, returnValue);
                    }
                });
                ret.put("code", 0);
            } else {
                Object data = method.invoke(target, arg);
                ret.put("code", 0);
                // JSONObject.NULL keeps the data key present when the result is null.
                ret.put("data", data == null ? JSONObject.NULL : data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /** Hands an asynchronous result to the page's callback, which is then dropped. */
    private void answer(String callback, int code, Object value) {
        // A call made without _dscbstub has no callback to receive its result.
        if (callback == null) {
            return;
        }
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", code);
            ret.put("data", value == null ? JSONObject.NULL : value);
            // The callback is a global function name, deleted from window after it runs once, so a
            // second complete for the same call finds nothing. The callback receives only the data
            // field.
            evaluateJavascript("try{" + callback + "(" + ret + ".data);delete window." + callback + ";}catch(e){};");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The bridge's own namespace "_dsb", which the page's bridge script calls. */
    private class InternalApi {
        @Keep
        @JavascriptInterface
        public boolean hasNativeMethod(Object args) {
            try {
                // The argument is expected to be an object with name "namespace.method"; any other
                // shape ends in the catch and gives false.
                String name = ((JSONObject) args).getString("name").trim();
                int dot = name.lastIndexOf('.');
                Object target = namespaceObjects.get(dot >= 0 ? name.substring(0, dot) : "");
                String methodName = dot >= 0 ? name.substring(dot + 1) : name;
                if (target == null) {
                    return false;
                }
                // The match is by name and annotation alone, while callNative also requires an
                // (Object) or (Object, CompletionHandler) signature.
                for (Method method : target.getClass().getMethods()) {
                    if (method.getName().equals(methodName) && method.getAnnotation(JavascriptInterface.class) != null) {
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }
            return false;
        }

        @Keep
        @JavascriptInterface
        public void dsinit(Object args) {
            // Posted so that the queued scripts are sent in order on the main thread.
            mainHandler.post(() -> {
                List<JSONObject> calls;
                synchronized (returnHandlers) {
                    // Once the list is null under the lock, later callHandler calls go out
                    // directly.
                    calls = pendingCalls;
                    pendingCalls = null;
                }
                if (calls != null) {
                    for (JSONObject call : calls) {
                        evaluateJavascript("window._handleMessageFromNative(" + call + ")");
                    }
                }
            });
        }

        @Keep
        @JavascriptInterface
        public void returnValue(final Object args) {
            // Posted so that the handler runs on the main thread, as callHandler states.
            mainHandler.post(() -> {
                try {
                    JSONObject result = (JSONObject) args;
                    int id = result.getInt("id");
                    // A missing complete counts as true, so one answer ends the call; complete
                    // false keeps the handler for more answers to the same id.
                    boolean complete = result.optBoolean("complete", true);
                    OnReturnValue<Object> handler;
                    synchronized (returnHandlers) {
                        handler = returnHandlers.get(id);
                    }
                    if (handler != null) {
                        handler.accept(result.has("data") ? result.get("data") : null);
                        if (complete) {
                            synchronized (returnHandlers) {
                                returnHandlers.remove(id);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
