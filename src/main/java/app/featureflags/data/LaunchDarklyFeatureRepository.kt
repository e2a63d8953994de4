package app.featureflags.data

import featuredomain.FeatureRepository
import featureflag.LaunchDarklySource
import featuremapping.RepositoryMapper

/**
 * Backs FeatureRepository with the injected flag source and repositoryMapper.
 */
internal class LaunchDarklyFeatureRepository(
    private val launchDarklySource: LaunchDarklySource,
    private val repositoryMapper: RepositoryMapper
) : FeatureRepository
