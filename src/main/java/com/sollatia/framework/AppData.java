/*
 * Holds one process-wide instance, created on the first call. initContext caches the activity, its
 * application context, its resources, its preferences and its pixel size; every getter returns
 * null until then.
 */
package com.sollatia.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * Holds the running activity, its resources, the shared preferences and the display size in
 * pixels. initContext must run before anything reads them.
 */
public class AppData
{
	private static AppData singleton = null;
	
	public static AppData singleton()
	{
		if( singleton == null ) singleton = new AppData();
		return singleton;
	}
	
	public int displayWidth;
	public int displayHeight;
	
	private Activity activity;
	private Context appContext;
	private Resources resources;
	private SharedPreferences shared;
	
	private String appKey;
	private String premiumKey;
	private String recommendKey;
	
	public void initContext( Activity activity )
	{
		this.activity = activity;
		appContext = activity.getApplicationContext();
		resources = activity.getResources();
		// Uses the private preferences file "appData".
		shared = activity.getSharedPreferences( "appData", Context.MODE_PRIVATE );
		// ViewDisplay turns percentages into pixels with these values. They are read only when
		// initContext runs.
		displayWidth = resources.getDisplayMetrics().widthPixels;
		displayHeight = resources.getDisplayMetrics().heightPixels;
	}
	
	public void initData( String appKey, String premiumKey, String recommendKey )
	{
		this.appKey = appKey;
		this.premiumKey = premiumKey;
		this.recommendKey = recommendKey;
	}
	
	public Activity getActivity()
	{
		return activity;
	}
	
	public Context getAppContext()
	{
		return appContext;
	}
	
	public Resources getResources()
	{
		return resources;
	}
	
	public SharedPreferences getShared()
	{
		return shared;
	}
}
