package tv.solrozo.modules.main.activity

/**
 * Bundle keys shared by whoever builds and reads the fragment arguments; renaming breaks both
 * sides.
 */
const val ARG_WORK_ID = "arg_work_id"
const val ARG_ACTIVITY_ID = "arg_activity_id"
const val ARG_ACTIVITY_FINISHED = "arg_activity_finished"
