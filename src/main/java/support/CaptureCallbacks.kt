package support

import androidx.camera.core.z_2
import androidx.core.util.Consumer

/** Where a capture request reports its failure. */
class CaptureCallbacks(@JvmField val errorConsumer: Consumer<z_2>)
