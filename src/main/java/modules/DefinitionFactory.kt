/*
 * Builds one remote-config object per call as a Koin definition function: a module passes an
 * instance as the body of a single or factory, and Koin calls invoke with the resolving scope and
 * the lookup's parameters. The index alone picks the class. Every dependency is looked up from
 * that scope by class, with no qualifier and no parameters, so each must be registered under
 * exactly that type. Several cases feed later ones: the repository case asks for the fetcher,
 * asset source, file source and config provider types that other cases build. The parameters are
 * never read, and group appears only in the error message.
 */
package modules

import android.content.Context
import app.coroutines.continuations.ContinuationMonitor
import app.coroutines.continuations.ContinuationRegistry
import app.coroutines.continuations.ContinuationScheduler
import app.coroutines.continuations.ContinuationTracker
import app.coroutines.internal.BaseUrlProvider
import app.gson.GsonProvider
import app.integration.NetworkClients
import app.network2.ClientSourceInterceptor
import app.remoteconfig.RemoteConfigConfigProvider
import app.remoteconfig.api.RemoteConfigFetcher
import app.remoteconfig.source.AssetSource
import app.remoteconfig.source.FileSource
import app.remoteconfig.task.RemoteConfigRepository
import com.google.gson.Gson
import configapi.RemoteConfigRepositoryApi
import configmapping.RemoteConfigMapper
import configmapping.RemoteConfigValidator
import localization3.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import remoteconfig.ObserveRemoteConfigRxUseCase
import remoteconfig.RemoteConfigAccessor
import remoteconfig.RemoteConfigDependencies

/**
 * The remote-config module's definitions (group 2, registered by ReducerFunction): index picks the
 * class built, each dependency resolved from the scope in constructor order.
 */
class DefinitionFactory(
    @JvmField val group: Int,
    @JvmField val index: Int,
) : (DiScope, ParametersHolder) -> Any {

    /**
     * Each call constructs a new instance, so sharing depends on whether the caller wraps it in
     * single or factory. An index outside 0 to 15 throws IllegalStateException naming group and
     * index, for example "No remote-config definition 2/16".
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any = when (index) {
        0 -> FileSource(scope.get(Context::class, null, null), scope.get(GsonProvider::class, null, null))
        1 -> ContinuationTracker()
        2 -> ContinuationRegistry()
        3 -> ContinuationScheduler()
        4 -> RemoteConfigConfigProvider(scope.get(FeatureFlags::class, null, null))
        5 -> AssetSource(scope.get(Context::class, null, null), scope.get(GsonProvider::class, null, null))
        6 -> ContinuationMonitor()
        7 -> RemoteConfigAccessor(scope.get(RemoteConfigRepositoryApi::class, null, null))
        8 -> RemoteConfigDependencies(scope.get(RemoteConfigRepositoryApi::class, null, null))
        9 -> ObserveRemoteConfigRxUseCase(scope.get(RemoteConfigAccessor::class, null, null))
        10 -> BaseUrlProvider(scope.get(RemoteConfigConfigProvider::class, null, null))
        // Arguments are resolved in the order listed, which must match the constructor's parameter
        // order, since all three are looked up by type and passed positionally.
        11 -> RemoteConfigFetcher(
            scope.get(NetworkClients::class, null, null),
            scope.get(ClientSourceInterceptor::class, null, null),
            scope.get(GsonProvider::class, null, null),
        )
        12 -> GsonProvider(scope.get(Gson::class, null, null))
        13 -> RemoteConfigMapper()
        14 -> RemoteConfigValidator()
        // Resolves the types that cases 11, 5, 0 and 4 build, so those four must be reachable from
        // the same scope before this case can succeed.
        15 -> RemoteConfigRepository(
            scope.get(RemoteConfigFetcher::class, null, null),
            scope.get(AssetSource::class, null, null),
            scope.get(FileSource::class, null, null),
            scope.get(RemoteConfigConfigProvider::class, null, null),
        )
        else -> error("No remote-config definition $group/$index")
    }
}
