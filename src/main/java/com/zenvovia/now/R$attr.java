package com.zenvovia.now;

/**
 * Ids go up with the names in sorted order; gaps are entries not listed here. The fields are
 * static but not final, so they are not compile-time constants: they can't be switch case labels
 * and aren't inlined into callers.
 */
public final class R$attr {
  /**
   * The third byte, 04, marks the attribute type; the low 16 bits index the entry, so 0x00bd is
   * entry 189.
   */
  public static int bottomLeftRadius = 0x7f0400bd;

  public static int bottomRightRadius = 0x7f0400bf;

  public static int clipBackground = 0x7f040122;

  /**
   * The cpb_ attributes are one progress-bar group; adding one renumbers every later attribute.
   */
  public static int cpb_background_progressbar_color = 0x7f0401a7;

  public static int cpb_background_progressbar_color_direction = 0x7f0401a8;

  public static int cpb_background_progressbar_color_end = 0x7f0401a9;

  public static int cpb_background_progressbar_color_start = 0x7f0401aa;

  public static int cpb_background_progressbar_width = 0x7f0401ab;

  public static int cpb_indeterminate_mode = 0x7f0401ac;

  public static int cpb_progress = 0x7f0401ad;

  public static int cpb_progress_direction = 0x7f0401ae;

  public static int cpb_progress_max = 0x7f0401af;

  public static int cpb_progressbar_color = 0x7f0401b0;

  public static int cpb_progressbar_color_direction = 0x7f0401b1;

  public static int cpb_progressbar_color_end = 0x7f0401b2;

  public static int cpb_progressbar_color_start = 0x7f0401b3;

  public static int cpb_progressbar_width = 0x7f0401b4;

  public static int cpb_round_border = 0x7f0401b5;

  public static int cpb_start_angle = 0x7f0401b6;

  /**
   * The gradient_ and gradient_stroke_ names sort together, so their ids run one after another,
   * 0x270 to 0x27c.
   */
  public static int gradient_angle = 0x7f040270;

  public static int gradient_centerColor = 0x7f040271;

  public static int gradient_endColor = 0x7f040272;

  public static int gradient_rtl_angle = 0x7f040273;

  public static int gradient_startColor = 0x7f040274;

  public static int gradient_stroke_angle = 0x7f040275;

  public static int gradient_stroke_centerColor = 0x7f040276;

  public static int gradient_stroke_endColor = 0x7f040277;

  public static int gradient_stroke_join = 0x7f040278;

  public static int gradient_stroke_rtl_angle = 0x7f040279;

  public static int gradient_stroke_startColor = 0x7f04027a;

  public static int gradient_stroke_strokeWidth = 0x7f04027b;

  public static int gradient_stroke_textColor = 0x7f04027c;

  public static int minTextSize = 0x7f0403b4;

  /**
   * Each side, including Start and End, has its own height, padding and width attribute.
   */
  public static int perfect_drawableBottom_height = 0x7f04041c;

  public static int perfect_drawableBottom_padding = 0x7f04041d;

  public static int perfect_drawableBottom_width = 0x7f04041e;

  public static int perfect_drawableEnd_height = 0x7f04041f;

  public static int perfect_drawableEnd_padding = 0x7f040420;

  public static int perfect_drawableEnd_width = 0x7f040421;

  public static int perfect_drawableLeft_height = 0x7f040422;

  public static int perfect_drawableLeft_padding = 0x7f040423;

  public static int perfect_drawableLeft_width = 0x7f040424;

  public static int perfect_drawableRight_height = 0x7f040425;

  public static int perfect_drawableRight_padding = 0x7f040426;

  public static int perfect_drawableRight_width = 0x7f040427;

  public static int perfect_drawableStart_height = 0x7f040428;

  public static int perfect_drawableStart_padding = 0x7f040429;

  public static int perfect_drawableStart_width = 0x7f04042a;

  public static int perfect_drawableTop_height = 0x7f04042b;

  public static int perfect_drawableTop_padding = 0x7f04042c;

  public static int perfect_drawableTop_width = 0x7f04042d;

  public static int perfect_selected_hint = 0x7f04042e;

  public static int perfect_selected_text = 0x7f04042f;

  public static int perfect_text_background = 0x7f040430;

  public static int perfect_text_background_scope = 0x7f040431;

  public static int precision = 0x7f04043d;

  public static int radius = 0x7f04044c;

  public static int shapeMode = 0x7f04047c;

  public static int sizeToFit = 0x7f040495;

  public static int strokeColor = 0x7f0404f7;

  public static int strokeWidth = 0x7f0404f8;

  public static int topLeftRadius = 0x7f0405a2;

  public static int topRightRadius = 0x7f0405a3;
}
