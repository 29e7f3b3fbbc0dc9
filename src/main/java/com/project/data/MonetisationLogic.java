package com.project.data;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad of the game: loaded at start and again after each close, shown at game end,
 * on returning to the main menu and on coming back from the background. Does nothing when
 * AppConfiguration.showAdds() is false.
 */
public class MonetisationLogic {

	private static MonetisationLogic singleton = null;

	public static MonetisationLogic singleton(){
		if(singleton == null){
			singleton = new MonetisationLogic();
		}
		return singleton;
	}

	private GameScreenActivity activity;
	private InterstitialAd interstitial;		// null while ads are off
	private boolean adShowing;
	private boolean showWhenLoaded;				// the "Loading Ad..." dialog waits for the ad
	private boolean stopped;					// onStop was called since the last resume
	private boolean noAddOnNextResume;

	public void init(GameScreenActivity activity){
		this.activity = activity;
		interstitial = null;
		adShowing = showWhenLoaded = stopped = noAddOnNextResume = false;
		if(!AppConfiguration.showAdds()) return;

		interstitial = activity.getNewInterstitialAd();
		interstitial.setAdUnitId(AppConfiguration.gameInterstitialUnitId());
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(){
				if(showWhenLoaded){
					showWhenLoaded = false;
					interstitial.show();
					MonetisationLogic.this.activity.cancelAdLoadingDialog();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode){
				if(showWhenLoaded){
					showWhenLoaded = false;
					MonetisationLogic.this.activity.cancelAdLoadingDialog();
				}
			}

			@Override
			public void onAdOpened(){
				adShowing = true;
			}

			@Override
			public void onAdClosed(){
				adShowing = false;
				addInsertial();
			}
		});
	}

	public void addInsertial(){
		if(interstitial != null) interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Game over: shows the ad only if it is ready.
	 */
	public void displayAdd(){
		if(interstitial != null && interstitial.isLoaded()) interstitial.show();
	}

	/**
	 * Back on the main menu: shows the ad, or the loading dialog until the ad has loaded.
	 */
	public void showFullMainAdd(){
		if(interstitial == null || adShowing || showWhenLoaded) return;
		if(interstitial.isLoaded()){
			interstitial.show();
		}else{
			showWhenLoaded = true;
			activity.showAdLoadingDialog();
		}
	}

	/**
	 * The player leaves for a link or the leaderboards: the next return shows no ad.
	 */
	public void showNoAddOnNextResume(){
		noAddOnNextResume = true;
	}

	public void onStart(){}

	public void onStop(){
		stopped = true;
	}

	public void onPause(){}

	public void onResume(){
		if(!stopped) return;
		stopped = false;
		if(noAddOnNextResume) noAddOnNextResume = false;
		else showFullMainAdd();
	}

	public void onDestroy(){
		interstitial = null;
		activity = null;
	}

	/**
	 * Consumes the back press while the ad is showing (the ad closes itself) or while the loading
	 * dialog waits for it, which is then closed.
	 */
	public boolean onBackPressed(){
		if(adShowing) return true;
		if(showWhenLoaded){
			showWhenLoaded = false;
			activity.cancelAdLoadingDialog();
			return true;
		}
		return false;
	}
}
