/*
 * Short-lived activity that receives a Douyin Open SDK callback intent: onCreate builds a
 * DouYinOpenApi and hands it the launching intent with this activity as handler, which dispatches
 * to onReq, onResp or onErrorIntent. A response is forwarded to DouYinApiManager and the activity
 * then finishes; a request finishes it at once without any other handling.
 */
package tv.solrozo.douyinapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.components.social.DouYinApiManager;

public final class DouYinEntryActivity extends AppCompatActivity implements IApiEventHandler {

    @Nullable
    public DouYinOpenApi douYinApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DouYinOpenApi api = DouYinOpenApiFactory.create(this);
        // The api is stored in douYinApi only after handleIntent returns, so if the SDK calls back
        // inside handleIntent the field is still null then.
        api.handleIntent(this.getIntent(), this);
        this.douYinApi = api;
    }

    @Override
    public void onReq(@Nullable BaseReq req) {
        this.finish();
    }

    @Override
    public void onResp(@Nullable BaseResp resp) {
        if (resp != null) {
            try {
                DouYinApiManager.INSTANCE.handleResponse(resp);
            } catch (Throwable t) {
                // failures while handling the response are ignored; the activity closes either way
            }
        }
        // Runs whether resp was null or handling threw, so the activity closes after every
        // response.
        this.finish();
    }

    @Override
    public void onErrorIntent(@Nullable Intent it) {
    }
}
