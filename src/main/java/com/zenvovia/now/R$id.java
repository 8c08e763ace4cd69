package com.zenvovia.now;

/**
 * Type byte 0a marks view ids. The order is by raw character code, so an uppercase first letter
 * sorts before any lowercase one. Ids are only unique within their type: the same name under
 * another type gets a different value, as bg does here and under colors.
 */
public final class R$id {
  /**
   * This name starts with an uppercase letter, so it comes first at entry 0x0001.
   */
  public static int AlreadyCheckIn = 0x7f0a0001;

  /**
   * The entries from 0x0002 to 0x00a6 are not listed in this class.
   */
  public static int banner = 0x7f0a00a7;

  public static int bannerAd = 0x7f0a00a8;

  public static int bevel = 0x7f0a00b5;

  public static int bg = 0x7f0a00b6;

  public static int bgTop = 0x7f0a00b7;

  public static int btn1 = 0x7f0a00c4;

  /**
   * btn10 and btn11 sort between btn1 and btn2 because the names compare as strings, not numbers.
   */
  public static int btn10 = 0x7f0a00c5;

  public static int btn11 = 0x7f0a00c6;

  public static int btn2 = 0x7f0a00c7;

  public static int btn3 = 0x7f0a00c8;

  public static int btn4 = 0x7f0a00c9;

  public static int btn5 = 0x7f0a00ca;

  public static int btn6 = 0x7f0a00cb;

  public static int btn7 = 0x7f0a00cc;

  public static int btn8 = 0x7f0a00cd;

  public static int btn9 = 0x7f0a00ce;

  public static int btnCheckIn = 0x7f0a00cf;

  public static int btnClose = 0x7f0a00d0;

  public static int btnExit = 0x7f0a00d1;

  public static int btnGet = 0x7f0a00d2;

  public static int btnGetCoins = 0x7f0a00d3;

  public static int btnHaha = 0x7f0a00d4;

  public static int btnHistory = 0x7f0a00d5;

  public static int btnJo1 = 0x7f0a00d6;

  public static int btnJo2 = 0x7f0a00d7;

  public static int btnJo3 = 0x7f0a00d8;

  public static int btnLanguage = 0x7f0a00d9;

  public static int btnLikeIt = 0x7f0a00da;

  public static int btnList = 0x7f0a00db;

  public static int btnPrivacyPolicy = 0x7f0a00dc;

  public static int btnResolution = 0x7f0a00dd;

  public static int btnRight = 0x7f0a00de;

  public static int btnSetting = 0x7f0a00df;

  public static int btnTermsOfService = 0x7f0a00e0;

  public static int btnTryAgain = 0x7f0a00e1;

  public static int btnUnlock = 0x7f0a00e2;

  public static int btnView = 0x7f0a00e3;

  public static int btnWatchAd = 0x7f0a00e4;

  public static int btnWatchAll = 0x7f0a00e5;

  public static int checkBoxAutoUnlock = 0x7f0a00f8;

  public static int circle = 0x7f0a00fc;

  public static int circularProgressBar = 0x7f0a00fe;

  public static int containerFg = 0x7f0a010c;

  public static int countDownReward = 0x7f0a0113;

  public static int countDownRewardBg = 0x7f0a0114;

  public static int editText = 0x7f0a0141;

  public static int fg = 0x7f0a0157;

  public static int fitDrawablePadding = 0x7f0a015e;

  public static int flCheckIn = 0x7f0a0166;

  public static int flContainer = 0x7f0a0167;

  public static int flLogo = 0x7f0a0168;

  public static int floatPlayBg = 0x7f0a016d;

  public static int floatPlayDes = 0x7f0a016e;

  public static int floatPlayImage = 0x7f0a016f;

  public static int floatPlayRightPlay = 0x7f0a0170;

  public static int floatPlayTitle = 0x7f0a0171;

  public static int groupBtn = 0x7f0a017d;

  public static int item = 0x7f0a019d;

  public static int itemLanguage = 0x7f0a019e;

  public static int itemRecommend = 0x7f0a019f;

  public static int itemRecordVideo = 0x7f0a01a0;

  public static int itemSign = 0x7f0a01a1;

  public static int itemTask = 0x7f0a01a2;

  public static int itemVideo = 0x7f0a01a3;

  public static int itemVideoHot = 0x7f0a01a4;

  public static int itemWatch = 0x7f0a01a5;

  public static int ivAd = 0x7f0a01a7;

  public static int ivAuto = 0x7f0a01a8;

  public static int ivAvatar = 0x7f0a01a9;

  public static int ivBack = 0x7f0a01aa;

  public static int ivBg = 0x7f0a01ab;

  public static int ivClear = 0x7f0a01ac;

  public static int ivClose = 0x7f0a01ad;

  public static int ivCoins = 0x7f0a01ae;

  public static int ivEmpty = 0x7f0a01af;

  public static int ivFollow = 0x7f0a01b0;

  public static int ivImage = 0x7f0a01b1;

  public static int ivLock = 0x7f0a01b2;

  public static int ivLogo = 0x7f0a01b3;

  public static int ivPause = 0x7f0a01b4;

  public static int ivPic = 0x7f0a01b5;

  public static int ivPlay = 0x7f0a01b6;

  public static int ivPlaying = 0x7f0a01b7;

  public static int ivPreview = 0x7f0a01b8;

  public static int ivQianDaiTips = 0x7f0a01b9;

  public static int ivSearch = 0x7f0a01ba;

  public static int ivSelect = 0x7f0a01bb;

  public static int ivStatus = 0x7f0a01bc;

  public static int ivSwitch = 0x7f0a01bd;

  public static int ivTaskLogo = 0x7f0a01be;

  public static int ivVideo = 0x7f0a01bf;

  public static int ivVideoImage = 0x7f0a01c0;

  public static int iv_ad_close = 0x7f0a01c1;

  public static int iv_close = 0x7f0a01c5;

  public static int iv_image_content = 0x7f0a01c7;

  public static int iv_playlet_thumb = 0x7f0a01c8;

  public static int iv_push_image = 0x7f0a01c9;

  public static int layoutRoot = 0x7f0a01ce;

  public static int layoutSign = 0x7f0a01cf;

  public static int layout_ad_container = 0x7f0a01d1;

  public static int layout_coin = 0x7f0a01d4;

  public static int layout_play = 0x7f0a01d5;

  public static int layout_sub_content = 0x7f0a01d6;

  public static int layout_wallet = 0x7f0a01d8;

  public static int layout_wallet_and_coin = 0x7f0a01d9;

  public static int lineBottom = 0x7f0a01e2;

  public static int llBg = 0x7f0a01e7;

  public static int llBottomPlay = 0x7f0a01e8;

  public static int llRequiredCoins = 0x7f0a01e9;

  public static int llWatchAll = 0x7f0a01ea;

  public static int lottieFinger = 0x7f0a01eb;

  /**
   * The jump from 0x01eb to 0x02c3 is taken up by ids not listed in this class.
   */
  public static int miter = 0x7f0a02c3;

  public static int nativeLayout = 0x7f0a02e6;

  public static int nativeLayout1 = 0x7f0a02e7;

  public static int nativeLayout2 = 0x7f0a02e8;

  public static int page = 0x7f0a031c;

  public static int pb = 0x7f0a0325;

  public static int popPreferredView = 0x7f0a032a;

  public static int preview = 0x7f0a032e;

  public static int progressBar = 0x7f0a0330;

  public static int recycler = 0x7f0a0344;

  public static int recyclerCategory = 0x7f0a0345;

  public static int recyclerDrama = 0x7f0a0346;

  public static int recyclerSign = 0x7f0a0347;

  public static int recyclerSub = 0x7f0a0348;

  public static int recycler_ad_view = 0x7f0a0349;

  public static int recycler_view = 0x7f0a034a;

  public static int refreshPage = 0x7f0a034b;

  public static int rewardCountDownView = 0x7f0a0351;

  public static int round = 0x7f0a035b;

  public static int roundRect = 0x7f0a035c;

  public static int searchBg = 0x7f0a036b;

  public static int seekbar = 0x7f0a0376;

  public static int splash_pb = 0x7f0a0392;

  public static int stateLayout = 0x7f0a03a5;

  public static int tabLayout = 0x7f0a03af;

  public static int tab_name = 0x7f0a03b1;

  public static int tab_pic = 0x7f0a03b2;

  /**
   * View.setTag(int, Object) only accepts a key that is an application resource id. A value
   * written by hand is rejected at runtime, so a key has to come from here.
   */
  public static int tag_video_cover_image = 0x7f0a03bf;

  public static int tag_video_id = 0x7f0a03c0;

  public static int tag_video_sdk_type = 0x7f0a03c1;

  public static int topBg = 0x7f0a03e5;

  public static int tv1 = 0x7f0a03f1;

  public static int tvAd = 0x7f0a03f2;

  public static int tvAdd = 0x7f0a03f3;

  public static int tvAppName = 0x7f0a03f4;

  public static int tvCategory = 0x7f0a03f5;

  public static int tvCheckIn = 0x7f0a03f6;

  public static int tvCoins = 0x7f0a03f7;

  public static int tvCoins1 = 0x7f0a03f8;

  public static int tvCongratulation = 0x7f0a03f9;

  public static int tvCountdownInst = 0x7f0a03fa;

  public static int tvCountdownReward = 0x7f0a03fb;

  public static int tvCurrentEp = 0x7f0a03fc;

  public static int tvDes = 0x7f0a03fd;

  public static int tvDouble = 0x7f0a03fe;

  public static int tvEmpty = 0x7f0a03ff;

  public static int tvEpCurrent = 0x7f0a0400;

  public static int tvError = 0x7f0a0401;

  public static int tvError1 = 0x7f0a0402;

  public static int tvGet = 0x7f0a0403;

  public static int tvIndex = 0x7f0a0404;

  public static int tvLanguage = 0x7f0a0405;

  public static int tvLikeIt = 0x7f0a0406;

  public static int tvList = 0x7f0a0407;

  public static int tvMaxCountEp = 0x7f0a0408;

  /**
   * This is a separate id from tvMaxCountEp, with its own value; a layout finds it only by this
   * exact name.
   */
  public static int tvMaxCpuntEp = 0x7f0a0409;

  public static int tvMore = 0x7f0a040a;

  public static int tvName = 0x7f0a040b;

  public static int tvProgressDes = 0x7f0a040c;

  public static int tvQianDaiTips = 0x7f0a040d;

  public static int tvResolution = 0x7f0a040e;

  public static int tvRewardCoins = 0x7f0a040f;

  public static int tvSignedDays = 0x7f0a0410;

  public static int tvTaskName = 0x7f0a0411;

  public static int tvTime = 0x7f0a0412;

  public static int tvTitle = 0x7f0a0413;

  public static int tvTotalCurrent = 0x7f0a0414;

  public static int tvTurnOn = 0x7f0a0415;

  public static int tvUnlock = 0x7f0a0416;

  public static int tvUnlockEp = 0x7f0a0417;

  public static int tvUnlockNow = 0x7f0a0418;

  public static int tvUnlockTips = 0x7f0a0419;

  public static int tvUserCoins = 0x7f0a041a;

  public static int tvUserId = 0x7f0a041b;

  public static int tvVersion = 0x7f0a041c;

  public static int tvVideoCoins = 0x7f0a041d;

  public static int tvVideoDes = 0x7f0a041e;

  public static int tvVideoName = 0x7f0a041f;

  public static int tvWatch = 0x7f0a0420;

  public static int tvWatchVideoForFree = 0x7f0a0421;

  public static int tv_category = 0x7f0a0425;

  public static int tv_choose_progress = 0x7f0a0426;

  public static int tv_choose_title = 0x7f0a0427;

  public static int tv_content = 0x7f0a042c;

  public static int tv_days = 0x7f0a042d;

  public static int tv_loading = 0x7f0a042e;

  public static int tv_push_action = 0x7f0a0430;

  public static int tv_push_content = 0x7f0a0431;

  public static int tv_push_title = 0x7f0a0432;

  public static int tv_start = 0x7f0a0433;

  public static int tv_welcome = 0x7f0a0434;

  public static int viewDivider = 0x7f0a043e;

  public static int viewFlagOther = 0x7f0a043f;

  public static int viewPager = 0x7f0a0440;

  public static int viewWatchProgress = 0x7f0a0441;

  public static int view_anim = 0x7f0a0442;

  public static int view_id_action = 0x7f0a0443;

  public static int view_id_advertise = 0x7f0a0444;

  public static int view_id_content = 0x7f0a0445;

  public static int view_id_icon = 0x7f0a0446;

  public static int view_id_media = 0x7f0a0447;

  public static int view_id_options = 0x7f0a0448;

  public static int view_id_title = 0x7f0a0449;

  /**
   * view_pager and viewPager are separate ids; they sort apart because '_' and 'P' have different
   * character codes.
   */
  public static int view_pager = 0x7f0a044c;

  public static int webView = 0x7f0a0454;

  public static int wrappedText = 0x7f0a045f;

  public static int youTubePlayerView = 0x7f0a0462;

  public static int youtube_url = 0x7f0a0463;
}
