// Stand-in for the AppLovin MAX SDK: the error passed to load and display failures.
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "MaxError(" + code + ", " + message + ")"; }
}
