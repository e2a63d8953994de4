package preview

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.camera.core.impl.utils.executor.AlertBanner
import com.norrivia.ds.component.alert.DsAlertType
import message.BasicMessage
import message.DsAlertUiState

/** What SurfacePreview shows in its surface: the alert banner of its file, one of each type. */
val previewContent: @Composable () -> Unit = {
    Column {
        DsAlertType.values().forEach { type -> AlertBanner(DsAlertUiState(BasicMessage(type.name), type)) }
    }
}
