package featureflagstorage

import featureflagpreferences.PreferencesDataSource

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class FeatureFlagLocalStore(preferencesDataSource: PreferencesDataSource)
