/*
 * Composable content lambda that renders two strings through one of three composables, picked by
 * kind. Kind 0 uses LabeledText, 1 uses JackpotAmountLabels and any other value uses
 * TitleSubtitle.
 */
package app.compose;

import compose.Composer;

import compose.ComposeState;

import com.google.common.reflect.SharedPrefsHelper;

import app.core.UiHelpers;

import com.bumptech.glide.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final String first;
    public final String second;
    public final int flags;
    public final int kind;

    public ComposeLambda(int flags, String first, int kind, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        String str = this.first;
        String str2 = this.second;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                // Each branch ORs 1 into the stored flags before updateChangedFlags, so flags 4 is
                // passed as 5 and flags 5 stays 5.
                int changed = ComposeState.updateChangedFlags(this.flags | 1);
                SharedPrefsHelper.LabeledText(str, str2, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposeState.updateChangedFlags(this.flags | 1);
                UiHelpers.JackpotAmountLabels(str, str2, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = ComposeState.updateChangedFlags(this.flags | 1);
                AppUtils.TitleSubtitle(str, str2, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
