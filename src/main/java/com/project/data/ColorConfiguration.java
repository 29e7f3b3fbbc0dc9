/*
 * Static accessors for color and layout resources, each fetched from the AppData resources on
 * every call; colors come back as packed color integers, singly or in arrays, and one boolean
 * chooses the answer layout.
 */
package com.project.data;

import android.content.res.Resources;

import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.sollatia.framework.AppData;

public class ColorConfiguration {

	/**
	 * Resolved on each call, so AppData must already hold resources when any color is requested.
	 */
	private static Resources resources(){
		return AppData.singleton().getResources();
	}
		
	////////////////////////////Colors//////////////////////////////
	
	///////////////////////////////////////Button Colors/////////////////////////////
	
	public static int yesNoDefaultColor(){
		// Fallback color that GameInfo.load uses when no selected color has been saved.
		return resources().getInteger(R.integer.yesNoDefaultColor);
	}
	
	// Yes/No Mode
	
	public static int[] yesNoColors(){
		return resources().getIntArray(R.array.yesNoColors);
	}
	
	
	public static int[] fastAnswerDefault() {
		return resources().getIntArray(R.array.fastAnswerDefault);
	}

	
	// GameFinished info
	
	public static int gameFinishedBackground(){
		return resources().getInteger(R.integer.gameFinishedBackground);
	}
	
	public static int extraInfoGreen(){
		return resources().getInteger(R.integer.extraInfoGreen);
	}
	
	public static boolean fastAnswerUseTopBottom() {
		return resources().getBoolean(R.bool.fastAnswerUseTopBottom);
	}
	
	
	public static int[] switchModeBackgrounColor(){
		return resources().getIntArray(R.array.switchModeBackgrounColor);
	}
	

}
