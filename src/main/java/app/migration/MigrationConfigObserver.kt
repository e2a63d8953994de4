/*
 * Listens to the migration config between onStart and onStop, and passes each value on as either a
 * fetched config or an error state. onStop clears the subscription so that a later onStart can
 * subscribe again.
 */
package app.migration

import app.config.PromoRulesSource
import app.content.ConfigRepository
import Cr.b_2
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.rx3.asObservable
import presenter.ViewStatePresenter as BaseSubjectPresenter

internal class MigrationConfigObserver(
    private val appMigrationConfigProvider: PromoRulesSource
) : BaseSubjectPresenter<MigrationConfigViewState, MigrationConfigDisplayable>() {

    init {
        subject = b_2.v()
    }

    override fun onStart() {
        // The provider must really be a ConfigRepository, or this cast throws ClassCastException
        // in onStart.
        val disposable = (appMigrationConfigProvider as ConfigRepository)
            .stateFlow
            .asObservable()
            .subscribe(
                { (type, platformUrl, cloudFrontUrl) ->
                    val viewState = MigrationConfigViewState(
                        type = type,
                        platformUrl = platformUrl,
                        cloudFrontUrl = cloudFrontUrl
                    )
                    // An OLD config whose platform url is null or blank is sent as an error that
                    // still carries the config. Any other config counts as fetched.
                    if (type == MigrationConfigType.OLD && platformUrl.isNullOrBlank()) {
                        streamIfResumed { onErrorStateFetched(viewState) }
                    } else {
                        streamIfResumed { onMigrationConfigFetched(viewState) }
                    }
                },
                {
                    // Both a stream error and its completion send an error state with no config.
                    streamIfResumed { onErrorStateFetched(null) }
                },
                {
                    streamIfResumed { onErrorStateFetched(null) }
                }
            )
        disposables += disposable
    }

    override fun onStop() {
        // clear disposes the subscription but keeps the container usable for the next onStart.
        disposables.clear()
    }
}
