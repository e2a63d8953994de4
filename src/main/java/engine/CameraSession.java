package engine;

import camera.CameraException;
import camera.CameraLogger;

/** A camera engine's session: torn down by destroy, its errors told to the callback. */
public class CameraSession {
    public static final CameraLogger LOG = CameraLogger.create("CameraEngine");

    /** Hears the session's errors. */
    public interface Callback {
        void dispatchError(CameraException exception);
    }

    public final Callback callback;
    public boolean destroyed;

    public CameraSession(Callback callback) {
        this.callback = callback;
    }

    /** Tears the session down; [unrecoverably] marks a teardown after an error that cannot be recovered from. */
    public void destroy(int depth, boolean unrecoverably) {
        LOG.log(1, "DESTROY:", "depth:", depth, "unrecoverably:", unrecoverably);
        destroyed = true;
    }
}
