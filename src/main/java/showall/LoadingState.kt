package showall

/** The section's games are still loading. */
object LoadingState : SectionState() {
    override fun toString(): String = "Loading"
}
