package betslipstate

/** The bet slip's state; [hasSelections] tells whether anything is on it. */
interface JalvedorState {
    val hasSelections: Boolean
}
