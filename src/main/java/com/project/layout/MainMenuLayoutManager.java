/*
 * Sizes each menu box by display percentages through ViewDisplay, then sizes its children in
 * pixels derived from that box's computed size, so each box must be laid out before its children.
 * setMainMenuLayout reads the activity from AppData, which must hold the GameScreenActivity. Each
 * colour button stores its colour in its tag; the click listener and updateTitleBox both read it
 * back, so updateTitleBox only works once the buttons exist. setupBanner stands apart and is given
 * the strip to fill.
 */
package com.project.layout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.project.data.AppConfiguration;
import com.project.data.ColorConfiguration;
import com.project.data.GameInfo;
import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

/**
 * Builds the main menu: title, play button, feature icons and colour buttons, stacked from the
 * top with heights in screen percentages.
 */
public class MainMenuLayoutManager {
    /**
     * Each call adds two new title texts and one new button per colour to their boxes.
     */
    public static void setMainMenuLayout(){
        final GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();

        LinearLayout title = (LinearLayout)activity.findViewById(R.id.yesNoTitleBox);
        // The title box is 90% of the width and 20% of the height; the title text gets 60% of the
        // box height and the subtitle the other 40%.
        ViewDisplay dp = new ViewDisplay(90,20,5,4,0,0);
        WindowConfiguration.setLinearLayout(title,dp);
        addTitleText(title,AppConfiguration.appName(),dp.getWidth(),dp.getHeight()*0.6f);
        addTitleText(title,AppConfiguration.appSubTitle(),dp.getWidth(),dp.getHeight()*0.4f);

        // The play button is a square of 80% of its box's height, centred.
        LinearLayout playBox = (LinearLayout)activity.findViewById(R.id.yesNoPlayBox);
        dp = new ViewDisplay(100,30,0,4,0,0);
        WindowConfiguration.setLinearLayout(playBox,dp);
        ImageButton play = (ImageButton)activity.findViewById(R.id.yesNoPlayButton);
        // Example on a 1080x1920 display: the box is 1080x576, so the icon is 460.8 px, the left
        // margin is (1080-460.8)/2 = 309.6 and the top margin is 57.6; fixed ViewDisplay values
        // truncate to 460, 309 and 57.
        setSquareIcon(play,dp.getHeight()*0.8f,(dp.getWidth()-dp.getHeight()*0.8f)/2,dp.getHeight()*0.1f);
        // Reads the size back from the layout params, so it must come after setSquareIcon.
        WindowConfiguration.setImageButtonBackground(play,R.drawable.play,ViewDisplay.getViewDisplay(play));
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.switchMainView(GameScreenActivity.MODE_VIEW);
            }
        });

        // Four icons in a row, with equal gaps between them and at both ends.
        LinearLayout features = (LinearLayout)activity.findViewById(R.id.yesNoFeaturesBox);
        dp = new ViewDisplay(100,12,0,4,0,0);
        WindowConfiguration.setLinearLayout(features,dp);
        float size = dp.getHeight()*0.9f;
        // There are five gaps for four icons. At 1080x1920 the box is 1080x230, the size is 207
        // and the gap is (1080-828)/5 = 50.4. Each gap becomes a left margin, so the last one is
        // the space left on the right.
        float gap = (dp.getWidth()-4*size)/5;
        for(int i=0; i<features.getChildCount(); i++){
            setSquareIcon((ImageButton)features.getChildAt(i),size,gap,0);
        }
        ImageButton icon = (ImageButton)activity.findViewById(R.id.leaderBoardIcon);
        // The bitmaps are scaled to the sizes the loop above just set.
        icon.setImageBitmap(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(icon),R.drawable.leaderboard));
        icon = (ImageButton)activity.findViewById(R.id.moreGamesIcon);
        icon.setImageBitmap(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(icon),R.drawable.more_games));
        // switchSound swaps this image from then on
        icon = (ImageButton)activity.findViewById(R.id.soundIconTop);
        icon.setImageBitmap(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(icon),GameInfo.singleton().soundEnabled() ? R.drawable.sound : R.drawable.no_sound));

        // One round button per colour; a tap selects that colour.
        LinearLayout colorsBox = (LinearLayout)activity.findViewById(R.id.yesNoColorsBox);
        dp = new ViewDisplay(100,10,0,4,0,0);
        WindowConfiguration.setLinearLayout(colorsBox,dp);
        int[] colors = ColorConfiguration.yesNoColors();
        // The size is capped by the width so that the buttons plus colours.length+1 gaps fit. With
        // 6 colours in a 1080x192 box: min(153.6, 154.3) = 153.6, and the gap is (1080-921.6)/7 ≈
        // 22.6.
        size = Math.min(dp.getHeight()*0.8f,dp.getWidth()/(colors.length+1));
        gap = (dp.getWidth()-colors.length*size)/(colors.length+1);
        for(int i=0; i<colors.length; i++){
            Button colorButton = new Button(colorsBox.getContext());
            colorsBox.addView(colorButton);
            WindowConfiguration.setButton(colorButton,new ViewDisplay(size,size,gap,dp.getHeight()*0.1f,0,0,true));
            // The colour is autoboxed to an Integer, which the listener and updateTitleBox unbox.
            colorButton.setTag(colors[i]);
            colorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameInfo.singleton().setSelected((Integer)v.getTag());
                    // Redraws the title colour and the rings at once, after the selection is
                    // stored.
                    updateTitleBox();
                }
            });
        }
        // Draws the stored selection once every colour button exists.
        updateTitleBox();
    }

    private static void addTitleText(LinearLayout parent,String text,float width,float height){
        TextView tv = new TextView(parent.getContext());
        parent.addView(tv);
        // This ViewDisplay has a text size of 0. The real size is set below, in sp, by the fitting
        // method.
        WindowConfiguration.setTextView(tv,new ViewDisplay(width,height,true));
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        // Fits the text into 90% of the width and 70% of the height, leaving a margin inside its
        // own box.
        tv.setTextSize(WindowConfiguration.getMaxTextSize(text,new ViewDisplay(width*0.9f,height*0.7f,true)));
    }

    private static void setSquareIcon(ImageButton icon,float size,float marginLeft,float marginTop){
        // The values are pixels and are used as given, with right and bottom margins of 0.
        WindowConfiguration.setImageButton(icon,new ViewDisplay(size,size,marginLeft,marginTop,0,0,true));
    }

    /**
     * Shows the selected colour (title box and a white ring on its button) and the rate icon. Once
     * the game is rated the rate icon turns into the like icon; the icon's tag is its drawable id,
     * which rateApp reads to pick the link.
     */
    public static void updateTitleBox(){
        GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
        int selected = GameInfo.singleton().selectedColor();

        activity.findViewById(R.id.yesNoTitleBox).setBackgroundDrawable(ImageCreator.getGradientDrawable(selected,30f));
        LinearLayout colorsBox = (LinearLayout)activity.findViewById(R.id.yesNoColorsBox);
        for(int i=0; i<colorsBox.getChildCount(); i++){
            View colorButton = colorsBox.getChildAt(i);
            int color = (Integer)colorButton.getTag();
            // Width equals height, so a radius of half the height makes the button a circle.
            GradientDrawable gd = ImageCreator.getGradientDrawable(color,colorButton.getLayoutParams().height/2f);
            if(color == selected){
                // The ring is an eighth of the height wide. Every button gets a fresh drawable, so
                // the ring on the previously selected colour disappears.
                gd.setStroke(colorButton.getLayoutParams().height/8,Color.WHITE);
            }
            colorButton.setBackgroundDrawable(gd);
        }

        ImageButton rate = (ImageButton)activity.findViewById(R.id.rateMainIcon);
        // Shows the like icon only when the game is rated and the Facebook share icon is enabled;
        // otherwise the rate icon stays.
        int rateId = Logic.singleton().gameRated && AppConfiguration.showShareFacebookIcon() ? R.drawable.like : R.drawable.rate;
        rate.setImageBitmap(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(rate),rateId));
        rate.setTag(rateId);
    }

    /**
     * Sizes the banner strip to realBannerHeight percent of the screen at the bottom (the top for a
     * top banner) and puts a banner ad in it when ads are on.
     */
    public static void setupBanner(LinearLayout banner, int marginTop){
        // A width of -1 stays match parent; the height is a percentage of the display height.
        WindowConfiguration.setLinearLayout(banner,new ViewDisplay(-1,AppConfiguration.realBannerHeight(),0,marginTop,0,0));
        if(AppConfiguration.showTopBanner()){
            // The cast needs the strip's parent to be a RelativeLayout; the rules move the strip
            // from the bottom edge to the top.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)banner.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        if(AppConfiguration.showAdds() && AppConfiguration.useAdmob()){
            AdView adView = new AdView(banner.getContext());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(AppConfiguration.gameSmartBanner());
            // -1,-1 makes the ad view fill the strip sized above.
            banner.addView(adView,new LinearLayout.LayoutParams(-1,-1));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
