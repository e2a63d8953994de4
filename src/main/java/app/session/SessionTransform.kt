package app.session

/** A map step of a session flow: each value goes on as what this returns (FlowOperator branch 16). */
fun interface SessionTransform {

    suspend operator fun invoke(value: Any?): Any?
}
