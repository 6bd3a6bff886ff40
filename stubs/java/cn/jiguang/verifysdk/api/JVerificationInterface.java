/*
 * Stand-in for the JVerification SDK (carrier one-tap sign-in), a sign-in service that is not
 * rebuilt here. One-tap sign-in is never available on this machine, so the app takes its
 * SMS-login paths.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Whether the carrier network allows one-tap sign-in: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }
}
