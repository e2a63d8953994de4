package app.verifyevents

/** The verification screen's back button was clicked. */
object BackClicked
