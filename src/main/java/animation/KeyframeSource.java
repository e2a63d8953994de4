package animation;

import keyframes.Keyframe;

/** The keyframes an animation reads its progress from. */
public interface KeyframeSource {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    Keyframe getCurrentKeyframe();

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
