package app.di.bean

import kotlin.reflect.KClass
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

/**
 * Koin's definition of [primaryType] in the scope [scopeQualifier], under [qualifier], built by
 * [definition] (a function of the scope and the parameters), of [kind], also bound to [secondaryTypes].
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun BeanDefinition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: Function2<*, *, *>,
    kind: Kind,
    secondaryTypes: List<Any>,
): org.koin.core.definition.BeanDefinition<Any?> =
    org.koin.core.definition.BeanDefinition(
        scopeQualifier,
        primaryType,
        qualifier,
        definition as org.koin.core.definition.Definition<Any?>,
        kind,
        secondaryTypes as List<KClass<*>>,
    )
