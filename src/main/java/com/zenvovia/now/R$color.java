package com.zenvovia.now;

/**
 * Type byte 06 marks colors; ids must match the compiled resource table.
 */
public final class R$color {
  public static int bg = 0x7f06003f;

  public static int black = 0x7f060040;

  public static int black_2a2a2a = 0x7f060041;

  public static int ic_launcher_background = 0x7f06008f;

  public static int selector_ffffff_00c2ff = 0x7f060365;

  public static int selector_ffffff_e0e0e0 = 0x7f060366;

  public static int status_bar_color = 0x7f060367;

  public static int tab_home_text_color = 0x7f06036e;

  public static int text_color1 = 0x7f06036f;

  public static int text_preferred_color = 0x7f060370;

  public static int transparent = 0x7f060373;

  public static int white = 0x7f060383;
}
