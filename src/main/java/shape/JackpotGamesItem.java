/*
 * Wraps a Material ShapeAppearanceModel read from a shape appearance style and optional overlay,
 * giving a default size to corners neither style sets. builder() checks both styles corner by
 * corner, applies the default to the unset corners and hands the Material builder to the nested
 * Builder, whose build() makes the item.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.R;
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
        // Top-left, top-right, bottom-right, bottom-left; set[] and the four checks below use
        // these indices.
        int[] corners = {R.styleable.ShapeAppearance_cornerSizeTopLeft, R.styleable.ShapeAppearance_cornerSizeTopRight,
                R.styleable.ShapeAppearance_cornerSizeBottomRight, R.styleable.ShapeAppearance_cornerSizeBottomLeft};
        boolean[] set = new boolean[corners.length];
        for (int resId : new int[] {shapeAppearanceResId, shapeAppearanceOverlayResId}) {
            // An id of 0 names no style and is skipped, so with no overlay only the base style
            // decides.
            if (resId == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(resId, R.styleable.ShapeAppearance);
            for (int i = 0; i < corners.length; i++) {
                // The shared cornerSize attribute counts for all four corners, and |= keeps a
                // corner the base style set even when the overlay omits it.
                set[i] |= a.hasValue(corners[i]) || a.hasValue(R.styleable.ShapeAppearance_cornerSize);
            }
            a.recycle();
        }
        if (!set[0]) {
            builder.setTopLeftCornerSize(defaultCornerSize);
        }
        if (!set[1]) {
            builder.setTopRightCornerSize(defaultCornerSize);
        }
        if (!set[2]) {
            builder.setBottomRightCornerSize(defaultCornerSize);
        }
        if (!set[3]) {
            builder.setBottomLeftCornerSize(defaultCornerSize);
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
