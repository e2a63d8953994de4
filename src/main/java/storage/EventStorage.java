package storage;

/** Stores the events waiting to be sent. */
public interface EventStorage {
}
