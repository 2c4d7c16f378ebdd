package com.yandex.mapkit;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int font = 2130968897;
        public static final int fontProviderAuthority = 2130968900;
        public static final int fontProviderCerts = 2130968901;
        public static final int fontProviderFetchStrategy = 2130968902;
        public static final int fontProviderFetchTimeout = 2130968903;
        public static final int fontProviderPackage = 2130968904;
        public static final int fontProviderQuery = 2130968905;
        public static final int fontStyle = 2130968906;
        public static final int fontWeight = 2130968908;
        public static final int movable = 2130969124;
        public static final int noninteractive = 2130969130;
        public static final int renderDebug = 2130969172;
        public static final int vulkanEnabled = 2130969409;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {

        private color() {
        }

        public static final int notification_action_color_filter = 2131099952;
        public static final int notification_icon_bg_color = 2131099953;
        public static final int ripple_material_light = 2131100002;
        public static final int secondary_text_default_material_light = 2131100011;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165303;
        public static final int compat_button_inset_vertical_material = 2131165304;
        public static final int compat_button_padding_horizontal_material = 2131165305;
        public static final int compat_button_padding_vertical_material = 2131165306;
        public static final int compat_control_corner_material = 2131165307;
        public static final int notification_action_icon_size = 2131165509;
        public static final int notification_action_text_size = 2131165510;
        public static final int notification_big_circle_margin = 2131165511;
        public static final int notification_content_margin_start = 2131165512;
        public static final int notification_large_icon_height = 2131165513;
        public static final int notification_large_icon_width = 2131165514;
        public static final int notification_main_column_padding_top = 2131165515;
        public static final int notification_media_narrow_margin = 2131165516;
        public static final int notification_right_icon_size = 2131165517;
        public static final int notification_right_side_padding_top = 2131165518;
        public static final int notification_small_icon_background_padding = 2131165519;
        public static final int notification_small_icon_size_as_large = 2131165520;
        public static final int notification_subtext_size = 2131165521;
        public static final int notification_top_pad = 2131165522;
        public static final int notification_top_pad_large_text = 2131165523;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231580;
        public static final int notification_bg = 2131231581;
        public static final int notification_bg_low = 2131231582;
        public static final int notification_bg_low_normal = 2131231583;
        public static final int notification_bg_low_pressed = 2131231584;
        public static final int notification_bg_normal = 2131231585;
        public static final int notification_bg_normal_pressed = 2131231586;
        public static final int notification_icon_background = 2131231587;
        public static final int notification_template_icon_bg = 2131231588;
        public static final int notification_template_icon_low_bg = 2131231589;
        public static final int notification_tile_bg = 2131231590;
        public static final int notify_panel_notification_icon_bg = 2131231591;
        public static final int yandex_logo_en = 2131231842;
        public static final int yandex_logo_en_white = 2131231843;
        public static final int yandex_logo_ru = 2131231844;
        public static final int yandex_logo_ru_white = 2131231845;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131361841;
        public static final int action_divider = 2131361844;
        public static final int action_image = 2131361850;
        public static final int action_text = 2131361863;
        public static final int actions = 2131361866;
        public static final int async = 2131361876;
        public static final int blocking = 2131361880;
        public static final int chronometer = 2131362037;
        public static final int forever = 2131362234;
        public static final int icon = 2131362262;
        public static final int icon_group = 2131362263;
        public static final int info = 2131362273;
        public static final int italic = 2131362275;
        public static final int line1 = 2131362488;
        public static final int line3 = 2131362489;
        public static final int normal = 2131362821;
        public static final int notification_background = 2131362822;
        public static final int notification_main_column = 2131362823;
        public static final int notification_main_column_container = 2131362824;
        public static final int right_icon = 2131362911;
        public static final int right_side = 2131362912;
        public static final int tag_transition_group = 2131363334;
        public static final int text = 2131363344;
        public static final int text2 = 2131363345;
        public static final int time = 2131363360;
        public static final int title = 2131363361;

        private id() {
        }
    }

    public static final class integer {

        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131427343;
    }

    public static final class layout {
        public static final int notification_action = 2131558832;
        public static final int notification_action_tombstone = 2131558833;
        public static final int notification_template_custom_big = 2131558840;
        public static final int notification_template_icon_group = 2131558841;
        public static final int notification_template_part_chronometer = 2131558845;
        public static final int notification_template_part_time = 2131558846;

        private layout() {
        }
    }

    public static final class string {

        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131756827;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820878;
        public static final int TextAppearance_Compat_Notification_Info = 2131820879;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820881;
        public static final int TextAppearance_Compat_Notification_Time = 2131820884;
        public static final int TextAppearance_Compat_Notification_Title = 2131820886;
        public static final int Widget_Compat_NotificationActionContainer = 2131821064;
        public static final int Widget_Compat_NotificationActionText = 2131821065;

        private style() {
        }
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] FontFamily = {
                2130968900, 2130968901, 2130968902, 2130968903,
                2130968904, 2130968905
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095,
                16844143, 16844144, 2130968897,
                2130968906, 2130968907, 2130968908, 2130969388
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] PlatformView = {
                2130969124,
                2130969130,
                2130969172,
                2130969409
        };
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
    }
}
