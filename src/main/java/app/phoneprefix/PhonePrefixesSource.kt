/*
 * Turns the provider's phone prefixes into UI rows with remote flag images. A snapshot of the
 * prefixes is combined with the remote config stream, so the list is rebuilt each time the config
 * emits. Each rebuild sorts by localized name and maps every prefix to an unselected row. The flag
 * is built from the prefix's country code and the config's base URL.
 */
package app.phoneprefix

import common.flag.RemoteFlagMapper
import com.norrivia.common.flag.RemoteFlagMapperInputModel
import user.phoneprefix.PhonePrefixesProvider
import remoteconfig.ObserveRemoteConfigRxUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.text.Collator

class PhonePrefixesSource(
    private val phonePrefixesManager: PhonePrefixesProvider,
    private val getStaticAssetImageUrlUseCase: ObserveRemoteConfigRxUseCase,
    private val flagMapper: RemoteFlagMapper
) {

    /**
     * Uses the default locale's collation rules. It is created lazily, on the first sort. Null
     * names are compared as empty strings.
     */
    private val nameCollator by lazy { Collator.getInstance() }

    /**
     * The prefixes are read once, when the stream is made (the provider computes them once); it
     * emits again whenever the remote config emits, whose base URL the flags use.
     */
    fun getPhonePrefixesWithFlags(): Observable<List<PhonePrefixUiState>> =
        Observables.combineLatest(
            Observable.just(phonePrefixesManager.userPhonePrefixes?.phonePrefixes.orEmpty()),
            getStaticAssetImageUrlUseCase.observeAsRx()
        ).map { (phonePrefixes, remoteConfig) ->
            phonePrefixes
                .sortedWith(compareBy(nameCollator) { it.name.orEmpty() })
                .map { phonePrefix ->
                    PhonePrefixUiState(
                        name = phonePrefix.name.orEmpty(),
                        prefix = phonePrefix.prefix.orEmpty(),
                        code = phonePrefix.code.orEmpty(),
                        flagUiState = flagMapper.map(RemoteFlagMapperInputModel(phonePrefix.countryCode, remoteConfig.baseUrl)),
                        selected = false
                    )
                }
        }
}
