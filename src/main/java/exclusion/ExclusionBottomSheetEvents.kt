package exclusion

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.peltetro.exclusion.exclusiondialog.models.ExclusionDialogArgsData
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetRowItem
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What reaches the exclusion screen from outside it: the row picked in its bottom sheet, a
 * changed account config, and the exclusion its confirmation dialog confirmed.
 */
object ExclusionBottomSheetEvents {
    val rowClickSubject: PublishSubject<ExclusionBottomSheetRowItem> = PublishSubject.create()
    val configChanges: PublishSubject<UserFeatureAccountConfig> = PublishSubject.create()
    val confirmations: PublishSubject<ExclusionDialogArgsData> = PublishSubject.create()
}
