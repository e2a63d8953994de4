package app.display

/** A map step of a display flow: each value goes on as what this returns (FlowOperator branch 18). */
fun interface DisplayTransform {

    suspend operator fun invoke(value: Any?): Any?
}
