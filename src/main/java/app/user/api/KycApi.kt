/*
 * Declares two Retrofit calls for identity checks, each sent with an Authorization header the
 * caller supplies: a hash check that only completes, and a multipart identity-card upload whose
 * reply is decoded into KycScanResponse.
 */
package app.user.api

import retrofit2.http.Header
import retrofit2.http.Multipart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Part

import okhttp3.MultipartBody
import okhttp3.RequestBody

import com.norrivia.user.data.model.KycScanResponse

interface KycApi {

    @POST("hashValidation")
    fun validateHash(
        @Header("Authorization") authHeader: String,
        @Query("hash") hash: String,
    ): Completable

    /**
     * The image part carries its own name, while the three flags go out as parts named resized,
     * greyscaled and string_lines.
     */
    @Multipart
    @POST("parseIdentityCard")
    fun scanIdentityCard(
        @Header("Authorization") authHeader: String,
        @Part imagePart: MultipartBody.Part,
        @Part("resized") isResized: RequestBody,
        @Part("greyscaled") isGreyscaled: RequestBody,
        @Part("string_lines") includeStringLines: RequestBody
    ): Single<KycScanResponse>
}
