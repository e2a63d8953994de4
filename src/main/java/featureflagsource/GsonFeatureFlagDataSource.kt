package featureflagsource

import com.google.gson.Gson

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class GsonFeatureFlagDataSource(gson: Gson) : FeatureFlagDataSource
