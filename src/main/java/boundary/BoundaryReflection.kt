package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/** Views a boundary object through an interface of the app by forwarding calls to it. */
object BoundaryReflection {
    /**
     * A null delegate gives null. An InvocationHandler delegate receives the calls directly; any
     * other object gets each call forwarded to its public method of the same name and arity.
     */
    @JvmStatic
    fun castTo(type: Class<*>, delegate: Any?): Any? {
        if (delegate == null) {
            return null
        }
        if (type.isInstance(delegate)) {
            return delegate
        }
        val handler = delegate as? InvocationHandler ?: InvocationHandler { _, method, args ->
            val target = delegate.javaClass.methods.first {
                it.name == method.name && it.parameterTypes.size == (args?.size ?: 0)
            }
            target.invoke(delegate, *(args ?: emptyArray()))
        }
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
    }
}
