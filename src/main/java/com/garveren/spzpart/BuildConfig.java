package com.garveren.spzpart;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
