package featureflag2

/**
 * Holds the project feature-flag use case for int flags and adds no behavior of its own.
 */
class IntFeatureFlagUseCase constructor(
    val getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase
)
