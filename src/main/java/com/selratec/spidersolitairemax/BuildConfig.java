package com.selratec.spidersolitairemax;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
