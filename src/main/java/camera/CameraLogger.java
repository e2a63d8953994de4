package camera;

/**
 * The camera's log by level number (0 verbose, 1 info, 2 warning, 3 error), on cameraview's own logger, which names
 * the levels by method.
 */
public final class CameraLogger {
    private final com.otaliastudios.cameraview.CameraLogger logger;

    private CameraLogger(com.otaliastudios.cameraview.CameraLogger logger) {
        this.logger = logger;
    }

    public static CameraLogger create(String tag) {
        return new CameraLogger(com.otaliastudios.cameraview.CameraLogger.create(tag));
    }

    /** The same log, for a cameraview logger held as a plain object. */
    public static CameraLogger from(Object logger) {
        return new CameraLogger((com.otaliastudios.cameraview.CameraLogger) logger);
    }

    public String log(int level, Object... data) {
        switch (level) {
            case com.otaliastudios.cameraview.CameraLogger.LEVEL_VERBOSE:
                return logger.v(data);
            case com.otaliastudios.cameraview.CameraLogger.LEVEL_INFO:
                return logger.i(data);
            case com.otaliastudios.cameraview.CameraLogger.LEVEL_WARNING:
                return logger.w(data);
            default:
                return logger.e(data);
        }
    }
}
