/*
 * Logs one casino screen open from a screen name and the fields of a ScreenModel. updateScreenName
 * and attachData push values into three subjects, each built from a placeholder value.
 * startTracking puts each subject behind a predicate that rejects its placeholder and passes the
 * three to gr.k_2.e. The resulting pair reaches CasinoOpenLogger at most once per subscription.
 * stopTracking disposes that subscription and pushes the placeholders back.
 */
package analytics.casino

import com.norrivia.analytics.model.GamingVertical
import com.norrivia.analytics.model.ScreenOpenGamingCasinoOpen
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.GamingVertical as Vertical
import app.navigation4.ScreenModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.t_2
import java.util.Objects
import logging.Log2
import tracking.CoreRepository
import session.SessionManager

class ScreenOpenCasinoTracker(
    val logger: CoreRepository,
) : SessionManager {

    /**
     * This same instance goes to screenOpenSubject here and again in stopTracking, and
     * startTracking rejects any payload equal to it.
     */
    val screenOpenData = ScreenOpenGamingCasinoOpen()
    /**
     * CasinoOpenFilter compares incoming events against this placeholder, and stopTracking pushes
     * it back.
     */
    val casinoOpenEvent = Events.CasinoOpen()
    /**
     * The empty string is the placeholder name, so an empty name is never logged.
     */
    val screenNameSubject = Cr.b_2.w("")
    val screenOpenSubject = Cr.b_2.w(screenOpenData)
    val casinoOpenSubject = Cr.b_2.w(casinoOpenEvent)
    /**
     * Each startTracking call adds one more subscription here.
     */
    val disposables = CompositeDisposable()

    /**
     * attachData reads this name when it builds its payloads, so this call has to come first for
     * the name to appear in them.
     */
    override fun updateScreenName(screenName: String) {
        screenNameSubject.onNext(screenName)
    }

    override fun startTracking() {
        val source1 = t_2(screenNameSubject, Predicate<String> { it.isNotEmpty() }, 1)
        // != calls equals, so a payload equal to screenOpenData is rejected, not only that
        // instance.
        val source2 = t_2(screenOpenSubject, Predicate<ScreenOpenGamingCasinoOpen> { it != screenOpenData }, 1)
        val source3 = t_2(casinoOpenSubject, Predicate(CasinoOpenFilter(this)::test), 1)

        // The screen name only gates the result; the lambda drops it and pairs the other two
        // values for CasinoOpenLogger.
        val combined = gr.k_2.e(source1, source2, source3) { _: String, screenOpen: ScreenOpenGamingCasinoOpen, casinoOpen: Events.CasinoOpen ->
            Pair(screenOpen, casinoOpen)
        }

        // Combines the filtered sources and forwards the result to the logger.
        val observer = mr.g_2(
            Consumer(CasinoOpenLogger(this)::accept),
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
        )
        Objects.requireNonNull(observer, "observer is null")
        // A NullPointerException from subscribe passes through unchanged; any other throwable
        // becomes the cause of a new NullPointerException.
        try {
            // take(1L) caps logging at one pair for this subscription; logging again needs another
            // startTracking.
            combined.take(1L).subscribe(observer)
        } catch (npe: NullPointerException) {
            throw npe
        } catch (throwable: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(throwable) }
        }
        // stopTracking ends this subscription through disposables.clear().
        disposables.add(observer)
    }

    override fun stopTracking() {
        disposables.clear()
        // The placeholders are pushed only after the subscription is cleared, and each is a value
        // its predicate rejects.
        screenNameSubject.onNext("")
        screenOpenSubject.onNext(screenOpenData)
        casinoOpenSubject.onNext(casinoOpenEvent)
    }

    override fun attachData(data: Any) {
        // Data that is not a ScreenModel is reported as an error and otherwise ignored.
        if (data !is ScreenModel) {
            Log2.error("Wrong analytics model sent to ${ScreenOpenCasinoTracker::class.java.simpleName}.")

        } else {
            // screenNameSubject.value is read now, so a name pushed after this call reaches
            // neither payload.
            data.run {
                // A missing screen name becomes "" and a null vertical becomes
                // GAMING_VERTICAL_UNSPECIFIED here, while the casino event below keeps null.
                val newScreenOpenData = ScreenOpenGamingCasinoOpen(
                    screenNameSubject.value ?: "",
                    this.categoryId,
                    this.categoryName,
                    this.gameId,
                    this.gameName,
                    this.gameMode,
                    vertical = this.vertical ?: GamingVertical.GAMING_VERTICAL_UNSPECIFIED,
                    gameRow = this.gameRow,
                    gameColumn = this.gameColumn,
                    categoryRow = this.sectionRow,
                )
                // The screen-open payload is pushed before the casino event, and both come from
                // the same ScreenModel fields.
                screenOpenSubject.onNext(newScreenOpenData)
                Log2.debug("Screen open data attached to ${ScreenModel::class.java.simpleName}: $newScreenOpenData")

                val newCasinoOpenEvent = Events.CasinoOpen(
                    screenNameSubject.value,
                    this.categoryId,
                    this.categoryName,
                    this.gameId,
                    this.gameName,
                    this.gameMode,
                    gamingVertical = when (this.vertical) {
                        // Each GamingVertical maps to the generated constant of the same name;
                        // with no else branch, a new constant needs its own line here before this
                        // compiles.
                        null -> null
                        GamingVertical.GAMING_VERTICAL_UNSPECIFIED -> Vertical.GAMING_VERTICAL_UNSPECIFIED
                        GamingVertical.GAMING_VERTICAL_CASINO -> Vertical.GAMING_VERTICAL_CASINO
                        GamingVertical.GAMING_VERTICAL_LIVE_CASINO -> Vertical.GAMING_VERTICAL_LIVE_CASINO
                        GamingVertical.GAMING_VERTICAL_LOTTO -> Vertical.GAMING_VERTICAL_LOTTO
                        GamingVertical.GAMING_VERTICAL_HOME -> Vertical.GAMING_VERTICAL_HOME
                        GamingVertical.GAMING_VERTICAL_DICE -> Vertical.GAMING_VERTICAL_DICE
                        GamingVertical.GAMING_VERTICAL_VIRTUALS -> Vertical.GAMING_VERTICAL_VIRTUALS
                        GamingVertical.GAMING_VERTICAL_JACKPOT_HUB -> Vertical.GAMING_VERTICAL_JACKPOT_HUB
                    },
                    gameRow = this.gameRow,
                    gameColumn = this.gameColumn,
                )
                casinoOpenSubject.onNext(newCasinoOpenEvent)
            }
        }
    }
}
