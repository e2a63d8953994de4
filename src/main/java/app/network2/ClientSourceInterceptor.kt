/*
 * Adds the client type to outgoing OkHttp requests under the name clientSourceType. For GET it
 * goes into the query; for POST the body's media subtype decides where it goes. intercept picks at
 * most one helper and then proceeds with the resulting request. If a body cannot be read, parsed
 * or is of the wrong kind, its helper returns the original request, and requests with other
 * methods or subtypes pass through unchanged.
 */
package app.network2

import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import org.json.JSONObject

/**
 * Adds the client source type to GET requests as a query param and to POST requests
 * with a form, JSON or multipart body as a body field.
 *
 * @param clientType - client type
 */
class ClientSourceInterceptor(private val clientType: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain

        var request: Request = realChain.request()
        when (request.method) {
            "GET" -> request = request.addClientSourceInQueryParam()
            "POST" -> {
                // Matches substrings of the subtype, e.g. application/x-www-form-urlencoded gives
                // "x-www-form-urlencoded" and multipart/form-data gives "form-data". A missing
                // body or content type gives "", which matches no branch.
                val contentTypeText = request.body?.contentType()?.subtype ?: ""
                when {
                    "x-www-form-urlencoded" in contentTypeText -> request = request.addClientSourceInFormBody()
                    "json" in contentTypeText -> request = request.addClientSourceInJsonBody()
                    "form-data" in contentTypeText -> request = request.addClientSourceInFormData()
                    else -> contentTypeText.isBlank()
                }
            }
        }

        return realChain.proceed(request)
    }

    private fun Request.addClientSourceInQueryParam(): Request {
        // The parameter is appended even if one already exists, e.g. /games?id=1 with clientType
        // web becomes /games?id=1&clientSourceType=web.
        val newHttpUrl = this.url.newBuilder()
            .addQueryParameter("clientSourceType", clientType)
            .build()
        val newRequest = this.newBuilder()
            .url(newHttpUrl)
            .build()

        return newRequest
    }

    private fun Request.addClientSourceInFormBody(): Request {
        // Any exception while encoding or copying the body falls through to returning the
        // unchanged request; the return inside is a non-local return from the function.
        runCatching {
            val newFormBody = FormBody.Builder()
                .add("clientSourceType", clientType)
                .build()
            // Serialising a one-field FormBody yields the pair already URL-encoded, ready to join
            // to the existing text.
            val buffer = Buffer()
            newFormBody.writeTo(buffer)
            val newFormBodyText = buffer.readUtf8()

            val currentBodyBuffer = Buffer()
            this.body?.writeTo(currentBodyBuffer)
            val currentBodyText = currentBodyBuffer.readUtf8()
            // Example: body "a=1" becomes "a=1&clientSourceType=web"; an empty body becomes just
            // "clientSourceType=web".
            val divider = if (currentBodyText.isNotEmpty()) "&" else ""
            val unifiedBody = currentBodyText.plus(divider).plus(newFormBodyText)
            val newBody = unifiedBody.toRequestBody(this.body?.contentType())

            val newRequest = this.newBuilder()
                .removeHeader("Content-Type")
                .header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                .post(newBody)
                .build()

            return newRequest
        }

        return this
    }

    private fun Request.addClientSourceInJsonBody(): Request {
        runCatching {
            val buffer = Buffer()
            this.body?.writeTo(buffer)
            val currentBodyText = buffer.readUtf8()
            val jsonBody =
                runCatching {
                    JSONObject(currentBodyText)
                }.getOrElse { if (currentBodyText.isBlank()) JSONObject() else return this }
            // put overwrites any clientSourceType already in the body.
            jsonBody.put("clientSourceType", clientType)

            val unifiedBody = jsonBody.toString()
            val newBody = unifiedBody.toRequestBody(this.body?.contentType())

            val newRequest = this.newBuilder()
                .post(newBody)
                .build()

            return newRequest
        }

        return this
    }

    private fun Request.addClientSourceInFormData(): Request {
        runCatching {
            (body as? MultipartBody)?.also { body ->
                val multipartBuilder = MultipartBody.Builder(body.boundary).setType(body.type)

                body.parts.forEach { part -> multipartBuilder.addPart(part) }

                multipartBuilder.addPart(
                    headers =
                        headersOf(
                            "Content-Disposition", "form-data; name=\"clientSourceType\"",
                            "Content-Transfer-Encoding", "binary"
                        ),
                    body = clientType.toRequestBody("text/plain".toMediaTypeOrNull())
                )

                val newRequest = this.newBuilder()
                    .removeHeader("Content-Type")
                    .header("Content-Type", body.contentType().toString())
                    .post(multipartBuilder.build())
                    .build()

                return newRequest
            }
        }

        return this
    }
}
