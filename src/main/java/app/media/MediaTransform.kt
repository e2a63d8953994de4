package app.media

/** A map step of a media flow: each value goes on as what this returns (FlowOperator branch 24). */
fun interface MediaTransform {

    suspend operator fun invoke(value: Any?): Any?
}
