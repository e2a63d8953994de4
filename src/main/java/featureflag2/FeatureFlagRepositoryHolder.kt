package featureflag2

import featureflag.repository.FeatureFlagRepository

/**
 * Holds a single repository reference and adds no behavior of its own.
 */
class FeatureFlagRepositoryHolder constructor(
    val featureFlagRepository: FeatureFlagRepository
)
