package db

import androidx.lifecycle.ViewModel
import bottomnotification.NotificationInput
import casinoconfig.CasinoConfig
import localization3.TextFormatter

/** The bottom notification's view model: which notification it shows, its labels and the casino config last read. */
class GalleryViewModel(
    val input: NotificationInput,
    val labelProvider: TextFormatter,
) : ViewModel() {

    var config: CasinoConfig? = null
}
