package tv.solrozo.main.main.component.model
