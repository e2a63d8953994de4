package app.registration.ui

import androidx.camera.core.impl.utils.executor.AlertBanner
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import com.norrivia.ds.component.alert.DsAlertType
import core.list.AdapterItemWrapper
import message.BasicMessage
import message.DsAlertUiState

/** The registration form's warning row: the item's text (a String) as a design-system warning alert, in the app theme. */
@Composable
fun RegistrationWarningAlert(item: AdapterItemWrapper) {
    AppTheme {
        AlertBanner(DsAlertUiState(message = BasicMessage(item.data as String), type = DsAlertType.WARNING))
    }
}
