// Stand-in for CameraX's future chain (androidx.camera is not served): a future whose result is set through the
// completer CallbackToFutureAdapter hands it, once.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

class ChainedFuture {

    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
