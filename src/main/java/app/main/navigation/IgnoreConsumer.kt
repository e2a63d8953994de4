package app.main.navigation

import io.reactivex.rxjava3.functions.Consumer
import lotto.LottoAppConfig

/**
 * Stands as onNext where only errors are acted on; every emitted config is dropped.
 */
object IgnoreConsumer : Consumer<LottoAppConfig> {
    override fun accept(p0: LottoAppConfig) {
        // Values are ignored.
    }
}
