/*
 * Lays out the main game screen top to bottom: the game area below or above the banner, the top
 * button bar, the question image frame and the image button inside it, the caption text, and the
 * answer-box area. Sizes change depending on whether a banner is shown and whether the yes/no quiz
 * mode is on. The method then hands the answer-box layout to GameMultipleModeLayout and finishes
 * by building the game-over panel, so one call sets up the whole screen.
 */
package com.project.layout;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.AppConfiguration;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

public class GameLayoutManager {
	
	public static void setGameLayout()
	{
        float topPercentage = AppConfiguration.bannerHeightPercentage();
                
        // With no banner the game area takes the full height of 100. The top margin is applied
        // only when the banner is placed at the top.
        if( !AppConfiguration.showBanner() ) topPercentage = 0;
        
        GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
        
        LinearLayout ll = ( LinearLayout ) ga.findViewById( R.id.gameLayout );
        
        ViewDisplay vd = new ViewDisplay( -1, 100.0f - topPercentage );
        if( AppConfiguration.showTopBanner() ) vd.setMarginTop(topPercentage);
        
        WindowConfiguration.setLinearLayout( ll, vd );
        
        int topLayoutHeight = 8;
        
        vd = new ViewDisplay( -1, topLayoutHeight );
        ll = ( LinearLayout ) ga.findViewById( R.id.topLayout );
        WindowConfiguration.setLinearLayout( ll, vd );
        
        GameTopLayout.setTopButtons( ga, topLayoutHeight );
        
        int imageLayoutHeight = 32;
        
        // The yes/no setting is checked last, so it overrides the no-banner height of 34.
        if( !AppConfiguration.showBanner() ) imageLayoutHeight = 34;
        if( AppConfiguration.yesNoQuiz() ) imageLayoutHeight = 35;
        
        int widthImg = 80;
    	if (AppConfiguration.yesNoQuiz() )
    		widthImg = 90;
        vd = new ViewDisplay( widthImg, imageLayoutHeight );
        // The margin centres the image frame. A width of 80 leaves 10 on each side, and a width of
        // 90 leaves 5, using integer division.
        vd.setMarginLeft( (100-widthImg) / 2 );
                        
        ll = ( LinearLayout ) ga.findViewById( R.id.layoutForImage );
                
        if( AppConfiguration.useQuadratImage() )
        {
        	// The square-image option replaces the frame with one whose width is 90% of its
        	// height. For example, a height of 400 gives 360 x 400, centred with a left margin of
        	// (displayWidth - 360) / 2 in display pixels.
        	float newWidth = vd.getHeight() - vd.getHeight() * 0.1f;
        	float newHeight = vd.getHeight();
        	
        	vd = new ViewDisplay( newWidth, newHeight, true );
        	
        	// Center the image layout horizontally
        	int imageMarginLeft = (int) ( ( AppData.singleton().displayWidth - vd.getWidth() ) / 2.0f );
        	vd.setMarginLeftFixed( imageMarginLeft );
        }
        
        vd.setMarginTop( 2.0f );
        
        WindowConfiguration.setLinearLayout( ll, vd );
        ll.setBackgroundColor( Color.BLUE );
        ll.setBackgroundDrawable( null );
        
        // ImageButton
        float newHeight = vd.getHeight() - 8;
        // The image button is 8 smaller than the frame in both directions, and its margins of 4
        // inset it evenly. A 360 x 400 frame gives a 352 x 392 button at offset 4, 4.
        float differential = vd.getHeight() - newHeight;
        float newWidth = vd.getWidth() - differential;
        
        float marginLeft = differential / 2.0f;
        float marginTop = differential / 2.0f;
        
        vd = new ViewDisplay( newWidth, newHeight, true );
        vd.setMarginLeftFixed( marginLeft );
        vd.setMarginTopFixed( marginTop );
        
        ImageButton ib = ( ImageButton ) ga.findViewById( R.id.questionImage );
        WindowConfiguration.setImageButton( ib, vd );
        
        // Text
        TextView tv = ( TextView ) ga.findViewById( R.id.imageText );
        int widthTV = 90;
        int topLayoutTV = 5;
        float marginTopTV = 0;
        
        if( AppConfiguration.yesNoQuiz() ) 
        	{
        	// In yes/no mode the caption gets a taller box of 10 and a top gap of 3.
        	topLayoutTV = 10;
        	marginTopTV = 3;
        	}
        
        vd = new ViewDisplay( widthTV, topLayoutTV, 3.0f );
        vd.setMarginLeft(5);
        vd.setMarginTop(marginTopTV);
        
        WindowConfiguration.setTextView( tv, vd );
        tv.setText( "Bosnia and Herzegovina" );
        tv.setTextColor( Color.WHITE );
        tv.setMaxLines( 1 );
        
        if( AppConfiguration.debugMode() ) tv.setBackgroundColor( Color.BLACK );
                
        // Answer boxes
        ll = ( LinearLayout ) ga.findViewById( R.id.speedModeAnswerBoxLayout );
        
        int heightSpeedLayout = 46;
        float marginTopSpeed = 0.5f;

        if( AppConfiguration.yesNoQuiz() ) 
        {	
        	heightSpeedLayout = 32;
        	marginTopSpeed = 8;
        }
        
        // The answer area is 90 wide with a left margin of 5, so it is centred. In yes/no mode it
        // is shorter (32) and pushed down by 8.
        vd = new ViewDisplay( 90, heightSpeedLayout, 5, marginTopSpeed, 0, 0 );        

        WindowConfiguration.setLinearLayout( ll, vd );
        
        if( AppConfiguration.debugMode() ) ll.setBackgroundColor( Color.LTGRAY );
        
        setProgressBar( vd.getWidth() );
                
        GameMultipleModeLayout.setLayoutForFastMode( ll );
        
        GameFinishedLayout.setGameFinishedLayout();
	}
	
	public static void setProgressBar( int width )
	{
		GameScreenActivity ga = (GameScreenActivity) AppData.singleton().getActivity();
		ProgressBar pb = ( ProgressBar ) ga.findViewById( R.id.extremeProgressBar );
		
		// The bar spans 80% of the answer-area width with a 10% margin, and its height is set to
		// 1.
		ViewDisplay vd = new ViewDisplay( width * 0.80f, 0, true );
		vd.setHeight( 1.0f );
		vd.setMarginLeftFixed( width * 0.10f );
		
		WindowConfiguration.setView( pb, vd );
		
		// The bar starts full and is then set to GONE, so it takes up no layout space until
		// setViewVisible is called on it.
		pb.setProgress( 100 );
		
		setViewGone( pb );
	}
	
	public static void setViewVisible( View v )
	{
		v.setVisibility( View.VISIBLE );
	}
	
	public static void setViewGone( View v )
	{
		v.setVisibility( View.GONE );
	}
}
