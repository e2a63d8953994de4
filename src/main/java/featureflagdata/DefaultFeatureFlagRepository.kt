package featureflagdata

import featureflagmapping.FeatureFlagMapper
import featureflagsource.FeatureFlagDataSource

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class DefaultFeatureFlagRepository(dataSource: FeatureFlagDataSource, mapper: FeatureFlagMapper)
