package pool;

/** Takes one value handed to it (TaggedTask tag 2). */
public interface PoolConsumer {
    void accept(Object value);
}
