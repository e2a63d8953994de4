/*
 * A click listener tied to a MultiTypeViewHolder and a type number. onClick picks a branch by that
 * type, either 0 or anything else, and each branch works with the stored holder.
 */
package app.menu.notificationsbinding;

import android.view.View;

import app.ui.holder.MultiTypeViewHolder;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final int type;
    public final MultiTypeViewHolder viewHolder;

    public ClickListenerAdapter(MultiTypeViewHolder multiTypeViewHolder, int type) {
        this.type = type;
        this.viewHolder = multiTypeViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultiTypeViewHolder holder = this.viewHolder;
                // getClass() here acts as a null check: a null holder fails with
                // NullPointerException.
                holder.getClass();
                throw null;
            default:
                MultiTypeViewHolder otherHolder = this.viewHolder;
                otherHolder.getClass();
                throw null;
        }
    }
}
