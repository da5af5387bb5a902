package com.welvotia.aldgames;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int color_base_line = 0x7f020004;
        public static final int color_black = 0x7f020005;
        public static final int color_blue = 0x7f020006;
        public static final int color_gary = 0x7f020007;
        public static final int color_gift_dialog = 0x7f020008;
        public static final int color_high_light_orange = 0x7f020009;
        public static final int color_light_orange = 0x7f02000a;
        public static final int color_line = 0x7f02000b;
        public static final int color_orange = 0x7f02000c;
        public static final int color_progress = 0x7f02000d;
        public static final int color_red = 0x7f02000e;
        public static final int color_sign_background_canchoose = 0x7f02000f;
        public static final int color_sign_background_dischoose = 0x7f020010;
        public static final int color_sign_background_ischoose = 0x7f020011;
        public static final int color_sign_clander = 0x7f020012;
        public static final int color_sign_text = 0x7f020013;
        public static final int color_status_bar = 0x7f020014;
        public static final int color_text_dischoose = 0x7f020015;
        public static final int color_transparent = 0x7f020016;
        public static final int color_white = 0x7f020017;
        public static final int dis_choose = 0x7f020018;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int dalvotor_commonsdk_dialog_close = 0x7f040026;
        public static final int dalvotor_commonsdk_dialog_tip = 0x7f040027;
        public static final int progressbar_shape = 0x7f0400b5;
        public static final int qxyx_base_btn_selector = 0x7f0400ba;
        public static final int qxyx_dialog_white_bg = 0x7f0400bb;
        public static final int qxyx_gift_game_detail_button = 0x7f0400bc;
        public static final int qxyx_gift_game_detail_button_pressed = 0x7f0400bd;
        public static final int qxyx_goodcomment_close = 0x7f0400be;
        public static final int qxyx_gray_btn_selector = 0x7f0400bf;
        public static final int qxyx_header_close = 0x7f0400c9;
        public static final int qxyx_login_register_gray_btn = 0x7f0400ca;
        public static final int qxyx_login_register_gray_btn_click = 0x7f0400cb;
        public static final int qxyx_text_color_3_selector = 0x7f0400cc;
        public static final int qxyx_text_color_4_selector = 0x7f0400cd;
        public static final int qxyx_web_back = 0x7f0400ce;
        public static final int sdk_common_black = 0x7f0400d0;
        public static final int white_oval = 0x7f0400d5;
    }

    public static final class id {
        private id() {
        }

        public static final int btnUpdateLater = 0x7f050005;
        public static final int btnUpdateNow = 0x7f050006;
        public static final int click_common = 0x7f050007;
        public static final int close_ignore_gift_tip = 0x7f050008;
        public static final int confi = 0x7f050009;
        public static final int good_common_img = 0x7f05000f;
        public static final int dalvotor_commonsdk_notice_ad_close = 0x7f050037;
        public static final int dalvotor_commonsdk_notice_ad_img = 0x7f050038;
        public static final int ignore_gift_tip_toast = 0x7f0500eb;
        public static final int img = 0x7f0500ec;
        public static final int img_back = 0x7f0500ed;
        public static final int ll = 0x7f0500f3;
        public static final int loading_message = 0x7f0500f6;
        public static final int progress_bar = 0x7f050106;
        public static final int qxyx_close = 0x7f05010d;
        public static final int qxyx_dialog_action = 0x7f05010e;
        public static final int qxyx_dialog_cancel = 0x7f05010f;
        public static final int qxyx_dialog_content = 0x7f050110;
        public static final int qxyx_dialog_content1 = 0x7f050111;
        public static final int qxyx_dialog_content2 = 0x7f050112;
        public static final int qxyx_dialog_read = 0x7f050113;
        public static final int qxyx_dialog_title = 0x7f050114;
        public static final int qxyx_webview_back = 0x7f050116;
        public static final int qxyx_webview_container = 0x7f050117;
        public static final int qxyx_webview_title = 0x7f050118;
        public static final int rl_confrim = 0x7f05011d;
        public static final int root = 0x7f05011e;
        public static final int tv_msg = 0x7f05012f;
        public static final int tv_title = 0x7f050132;
        public static final int update_content_lb = 0x7f050133;
        public static final int update_title = 0x7f050134;
        public static final int upload_image = 0x7f050135;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f070000;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dalvotor_commonsdk_ban_dialog = 0x7f06000c;
        public static final int dalvotor_commonsdk_notice_ad = 0x7f06000d;
        public static final int dalvotor_commonsdk_notice_ad_land = 0x7f06000e;
        public static final int qxyx_dialog_checkpay = 0x7f060047;
        public static final int qxyx_dialog_secret = 0x7f060048;
        public static final int qxyx_good_comment = 0x7f060049;
        public static final int qxyx_loading = 0x7f06004b;
        public static final int qxyx_webview_page = 0x7f06004d;
        public static final int update_dialog = 0x7f06004e;
    }

    public static final class xml {
        private xml() {
        }

        public static final int filepaths = 0x7f090000;
    }
}
