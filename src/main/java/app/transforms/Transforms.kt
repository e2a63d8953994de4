package app.transforms

/** A map step of a list flow: each list goes on as what this returns (FlowOperator branch 3). */
fun interface ListTransform {

    suspend operator fun invoke(value: Any?): Any?
}

/** A map step of a state flow: each state goes on as what this returns (FlowOperator branch 4). */
fun interface StateTransform {

    suspend operator fun invoke(value: Any?): Any?
}

/** A map step of a result flow: each result goes on as what this returns (FlowOperator branch 5). */
fun interface ResultTransform {

    suspend operator fun invoke(value: Any?): Any?
}
