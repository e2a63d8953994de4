/*
 * A drawable that layers two drawables loaded from the given Context and tints only the lower one
 * with a single color. Bounds set on it go to both layers, and padding comes from the background.
 * draw paints the background, recolors it, then paints the foreground unchanged. Changing alpha or
 * applying a color filter is not supported, and both throw UnsupportedOperationException.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class TintedIconDrawable extends Drawable {
    public final Drawable background;
    /**
     * -1 is 0xFFFFFFFF, opaque white, and it is the tint until a caller assigns another ARGB
     * color. The field is public, so a change shows on the next draw.
     */
    public int color = -1;
    public final Drawable foreground;

    public TintedIconDrawable(Context context) {
        Drawable backgroundDrawable = ContextCompat.getDrawable(context, 2131231013);
        this.background = backgroundDrawable;
        this.foreground = ContextCompat.getDrawable(context, 2131231014);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Drawable backDrawable = this.background;
        backDrawable.draw(canvas);
        // Tints what the background drew, then draws the foreground on top.
        canvas.drawColor(this.color, PorterDuff.Mode.SRC_IN);
        this.foreground.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        // The background's padding, and its boolean result, are reported as this drawable's own.
        // The foreground's padding plays no part.
        return this.background.getPadding(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        // Both layers get identical bounds, so the foreground covers the same area as the
        // background.
        this.background.setBounds(left, top, right, bottom);
        this.foreground.setBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(Rect rect) {
        // Takes the same route as the four-int overload, so both ways of setting bounds keep the
        // layers aligned.
        this.background.setBounds(rect);
        this.foreground.setBounds(rect);
    }
}
