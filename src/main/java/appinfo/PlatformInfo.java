package appinfo;

/**
 * An application's or SDK's identity as the platform info providers report it: id, version, name
 * and version name (null where a provider could not read or validate a value). kind is the
 * constructor tag every caller passes (1).
 */
public final class PlatformInfo {
    public final int kind;

    public final String id;

    public final String version;

    public final String name;

    public final String versionName;

    public PlatformInfo(int kind, String id, String version, String name, String versionName) {
        this.kind = kind;
        this.id = id;
        this.version = version;
        this.name = name;
        this.versionName = versionName;
    }
}
