package com.sollatia.framework;

import android.view.View;
import android.view.ViewGroup;

/**
 * Size, margins, left padding and text size of one view, kept in pixels. Values are given in
 * percent of the display (widths and left/right values of its width, heights and top/bottom
 * values of its height), or in pixels when fixed is true. A size of -1 (match parent) stays -1.
 */
public class ViewDisplay
{
	private float width;
	private float height;
	private float marginLeft;
	private float marginTop;
	private float marginRight;
	private float marginBottom;
	private float paddingLeft;
	private float textSize;
	
	public ViewDisplay( float width, float height )
	{
		this( width, height, false );
	}
	
	/**
	 * textSize is in percent of the display height.
	 */
	public ViewDisplay( float width, float height, float textSize )
	{
		this( width, height, false );
		this.textSize = ph( textSize );
	}
	
	public ViewDisplay( float width, float height, boolean fixed )
	{
		this( width, height, 0, 0, 0, 0, fixed );
	}
	
	public ViewDisplay( float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom )
	{
		this( width, height, marginLeft, marginTop, marginRight, marginBottom, false );
	}
	
	public ViewDisplay( float width, float height, float marginLeft, float marginTop, float marginRight, float marginBottom, boolean fixed )
	{
		this.width = fixed || width == -1 ? width : pw( width );
		this.height = fixed || height == -1 ? height : ph( height );
		this.marginLeft = fixed ? marginLeft : pw( marginLeft );
		this.marginTop = fixed ? marginTop : ph( marginTop );
		this.marginRight = fixed ? marginRight : pw( marginRight );
		this.marginBottom = fixed ? marginBottom : ph( marginBottom );
	}
	
	/**
	 * The view's current size in pixels, as its layout params hold it.
	 */
	public static ViewDisplay getViewDisplay( View v )
	{
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		return new ViewDisplay( lp.width, lp.height, true );
	}
	
	private static float pw( float percent )
	{
		return percent * AppData.singleton().displayWidth / 100.0f;
	}
	
	private static float ph( float percent )
	{
		return percent * AppData.singleton().displayHeight / 100.0f;
	}
	
	public int getWidth()
	{
		return (int) width;
	}
	
	public int getHeight()
	{
		return (int) height;
	}
	
	public int getMarginLeft()
	{
		return (int) marginLeft;
	}
	
	public int getMarginTop()
	{
		return (int) marginTop;
	}
	
	public int getMarginRight()
	{
		return (int) marginRight;
	}
	
	public int getMarginBottom()
	{
		return (int) marginBottom;
	}
	
	public int getPaddingLeft()
	{
		return (int) paddingLeft;
	}
	
	public float getTextSize()
	{
		return textSize;
	}
	
	public void setHeight( float percent )
	{
		height = ph( percent );
	}
	
	public void setMarginTop( float percent )
	{
		marginTop = ph( percent );
	}
	
	public void setMarginLeft( float percent )
	{
		marginLeft = pw( percent );
	}
	
	public void setMarginTopFixed( float px )
	{
		marginTop = px;
	}
	
	public void setMarginLeftFixed( float px )
	{
		marginLeft = px;
	}
	
	public void setPaddingLeftFixed( float px )
	{
		paddingLeft = px;
	}
}
