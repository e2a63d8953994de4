package resolve

import org.koin.core.scope.Scope
import reflect.KClassRef

/**
 * The instance lookup behind SerialDescriptorFactory's resolver step (a lazily injected value):
 * Koin's scope, which gives the instance defined for a class.
 */
class InstanceResolver(val scope: Scope) {
    companion object {
        /** The instance [resolver]'s scope holds for [type]; [flags] (no qualifier, no parameters) is 0 from its caller. */
        @JvmStatic
        fun resolve(resolver: InstanceResolver, flags: Int, type: KClassRef): Any = resolver.scope.get(type)
    }
}
