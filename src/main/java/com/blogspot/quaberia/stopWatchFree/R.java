package com.blogspot.quaberia.stopWatchFree;

public final class R {
    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int[] RecyclerView = {16842948, 2130771974, 2130771975, 2130771976, 2130771977};
        public static final int[] SignInButton = {2130771978, 2130771979, 2130771980};
    }

    public static final class xml {
        public static final int custom_big_button_bg = 2131034112;
        public static final int custom_mini_button_bg = 2131034113;
        public static final int custom_redbig_button_bg = 2131034114;
    }

    public static final class style {
        public static final int Animation = 2131492864;
        public static final int Animation_Activity = 2131492865;
        public static final int BigImageButton = 2131492866;
        public static final int ImageButton = 2131492867;
        public static final int MyTheme = 2131492868;
        public static final int RedBigImageButton = 2131492869;
        public static final int Theme_IAPTheme = 2131492870;
        public static final int alarminput = 2131492871;
    }

    public static final class string {
        public static final int LANG = 2131165204;
        public static final int accept = 2131165221;
        public static final int alarm_minutes = 2131165205;
        public static final int alarm_time_prompt = 2131165206;
        public static final int alarm_vol_prompt = 2131165207;
        public static final int app_name = 2131165208;
        public static final int bgcolor_prompt = 2131165209;
        public static final int common_google_play_services_enable_button = 2131165184;
        public static final int common_google_play_services_enable_text = 2131165185;
        public static final int common_google_play_services_enable_title = 2131165186;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165188;
        public static final int common_google_play_services_install_text_tablet = 2131165189;
        public static final int common_google_play_services_install_title = 2131165190;
        public static final int common_google_play_services_notification_ticker = 2131165191;
        public static final int common_google_play_services_unknown_issue = 2131165192;
        public static final int common_google_play_services_unsupported_text = 2131165193;
        public static final int common_google_play_services_unsupported_title = 2131165194;
        public static final int common_google_play_services_update_button = 2131165195;
        public static final int common_google_play_services_update_text = 2131165196;
        public static final int common_google_play_services_update_title = 2131165197;
        public static final int common_google_play_services_updating_text = 2131165198;
        public static final int common_google_play_services_updating_title = 2131165199;
        public static final int common_google_play_services_wear_update_text = 2131165200;
        public static final int common_open_on_phone = 2131165201;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int create_calendar_message = 2131165222;
        public static final int create_calendar_title = 2131165223;
        public static final int decline = 2131165224;
        public static final int enable_alarm_prompt = 2131165210;
        public static final int enable_vibe_prompt = 2131165211;
        public static final int font_prompt = 2131165212;
        public static final int fullscreen_prompt = 2131165213;
        public static final int html_page_about = 2131165214;
        public static final int lcdcolor_prompt = 2131165215;
        public static final int soundsel_prompt = 2131165216;
        public static final int soundstop = 2131165217;
        public static final int soundtest = 2131165218;
        public static final int speech_prompt = 2131165219;
        public static final int store_picture_message = 2131165225;
        public static final int store_picture_title = 2131165226;
        public static final int vib_feedback = 2131165220;
    }

    public static final class raw {
        public static final int type1 = 2131099648;
        public static final int type2 = 2131099649;
        public static final int type3 = 2131099650;
        public static final int type4 = 2131099651;
        public static final int type5 = 2131099652;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int settings = 2130903041;
        public static final int smallstopwatch = 2130903042;
        public static final int spinneritem = 2130903043;
        public static final int splash = 2130903044;
        public static final int stopwatch = 2130903045;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class id {
        public static final int aboutWebView = 2131361805;
        public static final int aboutbutton = 2131361835;
        public static final int adjust_height = 2131361793;
        public static final int adjust_width = 2131361794;
        public static final int alarmbeepcheckbox = 2131361817;
        public static final int alarmlabel = 2131361821;
        public static final int alarmrow = 2131361820;
        public static final int alarmval = 2131361822;
        public static final int auto = 2131361799;
        public static final int backbutton = 2131361834;
        public static final int bgcolorlabel = 2131361813;
        public static final int bgcolorsel = 2131361814;
        public static final int cancelbutton = 2131361832;
        public static final int colorlabel = 2131361811;
        public static final int copybutton = 2131361842;
        public static final int dark = 2131361800;
        public static final int fontlabel = 2131361808;
        public static final int fullscreencheckbox = 2131361829;
        public static final int fullscreenrow = 2131361828;
        public static final int icon_only = 2131361796;
        public static final int item_touch_helper_previous_elevation = 2131361792;
        public static final int lapbutton = 2131361839;
        public static final int lcdcolorsel = 2131361812;
        public static final int lcdfontsel = 2131361809;
        public static final int light = 2131361801;
        public static final int mailbutton = 2131361843;
        public static final int menubutton = 2131361806;
        public static final int none = 2131361795;
        public static final int okbutton = 2131361831;
        public static final int rowcontro2 = 2131361833;
        public static final int rowcontro3 = 2131361841;
        public static final int rowcontrol = 2131361830;
        public static final int scroller = 2131361807;
        public static final int settingsbutton = 2131361836;
        public static final int soundsel = 2131361816;
        public static final int soundsellabel = 2131361815;
        public static final int soundstop = 2131361819;
        public static final int soundtest = 2131361818;
        public static final int speechcheckbox = 2131361827;
        public static final int speechrow = 2131361826;
        public static final int splashlayout = 2131361840;
        public static final int standard = 2131361797;
        public static final int startbutton = 2131361838;
        public static final int stopwatchll = 2131361802;
        public static final int stopwatchview = 2131361837;
        public static final int title = 2131361803;
        public static final int versiontxt = 2131361804;
        public static final int vibfeedbackcb = 2131361810;
        public static final int volumelabel = 2131361824;
        public static final int volumerow = 2131361823;
        public static final int volumeval = 2131361825;
        public static final int wide = 2131361798;
    }

    public static final class drawable {
        public static final int bg = 2130837504;
        public static final int bg0 = 2130837505;
        public static final int bg_src = 2130837506;
        public static final int bgblue = 2130837507;
        public static final int bgblue_src = 2130837508;
        public static final int bggreen = 2130837509;
        public static final int bggreen_src = 2130837510;
        public static final int bgred = 2130837511;
        public static final int bgred_src = 2130837512;
        public static final int bigbtn_bg = 2130837513;
        public static final int bigbtn_over_bg = 2130837514;
        public static final int bigbtn_pressed_bg = 2130837515;
        public static final int btnabout = 2130837516;
        public static final int btnback = 2130837517;
        public static final int btncancel = 2130837518;
        public static final int btncopy = 2130837519;
        public static final int btnhistory = 2130837520;
        public static final int btnlap = 2130837521;
        public static final int btnmail = 2130837522;
        public static final int btnok = 2130837523;
        public static final int btnpause = 2130837524;
        public static final int btnquit = 2130837525;
        public static final int btnreset = 2130837526;
        public static final int btnsettings = 2130837527;
        public static final int btnstart = 2130837528;
        public static final int button_mini_bg = 2130837529;
        public static final int button_over_mini_bg = 2130837530;
        public static final int button_pressed_mini_bg = 2130837531;
        public static final int common_full_open_on_phone = 2130837532;
        public static final int common_google_signin_btn_icon_dark = 2130837533;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837534;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837535;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837536;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837537;
        public static final int common_google_signin_btn_icon_light = 2130837538;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837539;
        public static final int common_google_signin_btn_icon_light_focused = 2130837540;
        public static final int common_google_signin_btn_icon_light_normal = 2130837541;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837542;
        public static final int common_google_signin_btn_text_dark = 2130837543;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837544;
        public static final int common_google_signin_btn_text_dark_focused = 2130837545;
        public static final int common_google_signin_btn_text_dark_normal = 2130837546;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837547;
        public static final int common_google_signin_btn_text_light = 2130837548;
        public static final int common_google_signin_btn_text_light_disabled = 2130837549;
        public static final int common_google_signin_btn_text_light_focused = 2130837550;
        public static final int common_google_signin_btn_text_light_normal = 2130837551;
        public static final int common_google_signin_btn_text_light_pressed = 2130837552;
        public static final int common_ic_googleplayservices = 2130837553;
        public static final int common_plus_signin_btn_icon_dark = 2130837554;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837555;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837556;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837557;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837558;
        public static final int common_plus_signin_btn_icon_light = 2130837559;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837560;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837561;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837562;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837563;
        public static final int common_plus_signin_btn_text_dark = 2130837564;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837565;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837566;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837567;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837568;
        public static final int common_plus_signin_btn_text_light = 2130837569;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837570;
        public static final int common_plus_signin_btn_text_light_focused = 2130837571;
        public static final int common_plus_signin_btn_text_light_normal = 2130837572;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837573;
        public static final int gearface = 2130837574;
        public static final int icon = 2130837575;
        public static final int lcdglare = 2130837576;
        public static final int logo = 2130837577;
        public static final int puchmetalbg = 2130837578;
        public static final int redbigbtn_bg = 2130837579;
        public static final int setbg = 2130837580;
        public static final int title = 2130837581;
        public static final int titleblue = 2130837582;
        public static final int titlegreen = 2130837583;
        public static final int titlered = 2130837584;
        public static final int titletan = 2130837585;
        public static final int titleyellow = 2130837586;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296256;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296257;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296258;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131230736;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230737;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int common_plus_signin_btn_text_dark = 2131230738;
        public static final int common_plus_signin_btn_text_dark_default = 2131230728;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131230729;
        public static final int common_plus_signin_btn_text_dark_focused = 2131230730;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131230731;
        public static final int common_plus_signin_btn_text_light = 2131230739;
        public static final int common_plus_signin_btn_text_light_default = 2131230732;
        public static final int common_plus_signin_btn_text_light_disabled = 2131230733;
        public static final int common_plus_signin_btn_text_light_focused = 2131230734;
        public static final int common_plus_signin_btn_text_light_pressed = 2131230735;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771978;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771979;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int layoutManager = 2130771974;
        public static final int reverseLayout = 2130771976;
        public static final int scopeUris = 2130771980;
        public static final int spanCount = 2130771975;
        public static final int stackFromEnd = 2130771977;
    }

    public static final class anim {
        public static final int activity_close_enter = 2130968576;
        public static final int activity_close_exit = 2130968577;
        public static final int activity_open_enter = 2130968578;
        public static final int activity_open_exit = 2130968579;
    }
}
