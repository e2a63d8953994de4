package featureflagusecase

import featureflag2.GetFeatureFlagForProjectUseCase

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class CheckProjectFeatureFlagUseCase(getFeatureFlagForProjectUseCase: GetFeatureFlagForProjectUseCase)
