package app.consent

import android.os.Build
import io.reactivex.rxjava3.core.Single

/**
 * The device that UserSessionHandler's kind 3 describes next to the fraud-check blackbox: its maker, model and
 * Android release, read on subscription.
 */
class DeviceInfoLoader {
    fun load(): Single<String> =
        Single.fromCallable { "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}" }
}

/** The client that UserSessionHandler's kind 3 names from the client config: the app's name and version. */
class ClientInfoLoader {
    fun load(appName: String, appVersion: String): Single<String> = Single.just("$appName/$appVersion")
}
