package featureflag2

/**
 * Holds the project feature-flag use case and adds no behavior of its own.
 */
class ProjectFeatureFlagHolderTwo constructor(
    val getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase
)
