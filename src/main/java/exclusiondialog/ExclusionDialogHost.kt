package exclusiondialog

import app.peltetro.LocalizationContext
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData

/** The exclusion confirmation dialog's view model as its Koin definition builds it: the dialog's args and its texts' source. */
class ExclusionDialogHost(
    val argsData: ExclusionDialogArgsData,
    val mapper: LocalizationContext,
)
