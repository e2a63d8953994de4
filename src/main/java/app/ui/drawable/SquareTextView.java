/*
 * A TextView that measures itself as a square of its larger side. It shifts its drawing by half
 * the added space so the text stays centered. onMeasure records the extra width or height and draw
 * reads it, so draw depends on a prior measure pass; before the first one, both extras are 0.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class SquareTextView extends TextView {
    public int extraHeight;
    public int extraWidth;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Centers the content inside the square bounds.
        canvas.translate((float) (this.extraWidth / 2), (float) (this.extraHeight / 2));
        super.draw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int max = Math.max(measuredWidth, measuredHeight);
        // Example: a 120x80 measure gives extraHeight 40 and extraWidth 0, a 120x120 square, and
        // draw shifts down by 20. Odd differences round down when halved. Equal sides take the
        // else branch, with both extras 0.
        if (measuredWidth > measuredHeight) {
            this.extraHeight = measuredWidth - measuredHeight;
            this.extraWidth = 0;
        } else {
            this.extraWidth = measuredHeight - measuredWidth;
            this.extraHeight = 0;
        }
        setMeasuredDimension(max, max);
    }
}
