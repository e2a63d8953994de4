package registration2

/**
 * The progress header: per bar the filled percentage and the step increment.
 */
data class RegistrationHeaderState(val progressPairs: List<Pair<Int, Int>>)
