/*
 * A zero-argument function bound to a BaseBindingFragment and a type number. Every branch, 0
 * through 4 and the default, returns InsetsUtils.resolve(fragment), so the result does not depend
 * on type. The fragment is stored as Object and passed on each call, and nothing is cached between
 * calls.
 */
package app.di6;

import kotlin.jvm.functions.Function0;

import app.mappers.BaseBindingFragment;

import insets.InsetsUtils;

public final class DelegateFunction implements Function0 {
    public final int type;
    public final Object fragment;

    public DelegateFunction(BaseBindingFragment baseBindingFragment, int type) {
        this.type = type;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return InsetsUtils.resolve(this.fragment);
            case 1:
                return InsetsUtils.resolve(this.fragment);
            case 2:
                return InsetsUtils.resolve(this.fragment);
            case 3:
                return InsetsUtils.resolve(this.fragment);
            case 4:
                return InsetsUtils.resolve(this.fragment);
            default:
                return InsetsUtils.resolve(this.fragment);
        }
    }
}
