package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The mutation policies the hand-built composables create their states with. */
object EmptyMarker {
    /** A change is one when the new value is not equal to the old one. */
    @JvmField
    val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
