package tv.solrozo.main.main.mine
