package com.zenvovia.now;

/**
 * Type byte 08 marks drawables. Entries are numbered by name in string order, so shape_10 comes
 * before shape_2 and sp_23 before sp_4. Editing a value by hand makes it point at another drawable
 * or at nothing.
 */
public final class R$drawable {
  /**
   * The jump from 0x0081 to 0x0108 is taken up by entries not listed in this class.
   */
  public static int ad_bg = 0x7f080081;

  public static int bg_ad_action = 0x7f080108;

  public static int bg_preferred_item = 0x7f080109;

  public static int bg_splash_progress = 0x7f08010a;

  public static int color_3c3c3c_12 = 0x7f080113;

  public static int color_3d3d3d_16 = 0x7f080114;

  public static int color_3e3e3e_20 = 0x7f080115;

  public static int color_5b5b5b_8 = 0x7f080116;

  public static int gradient_unlock_video_bg1 = 0x7f080131;

  public static int gradient_unlock_video_bg2 = 0x7f080132;

  public static int ic_ad_close = 0x7f080133;

  public static int ic_coin_small = 0x7f08013d;

  public static int ic_lock = 0x7f080140;

  public static int ic_reward_countdown = 0x7f080148;

  public static int ic_tag_bg = 0x7f08014a;

  public static int ic_unlock_video_header = 0x7f08014c;

  public static int ic_unlock_video_title_left = 0x7f08014d;

  public static int ic_unlock_video_title_right = 0x7f08014e;

  public static int icom_hot_bg = 0x7f08014f;

  public static int icon_ad = 0x7f080150;

  public static int icon_ad1 = 0x7f080151;

  public static int icon_ad2 = 0x7f080152;

  public static int icon_ad3 = 0x7f080153;

  public static int icon_ad_bg = 0x7f080154;

  public static int icon_ad_white = 0x7f080155;

  public static int icon_app_name = 0x7f080156;

  public static int icon_app_name_1 = 0x7f080157;

  public static int icon_avatar = 0x7f080158;

  public static int icon_back_white = 0x7f080159;

  public static int icon_check_box1 = 0x7f08015a;

  public static int icon_close = 0x7f08015b;

  public static int icon_coins = 0x7f08015c;

  public static int icon_coins_20 = 0x7f08015d;

  public static int icon_coins_bg = 0x7f08015e;

  public static int icon_coins_bg1 = 0x7f08015f;

  public static int icon_coins_big = 0x7f080160;

  public static int icon_collect = 0x7f080161;

  public static int icon_collect_un = 0x7f080162;

  public static int icon_empty = 0x7f080163;

  public static int icon_empty_1 = 0x7f080164;

  public static int icon_float_1 = 0x7f080165;

  public static int icon_float_2 = 0x7f080166;

  public static int icon_float_3 = 0x7f080167;

  public static int icon_float_play = 0x7f080168;

  public static int icon_gift_1 = 0x7f080169;

  public static int icon_history = 0x7f08016a;

  public static int icon_language = 0x7f08016b;

  public static int icon_list = 0x7f08016c;

  public static int icon_lock = 0x7f08016d;

  public static int icon_main_hot_bg = 0x7f08016e;

  public static int icon_me_bg = 0x7f08016f;

  public static int icon_network_error = 0x7f080170;

  public static int icon_pause = 0x7f080171;

  public static int icon_place_hold = 0x7f080172;

  public static int icon_place_hold_small = 0x7f080173;

  public static int icon_play = 0x7f080174;

  public static int icon_play_black = 0x7f080175;

  public static int icon_resolution = 0x7f080176;

  public static int icon_retain_bg = 0x7f080177;

  public static int icon_reward_top = 0x7f080178;

  public static int icon_reward_top1 = 0x7f080179;

  public static int icon_right = 0x7f08017a;

  public static int icon_sanjiao2 = 0x7f08017b;

  public static int icon_sanjiao3 = 0x7f08017c;

  public static int icon_search = 0x7f08017d;

  public static int icon_select_item = 0x7f08017e;

  public static int icon_setting = 0x7f08017f;

  public static int icon_sign_bg = 0x7f080180;

  public static int icon_sp_logo = 0x7f080181;

  public static int icon_splash_bg = 0x7f080182;

  public static int icon_start_bg = 0x7f080183;

  public static int icon_surprise = 0x7f080184;

  public static int icon_switch_off = 0x7f080185;

  public static int icon_switch_on = 0x7f080186;

  public static int icon_title_left = 0x7f080187;

  public static int icon_title_left_white = 0x7f080188;

  public static int icon_title_right = 0x7f080189;

  public static int icon_title_right_white = 0x7f08018a;

  public static int icon_top_gift = 0x7f08018b;

  public static int icon_user_protocal = 0x7f08018c;

  /**
   * This block runs without gaps from 0x0198 to 0x01ad.
   */
  public static int image_12ffffff_4 = 0x7f080198;

  public static int image_404040_16 = 0x7f080199;

  public static int image_404040_4 = 0x7f08019a;

  public static int image_595959_4 = 0x7f08019b;

  public static int image_595959_8 = 0x7f08019c;

  public static int image_80000000_6 = 0x7f08019d;

  public static int image_ad_end = 0x7f08019e;

  public static int image_e72861_4 = 0x7f08019f;

  public static int image_e72861_8 = 0x7f0801a0;

  public static int image_ff6f32_44 = 0x7f0801a1;

  public static int image_ff6f32_8 = 0x7f0801a2;

  public static int image_ffd68b_8 = 0x7f0801a3;

  public static int image_ffffff_4 = 0x7f0801a4;

  public static int image_play_bg = 0x7f0801a5;

  public static int image_top_2d2d2d_8 = 0x7f0801a6;

  public static int img_1 = 0x7f0801a7;

  public static int img_1_1 = 0x7f0801a8;

  public static int img_sign = 0x7f0801a9;

  public static int img_sign_gift = 0x7f0801aa;

  public static int img_sign_today = 0x7f0801ab;

  public static int img_signed = 0x7f0801ac;

  public static int item_list_video_bg = 0x7f0801ad;

  /**
   * Entries between 0x01ad and 0x0282 are not listed in this class, so this id is not one past the
   * one above.
   */
  public static int no_push_btn = 0x7f080282;

  public static int pic_ic_play = 0x7f080292;

  public static int pic_icon_error = 0x7f080293;

  public static int pic_pop_btn = 0x7f080294;

  public static int pic_pop_congratulation_bg = 0x7f080295;

  public static int pic_push_reward_1 = 0x7f080296;

  public static int pic_push_reward_bg = 0x7f080297;

  public static int pic_push_reward_big_bg = 0x7f080298;

  public static int pic_push_reward_btn = 0x7f080299;

  public static int pic_push_reward_fcm = 0x7f08029a;

  public static int pic_share_video_bg = 0x7f08029b;

  public static int pic_share_video_fg = 0x7f08029c;

  public static int round_1b1b1b_8 = 0x7f0802a9;

  public static int round_404040_8 = 0x7f0802aa;

  public static int round_e62424 = 0x7f0802ab;

  public static int round_ffdfa7_8 = 0x7f0802ac;

  public static int search_bg = 0x7f0802ad;

  public static int sel_check_box = 0x7f0802ae;

  public static int sel_switch = 0x7f0802af;

  public static int selector_collect = 0x7f0802b0;

  public static int selector_tab_home = 0x7f0802b1;

  public static int selector_tab_me = 0x7f0802b2;

  public static int selector_tab_record = 0x7f0802b3;

  public static int selector_tab_video = 0x7f0802b4;

  public static int shape_1 = 0x7f0802b5;

  public static int shape_10 = 0x7f0802b6;

  public static int shape_2 = 0x7f0802b7;

  public static int shape_21 = 0x7f0802b8;

  public static int shape_22 = 0x7f0802b9;

  public static int shape_25 = 0x7f0802ba;

  public static int shape_26 = 0x7f0802bb;

  public static int shape_27 = 0x7f0802bc;

  public static int shape_28 = 0x7f0802bd;

  public static int shape_3 = 0x7f0802be;

  public static int shape_5 = 0x7f0802bf;

  public static int shape_7 = 0x7f0802c0;

  public static int shape_8 = 0x7f0802c1;

  public static int shape_9 = 0x7f0802c2;

  public static int shape_check_box2 = 0x7f0802c3;

  public static int shape_hot_bg = 0x7f0802c4;

  public static int shape_reward_finish = 0x7f0802c5;

  public static int shape_reward_get = 0x7f0802c6;

  public static int shape_reward_go = 0x7f0802c7;

  public static int share = 0x7f0802c8;

  public static int sp_1 = 0x7f0802c9;

  public static int sp_2 = 0x7f0802ca;

  public static int sp_23 = 0x7f0802cb;

  public static int sp_23_1 = 0x7f0802cc;

  public static int sp_30 = 0x7f0802cd;

  public static int sp_31 = 0x7f0802ce;

  public static int sp_33 = 0x7f0802cf;

  public static int sp_4 = 0x7f0802d0;

  public static int sp_6 = 0x7f0802d1;

  public static int sp_countdown_bg = 0x7f0802d2;

  public static int space_17 = 0x7f0802d3;

  public static int tab_home_select = 0x7f0802d4;

  public static int tab_home_un = 0x7f0802d5;

  public static int tab_me_select = 0x7f0802d6;

  public static int tab_me_un = 0x7f0802d7;

  public static int tab_record_select = 0x7f0802d8;

  public static int tab_record_un = 0x7f0802d9;

  public static int tab_video_select = 0x7f0802da;

  public static int tab_video_un = 0x7f0802db;
}
