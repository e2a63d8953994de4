package ie.imobile.extremepush.network;

/**
 * Stand-in for the XtremePush SDK's hit batching strategy (the SDK is not served): how tag and
 * impression hits are sent, as the push settings store it and ConnectionManager takes it.
 */
public final class HitStrategy {
    private HitStrategy() {
    }

    public enum Type {
        INSTANT, VISIBILITY, MANUAL
    }
}
