/*
 * Holds eight string constants, a topic and seven type tags. As compile-time constants they are
 * inlined into the classes that use them, so a changed value means recompiling those classes.
 */
package com.zenvovia.now.data;

public final class PushKt {

    public static final String TOPIC = "DRAMA_FLIX";

    public static final String TYPE_CHECK_IN = "check_in";

    public static final String TYPE_LOCAL_RESIDENT_PUSH = "local_resident_push";

    public static final String TYPE_LOCAL_REWARD_FCM = "local_reward_push_fcm";

    public static final String TYPE_LOCAL_REWARD_MOVE_BACK = "local_reward_push_move_back";

    public static final String TYPE_LOCAL_REWARD_RESIDENT = "local_reward_push_resident";

    public static final String TYPE_LOCAL_TIMED_PUSH = "local_timed_push";
    public static final String TYPE_PLAYLET = "playlet_recommend";
}
