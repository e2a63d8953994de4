/*
 * Builds one Gson from the injected instance's configuration on first request, then reuses it.
 */
package app.gson

import com.google.gson.Gson

class GsonProvider(
    private val gson: Gson
) {
    private val gsonLazy by lazy {
        gson.newBuilder().create()
    }

    fun getGson(): Gson {
        return gsonLazy
    }
}
