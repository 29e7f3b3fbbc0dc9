/*
 * Builds and refreshes the end-of-game panel. setGameFinishedLayout sizes the panel, its title,
 * the New and Best score rows and the play icon, starting from the banner height.
 * updateFinishedLayout later writes the current points and high score into the count buttons and
 * recolours the panel. Each method finds its views through the activity held by AppData, so that
 * activity must already show the gameFinished views.
 */
package com.project.layout;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.AppConfiguration;
import com.project.data.ColorConfiguration;
import com.project.data.GameInfo;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

public class GameFinishedLayout
{
	public static void animateOnVisibility( final boolean show )
	{
		final GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
		final LinearLayout ll = ( LinearLayout ) ga.findViewById( R.id.gameFinishedLayout );
		
		Animation animation = AnimationUtils.loadAnimation( ga.getApplicationContext(), R.anim.top_down );
		
		// Visibility is changed only when the animation ends, so a panel being hidden stays
		// visible while it plays.
		animation.setAnimationListener( new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation) {}
	
			@Override
			public void onAnimationEnd(Animation animation) {
				// The activity and layout are looked up again here instead of reusing the captured
				// ones, so the view current when the animation finishes is updated.
				GameScreenActivity ga = (GameScreenActivity)AppData.singleton().getActivity() ;
				LinearLayout ll = (LinearLayout)ga.findViewById(R.id.gameFinishedLayout);

				ll.setVisibility( show ? View.VISIBLE : View.INVISIBLE );
			}
	
			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
		
		// setAnimation only attaches the animation; the view plays it when it is next drawn rather
		// than at once.
		ll.setAnimation( animation );			
	}
	
	public static void updateFinishedLayout()
	{
		GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
		
		setFinishedBackgroundColor();
		
		Button newButton = (Button) ga.findViewById( R.id.newCount );
		// Overwrites the "9999" placeholder that setScoreLayout put in these buttons, using the
		// same text-sizing call.
		WindowConfiguration.setButtonMaxText( newButton, ""+GameInfo.singleton().points() );
		
		Button bestButton = (Button) ga.findViewById( R.id.bestCount );
		WindowConfiguration.setButtonMaxText( bestButton, ""+GameInfo.singleton().highscore() );
	}
	
	public static void setFinishedBackgroundColor()
	{
		LinearLayout ll = ( LinearLayout ) AppData.singleton().getActivity().findViewById( R.id.gameFinishedLayout );
		
		// Both gradient stops get the same selected colour, so the drawable shows no colour
		// change.
		int itemColor[] = new int[2];
		itemColor[0] = GameInfo.singleton().selectedColor();
		itemColor[1] = GameInfo.singleton().selectedColor();
		
		ll.setBackgroundDrawable( ImageCreator.getGradientDrawableBT( itemColor, 30.0f ) );
	}
	
	public static void setGameFinishedLayout()
	{
		GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
		
        float topPercentage = AppConfiguration.realBannerHeight();
        // The panel fills 60% of the space below the banner and is centred in it. For example, a
        // banner of 10 leaves 90, giving a height of 54 and a top margin of (90 - 54) / 2 = 18.
        float bottomPercentage = 100 - topPercentage;
        
        float finishedHeight = bottomPercentage * 0.6f;
        float finishedMarginTop = (bottomPercentage - finishedHeight) / 2.0f;
        
        LinearLayout ll = ( LinearLayout ) ga.findViewById( R.id.gameFinishedMainLayout );
        ll.setBackgroundColor( ColorConfiguration.gameFinishedBackground() );
        
        MainMenuLayoutManager.setupBanner( (LinearLayout) ga.findViewById( R.id.bannerLayout ), 0 );
        
        // Background
        LinearLayout gfl = ( LinearLayout ) ga.findViewById( R.id.gameFinishedLayout );
        
		// A width of 80 with a left margin of 10 leaves equal space on both sides. gflWidth and
		// gflHeight store the resulting size so the children below can be sized from it.
		ViewDisplay vd = new ViewDisplay(80, finishedHeight, 10, finishedMarginTop, 0, 0);
		float gflWidth = vd.getWidth();
		float gflHeight = vd.getHeight();
        WindowConfiguration.setLinearLayout( gfl, vd );
        setFinishedBackgroundColor();
        
        // Game over text
        String st = "Game Over!";
        
        Button but = ( Button ) ga.findViewById( R.id.gameFinishedText );
        // The left margin (gflWidth - 0.8 * gflWidth) / 2 equals 0.1 * gflWidth, which centres the
        // 80%-wide title.
        vd = new ViewDisplay( gflWidth * 0.80f, gflHeight * 0.20f, ( gflWidth - gflWidth * 0.80f ) / 2, 0, 0, 0, true );
        WindowConfiguration.setButton( but, vd );
        WindowConfiguration.setButtonMaxText( but, st );
        if( AppConfiguration.debugMode() ) but.setBackgroundColor( Color.WHITE );
        
        // Score rows
        setScoreLayout( gflWidth, gflHeight, R.id.newCountLayout, R.id.newCountText, R.id.newCount, 0, "New" );
        setScoreLayout( gflWidth, gflHeight, R.id.bestCountLayout, R.id.bestCountText, R.id.bestCount, 0, "Best" );
        
        // next buttons
        vd = new ViewDisplay( gflWidth * 0.5f, gflHeight * 0.3f, true );
        // A width of half the panel with a left margin of a quarter centres the button row. Its
        // top gap is derived from the panel width, not from its height.
        vd.setMarginLeftFixed( gflWidth * 0.25f );
        vd.setMarginTopFixed( 0.10f * gflWidth );
        gfl = ( LinearLayout ) ga.findViewById( R.id.nextButtons );
        WindowConfiguration.setLinearLayout( gfl, vd );
        
        // Both margins are 10% of the row, which centres an icon sized at 80% of it. For a 100 x
        // 60 row, the icon is 80 x 48 with margins of 10 and 6.
        float iconMarginTop = (vd.getHeight() - vd.getHeight() * 0.8f) / 2.0f;
        float iconMarginLeft = (vd.getWidth() - vd.getWidth() * 0.8f) / 2.0f;
        
        vd = new ViewDisplay( vd.getWidth() * 0.8f, vd.getHeight() * 0.8f, true );
        vd.setMarginTopFixed( iconMarginTop );
        vd.setMarginLeftFixed( iconMarginLeft );
        ImageButton ib = ( ImageButton ) ga.findViewById( R.id.nextIcon );
        WindowConfiguration.setImageButton( ib, vd );
        WindowConfiguration.setImageButtonBackground( ib, R.drawable.play, vd );
        
        // Swaps in the pressed drawable on ACTION_DOWN and restores the normal one on ACTION_UP.
        // It returns false so the touch is not consumed and other listeners still receive it.
        ib.setOnTouchListener( new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent m) {
	        	
	        	GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
	        	ImageButton ib = ( ImageButton ) ga.findViewById( R.id.nextIcon );
	            
	            if (m.getAction() == MotionEvent.ACTION_UP) 
	            {
	            	WindowConfiguration.setImageButtonBackground( ib, R.drawable.play, ViewDisplay.getViewDisplay(ib) );
	            }
	            if (m.getAction() == MotionEvent.ACTION_DOWN) 
	            {
	            	WindowConfiguration.setImageButtonBackground( ib, R.drawable.play_clicked, ViewDisplay.getViewDisplay(ib) );
	            }
	            
	            return false;
	        }
        });
	}
	
	public static void setScoreLayout( float gflWidth, float gflHeight, int id, int textId, int bestId, int margin, String stButton )
	{
		GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
		
		LinearLayout nc = ( LinearLayout ) ga.findViewById( id );
        // Each row is 80% of the panel width and 20% of its height, offset by 10% so it sits
        // centred.
        ViewDisplay vd = new ViewDisplay( gflWidth * 0.80f, gflHeight * 0.20f, true );
        vd.setMarginLeftFixed( gflWidth * 0.10f );
        
        WindowConfiguration.setLinearLayout( nc, vd );
        if( AppConfiguration.debugMode() ) nc.setBackgroundColor( Color.YELLOW );
        
        float ncWidth = vd.getWidth();
        float ncHeight = vd.getHeight();
                
        // Label button
        vd = new ViewDisplay( ncWidth * 0.30f, ncHeight, true );
        
        Button but = ( Button ) ga.findViewById( textId );
        WindowConfiguration.setButton( but, vd );
        WindowConfiguration.setButtonMaxText( but, stButton );
        if( AppConfiguration.debugMode() ) but.setBackgroundColor( Color.WHITE );
        
        // Count
        vd = new ViewDisplay( ncWidth * 0.50f, ncHeight, true );
        vd.setMarginLeftFixed( ncWidth * 0.10f );
        
        but = ( Button ) ga.findViewById( bestId );
        WindowConfiguration.setButton( but, vd );
        // "9999" is a placeholder until updateFinishedLayout writes the real score.
        WindowConfiguration.setButtonMaxText( but, "9999" );
        if( AppConfiguration.debugMode() ) but.setBackgroundColor( Color.WHITE );
	}
}
