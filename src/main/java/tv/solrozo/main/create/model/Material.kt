package tv.solrozo.main.create.model

/**
 * Scene id value reserved to mean no valid scene.
 */
const val INVALID_SCENE_ID = 0
