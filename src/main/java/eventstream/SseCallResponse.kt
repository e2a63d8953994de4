/*
 * Pairs a call with its response's body source; construction throws when the response has no body.
 */
package eventstream

import okhttp3.Call
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import okio.BufferedSource

internal class SseCallResponse(
    call: RealCall,
    response: Response,
) {
    val call: Call = call
    val body: BufferedSource = response.body?.source() ?: error("Response body not available")
}
