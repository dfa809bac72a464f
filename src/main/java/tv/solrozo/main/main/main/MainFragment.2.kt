package tv.solrozo.main.main.main

/**
 * Tab indices; MainPresenter sets selectedTab to these values as literal 0 and 1.
 */
private const val HOME_TAB = 0
private const val MINE_TAB = 1
private const val HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG"
private const val MIME_FRAGMENT_TAG = "MIME_FRAGMENT_TAG"
