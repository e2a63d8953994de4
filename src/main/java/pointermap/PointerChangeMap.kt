package pointermap

import androidx.collection.LongSparseArray
import androidx.compose.ui.input.pointer.PointerInputChange

/** The pointer changes of one event, by pointer id, as a pointer-input hit path dispatches them. */
typealias PointerChangeMap = LongSparseArray<PointerInputChange>
