package spins

import app.spin.SpinData
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/** Turns the free-to-play spin state into the bottom notification the main screen opens (MainScreenPresenter). */
object SpinsMappers {

    /** The club spin's notification when it is to be shown, else the daily spin's, else none. */
    @JvmField
    val toOptionalArgs = Function<SpinData, Optional<NapoleonBottomNotificationArgsData>> { spins ->
        when {
            spins.shouldShowClubSpin -> Optional.of(NapoleonBottomNotificationArgsData(NapoleonBottomNotificationType.CLUB))
            spins.shouldShowDailySpin -> Optional.of(NapoleonBottomNotificationArgsData(NapoleonBottomNotificationType.SPIN))
            else -> Optional.empty()
        }
    }

    @JvmField
    val isArgsPresent = Predicate<Optional<NapoleonBottomNotificationArgsData>> { it.isPresent }

    @JvmField
    val toArgs = Function<Optional<NapoleonBottomNotificationArgsData>, NapoleonBottomNotificationArgsData> { it.get() }
}
