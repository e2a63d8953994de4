package paths;

/** A path of an entry in a file tree; getName is its last segment. */
public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }

    public String getName() {
        int slash = path.lastIndexOf('/', path.length() - 2);
        String name = path.substring(slash + 1);
        return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
    }
}
