package com.sollatia.framework;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

/**
 * Log output under one tag per kind, plus toasts and dialogs on AppData's activity.
 */
public class Print
{
	public static void OUT_LOGIC( String text )
	{
		Log.d( "LOGIC", text );
	}
	
	public static void OUT_CONNECT( String text )
	{
		Log.d( "CONNECT", text );
	}
	
	public static void ERROR( String text )
	{
		Log.e( "ERROR", text );
	}
	
	public static void TOAST_SHORT( String text )
	{
		Toast.makeText( AppData.singleton().getActivity(), text, Toast.LENGTH_SHORT ).show();
	}
	
	/**
	 * A dialog with the message and an OK button. It is not shown yet.
	 */
	public static AlertDialog makeSimpleDialog( String text )
	{
		return new AlertDialog.Builder( AppData.singleton().getActivity() )
			.setMessage( text )
			.setNeutralButton( android.R.string.ok, null )
			.create();
	}
}
