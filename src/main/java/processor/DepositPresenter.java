package processor;

import java.util.concurrent.Future;

import model.ResourceRecord;
import work.BonusContinuation;

/** Runs one piece of work: the future of its worker's result, the result once it came, and who hears the end. */
public class DepositPresenter {
    public static final String TAG = "WorkerWrapper";

    public final ResourceRecord spec;
    public final Future<?> workerResultFuture;
    public BonusContinuation result;
    public boolean finished;
    private final Runnable onFinished;

    public DepositPresenter(ResourceRecord spec, Future<?> workerResultFuture, Runnable onFinished) {
        this.spec = spec;
        this.workerResultFuture = workerResultFuture;
        this.onFinished = onFinished;
    }

    public void onWorkFinished() {
        finished = true;
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
