package resources;

import paths.FilePath;

/** The root of the app's resource file tree. */
public final class ResourceFiles {
    public static final FilePath ROOT = new FilePath("/");

    private ResourceFiles() {
    }
}
