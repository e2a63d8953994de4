/*
 * On each collect, wraps the downstream collector in an ApiCallCollector bound to the repository,
 * a base address and a numeric code picked by mode, then collects the SharedFlow source through
 * it. Modes 0, 1 and 2 share one base address with codes 1, 2 and 6; any other mode uses a second
 * address with code 7.
 */
package app.flow3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import app.network2.BaseConfigRepository;
import app.remoteconfig.api.ApiCallCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentFetchFlow implements Flow {

    /**
     * Fixed at construction; it picks both the base address and the code passed on, so mode 2, for
     * example, gives the content address with code 6.
     */
    public final int mode;

    public final Flow source;

    public final BaseConfigRepository repository;

    public ContentFetchFlow(SharedFlow sharedFlowSource, BaseConfigRepository baseConfigRepository, int i) {
        this.mode = i;
        this.source = sharedFlowSource;
        this.repository = baseConfigRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ApiCallCollector apiCallCollector = new ApiCallCollector(flowCollector, this.repository, "https://content.example/cached-content/", 1);
                Object collect = this.source.collect(apiCallCollector, continuation);
                // Passing COROUTINE_SUSPENDED back unchanged lets the caller suspend as well; any
                // other result means the source finished and is reported as Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            case 1:
                ApiCallCollector apiCallCollector2 = new ApiCallCollector(flowCollector, this.repository, "https://content.example/cached-content/", 2);
                Object collect2 = this.source.collect(apiCallCollector2, continuation);
                return collect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect2;
            case 2:
                ApiCallCollector apiCallCollector3 = new ApiCallCollector(flowCollector, this.repository, "https://content.example/cached-content/", 6);
                Object collect3 = this.source.collect(apiCallCollector3, continuation);
                return collect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect3;
            default:
                ApiCallCollector apiCallCollector4 = new ApiCallCollector(flowCollector, this.repository, "https://stats.example/", 7);
                Object collect4 = this.source.collect(apiCallCollector4, continuation);
                return collect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect4;
        }
    }
}
