/*
 * Exposes the app's configuration as static accessors that each read a string, integer or boolean
 * resource through the shared AppData resources on every call, with nothing cached. A few
 * accessors derive values: countdowns are scaled to milliseconds, banner height becomes a
 * fraction, and the premium and recommendation keys are built by appending a resource suffix to
 * the app key. The resources must be reachable through AppData before any accessor is called.
 */
package com.project.data;

import android.content.res.Resources;

import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.sollatia.framework.AppData;

public class AppConfiguration {
	
	/**
	 * Fixed at compile time, unlike appName, which reads the localized string resource.
	 */
	public static final String APP_NAME = "Yes No Flags";
	
	/**
	 * Looked up on each call, so accessors reflect whatever Resources AppData currently holds,
	 * including configuration-dependent values.
	 */
	private static Resources resources(){
		return AppData.singleton().getResources();
	}
	
	////////////////////////////////////////////////
	
	public static String appName(){
		return resources().getString(R.string.app_name);
	}
	
	public static String appSubTitle(){
		return resources().getString(R.string.app_subTitle);
	}
	
	public static String xmlFileName(){
		return resources().getString(R.string.xmlFileName);
	}
	
	public static String orderFileName(){
		return resources().getString(R.string.ordersFileName);
	}
	
	public static String appLink(){
		return resources().getString(R.string.app_link);
	}
	
	public static String allAppsLink(){
		return resources().getString(R.string.all_apps_link);
	}
	
	/**
	 * Reads the same string resource as appLink, so the two return equal values.
	 */
	public static String rateLink(){
		return resources().getString(R.string.app_link);
	}
	
	public static String likeLink(){
		return resources().getString(R.string.likeLink);
	}
	
	public static String premiumID(){
		return resources().getString(R.string.premiumID);
	}
	
	public static String analyticsPropertyId(){
		return resources().getString(R.string.analyticsPropertyId);
	}
	
	//////////////////////////////////////////////////Game////////////////////////
	
	public static int defaultMoves(){
		// Integer resource read as is; GameInfo uses it as the starting move count on construction
		// and on every reset.
		return resources().getInteger(R.integer.moves);
	}
	
	public static long extremeModeCountDown(){
		// The resource is in tenths of a second: a value of 25 gives 2500 ms.
		return resources().getInteger(R.integer.extremeModeCountDown) * 1000 / 10;
	}
	
	/**
	 * The resource holds whole seconds, so a value of 60 gives 60000 ms; the multiplication
	 * happens in int before widening to long.
	 */
	public static long timedModeCountDown(){
		return resources().getInteger(R.integer.timedModeCountDown) * 1000;
	}

	
	public static int correctAnswerPoints(){
		return resources().getInteger(R.integer.correctAnswerPoints);
	}

	/////////////////////////////////////////////////////Chartboost//////////////////////////////////

	
	public static String gameInterstitialPremium(){
		return resources().getString(R.string.gameInterstitialUnitIdPremium);
	}
	
	public static String gameInterstitialUnitId(){
		return resources().getString(R.string.gameInterstitialUnitId);
	}
	
	public static String gameSmartBanner(){
		return resources().getString(R.string.gameSmartBanner);
	}
	
	public static String chartboostAppID(){
		return resources().getString(R.string.chartboostAppID);
	}

	
	public static String chartboostAppSignature(){
		return resources().getString(R.string.chartboostAppSignature);
	}
	
	// app keys
	
	public static String appKey(){
		return resources().getString(R.string.appKey);
	}

	/**
	 * Built by concatenating the app key and a suffix resource, so changing appKey also changes
	 * this key.
	 */
	public static String appPremiumKey(){
		return appKey() + resources().getString(R.string.premium);
	}
	
	public static String appRecommanOtherGameKey(){
		return appKey() + resources().getString(R.string.recommandOtherGame);
	}
	
	///////////////////////////////////////////////////////////
	
	public static boolean animateImageChange(){
		return resources().getBoolean(R.bool.animateImageChange);
	}
	
	public static boolean debugMode(){
		return resources().getBoolean(R.bool.debugMode);
	}

	public static boolean testMode(){
		return resources().getBoolean(R.bool.testMode);
	}
	
	public static boolean yesNoQuiz(){
		return resources().getBoolean(R.bool.yesNoQuiz);
	}
	
	public static boolean showAdds(){
		return resources().getBoolean(R.bool.showAdds);
	}
	
	public static boolean isSlideMEApp(){
		return resources().getBoolean(R.bool.isSlideMEApp);
	}
	
	public static boolean showShareFacebookIcon(){
		return resources().getBoolean(R.bool.showShareFacebookIcon);
	}
	
	public static boolean supportLanguages() {
		return resources().getBoolean(R.bool.supportLanguages);
	}

	public static boolean useQuadratImage() {
		return resources().getBoolean(R.bool.useQuadratImage);
	}

	////////////////////////////////////////////////////BANNER////////////////////////

	public static boolean showBottomBanner(){
		return resources().getBoolean(R.bool.showBottomBanner);
	}
	
	public static boolean useAdmob(){
		return resources().getBoolean(R.bool.useAdmob);
	}
	
	public static boolean showTopBanner(){
		return resources().getBoolean(R.bool.showTopBanner);
	}
	
	/**
	 * True when either banner position is enabled; bannerHeightPercentage uses this to decide
	 * whether to reserve space.
	 */
	public static boolean showBanner(){
		return showTopBanner() || showBottomBanner();
	}
	
	/**
	 * Converts the whole-number percentage resource to a fraction whether or not a banner is
	 * shown: 12 gives 0.12f.
	 */
	public static float realBannerHeight(){
		return resources().getInteger(R.integer.bannerHeightPercentage)/100f;
	}
	
	/**
	 * Same fraction as realBannerHeight, but 0 when neither the top nor the bottom banner is
	 * enabled, so layouts reserve no room for a hidden banner.
	 */
	public static float bannerHeightPercentage(){
		return showBanner() ? resources().getInteger(R.integer.bannerHeightPercentage)/100f : 0;
	}


	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	public static String mode1(){
		return resources().getString(R.string.mode1);
	}
	
	public static String mode2(){
		return resources().getString(R.string.mode2);
	}
	
	public static String mode3(){
		return resources().getString(R.string.mode3);
	}
	
	public static String mode4(){
		return resources().getString(R.string.mode4);
	}
	
}
