package tv.solrozo.components.ui.h5

/**
 * Posted on the EventBus by the H5 refresh command; pages that show task data reload it.
 */
class RefreshTask
