package com.sollatia.framework;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Puts a ViewDisplay on a view. The view must already have layout params from its parent.
 */
public class WindowConfiguration
{
	public static void setLinearLayout( LinearLayout ll, ViewDisplay vd )
	{
		setView( ll, vd );
	}
	
	public static void setRelativeLayout( RelativeLayout rl, ViewDisplay vd )
	{
		setView( rl, vd );
	}
	
	public static void setButton( Button btn, ViewDisplay vd )
	{
		setView( btn, vd );
	}
	
	public static void setImageButton( ImageButton ib, ViewDisplay vd )
	{
		setView( ib, vd );
	}
	
	public static void setTextView( TextView tv, ViewDisplay vd )
	{
		setView( tv, vd );
		tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, vd.getTextSize() );
	}
	
	/**
	 * Sets size and margins on the view's own layout params, and the left padding (the other
	 * paddings become 0).
	 */
	public static void setView( View v, ViewDisplay vd )
	{
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		lp.width = vd.getWidth();
		lp.height = vd.getHeight();
		lp.setMargins( vd.getMarginLeft(), vd.getMarginTop(), vd.getMarginRight(), vd.getMarginBottom() );
		v.setLayoutParams( lp );
		v.setPadding( vd.getPaddingLeft(), 0, 0, 0 );
	}
	
	public static void setImageButtonBackground( ImageButton ib, int drawableId, ViewDisplay vd )
	{
		ib.setBackgroundDrawable( new BitmapDrawable( AppData.singleton().getResources(), ImageCreator.getBitmapImage( vd, drawableId ) ) );
	}
	
	/**
	 * The largest text size in sp at which the text fits vd on one line: its width no wider than
	 * vd's width and its line (and the size in pixels) no higher than vd's height.
	 */
	public static int getMaxTextSize( String text, ViewDisplay vd )
	{
		float density = AppData.singleton().getResources().getDisplayMetrics().scaledDensity;
		Paint paint = new Paint();
		int size = 0;
		do
		{
			paint.setTextSize( ++size * density );
		}
		while( paint.measureText( text ) <= vd.getWidth() && Math.max( paint.getTextSize(), paint.getFontSpacing() ) <= vd.getHeight() );
		return size - 1;
	}
	
	public static void setButtonMaxText( Button btn, String text )
	{
		btn.setText( text );
		btn.setTextSize( getMaxTextSize( text, ViewDisplay.getViewDisplay( btn ) ) );
	}
	
	public static void infoText()
	{
		DisplayMetrics dm = AppData.singleton().getResources().getDisplayMetrics();
		Print.OUT_LOGIC( "Display " + AppData.singleton().displayWidth + "x" + AppData.singleton().displayHeight + ", density " + dm.density + ", scaledDensity " + dm.scaledDensity );
	}
}
