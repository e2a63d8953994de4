package C3

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

/** A drag-and-drop event as compose hands it to its targets (compose's DragAndDropEvent). */
typealias b_2 = DragAndDropEvent

/** The platform drag event it wraps. */
val b_2.b: Any
    get() = toAndroidDragEvent()
