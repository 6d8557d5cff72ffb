package com.jz.platform.jz;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int agreement_circle_checked = 2131230863;

        public static int agreement_circle_unchecked = 2131230864;

        public static int bg_button_primary = 2131230886;

        public static int bg_button_primary_light = 2131230887;

        public static int bg_input_field = 2131230934;

        public static int bg_login_rounded_button = 2131230936;

        public static int bg_login_tab_indicator = 2131230937;

        public static int bg_primary_pill = 2131230946;

        public static int bg_third_party_login = 2131230969;

        public static int checkbox_custom = 2131230999;

        public static int ic_agreement_check = 2131231315;

        public static int ic_back = 2131231323;

        public static int ic_login_qq = 2131231358;

        public static int ic_login_wechat = 2131231359;

        public static int ic_message = 2131231364;

        public static int ic_phone = 2131231373;

        public static int selector_agreement_circle = 2131231502;

        public static int yidun_auth_bg = 2131231532;

        public static int yidun_auth_checkbox_checked = 2131231533;

        public static int yidun_auth_checkbox_unchecked = 2131231534;

        public static int yidun_auth_login_btn = 2131231535;

        public static int yidun_auth_logo = 2131231536;

        public static int yidun_auth_nav_back = 2131231537;

        public static int yidun_quick_login_bg = 2131231538;

        public static int yidun_quick_login_btn = 2131231539;

        public static int yidun_quick_login_checked = 2131231540;

        public static int yidun_quick_login_logo = 2131231541;

        public static int yidun_quick_login_other_btn = 2131231542;

        public static int yidun_quick_login_un_checked = 2131231543;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_back = 2131296390;

        public static int btn_copy = 2131296395;

        public static int btn_guest_mode = 2131296407;

        public static int btn_login = 2131296411;

        public static int btn_next = 2131296414;

        public static int btn_one_key_login = 2131296416;

        public static int btn_phone_login = 2131296417;

        public static int btn_save_to_album = 2131296420;

        public static int btn_send_code = 2131296421;

        public static int card_account_info = 2131296440;

        public static int cb_agree = 2131296449;

        public static int cb_agreement = 2131296450;

        public static int et_code = 2131296570;

        public static int et_phone = 2131296573;

        public static int indicator_tab_one_key = 2131296669;

        public static int indicator_tab_sms = 2131296670;

        public static int iv_qq_login = 2131296741;

        public static int iv_wechat_login = 2131296759;

        public static int layout_agreement = 2131296767;

        public static int layout_header = 2131296773;

        public static int layout_login_tabs = 2131296775;

        public static int layout_one_key_login = 2131296779;

        public static int layout_sms_login = 2131296783;

        public static int scroll_content = 2131297048;

        public static int tab_one_key = 2131297140;

        public static int tab_sms = 2131297141;

        public static int tv_account = 2131297211;

        public static int tv_agreement = 2131297213;

        public static int tv_instruction = 2131297307;

        public static int tv_one_key_unavailable_reason = 2131297412;

        public static int tv_other_login = 2131297414;

        public static int tv_password = 2131297415;

        public static int tv_save_instruction = 2131297431;

        public static int tv_tab_one_key = 2131297440;

        public static int tv_tab_sms = 2131297441;

        private id() {
        }
    }

    public static final class layout {
        public static int platform_jz_activity_guest_register_result = 2131493124;

        public static int platform_jz_activity_login = 2131493125;

        public static int yidun_quick_login_other_layout = 2131493144;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon_google = 2131689502;

        public static int icon_logo_start = 2131689511;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account = 2131820573;

        public static int account_and_password = 2131820574;

        public static int account_hint = 2131820575;

        public static int account_label = 2131820576;

        public static int agree = 2131820596;

        public static int agree_terms_and_privacy = 2131820598;

        public static int back = 2131820629;

        public static int copied_to_clipboard = 2131820723;

        public static int copy = 2131820724;

        public static int copy_text_format = 2131820725;

        public static int disagree = 2131820766;

        public static int entering_cga = 2131820773;

        public static int failed_to_save = 2131820796;

        public static int guest_mode = 2131821067;

        public static int guest_mode_login_failed = 2131821068;

        public static int guest_mode_login_successful = 2131821069;

        public static int guest_register_agreement_text = 2131821070;

        public static int guest_register_instruction = 2131821071;

        public static int i_have_saved_enter_cga = 2131821176;

        public static int logging_in = 2131821195;

        public static int login = 2131821196;

        public static int login_failed = 2131821199;

        public static int login_success = 2131821202;

        public static int login_tab_one_key = 2131821204;

        public static int login_tab_sms = 2131821205;

        public static int login_title = 2131821206;

        public static int next = 2131821344;

        public static int other_login_methods = 2131821358;

        public static int password = 2131821359;

        public static int password_hint = 2131821360;

        public static int password_label = 2131821361;

        public static int permission_denied = 2131821391;

        public static int phone_login = 2131821400;

        public static int phone_number = 2131821401;

        public static int phone_number_hint = 2131821402;

        public static int please_agree_terms = 2131821416;

        public static int please_enter_6_digit_code = 2131821417;

        public static int please_enter_password = 2131821418;

        public static int please_enter_valid_account = 2131821419;

        public static int please_enter_valid_phone_number = 2131821420;

        public static int privacy_policy = 2131821424;

        public static int privacy_policy_bracket = 2131821425;

        public static int privacy_policy_title = 2131821427;

        public static int privacy_policy_under_development = 2131821428;

        public static int privacy_policy_url = 2131821429;

        public static int qq_login = 2131821435;

        public static int qq_login_under_development = 2131821436;

        public static int resend_after_seconds = 2131821463;

        public static int save_instruction = 2131821465;

        public static int save_to_album = 2131821466;

        public static int saved_to_album = 2131821467;

        public static int send_verification_code = 2131821482;

        public static int sending = 2131821483;

        public static int user_agreement = 2131821580;

        public static int user_agreement_bracket = 2131821581;

        public static int user_agreement_title = 2131821582;

        public static int user_agreement_under_development = 2131821583;

        public static int user_agreement_url = 2131821584;

        public static int verification_code = 2131821598;

        public static int verification_code_hint = 2131821599;

        public static int verification_code_send_failed = 2131821600;

        public static int verification_code_sent_success = 2131821601;

        public static int webview_title = 2131821625;

        public static int wechat_login = 2131821628;

        public static int wechat_login_failed = 2131821629;

        public static int wechat_login_under_development = 2131821630;

        public static int welcome_format = 2131821632;

        public static int yidun_auth_nav_title = 2131821634;

        public static int yidun_auth_other_login = 2131821635;

        public static int yidun_one_key_login = 2131821636;

        public static int yidun_one_key_login_failed = 2131821637;

        public static int yidun_other_login = 2131821638;

        public static int yidun_please_agree_privacy = 2131821639;

        public static int yidun_privacy_text_end = 2131821640;

        public static int yidun_privacy_text_start = 2131821641;

        public static int yidun_unavailable_api_failed = 2131821642;

        public static int yidun_unavailable_data_network_off = 2131821643;

        public static int yidun_unavailable_empty_token = 2131821644;

        public static int yidun_unavailable_network_judge = 2131821645;

        public static int yidun_unavailable_network_timeout = 2131821646;

        public static int yidun_unavailable_not_initialized = 2131821647;

        public static int yidun_unavailable_other_login = 2131821648;

        public static int yidun_unavailable_prefetch_expired = 2131821649;

        public static int yidun_unavailable_prefetch_failed = 2131821650;

        public static int yidun_unavailable_prefetch_not_ready = 2131821651;

        public static int yidun_unavailable_prefix = 2131821652;

        public static int yidun_unavailable_switch_data_network = 2131821653;

        public static int yidun_unavailable_user_cancel = 2131821654;

        public static int yidun_unavailable_with_code = 2131821655;

        public static int yidun_unavailable_with_detail = 2131821656;

        public static int yidun_unavailable_with_message = 2131821657;

        private string() {
        }
    }
}
