package app.common

/**
 * One feature flag as the flag vendor holds it: its key and current value.
 */
data class FeatureFlag(val key: String, val value: Any?)
