/*
 * Holds references to the views of one bingo game list item, so callers do not repeat view
 * lookups. The constructor stores each view exactly as it is given, and getRoot returns the
 * ConstraintLayout it was built with.
 */
package com.norrivia.casino.feature.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of res/layout/item_bingo_game.xml as BingoGameItemBindingInflater builds it: the
 * provider image's frame is looked up but not kept, and topbgImage holds the topbgLayout frame.
 */
public final class ItemBingoGameBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the jackpot chips. FlexboxLayout lets its children wrap onto further lines.
     */
    public final FlexboxLayout jackpotLayout;
    public final TextView nameText;
    public final ImageView dot;
    public final ImageView providerImage;
    public final FrameLayout topbgImage;
    public final TextView topbgTextBelow;
    public final TextView topbgTextTop;
    public final TextView topandbottomText;

    /**
     * Arguments are stored without any checks, so a null passed in stays null in the public field.
     */
    public ItemBingoGameBinding(ConstraintLayout rootView, FlexboxLayout jackpotLayout, TextView nameText,
            ImageView dot, ImageView providerImage, FrameLayout topbgImage, TextView topbgTextBelow,
            TextView topbgTextTop, TextView topandbottomText) {
        this.rootView = rootView;
        this.jackpotLayout = jackpotLayout;
        this.nameText = nameText;
        this.dot = dot;
        this.providerImage = providerImage;
        this.topbgImage = topbgImage;
        this.topbgTextBelow = topbgTextBelow;
        this.topbgTextTop = topbgTextTop;
        this.topandbottomText = topandbottomText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
