package app.flow4;

import app.content.mapping.FlowBuilders;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventChannel implements BettingService, BettingSettings {

    public final MutableSharedFlow channel;

    public EventChannel() {
        // Created once per instance; the field is final and never replaced.
        this.channel = FlowBuilders.createSharedFlow(0, 0, null, 7);
    }
}
