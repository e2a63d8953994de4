package app.results

/** A map step of a result flow: each result goes on as what this returns (FlowOperator's last branch). */
fun interface ResultMapping {

    suspend operator fun invoke(value: Any?): Any?
}
