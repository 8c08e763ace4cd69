/*
 * Mutable bean of public fields for one sign-in day; AFTER_SIGN, NEED_SIGN and SIGNED name the
 * state values 0, 1 and 2.
 */
package com.zenvovia.now.data;

public class SignBean {
    public static final int AFTER_SIGN = 0;
    public static final int NEED_SIGN = 1;
    public static final int SIGNED = 2;
    public boolean needSign;
    public int rewardCount;
    public int signDay;
    public String signKey;
    public int signType;
    public String signValue;
    public int state;
    public int day;

    public SignBean(int state, int rewardCount, int day) {
        this.state = state;
        this.rewardCount = rewardCount;
        this.day = day;
    }

    /**
     * Leaves state at its default 0, which equals AFTER_SIGN, and leaves the other unset fields at
     * 0, false or null.
     */
    public SignBean(int rewardCount, int day) {
        this.rewardCount = rewardCount;
        this.day = day;
    }
}
