package com.sollatia.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

/**
 * Bitmaps scaled to a ViewDisplay, and rounded colour drawables.
 */
public class ImageCreator
{
	/**
	 * The drawable resource scaled to vd's size, at least 1 px each way.
	 */
	public static Bitmap getBitmapImage( ViewDisplay vd, int drawableId )
	{
		Bitmap bitmap = BitmapFactory.decodeResource( AppData.singleton().getResources(), drawableId );
		return Bitmap.createScaledBitmap( bitmap, Math.max( 1, vd.getWidth() ), Math.max( 1, vd.getHeight() ), true );
	}
	
	public static Bitmap getBitmapImageRounded( ViewDisplay vd, int drawableId, float radius )
	{
		Bitmap bitmap = getBitmapImage( vd, drawableId );
		Bitmap rounded = Bitmap.createBitmap( bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888 );
		Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
		paint.setShader( new BitmapShader( bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP ) );
		new Canvas( rounded ).drawRoundRect( new RectF( 0, 0, bitmap.getWidth(), bitmap.getHeight() ), radius, radius, paint );
		return rounded;
	}
	
	public static GradientDrawable getGradientDrawable( int color, float radius )
	{
		GradientDrawable gd = new GradientDrawable();
		gd.setColor( color );
		gd.setCornerRadius( radius );
		return gd;
	}
	
	/**
	 * Gradient from the first colour at the bottom to the last at the top.
	 */
	public static GradientDrawable getGradientDrawableBT( int[] colors, float radius )
	{
		GradientDrawable gd = new GradientDrawable( GradientDrawable.Orientation.BOTTOM_TOP, colors );
		gd.setCornerRadius( radius );
		return gd;
	}
}
