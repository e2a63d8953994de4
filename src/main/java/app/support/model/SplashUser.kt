/*
 * Immutable value holder for a guest flag and an optional id, with hasSocial defaulting to false.
 */
package app.support.model

data class SplashUser(val isGuest: Boolean, val id: String?, val hasSocial: Boolean = false)
