/*
 * Single activity that hosts the whole game UI in one layout. switchMainView shows and hides its
 * sections (main menu, mode chooser, game, finished screen, banner) instead of starting other
 * activities. onCreate first sets up the shared singletons (AppData, Logic, GameInfo,
 * MonetisationLogic, MyGoogleSignIn), then inflates the layout and opens the main view. Lifecycle
 * callbacks forward to those singletons and save GameInfo and Logic on pause and stop. currentView
 * records the visible section and drives back-button navigation, and each view switch except the
 * finished screen sends an Analytics screen hit.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.project.data.AppConfiguration;
import com.project.data.GameInfo;
import com.project.data.MonetisationLogic;
import com.project.game.services.MyGoogleSignIn;
import com.project.layout.GameFinishedLayout;
import com.project.layout.GameLayoutManager;
import com.project.layout.MainMenuLayoutManager;
import com.project.layout.ModeLayoutManager;
import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

public class GameScreenActivity extends Activity{

    public static final String ADD_LETTER_ACTION ="addLetter";
	/**
	 * These four values are what switchMainView accepts and what currentView holds.
	 */
	public static final int MAIN_VIEW = 0;
    public static final int GAME_VIEW = 1;
    public static final int GAME_FINISHED_VIEW = 2;
    public static final int MODE_VIEW = 3;

    /**
     * Stays -1 until the first switchMainView call, so the first GAME_VIEW switch still plays its
     * slide animation because -1 differs from GAME_FINISHED_VIEW.
     */
    public int currentView = -1;


	ProgressDialog loadingDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Sets the AppData context and game singletons first, so the monetisation, layout and view
		// calls below find them initialised.
		init();
        MonetisationLogic.singleton().init(this);

		setContentView(R.layout.activity_game_screen);

        // Must follow setContentView because it looks up views by id; since firstTimeHere starts
        // true, this first main-view switch skips the full-screen ad and clears the flag.
        switchMainView(MAIN_VIEW);
        setLayout();

        MonetisationLogic.singleton().addInsertial();
        GameInfo.singleton().updateStatistic();
        // Sends a second main-view screen hit, in addition to the one switchMainView(MAIN_VIEW)
        // sent above.
        updateAnalyticsData("GameScreenActivity_MAIN_VIEW");

        Logic.singleton().setTask();

        String action = this.getIntent().getAction();
        // An intent whose action is "freeLetter" opens straight into the game view after the main
        // view was set up.
        if(action != null && action.equals("freeLetter")){
            switchMainView(GAME_VIEW);
        }

        // Set back to true after the switches above, so the next return to the main view again
        // skips the full-screen ad.
        firstTimeHere = true;
	}

    @Override
    protected void onStart() {
        super.onStart();
        //google analytics please
        MonetisationLogic.singleton().onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop(){
        // Progress is saved here as well as in onPause.
        GameInfo.singleton().save();
        Logic.singleton().save();
        MyGoogleSignIn.singleton().stop();

        MonetisationLogic.singleton().onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        super.onStop();
    }

	@Override
	protected void onPause() {
        MonetisationLogic.singleton().onPause();
        GameInfo.singleton().save();
        Logic.singleton().save();
		super.onPause();
	}
	
	@Override
	protected void onResume() {

        MonetisationLogic.singleton().onResume();
        Logic.singleton().onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
        MonetisationLogic.singleton().onDestroy();
        super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
        // MonetisationLogic gets the back press first; navigation runs only when it returns false.
        // Game goes to the finished screen, or to the mode view in extreme mode. The finished
        // screen goes to mode, mode goes to main, and main exits.
        if(!MonetisationLogic.singleton().onBackPressed()){
            if(currentView == MAIN_VIEW){
                super.onBackPressed();
            }else
            if( currentView == GAME_VIEW ){
                if(!GameInfo.singleton().extremeMode()){
                    // multipleModeGameFinished resets Logic itself, so on this path Logic is reset
                    // twice.
                    multipleModeGameFinished();
                }else{
                    switchMainView(MODE_VIEW);
                }
            }else
            if( currentView == GAME_FINISHED_VIEW) {
                switchMainView(MODE_VIEW);
            }else
            if( currentView == MODE_VIEW) {
                switchMainView(MAIN_VIEW);
            }else {
                switchMainView(MAIN_VIEW);
            }
            // Runs after every branch, including when the main view hands the press to the
            // superclass.
            Logic.singleton().reset();
        }
	}
	
	public void init(){
		
		AppData.singleton().initContext(this);    //generic settings 
		AppData.singleton().initData(AppConfiguration.appKey(), AppConfiguration.appPremiumKey(), AppConfiguration.appRecommanOtherGameKey());		// my game settings
		Logic.singleton().init();		// logic init		
		GameInfo.initializeSingleton();
		WindowConfiguration.infoText();
        MyGoogleSignIn.singleton().init(this);
	}
	
	public void showAdLoadingDialog(){
		try{
			// Any exception while showing the dialog is swallowed, and loadingDialog is then left
			// as it was.
			loadingDialog = ProgressDialog.show(this, "", "Loading Ad...", true); 
			loadingDialog.setCancelable(true);
		}catch (Exception e) {}
	}
	
	public void cancelAdLoadingDialog(){
		// No-op when no dialog is held; clearing the field keeps a second call from dismissing the
		// same dialog again.
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	public InterstitialAd getNewInterstitialAd(){
		return new InterstitialAd(this);
	}

    public void startGame(View v){
        // Statistics and Logic are reset before the game view appears, and only then is a new task
        // set.
        resetGameData();
        switchMainView(GAME_VIEW);
        Logic.singleton().setTask();
    }
	
	public void switchSound(View v){
		ImageButton imgBtn = (ImageButton) v;
		// The new state is the inverse of the stored one, and the icon shows the sound drawable
		// when enabled.
		boolean enable = !GameInfo.singleton().soundEnabled();
		int imgId = enable ? R.drawable.sound : R.drawable.no_sound;
		
		imgBtn.setImageBitmap(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(imgBtn), imgId));
		GameInfo.singleton().setSoundEnabled(enable);
		v.setSoundEffectsEnabled(enable);		
		
		// Views in ids are toggled on their own; views in idsChild also have their descendants
		// toggled.
		int[] ids = {
                R.id.yesNoPlayButton,
                R.id.rateMainIcon,R.id.leaderBoardIcon,R.id.moreGamesIcon,R.id.soundIconTop,
                R.id.speedModeAnswer1,R.id.speedModeAnswer2,
                R.id.gameFinishedMainLayout,R.id.nextButtons,R.id.nextIcon};

        int[] idsChild = {
                R.id.yesNoModeBox,R.id.yesNoColorsBox
        };

		switchSoundInAllViews(ids,idsChild, enable);
	}

    public void switchSoundInAllViews(int[] ids, int[] childs, boolean enable){
        View v;


        // Every id passed in must exist in the current layout, since the found view is used
        // without a null check.
        for(int i=0; i<ids.length; i++){
            v = GameScreenActivity.this.findViewById(ids[i]);
            v.setSoundEffectsEnabled(enable);
        }

        for(int i=0; i<childs.length; i++) {
            v = GameScreenActivity.this.findViewById(childs[i]);

            v.setSoundEffectsEnabled(enable);
            // yesNoModeBox is walked two levels deep. Each child must be a LinearLayout whose
            // first child is a RelativeLayout, or the casts fail. Only that RelativeLayout's
            // children are toggled.
            if(v.getId() == R.id.yesNoModeBox){
                LinearLayout l = (LinearLayout) v;
                for(int j=0; j<l.getChildCount();j++){
                    LinearLayout cl = (LinearLayout) l.getChildAt(j);
                    cl.setSoundEffectsEnabled(enable);

                    RelativeLayout r  = (RelativeLayout) cl.getChildAt(0);
                    for(int a=0 ; a< r.getChildCount();a++){
                        View vChild = r.getChildAt(a);
                        vChild.setSoundEffectsEnabled(enable);
                    }
                }
            }else
            if(v.getId() == R.id.yesNoColorsBox){
                LinearLayout l = (LinearLayout) v;
                for(int j=0; j<l.getChildCount();j++){
                    View cl = l.getChildAt(j);
                    cl.setSoundEffectsEnabled(enable);
                }
            }
        }
    }
	
	public void multipleModeGameFinished(){
        MonetisationLogic.singleton().displayAdd();
        // The result is stored before the switch, whose GAME_FINISHED_VIEW branch refreshes the
        // finished layout.
        GameInfo.singleton().storeResult();
        switchMainView(GAME_FINISHED_VIEW); // switch and update view
        Logic.singleton().reset();
	}

	public void resetGameData(){
		GameInfo.singleton().resetStatistic();
		Logic.singleton().reset();
	}


	public void showHighscore(View v){
        // Each handler that leaves for another screen first notifies MonetisationLogic. onResume
        // forwards to MonetisationLogic when the user comes back.
        MonetisationLogic.singleton().showNoAddOnNextResume();
        MyGoogleSignIn.singleton().showLeaderboards();

	}
    public void showOtherApps(View v){
        MonetisationLogic.singleton().showNoAddOnNextResume();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfiguration.allAppsLink())));
    }

    public void rateApp(View v){
        // The view's tag must be a non-null Integer drawable id. The like drawable selects
        // likeLink, and any other value selects rateLink.
        int tag = (Integer) v.getTag();
        MonetisationLogic.singleton().showNoAddOnNextResume();
        String link = tag == R.drawable.like ? AppConfiguration.likeLink() : AppConfiguration.rateLink();

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

        // Set as soon as the store page is opened, whatever the user does there.
        Logic.singleton().gameRated = true;
    }

    /**
     * Views bound to this handler take clicks without any effect.
     */
    public void doNothingClickAction(View v){

    }


    public void quitGame(View v){
        switchMainView(MAIN_VIEW);
    }


    /**
     * Needs the inflated layout, so it runs after setContentView in onCreate.
     */
    public void setLayout(){
        MainMenuLayoutManager.setMainMenuLayout();
        ModeLayoutManager.setModeLayout();
        GameLayoutManager.setGameLayout();

    }

    public void showRewardedAdd(){

    }


    public void updateAnalyticsData(String activityName){
        // Works only when the manifest's application class is AnalyticsTracker; otherwise the cast
        // throws.
        AnalyticsTracker app = (AnalyticsTracker) GameScreenActivity.this.getApplication();
        Tracker appTracker = app.getTracker(AnalyticsTracker.TrackerName.APP_TRACKER);



        // The screen name stays on the shared tracker and applies to later hits until the next
        // call changes it.
        appTracker.setScreenName(activityName);

        appTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * While true, the next switch to the main view skips the full-screen ad and clears this flag.
     */
    boolean firstTimeHere = true;
    boolean serviceStarted = false;


    public void switchMainView(int contentView){
        LinearLayout linear;

        // Each branch shows its own section and hides the rest. GAME_FINISHED_VIEW only shows the
        // banner and finished layout, leaves the other sections as they were, and sends no screen
        // hit.
        if(contentView == MAIN_VIEW ) {
            updateAnalyticsData("GameScreenActivity_MAIN_VIEW");

            linear = (LinearLayout) GameScreenActivity.this.findViewById(R.id.maineMenuLayout);
            linear.setVisibility(View.VISIBLE);
            linear.startAnimation(AnimationUtils.loadAnimation(this,R.anim.left_right));

            this.findViewById(R.id.yesNoTitleBox).setVisibility(View.VISIBLE);
            this.findViewById(R.id.yesNoPlayBox).setVisibility(View.VISIBLE);
            this.findViewById(R.id.yesNoFeaturesBox).setVisibility(View.VISIBLE);
            this.findViewById(R.id.yesNoColorsBox).setVisibility(View.VISIBLE);

            this.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);

            this.findViewById(R.id.gameLayout).setVisibility(View.GONE);

            this.findViewById(R.id.gameFinishedMainLayout).setVisibility(View.GONE);
            this.findViewById(R.id.gameFinishedLayout).setVisibility(View.GONE);

            this.findViewById(R.id.yesNoModeBox).setVisibility(View.GONE);

            // Every main-view switch after the first one since onCreate shows the full-screen ad.
            if(!firstTimeHere) showFullMainAdd();
            else firstTimeHere = false;
        }
        else
        if(contentView == GAME_VIEW){
            updateAnalyticsData("GameScreenActivity_GAME_VIEW");
            linear= (LinearLayout) GameScreenActivity.this.findViewById(R.id.gameLayout);
            linear.setVisibility(View.VISIBLE);
            // Coming from the finished screen, the game layout appears without the slide-in
            // animation.
            if(currentView != GAME_FINISHED_VIEW ) linear.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rigt_left));

            //update views
            this.findViewById(R.id.gameFinishedMainLayout).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.gameFinishedLayout).setVisibility(View.INVISIBLE);
            this.findViewById(R.id.maineMenuLayout).setVisibility(View.GONE);
            this.findViewById(R.id.yesNoModeBox).setVisibility(View.GONE);
            this.findViewById(R.id.yesNoColorsBox).setVisibility(View.GONE);
            this.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
            this.findViewById(R.id.speedModeAnswerBoxLayout).setVisibility(View.VISIBLE);
        }
        else if(contentView == MODE_VIEW){
            updateAnalyticsData("GameScreenActivity_MODE_VIEW");
            // The menu container stays visible. The mode and colors boxes are shown, and the
            // title, play and features boxes are hidden.
            this.findViewById(R.id.maineMenuLayout).setVisibility(View.VISIBLE);

            linear = (LinearLayout) GameScreenActivity.this.findViewById(R.id.yesNoModeBox);
            linear.setVisibility(View.VISIBLE);
            linear.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rigt_left));

            this.findViewById(R.id.yesNoColorsBox).setVisibility(View.VISIBLE);
            this.findViewById(R.id.yesNoTitleBox).setVisibility(View.GONE);
            this.findViewById(R.id.yesNoTitleBox).startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_right));

            this.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
            this.findViewById(R.id.gameFinishedMainLayout).setVisibility(View.GONE);
            this.findViewById(R.id.gameFinishedLayout).setVisibility(View.GONE);

            this.findViewById(R.id.yesNoPlayBox).setVisibility(View.GONE);

            this.findViewById(R.id.yesNoFeaturesBox).setVisibility(View.GONE);

            this.findViewById(R.id.gameLayout).setVisibility(View.GONE);
        }
        else if(contentView == GAME_FINISHED_VIEW){
            this.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
            this.findViewById(R.id.gameFinishedMainLayout).setVisibility(View.VISIBLE);
            GameFinishedLayout.updateFinishedLayout();
            GameFinishedLayout.animateOnVisibility(true);
        }

        // Updated only after the branches, so the GAME_VIEW branch can still read the previous
        // view. A value matching no branch is stored too.
        currentView = contentView;

        // Runs on every switch, including one with an unknown value.
        MainMenuLayoutManager.updateTitleBox();

    }

	
	public void showFullMainAdd(){
        MonetisationLogic.singleton().showFullMainAdd();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is also handed to the sign-in helper after the superclass has
        // handled it.
        MyGoogleSignIn.singleton().onActivityResult(requestCode, resultCode, data);
    }


}
