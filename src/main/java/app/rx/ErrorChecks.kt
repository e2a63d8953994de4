package app.rx

import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * True when the server refused the request because the session is no longer valid (HTTP 401), also when its answer
 * was read into an api.ApiException.
 */
fun Throwable.isUnauthorizedError(): Boolean =
    this is HttpException && code() == HttpURLConnection.HTTP_UNAUTHORIZED ||
        this is api.ApiException && cause?.isUnauthorizedError() == true
