package processor;

import java.util.HashMap;
import java.util.Map;

/** The runners of the work that is running, by work id, under [lock]. */
public class TaskProcessor {
    public final Object lock = new Object();
    private final Map<String, DepositPresenter> runners = new HashMap<>();

    public void addRunner(String workId, DepositPresenter runner) {
        synchronized (lock) {
            runners.put(workId, runner);
        }
    }

    /** The runner of the work; the caller holds [lock]. */
    public DepositPresenter getRunner(String workId) {
        return runners.get(workId);
    }
}
