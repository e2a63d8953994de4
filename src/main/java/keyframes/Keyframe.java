package keyframes;

/** One keyframe of an animation, as a KeyframeSource hands it out. */
public class Keyframe {
}
