/*
 * Reads a text appearance style into fields and applies it to a TextPaint: colour, shadow, size,
 * letter spacing and typeface. The typeface comes from the Typeface that n.a or n.b returns for
 * fontResId, from the fontFamily name, or from a generic family picked by fontStyleIndex, with
 * textStyle applied each time. applyToPaint sets a fallback typeface at once and, when no cached
 * font exists, starts loadTypefaceAsync, whose PaintFontCallback reapplies the delivered face to
 * the same paint later. fontLoaded stops any further load once one attempt has ended.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.push.AdapterItemFactory;

import com.google.common.reflect.e_2;
import com.google.android.material.resources.TypefaceUtils;

import styleable.TextAppearanceAttrs;
import z1.n;

public final class TextAppearance {

    /**
     * Set once any load attempt has ended, success or not; from then on loadTypeface returns the
     * stored typeface without trying again.
     */
    public boolean fontLoaded = false;
    /**
     * 0 when the style names no font resource; loadTypefaceAsync then treats the fallback as final
     * and skips the request.
     */
    public final int fontResId;
    public final String fontFamily;
    /**
     * 1 sans serif, 2 serif, 3 monospace, anything else the default face; it reads 1 when the
     * attribute is unset.
     */
    public final int fontStyleIndex;
    /**
     * Typeface style bits, 1 bold and 2 italic, 0 when unset; applied to every typeface chosen.
     */
    public final int textStyle;
    /**
     * Null until ensureTypeface or a load fills it.
     */
    public Typeface typeface;
    public final ColorStateList textColor;
    public float textSize;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int resId) {
        // Attribute indexes are fixed: 0 size, 1 font style index, 2 text style, 3 text colour, 6
        // to 9 shadow colour, dx, dy and radius.
        TypedArray appearance = context.obtainStyledAttributes(resId, TextAppearanceAttrs.TEXT_APPEARANCE);
        this.textSize = appearance.getDimension(0, 0.0f);
        this.textColor = AdapterItemFactory.getColorStateList(context, appearance, 3);
        AdapterItemFactory.getColorStateList(context, appearance, 4);
        AdapterItemFactory.getColorStateList(context, appearance, 5);
        this.textStyle = appearance.getInt(2, 0);
        this.fontStyleIndex = appearance.getInt(1, 1);
        // FONT_FAMILY is preferred; index 10 is read only when FONT_FAMILY has no value.
        int fontIndex = appearance.hasValue(TextAppearanceAttrs.FONT_FAMILY) ? TextAppearanceAttrs.FONT_FAMILY : 10;
        this.fontResId = appearance.getResourceId(fontIndex, 0);
        // The same attribute feeds both fields, so a plain family name gives fontResId 0 and a
        // non-null fontFamily.
        this.fontFamily = appearance.getString(fontIndex);
        appearance.getBoolean(TextAppearanceAttrs.TEXT_ALL_CAPS, false);
        this.shadowColor = AdapterItemFactory.getColorStateList(context, appearance, 6);
        this.shadowDx = appearance.getFloat(7, 0.0f);
        this.shadowDy = appearance.getFloat(8, 0.0f);
        this.shadowRadius = appearance.getFloat(9, 0.0f);
        // A recycled TypedArray must not be read again, which is why every value is copied into a
        // field first.
        appearance.recycle();

        TypedArray letterSpacingAttrs = context.obtainStyledAttributes(resId, TextAppearanceAttrs.TEXT_APPEARANCE_LETTER_SPACING);
        // Letter spacing comes from a separate array; hasLetterSpacing keeps an unset value from
        // overwriting the paint's own spacing in applyTypeface.
        this.hasLetterSpacing = letterSpacingAttrs.hasValue(0);
        this.letterSpacing = letterSpacingAttrs.getFloat(0, 0.0f);
        letterSpacingAttrs.recycle();
    }

    /**
     * Fills typeface only while it is null, first from fontFamily, then from the generic family; a
     * typeface already set, for example by loadTypeface, is kept.
     */
    public final void ensureTypeface() {
        int style = this.textStyle;
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, style);
        }
        if (this.typeface == null) {
            switch (this.fontStyleIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // Example: fontStyleIndex 3 with textStyle 2 gives an italic monospace face.
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    /**
     * Returns the stored typeface once fontLoaded is set; otherwise takes the result of n.a for
     * fontResId unless the context is restricted, fills any gap through ensureTypeface and marks
     * the font loaded.
     */
    public final Typeface loadTypeface(Context appContext) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!appContext.isRestricted()) {
            try {
                this.typeface = n.a(appContext, this.fontResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException unused) {
            } catch (Resources.NotFoundException unused) {
            } catch (Exception ex) {
                // Only other exceptions are logged; UnsupportedOperationException and
                // Resources.NotFoundException fall through silently to the fallback.
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, ex);
            }
        }
        ensureTypeface();
        // Set after every attempt, so a failed load is not retried.
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Calls cb.b0 at once when the font is already settled; otherwise passes a FontRequestCallback
     * to n.b, or calls its a(-4) when the context is restricted. An exception while starting marks
     * the font loaded and calls cb.a0 with 1 for a missing resource or -3 for anything else.
     */
    public final void loadTypefaceAsync(Context appContext, e_2 cb) {
        if (hasCachedFont(appContext)) {
            loadTypeface(appContext);
        } else {
            // Without a cached font a fallback typeface is set, so callers have one before the
            // request ends.
            ensureTypeface();
        }
        int resId = this.fontResId;
        // No font resource means nothing to wait for, so the fallback counts as the final
        // typeface.
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            cb.b0(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback resultCallback = new FontRequestCallback(this, cb);
            ThreadLocal localValue = n.a;
            if (appContext.isRestricted()) {
                resultCallback.a(-4);
            } else {
                n.b(appContext, resId, new TypedValue(), 0, resultCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            this.fontLoaded = true;
            cb.a0(1);
        } catch (Exception ex) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, ex);
            this.fontLoaded = true;
            cb.a0(-3);
        }
    }

    /**
     * True only when fontResId is set, the context is not restricted and n.b, called with a null
     * callback and a final true flag, returns a Typeface.
     */
    public final boolean hasCachedFont(Context appContext) {
        Typeface typeface = null;
        int resId = this.fontResId;
        if (resId != 0) {
            ThreadLocal localValue = n.a;
            if (!appContext.isRestricted()) {
                typeface = n.b(appContext, resId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Font first, then text and shadow colours, each picked for the paint's drawableState and
     * falling back to the list's default colour.
     */
    public final void applyToPaint(Context appContext, TextPaint textPaint, e_2 cb) {
        applyFontAsync(appContext, textPaint, cb);
        ColorStateList colors = this.textColor;
        if (colors != null) {
            textPaint.setColor(colors.getColorForState(textPaint.drawableState, colors.getDefaultColor()));
        } else {
            // -16777216 is 0xFF000000, opaque black, used when the style sets no text colour.
            textPaint.setColor(-16777216);
        }
        // Stays 0, fully transparent, when no shadow colour is set, so the shadow layer draws
        // nothing visible.
        int shadowColor = 0;
        ColorStateList shadowColorList = this.shadowColor;
        if (shadowColorList != null) {
            shadowColor = shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
    }

    /**
     * With a cached font the final typeface is applied at once; otherwise the fallback is applied
     * now and PaintFontCallback reapplies the delivered face to the same paint before notifying
     * cb.
     */
    public final void applyFontAsync(Context appContext, TextPaint textPaint, e_2 cb) {
        if (hasCachedFont(appContext)) {
            Typeface typeface = loadTypeface(appContext);
            applyTypeface(appContext, textPaint, typeface);
        } else {
            ensureTypeface();
            applyTypeface(appContext, textPaint, this.typeface);
            PaintFontCallback paintCallback = new PaintFontCallback(this, appContext, textPaint, cb);
            loadTypefaceAsync(appContext, paintCallback);
        }
    }

    public final void applyTypeface(Context appContext, TextPaint textPaint, Typeface typeface) {
        Configuration configuration = appContext.getResources().getConfiguration();
        // This call may return null, in which case the original typeface is used.
        Typeface resolved = TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
        if (resolved == null) {
            resolved = typeface;
        }
        textPaint.setTypeface(resolved);
        // Style bits asked for by textStyle but absent from the face are faked; e.g. textStyle 3
        // on a face with style 1 gives 2, so no fake bold but a -0.25 skew.
        int missingStyle = ~resolved.getStyle() & this.textStyle;
        boolean missingBold = (missingStyle & 1) != 0;
        textPaint.setFakeBoldText(missingBold);
        boolean missingItalic = (missingStyle & 2) != 0;
        float skewX = missingItalic ? -0.25f : 0.0f;
        textPaint.setTextSkewX(skewX);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only when the style defined it, leaving the paint's current value
        // otherwise.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
