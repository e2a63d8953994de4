package accountlocked.ui

/** Whether the player asked to unlock the account (the unlock dialog was opened). */
class UnlockState {
    var requested: Boolean = false
        private set

    fun setUnlockRequested(requested: Boolean) {
        this.requested = requested
    }
}
