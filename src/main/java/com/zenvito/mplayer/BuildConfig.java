package com.zenvito.mplayer;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zenvito.mplayer";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 10000006;
    public static final String VERSION_NAME = "1.0.3";
}
