package com.project.layout;

import android.widget.Button;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.ColorConfiguration;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

/**
 * Lays out the game's top bar: the quit button, the question button (question number, moves or
 * seconds left), the reward badge and the points, in one row.
 */
public class GameTopLayout
{
	private static final int BUTTON_COLOR = 0x33FFFFFF;
	
	/**
	 * Each button takes 80% of the bar's height, with 10% above it. The badge starts hidden (in the
	 * layout) until GameInfo.checkForReward shows it.
	 */
	public static void setTopButtons( GameScreenActivity ga, int heightPercent )
	{
		float height = heightPercent * 0.8f;
		float marginTop = heightPercent * 0.1f;
		
		setTopButton( ga, R.id.quitButton, 22, height, marginTop, "Menu", BUTTON_COLOR );
		setTopButton( ga, R.id.question, 22, height, marginTop, "000", BUTTON_COLOR );
		setTopButton( ga, R.id.extraInfo, 16, height, marginTop, "+10", ColorConfiguration.extraInfoGreen() );
		setTopButton( ga, R.id.points, 28, height, marginTop, "0000", BUTTON_COLOR );
	}
	
	/**
	 * The text sets the text size, so the widest expected value should be given.
	 */
	private static void setTopButton( GameScreenActivity ga, int id, float width, float height, float marginTop, String text, int color )
	{
		Button but = ( Button ) ga.findViewById( id );
		WindowConfiguration.setButton( but, new ViewDisplay( width, height, 2, marginTop, 0, 0 ) );
		WindowConfiguration.setButtonMaxText( but, text );
		but.setBackgroundDrawable( ImageCreator.getGradientDrawable( color, 20.0f ) );
	}
}
