package coroutine.context;

import kotlin.coroutines.g_2;

/**
 * One shared instance; the class has no state of its own.
 */
public final class EmptyCoroutineContext implements g_2 {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
}
