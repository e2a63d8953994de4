package app.common

import kotlinx.coroutines.flow.FlowCollector

/** A collector of the feature-flag flows, whose emit the Java continuation frames resume. */
interface FeatureFlagMapper : FlowCollector<Any?>
