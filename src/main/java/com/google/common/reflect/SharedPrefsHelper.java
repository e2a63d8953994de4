package com.google.common.reflect;

/**
 * The shared helper under its first-commit name, as the push SDK's lifecycle callbacks and attribution task call it:
 * its static members are e_2's (the class SharedPrefsHelper.kt declares).
 */
public abstract class SharedPrefsHelper extends e_2 {
}
