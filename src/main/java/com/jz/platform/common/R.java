package com.jz.platform.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099692;

        public static int purple_200 = 2131100606;

        public static int purple_500 = 2131100607;

        public static int purple_700 = 2131100608;

        public static int teal_200 = 2131100622;

        public static int teal_700 = 2131100623;

        public static int white = 2131100639;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_qq_login_button = 2131230947;

        public static int bg_wechat_login_button = 2131230975;

        private drawable() {
        }
    }

    public static final class string {
        public static int qq_app_id = 2131821434;

        public static int qq_scheme = 2131821437;

        public static int wechat_app_id = 2131821626;

        public static int wechat_app_secret = 2131821627;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_LianyunCommon = 2131886659;

        private style() {
        }
    }
}
