package reactionsflag

import app.featureflags.FeatureFlagManager

/** Reads the reactions-on-wins feature flag from the feature flag repository. */
class ObserveReactionsOnWinsFeatureFlag(val featureFlagRepository: FeatureFlagManager)
