package camera;

import java.io.File;

/** A finished video as the camera listeners are handed it, read from the recorder's [VideoResult]. */
public class JackpotDetailsContent {
    public final File file;
    public final int rotation;
    public final boolean isSnapshot;
    public final int terminationReason;

    public JackpotDetailsContent(VideoResult result) {
        this.file = result.file;
        this.rotation = result.rotation;
        this.isSnapshot = result.isSnapshot;
        this.terminationReason = result.endReason;
    }
}
