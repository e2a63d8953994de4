/*
 * Holds the call and the response body source; construction throws without a body.
 */
package eventstream

import okhttp3.Call
import okhttp3.Response
import okio.BufferedSource

internal class SseResponse(
    val call: Call,
    response: Response,
) {
    val body: BufferedSource = response.body?.source() ?: error("Response body not available")
}
