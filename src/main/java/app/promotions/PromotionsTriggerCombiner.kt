package app.promotions

/**
 * Joins the refresh and status triggers: either one asks for a reload, so the joined value is a
 * plain Unit.
 */
class PromotionsTriggerCombiner private constructor() : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(refresh: Any?, status: Any?): Any? = Unit

    companion object {
        @JvmField
        val DEFAULT = PromotionsTriggerCombiner()
    }
}
