package com.example.y_libp;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02001f;
    }
    public static final class id {
        public static final int menu_settings=0x7f060021;
    }
    public static final class layout {
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f040020;
        public static final int menu_settings=0x7f040021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080004;
        public static final int AppTheme=0x7f080005;
    }
}
