package anchors

/** The anchors a draggable is given, filled value by value with their positions ([kind]: the builder's form). */
class AnchorsConfig(private val kind: Int) {
    @JvmField
    val anchors: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
