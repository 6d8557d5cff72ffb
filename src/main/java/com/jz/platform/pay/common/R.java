package com.jz.platform.pay.common;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name = 2131820624;
        public static int pay_cancelled = 2131821367;
        public static int pay_error_network = 2131821368;
        public static int pay_error_unknown = 2131821369;
        public static int pay_failed = 2131821370;
        public static int pay_processing = 2131821371;
        public static int pay_success = 2131821372;
        public static int payment_error_duplicate_order_request = 2131821373;
        public static int payment_error_network = 2131821374;
        public static int payment_error_order_creation_exception = 2131821375;
        public static int payment_error_order_creation_failed = 2131821376;
        public static int payment_error_order_creation_status_abnormal = 2131821377;
        public static int payment_error_payment_api_exception = 2131821378;
        public static int payment_error_payment_api_failed = 2131821379;
        public static int payment_error_payment_api_status_abnormal = 2131821380;
        public static int payment_error_payment_failed = 2131821381;
        public static int payment_error_product_query_failed = 2131821382;
        public static int payment_error_unknown = 2131821383;
        public static int payment_error_user_cancelled = 2131821384;
    }

    public static final class color {
        private color() {}
        public static int pay_error_color = 2131100591;
        public static int pay_info_color = 2131100592;
        public static int pay_success_color = 2131100593;
        public static int pay_warning_color = 2131100594;
    }
}
