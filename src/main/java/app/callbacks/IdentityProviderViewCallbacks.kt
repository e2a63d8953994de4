package app.callbacks

/**
 * What the identity-provider screen tells its presenter: that the screen has started.
 */
interface IdentityProviderViewCallbacks {
    fun onStart() {}
}
