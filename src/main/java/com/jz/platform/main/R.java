package com.jz.platform.main;

public final class R {
    private R() {}

    public static final class style {
        private style() {}
        public static int Theme_PlatformMain = 2131886737;
    }

    public static final class color {
        private color() {}
        public static int black = 2131099692;
        public static int white = 2131100639;
    }
}
