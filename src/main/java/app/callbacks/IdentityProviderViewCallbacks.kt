package app.callbacks

/**
 * What the identity-provider screen tells its presenter; its start comes through FragmentCallbacks.onStart.
 */
interface IdentityProviderViewCallbacks
