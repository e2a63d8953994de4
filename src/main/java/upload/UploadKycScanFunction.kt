package upload

import app.payments.ConfigFetchingApiClient
import app.user.api.KycApi
import com.norrivia.user.data.model.KycScanResponse
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The ID card scan request on the KYC API ([kind] 16): the photo part and the resized, greyscaled
 * and string-lines flags, authorised with the config's KYC authorisation.
 */
class UploadKycScanFunction(
    private val services: ConfigFetchingApiClient,
    private val filePart: MultipartBody.Part,
    private val resized: RequestBody,
    private val greyscaled: RequestBody,
    private val stringLines: RequestBody,
    @JvmField val kind: Int,
) : Function<KycApi, SingleSource<KycScanResponse>> {
    override fun apply(api: KycApi): SingleSource<KycScanResponse> =
        api.scanIdentityCard(services.config.kycAuthorization, filePart, resized, greyscaled, stringLines)
}
