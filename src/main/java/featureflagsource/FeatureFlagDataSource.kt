package featureflagsource

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
interface FeatureFlagDataSource
