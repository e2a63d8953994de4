package app.flow4;

import app.content.mapping.FlowBuilders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Single shared flow used both to publish boolean events and to observe them. publishEvent emits
 * into the flow, and isGameDetailsOpen returns that same instance. Collectors therefore receive
 * what later publishEvent calls send.
 */
public final class EventChannel implements BettingService, BettingSettings {

    public final MutableSharedFlow channel;

    public EventChannel() {
        // Buffer and replay behaviour come from the arguments given to
        // FlowBuilders.createSharedFlow.
        this.channel = FlowBuilders.createSharedFlow(0, 0, null, 7);
    }

    @Override
    public Object publishEvent(boolean isOpen, Continuation<? super Unit> continuation) {
        return channel.emit(isOpen, continuation);
    }

    @Override
    public Flow<Boolean> isGameDetailsOpen() {
        return channel;
    }
}
