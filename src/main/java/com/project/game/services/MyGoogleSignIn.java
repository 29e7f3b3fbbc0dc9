package com.project.game.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.plus.Plus;
import com.project.data.GameInfo;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;

/**
 * Connects to Google Play Games (with Plus), drives the sign-in resolution flow and submits and
 * shows leaderboards. One shared instance is reached through singleton().
 */
public class MyGoogleSignIn implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	static private MyGoogleSignIn singleton = null;
	
	/**
	 * Creates the instance on first call. Its client stays null until init() runs.
	 */
	static public MyGoogleSignIn singleton()
	{
		if( singleton == null )
			singleton = new MyGoogleSignIn();
		
		return singleton;
	}
	
	/**
	 * Replaces any existing instance. The new one has no client until init() is called again.
	 */
	static public void initializeSingleton()
	{ singleton = new MyGoogleSignIn(); }
	
	static public boolean isSingletonInitialised()
	{
		return singleton != null;
	}	
	
	/**
	 * Request code for the leaderboard screen. onActivityResult ignores any result carrying it.
	 */
	private final static int RC_UNUSED = 5001;
    /**
     * Only this request code is handled in onActivityResult.
     */
    private final static int RC_SIGN_IN = 9001;
    private final static int RC_RESOLVE = 5000;
    
    // Client used to interact with Google APIs.
    private GoogleApiClient mGoogleApiClient;
	
    // Are we currently resolving a connection failure?
    private boolean mResolvingConnectionFailure = false;

    // Has the user clicked the sign-in button?
    private boolean mSignInClicked = false;

    // Set to true to automatically start the sign in flow when the Activity starts.
    // Set to false to require the user to click the button in order to sign in.
    private boolean mAutoStartSignInFlow = true;
    
    public MyGoogleSignIn()
    {}
    
    /**
     * The argument is not used. init() must have run first, or connect() dereferences a null
     * client.
     */
    public void start( GameScreenActivity ga )
    {
    	Print.OUT_CONNECT( "INIT" );
    	connect();
    }    
	
    public void stop()
    {
    	if( mGoogleApiClient.isConnected() )
    		mGoogleApiClient.disconnect();
    }
    
    /**
     * Must run before start(), signin(), stop() or any leaderboard call, since they all use
     * mGoogleApiClient.
     */
    public void init( GameScreenActivity activity )
    {
    	// Create the Google API Client with access to Plus and Games
        mGoogleApiClient = new GoogleApiClient.Builder( activity )
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
            .addApi(Games.API).addScope(Games.SCOPE_GAMES)
            .build();
    }
    
    /**
     * Setting mSignInClicked lets onConnectionFailed launch a resolution even after the one
     * automatic attempt has been spent.
     */
    public void signin()
    {
    	Print.OUT_CONNECT("Signin clicked");	
		mSignInClicked = true;
		mGoogleApiClient.connect();
    }
    
    private boolean isSignedIn()
    {
    	return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }
    
    private void connect()
    {
    	mGoogleApiClient.connect();
    }
      
    /**
     * Submits all four stored high scores, with leaderboard ids read from string resources.
     * Callers check isSignedIn() first, because submitScore needs a connected client.
     */
    public void updateLeaderboards()
    {
        GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
        
        Games.Leaderboards.submitScore(mGoogleApiClient, ga.getResources().getString( R.string.leaderboard_extreme ), GameInfo.singleton().highscoreExtreme() );
        
        Games.Leaderboards.submitScore(mGoogleApiClient, ga.getResources().getString( R.string.leaderboard_timed ), GameInfo.singleton().highscoreTimed() );
        
        Games.Leaderboards.submitScore(mGoogleApiClient, ga.getResources().getString( R.string.leaderboard_limited ), GameInfo.singleton().highscoreLimited() );

        Games.Leaderboards.submitScore(mGoogleApiClient, ga.getResources().getString( R.string.leaderboard_endless ), GameInfo.singleton().highscoreEndless() );
    }
    
    public void showLeaderboards()
    {
    	GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
    	
    	// Not connected: start sign-in. onConnected calls showLeaderboards again, so the
    	// leaderboards open once the connection succeeds.
    	if( !isSignedIn() )
    	{
    		Print.TOAST_SHORT( ga.getResources().getString( R.string.leaderboards_not_available ) );
    		signin();		// Wait until next leaderboards are shown
    	}
    	else
    	{
    		updateLeaderboards();
			
			if (isSignedIn()) 
			{
				// Uses RC_UNUSED, so closing the leaderboard screen triggers no handling in
				// onActivityResult.
				ga.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), RC_UNUSED);
			} 
			else 
			{
				Print.makeSimpleDialog(ga.getString(R.string.leaderboards_not_available)).show();
			}
    	}
    }
    
	@Override
	public void onConnectionFailed( ConnectionResult connectionResult )
	{
        Print.OUT_CONNECT( "onConnectionFailed " + connectionResult.toString() );
        
        GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();

        // Prevents a second resolution activity from launching while one is still waiting for its
        // result.
        if (mResolvingConnectionFailure) 
        {
            // Already resolving
        	Print.OUT_CONNECT("onConnectionFailed(): already resolving");
            return;
        }

        // If the Sign-in button was clicked or if auto sign-in is enabled,
        // launch the sign-in flow
        if (mSignInClicked || mAutoStartSignInFlow)
        {        	
            // Both triggers are consumed, so one failure starts at most one resolution. Later
            // failures are ignored until the user clicks sign-in again.
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
            
            // Attempt to resolve the connection failure; R.string.signin_other_error
            // is the generic message shown when no standard dialog is available.
            if( !resolveConnectionFailure( ga, mGoogleApiClient, connectionResult, RC_SIGN_IN, ga.getString( R.string.signin_other_error ) ) )             	
            	mResolvingConnectionFailure = false;
        }
	}

	/**
	 * Every successful connection opens the leaderboards, including the automatic connect from
	 * start().
	 */
	@Override
	public void onConnected( Bundle connectionHint )
	{
		Print.OUT_CONNECT("onConnected ");
		
		showLeaderboards();
	}

	@Override
	public void onConnectionSuspended( int cause )
	{
		Print.OUT_CONNECT("onConnectionSuspended ");
		
        // Attempt to reconnect
        mGoogleApiClient.connect();
	}
	
	/**
	 * The activity must forward its results here. Only RC_SIGN_IN is acted on.
	 */
	public void onActivityResult( int requestCode, int actResp, Intent intentData )
	{	
		Print.OUT_CONNECT("Sigin onActivityResult");
		GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
	
        if (requestCode == MyGoogleSignIn.RC_SIGN_IN) 
        {
        	// Handle the result of the sign-in Intent.
        	mSignInClicked = false;
    		// Clearing both flags lets a later failure start a fresh resolution.
    		mResolvingConnectionFailure = false;
    		
        	// The user resolved the problem, so connect again. Success ends in onConnected.
        	if( actResp == Activity.RESULT_OK )
        		mGoogleApiClient.connect();
        	else
        	{
        		// Did not sign in successfully. Show an error dialog.
        		showActivityResultError( ga, requestCode, actResp, R.string.signin_failure, R.string.signin_other_error);
        	}
        }
	}
	
	/**
	 * Known Games result codes get a fixed message. Any other code is treated as a Play services
	 * error code for the standard dialog. A null activity only logs.
	 */
	public static void showActivityResultError( Activity activity, int requestCode, int actResp, int errorCode, int errorDescription )
	{
		if (activity == null) 
		{
			Print.ERROR("*** No Activity. Can't show failure dialog!");
			return;
		}
		
		Dialog errorDialog = null;
		
		switch (actResp) 
		{
        	case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
        		errorDialog = Print.makeSimpleDialog(activity.getString(R.string.gamehelper_app_misconfigured));
        		break;

        	case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
        		errorDialog = Print.makeSimpleDialog(activity.getString(R.string.gamehelper_sign_in_failed));
        		break;

        	case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
        		errorDialog = Print.makeSimpleDialog(activity.getString(R.string.gamehelper_license_failed));
        		break;
        		
        	default:
				// No meaningful Activity response code, so generate default Google
				// Play services dialog
				errorDialog = GooglePlayServicesUtil.getErrorDialog(actResp,
						activity, requestCode, null);
				
				if (errorDialog == null) 
				{
					// get fallback dialog
					Print.ERROR("No standard error dialog available. Making fallback dialog.");
					// Fallback text joins the two resource strings with a space.
					errorDialog = Print.makeSimpleDialog(activity.getString(errorCode) + " " + activity.getString(errorDescription));
				}
		}
		
        if (errorDialog != null) 
        	errorDialog.show();
	}
	
	/**
	 * Returns true only when a resolution activity was launched. Its outcome then arrives in
	 * onActivityResult with requestCode.
	 */
	public static boolean resolveConnectionFailure(final Activity activity,
			final GoogleApiClient client, ConnectionResult result,
			int requestCode, final String fallbackErrorMessage) 
	{
		boolean resolved = false;
		
		if (result.hasResolution()) 
		{
			try 
			{
				result.startResolutionForResult(activity, requestCode);
				resolved = true;
			} 
			catch (IntentSender.SendIntentException e) 
			{
				// The intent was canceled before it was sent. Return to the default
				// state and attempt to connect to get an updated ConnectionResult.
				client.connect();
			}
		} 
		else 
		{
			// not resolvable... so show an error message
			final int errorCode = result.getErrorCode();
			// getErrorDialog returns null when no standard dialog exists for the code, hence the
			// plain alert.
			final Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode,
			activity, requestCode);
			
			if (dialog != null) 
				dialog.show();
			else 
				showAlert(activity, fallbackErrorMessage);
		}
		
		return resolved;
	}
	
	/**
	 * The OK button has no listener, so it only dismisses the alert.
	 */
	public static void showAlert( Activity activity, String message)
	{
		( new AlertDialog.Builder( activity ) ).setMessage( message ).setNeutralButton( android.R.string.ok, null ).create().show();
	}
}
