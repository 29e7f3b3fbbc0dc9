// Stand-in for Play services' GamesActivityResultCodes: distinct result codes a sign-in screen may
// give back; nothing in the stand-ins returns them.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
	public static final int RESULT_SIGN_IN_FAILED = 10001;
	public static final int RESULT_LICENSE_FAILED = 10002;
	public static final int RESULT_APP_MISCONFIGURED = 10003;
}
