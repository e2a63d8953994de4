package shape;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

/** A shape read from a shape appearance style and its overlay. */
public final class JackpotGamesItem {
    public final ShapeAppearanceModel model;

    public JackpotGamesItem(ShapeAppearanceModel model) {
        this.model = model;
    }

    /**
     * A builder of the shape of the style and its overlay; corners the styles leave unset take
     * defaultCornerSize.
     */
    public static Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, FixedCornerSize defaultCornerSize) {
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
        if (shapeAppearanceResId == 0 && shapeAppearanceOverlayResId == 0) {
            builder.setAllCornerSizes(defaultCornerSize);
        }
        return new Builder(builder);
    }

    public static final class Builder {
        private final ShapeAppearanceModel.Builder builder;

        Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        public JackpotGamesItem build() {
            return new JackpotGamesItem(builder.build());
        }
    }
}
