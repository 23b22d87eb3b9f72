package com.selvidex.umenglibrary;

public final class R {
    public static final class style {
        public final static int ACPLDialog = 2131689472;
        public final static int Theme_UMDefault = 2131689782;
        public final static int Theme_UMDialog = 2131689783;
        public final static int umeng_socialize_action_bar_item_im = 2131689889;
        public final static int umeng_socialize_action_bar_item_tv = 2131689890;
        public final static int umeng_socialize_action_bar_itemlayout = 2131689891;
        public final static int umeng_socialize_divider = 2131689892;
        public final static int umeng_socialize_edit_padding = 2131689893;
        public final static int umeng_socialize_list_item = 2131689894;
        public final static int umeng_socialize_popup_dialog = 2131689895;
    }

    public static final class string {
        public final static int app_name = 2131623978;
        public final static int umeng_example_home_btn_plus = 2131624253;
        public final static int umeng_socialize_cancel_btn_str = 2131624254;
        public final static int umeng_socialize_content_hint = 2131624255;
        public final static int umeng_socialize_female = 2131624256;
        public final static int umeng_socialize_mail = 2131624257;
        public final static int umeng_socialize_male = 2131624258;
        public final static int umeng_socialize_send_btn_str = 2131624259;
        public final static int umeng_socialize_share = 2131624260;
        public final static int umeng_socialize_sina = 2131624261;
        public final static int umeng_socialize_sms = 2131624262;
        public final static int umeng_socialize_text_add_custom_platform = 2131624263;
        public final static int umeng_socialize_text_alipay_key = 2131624264;
        public final static int umeng_socialize_text_dingding_key = 2131624265;
        public final static int umeng_socialize_text_douban_key = 2131624266;
        public final static int umeng_socialize_text_dropbox_key = 2131624267;
        public final static int umeng_socialize_text_evernote_key = 2131624268;
        public final static int umeng_socialize_text_facebook_key = 2131624269;
        public final static int umeng_socialize_text_facebookmessager_key = 2131624270;
        public final static int umeng_socialize_text_flickr_key = 2131624271;
        public final static int umeng_socialize_text_foursquare_key = 2131624272;
        public final static int umeng_socialize_text_googleplus_key = 2131624273;
        public final static int umeng_socialize_text_instagram_key = 2131624274;
        public final static int umeng_socialize_text_kakao_key = 2131624275;
        public final static int umeng_socialize_text_laiwangdynamic_key = 2131624276;
        public final static int umeng_socialize_text_line_key = 2131624277;
        public final static int umeng_socialize_text_linkedin_key = 2131624278;
        public final static int umeng_socialize_text_more_key = 2131624279;
        public final static int umeng_socialize_text_pinterest_key = 2131624280;
        public final static int umeng_socialize_text_pocket_key = 2131624281;
        public final static int umeng_socialize_text_qq_key = 2131624282;
        public final static int umeng_socialize_text_qq_zone_key = 2131624283;
        public final static int umeng_socialize_text_renren_key = 2131624284;
        public final static int umeng_socialize_text_sina_key = 2131624285;
        public final static int umeng_socialize_text_tencent_key = 2131624286;
        public final static int umeng_socialize_text_tumblr_key = 2131624287;
        public final static int umeng_socialize_text_twitter_key = 2131624288;
        public final static int umeng_socialize_text_vkontakte_key = 2131624289;
        public final static int umeng_socialize_text_waitting_share = 2131624290;
        public final static int umeng_socialize_text_weixin_circle_key = 2131624291;
        public final static int umeng_socialize_text_weixin_fav_key = 2131624292;
        public final static int umeng_socialize_text_weixin_key = 2131624293;
        public final static int umeng_socialize_text_wenxin_fav = 2131624294;
        public final static int umeng_socialize_text_whatsapp_key = 2131624295;
        public final static int umeng_socialize_text_ydnote_key = 2131624296;
        public final static int umeng_socialize_text_yixin_key = 2131624297;
        public final static int umeng_socialize_text_yixincircle_key = 2131624298;
    }

    public static final class layout {
        public final static int socialize_share_menu_item = 2131427562;
        public final static int umeng_socialize_oauth_dialog = 2131427565;
    }

    public static final class id {
        public final static int progress_bar_parent = 2131296788;
        public final static int socialize_image_view = 2131296907;
        public final static int socialize_text_view = 2131296908;
        public final static int umeng_back = 2131297112;
        public final static int umeng_share_btn = 2131297113;
        public final static int umeng_socialize_follow = 2131297114;
        public final static int umeng_socialize_follow_check = 2131297115;
        public final static int umeng_socialize_titlebar = 2131297116;
        public final static int umeng_title = 2131297117;
        public final static int webView = 2131297155;
    }

    public static final class drawable {
        public final static int retry_btn_default = 2131230910;
        public final static int retry_btn_press = 2131230911;
        public final static int retry_btn_selector = 2131230912;
        public final static int umeng_socialize_back_icon = 2131230930;
        public final static int umeng_socialize_btn_bg = 2131230931;
        public final static int umeng_socialize_copy = 2131230932;
        public final static int umeng_socialize_copyurl = 2131230933;
        public final static int umeng_socialize_delete = 2131230934;
        public final static int umeng_socialize_edit_bg = 2131230935;
        public final static int umeng_socialize_fav = 2131230936;
        public final static int umeng_socialize_menu_default = 2131230937;
        public final static int umeng_socialize_more = 2131230938;
        public final static int umeng_socialize_qq = 2131230939;
        public final static int umeng_socialize_qzone = 2131230940;
        public final static int umeng_socialize_share_music = 2131230941;
        public final static int umeng_socialize_share_video = 2131230942;
        public final static int umeng_socialize_share_web = 2131230943;
        public final static int umeng_socialize_sina = 2131230944;
        public final static int umeng_socialize_wechat = 2131230945;
        public final static int umeng_socialize_wxcircle = 2131230946;
        public final static int weibosdk_common_shadow_top = 2131230947;
        public final static int weibosdk_empty_failed = 2131230948;
    }

    public static final class dimen {
        public final static int alphabet_size = 2131165261;
        public final static int umeng_socialize_pad_window_height = 2131165465;
        public final static int umeng_socialize_pad_window_width = 2131165466;
    }

    public static final class color {
        public final static int umeng_socialize_color_group = 2131099887;
        public final static int umeng_socialize_comments_bg = 2131099888;
        public final static int umeng_socialize_divider = 2131099889;
        public final static int umeng_socialize_edit_bg = 2131099890;
        public final static int umeng_socialize_grid_divider_line = 2131099891;
        public final static int umeng_socialize_list_item_bgcolor = 2131099892;
        public final static int umeng_socialize_list_item_textcolor = 2131099893;
        public final static int umeng_socialize_shareactivity = 2131099894;
        public final static int umeng_socialize_shareactivitydefault = 2131099895;
        public final static int umeng_socialize_text_friends_list = 2131099896;
        public final static int umeng_socialize_text_share_content = 2131099897;
        public final static int umeng_socialize_text_time = 2131099898;
        public final static int umeng_socialize_text_title = 2131099899;
        public final static int umeng_socialize_text_ucenter = 2131099900;
        public final static int umeng_socialize_ucenter_bg = 2131099901;
        public final static int umeng_socialize_web_bg = 2131099902;
    }
}
