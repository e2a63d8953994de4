package featureflag2

/**
 * Holds the project feature-flag use case for double flags and adds no behavior of its own.
 */
class DoubleFeatureFlagUseCase constructor(
    val getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase
)
