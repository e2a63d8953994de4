package qualifiers

import app.maps.MapsSupport
import deposit.MultiLambda
import org.koin.core.module.Module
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

    /** The module of that common SessionManager definition (MultiLambda 7 declares it), which AppModules lists first. */
    val commonModule: Module by lazy { MapsSupport.buildModule(MultiLambda(7)) }
}
