package factory;

/** Makes a new instance for a pool. */
public interface InstanceFactory {
    Object create();
}
