package app.config

import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import app.injection.KoinHolder
import io.reactivex.rxjava3.core.Observable

/** The account config the KYC form is shown with, from the app's account config provider. */
object KycConfigSource {
    fun load(): Observable<UserFeatureAccountConfig> = KoinHolder.current().get<ConfigProvider>().configObservable
}
