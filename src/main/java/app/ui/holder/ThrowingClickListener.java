/*
 * Click listener that stores a variant number and a MultiTypeViewHolder. On every click, whichever
 * branch the variant selects, it raises NullPointerException: first from getClass() if target is
 * null, otherwise from throw null.
 */
package app.ui.holder;

import android.view.View;

public final class ThrowingClickListener implements View.OnClickListener {
    public final int variant;
    public final MultiTypeViewHolder target;

    public ThrowingClickListener(MultiTypeViewHolder multiTypeViewHolder, int variant) {
        this.variant = variant;
        this.target = multiTypeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    target.getClass();
                    throw null;
                }
            default:
                {
                    target.getClass();
                    throw null;
                }
        }
    }
}
