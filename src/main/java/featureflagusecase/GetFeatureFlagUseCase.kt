package featureflagusecase

import featureflag.repository.FeatureFlagRepository

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class GetFeatureFlagUseCase(repository: FeatureFlagRepository)
