/*
 * Picks where the work in the view model's arguments is played from, depending on whether its
 * video's user is the signed-in account. The owner gets the local file and the origin URL;
 * everyone else gets no local file and the CDN URL.
 */
package tv.solrozo.modules.main.components.work;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.account.Account;
import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.components.account.AccountManager;
import tv.solrozo.components.user.User;

public final class SingleWorkPresenter extends BasePresenter<SingleWorkArguments, SingleWorkViewModel> {
    /** 检查，是否为本人作品 */
    private boolean isOwnWork() {
        User user = getViewModel().getArguments().getWork().getVideo().getUser();
        Account account = AccountManager.INSTANCE.getAccount();

        // False when either side is null, so a signed-out viewer, or a video with no user, counts
        // as not the owner.
        return user != null && account != null && user.getId() == account.getId();
    }

    /** 获取本地文件 */
    public @Nullable File getLocalFile() {
        return isOwnWork() ? getViewModel().getArguments().getWork().getLocalPath() : null;
    }

    /** 获取播放链接 */
    public @NotNull String getVideoUrl() {
        return isOwnWork() ? getViewModel().getArguments().getWork().getVideo().getOriginUrl() : getViewModel().getArguments().getWork().getVideo().getCdnUrl();
    }

    /** 获取作品 ID */
    public int getWorkId() {
        return getViewModel().getArguments().getWork().getId();
    }
}
