package com.lorranex.cloudgame;

public final class R {
  private R() {}

  public static final class anim {
    public static final int alert_fade_in_center = 2130771980;

    public static final int alert_fade_out_center = 2130771981;

    public static final int alert_slide_in_bottom = 2130771982;

    public static final int alert_slide_out_bottom = 2130771983;

    public static final int anim_game_queue_speed_doing = 2130771984;

    public static final int float_ball_dialog_enter = 2130772001;

    public static final int float_ball_dialog_exit = 2130772002;

    public static final int slide_down_out = 2130772019;

    public static final int slide_up_in = 2130772020;

    private anim() {}
  }

  public static final class array {
    public static final int gq_queue_alert_cutline = 2130903040;

    public static final int gq_queue_alert_entryline = 2130903041;

    public static final int gq_queue_alert_missline = 2130903042;

    public static final int gq_queue_alert_quitline = 2130903043;

    public static final int gq_queue_alert_timeout = 2130903044;

    private array() {}
  }

  public static final class attr {
    public static final int borderColor = 2130968692;

    public static final int borderWidth = 2130968695;

    public static final int bubbleColor = 2130968715;

    public static final int bubbleElevation = 2130968716;

    public static final int bubbleFillIndicator = 2130968717;

    public static final int bubbleIndicatorDirection = 2130968718;

    public static final int bubbleIndicatorHeight = 2130968719;

    public static final int bubbleIndicatorLocation = 2130968720;

    public static final int bubbleIndicatorWidth = 2130968721;

    public static final int bubbleMaxHeight = 2130968722;

    public static final int bubbleMaxWidth = 2130968723;

    public static final int bubbleMinHeight = 2130968724;

    public static final int bubbleMinWidth = 2130968725;

    public static final int bubbleRadius = 2130968726;

    public static final int bubbleShadowColor = 2130968727;

    public static final int bubbleStrokeWidth = 2130968728;

    public static final int com_colorAccent = 2130968894;

    public static final int com_colorPrimary = 2130968895;

    public static final int com_colorPrimaryDark = 2130968896;

    public static final int definition = 2130968967;

    public static final int displayBorder = 2130968974;

    public static final int displayLabel = 2130968975;

    public static final int freezesAnimation = 2130969121;

    public static final int gifSource = 2130969124;

    public static final int gq_displayType = 2130969126;

    public static final int gq_labelGravity = 2130969127;

    public static final int hl_bottomShow = 2130969146;

    public static final int hl_cornerRadius = 2130969147;

    public static final int hl_cornerRadius_leftBottom = 2130969148;

    public static final int hl_cornerRadius_leftTop = 2130969149;

    public static final int hl_cornerRadius_rightBottom = 2130969150;

    public static final int hl_cornerRadius_rigthTop = 2130969151;

    public static final int hl_dx = 2130969152;

    public static final int hl_dy = 2130969153;

    public static final int hl_isShowShadow = 2130969154;

    public static final int hl_isSym = 2130969155;

    public static final int hl_leftShow = 2130969156;

    public static final int hl_rightShow = 2130969157;

    public static final int hl_selectorMode = 2130969158;

    public static final int hl_shadowBackColor = 2130969159;

    public static final int hl_shadowBackColorClicked = 2130969160;

    public static final int hl_shadowColor = 2130969161;

    public static final int hl_shadowLimit = 2130969162;

    public static final int hl_topShow = 2130969163;

    public static final int isOpaque = 2130969199;

    public static final int labelBackground = 2130969234;

    public static final int labelMaxWidth = 2130969236;

    public static final int labelWidth = 2130969239;

    public static final int number_tip_count = 2130969483;

    public static final int rect_size = 2130969551;

    public static final int selected_color = 2130969575;

    public static final int selected_text_color = 2130969576;

    public static final int shadowBgEndColor = 2130969580;

    public static final int shadowBgStartColor = 2130969581;

    public static final int shadowEndColor = 2130969582;

    public static final int shadowSelectEndColor = 2130969583;

    public static final int shadowSelectStartColor = 2130969584;

    public static final int shadowStartColor = 2130969585;

    public static final int shadowText = 2130969586;

    public static final int shadowTextColor = 2130969587;

    public static final int shadowTextCornerRadius = 2130969588;

    public static final int shadowTextRadius = 2130969589;

    public static final int shadowTextSize = 2130969590;

    public static final int startMargin = 2130969710;

    public static final int text_size = 2130969838;

    public static final int titleStr = 2130969883;

    public static final int unselected_color = 2130969925;

    public static final int unselected_text_color = 2130969926;

    public static final int videoGravity = 2130969934;

    private attr() {}
  }

  public static final class color {
    public static final int bgColor_actionsheet_cancel_nor = 2131099684;

    public static final int bgColor_alert_button_press = 2131099685;

    public static final int bgColor_alertview_alert = 2131099686;

    public static final int bgColor_alertview_alert_start = 2131099687;

    public static final int bgColor_dialog_content = 2131099688;

    public static final int bgColor_divier = 2131099689;

    public static final int bgColor_overlay = 2131099690;

    public static final int bg_color_transparent = 2131099691;

    public static final int color_background_dark = 2131099712;

    public static final int color_background_default = 2131099713;

    public static final int color_background_primary = 2131099714;

    public static final int color_background_secondary = 2131099715;

    public static final int color_background_tertiary = 2131099716;

    public static final int com_bg_toast = 2131099750;

    public static final int com_colorAccent = 2131099751;

    public static final int com_colorPrimary = 2131099752;

    public static final int com_colorPrimaryDark = 2131099753;

    public static final int com_color_000000 = 2131099754;

    public static final int com_color_00000000 = 2131099755;

    public static final int com_color_00FFFFFF = 2131099756;

    public static final int com_color_01D2AE = 2131099757;

    public static final int com_color_0D888888 = 2131099758;

    public static final int com_color_1A000000 = 2131099759;

    public static final int com_color_1F3FD4B7 = 2131099760;

    public static final int com_color_222222 = 2131099761;

    public static final int com_color_2CCEAE = 2131099762;

    public static final int com_color_333333 = 2131099763;

    public static final int com_color_383838 = 2131099764;

    public static final int com_color_3FD4B7 = 2131099765;

    public static final int com_color_44D2FF = 2131099766;

    public static final int com_color_4A90E2 = 2131099767;

    public static final int com_color_4C2CCEAE = 2131099768;

    public static final int com_color_4DFFFFFF = 2131099769;

    public static final int com_color_505050 = 2131099770;

    public static final int com_color_555555 = 2131099771;

    public static final int com_color_666666 = 2131099772;

    public static final int com_color_888888 = 2131099773;

    public static final int com_color_979797 = 2131099774;

    public static final int com_color_99000000 = 2131099775;

    public static final int com_color_999999 = 2131099776;

    public static final int com_color_A0A0A0 = 2131099777;

    public static final int com_color_C8C8C8 = 2131099778;

    public static final int com_color_CCCCCC = 2131099779;

    public static final int com_color_DCFAF4 = 2131099780;

    public static final int com_color_E0E0E0 = 2131099781;

    public static final int com_color_E3E3E3 = 2131099782;

    public static final int com_color_EC3635 = 2131099783;

    public static final int com_color_EEEEEE = 2131099784;

    public static final int com_color_F0F0F0 = 2131099785;

    public static final int com_color_F1FBFF = 2131099786;

    public static final int com_color_F6F6F6 = 2131099787;

    public static final int com_color_F8F8F8 = 2131099788;

    public static final int com_color_FFB128 = 2131099789;

    public static final int com_color_FFBB44 = 2131099790;

    public static final int com_color_FFFFFF = 2131099791;

    public static final int com_color_f0000000 = 2131099792;

    public static final int com_default_bg = 2131099793;

    public static final int default_shadow_color = 2131099795;

    public static final int default_shadowback_color = 2131099796;

    public static final int game_color_1A999999 = 2131099845;

    public static final int game_color_33000000 = 2131099846;

    public static final int game_color_332BC9AA = 2131099847;

    public static final int game_color_33FFFFFF = 2131099848;

    public static final int game_color_44D2FF = 2131099849;

    public static final int game_color_66FFFFFF = 2131099850;

    public static final int game_color_80000000 = 2131099851;

    public static final int game_color_80333333 = 2131099852;

    public static final int game_color_BDD4ED = 2131099853;

    public static final int game_color_CC08111A = 2131099854;

    public static final int game_color_CC0A1B2D = 2131099855;

    public static final int game_color_CCFFFFFF = 2131099856;

    public static final int game_color_D30A1B2D = 2131099857;

    public static final int game_color_FF1F9F86 = 2131099858;

    public static final int game_color_FF209F86 = 2131099859;

    public static final int game_color_FF2CCEAE = 2131099860;

    public static final int game_color_FF505050 = 2131099861;

    public static final int game_color_FFA0A0A0 = 2131099862;

    public static final int game_color_FFBB44 = 2131099863;

    public static final int game_color_FFC8C8C8 = 2131099864;

    public static final int game_color_FFD8D8D8 = 2131099865;

    public static final int game_color_FFDCDCDC = 2131099866;

    public static final int game_color_FFEC3635 = 2131099867;

    public static final int game_color_FFF9F9F9 = 2131099868;

    public static final int game_color_FFFFDB2D = 2131099869;

    public static final int game_color_FFFFFFFF = 2131099870;

    public static final int game_color_b30alb2d = 2131099871;

    public static final int game_color_transparent = 2131099872;

    public static final int game_indicator_rect_select = 2131099873;

    public static final int game_indicator_rect_stroke = 2131099874;

    public static final int game_indicator_rect_text_select = 2131099875;

    public static final int game_indicator_rect_text_unselect = 2131099876;

    public static final int game_indicator_rect_unselect = 2131099877;

    public static final int game_loading_color_0B7BE9 = 2131099878;

    public static final int game_loading_color_9FE8FF = 2131099879;

    public static final int game_loading_color_ECFAFF = 2131099880;

    public static final int game_loading_tv_blue_color_1 = 2131099881;

    public static final int game_loading_tv_blue_color_2 = 2131099882;

    public static final int game_wifi_1 = 2131099883;

    public static final int game_wifi_2 = 2131099884;

    public static final int game_wifi_3 = 2131099885;

    public static final int gd_bg_divier_color = 2131099886;

    public static final int gd_bg_text_color_FF2CCEAE = 2131099887;

    public static final int gd_bg_text_color_default = 2131099888;

    public static final int gd_textcolor_default_content_button = 2131099889;

    public static final int gd_textcolor_default_content_message = 2131099890;

    public static final int gd_textcolor_default_content_title = 2131099891;

    public static final int gg_color_80000000 = 2131099892;

    public static final int gg_color_FF7E51D6 = 2131099893;

    public static final int gg_color_FF93DBC8 = 2131099894;

    public static final int gg_color_FFC34EE1 = 2131099895;

    public static final int gg_color_FFDCDCDC = 2131099896;

    public static final int gg_color_FFF0F9F7 = 2131099897;

    public static final int gq_coloe_C0C0C0 = 2131099898;

    public static final int gq_color_2CCEAE = 2131099899;

    public static final int gq_color_30F2F2F2 = 2131099900;

    public static final int gq_color_4D000000 = 2131099901;

    public static final int gq_color_80000000 = 2131099902;

    public static final int gq_color_80D3D3D3 = 2131099903;

    public static final int gq_color_80DFDFDF = 2131099904;

    public static final int gq_color_EC3635 = 2131099905;

    public static final int gq_color_FF2CCEAE = 2131099906;

    public static final int gq_color_FF505050 = 2131099907;

    public static final int gq_color_FF555555 = 2131099908;

    public static final int gq_color_FF979797 = 2131099909;

    public static final int gq_color_FFA0A0A0 = 2131099910;

    public static final int gq_color_FFF2F2F2 = 2131099911;

    public static final int gq_color_FFFFB300 = 2131099912;

    public static final int gq_color_FFFFFF = 2131099913;

    public static final int gq_color_FFFFFFFF = 2131099914;

    public static final int gq_color_transparent = 2131099915;

    public static final int gradient_color_end = 2131099916;

    public static final int gradient_color_start = 2131099917;

    public static final int handler_color_BBEBFF = 2131099925;

    public static final int handler_mengsong_color = 2131099926;

    public static final int handler_white_80 = 2131099927;

    public static final int textColor_actionsheet_msg = 2131100624;

    public static final int textColor_actionsheet_title = 2131100625;

    public static final int textColor_alert_button_cancel = 2131100626;

    public static final int textColor_alert_button_destructive = 2131100627;

    public static final int textColor_alert_button_others = 2131100628;

    public static final int textColor_alert_msg = 2131100629;

    public static final int textColor_alert_title = 2131100630;

    private color() {}
  }

  public static final class dimen {
    public static final int com_dp0 = 2131165272;

    public static final int com_dp1 = 2131165273;

    public static final int com_dp10 = 2131165274;

    public static final int com_dp100 = 2131165275;

    public static final int com_dp101 = 2131165276;

    public static final int com_dp102 = 2131165277;

    public static final int com_dp103 = 2131165278;

    public static final int com_dp104 = 2131165279;

    public static final int com_dp105 = 2131165280;

    public static final int com_dp106 = 2131165281;

    public static final int com_dp107 = 2131165282;

    public static final int com_dp108 = 2131165283;

    public static final int com_dp109 = 2131165284;

    public static final int com_dp11 = 2131165285;

    public static final int com_dp110 = 2131165286;

    public static final int com_dp111 = 2131165287;

    public static final int com_dp112 = 2131165288;

    public static final int com_dp113 = 2131165289;

    public static final int com_dp114 = 2131165290;

    public static final int com_dp115 = 2131165291;

    public static final int com_dp116 = 2131165292;

    public static final int com_dp117 = 2131165293;

    public static final int com_dp118 = 2131165294;

    public static final int com_dp119 = 2131165295;

    public static final int com_dp12 = 2131165296;

    public static final int com_dp120 = 2131165297;

    public static final int com_dp121 = 2131165298;

    public static final int com_dp122 = 2131165299;

    public static final int com_dp123 = 2131165300;

    public static final int com_dp124 = 2131165301;

    public static final int com_dp125 = 2131165302;

    public static final int com_dp126 = 2131165303;

    public static final int com_dp127 = 2131165304;

    public static final int com_dp128 = 2131165305;

    public static final int com_dp129 = 2131165306;

    public static final int com_dp13 = 2131165307;

    public static final int com_dp130 = 2131165308;

    public static final int com_dp131 = 2131165309;

    public static final int com_dp132 = 2131165310;

    public static final int com_dp133 = 2131165311;

    public static final int com_dp134 = 2131165312;

    public static final int com_dp135 = 2131165313;

    public static final int com_dp136 = 2131165314;

    public static final int com_dp137 = 2131165315;

    public static final int com_dp138 = 2131165316;

    public static final int com_dp139 = 2131165317;

    public static final int com_dp14 = 2131165318;

    public static final int com_dp140 = 2131165319;

    public static final int com_dp141 = 2131165320;

    public static final int com_dp142 = 2131165321;

    public static final int com_dp143 = 2131165322;

    public static final int com_dp144 = 2131165323;

    public static final int com_dp145 = 2131165324;

    public static final int com_dp146 = 2131165325;

    public static final int com_dp147 = 2131165326;

    public static final int com_dp148 = 2131165327;

    public static final int com_dp149 = 2131165328;

    public static final int com_dp15 = 2131165329;

    public static final int com_dp150 = 2131165330;

    public static final int com_dp151 = 2131165331;

    public static final int com_dp152 = 2131165332;

    public static final int com_dp153 = 2131165333;

    public static final int com_dp154 = 2131165334;

    public static final int com_dp155 = 2131165335;

    public static final int com_dp156 = 2131165336;

    public static final int com_dp157 = 2131165337;

    public static final int com_dp158 = 2131165338;

    public static final int com_dp159 = 2131165339;

    public static final int com_dp16 = 2131165340;

    public static final int com_dp160 = 2131165341;

    public static final int com_dp161 = 2131165342;

    public static final int com_dp162 = 2131165343;

    public static final int com_dp163 = 2131165344;

    public static final int com_dp164 = 2131165345;

    public static final int com_dp165 = 2131165346;

    public static final int com_dp166 = 2131165347;

    public static final int com_dp167 = 2131165348;

    public static final int com_dp168 = 2131165349;

    public static final int com_dp169 = 2131165350;

    public static final int com_dp17 = 2131165351;

    public static final int com_dp170 = 2131165352;

    public static final int com_dp171 = 2131165353;

    public static final int com_dp172 = 2131165354;

    public static final int com_dp173 = 2131165355;

    public static final int com_dp174 = 2131165356;

    public static final int com_dp175 = 2131165357;

    public static final int com_dp176 = 2131165358;

    public static final int com_dp177 = 2131165359;

    public static final int com_dp178 = 2131165360;

    public static final int com_dp179 = 2131165361;

    public static final int com_dp18 = 2131165362;

    public static final int com_dp180 = 2131165363;

    public static final int com_dp181 = 2131165364;

    public static final int com_dp182 = 2131165365;

    public static final int com_dp183 = 2131165366;

    public static final int com_dp184 = 2131165367;

    public static final int com_dp185 = 2131165368;

    public static final int com_dp186 = 2131165369;

    public static final int com_dp187 = 2131165370;

    public static final int com_dp188 = 2131165371;

    public static final int com_dp189 = 2131165372;

    public static final int com_dp19 = 2131165373;

    public static final int com_dp190 = 2131165374;

    public static final int com_dp191 = 2131165375;

    public static final int com_dp192 = 2131165376;

    public static final int com_dp193 = 2131165377;

    public static final int com_dp194 = 2131165378;

    public static final int com_dp195 = 2131165379;

    public static final int com_dp196 = 2131165380;

    public static final int com_dp197 = 2131165381;

    public static final int com_dp198 = 2131165382;

    public static final int com_dp199 = 2131165383;

    public static final int com_dp2 = 2131165384;

    public static final int com_dp20 = 2131165385;

    public static final int com_dp200 = 2131165386;

    public static final int com_dp201 = 2131165387;

    public static final int com_dp202 = 2131165388;

    public static final int com_dp203 = 2131165389;

    public static final int com_dp204 = 2131165390;

    public static final int com_dp205 = 2131165391;

    public static final int com_dp206 = 2131165392;

    public static final int com_dp207 = 2131165393;

    public static final int com_dp208 = 2131165394;

    public static final int com_dp209 = 2131165395;

    public static final int com_dp21 = 2131165396;

    public static final int com_dp210 = 2131165397;

    public static final int com_dp211 = 2131165398;

    public static final int com_dp212 = 2131165399;

    public static final int com_dp213 = 2131165400;

    public static final int com_dp214 = 2131165401;

    public static final int com_dp215 = 2131165402;

    public static final int com_dp216 = 2131165403;

    public static final int com_dp217 = 2131165404;

    public static final int com_dp218 = 2131165405;

    public static final int com_dp219 = 2131165406;

    public static final int com_dp22 = 2131165407;

    public static final int com_dp220 = 2131165408;

    public static final int com_dp221 = 2131165409;

    public static final int com_dp222 = 2131165410;

    public static final int com_dp223 = 2131165411;

    public static final int com_dp224 = 2131165412;

    public static final int com_dp225 = 2131165413;

    public static final int com_dp226 = 2131165414;

    public static final int com_dp227 = 2131165415;

    public static final int com_dp228 = 2131165416;

    public static final int com_dp229 = 2131165417;

    public static final int com_dp23 = 2131165418;

    public static final int com_dp230 = 2131165419;

    public static final int com_dp231 = 2131165420;

    public static final int com_dp232 = 2131165421;

    public static final int com_dp233 = 2131165422;

    public static final int com_dp234 = 2131165423;

    public static final int com_dp235 = 2131165424;

    public static final int com_dp236 = 2131165425;

    public static final int com_dp237 = 2131165426;

    public static final int com_dp238 = 2131165427;

    public static final int com_dp239 = 2131165428;

    public static final int com_dp24 = 2131165429;

    public static final int com_dp240 = 2131165430;

    public static final int com_dp241 = 2131165431;

    public static final int com_dp242 = 2131165432;

    public static final int com_dp243 = 2131165433;

    public static final int com_dp244 = 2131165434;

    public static final int com_dp245 = 2131165435;

    public static final int com_dp246 = 2131165436;

    public static final int com_dp247 = 2131165437;

    public static final int com_dp248 = 2131165438;

    public static final int com_dp249 = 2131165439;

    public static final int com_dp25 = 2131165440;

    public static final int com_dp250 = 2131165441;

    public static final int com_dp251 = 2131165442;

    public static final int com_dp252 = 2131165443;

    public static final int com_dp253 = 2131165444;

    public static final int com_dp254 = 2131165445;

    public static final int com_dp255 = 2131165446;

    public static final int com_dp256 = 2131165447;

    public static final int com_dp257 = 2131165448;

    public static final int com_dp258 = 2131165449;

    public static final int com_dp259 = 2131165450;

    public static final int com_dp26 = 2131165451;

    public static final int com_dp260 = 2131165452;

    public static final int com_dp261 = 2131165453;

    public static final int com_dp262 = 2131165454;

    public static final int com_dp263 = 2131165455;

    public static final int com_dp264 = 2131165456;

    public static final int com_dp265 = 2131165457;

    public static final int com_dp266 = 2131165458;

    public static final int com_dp267 = 2131165459;

    public static final int com_dp268 = 2131165460;

    public static final int com_dp269 = 2131165461;

    public static final int com_dp27 = 2131165462;

    public static final int com_dp270 = 2131165463;

    public static final int com_dp271 = 2131165464;

    public static final int com_dp272 = 2131165465;

    public static final int com_dp273 = 2131165466;

    public static final int com_dp274 = 2131165467;

    public static final int com_dp275 = 2131165468;

    public static final int com_dp276 = 2131165469;

    public static final int com_dp277 = 2131165470;

    public static final int com_dp278 = 2131165471;

    public static final int com_dp279 = 2131165472;

    public static final int com_dp28 = 2131165473;

    public static final int com_dp280 = 2131165474;

    public static final int com_dp281 = 2131165475;

    public static final int com_dp282 = 2131165476;

    public static final int com_dp283 = 2131165477;

    public static final int com_dp284 = 2131165478;

    public static final int com_dp285 = 2131165479;

    public static final int com_dp286 = 2131165480;

    public static final int com_dp287 = 2131165481;

    public static final int com_dp288 = 2131165482;

    public static final int com_dp289 = 2131165483;

    public static final int com_dp29 = 2131165484;

    public static final int com_dp290 = 2131165485;

    public static final int com_dp291 = 2131165486;

    public static final int com_dp292 = 2131165487;

    public static final int com_dp293 = 2131165488;

    public static final int com_dp294 = 2131165489;

    public static final int com_dp295 = 2131165490;

    public static final int com_dp296 = 2131165491;

    public static final int com_dp297 = 2131165492;

    public static final int com_dp298 = 2131165493;

    public static final int com_dp299 = 2131165494;

    public static final int com_dp3 = 2131165495;

    public static final int com_dp30 = 2131165496;

    public static final int com_dp300 = 2131165497;

    public static final int com_dp305 = 2131165498;

    public static final int com_dp31 = 2131165499;

    public static final int com_dp310 = 2131165500;

    public static final int com_dp315 = 2131165501;

    public static final int com_dp32 = 2131165502;

    public static final int com_dp320 = 2131165503;

    public static final int com_dp325 = 2131165504;

    public static final int com_dp33 = 2131165505;

    public static final int com_dp330 = 2131165506;

    public static final int com_dp335 = 2131165507;

    public static final int com_dp34 = 2131165508;

    public static final int com_dp340 = 2131165509;

    public static final int com_dp342 = 2131165510;

    public static final int com_dp345 = 2131165511;

    public static final int com_dp35 = 2131165512;

    public static final int com_dp350 = 2131165513;

    public static final int com_dp355 = 2131165514;

    public static final int com_dp36 = 2131165515;

    public static final int com_dp360 = 2131165516;

    public static final int com_dp365 = 2131165517;

    public static final int com_dp37 = 2131165518;

    public static final int com_dp370 = 2131165519;

    public static final int com_dp375 = 2131165520;

    public static final int com_dp38 = 2131165521;

    public static final int com_dp380 = 2131165522;

    public static final int com_dp385 = 2131165523;

    public static final int com_dp39 = 2131165524;

    public static final int com_dp390 = 2131165525;

    public static final int com_dp395 = 2131165526;

    public static final int com_dp4 = 2131165527;

    public static final int com_dp40 = 2131165528;

    public static final int com_dp400 = 2131165529;

    public static final int com_dp405 = 2131165530;

    public static final int com_dp41 = 2131165531;

    public static final int com_dp410 = 2131165532;

    public static final int com_dp415 = 2131165533;

    public static final int com_dp42 = 2131165534;

    public static final int com_dp420 = 2131165535;

    public static final int com_dp425 = 2131165536;

    public static final int com_dp43 = 2131165537;

    public static final int com_dp430 = 2131165538;

    public static final int com_dp435 = 2131165539;

    public static final int com_dp44 = 2131165540;

    public static final int com_dp440 = 2131165541;

    public static final int com_dp445 = 2131165542;

    public static final int com_dp45 = 2131165543;

    public static final int com_dp450 = 2131165544;

    public static final int com_dp455 = 2131165545;

    public static final int com_dp46 = 2131165546;

    public static final int com_dp460 = 2131165547;

    public static final int com_dp465 = 2131165548;

    public static final int com_dp47 = 2131165549;

    public static final int com_dp470 = 2131165550;

    public static final int com_dp475 = 2131165551;

    public static final int com_dp48 = 2131165552;

    public static final int com_dp480 = 2131165553;

    public static final int com_dp485 = 2131165554;

    public static final int com_dp49 = 2131165555;

    public static final int com_dp490 = 2131165556;

    public static final int com_dp495 = 2131165557;

    public static final int com_dp5 = 2131165558;

    public static final int com_dp50 = 2131165559;

    public static final int com_dp500 = 2131165560;

    public static final int com_dp51 = 2131165561;

    public static final int com_dp52 = 2131165562;

    public static final int com_dp53 = 2131165563;

    public static final int com_dp54 = 2131165564;

    public static final int com_dp55 = 2131165565;

    public static final int com_dp56 = 2131165566;

    public static final int com_dp560 = 2131165567;

    public static final int com_dp57 = 2131165568;

    public static final int com_dp58 = 2131165569;

    public static final int com_dp59 = 2131165570;

    public static final int com_dp6 = 2131165571;

    public static final int com_dp60 = 2131165572;

    public static final int com_dp600 = 2131165573;

    public static final int com_dp61 = 2131165574;

    public static final int com_dp62 = 2131165575;

    public static final int com_dp63 = 2131165576;

    public static final int com_dp64 = 2131165577;

    public static final int com_dp65 = 2131165578;

    public static final int com_dp66 = 2131165579;

    public static final int com_dp67 = 2131165580;

    public static final int com_dp68 = 2131165581;

    public static final int com_dp69 = 2131165582;

    public static final int com_dp7 = 2131165583;

    public static final int com_dp70 = 2131165584;

    public static final int com_dp71 = 2131165585;

    public static final int com_dp72 = 2131165586;

    public static final int com_dp720 = 2131165587;

    public static final int com_dp73 = 2131165588;

    public static final int com_dp74 = 2131165589;

    public static final int com_dp75 = 2131165590;

    public static final int com_dp76 = 2131165591;

    public static final int com_dp77 = 2131165592;

    public static final int com_dp78 = 2131165593;

    public static final int com_dp79 = 2131165594;

    public static final int com_dp8 = 2131165595;

    public static final int com_dp80 = 2131165596;

    public static final int com_dp81 = 2131165597;

    public static final int com_dp82 = 2131165598;

    public static final int com_dp83 = 2131165599;

    public static final int com_dp84 = 2131165600;

    public static final int com_dp85 = 2131165601;

    public static final int com_dp86 = 2131165602;

    public static final int com_dp87 = 2131165603;

    public static final int com_dp88 = 2131165604;

    public static final int com_dp89 = 2131165605;

    public static final int com_dp9 = 2131165606;

    public static final int com_dp90 = 2131165607;

    public static final int com_dp91 = 2131165608;

    public static final int com_dp92 = 2131165609;

    public static final int com_dp93 = 2131165610;

    public static final int com_dp94 = 2131165611;

    public static final int com_dp95 = 2131165612;

    public static final int com_dp96 = 2131165613;

    public static final int com_dp97 = 2131165614;

    public static final int com_dp98 = 2131165615;

    public static final int com_dp99 = 2131165616;

    public static final int dp_0 = 2131165677;

    public static final int dp_15 = 2131165678;

    public static final int dp_5 = 2131165679;

    public static final int gd_height_gd_content_button = 2131165689;

    public static final int gd_height_gd_content_title = 2131165690;

    public static final int gd_size_gd_divier = 2131165691;

    public static final int gd_textSize_gd_content_button = 2131165692;

    public static final int gd_textsize_gd_content_message = 2131165693;

    public static final int gd_textsize_gd_content_title = 2131165694;

    public static final int height_actionsheet_title = 2131165695;

    public static final int height_alert_button = 2131165696;

    public static final int height_alert_title = 2131165697;

    public static final int marginBottom_actionsheet_msg = 2131166103;

    public static final int marginBottom_alert_msg = 2131166104;

    public static final int margin_actionsheet_left_right = 2131166105;

    public static final int margin_alert_left_right = 2131166106;

    public static final int radius_alertview = 2131166367;

    public static final int size_divier = 2131166374;

    public static final int textSize_actionsheet_msg = 2131166389;

    public static final int textSize_actionsheet_title = 2131166390;

    public static final int textSize_alert_button = 2131166391;

    public static final int textSize_alert_msg = 2131166392;

    public static final int textSize_alert_title = 2131166393;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ad_placehodler = 2131230862;

    public static final int app_logo = 2131230868;

    public static final int bg_97_05_line_shape = 2131230877;

    public static final int bg_actionsheet_cancel = 2131230878;

    public static final int bg_actionsheet_header = 2131230879;

    public static final int bg_alertbutton_bottom = 2131230880;

    public static final int bg_alertbutton_left = 2131230881;

    public static final int bg_alertbutton_none = 2131230882;

    public static final int bg_alertbutton_right = 2131230883;

    public static final int bg_alertview_alert = 2131230884;

    public static final int bg_circle_game_cover = 2131230894;

    public static final int bg_dialog = 2131230896;

    public static final int bg_edit_focused = 2131230902;

    public static final int bg_edit_normal = 2131230903;

    public static final int bg_edit_selector = 2131230904;

    public static final int bg_ffe8b8_c12 = 2131230906;

    public static final int bg_ffffff_c4_shape = 2131230907;

    public static final int bg_flow_gq_shape = 2131230908;

    public static final int bg_fof9f7_c12_shape = 2131230909;

    public static final int bg_game_0a1b2d_c8_shape = 2131230910;

    public static final int bg_game_2cceae_c8_shape = 2131230911;

    public static final int bg_game_332cceae_c2_shape = 2131230912;

    public static final int bg_game_97_dash_line = 2131230913;

    public static final int bg_game_b30a1b2d_c8_shape = 2131230914;

    public static final int bg_game_cc08111a_c8_bottom_shape = 2131230916;

    public static final int bg_game_cc08111a_c8_top_shape = 2131230917;

    public static final int bg_game_cover_overlay = 2131230918;

    public static final int bg_game_jn_recharg = 2131230921;

    public static final int bg_game_menu_mouse_click_big = 2131230922;

    public static final int bg_game_menu_mouse_click_small = 2131230923;

    public static final int bg_game_menu_mouse_click_tag = 2131230924;

    public static final int bg_game_menu_rectangle = 2131230925;

    public static final int bg_game_menu_setting = 2131230926;

    public static final int bg_game_recharge_c12 = 2131230927;

    public static final int bg_green_c12_shape = 2131230931;

    public static final int bg_light_green_c23_shape = 2131230935;

    public static final int bg_new_speedtype_queue = 2131230939;

    public static final int bg_noqueue_mark_shape = 2131230940;

    public static final int bg_queue_c125_shape = 2131230948;

    public static final int bg_queue_dialog = 2131230949;

    public static final int bg_radius4_stroke_ffffff_w1 = 2131230952;

    public static final int bg_scrollview_bar_thumb_drawable = 2131230953;

    public static final int bg_scrollview_bar_track_drawable = 2131230954;

    public static final int bg_speed_c8_shape = 2131230958;

    public static final int bg_stage_yhq_shape = 2131230959;

    public static final int bg_white_c23_shape = 2131230976;

    public static final int bg_white_c8_shape = 2131230977;

    public static final int btn_get_premium = 2131230986;

    public static final int color_menu_control_textview = 2131231003;

    public static final int com_download_dialog_bg = 2131231004;

    public static final int com_ic_launcher_background = 2131231005;

    public static final int com_seekbar_progress_bg = 2131231006;

    public static final int dialog_bg = 2131231018;

    public static final int edit_cursor = 2131231020;

    public static final int fg_float_ball = 2131231021;

    public static final int flash_sale = 2131231023;

    public static final int flash_sale_button = 2131231024;

    public static final int game_bg_title = 2131231025;

    public static final int game_bug_use_bg = 2131231026;

    public static final int game_button_dialog_orange_content = 2131231027;

    public static final int game_button_shape = 2131231028;

    public static final int game_button_white_content = 2131231029;

    public static final int game_default_fang_cen = 2131231030;

    public static final int game_dialog_toast_bg = 2131231031;

    public static final int game_feedback_button = 2131231032;

    public static final int game_feedback_button_bg = 2131231033;

    public static final int game_feedback_edittext_bg = 2131231034;

    public static final int game_feedback_label_bg_select = 2131231035;

    public static final int game_feedback_label_bg_unselect = 2131231036;

    public static final int game_game_editor_des = 2131231037;

    public static final int game_gameguide_closed = 2131231038;

    public static final int game_gameguide_jiantou = 2131231039;

    public static final int game_gameguide_yuandian = 2131231040;

    public static final int game_gd_content_bg = 2131231041;

    public static final int game_gd_light_green_c23_shape = 2131231042;

    public static final int game_icon_closed = 2131231044;

    public static final int game_icon_dialog_setting_line = 2131231045;

    public static final int game_icon_exit_menu_view = 2131231046;

    public static final int game_icon_feedback_menu_view = 2131231047;

    public static final int game_icon_game_editor = 2131231048;

    public static final int game_icon_gift_click = 2131231049;

    public static final int game_icon_hint_menu_view = 2131231050;

    public static final int game_icon_history_menu_view = 2131231051;

    public static final int game_icon_keybored_menu_view = 2131231052;

    public static final int game_icon_normal_screen_while_border_shape = 2131231053;

    public static final int game_icon_recharge_alipay = 2131231054;

    public static final int game_icon_recharge_check = 2131231055;

    public static final int game_icon_recharge_uncheck = 2131231056;

    public static final int game_icon_recharge_wechat = 2131231057;

    public static final int game_icon_select_menu_time_orange_border_shape = 2131231058;

    public static final int game_icon_select_pay_count = 2131231059;

    public static final int game_icon_select_pay_type_check_shape = 2131231060;

    public static final int game_icon_select_pay_type_un_check_shape = 2131231061;

    public static final int game_icon_select_screen_while_border_shape = 2131231062;

    public static final int game_icon_set_menu_view = 2131231063;

    public static final int game_icon_setting = 2131231064;

    public static final int game_icon_setting_charge = 2131231065;

    public static final int game_icon_setting_charge_card = 2131231066;

    public static final int game_icon_setting_detial_info = 2131231067;

    public static final int game_icon_share_menu_view = 2131231068;

    public static final int game_icon_show_menu_view = 2131231069;

    public static final int game_icon_shrink_all_menu_view = 2131231070;

    public static final int game_icon_shrink_expand = 2131231071;

    public static final int game_icon_shrink_fold = 2131231072;

    public static final int game_icon_state_white = 2131231073;

    public static final int game_input_bg_f0_c16_shape = 2131231075;

    public static final int game_input_btn_bg = 2131231076;

    public static final int game_input_btn_bg_false = 2131231077;

    public static final int game_input_btn_bg_true = 2131231078;

    public static final int game_jiesuo_normal_bg = 2131231079;

    public static final int game_jiesuo_selector_bg = 2131231080;

    public static final int game_jineng_icon = 2131231081;

    public static final int game_jineng_lock_bg = 2131231082;

    public static final int game_jineng_unlock_bg = 2131231083;

    public static final int game_jn_switch_lock_thumb = 2131231084;

    public static final int game_jn_switch_lock_track = 2131231085;

    public static final int game_jn_switch_thumb = 2131231086;

    public static final int game_jn_switch_track = 2131231087;

    public static final int game_jn_switch_unenable_bg = 2131231088;

    public static final int game_jn_switch_unlock_thumb = 2131231089;

    public static final int game_jn_switch_unlock_track = 2131231090;

    public static final int game_loading_account_number = 2131231091;

    public static final int game_loading_bg = 2131231092;

    public static final int game_loading_bg_adjust_seek_bar = 2131231093;

    public static final int game_loading_bg_content = 2131231094;

    public static final int game_loading_select_border_shape = 2131231095;

    public static final int game_loading_select_down_shape = 2131231096;

    public static final int game_loading_select_down_textcolor = 2131231097;

    public static final int game_loading_select_shape_percent = 2131231098;

    public static final int game_loading_select_shape_percent_black = 2131231099;

    public static final int game_loading_select_shape_setting = 2131231100;

    public static final int game_loading_usercenter_ss = 2131231101;

    public static final int game_loading_wc = 2131231102;

    public static final int game_loading_zq = 2131231103;

    public static final int game_lock_icon = 2131231104;

    public static final int game_lock_status_bg = 2131231105;

    public static final int game_menu_background = 2131231106;

    public static final int game_menu_control_mouse_lmd_bar = 2131231107;

    public static final int game_menu_left_background = 2131231108;

    public static final int game_menu_mouse_click_selected_small = 2131231109;

    public static final int game_menu_mouse_click_unable_small = 2131231110;

    public static final int game_menu_mouse_click_unselected_small = 2131231111;

    public static final int game_menu_rectangle_click_enable_tag = 2131231112;

    public static final int game_menu_rectangle_click_unable_tag = 2131231113;

    public static final int game_menu_rectangle_enable = 2131231114;

    public static final int game_menu_rectangle_selected = 2131231115;

    public static final int game_menu_rectangle_unable = 2131231116;

    public static final int game_menu_right_background = 2131231117;

    public static final int game_menu_setting_enable = 2131231118;

    public static final int game_menu_setting_selected = 2131231119;

    public static final int game_menu_setting_unable = 2131231120;

    public static final int game_pay_sdk_bg = 2131231121;

    public static final int game_pay_sdk_cd_default = 2131231122;

    public static final int game_pay_sdk_cd_selected = 2131231123;

    public static final int game_pay_sdk_jiaozibi_default = 2131231124;

    public static final int game_pay_sdk_jiaozibi_selector = 2131231125;

    public static final int game_pay_sdk_qq_default = 2131231126;

    public static final int game_pay_sdk_qq_selector = 2131231127;

    public static final int game_pay_sdk_type_bg = 2131231128;

    public static final int game_pay_sdk_type_jiaozibi_icon = 2131231129;

    public static final int game_pay_sdk_type_qq_icon = 2131231130;

    public static final int game_pay_sdk_type_textcolor = 2131231131;

    public static final int game_pay_sdk_type_wx_icon = 2131231132;

    public static final int game_pay_sdk_type_zfb_icon = 2131231133;

    public static final int game_pay_sdk_wx_default = 2131231134;

    public static final int game_pay_sdk_wx_selector = 2131231135;

    public static final int game_pay_sdk_zfb_default = 2131231136;

    public static final int game_pay_sdk_zfb_selector = 2131231137;

    public static final int game_pay_type_cd_bg = 2131231138;

    public static final int game_pay_type_qq_bg = 2131231139;

    public static final int game_pay_type_wx_bg = 2131231140;

    public static final int game_pay_type_zfb_bg = 2131231141;

    public static final int game_queue_bg_permission = 2131231142;

    public static final int game_queue_doing = 2131231143;

    public static final int game_queue_speed_ad_icon = 2131231144;

    public static final int game_queue_speed_bg = 2131231145;

    public static final int game_queue_speed_doing_bg = 2131231146;

    public static final int game_queue_speed_overtime_icon = 2131231147;

    public static final int game_queue_speed_spcard_icon = 2131231148;

    public static final int game_queue_speed_vip_icon = 2131231149;

    public static final int game_radio_default_shape = 2131231150;

    public static final int game_radio_selector_shape = 2131231151;

    public static final int game_radio_shape = 2131231152;

    public static final int game_radio_text_shape = 2131231153;

    public static final int game_seekbar_loading_icon = 2131231154;

    public static final int game_select_shape_setting = 2131231155;

    public static final int game_selector_charge_button = 2131231156;

    public static final int game_setting_button_charge_orange = 2131231157;

    public static final int game_setting_button_charge_orange_check = 2131231158;

    public static final int game_setting_dialog_game_pad_canves = 2131231159;

    public static final int game_setting_dialog_game_pad_control = 2131231160;

    public static final int game_setting_dialog_game_pad_control_gray_view = 2131231161;

    public static final int game_setting_dialog_game_pad_control_item_bg = 2131231162;

    public static final int game_setting_dialog_game_pad_control_item_bg_white = 2131231163;

    public static final int game_setting_dialog_game_pad_control_view = 2131231164;

    public static final int game_setting_dialog_game_pad_document = 2131231165;

    public static final int game_setting_dialog_game_pad_explan = 2131231166;

    public static final int game_setting_dialog_game_pad_hint_gray_view = 2131231167;

    public static final int game_setting_dialog_game_pad_shake = 2131231168;

    public static final int game_setting_dialog_recharge_result_alert_bg = 2131231169;

    public static final int game_setting_dialog_right_side_item_bg = 2131231170;

    public static final int game_shape_round_rect_selected = 2131231171;

    public static final int game_shape_round_rect_unselected = 2131231172;

    public static final int game_shape_setting_charge_cancel = 2131231173;

    public static final int game_stage_back = 2131231174;

    public static final int game_stage_closed = 2131231175;

    public static final int game_status_bar_close = 2131231176;

    public static final int game_status_menu_bar_expand_bg = 2131231177;

    public static final int game_status_menu_bar_fold_bg = 2131231178;

    public static final int game_switch_gray_thumb = 2131231179;

    public static final int game_switch_gray_track = 2131231180;

    public static final int game_switch_green_thumb = 2131231181;

    public static final int game_switch_green_track = 2131231182;

    public static final int game_switch_thumb = 2131231183;

    public static final int game_switch_track = 2131231184;

    public static final int game_toast = 2131231186;

    public static final int game_toast_back = 2131231187;

    public static final int game_toast_close = 2131231188;

    public static final int game_wifi_1 = 2131231189;

    public static final int game_wifi_2 = 2131231190;

    public static final int game_wifi_3 = 2131231191;

    public static final int game_wifi_4 = 2131231192;

    public static final int game_wrieless_1 = 2131231193;

    public static final int game_wrieless_2 = 2131231194;

    public static final int game_wrieless_3 = 2131231195;

    public static final int game_wrieless_4 = 2131231196;

    public static final int gp_anim = 2131231197;

    public static final int gp_bg_new_speedup_top = 2131231198;

    public static final int gp_bg_speedup_top = 2131231199;

    public static final int gp_help = 2131231200;

    public static final int gp_queue_wait = 2131231201;

    public static final int gp_right_flat = 2131231202;

    public static final int gp_speedtype_bottom = 2131231203;

    public static final int gp_speedtype_progress_bar = 2131231204;

    public static final int gq_default_fang = 2131231205;

    public static final int gq_default_fang_cen = 2131231206;

    public static final int gq_help = 2131231207;

    public static final int gq_icon_close = 2131231208;

    public static final int gq_icon_flow = 2131231209;

    public static final int gq_new_speedtype_bg = 2131231210;

    public static final int gq_speedtype_queue_flag = 2131231211;

    public static final int handle_gamepad_lock_shape = 2131231214;

    public static final int handle_gamepad_lock_status = 2131231215;

    public static final int handle_gamepad_unlock_status = 2131231216;

    public static final int handle_usercenter_ss = 2131231217;

    public static final int handler_button_border_shape = 2131231218;

    public static final int handler_button_shizi_bg = 2131231219;

    public static final int handler_button_shizi_bg_on = 2131231220;

    public static final int handler_handler_button_joystick_on = 2131231221;

    public static final int handler_handler_button_joystick_on_left = 2131231222;

    public static final int handler_handler_joystick_select_bk_left = 2131231223;

    public static final int handler_handler_keyboard_button_joystick_on_left = 2131231224;

    public static final int handler_handler_keyboard_joystick_select_bk_left = 2131231225;

    public static final int handler_icon_default_button = 2131231226;

    public static final int handler_icon_default_button_check = 2131231227;

    public static final int handler_icon_default_button_check_style_1 = 2131231228;

    public static final int handler_icon_default_button_check_style_2 = 2131231229;

    public static final int handler_icon_default_button_style_1 = 2131231230;

    public static final int handler_icon_default_button_style_2 = 2131231231;

    public static final int handler_icon_default_keycode_button = 2131231232;

    public static final int handler_icon_default_keycode_button_check = 2131231233;

    public static final int handler_icon_default_mouse_left_button_check = 2131231234;

    public static final int handler_icon_default_mouse_left_button_default = 2131231235;

    public static final int handler_icon_default_mouse_middle_button_check = 2131231236;

    public static final int handler_icon_default_mouse_middle_button_default = 2131231237;

    public static final int handler_icon_default_mouse_right_button_check = 2131231238;

    public static final int handler_icon_default_mouse_right_button_default = 2131231239;

    public static final int handler_icon_default_mouse_wheel_down_check = 2131231240;

    public static final int handler_icon_default_mouse_wheel_down_default = 2131231241;

    public static final int handler_icon_default_mouse_wheel_up_check = 2131231242;

    public static final int handler_icon_default_mouse_wheel_up_default = 2131231243;

    public static final int handler_icon_default_rectangle_button = 2131231244;

    public static final int handler_icon_default_rectangle_button_check = 2131231245;

    public static final int handler_icon_direction_button = 2131231246;

    public static final int handler_icon_direction_button_down = 2131231247;

    public static final int handler_icon_direction_button_left = 2131231248;

    public static final int handler_icon_direction_button_left_down = 2131231249;

    public static final int handler_icon_direction_button_left_up = 2131231250;

    public static final int handler_icon_direction_button_right = 2131231251;

    public static final int handler_icon_direction_button_right_down = 2131231252;

    public static final int handler_icon_direction_button_right_up = 2131231253;

    public static final int handler_icon_handler_button_edit = 2131231254;

    public static final int handler_icon_handler_button_edit_unclick = 2131231255;

    public static final int handler_icon_handler_edit = 2131231256;

    public static final int handler_icon_handler_edit_unclick = 2131231257;

    public static final int handler_icon_handler_joystick_edit = 2131231258;

    public static final int handler_icon_handler_joystick_edit_unclick = 2131231259;

    public static final int handler_icon_handler_shizi_edit = 2131231260;

    public static final int handler_icon_handler_shizi_edit_unclick = 2131231261;

    public static final int handler_joy_stick_bar = 2131231262;

    public static final int handler_joy_stick_bar_right = 2131231263;

    public static final int handler_joystick_bk = 2131231264;

    public static final int handler_joystick_select_bk = 2131231265;

    public static final int handler_joystick_select_bk_center_view = 2131231266;

    public static final int handler_joystick_select_bk_down = 2131231267;

    public static final int handler_joystick_select_bk_left = 2131231268;

    public static final int handler_joystick_select_bk_left_down = 2131231269;

    public static final int handler_joystick_select_bk_left_top = 2131231270;

    public static final int handler_joystick_select_bk_right = 2131231271;

    public static final int handler_joystick_select_bk_right_down = 2131231272;

    public static final int handler_joystick_select_bk_top = 2131231273;

    public static final int handler_joystick_select_bk_top_right = 2131231274;

    public static final int handler_loding_bg = 2131231275;

    public static final int handler_mouse_left_selector_button = 2131231276;

    public static final int handler_mouse_middle_selector_button = 2131231277;

    public static final int handler_mouse_pointer_icon = 2131231278;

    public static final int handler_mouse_right_selector_button = 2131231279;

    public static final int handler_mouse_wheel_down_selector = 2131231280;

    public static final int handler_mouse_wheel_up_selector = 2131231281;

    public static final int handler_process_seek_bar = 2131231282;

    public static final int handler_select_border_shape = 2131231283;

    public static final int handler_select_border_shape_30_percent_white = 2131231284;

    public static final int handler_select_border_shape_percent_yellow = 2131231285;

    public static final int handler_select_border_shape_view_checked = 2131231286;

    public static final int handler_select_border_shape_view_reset = 2131231287;

    public static final int handler_select_define_click_style = 2131231288;

    public static final int handler_select_define_reset_style = 2131231289;

    public static final int handler_select_reset_click_style = 2131231290;

    public static final int handler_select_text_select_color = 2131231291;

    public static final int handler_selector_button = 2131231292;

    public static final int handler_selector_button_keycode = 2131231293;

    public static final int handler_selector_button_style_1 = 2131231294;

    public static final int handler_selector_button_style_2 = 2131231295;

    public static final int handler_selector_joystic_button = 2131231296;

    public static final int handler_selector_keyboard_key1 = 2131231297;

    public static final int handler_selector_keyboard_key2 = 2131231298;

    public static final int handler_selector_keyboard_key3 = 2131231299;

    public static final int handler_selector_keyboard_key4 = 2131231300;

    public static final int handler_selector_keyboard_key5 = 2131231301;

    public static final int handler_selector_keyboard_key_enter = 2131231302;

    public static final int handler_selector_setting_button = 2131231303;

    public static final int handler_selector_setting_close = 2131231304;

    public static final int handler_selector_setting_rb = 2131231305;

    public static final int handler_selector_shizi_button = 2131231306;

    public static final int handler_selector_start_button = 2131231307;

    public static final int handler_shadow_direction = 2131231308;

    public static final int handler_shadow_direction_selector = 2131231309;

    public static final int handler_shadow_mouse_btn = 2131231310;

    public static final int handler_shadow_mouse_btn_selector = 2131231311;

    public static final int handler_shadow_mouse_wheel = 2131231312;

    public static final int handler_shadow_mouse_wheel_selector = 2131231313;

    public static final int ic_arrow_down = 2131231320;

    public static final int icon_closed = 2131231395;

    public static final int icon_game_arrow_right_black = 2131231396;

    public static final int icon_game_menu_control_joystick = 2131231397;

    public static final int icon_game_menu_control_key_des = 2131231398;

    public static final int icon_game_menu_control_key_sensor = 2131231399;

    public static final int icon_game_menu_control_key_vib = 2131231400;

    public static final int icon_game_menu_control_keymouse = 2131231401;

    public static final int icon_game_menu_control_mouse_lmd = 2131231402;

    public static final int icon_game_menu_control_mouse_tmd = 2131231403;

    public static final int icon_game_menu_control_operate = 2131231404;

    public static final int icon_game_menu_control_setting = 2131231405;

    public static final int icon_gp_flow = 2131231406;

    public static final int icon_place_1 = 2131231407;

    public static final int jiaozhi_holder = 2131231411;

    public static final int jiaozi_holder = 2131231412;

    public static final int left_to_right_green = 2131231414;

    public static final int lib_game_queue_bg_white_c8_shape = 2131231415;

    public static final int loading_233_landscape = 2131231417;

    public static final int loading_233_portrait = 2131231418;

    public static final int loading_collect = 2131231419;

    public static final int loading_collected = 2131231420;

    public static final int market_closed = 2131231433;

    public static final int right_to_left_green = 2131231501;

    private drawable() {}
  }

  public static final class id {
    public static final int BluRay = 2131296259;

    public static final int Fluent = 2131296264;

    public static final int Resize = 2131296268;

    public static final int ResizeAspect = 2131296269;

    public static final int ResizeFill = 2131296270;

    public static final int SupDefinition = 2131296277;

    public static final int action_bar_container = 2131296321;

    public static final int ad_collect = 2131296341;

    public static final int ad_desc = 2131296342;

    public static final int ad_image = 2131296343;

    public static final int ad_name = 2131296344;

    public static final int add_define_keycode = 2131296346;

    public static final int add_define_keycode_layout = 2131296347;

    public static final int add_handler_keyboard = 2131296348;

    public static final int add_handler_mouse = 2131296349;

    public static final int alertButtonListView = 2131296350;

    public static final int app_version_down = 2131296362;

    public static final int app_version_name = 2131296363;

    public static final int bluRay = 2131296381;

    public static final int bottom = 2131296382;

    public static final int btn_game_all_jiesuo = 2131296402;

    public static final int btn_game_change_jiesuo = 2131296403;

    public static final int btn_gameguide_closed = 2131296404;

    public static final int btn_left = 2131296409;

    public static final int btn_right = 2131296419;

    public static final int btn_sp_card_1 = 2131296423;

    public static final int btn_sp_card_2 = 2131296424;

    public static final int bubbleView = 2131296430;

    public static final int button = 2131296431;

    public static final int buttonPanel = 2131296432;

    public static final int buttonloadingDrain = 2131296433;

    public static final int buttonloadingXzd = 2131296434;

    public static final int cancel = 2131296437;

    public static final int centre = 2131296456;

    public static final int charge_alipay_check = 2131296461;

    public static final int charge_name = 2131296462;

    public static final int charge_price = 2131296463;

    public static final int charge_value = 2131296464;

    public static final int charge_wechat_check = 2131296465;

    public static final int check_out_screen_style = 2131296466;

    public static final int circle = 2131296470;

    public static final int close = 2131296477;

    public static final int connection_state = 2131296482;

    public static final int connection_state_image = 2131296483;

    public static final int contentTitle = 2131296488;

    public static final int content_container = 2131296489;

    public static final int content_handler_mouse = 2131296491;

    public static final int content_joystick = 2131296492;

    public static final int content_keyboard_code = 2131296493;

    public static final int content_mouse = 2131296494;

    public static final int content_view = 2131296495;

    public static final int control = 2131296498;

    public static final int current_account_value = 2131296505;

    public static final int defaultHandleLayout = 2131296516;

    public static final int delete = 2131296518;

    public static final int downloadPage = 2131296538;

    public static final int downloadPageDrain = 2131296539;

    public static final int downloadPageXzd = 2131296540;

    public static final int downloadProgress = 2131296541;

    public static final int ed_ns_input = 2131296556;

    public static final int end = 2131296564;

    public static final int et_contact = 2131296571;

    public static final int et_des = 2131296572;

    public static final int exit_game = 2131296575;

    public static final int feedback = 2131296579;

    public static final int fl_gamequeue_parent_view = 2131296591;

    public static final int fl_gd_content_container = 2131296592;

    public static final int fl_gd_view_parent = 2131296593;

    public static final int fl_gq_speedtype_queue_right = 2131296594;

    public static final int fluent = 2131296597;

    public static final int gameLoading = 2131296604;

    public static final int gameLoadingBackground = 2131296605;

    public static final int game_button_function = 2131296606;

    public static final int game_button_hint = 2131296607;

    public static final int game_button_shack = 2131296608;

    public static final int game_jineng_switch_status = 2131296611;

    public static final int game_pad_content = 2131296614;

    public static final int game_pad_hint_name = 2131296615;

    public static final int game_pad_hint_view = 2131296616;

    public static final int game_pad_show_name = 2131296617;

    public static final int game_pad_state_icon = 2131296618;

    public static final int game_pad_state_value = 2131296619;

    public static final int game_queue_layout_game_label = 2131296620;

    public static final int game_setting = 2131296621;

    public static final int game_switch = 2131296622;

    public static final int game_view = 2131296624;

    public static final int gifImage = 2131296627;

    public static final int groupNumber = 2131296632;

    public static final int gv_flash_sale_view = 2131296636;

    public static final int handler_modify_buttons_view = 2131296637;

    public static final int handler_view = 2131296638;

    public static final int hint_buttons = 2131296642;

    public static final int hot_view = 2131296647;

    public static final int icon = 2131296648;

    public static final int immersion_fits_layout_overlap = 2131296664;

    public static final int immersion_navigation_bar_view = 2131296665;

    public static final int immersion_status_bar_view = 2131296666;

    public static final int input_keyboard = 2131296673;

    public static final int input_keyboard_text_tv = 2131296674;

    public static final int itemOptionName = 2131296679;

    public static final int item_charge = 2131296680;

    public static final int item_product = 2131296681;

    public static final int iv_cancel_queue = 2131296684;

    public static final int iv_control_icon = 2131296686;

    public static final int iv_control_keymouse_icon = 2131296687;

    public static final int iv_control_keymouse_tag = 2131296688;

    public static final int iv_control_operate_tag = 2131296689;

    public static final int iv_control_stick_icon = 2131296690;

    public static final int iv_control_stick_tag = 2131296691;

    public static final int iv_drag = 2131296693;

    public static final int iv_flash_sale_icon = 2131296698;

    public static final int iv_game_editor_des = 2131296700;

    public static final int iv_game_editor_product_name = 2131296701;

    public static final int iv_game_editor_product_price = 2131296702;

    public static final int iv_game_editor_product_radio = 2131296703;

    public static final int iv_game_jineng_lock_status = 2131296705;

    public static final int iv_gameguide_icon = 2131296706;

    public static final int iv_gq_flash = 2131296707;

    public static final int iv_gq_flash_anim = 2131296708;

    public static final int iv_gq_flow = 2131296709;

    public static final int iv_gq_gametime_help = 2131296710;

    public static final int iv_gq_icon = 2131296711;

    public static final int iv_gq_speed_doing = 2131296712;

    public static final int iv_gq_speedtype_flag = 2131296713;

    public static final int iv_gq_speedtype_game_icon = 2131296714;

    public static final int iv_gq_speedtype_icon = 2131296715;

    public static final int iv_gq_speedtype_queue_right_icon = 2131296716;

    public static final int iv_gq_speedview_left = 2131296717;

    public static final int iv_key_des_icon = 2131296718;

    public static final int iv_key_des_tag = 2131296719;

    public static final int iv_key_vib_icon = 2131296720;

    public static final int iv_key_vib_tag = 2131296721;

    public static final int iv_keyboard_direction = 2131296722;

    public static final int iv_keyboard_joystick_direction = 2131296723;

    public static final int iv_keyboard_joystick_wasd = 2131296724;

    public static final int iv_keyboard_wasd = 2131296725;

    public static final int iv_loading_normal = 2131296726;

    public static final int iv_loading_speed = 2131296727;

    public static final int iv_mouse_btn_left = 2131296729;

    public static final int iv_mouse_btn_middle = 2131296730;

    public static final int iv_mouse_btn_right = 2131296731;

    public static final int iv_mouse_lmd_icon = 2131296732;

    public static final int iv_mouse_lmd_tag = 2131296733;

    public static final int iv_mouse_lmd_value = 2131296734;

    public static final int iv_mouse_wheel_down = 2131296735;

    public static final int iv_mouse_wheel_up = 2131296736;

    public static final int iv_premium = 2131296738;

    public static final int iv_recommend_game_pic = 2131296742;

    public static final int iv_sensory_icon = 2131296744;

    public static final int iv_sp_card_icon = 2131296747;

    public static final int iv_stick_drag_lmd_icon = 2131296748;

    public static final int iv_stick_drag_lmd_tag = 2131296749;

    public static final int iv_stick_drag_lmd_value = 2131296750;

    public static final int iv_title_closed = 2131296753;

    public static final int keycode_close = 2131296762;

    public static final int keycode_input = 2131296763;

    public static final int label_game = 2131296764;

    public static final int layout = 2131296766;

    public static final int left = 2131296789;

    public static final int leftBottom = 2131296790;

    public static final int leftTop = 2131296792;

    public static final int line1 = 2131296794;

    public static final int ll_child_view_parent = 2131296799;

    public static final int ll_content_view = 2131296800;

    public static final int ll_game_editor = 2131296801;

    public static final int ll_game_jineng_info = 2131296802;

    public static final int ll_game_jineng_pagination = 2131296803;

    public static final int ll_game_time = 2131296804;

    public static final int ll_gametime = 2131296805;

    public static final int ll_gd_content_bg_view_parent = 2131296806;

    public static final int ll_gd_header_parent = 2131296807;

    public static final int ll_gd_m_buttons_parent = 2131296808;

    public static final int ll_gq_speed_card = 2131296809;

    public static final int ll_gq_speedtype_dialog_view = 2131296810;

    public static final int ll_number = 2131296812;

    public static final int ll_settings_content = 2131296814;

    public static final int loAlertButtons = 2131296817;

    public static final int loAlertHeader = 2131296818;

    public static final int loadingLayoutView = 2131296819;

    public static final int loadingPressSize = 2131296820;

    public static final int loading_ad = 2131296821;

    public static final int menu_settings = 2131296854;

    public static final int normal = 2131296904;

    public static final int ok = 2131296910;

    public static final int outmost_container = 2131296930;

    public static final int pad_control_view = 2131296934;

    public static final int pay = 2131296943;

    public static final int pb_gq_speedtype_progress_value = 2131296944;

    public static final int press_lock = 2131296951;

    public static final int press_move = 2131296952;

    public static final int press_up = 2131296953;

    public static final int pro_details = 2131296956;

    public static final int pro_price = 2131296957;

    public static final int pro_unit = 2131296958;

    public static final int pro_unit_num = 2131296959;

    public static final int progressValve = 2131296960;

    public static final int recycler_view = 2131296972;

    public static final int reset = 2131296974;

    public static final int result_info = 2131296975;

    public static final int right = 2131296977;

    public static final int rightBottom = 2131296978;

    public static final int rightTop = 2131296980;

    public static final int rl_charge_alipay = 2131296983;

    public static final int rl_charge_wechat = 2131296984;

    public static final int rl_dialog_charge_view = 2131296985;

    public static final int rl_flash_sale = 2131296986;

    public static final int rl_game_editor = 2131296987;

    public static final int rl_game_editor_empty = 2131296988;

    public static final int rl_game_editor_product = 2131296989;

    public static final int rl_game_jineng = 2131296990;

    public static final int rl_game_jineng_recharge = 2131296991;

    public static final int rl_game_pad_hint = 2131296992;

    public static final int rl_game_pad_show = 2131296993;

    public static final int rl_gq_speedtype = 2131296994;

    public static final int rl_gq_speedtype_item = 2131296995;

    public static final int rl_gq_view = 2131296996;

    public static final int rl_menu_control_mouse_click = 2131296998;

    public static final int rl_menu_control_mouse_double_click = 2131296999;

    public static final int rl_menu_control_vh_setting = 2131297000;

    public static final int rl_menu_control_vir_handler = 2131297001;

    public static final int rl_menu_control_vir_keymouse = 2131297002;

    public static final int rl_menu_control_vkm_setting = 2131297003;

    public static final int rl_menu_setting_tilte = 2131297004;

    public static final int rl_ns_input = 2131297005;

    public static final int rl_recommend_game = 2131297008;

    public static final int rl_right_content = 2131297009;

    public static final int rl_sp_card_layout = 2131297010;

    public static final int rl_stick_drag = 2131297011;

    public static final int round_rect = 2131297013;

    public static final int rv_game_jineng = 2131297017;

    public static final int rv_gq_speedtype_list = 2131297019;

    public static final int rv_gq_speedtype_speed_list = 2131297020;

    public static final int rv_label = 2131297021;

    public static final int rv_left_menu = 2131297022;

    public static final int rv_sp_card_list = 2131297030;

    public static final int save = 2131297031;

    public static final int sb_game_jineng_value = 2131297035;

    public static final int sb_game_jineng_value_progress = 2131297036;

    public static final int sb_mouse_lmd_progress = 2131297037;

    public static final int sb_stick_drag_lmd_progress = 2131297038;

    public static final int screen_type_resize = 2131297041;

    public static final int screen_type_resizeaspect = 2131297042;

    public static final int screen_type_resizefill = 2131297043;

    public static final int seekBarAlpha = 2131297066;

    public static final int seekBarAlphaValue = 2131297067;

    public static final int seekBarSize = 2131297068;

    public static final int seekBarSizeValue = 2131297069;

    public static final int setting_close = 2131297073;

    public static final int setting_exit = 2131297074;

    public static final int setting_menu = 2131297075;

    public static final int setting_rein = 2131297076;

    public static final int setting_switch_full_screen = 2131297077;

    public static final int shadow_gq_speedtype = 2131297078;

    public static final int share = 2131297079;

    public static final int sharpness_fluency = 2131297082;

    public static final int show_status_view = 2131297087;

    public static final int shrink_all_view = 2131297088;

    public static final int sl_gq_speedtype_item = 2131297092;

    public static final int sl_recommend_game = 2131297093;

    public static final int start = 2131297119;

    public static final int status_menu_view = 2131297126;

    public static final int subtitle = 2131297131;

    public static final int supDefinition = 2131297132;

    public static final int surface_view = 2131297134;

    public static final int sw_key_des_value = 2131297135;

    public static final int sw_key_vib_value = 2131297136;

    public static final int sw_sensory_value = 2131297137;

    public static final int textloadingDrain = 2131297176;

    public static final int textloadingXzd = 2131297177;

    public static final int toast_add_time = 2131297182;

    public static final int toast_close = 2131297183;

    public static final int toast_sub = 2131297184;

    public static final int toast_surplus_time = 2131297185;

    public static final int toast_time = 2131297186;

    public static final int toast_tv = 2131297187;

    public static final int top = 2131297190;

    public static final int total_account = 2131297193;

    public static final int total_num = 2131297194;

    public static final int tvAlert = 2131297207;

    public static final int tvAlertCancel = 2131297208;

    public static final int tvAlertMsg = 2131297209;

    public static final int tvAlertTitle = 2131297210;

    public static final int tv_add = 2131297212;

    public static final int tv_charge = 2131297220;

    public static final int tv_commit = 2131297223;

    public static final int tv_content = 2131297225;

    public static final int tv_dialog_content = 2131297232;

    public static final int tv_exit_game = 2131297243;

    public static final int tv_flash_sale_name = 2131297245;

    public static final int tv_game_jiesuo_shuoming = 2131297249;

    public static final int tv_game_jineng_lock_status = 2131297250;

    public static final int tv_game_jineng_name = 2131297251;

    public static final int tv_game_jineng_recharge = 2131297252;

    public static final int tv_game_jineng_time_1 = 2131297253;

    public static final int tv_game_jineng_time_2 = 2131297254;

    public static final int tv_game_jineng_use = 2131297255;

    public static final int tv_game_label = 2131297256;

    public static final int tv_game_line_card_title = 2131297257;

    public static final int tv_gameguide_timer = 2131297262;

    public static final int tv_gametime_content = 2131297263;

    public static final int tv_gd_item_multi_button = 2131297264;

    public static final int tv_gd_message = 2131297265;

    public static final int tv_gd_single_button = 2131297266;

    public static final int tv_gd_title = 2131297267;

    public static final int tv_get_premium = 2131297268;

    public static final int tv_gq_cancle = 2131297269;

    public static final int tv_gq_gametime_jinri = 2131297270;

    public static final int tv_gq_gametime_jinri_value = 2131297271;

    public static final int tv_gq_gametime_title = 2131297272;

    public static final int tv_gq_gametime_yongjiu = 2131297273;

    public static final int tv_gq_gametime_yongjiu_value = 2131297274;

    public static final int tv_gq_gametime_zhuanshu = 2131297275;

    public static final int tv_gq_gametime_zhuanshu_value = 2131297276;

    public static final int tv_gq_ok = 2131297277;

    public static final int tv_gq_position = 2131297278;

    public static final int tv_gq_queue_wait = 2131297279;

    public static final int tv_gq_queuetype_info = 2131297280;

    public static final int tv_gq_queuetype_num = 2131297281;

    public static final int tv_gq_speedType_btn = 2131297282;

    public static final int tv_gq_speed_card_content = 2131297283;

    public static final int tv_gq_speed_content = 2131297284;

    public static final int tv_gq_speed_notice = 2131297285;

    public static final int tv_gq_speedtype_content = 2131297286;

    public static final int tv_gq_speedtype_dialog_content = 2131297287;

    public static final int tv_gq_speedtype_dialog_left = 2131297288;

    public static final int tv_gq_speedtype_dialog_right = 2131297289;

    public static final int tv_gq_speedtype_dialog_title = 2131297290;

    public static final int tv_gq_speedtype_enter = 2131297291;

    public static final int tv_gq_speedtype_flag = 2131297292;

    public static final int tv_gq_speedtype_game_title = 2131297293;

    public static final int tv_gq_speedtype_gametime = 2131297294;

    public static final int tv_gq_speedtype_line = 2131297295;

    public static final int tv_gq_speedtype_name = 2131297296;

    public static final int tv_gq_speedtype_notic = 2131297297;

    public static final int tv_gq_speedtype_progress_value = 2131297298;

    public static final int tv_gq_speedtype_queue_des = 2131297299;

    public static final int tv_gq_speedtype_queue_num = 2131297300;

    public static final int tv_gq_speedtype_queue_position = 2131297301;

    public static final int tv_gq_speedtype_queue_right_des = 2131297302;

    public static final int tv_gq_speedtype_queue_title = 2131297303;

    public static final int tv_gq_speedview_right = 2131297304;

    public static final int tv_gq_unit = 2131297305;

    public static final int tv_guide = 2131297306;

    public static final int tv_keyboard_a = 2131297308;

    public static final int tv_keyboard_alt_left = 2131297309;

    public static final int tv_keyboard_b = 2131297310;

    public static final int tv_keyboard_c = 2131297311;

    public static final int tv_keyboard_caps = 2131297312;

    public static final int tv_keyboard_colon = 2131297313;

    public static final int tv_keyboard_control_left = 2131297314;

    public static final int tv_keyboard_d = 2131297315;

    public static final int tv_keyboard_down = 2131297316;

    public static final int tv_keyboard_e = 2131297317;

    public static final int tv_keyboard_enter = 2131297318;

    public static final int tv_keyboard_esc = 2131297319;

    public static final int tv_keyboard_f = 2131297320;

    public static final int tv_keyboard_f1 = 2131297321;

    public static final int tv_keyboard_f10 = 2131297322;

    public static final int tv_keyboard_f11 = 2131297323;

    public static final int tv_keyboard_f12 = 2131297324;

    public static final int tv_keyboard_f2 = 2131297325;

    public static final int tv_keyboard_f3 = 2131297326;

    public static final int tv_keyboard_f4 = 2131297327;

    public static final int tv_keyboard_f5 = 2131297328;

    public static final int tv_keyboard_f6 = 2131297329;

    public static final int tv_keyboard_f7 = 2131297330;

    public static final int tv_keyboard_f8 = 2131297331;

    public static final int tv_keyboard_f9 = 2131297332;

    public static final int tv_keyboard_g = 2131297333;

    public static final int tv_keyboard_h = 2131297334;

    public static final int tv_keyboard_i = 2131297335;

    public static final int tv_keyboard_j = 2131297336;

    public static final int tv_keyboard_k = 2131297337;

    public static final int tv_keyboard_l = 2131297338;

    public static final int tv_keyboard_left = 2131297339;

    public static final int tv_keyboard_left_arrow = 2131297340;

    public static final int tv_keyboard_left_bracket = 2131297341;

    public static final int tv_keyboard_m = 2131297342;

    public static final int tv_keyboard_marks = 2131297343;

    public static final int tv_keyboard_n = 2131297344;

    public static final int tv_keyboard_num0 = 2131297345;

    public static final int tv_keyboard_num1 = 2131297346;

    public static final int tv_keyboard_num2 = 2131297347;

    public static final int tv_keyboard_num3 = 2131297348;

    public static final int tv_keyboard_num4 = 2131297349;

    public static final int tv_keyboard_num5 = 2131297350;

    public static final int tv_keyboard_num6 = 2131297351;

    public static final int tv_keyboard_num7 = 2131297352;

    public static final int tv_keyboard_num8 = 2131297353;

    public static final int tv_keyboard_num9 = 2131297354;

    public static final int tv_keyboard_num_add = 2131297355;

    public static final int tv_keyboard_num_delete = 2131297356;

    public static final int tv_keyboard_num_sub = 2131297357;

    public static final int tv_keyboard_o = 2131297358;

    public static final int tv_keyboard_p = 2131297359;

    public static final int tv_keyboard_q = 2131297360;

    public static final int tv_keyboard_r = 2131297361;

    public static final int tv_keyboard_right = 2131297362;

    public static final int tv_keyboard_right_arrow = 2131297363;

    public static final int tv_keyboard_right_bracket = 2131297364;

    public static final int tv_keyboard_s = 2131297365;

    public static final int tv_keyboard_shift = 2131297366;

    public static final int tv_keyboard_slash = 2131297367;

    public static final int tv_keyboard_slash_back = 2131297368;

    public static final int tv_keyboard_space = 2131297369;

    public static final int tv_keyboard_t = 2131297370;

    public static final int tv_keyboard_tab = 2131297371;

    public static final int tv_keyboard_u = 2131297372;

    public static final int tv_keyboard_up = 2131297373;

    public static final int tv_keyboard_v = 2131297374;

    public static final int tv_keyboard_w = 2131297375;

    public static final int tv_keyboard_wave = 2131297376;

    public static final int tv_keyboard_x = 2131297377;

    public static final int tv_keyboard_y = 2131297378;

    public static final int tv_keyboard_z = 2131297379;

    public static final int tv_label = 2131297381;

    public static final int tv_last_num = 2131297383;

    public static final int tv_menu_control_drag = 2131297389;

    public static final int tv_menu_control_fixed = 2131297390;

    public static final int tv_menu_control_half_size = 2131297391;

    public static final int tv_menu_control_hide_keys = 2131297392;

    public static final int tv_menu_control_stick_drag = 2131297393;

    public static final int tv_menu_control_stick_screen = 2131297394;

    public static final int tv_menu_control_touch = 2131297395;

    public static final int tv_menu_control_touch_screen = 2131297396;

    public static final int tv_menu_control_unable_mouse = 2131297397;

    public static final int tv_menu_control_vir_handler = 2131297398;

    public static final int tv_menu_control_vir_keymouse = 2131297399;

    public static final int tv_mouse_click_left_tag = 2131297401;

    public static final int tv_mouse_click_right_tag = 2131297402;

    public static final int tv_mouse_click_tag = 2131297403;

    public static final int tv_mouse_double_click_tag = 2131297404;

    public static final int tv_mouse_left_double_click_tag = 2131297405;

    public static final int tv_mouse_none_double_click_tag = 2131297406;

    public static final int tv_mouse_right_double_click_tag = 2131297407;

    public static final int tv_next_num = 2131297409;

    public static final int tv_ns_input_done = 2131297410;

    public static final int tv_ns_input_tip = 2131297411;

    public static final int tv_queue_position = 2131297422;

    public static final int tv_recommend = 2131297426;

    public static final int tv_recommend_game_name = 2131297427;

    public static final int tv_recommend_game_title = 2131297428;

    public static final int tv_sensory_tag = 2131297433;

    public static final int tv_sp_card_count = 2131297434;

    public static final int tv_sp_card_name = 2131297435;

    public static final int tv_sp_card_name_des = 2131297436;

    public static final int tv_subtract = 2131297438;

    public static final int tv_title_title = 2131297447;

    public static final int tv_wait_time = 2131297456;

    public static final int tv_wait_time_text = 2131297457;

    public static final int userDefine = 2131297464;

    public static final int userDefineView = 2131297465;

    public static final int user_id = 2131297467;

    public static final int versionNameText = 2131297468;

    public static final int viewStubHorizontal = 2131297471;

    public static final int viewStubVertical = 2131297472;

    public static final int view_closed = 2131297473;

    public static final int view_gq_speedview_1 = 2131297474;

    public static final int view_gq_speedview_2 = 2131297475;

    public static final int view_gq_speedview_3 = 2131297476;

    public static final int view_gq_speedview_5 = 2131297477;

    public static final int view_line_left = 2131297479;

    public static final int view_line_right = 2131297480;

    public static final int view_multi_buttons = 2131297481;

    public static final int view_one_sub = 2131297483;

    public static final int view_single_button = 2131297485;

    public static final int view_three_sub = 2131297486;

    public static final int view_two_sub = 2131297492;

    public static final int voice_btn = 2131297495;

    private id() {}
  }

  public static final class integer {
    public static final int animation_default_duration = 2131361794;

    private integer() {}
  }

  public static final class layout {
    public static final int com_download_apk_layout = 2131492901;

    public static final int com_layout_toast = 2131492902;

    public static final int dialog_normal_queue = 2131492926;

    public static final int dialog_speed_queue = 2131492928;

    public static final int game_activity_game = 2131492944;

    public static final int game_ad_toast = 2131492945;

    public static final int game_alert_dialog_content_view = 2131492946;

    public static final int game_alert_dialog_item_m_buttons_view = 2131492947;

    public static final int game_alert_dialog_layout = 2131492948;

    public static final int game_alert_dialog_multi_buttons_view = 2131492949;

    public static final int game_alert_dialog_single_button_view = 2131492950;

    public static final int game_alert_dialog_title_message_view = 2131492951;

    public static final int game_editor_product_item_view = 2131492952;

    public static final int game_feedback_label_item = 2131492953;

    public static final int game_game_editor_des_layout = 2131492954;

    public static final int game_gameguide_layout = 2131492955;

    public static final int game_item_setting = 2131492956;

    public static final int game_jineng_default_item_layout = 2131492957;

    public static final int game_jineng_input_item_layout = 2131492958;

    public static final int game_jineng_open_item_layout = 2131492959;

    public static final int game_jineng_use_item_layout = 2131492960;

    public static final int game_layout_flash_sale = 2131492961;

    public static final int game_loading_dialog = 2131492962;

    public static final int game_loading_item_drain = 2131492963;

    public static final int game_loading_item_xzd = 2131492964;

    public static final int game_menu_setting_control_one_view = 2131492965;

    public static final int game_menu_setting_control_three_view = 2131492966;

    public static final int game_menu_setting_control_two_view = 2131492967;

    public static final int game_menu_setting_control_view = 2131492968;

    public static final int game_menu_setting_modifier_view = 2131492969;

    public static final int game_pagination_indicator = 2131492970;

    public static final int game_queue_card_title = 2131492971;

    public static final int game_queue_label_item_layout = 2131492972;

    public static final int game_queue_spcard_item_layout = 2131492973;

    public static final int game_queue_spcard_layout = 2131492974;

    public static final int game_setting_archives_layout = 2131492975;

    public static final int game_setting_button = 2131492976;

    public static final int game_setting_charge_dialog_result_view = 2131492977;

    public static final int game_setting_guide_popup = 2131492978;

    public static final int game_setting_recharge_item = 2131492979;

    public static final int game_setting_recharge_store_view = 2131492980;

    public static final int game_setting_recharge_view = 2131492981;

    public static final int game_setting_store_item = 2131492982;

    public static final int game_setting_store_order_info = 2131492983;

    public static final int game_setting_switch_button = 2131492984;

    public static final int game_status_bar_dialog_item = 2131492985;

    public static final int game_status_menu_bar_control_view = 2131492986;

    public static final int game_status_menu_bar_feedback_view = 2131492987;

    public static final int game_status_menu_bar_frame_view = 2131492988;

    public static final int game_status_menu_bar_setting_view = 2131492989;

    public static final int game_status_menu_bar_view = 2131492990;

    public static final int game_status_menu_bar_voice_view = 2131492991;

    public static final int game_status_menu_gametime = 2131492992;

    public static final int game_toast_add = 2131492993;

    public static final int game_toast_add_number = 2131492994;

    public static final int game_toast_cancel = 2131492995;

    public static final int game_toast_text = 2131492996;

    public static final int game_toast_time = 2131492997;

    public static final int gp_new_speedtype_game_view = 2131492998;

    public static final int gp_new_speedtype_gametime_view = 2131492999;

    public static final int gp_new_speedtype_queue_view = 2131493000;

    public static final int gp_new_speedtype_speed_view = 2131493001;

    public static final int gp_new_speedtype_view_layout = 2131493002;

    public static final int gq_new_speedtype_item_layout = 2131493003;

    public static final int gq_permission_dialog_layout = 2131493004;

    public static final int gq_speed_card_layout_view = 2131493005;

    public static final int gq_speed_runing_layout_view = 2131493006;

    public static final int gq_speedtype_dialog_view_layout = 2131493007;

    public static final int gq_speedtype_itemview = 2131493008;

    public static final int gq_speedtype_layout_view = 2131493009;

    public static final int gq_usergametime_dialog_layout = 2131493010;

    public static final int handler_dialog_modify_buttons_view = 2131493011;

    public static final int handler_game_pad_button_view = 2131493012;

    public static final int handler_game_pad_lock_view = 2131493013;

    public static final int handler_game_pad_unlock_view = 2131493014;

    public static final int handler_keyboard_button_item = 2131493015;

    public static final int handler_view_button_a = 2131493016;

    public static final int handler_view_game_handler_buttons = 2131493017;

    public static final int handler_view_game_pad_button_default = 2131493018;

    public static final int include_alertheader = 2131493021;

    public static final int item_alertbutton = 2131493022;

    public static final int layout_alertview = 2131493048;

    public static final int layout_alertview_actionsheet = 2131493049;

    public static final int layout_alertview_alert = 2131493050;

    public static final int layout_alertview_alert_horizontal = 2131493051;

    public static final int layout_alertview_alert_vertical = 2131493052;

    public static final int layout_bubble_view = 2131493053;

    public static final int layout_dialog_alertview = 2131493054;

    public static final int layout_mouse_and_assembly = 2131493056;

    public static final int view_float_ball = 2131493133;

    private layout() {}
  }

  public static final class mipmap {
    public static final int bg_drag = 2131689472;

    public static final int bg_keyboard_key1_default = 2131689474;

    public static final int bg_keyboard_key1_select = 2131689475;

    public static final int bg_keyboard_key2_default = 2131689476;

    public static final int bg_keyboard_key2_select = 2131689477;

    public static final int bg_keyboard_key3_default = 2131689478;

    public static final int bg_keyboard_key3_select = 2131689479;

    public static final int bg_keyboard_key4_default = 2131689480;

    public static final int bg_keyboard_key4_select = 2131689481;

    public static final int bg_keyboard_key5_default = 2131689482;

    public static final int bg_keyboard_key5_select = 2131689483;

    public static final int bg_keyboard_key_enter_default = 2131689484;

    public static final int bg_keyboard_key_enter_select = 2131689485;

    public static final int bg_rb_default = 2131689486;

    public static final int bg_rb_pressed = 2131689487;

    public static final int bg_setting_btn_default = 2131689488;

    public static final int bg_setting_btn_pressed = 2131689489;

    public static final int com_ic_launcher = 2131689490;

    public static final int icon_close = 2131689495;

    public static final int icon_close_pressed = 2131689496;

    public static final int icon_direction_key_cross = 2131689497;

    public static final int icon_direction_key_round = 2131689498;

    public static final int icon_direction_key_wasd_cross = 2131689499;

    public static final int icon_direction_key_wasd_round = 2131689500;

    public static final int icon_keyboard_down = 2131689504;

    public static final int icon_keyboard_key5_select = 2131689505;

    public static final int icon_keyboard_left = 2131689506;

    public static final int icon_keyboard_right = 2131689507;

    public static final int icon_keyboard_up = 2131689508;

    public static final int icon_logo = 2131689509;

    public static final int icon_mouse_btn_left = 2131689512;

    public static final int icon_mouse_btn_middel = 2131689513;

    public static final int icon_mouse_btn_middle = 2131689514;

    public static final int icon_mouse_btn_right = 2131689515;

    public static final int icon_mouse_wheel_down = 2131689516;

    public static final int icon_mouse_wheel_left = 2131689517;

    public static final int icon_mouse_wheel_up = 2131689518;

    public static final int icon_premium = 2131689519;

    public static final int icon_pull = 2131689520;

    public static final int icon_push = 2131689521;

    public static final int icon_small = 2131689523;

    public static final int lib_alertview_alert_choose_normal = 2131689529;

    public static final int lib_alertview_alert_choose_select = 2131689530;

    public static final int lib_alertview_icon_close = 2131689531;

    public static final int loading = 2131689532;

    private mipmap() {}
  }

  public static final class string {
    public static final int aar_error_get_data_failed = 2131820544;

    public static final int aar_error_third_party_login = 2131820545;

    public static final int account_log_err = 2131820577;

    public static final int alert_choose_message = 2131820599;

    public static final int alert_choose_no_remind = 2131820600;

    public static final int alert_choose_tip = 2131820601;

    public static final int alert_dialog_cancel = 2131820602;

    public static final int alert_dialog_confirm = 2131820603;

    public static final int alert_dialog_title = 2131820604;

    public static final int alert_edit_counter_placeholder = 2131820605;

    public static final int alert_edit_hint = 2131820606;

    public static final int alert_edit_limit = 2131820607;

    public static final int api_error_collect = 2131821658;

    public static final int api_error_feedback = 2131821659;

    public static final int api_error_get_ad = 2131821660;

    public static final int api_error_get_balance = 2131821661;

    public static final int api_error_get_feedback_label = 2131821662;

    public static final int api_error_report = 2131821663;

    public static final int api_error_get_basic_keys = 2131820609;

    public static final int api_error_get_default_keys = 2131820610;

    public static final int api_error_get_key_data = 2131820611;

    public static final int api_error_get_products = 2131820612;

    public static final int api_error_order_failed = 2131820613;

    public static final int api_error_update_key_config = 2131820614;

    public static final int app_name = 2131820624;

    public static final int auto_exit = 2131820628;

    public static final int common_bubble_tip = 2131820684;

    public static final int common_cancel = 2131820685;

    public static final int common_confirm = 2131820686;

    public static final int common_download_loading = 2131820687;

    public static final int common_download_progress_placeholder = 2131820688;

    public static final int common_download_status_download = 2131820689;

    public static final int common_download_status_downloading = 2131820690;

    public static final int common_download_status_init = 2131820691;

    public static final int common_download_status_install = 2131820692;

    public static final int common_download_status_resume = 2131820693;

    public static final int common_error_data_parse = 2131820694;

    public static final int common_error_max_height = 2131820695;

    public static final int common_error_max_width = 2131820696;

    public static final int common_error_network = 2131820697;

    public static final int common_error_protocol = 2131820698;

    public static final int common_error_server_busy = 2131820699;

    public static final int common_get_data_failed = 2131820700;

    public static final int common_get_verification_code = 2131820701;

    public static final int common_install_permission_install = 2131820702;

    public static final int common_install_permission_title = 2131820703;

    public static final int common_install_permission_upgrade = 2131820704;

    public static final int common_md5_error = 2131820705;

    public static final int common_replace_beans = 2131820706;

    public static final int common_replace_points = 2131820707;

    public static final int common_request_data = 2131820708;

    public static final int common_retry_after_seconds = 2131820709;

    public static final int common_time_day = 2131820710;

    public static final int common_time_format = 2131820711;

    public static final int common_time_hour = 2131820712;

    public static final int common_time_minute = 2131820713;

    public static final int common_time_second = 2131820714;

    public static final int common_unknown = 2131820715;

    public static final int connect_host_fail = 2131820717;

    public static final int dialog_game_time_expired = 2131820754;

    public static final int dialog_server_lost = 2131820758;

    public static final int dialog_title_tip = 2131820763;

    public static final int downloading_notice = 2131820770;

    public static final int error_unknown_reason = 2131820787;

    public static final int game_action_cancel = 2131820799;

    public static final int game_action_confirm = 2131820800;

    public static final int game_action_done = 2131820801;

    public static final int game_action_earn_coins_leave = 2131820802;

    public static final int game_action_exchange = 2131820803;

    public static final int game_action_use_time_card = 2131820804;

    public static final int game_archives_title = 2131820805;

    public static final int game_buttons_locked = 2131820807;

    public static final int game_card_less_msg = 2131820808;

    public static final int game_charge_success_message = 2131820809;

    public static final int game_closed = 2131820810;

    public static final int game_confirm = 2131820811;

    public static final int game_control_custom_keys = 2131820814;

    public static final int game_control_gamepad_title = 2131820815;

    public static final int game_control_hide_gamepad = 2131820816;

    public static final int game_editor_purchase_use = 2131820824;

    public static final int game_error_get_data_failed = 2131820825;

    public static final int game_error_invalid_game_id = 2131820826;

    public static final int game_error_request_failed = 2131820827;

    public static final int game_exchange_fails = 2131820828;

    public static final int game_exchange_gametime = 2131820829;

    public static final int game_exchange_success = 2131820830;

    public static final int game_exit_computer = 2131820831;

    public static final int game_exit_game = 2131820832;

    public static final int game_feedback_contact_hint = 2131820833;

    public static final int game_feedback_contact_label = 2131820834;

    public static final int game_feedback_detail_hint = 2131820835;

    public static final int game_feedback_detail_label = 2131820836;

    public static final int game_feedback_question_prompt = 2131820837;

    public static final int game_feedback_required_mark = 2131820838;

    public static final int game_feedback_submit = 2131820839;

    public static final int game_full_screen_mode = 2131820840;

    public static final int game_gameguide_message = 2131820841;

    public static final int game_gameguide_timer = 2131820842;

    public static final int game_gameguide_timer_placeholder = 2131820843;

    public static final int game_generic_input_hint = 2131820844;

    public static final int game_guide_step1 = 2131820845;

    public static final int game_guide_step2 = 2131820846;

    public static final int game_guide_step3 = 2131820847;

    public static final int game_hide_buttons = 2131820848;

    public static final int game_install_permission_confirm = 2131820854;

    public static final int game_install_permission_message = 2131820855;

    public static final int game_install_permission_title = 2131820856;

    public static final int game_jineng_action_renew = 2131820858;

    public static final int game_jineng_action_use = 2131820859;

    public static final int game_jineng_skill_name_placeholder = 2131820860;

    public static final int game_layout_collapse = 2131820861;

    public static final int game_layout_controller_mode = 2131820862;

    public static final int game_layout_customer_service = 2131820863;

    public static final int game_layout_disable_mouse = 2131820864;

    public static final int game_layout_double_click = 2131820865;

    public static final int game_layout_drag = 2131820866;

    public static final int game_layout_exit_game = 2131820867;

    public static final int game_layout_feedback = 2131820868;

    public static final int game_layout_fixed = 2131820869;

    public static final int game_layout_game_not_started = 2131820870;

    public static final int game_layout_game_sensor = 2131820871;

    public static final int game_layout_half_screen = 2131820872;

    public static final int game_layout_hide_buttons = 2131820873;

    public static final int game_layout_hide_keys = 2131820874;

    public static final int game_layout_key_description = 2131820875;

    public static final int game_layout_key_vibration = 2131820876;

    public static final int game_layout_keyboard = 2131820877;

    public static final int game_layout_keymouse_mode = 2131820878;

    public static final int game_layout_left_button = 2131820879;

    public static final int game_layout_loading = 2131820880;

    public static final int game_layout_modifier = 2131820881;

    public static final int game_layout_none = 2131820882;

    public static final int game_layout_operation_control = 2131820883;

    public static final int game_layout_right_button = 2131820884;

    public static final int game_layout_right_stick_drag = 2131820885;

    public static final int game_layout_right_stick_full_screen = 2131820886;

    public static final int game_layout_sensitivity = 2131820887;

    public static final int game_layout_settings = 2131820888;

    public static final int game_layout_share = 2131820889;

    public static final int game_layout_single_click = 2131820890;

    public static final int game_layout_suggestion_text = 2131820891;

    public static final int game_layout_touch = 2131820892;

    public static final int game_layout_touch_screen = 2131820893;

    public static final int game_layout_unlock_all = 2131820894;

    public static final int game_layout_unlock_modifier_master = 2131820895;

    public static final int game_layout_version_prefix = 2131820896;

    public static final int game_layout_virtual_controller = 2131820897;

    public static final int game_layout_virtual_keymouse = 2131820898;

    public static final int game_loading_xzd_action = 2131820900;

    public static final int game_loading_xzd_description = 2131820901;

    public static final int game_pagination_next = 2131820903;

    public static final int game_pagination_prev = 2131820904;

    public static final int game_percentage_half = 2131820906;

    public static final int game_percentage_zero = 2131820907;

    public static final int game_permission_download = 2131820908;

    public static final int game_proc_exit = 2131820909;

    public static final int game_purchase_time = 2131820910;

    public static final int game_quality_blu_ray = 2131820911;

    public static final int game_quality_fluent = 2131820912;

    public static final int game_quality_ultra_hd = 2131820913;

    public static final int game_queue_queuetype_content = 2131820914;

    public static final int game_queue_spcard_exchanger_msg = 2131820915;

    public static final int game_queue_spcard_use_msg = 2131820916;

    public static final int game_queue_speed_cancle_queue = 2131820917;

    public static final int game_queue_speed_content = 2131820918;

    public static final int game_queue_speed_fast_queue_position = 2131820919;

    public static final int game_queue_speed_game_time_plate = 2131820920;

    public static final int game_queue_speed_queue_time = 2131820921;

    public static final int game_queue_user_game_time_jinri = 2131820922;

    public static final int game_queue_user_game_time_yongjiu = 2131820923;

    public static final int game_queue_user_game_time_zhuanshu = 2131820924;

    public static final int game_recharge_denominations_title = 2131820926;

    public static final int game_recharge_pay_alipay = 2131820927;

    public static final int game_recharge_pay_now = 2131820928;

    public static final int game_recharge_pay_wechat = 2131820929;

    public static final int game_recharge_payment_methods_title = 2131820930;

    public static final int game_recharge_price_format = 2131820931;

    public static final int game_recharge_price_label = 2131820932;

    public static final int game_report_ad_coming_notice = 2131820933;

    public static final int game_report_time_running_out = 2131820934;

    public static final int game_requeue = 2131820935;

    public static final int game_screen_mode_fill = 2131820938;

    public static final int game_screen_mode_stretch = 2131820939;

    public static final int game_screen_mode_tile = 2131820940;

    public static final int game_setting_custom_gamepad = 2131820941;

    public static final int game_setting_quality_label = 2131820942;

    public static final int game_show_buttons = 2131820943;

    public static final int game_started_description = 2131820945;

    public static final int game_started_message = 2131820946;

    public static final int game_store_cancel_payment = 2131820952;

    public static final int game_store_charge_action = 2131820953;

    public static final int game_store_confirm_payment = 2131820954;

    public static final int game_store_currency = 2131820955;

    public static final int game_store_current_balance_sample = 2131820956;

    public static final int game_store_minus_symbol = 2131820957;

    public static final int game_store_order_detail_title = 2131820958;

    public static final int game_store_plus_symbol = 2131820959;

    public static final int game_store_price_placeholder = 2131820960;

    public static final int game_store_product_name = 2131820961;

    public static final int game_store_quantity_sample = 2131820962;

    public static final int game_store_quantity_value_sample = 2131820963;

    public static final int game_store_supply_title = 2131820964;

    public static final int game_store_total_amount_sample = 2131820965;

    public static final int game_time_999_plus = 2131820966;

    public static final int game_time_default_value = 2131820967;

    public static final int game_time_lack = 2131820970;

    public static final int game_time_min_format = 2131820971;

    public static final int game_time_minutes = 2131820972;

    public static final int game_time_vip_label = 2131820973;

    public static final int game_time_zero_value = 2131820974;

    public static final int game_timer_auto_exit = 2131820975;

    public static final int game_timer_confirm = 2131820976;

    public static final int game_timer_continue_game = 2131820977;

    public static final int game_timer_experience_ended = 2131820978;

    public static final int game_timer_no_operation = 2131820979;

    public static final int game_timer_second_auto_exit = 2131820980;

    public static final int game_toast_ad_warning = 2131820981;

    public static final int game_toast_cancel_placeholder = 2131820982;

    public static final int game_toast_default_seconds = 2131820983;

    public static final int game_toast_time_running_out = 2131820984;

    public static final int game_toast_time_running_out_prefix = 2131820985;

    public static final int game_ui_version_format = 2131820986;

    public static final int game_use_fails = 2131820987;

    public static final int game_use_success = 2131820988;

    public static final int game_video_quality_label = 2131820989;

    public static final int game_voice_mode_label = 2131820990;

    public static final int game_voice_toggle_on = 2131820991;

    public static final int game_wait_for_start = 2131820992;

    public static final int get_data_error = 2131820993;

    public static final int gq_acceleration_failed = 2131820995;

    public static final int gq_action_cancel = 2131820996;

    public static final int gq_action_exchange = 2131820997;

    public static final int gq_app_name = 2131820998;

    public static final int gq_claim_now = 2131820999;

    public static final int gq_connecting_server = 2131821000;

    public static final int gq_error_game_detail_response = 2131821001;

    public static final int gq_error_game_pics_empty = 2131821002;

    public static final int gq_error_get_data_failed = 2131821003;

    public static final int gq_error_no_last_queue_info = 2131821004;

    public static final int gq_error_queue_apply_empty = 2131821005;

    public static final int gq_error_queue_apply_response = 2131821006;

    public static final int gq_error_queue_config_empty = 2131821007;

    public static final int gq_error_request_failed = 2131821008;

    public static final int gq_error_unknown_reason = 2131821009;

    public static final int gq_exchange_success = 2131821010;

    public static final int gq_float_ball_go = 2131821011;

    public static final int gq_float_connecting = 2131821012;

    public static final int gq_float_default_position = 2131821013;

    public static final int gq_float_entering_soon = 2131821014;

    public static final int gq_float_estimated_wait = 2131821015;

    public static final int gq_float_queue_position = 2131821016;

    public static final int gq_float_speed_none = 2131821017;

    public static final int gq_float_speed_normal = 2131821018;

    public static final int gq_float_speed_vip = 2131821019;

    public static final int gq_float_wait_calculating = 2131821020;

    public static final int gq_get_premium_now = 2131821021;

    public static final int gq_huawei_setting_fail = 2131821022;

    public static final int gq_layout_available_time = 2131821023;

    public static final int gq_layout_cancel = 2131821024;

    public static final int gq_layout_cancel_queue = 2131821025;

    public static final int gq_layout_click_to_watch = 2131821026;

    public static final int gq_layout_confirm = 2131821027;

    public static final int gq_layout_connecting_server = 2131821028;

    public static final int gq_layout_current_status = 2131821029;

    public static final int gq_layout_dedicated_time = 2131821030;

    public static final int gq_layout_exchange = 2131821031;

    public static final int gq_layout_game_name = 2131821032;

    public static final int gq_layout_game_title = 2131821033;

    public static final int gq_layout_go_to_settings = 2131821034;

    public static final int gq_layout_got_it = 2131821035;

    public static final int gq_layout_permanent_time = 2131821036;

    public static final int gq_layout_quantity = 2131821037;

    public static final int gq_layout_queue_acceleration = 2131821038;

    public static final int gq_layout_queue_position = 2131821039;

    public static final int gq_layout_queue_too_slow = 2131821040;

    public static final int gq_layout_recommended_game = 2131821041;

    public static final int gq_layout_speed_card = 2131821042;

    public static final int gq_layout_speed_card_desc = 2131821043;

    public static final int gq_layout_today_time = 2131821044;

    public static final int gq_layout_try_other_methods = 2131821045;

    public static final int gq_layout_use = 2131821046;

    public static final int gq_layout_vip_queue = 2131821047;

    public static final int gq_layout_warm_tip = 2131821048;

    public static final int gq_layout_you_have_used = 2131821049;

    public static final int gq_permission_default_queue = 2131821050;

    public static final int gq_permission_enable_now = 2131821051;

    public static final int gq_permission_error_default = 2131821052;

    public static final int gq_permission_no_overlay = 2131821053;

    public static final int gq_permission_not_now = 2131821054;

    public static final int gq_position_in_queue = 2131821055;

    public static final int gq_queue_line_num_gp_tip = 2131821056;

    public static final int gq_queue_line_num_start_tip = 2131821057;

    public static final int gq_queue_line_num_tip = 2131821058;

    public static final int gq_speed_card_failed = 2131821059;

    public static final int gq_speed_failed = 2131821060;

    public static final int gq_speedtype_progress_sample = 2131821061;

    public static final int gq_time_card_failed = 2131821062;

    public static final int gq_tip_speed_msg = 2131821063;

    public static final int gq_tired_waiting_upgrade_premium = 2131821064;

    public static final int gq_ui_quantity_format = 2131821065;

    public static final int gq_ui_unit = 2131821066;

    public static final int handler_button_already_exists = 2131821072;

    public static final int handler_get_basic_button_list_failed = 2131821073;

    public static final int handler_get_button_list_failed = 2131821074;

    public static final int handler_key_0 = 2131821075;

    public static final int handler_key_1 = 2131821076;

    public static final int handler_key_2 = 2131821077;

    public static final int handler_key_3 = 2131821078;

    public static final int handler_key_4 = 2131821079;

    public static final int handler_key_5 = 2131821080;

    public static final int handler_key_6 = 2131821081;

    public static final int handler_key_7 = 2131821082;

    public static final int handler_key_8 = 2131821083;

    public static final int handler_key_9 = 2131821084;

    public static final int handler_key_a = 2131821085;

    public static final int handler_key_alt = 2131821086;

    public static final int handler_key_b = 2131821087;

    public static final int handler_key_back = 2131821088;

    public static final int handler_key_backslash = 2131821089;

    public static final int handler_key_c = 2131821090;

    public static final int handler_key_caps = 2131821091;

    public static final int handler_key_colon = 2131821092;

    public static final int handler_key_ctrl = 2131821093;

    public static final int handler_key_d = 2131821094;

    public static final int handler_key_e = 2131821095;

    public static final int handler_key_enter = 2131821096;

    public static final int handler_key_esc = 2131821097;

    public static final int handler_key_f = 2131821098;

    public static final int handler_key_f1 = 2131821099;

    public static final int handler_key_f10 = 2131821100;

    public static final int handler_key_f11 = 2131821101;

    public static final int handler_key_f12 = 2131821102;

    public static final int handler_key_f2 = 2131821103;

    public static final int handler_key_f3 = 2131821104;

    public static final int handler_key_f4 = 2131821105;

    public static final int handler_key_f5 = 2131821106;

    public static final int handler_key_f6 = 2131821107;

    public static final int handler_key_f7 = 2131821108;

    public static final int handler_key_f8 = 2131821109;

    public static final int handler_key_f9 = 2131821110;

    public static final int handler_key_g = 2131821111;

    public static final int handler_key_greater_than = 2131821112;

    public static final int handler_key_h = 2131821113;

    public static final int handler_key_i = 2131821114;

    public static final int handler_key_j = 2131821115;

    public static final int handler_key_k = 2131821116;

    public static final int handler_key_l = 2131821117;

    public static final int handler_key_left_bracket = 2131821118;

    public static final int handler_key_less_than = 2131821119;

    public static final int handler_key_m = 2131821120;

    public static final int handler_key_minus = 2131821121;

    public static final int handler_key_n = 2131821122;

    public static final int handler_key_o = 2131821123;

    public static final int handler_key_p = 2131821124;

    public static final int handler_key_plus = 2131821125;

    public static final int handler_key_q = 2131821126;

    public static final int handler_key_quote = 2131821127;

    public static final int handler_key_r = 2131821128;

    public static final int handler_key_right_bracket = 2131821129;

    public static final int handler_key_s = 2131821130;

    public static final int handler_key_shift = 2131821131;

    public static final int handler_key_slash = 2131821132;

    public static final int handler_key_space = 2131821133;

    public static final int handler_key_t = 2131821134;

    public static final int handler_key_tab = 2131821135;

    public static final int handler_key_tilde = 2131821136;

    public static final int handler_key_u = 2131821137;

    public static final int handler_key_v = 2131821138;

    public static final int handler_key_w = 2131821139;

    public static final int handler_key_x = 2131821140;

    public static final int handler_key_y = 2131821141;

    public static final int handler_key_z = 2131821142;

    public static final int handler_layout_add_button = 2131821143;

    public static final int handler_layout_button_size = 2131821144;

    public static final int handler_layout_close = 2131821145;

    public static final int handler_layout_delete = 2131821146;

    public static final int handler_layout_keyboard = 2131821147;

    public static final int handler_layout_mouse_and_combo = 2131821148;

    public static final int handler_layout_opacity = 2131821149;

    public static final int handler_layout_press_lock = 2131821150;

    public static final int handler_layout_press_move = 2131821151;

    public static final int handler_layout_press_release = 2131821152;

    public static final int handler_layout_reset = 2131821153;

    public static final int handler_layout_save = 2131821154;

    public static final int handler_layout_tip_drag_drop = 2131821155;

    public static final int handler_no_button_selected = 2131821156;

    public static final int handler_save_failed = 2131821157;

    public static final int handler_save_success = 2131821158;

    public static final int handler_value_100_percent = 2131821159;

    public static final int handler_value_50_percent = 2131821160;

    public static final int hb_app_name = 2131821161;

    public static final int host_decline_login = 2131821168;

    public static final int host_is_user = 2131821169;

    public static final int init_game_error = 2131821178;

    public static final int invalid_login = 2131821179;

    public static final int load_so_err = 2131821183;

    public static final int loading_btn_cancel = 2131821184;

    public static final int loading_btn_requeue = 2131821185;

    public static final int loading_btn_restart = 2131821186;

    public static final int loading_cloud_connect = 2131821187;

    public static final int loading_cloud_start = 2131821188;

    public static final int loading_error_cloud_connect = 2131821189;

    public static final int loading_error_cloud_start = 2131821190;

    public static final int loading_error_get_data = 2131821191;

    public static final int loading_error_start_failed = 2131821192;

    public static final int loading_get_game_data = 2131821193;

    public static final int loading_user_id = 2131821194;

    public static final int login_fail_not_support_client = 2131821198;

    public static final int login_host_fail = 2131821201;

    public static final int main_jiaozhi_input_value = 2131821226;

    public static final int menu_audio = 2131821264;

    public static final int menu_control = 2131821265;

    public static final int menu_graphics = 2131821266;

    public static final int menu_modifier = 2131821267;

    public static final int module_game = 2131821272;

    public static final int next_step = 2131821345;

    public static final int no_suport_game_mode = 2131821350;

    public static final int no_support_client = 2131821351;

    public static final int not_qesr_please_update = 2131821355;

    public static final int ok = 2131821356;

    public static final int play_game = 2131821404;

    public static final int request_error = 2131821461;

    public static final int setting_bluray_not_enabled = 2131821485;

    public static final int setting_emoji_not_supported = 2131821486;

    public static final int setting_feedback_minimum_selection = 2131821487;

    public static final int setting_feedback_other = 2131821488;

    public static final int setting_feedback_success = 2131821489;

    public static final int setting_fixed_screen = 2131821490;

    public static final int setting_full_screen = 2131821491;

    public static final int start_game_error = 2131821515;

    public static final int startgaming = 2131821517;

    public static final int token_err = 2131821567;

    public static final int unkonw_error = 2131821573;

    public static final int unkonw_stop_host = 2131821574;

    public static final int user_exit = 2131821585;

    public static final int volume = 2131821623;

    private string() {}
  }

  public static final class style {
    public static final int AlertActivity_AlertStyle = 2131886080;

    public static final int ComDialogStyle = 2131886372;

    public static final int ComDownLoadSeekbarStyle = 2131886373;

    public static final int Dialog = 2131886374;

    public static final int FloatBallBottomSheetDialogAnimation = 2131886376;

    public static final int game_editor_pay_dialog = 2131887237;

    public static final int game_loading_Transparent = 2131887238;

    private style() {}
  }

  public static final class styleable {
    public static final int BubbleView_bubbleColor = 0;

    public static final int BubbleView_bubbleElevation = 1;

    public static final int BubbleView_bubbleFillIndicator = 2;

    public static final int BubbleView_bubbleIndicatorDirection = 3;

    public static final int BubbleView_bubbleIndicatorHeight = 4;

    public static final int BubbleView_bubbleIndicatorLocation = 5;

    public static final int BubbleView_bubbleIndicatorWidth = 6;

    public static final int BubbleView_bubbleMaxHeight = 7;

    public static final int BubbleView_bubbleMaxWidth = 8;

    public static final int BubbleView_bubbleMinHeight = 9;

    public static final int BubbleView_bubbleMinWidth = 10;

    public static final int BubbleView_bubbleRadius = 11;

    public static final int BubbleView_bubbleShadowColor = 12;

    public static final int BubbleView_bubbleStrokeWidth = 13;

    public static final int Customer_Label_labelMaxWidth = 0;

    public static final int GQ_RoundImageView_android_bottomLeftRadius = 8;

    public static final int GQ_RoundImageView_android_bottomRightRadius = 9;

    public static final int GQ_RoundImageView_android_radius = 5;

    public static final int GQ_RoundImageView_android_text = 4;

    public static final int GQ_RoundImageView_android_textColor = 3;

    public static final int GQ_RoundImageView_android_textSize = 0;

    public static final int GQ_RoundImageView_android_textStyle = 2;

    public static final int GQ_RoundImageView_android_topLeftRadius = 6;

    public static final int GQ_RoundImageView_android_topRightRadius = 7;

    public static final int GQ_RoundImageView_android_typeface = 1;

    public static final int GQ_RoundImageView_borderColor = 10;

    public static final int GQ_RoundImageView_borderWidth = 11;

    public static final int GQ_RoundImageView_displayBorder = 12;

    public static final int GQ_RoundImageView_displayLabel = 13;

    public static final int GQ_RoundImageView_gq_displayType = 14;

    public static final int GQ_RoundImageView_gq_labelGravity = 15;

    public static final int GQ_RoundImageView_labelBackground = 16;

    public static final int GQ_RoundImageView_labelWidth = 17;

    public static final int GQ_RoundImageView_startMargin = 18;

    public static final int GifTextureView_gifSource = 0;

    public static final int GifTextureView_isOpaque = 1;

    public static final int GifView_freezesAnimation = 0;

    public static final int PaginationIndicator_number_tip_count = 0;

    public static final int PaginationIndicator_rect_size = 1;

    public static final int PaginationIndicator_selected_color = 2;

    public static final int PaginationIndicator_selected_text_color = 3;

    public static final int PaginationIndicator_text_size = 4;

    public static final int PaginationIndicator_unselected_color = 5;

    public static final int PaginationIndicator_unselected_text_color = 6;

    public static final int Setting_definition = 0;

    public static final int Setting_titleStr = 1;

    public static final int Setting_videoGravity = 2;

    public static final int ShadowLayout_hl_bottomShow = 0;

    public static final int ShadowLayout_hl_cornerRadius = 1;

    public static final int ShadowLayout_hl_cornerRadius_leftBottom = 2;

    public static final int ShadowLayout_hl_cornerRadius_leftTop = 3;

    public static final int ShadowLayout_hl_cornerRadius_rightBottom = 4;

    public static final int ShadowLayout_hl_cornerRadius_rigthTop = 5;

    public static final int ShadowLayout_hl_dx = 6;

    public static final int ShadowLayout_hl_dy = 7;

    public static final int ShadowLayout_hl_isShowShadow = 8;

    public static final int ShadowLayout_hl_isSym = 9;

    public static final int ShadowLayout_hl_leftShow = 10;

    public static final int ShadowLayout_hl_rightShow = 11;

    public static final int ShadowLayout_hl_selectorMode = 12;

    public static final int ShadowLayout_hl_shadowBackColor = 13;

    public static final int ShadowLayout_hl_shadowBackColorClicked = 14;

    public static final int ShadowLayout_hl_shadowColor = 15;

    public static final int ShadowLayout_hl_shadowLimit = 16;

    public static final int ShadowLayout_hl_topShow = 17;

    public static final int ShadowTextView_shadowBgEndColor = 0;

    public static final int ShadowTextView_shadowBgStartColor = 1;

    public static final int ShadowTextView_shadowEndColor = 2;

    public static final int ShadowTextView_shadowSelectEndColor = 3;

    public static final int ShadowTextView_shadowSelectStartColor = 4;

    public static final int ShadowTextView_shadowStartColor = 5;

    public static final int ShadowTextView_shadowText = 6;

    public static final int ShadowTextView_shadowTextColor = 7;

    public static final int ShadowTextView_shadowTextCornerRadius = 8;

    public static final int ShadowTextView_shadowTextRadius = 9;

    public static final int ShadowTextView_shadowTextSize = 10;

    public static final int[] BubbleView = {
        2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
        2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728
      };

    public static final int[] Customer_Label = {
        2130969236
      };

    public static final int[] GQ_RoundImageView = {
        16842901, 16842902, 16842903, 16842904, 16843087, 16843176, 16843177, 16843178, 16843179,
        16843180, 2130968692, 2130968695, 2130968974, 2130968975, 2130969126, 2130969127,
        2130969234, 2130969239, 2130969710
      };

    public static final int[] GifTextureView = {
        2130969124, 2130969199
      };

    public static final int[] GifView = {
        2130969121
      };

    public static final int[] PaginationIndicator = {
        2130969483, 2130969551, 2130969575, 2130969576, 2130969838, 2130969925, 2130969926
      };

    public static final int[] Setting = {
        2130968967, 2130969883, 2130969934
      };

    public static final int[] ShadowLayout = {
        2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
        2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163
      };

    public static final int[] ShadowTextView = {
        2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586,
        2130969587, 2130969588, 2130969589, 2130969590
      };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 2132017154;

    public static final int network_security_config = 2132017155;

    private xml() {}
  }
}
