package app.mappers

/** A map step of a flow: each item the flow emits goes on as what this returns (FlowOperator branch 2). */
fun interface ItemTransform {

    suspend operator fun invoke(value: Any?): Any?
}
