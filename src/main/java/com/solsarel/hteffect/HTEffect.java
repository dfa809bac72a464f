/*
 * Exposes the effect SDK to the app as one process-wide object. Callers first authorize through an
 * initHTEffect overload, then set beauty, filter, segmentation, gesture and AR-item options, and
 * drive a renderer through matching init, process and release calls. Nearly every setter and
 * renderer call forwards straight to HTNative, so the state those calls change lives on the native
 * side. Authorization combines an HTNet request with HTNative.authorizeSDK and records the result
 * in initInfo and initStatus. The stored application context and the static HTConfig.resourceUrl
 * feed the getters that return local resource folders and online resource addresses.
 */
package com.solsarel.hteffect;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solsarel.hteffect.common.HTResource;
import com.solsarel.hteffect.egl.HTEGLPBuffer;
import com.solsarel.hteffect.library.HTNative;
import com.solsarel.hteffect.model.HTFaceDetectionReport;
import com.solsarel.hteffect.model.HTPrompt;
import com.solsarel.hteffect.model.HTRotationEnum;
import com.solsarel.hteffect.model.InitInfo;
import com.solsarel.hteffect.net.AuthResult;
import com.solsarel.hteffect.net.AuthResultData;
import com.solsarel.hteffect.net.HTNet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * 主类
 */
@Keep
public class HTEffect {
    private final String TAG = "HTEffect123";
    /**
     * Holds the status code from the last authorization attempt; the callback overload treats only
     * codes 1, 2 and 3 as success.
     */
    private final InitInfo initInfo = new InitInfo();
    /**
     * Starts at -1 and is set to 0 only after a successful authorization through a callback;
     * nothing in this class resets it.
     */
    private int initStatus = -1;
    /**
     * Set by either initHTEffect overload. The path getters hand it to HTConfig, so initialization
     * has to come before them.
     */
    private Context applicationContext;
    /**
     * Offscreen EGL surface, used only when initBufferRenderer runs on a thread without a current
     * EGL context. releaseBufferRenderer releases it and sets it to null.
     */
    private HTEGLPBuffer HTEGLPBuffer = new HTEGLPBuffer();

    private HTEffect() {
    }

    /**
     * Declared volatile so the double-checked locking in shareInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile HTEffect instance;

    @Keep
    public static HTEffect shareInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (HTEffect.class) {
                if (instance == null) {
                    instance = new HTEffect();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化回调
     */
    @Keep
    public interface InitCallback {
        void onInitSuccess();

        void onInitFailure();
    }

    public int getInitStatus() {
        return initStatus;
    }

    /**
     * 获取环境上下文<p>
     *
     * @return applicationContext
     */
    public Context getContext() {
        return applicationContext;
    }

    @Keep
    public void initHTEffect(@NonNull String authKey, @NonNull Context context) {
        // Delegates to the callback overload with a callback that only sets initStatus to 0 on
        // success and ignores failure. This caller can therefore learn the outcome only through
        // getInitStatus.
        this.initHTEffect(context, authKey, new InitCallback() {
            @Override
            public void onInitSuccess() {
                initStatus = 0;
            }

            @Override
            public void onInitFailure() {
            }
        });
    }

    /**
     * 初始化<p>
     * !!! Must initialize before using<p>
     *
     * @param authKey  鉴权秘钥
     * @param context  上下文
     * @param callback 验证结果回调
     */
    @Keep
    public void initHTEffect(@NonNull Context context, @NonNull String authKey, @NonNull InitCallback callback) {
        // Keeps the application context instead of the caller's, so the process-wide singleton
        // never holds a short-lived Activity or Service context.
        applicationContext = context.getApplicationContext();
        applicationContext.getResources().getDisplayMetrics();
        HTResource.init(applicationContext);
        // The outcome is reported only through HTNetCallback; this method itself returns nothing.
        HTNet.getInstance().authenticate(authKey, new HTNet.HTNetCallback() {
            @Override
            public void onResponse(int responseCode, String response) {
                switch (responseCode) {
                    case 200:
                        // A 200 response carries the prompt, the resource URL and a license in its
                        // JSON body. The license goes to HTNative.authorizeSDK together with the
                        // base folder, and the native return value becomes the status.
                        AuthResultData resultData = new Gson().fromJson(response, AuthResult.class).getData();
                        initInfo.setPrompt(resultData.getPrompt());
                        // resourceUrl is filled only while it is still empty, so a value set
                        // earlier through setResourceUrl is kept over the server's URL.
                        if (HTConfig.resourceUrl.isEmpty()) {
                            HTConfig.resourceUrl = resultData.getUrl();
                        }
                        initInfo.applyStatus(HTNative.authorizeSDK(resultData.getLicense(), applicationContext, HTConfig.getBaseDir(applicationContext)));
                        break;
                    // Each of the other listed HTTP codes maps to a fixed negative status without
                    // any native call. For example, 402 gives -4 and 404 gives -8, and every one
                    // of these ends in onInitFailure.
                    case 401:
                        initInfo.applyStatus(-1);
                        break;
                    case 402:
                        initInfo.applyStatus(-4);
                        break;
                    case 403:
                        initInfo.applyStatus(-2);
                        break;
                    case 404:
                        initInfo.applyStatus(-8);
                        break;
                    case 405:
                        initInfo.applyStatus(-3);
                        break;
                    case 406:
                        initInfo.applyStatus(-7);
                        break;
                    // Any other response code falls back to HTNative.authorizeSDK with a null
                    // license instead of one from the server.
                    default:
                        initInfo.applyStatus(HTNative.authorizeSDK(null, applicationContext, HTConfig.getBaseDir(applicationContext)));
                        break;
                }
                // Only statuses 1, 2 and 3 count as success. For example, a 403 response yields
                // -2, which reports failure.
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    initStatus = 0;
                    callback.onInitSuccess();
                } else
                    callback.onInitFailure();
            }

            @Override
            public void onFailure() {
                // A failed request takes the same null-license path as an unrecognized response
                // code, so initialization still succeeds if the native call returns 1, 2 or 3.
                initInfo.applyStatus(HTNative.authorizeSDK(null, applicationContext, HTConfig.getBaseDir(applicationContext)));
                if (initInfo.getStatus() == 1 || initInfo.getStatus() == 2 || initInfo.getStatus() == 3) {
                    callback.onInitSuccess();
                    initStatus = 0;
                } else
                    callback.onInitFailure();
            }
        });
    }

    /**
     * 初始化<p>
     * !!! Must initialize before using<p>
     *
     * @param context 上下文
     * @param authKey 鉴权秘钥
     * @return 授权状态码
     */
    @Keep
    public int initHTEffect(@NonNull Context context, @NonNull String authKey) {
        // Offline overload: the key goes straight to HTNative.authorizeSDK with no network call,
        // and the status is returned to the caller. Unlike the callback overload, it never sets
        // initStatus.
        applicationContext = context.getApplicationContext();
        HTResource.init(applicationContext);
        // The prompt is fixed to HTPrompt.NativeToast here, whereas the callback overload takes it
        // from the server response.
        initInfo.setPrompt(HTPrompt.NativeToast);
        initInfo.applyStatus(HTNative.authorizeSDK(authKey, applicationContext, HTConfig.getBaseDir(applicationContext)));
        return initInfo.getStatus();
    }

    /**
     * 设置下发的资源地址
     *
     * @param resource 下发地址
     */
    @Keep
    public void setResourceUrl(String resource) {
        // Calling this before initHTEffect keeps the value, because a 200 response fills
        // resourceUrl only when it is empty. Calling it afterwards replaces the server's value.
        HTConfig.resourceUrl = resource;
    }

    /**
     * 获取下发的资源地址
     *
     * @return 下发地址
     */
    @Keep
    public String getResourceUrl() {
        return HTConfig.resourceUrl;
    }

    /**
     * 获取滤镜包存储目录
     *
     * @return 滤镜资源包目录
     */
    @Keep
    public String getFilterPath() {
        return HTConfig.getFilterDir(applicationContext);
    }

    /**
     * 获取滤镜在线资源目录
     *
     * @return 滤镜在线资源目录
     */
    @Keep
    public String getFilterUrl() {
        // The suffix is appended with no separator check. For example, a base ending in "res/"
        // yields "res/filter/".
        return HTConfig.resourceUrl + "filter/";
    }

    /**
     * 获取贴纸等包存储目录
     *
     * @param type 类型：0 贴纸，1 面具，2 礼物，3 水印
     * @return 贴纸等资源包目录
     */
    @Keep
    public String getARItemPathBy(int type) {
        // Types 0 to 3 pick the sticker, mask, gift and watermark folders. Any other value returns
        // HTConfig.resourceUrl unchanged instead of a local folder.
        switch (type) {
            case 0:
                return HTConfig.getStickerDir(applicationContext);
            case 1:
                return HTConfig.getMaskDir(applicationContext);
            case 2:
                return HTConfig.getGiftDir(applicationContext);
            case 3:
                return HTConfig.getWatermarkDir(applicationContext);
            default:
                return HTConfig.resourceUrl;
        }
    }


    /**
     * 获取贴纸等在线资源目录
     *
     * @param type 类型：0 贴纸，1 面具，2 礼物，3 水印
     * @return 贴纸等在线资源目录
     */
    @Keep
    public String getARItemUrlBy(int type) {
        // Uses the same type codes as getARItemPathBy. For example, type 2 gives resourceUrl
        // followed by "gift/".
        switch (type) {
            case 0:
                return HTConfig.resourceUrl + "sticker/";
            case 1:
                return HTConfig.resourceUrl + "mask/";
            case 2:
                return HTConfig.resourceUrl + "gift/";
            case 3:
                return HTConfig.resourceUrl + "watermark/";
            default:
                return HTConfig.resourceUrl;
        }
    }

    /**
     * 设置美颜类型和强度<p>
     *
     * @param type 美颜类型
     * @param value 美颜强度
     */
    @Keep
    public void setBeauty(int type, int value) {
        // Type and value are passed through unchecked; their meaning and valid ranges are decided
        // by the native library.
        HTNative.setBeauty(type, value);
    }

    /**
     * 设置美型的类型和强度<p>
     *
     * @param type 美型种类
     * @param value 美型强度
     */
    @Keep
    public void setReshape(int type, int value) {
        HTNative.setReshape(type, value);
    }

        /**
     * 设置美发类型和强度<p>
     *
     * @param type 美发种类
     * @param value 美发强度
     */
    @Keep
    public void setHairStyling(int type, int value) {
        HTNative.setHairStyling(type, value);
    }

    /**
     * 控制极限性能<p>
     *
     * @param enable 开关
     */
    @Keep
    public void setExtremeLimitEnable(boolean enable) {
        HTNative.setExtremeLimitEnable(enable);
    }

    /**
     * 设置当前使用样式<p>
     *
     * @param style 样式
     */
    @Keep
    public void setStyle(int style) {
        HTNative.setStyle(style);
    }

    /**
     * 设置滤镜，资源包<p>
     *
     * @param n          滤镜索引
     * @param filterPath 滤镜资源包路径
     */
    @Keep
    public void setFilter(int n, String filterPath) {
        // The index and the package path go to the native side together; neither is checked here.
        HTNative.setFilter(n, filterPath);
    }

    /**
     * 设置AI分割，资源包<p>
     *
     * @param aisegPath AI分割资源包路径
     */
    @Keep
    public void setAISegEffect(String aisegPath) {
        HTNative.setAISegEffect(aisegPath);
    }

    /**
     * 设置GS分割窗帘效果<p>
     *
     * @param gssegPath 分割效果资源包路径
     */
    @Keep
    public void setGSSegEffectCurtain(String gssegPath) {
        HTNative.setGSSegEffectCurtain(gssegPath);
    }

    /**
     * 设置GS分割场景效果<p>
     *
     * @param gssegPath 分割效果资源包路径
     */
    @Keep
    public void setGSSegEffectScene(String gssegPath) {
        HTNative.setGSSegEffectScene(gssegPath);
    }

    /**
     * 调整分割效果选中内容的相似度<p>
     *
     * @param similarity 相似度
     */
    @Keep
    public void setGSSegEffectSimilarity(int similarity) {
        HTNative.setGSSegEffectSimilarity(similarity);
    }

    /**
     * 调整分割效果选中内容的平滑度<p>
     *
     * @param smoothness 平滑度
     */
    @Keep
    public void setGSSegEffectSmoothness(int smoothness) {
        HTNative.setGSSegEffectSmoothness(smoothness);
    }

    /**
     * 调整分割效果选中内容的透明度<p>
     *
     * @param transparency 透明度
     */
    @Keep
    public void setGSSegEffectTransparency(int transparency) {
        HTNative.setGSSegEffectTransparency(transparency);
    }

    /**
     * 设置手势特效<p>
     *
     * @param gestPath 手势特效资源包路径
     */
    @Keep
    public void setGestureEffect(String gestPath) {
        HTNative.setGestureEffect(gestPath);
    }

    /**
     * 设置贴纸，面具，礼物，水印<p>
     *
     * @param n      类型索引
     * @param arPath 贴纸，面具，礼物，水印的资源包路径
     */
    @Keep
    public void setARItem(int n, String arPath) {
        // n selects the item kind and arPath the package for the native side; neither value is
        // validated here.
        HTNative.setARItem(n, arPath);
    }

    /**
     * 设置水印的参数<p>
     */
    @Keep
    public void setWatermarkParam(float px, float py, float pw, float ph, float pr, float alpha, float sw, float sh) {
        // All eight values are passed unchanged to the native watermark setup.
        HTNative.setWatermarkParam(px, py, pw, ph, pr, alpha, sw, sh);
    }

    /**
     * 设置是否渲染<p>
     *
     * @param renderEnable 是否渲染
     */
    @Keep
    public void setRenderEnable(boolean renderEnable) {
        HTNative.setRenderEnable(renderEnable);
    }

    /**
     * 获取人脸跟踪状态<p>
     *
     * @return 跟踪状态
     */
    @Keep
    public int isTracking() {
        return HTNative.isTracking();
    }

    /**
     * 配置缓冲区渲染器<p>
     *
     * @param imageFormats 图像格式
     * @param width        宽度
     * @param height       高度
     * @param strideBytes  stride字节数
     * @param isPortrait   是否竖屏
     * @param numBuffers   buffer数
     * @return 是否成功
     */
    @Keep
    public boolean initBufferRenderer(int imageFormats, int width, int height, int strideBytes, boolean isPortrait, int numBuffers) {
        // EGLContext.getEGL gives the EGL10 interface, used here only to ask whether the calling
        // thread has a current context.
        EGL10 egl10 = (EGL10) EGLContext.getEGL();
        // 当前线程没有EGL上下文时创建离屏PBuffer
        if (egl10.eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT) {
            // The field is null after releaseBufferRenderer, so a renderer initialized again after
            // a release gets a fresh PBuffer object.
            if (HTEGLPBuffer == null) {
                HTEGLPBuffer = new HTEGLPBuffer();
            }
            // The PBuffer is sized to the frame, for example 720 by 1280, and is set up before the
            // native buffer renderer is initialized.
            HTEGLPBuffer.initPbuffer(width, height);
        }
        return HTNative.initBufferRenderer(imageFormats, width, height, strideBytes, isPortrait, numBuffers);
    }

    /**
     * 处理buffer<p>
     *
     * @param buffer 数据buffer
     */
    @Keep
    public void processBuffer(byte[] buffer) {
        HTNative.processBuffer(buffer);
    }

    /**
     * 释放缓冲区渲染器<p>
     *
     */
    @Keep
    public void releaseBufferRenderer() {
        // Releases the native renderer before the PBuffer, reversing the order used by
        // initBufferRenderer. Nulling the field lets the next init create a new PBuffer.
        HTNative.releaseBufferRenderer();
        if (HTEGLPBuffer != null) {
            HTEGLPBuffer.release();
            HTEGLPBuffer = null;
        }
    }

    /**
     * 配置 2D textures 渲染器<p>
     *
     * @param texture      纹理id
     * @param width        宽度
     * @param rotationEnum 旋转
     * @param renderFacing 是否前置
     * @param numBuffers   buffer数
     * @return 是否成功
     */
    @Keep
    public boolean initTextureRenderer(int texture, int width, HTRotationEnum rotationEnum, boolean renderFacing, int numBuffers) {
        // rotationEnum is reduced to its int value for the native call, so it must be non-null,
        // because getValue is called on it.
        return HTNative.initTextureRenderer(texture, width, rotationEnum.getValue(), renderFacing, numBuffers);
    }

    /**
     * 处理 2D textures<p>
     *
     * @param texture 纹理id
     */
    @Keep
    public int processTexture(int texture) {
        return HTNative.processTexture(texture);
    }

    /**
     * 释放 2D textures <p>
     */
    @Keep
    public void releaseTextureRenderer() {
        HTNative.releaseTextureRenderer();
    }

    /**
     * 配置 OES textures 渲染器<p>
     *
     * @param texture      纹理id
     * @param width        宽度
     * @param rotationEnum 旋转
     * @param renderFacing 是否前置
     * @param numBuffers   buffer数
     * @return 是否成功
     */
    @Keep
    public boolean initTextureOESRenderer(int texture, int width, HTRotationEnum rotationEnum, boolean renderFacing, int numBuffers) {
        // Mirrors initTextureRenderer, including the non-null rotationEnum requirement, but hands
        // the texture to the native OES renderer.
        return HTNative.initTextureOESRenderer(texture, width, rotationEnum.getValue(), renderFacing, numBuffers);
    }

    /**
     * 处理 OES textures<p>
     *
     * @param texture 纹理id
     */
    @Keep
    public int processTextureOES(int texture) {
        return HTNative.processTextureOES(texture);
    }

    /**
     * 释放 OES textures<p>
     */
    @Keep
    public void releaseTextureOESRenderer() {
        HTNative.releaseTextureOESRenderer();
    }

    /**
     * 获取人脸检测后的关键点数据等<p>
     *
     * @return 人脸信息列表
     */
    @Keep
    public HTFaceDetectionReport[] getFaceDetectionReport() {
        // The array comes straight from native code, which decides its length and contents.
        return HTNative.getFaceDetectionReport();
    }

    /**
     * 获取SDK版本号<p>
     *
     * @return 版本号
     */
    @Keep
    public String getVersion() {
        return HTNative.getVersion();
    }

    /**
     * 获取SDK版本码<p>
     *
     * @return 版本码
     */
    @Keep
    public String getVersionCode() {
        return HTNative.getVersionCode();
    }


    /**
     * 获取分割效果存储目录
     *
     * @return 分割效果资源包目录
     */
    @Keep
    public String getAISegEffectPath() {
        return HTConfig.getAISegEffectDir(applicationContext);
    }

    /**
     * AI分割特效在线资源目录
     *
     * @return AI分割特效在线资源目录
     */
    @Keep
    public String getAISegEffectUrl() {
        // Like the other URL getters, this appends the subfolder name directly to resourceUrl.
        return HTConfig.resourceUrl + "aiseg_effect/";
    }

    /**
     * 获取GS分割效果存储目录
     *
     * @return GS分割效果资源包目录
     */
    @Keep
    public String getGSSegEffectPath() {
        return HTConfig.getGSSegEffectDir(applicationContext);
    }

    /**
     * GS分割特效在线资源目录
     *
     * @return GS分割特效在线资源目录
     */
    @Keep
    public String getGSSegEffectUrl() {
        return HTConfig.resourceUrl + "gsseg_effect/";
    }

    /**
     * 获取手势特效存储目录
     *
     * @return 手势特效资源包目录
     */
    @Keep
    public String getGestureEffectPath() {
        return HTConfig.getGestureEffectDir(applicationContext);
    }

    /**
     * 手势特效在线资源目录
     *
     * @return 手势特效在线资源目录
     */
    @Keep
    public String getGestureEffectUrl() {
        return HTConfig.resourceUrl + "gesture_effect/";
    }

}
