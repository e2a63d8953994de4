package completion;

/** Takes the result of a remote call. */
public interface ResultSink {
    void setResult(Object result);
}
