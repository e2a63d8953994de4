/*
 * Holds one OkHttpClient in its client property.
 */
package eventstream

import okhttp3.OkHttpClient

internal class HttpClientHolder(val client: OkHttpClient)
