package actions

/** Calls [action] with [argument] when invoked: the hub's explore tap (kind 6) or a link span's tap (kind 13, with the span's url). */
class ActionInvoker(
    @JvmField val action: Function1<*, *>,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val call = action as Function1<Any?, Any?>
        return when (kind) {
            13 -> call((argument as com.norrivia.core.spannable.LinkSpan).url)
            else -> call(argument)
        }
    }
}
