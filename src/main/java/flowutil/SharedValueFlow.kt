package flowutil

import kotlinx.coroutines.flow.SharedFlow

/** A shared flow whose collectors get its latest value first (the screens' shared data streams). */
typealias SharedValueFlow = SharedFlow<Any?>
