package tv.solrozo.modules.main.main

import tv.solrozo.components.database.DraftEntity
import tv.solrozo.modules.main.components.ui.UserVideo
import tv.solrozo.modules.main.components.ui.UserVideoIcon

fun DraftEntity.toUserVideo(): UserVideo {
    return UserVideo(
        id = this.id,
        coverUrl = this.logo,
        title = this.title,
        updateTime = this.localUpdateTime,
        icon = UserVideoIcon.None,
        text = "",
        source = ""
    ).apply {
        // Every draft comes out selected, with no icon and empty text and source.
        setSelected(true)
    }
}
