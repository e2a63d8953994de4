package app.settings

/** A map step of a settings flow: each value goes on as what this returns (FlowOperator branch 11). */
fun interface SettingsTransform {

    suspend operator fun invoke(value: Any?): Any?
}
