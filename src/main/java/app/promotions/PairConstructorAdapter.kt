package app.promotions

/** The [Pair] constructor as a suspending two-argument function. */
public class PairConstructorAdapter : suspend (Long, Unit) -> Pair<Long, Unit> {
    public override suspend fun invoke(p0: Long, p1: Unit): Pair<Long, Unit> {
        return Pair(p0, p1)
    }

    public companion object {
        /**
         * Shared instance; each call builds a new Pair from both arguments.
         */
        public val PAIR_CONSTRUCTOR: PairConstructorAdapter = PairConstructorAdapter()
    }
}
