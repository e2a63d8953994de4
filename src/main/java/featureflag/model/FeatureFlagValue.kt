package featureflag.model

/**
 * One flag's value: boolean, string, int, double or JSON.
 */
data class FeatureFlagValue(
    val value: Any?,
)
