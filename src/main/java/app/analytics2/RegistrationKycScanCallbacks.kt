/*
 * Rx callbacks for the KYC scan flow, each instance bound to one target object. As a Function,
 * apply turns a RegistrationKycScanState into the KycScanPermissionUiState the fragment renders,
 * reading localized strings from the target's TextFormatter. As a Consumer, accept branches on
 * kind: the upload response branch tracks an analytics event and then either closes the screen or
 * shows the failure dialog, and the default branch imports a user's profile. The target's type
 * must match what the chosen method casts it to.
 */
package app.analytics2

import accountevents.AccountEventReceiver
import com.norrivia.user.data.model.KycScanResponse
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import events.AccountEvent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kycscan.RegistrationKycScanRepository as RegistrationKycScanMapper
import registration.kycscan.KycScanPermissionUiState
import localization3.TextFormatter
import app.user.AppUser
import userprofile.ProfileImporter
import app.attribution.ExtremePushManager

/**
 * Callbacks of the KYC scan flow. [apply] maps the scan state to its UI state; [accept] is chosen by [kind]:
 * 1 handles the upload response, 3 an account event, any other value imports the profile of a user.
 */
open class RegistrationKycScanCallbacks(
    private val kind: Int,
    private val target: Any?
) : Function<Any, Any>, Consumer<Any> {

    /**
     * Both arguments are cast up front, so a mismatched state or target throws ClassCastException
     * before any text is read. Every label is fetched on each call, except that the photo texts
     * depend on whether an image is selected.
     */
    override fun apply(state: Any): Any {
        val kycScanState = state as RegistrationKycScanState
        val mapper = target as RegistrationKycScanMapper
        val isImageSelected: Boolean = kycScanState.imagePath != null

        val textFormatter: TextFormatter = mapper.localizationManager
        val title: CharSequence = textFormatter.formatSpannable("register_button_scan_id")

        // Only one of the take-photo and retake texts is fetched. With imagePath null, the
        // subtitle is the take-photo text and message is null; with an image path set, the
        // subtitle is null and message carries the retake text.
        val stage = if (!isImageSelected) mapper else null
        val t_label_id_verification_take_photo: CharSequence? =
            if (stage != null) textFormatter.getSpannable("label_id_verification_take_photo")
            else null

        val stage_isImageSelected = if (isImageSelected) mapper else null
        val t_register_scan_id_retake_photo: CharSequence? =
            if (stage_isImageSelected != null) textFormatter.getSpannable("register_scan_id_retake_photo")
            else null

        // The upload label exists only when an image is selected, so actionLabel stays null until
        // a photo is chosen.
        val t_label_id_verification_upload: CharSequence? =
            if (isImageSelected) textFormatter.getSpannable("label_id_verification_upload") else null

        val t_id_verification_action_sheet_take_photo_button: CharSequence =
            textFormatter.getSpannable("id_verification_action_sheet_take_photo_button")

        val t_id_verification_action_sheet_open_photo_galery: CharSequence =
            textFormatter.getSpannable("id_verification_action_sheet_open_photo_galery")

        val t_label_id_verification_camera_permission_denied_description: CharSequence =
            textFormatter.getSpannable("label_id_verification_camera_permission_denied_description")

        val t_label_id_verification_photo_galery_permission_denied_description: CharSequence =
            textFormatter.getSpannable("label_id_verification_photo_galery_permission_denied_description")

        val t_label_settings: CharSequence =
            textFormatter.getSpannable("label_settings")

        // isLoading drives both showGallery and showPermissionAction, and the raw image path
        // travels as removePhotoLabel. For example, imagePath "/a.png" with isLoading false gives
        // showCamera true, showGallery false and actionLabel set to the upload text.
        val kycScanUiState = KycScanPermissionUiState(
            title = title,
            subtitle = t_label_id_verification_take_photo,
            message = t_register_scan_id_retake_photo,
            actionLabel = t_label_id_verification_upload,
            showCamera = isImageSelected,
            showGallery = kycScanState.isLoading,
            showPermissionAction = kycScanState.isLoading,
            removePhotoLabel = kycScanState.imagePath,
            cameraLabel = t_id_verification_action_sheet_take_photo_button,
            galleryLabel = t_id_verification_action_sheet_open_photo_galery,
            cameraPermissionDeniedMessage = t_label_id_verification_camera_permission_denied_description,
            galleryPermissionDeniedMessage = t_label_id_verification_photo_galery_permission_denied_description,
            permissionDeniedAction = t_label_settings
        )
        return kycScanUiState
    }

    /**
     * Value and target are cast according to kind, and each branch throws ClassCastException if
     * handed the wrong types.
     */
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val response = value as KycScanResponse
                // Success requires status to match "success" exactly; any other status, including
                // null, takes the error branch.
                val isSuccess = response.status == "success"
                val presenter = target as RegistrationKycScanPresenter
                // On success the event is tracked before the view is closed. The view must be a
                // RegistrationKycScanFragment.
                if (isSuccess) {
                    val eventLogger = presenter.eventLogger
                    eventLogger.trackEvent(null, "Registration_Scan_Kyc_Success")
                    (presenter.getView() as RegistrationKycScanFragment).closeScreen()
                } else {
                    // The server message, which may be null, is sent in the ErrorMessage bundle
                    // entry, and then the failure dialog is shown.
                    val eventLogger = presenter.eventLogger
                    val errorMessage = response.message
                    eventLogger.trackEvent(
                        eventLogger.createBundle("ErrorMessage" to errorMessage),
                        "Registration_Scan_Kyc_Error"
                    )
                    presenter.showScanIdFailedDialog()
                }
            }
            3 -> {
                value as AccountEvent
                target as AccountEventReceiver
            }
            else -> {
                val appUser = value as AppUser
                val importer = target as ProfileImporter
                // runCatching swallows any exception from the import. The casts above it sit
                // outside, so a wrong type still throws.
                runCatching {
                    // Nothing is imported when ExtremePushManager.instance is null.
                    if (ExtremePushManager.instance != null) {
                        // useUuidForXtremePush picks userUuid over userId as the ID, and a null ID
                        // is replaced by an empty string.
                        val id = if (appUser.useUuidForXtremePush) {
                            appUser.userUuid ?: ""
                        } else {
                            appUser.userId ?: ""
                        }
                        importer.importProfile(id)
                    }
                }
            }
        }
    }
}
