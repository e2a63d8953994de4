package qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier the common SessionManager definition is registered under. Its readers name it
 * QUALIFIER, qualifier or sessionQualifier; all three are the one named qualifier, so a lookup
 * under any of them finds that definition.
 */
object CommonQualifiers {

    val QUALIFIER: Qualifier = named("CommonQualifiers")

    val qualifier: Qualifier = named("CommonQualifiers")

    val sessionQualifier: Qualifier = named("CommonQualifiers")
}
