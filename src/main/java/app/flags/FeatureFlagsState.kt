package app.flags

/** The locale/licence flags: whether the set-locale API is used, and the jurisdiction's licence. */
data class FeatureFlagsState(
    val useSetLocaleApi: Boolean,
    val jurisdictionLicense: String?,
)
