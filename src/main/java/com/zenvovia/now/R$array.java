package com.zenvovia.now;

/**
 * The Crashlytics prefix ties these to that library; keep the names, since resources are found by
 * name.
 */
public final class R$array {
  public static int com_google_firebase_crashlytics_build_ids_arch = 0x7f030002;

  public static int com_google_firebase_crashlytics_build_ids_build_id = 0x7f030003;

  public static int com_google_firebase_crashlytics_build_ids_lib = 0x7f030004;
}
