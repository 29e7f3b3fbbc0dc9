package com.project.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.ColorConfiguration;
import com.project.data.GameInfo;
import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

import java.util.List;

/**
 * The yes/no answer buttons and the name shown under the logo.
 */
public class GameMultipleModeLayout
{
	/**
	 * Puts "Yes" and "No" side by side in the answer box, each 45% of its width and half its
	 * height.
	 */
	public static void setLayoutForFastMode( LinearLayout box )
	{
		ViewDisplay boxVd = ViewDisplay.getViewDisplay( box );
		
		setAnswerButton( box, boxVd, R.id.speedModeAnswer1, "Yes", true );
		setAnswerButton( box, boxVd, R.id.speedModeAnswer2, "No", false );
	}
	
	/**
	 * "Yes" is right when the shown name is the logo's name, "No" when it is another club's.
	 */
	private static void setAnswerButton( LinearLayout box, ViewDisplay boxVd, int id, String text, final boolean yes )
	{
		Button but = ( Button ) box.findViewById( id );
		ViewDisplay vd = new ViewDisplay( boxVd.getWidth() * 0.45f, boxVd.getHeight() * 0.5f, boxVd.getWidth() * 0.033f, boxVd.getHeight() * 0.1f, 0, 0, true );
		WindowConfiguration.setButton( but, vd );
		WindowConfiguration.setButtonMaxText( but, text );
		
		int[] colors = ColorConfiguration.fastAnswerDefault();
		but.setBackgroundDrawable( ColorConfiguration.fastAnswerUseTopBottom() ? ImageCreator.getGradientDrawableBT( colors, 30.0f ) : ImageCreator.getGradientDrawable( colors[0], 30.0f ) );
		
		but.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				TextView shown = ( TextView ) AppData.singleton().getActivity().findViewById( R.id.imageText );
				boolean shownIsAnswer = shown.getText().toString().equals( Logic.singleton().taskAnswer() );
				
				if( yes == shownIsAnswer ) Logic.singleton().switchQuestion( true );
				else GameInfo.singleton().wrongAnswer();
			}
		});
	}
	
	/**
	 * Shows one of the answers, picked at random, under the logo.
	 */
	public static void updateQuestion( List<String> answers )
	{
		TextView tv = ( TextView ) AppData.singleton().getActivity().findViewById( R.id.imageText );
		tv.setText( answers.get( Logic.singleton().next( answers.size() ) ) );
	}
}
