// Stand-in for Play services' GooglePlayServicesUtil: there are no Play services here to repair or
// update, so no error code has a standard error dialog and getErrorDialog always gives null (the
// callers then show their own fallback dialog).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public class GooglePlayServicesUtil {
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) { return null; }

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
		return null;
	}
}
