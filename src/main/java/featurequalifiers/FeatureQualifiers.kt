package featurequalifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier of the feature SessionManager definition, kept apart from CommonQualifiers so
 * both definitions coexist.
 */
object FeatureQualifiers {

    val QUALIFIER: Qualifier = named("FeatureQualifiers")
}
