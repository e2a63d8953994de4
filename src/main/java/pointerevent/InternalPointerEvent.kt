package pointerevent

import pointermap.PointerChangeMap

/** One pointer event on its way down a pointer-input hit path: its changes by pointer id. */
class InternalPointerEvent(val changes: PointerChangeMap)
