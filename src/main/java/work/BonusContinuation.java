package work;

/** The result a worker's run ends with, as its runner keeps it. */
public class BonusContinuation {
    public final boolean succeeded;

    public BonusContinuation(boolean succeeded) {
        this.succeeded = succeeded;
    }

    @Override
    public String toString() {
        return succeeded ? "Success" : "Failure";
    }
}
