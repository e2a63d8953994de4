package featureconfig

/** The user features the account header reads: whether the account info section is shown. */
data class FeatureConfig(val isAccountInfoEnabled: Boolean)
