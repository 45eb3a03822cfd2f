package com.belsario.AlphaAndroidPlugin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
