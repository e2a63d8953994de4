package runnables;

/**
 * A measurement service call by kind, on its client [target] with the app's details [appInfo] and the result receiver
 * [receiver]. With no measurement service bound here there is nothing to call; the run marks it done.
 */
public class SwitchRunnable implements Runnable {
    public final Object target;
    public final Object appInfo;
    public final Object receiver;
    public final int kind;
    public final boolean flag;
    public boolean ran;

    public SwitchRunnable(Object target, Object appInfo, Object receiver, int kind, boolean flag) {
        this.target = target;
        this.appInfo = appInfo;
        this.receiver = receiver;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        ran = true;
    }
}
