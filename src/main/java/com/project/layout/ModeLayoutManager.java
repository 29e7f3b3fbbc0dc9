/*
 * Builds the mode-selection panel: four rows, each a round icon button lying over the left end of
 * a white rounded label button, with both buttons tagged with the mode's name. setModeLayout sizes
 * the mode box, adds the rows and leaves the box hidden, while setYesNoModeBox hides the play and
 * title boxes and re-lays out the mode box without changing its visibility. Pressing a label
 * repaints it in the row's colour through the touch listener. A click on either button of a row
 * resets Logic, maps the tag text to a GameInfo mode and starts the game.
 */
package com.project.layout;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.AppConfiguration;
import com.project.data.GameInfo;
import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

public class ModeLayoutManager {
    public static void setModeLayout(){
        LinearLayout linear = (LinearLayout) AppData.singleton().getActivity().findViewById(R.id.yesNoModeBox);
        ViewDisplay dp = new ViewDisplay(60,60,20,5,0,0);
        WindowConfiguration.setLinearLayout(linear,dp);
        if(AppConfiguration.debugMode()){
            linear.setBackgroundColor(Color.MAGENTA);
        }

        // The box starts hidden, so building the rows here does not show the mode screen.
        linear.setVisibility(View.GONE);
        int modes = 4;
        // The top gap is 1% of the box height and each row gets a quarter of the height minus that
        // gap, so four rows and four gaps fill the box exactly; for a height of 400, the gap is 4
        // and each row is 96.
        float mt = dp.getHeight()*0.01f;
        float rowHeight = (dp.getHeight()/modes)-mt;

        // All four rows share one ViewDisplay; setSingleModeLayout only reads it.
        ViewDisplay rowDp = new ViewDisplay(dp.getWidth(),rowHeight,true);
        rowDp.setMarginTopFixed(mt);
        // colorID is the circle drawable behind the icon, color is the colour resource used while
        // the label is pressed, and the text doubles as the tag that setModeListener compares
        // against the configured mode names.
        setSingleModeLayout(rowDp,linear,R.drawable.circle_tyrkiz_blue,AppConfiguration.mode1(),R.color.circleTyrkizBlue,R.drawable.extreme);
        setSingleModeLayout(rowDp,linear,R.drawable.circle_green,AppConfiguration.mode2(),R.color.circleLightGreen,R.drawable.clock);
        setSingleModeLayout(rowDp,linear,R.drawable.circle_orange,AppConfiguration.mode3(),R.color.circleOrange,R.drawable.hash);
        setSingleModeLayout(rowDp,linear,R.drawable.circle_red,AppConfiguration.mode4(),R.color.circleRed,R.drawable.endless);

    }
    /**
     * Nests a RelativeLayout in a row-sized LinearLayout, adds the label button first and the icon
     * button last, so the icon is drawn on top where the two overlap. Both buttons get the same
     * click listener, so tapping either one selects the mode.
     */
    private static void setSingleModeLayout(ViewDisplay dp, LinearLayout parent,int colorID,String text,int color,int icon){
        GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();

        LinearLayout linear = new LinearLayout(parent.getContext());
        parent.addView(linear);
        WindowConfiguration.setLinearLayout(linear,dp);
        if(AppConfiguration.debugMode()){
            linear.setBackgroundColor(Color.YELLOW);
        }

        RelativeLayout relative = new RelativeLayout(linear.getContext());
        linear.addView(relative);
        WindowConfiguration.setRelativeLayout(relative, dp);
        if(AppConfiguration.debugMode()){
            relative.setBackgroundColor(Color.BLUE);
        }

        ImageButton imgBtn = new ImageButton(relative.getContext());
        // The icon is a square, 90% of the row height.
        ViewDisplay imgDp = new ViewDisplay(dp.getHeight()*0.9f,dp.getHeight()*0.9f,true);
        imgBtn.setBackgroundDrawable(activity.getResources().getDrawable(colorID));
        imgBtn.setTag(R.string.tag1,text);
        imgBtn.setOnClickListener(setModeListener());

        Button btn = new Button(relative.getContext());
        relative.addView(btn);
        // The label starts half an icon width in, so the icon covers its left end. It is a quarter
        // of the icon height shorter and is centred by a top margin of half that difference. Left
        // padding of 60% of the icon width keeps the text clear of the icon. For a row 100 high,
        // the icon is 90, the left margin 45, the height cut 22.5, the label height 67.5, the top
        // margin 11.25 and the padding 54.
        float ml = imgDp.getWidth()/2;
        float mt = imgDp.getHeight()*0.25f;
        float newW = dp.getWidth()-ml;
        float newH = imgDp.getHeight()-mt;
        ViewDisplay newDp = new ViewDisplay(newW,newH,true);
        newDp.setMarginLeftFixed(ml);
        newDp.setMarginTopFixed(mt/2);
        newDp.setPaddingLeftFixed(imgDp.getWidth()*0.6f);
        WindowConfiguration.setButton(btn, newDp);
        if(AppConfiguration.debugMode()){
            btn.setBackgroundColor(Color.GREEN);
        }

        btn.setBackgroundDrawable(ImageCreator.getGradientDrawable(Color.WHITE,25f));
        btn.setTag(R.string.tag1,text);
        btn.setOnClickListener(setModeListener());
        // The touch listener only changes colours; it returns false, so the click listener still
        // runs.
        btn.setOnTouchListener(modeOnTouchListener());
        // tag2 holds the colour resource id that modeOnTouchListener reads on press; a button
        // without it cannot use that listener.
        btn.setTag(R.string.tag2, color);

        // text size is measured on the first mode's label so all rows share one size
        int textSize = WindowConfiguration.getMaxTextSize(AppConfiguration.mode1(),new ViewDisplay(newDp.getWidth()/2,newDp.getHeight(),true));
        btn.setText(text);
        btn.setGravity(Gravity.CENTER_VERTICAL);
        btn.setTextSize(textSize);

        // Added after the label so the icon lies above it in the RelativeLayout.
        relative.addView(imgBtn);
        WindowConfiguration.setImageButton(imgBtn,imgDp);

        WindowConfiguration.setImageButtonBackground(imgBtn,icon,imgDp);
    }
    /**
     * Switches the screen to mode choice by hiding the play and title boxes and giving the mode
     * box its final size and position.
     */
    public static void setYesNoModeBox(){
        GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
        LinearLayout playBox = (LinearLayout)activity.findViewById(R.id.yesNoPlayBox);
        playBox.setVisibility(View.GONE);
        LinearLayout titleBox = (LinearLayout)activity.findViewById(R.id.yesNoTitleBox);
        titleBox.setVisibility(View.GONE);
        LinearLayout modeBox = (LinearLayout)activity.findViewById(R.id.yesNoModeBox);
        ViewDisplay dp = new ViewDisplay(80,50,10,20,0,0);
        WindowConfiguration.setLinearLayout(modeBox,dp);
        if(AppConfiguration.debugMode()){
            modeBox.setBackgroundColor(Color.MAGENTA);
        }

    }

    /**
     * On press, fills the button with the colour stored under tag2 and turns its text white. On
     * release, it restores the white background and black text.
     */
    public static View.OnTouchListener modeOnTouchListener(){
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
                Button btn = (Button)v;
                if(event.getAction() == (MotionEvent.ACTION_DOWN)){
                    int color = (Integer) btn.getTag(R.string.tag2);
                    btn.setBackgroundDrawable(ImageCreator.getGradientDrawable(activity.getResources().getColor(color),25f));
                    btn.setTextColor(Color.WHITE);
                }else if(event.getAction() == (MotionEvent.ACTION_UP)){
                    btn.setBackgroundDrawable(ImageCreator.getGradientDrawable(Color.WHITE,25f));
                    btn.setTextColor(Color.BLACK);
                }
                return false;
            }
        };
    }
    /**
     * Every selection first calls Logic.reset, which cancels both timers, clears the stored hint
     * and flag state and saves it. Any tag that matches none of the first three mode names falls
     * through to endless mode.
     */
    public static View.OnClickListener setModeListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
                Logic.singleton().reset();
                ProgressBar progress = (ProgressBar)activity.findViewById(R.id.extremeProgressBar);

                // The extreme progress bar is hidden by default and shown again only for the first
                // mode.
                progress.setVisibility(View.GONE);
                String tag = (String) v.getTag(R.string.tag1);
                if(tag.equals(AppConfiguration.mode1())){
                    GameInfo.singleton().setQuizMode(GameInfo.GameMode.EXTREME_MODE);
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress((int)(AppConfiguration.extremeModeCountDown()/100));
                }else  if(tag.equals(AppConfiguration.mode2())){
                    GameInfo.singleton().setQuizMode(GameInfo.GameMode.TIME_MODE);
                }else if(tag.equals(AppConfiguration.mode3())){
                    GameInfo.singleton().setQuizMode(GameInfo.GameMode.LIMITED_MODE);
                }else{
                    GameInfo.singleton().setQuizMode(GameInfo.GameMode.ENDLESS_MODE);
                }
                // The mode is set on GameInfo before startGame runs, so the game starts in the
                // chosen mode.
                activity.startGame(null);
            }
        };
    }
}
