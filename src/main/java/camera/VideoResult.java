package camera;

import java.io.File;

/** A recorded video as the recorder fills it in: where it went, its rotation and why the recording ended. */
public class VideoResult {
    public File file;
    public int rotation;
    public boolean isSnapshot;
    public int endReason;
}
