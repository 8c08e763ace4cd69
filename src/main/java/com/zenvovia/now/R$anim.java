package com.zenvovia.now;

/**
 * Each value is an Android resource id: 0x7f is the app package and 01 is this type.
 */
public final class R$anim {
  public static int page_fade_in = 0x7f010030;

  public static int page_fade_out = 0x7f010031;
}
