package json2;

/**
 * The settings of a JSON format (kotlinx-serialization's JsonConfiguration under this package's
 * name), as the format's constructor takes them; no file reads a setting yet.
 */
public final class JsonConfig {
}
