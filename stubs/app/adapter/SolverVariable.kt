// Stand-in for ConstraintLayout's SolverVariable (constraintlayout-core keeps its strengths package-private): a
// solver variable with its nine strength slots.
package app.adapter

class SolverVariable {
    @JvmField
    val strengths = FloatArray(9)
}
