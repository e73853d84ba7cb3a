package com.fenverel.RuinsEscape_py;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
