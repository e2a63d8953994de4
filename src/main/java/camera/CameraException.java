package camera;

/** A camera failure with its reason (1 to 3 cannot be recovered from: the session is torn down). */
public class CameraException extends RuntimeException {
    public final int reason;

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
