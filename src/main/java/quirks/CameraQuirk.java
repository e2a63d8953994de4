package quirks;

/** A camera quirk, as a QuirkRegistry holds it. */
public interface CameraQuirk {
}
