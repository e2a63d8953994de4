package camera;

import java.util.Collection;

/** What the opened camera offers, as its listeners are told. */
public class CameraInfo {
    public final Collection<Object> supportedWhiteBalance;

    public CameraInfo(Collection<Object> supportedWhiteBalance) {
        this.supportedWhiteBalance = supportedWhiteBalance;
    }
}
