package push;

/**
 * The push SDK's running state as the shared helper clears and restores it: the push [session], the running push
 * settings ([config]) and the sender id they were started with ([senderId], refreshed by [PushConfig#reload]).
 */
public final class PushCore {

    private PushCore() {
    }

    /** The running push session; cleared with the stored push data, reset when a push payload can't be decrypted. */
    public static PushSession session = new PushSession();

    /** The running push settings. */
    public static final PushConfig config = new PushConfig();

    /** The sender id the push settings run with. */
    public static String senderId;
}
