package tv.solrozo.base
