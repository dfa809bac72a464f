package tv.solrozo.library.ui
