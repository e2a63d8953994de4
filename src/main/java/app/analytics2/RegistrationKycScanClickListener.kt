/*
 * Click handler for the KYC scan buttons, built with the owning fragment and a viewType chosen
 * when the listeners are set. Types 0 and 1 open the photo options sheet. Any other type starts
 * the photo upload through the presenter's repository, sends the response to
 * RegistrationKycScanCallbacks and errors to RegistrationKycScanResultConsumer, and registers the
 * subscription in the presenter's disposables. Every path reads the presenter through the
 * fragment's lazy.
 */
package app.analytics2

import android.view.View
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import contenttype.ContentTypeParser
import app.rxutil.DisposableUtils as DisposableHelpers
import httpbody.RequestPayload
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.single.f_2
import io.reactivex.rxjava3.internal.operators.single.g_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import kycactions.KycScanAction
import kycupload.KycScanUploadConsumer
import multipart.MultipartParts
import org.bouncycastle.crypto.engines.a_2
import repository.RegistrationRepositoryImpl
import transforms.StateTransform
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import upload.UploadKycScanFunction
import java.io.File
import java.util.Objects

class RegistrationKycScanClickListener(
    private val fragment: RegistrationKycScanFragment,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val owner = fragment

        // Take-photo (0) and retake (1) share the same action: both ask the presenter's view for
        // the photo options sheet.
        when {
            viewType == 0 -> ((owner.presenterLazy.value as RegistrationKycScanPresenter).getView() as RegistrationKycScanFragment)
                .showPhotoOptionsSheet()
            viewType == 1 -> ((owner.presenterLazy.value as RegistrationKycScanPresenter).getView() as RegistrationKycScanFragment)
                .showPhotoOptionsSheet()
            else -> {
                val presenter = owner.presenterLazy.value as RegistrationKycScanPresenter
                val stateHolder = presenter.stateHolder
                val state = stateHolder.currentState() as RegistrationKycScanState
                // Uploads the taken photo unless an upload is already running.
                if (!state.isLoading) {
                    val imagePath = state.imagePath
                    if (imagePath != null) {
                        // The state is updated before the request is built, so the transform runs
                        // even if building the upload later throws.
                        stateHolder.updateState(StateTransform(16))
                        val file = File(imagePath)
                        val repository = presenter.repository as RegistrationRepositoryImpl
                        val services = repository.services
                        val fileBody = RequestPayload.fromFile(file, ContentTypeParser.parse("image/*"))
                        val filePart = MultipartParts.createFormData(
                            "file",
                            "photo_" + System.currentTimeMillis() + ".png",
                            fileBody
                        )
                        val firstTextPart = RequestPayload.fromString("1", ContentTypeParser.parse("text/plain"))
                        val secondTextPart = RequestPayload.fromString("0", ContentTypeParser.parse("text/plain"))
                        val thirdTextPart = RequestPayload.fromString("0", ContentTypeParser.parse("text/plain"))
                        val apiSingle = services.getApi()
                        val uploadFunction =
                            UploadKycScanFunction(services, filePart, firstTextPart, secondTextPart, thirdTextPart, 16)
                        // The request starts from services.getApi(). uploadFunction receives
                        // services and the four parts, and KycScanUploadConsumer receives the
                        // presenter and the state captured on this click. Results are observed on
                        // the main thread, where the callbacks touch the view.
                        val upload = i_2(apiSingle, uploadFunction, 0)
                        val result = g_2(upload, KycScanUploadConsumer(presenter, 4, state), 2)
                            .observeOn(UiSchedulers.mainThread())
                        val finallyAction = KycScanAction(27, presenter)
                        // A response goes to RegistrationKycScanCallbacks kind 1, which closes the
                        // screen or shows the failure dialog. An error goes to
                        // RegistrationKycScanResultConsumer branch 1, which tracks it, shows the
                        // failure dialog and logs it.
                        val onSuccess = RegistrationKycScanCallbacks(1, presenter)
                        val onError = RegistrationKycScanResultConsumer(presenter, 1)
                        val observer = v0_2(onSuccess, 4, onError)
                        Objects.requireNonNull(observer, "observer is null")
                        // A NullPointerException from subscribing propagates unchanged. Any other
                        // throwable is passed to a_2.f, and its result is thrown.
                        try {
                            result.subscribe(f_2(observer, finallyAction, 0))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw a_2.f(e, "subscribeActual failed", e)
                        }
                        // The observer is added to presenter.disposables so it can be disposed
                        // with the presenter's other subscriptions.
                        DisposableHelpers.add(presenter.disposables, observer)
                    }
                }
            }
        }
    }
}
