package app.promotions

/**
 * Turns a joined trigger into a reload request ([arity] 2: value and continuation); the load that
 * follows reads only that a request came.
 */
class PromotionsReloadAction(@Suppress("UNUSED_PARAMETER") arity: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(trigger: Any?): Any? = Unit
}
