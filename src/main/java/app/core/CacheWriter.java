package app.core;

import java.io.File;

/** Writes an entry's data into the file a disk cache gives it; false when nothing was written. */
public interface CacheWriter {
    boolean write(File file);
}
