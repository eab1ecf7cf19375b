package com.selneto.telugujokesi;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
