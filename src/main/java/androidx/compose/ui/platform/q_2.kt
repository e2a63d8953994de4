package androidx.compose.ui.platform

/** Inspector information the hand-built modifiers pass. */
object q_2 {
    /** None. */
    @JvmField
    val e: (InspectorInfo) -> Unit = NoInspectorInfo
}
