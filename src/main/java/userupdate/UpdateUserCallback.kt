package userupdate

/** Told once the push server accepted a user update. */
interface UpdateUserCallback {
    fun onUserUpdated()
}
