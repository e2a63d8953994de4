package kycscan

import app.analytics2.RegistrationKycScanCallbacks
import app.progress.AssetListRepository
import com.norrivia.user.feature.registration.kycscan.models.RegistrationKycScanState
import android.graphics.BitmapFactory
import java.io.File
import localization3.TextFormatter
import registration.kycscan.KycScanPermissionUiState

/**
 * The KYC scan screen's mapper (the presenter's `mapper`, built by the Koin definitions in
 * app.di6.DefinitionFactory3): its texts come from [localizationManager].
 */
class RegistrationKycScanRepository(val localizationManager: TextFormatter, cacheDir: File, assetListRepository: AssetListRepository) {

    /** The screen's ui state for a scan state, as the scan callbacks map it with this mapper's texts. */
    fun mapToViewState(state: RegistrationKycScanState): KycScanPermissionUiState =
        RegistrationKycScanCallbacks(0, this).apply(state) as KycScanPermissionUiState

    /** Whether the saved scan [file] holds a photo: it exists and decodes to an image with a size. */
    fun isDocumentValid(file: File): Boolean {
        if (!file.exists()) return false
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        return bounds.outWidth > 0 && bounds.outHeight > 0
    }
}
