package tv.solrozo.modules.solrozo.create.choosematerial.online;

public final class ChooseMaterialOnlineChildPresenterKt {

    /**
     * Gives the same result as buildSceneItem.
     */
    public static final SceneItem toSceneItem(MineSceneItem item) {
        return buildSceneItem(item);
    }

    /**
     * Turns a mine-scene item into a SceneItem. A missing user or scene falls back to defaults.
     */
    public static final SceneItem buildSceneItem(MineSceneItem item) {
        MineSceneItemContent content = item.getContent();
        MineSceneItemUser user = item.getUser();
        int id = content.getId();
        int user_id = content.getUser_id();
        double duration = content.getDuration();
        int width = content.getWidth();
        int height = content.getHeight();
        int shape = content.getShape();
        String path = content.getPath();
        String md5 = content.getMd5();
        String compress_path = content.getCompress_path();
        String logo_path = content.getLogo_path();
        String logo_url = content.getLogo_url();
        String cdn_play_url = content.getCdn_play_url();
        String original_play_url = content.getOriginal_play_url();
        // Fall back to the CDN url when no original url is given
        String playUrl = original_play_url.length() == 0 ? content.getCdn_play_url() : original_play_url;
        MineSceneItemScene scene = content.getScene();
        // With no scene, the item has zero uses and is not collected.
        int useAmount = scene != null ? scene.getUse_amount() : 0;
        MineSceneItemScene collectedScene = content.getScene();
        boolean collected = collectedScene != null ? collectedScene.getCollected() : false;
        // Values the mine item does not carry are passed as 0, empty or false.
        SceneItemContent sceneContent = new SceneItemContent(id, user_id, duration, width, height, shape, path, md5, 0,
                compress_path, "", 0, logo_path, logo_url, cdn_play_url, playUrl, useAmount, collected, false, 0, 0, 0,
                3932160, null);
        // With no user, the id comes from the content's user_id, sex is 0, and the image and name
        // are empty strings.
        int userId = user != null ? user.getId() : content.getUser_id();
        int sex = user != null ? user.getSex() : 0;
        String userImage = user != null ? user.getUser_image() : null;
        String userName = user != null ? user.getUser_name() : null;
        // Passing through toSceneItemUser means both mappers build the user the same way.
        SceneItemUser sceneUser = toSceneItemUser(new MineSceneItemUser(userId, sex,
                userImage == null ? "" : userImage,
                userName != null ? userName : ""));
        return new SceneItem(sceneContent, sceneUser);
    }

    public static final SceneItemUser toSceneItemUser(MineSceneItemUser user) {
        return new SceneItemUser(user.getId(), user.getSex(), user.getUser_image(), user.getUser_name());
    }
}
