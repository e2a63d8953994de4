package app.camera

/**
 * Stand-in for Retrofit's own call class (retrofit2.OkHttpCall, package-private in the served jar), as the
 * dispatcher's OkHttp callback calls it: a Retrofit call that turns the raw OkHttp response into Retrofit's.
 */
interface ServiceCall : retrofit2.Call<Any?> {
    fun parseResponse(response: okhttp3.Response): retrofit2.Response<Any?>
}
