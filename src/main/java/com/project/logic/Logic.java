/*
 * Central game-state singleton. It loads the quiz data from assets, keeps hint letters and rating,
 * like, gift and video-ad flags in SharedPreferences, and drives the flow of each question.
 * setTask either ends a non-endless game once past the last item or takes the next task from
 * QuizLogic, shows its picture and answers, updates statistics and starts the timed or extreme
 * countdown. switchQuestion records the answer through GameInfo and then calls setTask unless the
 * game has finished. reset cancels both timers and saves the cleared state.
 */
package com.project.logic;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.data.AppConfiguration;
import com.project.data.GameInfo;
import com.project.layout.GameMultipleModeLayout;
import com.sollatia.framework.AppData;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.Print;
import com.sollatia.framework.TimeInfo;
import com.sollatia.framework.ViewDisplay;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

public class Logic {
    private static Logic singleton = null;
    public String selectedLanguage = "en";
    private Task currentTask = null;

    //removed/shown letters
    private final String SHOWN_LETTERS_KEY = ".shownletters";
    private String shownLetters = "";

    private final String REMOVED_LETTERS_KEY = ".removedletters";
    private String removedLetters = "";

    public String correctLetterToShow = "";

    private final String GAME_RATED_KEY = ".gameRatedKey";
    private final String GAME_LIKED_KEY = ".gamelikedKey";
    private final String GAME_GIFT_RECEIVED_KEY = ".giftReceivedKey";
	public boolean gameRated = false;
	public boolean gameliked = false;
    public boolean giftReceived = false;

    private final String ENABLE_VIDEO_ADS_KEY = ".enableVideoAdsKey";
    public boolean enableVideoAds = false;

    /**
     * This is the timed-mode countdown; it is started only while null, so one timer covers the
     * whole game until reset clears it. extremeTimer is the per-question countdown for extreme
     * mode.
     */
    public CountDownTimer timer = null;
    public CountDownTimer extremeTimer = null;

    private Random rand = null;

    /**
     * Creates the instance lazily on first use; initializeSingleton instead always replaces it
     * with a fresh one.
     */
    public static Logic singleton(){
        if( Logic.singleton == null ){
            Logic.singleton = new Logic();
        }
        return Logic.singleton;
    }
    public static void initializeSingleton(){
        Logic.singleton = new Logic();
    }
    public static boolean isSingletonInitialised(){
        return (Logic.singleton != null);
    }
    Logic(){
        this.rand = new Random();
    }

    /**
     * Rebuilds QuizLogic first, so question order starts over, then reads the item and order
     * assets and restores saved state. Any key that is absent falls back to an empty string or
     * false.
     */
    public void init(){
        QuizLogic.initializeSingleton();
        //loading data from xml file
        try{
            String orderFileName = AppConfiguration.orderFileName();
            String xmlFileName = AppConfiguration.xmlFileName();

            Print.OUT_LOGIC("Loading orderFileName: "+orderFileName);
            Print.OUT_LOGIC("Loading xmlFileName: "+xmlFileName);
            // The language is picked from the device country code: de, es and tr get their own
            // file, and anything else uses en. For a base name of items and country DE, the file
            // opened is items_de.xml.
            if( AppConfiguration.supportLanguages() ){
                String lng = "en";
                String cntry = Locale.getDefault().getCountry().toLowerCase();
                if(cntry.equals("de")){
                    lng = "de";
                }else  if(cntry.equals("es")){
                    lng = "es";
                }else if(cntry.equals("tr")){
                    lng = "tr";
                }
                xmlFileName = xmlFileName+"_"+lng+".xml";
            }else{
                xmlFileName = xmlFileName+".xml";
            }

            InputStream inputOrder = AppData.singleton().getAppContext().getAssets().open(orderFileName);
            InputStream inputXml = AppData.singleton().getAppContext().getAssets().open(xmlFileName);
            XMLLoader.loadData(inputOrder,inputXml);
        }catch(IOException e){
            e.printStackTrace();
        }
        SharedPreferences pref = AppData.singleton().getShared();
        String key = AppConfiguration.appKey();
        shownLetters = pref.getString( key+SHOWN_LETTERS_KEY, "");
        removedLetters = pref.getString( key+REMOVED_LETTERS_KEY, "");
        gameRated = pref.getBoolean( key+GAME_RATED_KEY, false);
        gameliked = pref.getBoolean( key+GAME_LIKED_KEY, false);
        giftReceived = pref.getBoolean( key+GAME_GIFT_RECEIVED_KEY, false);
        enableVideoAds = pref.getBoolean( key+ENABLE_VIDEO_ADS_KEY, false);
    }
    /**
     * -1 means nothing is pending; onResume adds a positive amount once and then resets it, while
     * zero is ignored like -1.
     */
    public int addPointsOnResume = -1;
    public void onResume(){
        if( addPointsOnResume > 0){
            GameInfo.singleton().increasePoints(addPointsOnResume);
            addPointsOnResume =-1;
        }
    }
    /**
     * Each value is committed synchronously with its own editor.
     */
    public void save(){
        SharedPreferences pref = AppData.singleton().getShared();
        String key = AppConfiguration.appKey();
        pref.edit().putString( key+SHOWN_LETTERS_KEY , shownLetters).commit();
        pref.edit().putString( key+REMOVED_LETTERS_KEY , removedLetters).commit();
        pref.edit().putBoolean( key+GAME_RATED_KEY, gameRated).commit();
        pref.edit().putBoolean( key+GAME_LIKED_KEY, gameliked).commit();
        pref.edit().putBoolean( key+GAME_GIFT_RECEIVED_KEY, giftReceived).commit();
        pref.edit().putBoolean( key+ENABLE_VIDEO_ADS_KEY, enableVideoAds).commit();
    }

    /**
     * Clears the hint letters and the rated, liked and gift flags but leaves enableVideoAds as it
     * was. In multiple-quiz mode it drops QuizLogic, so the next question access builds a new
     * shuffle.
     */
    public void reset(){
        shownLetters = "";
        removedLetters = "";
        gameRated = false;
        gameliked = false;
        giftReceived = false;
        if(timer != null){
            timer.cancel();
        }
        timer = null;
        if(extremeTimer != null){
            extremeTimer.cancel();
        }
        extremeTimer = null;
        if(GameInfo.singleton().isMultipleQuizMode()){
            QuizLogic.deleteSingleton();
        }
        save();
    }

    public void prepareTask(){
        currentTask = QuizLogic.singleton().nextMultipleQuestion();
    }
    /**
     * Returns a value from 0 to max-1; max must be positive.
     */
    public int next(int max){
        return rand.nextInt(max);
    }
    /**
     * This is true once the current question plus one exceeds the item count; with 50 items,
     * currentQuestion 49 gives 50, which is false, and 50 gives 51, which is true.
     */
    public boolean lastQuestion(){
        int currentQuestion = GameInfo.singleton().currentQuestion()+1;
        int questionsCount = QuizLogic.singleton().questionsCount();
        boolean lastQ = false;
        if(currentQuestion>questionsCount){
            lastQ = true;
        }
        Print.OUT_LOGIC("Last Question index: "+currentQuestion+" and max: "+questionsCount);
        if(lastQ){
            Print.OUT_LOGIC("Last Question index: "+currentQuestion+" and max: "+questionsCount);
        }
        return lastQ;
    }
    /**
     * These three accessors need prepareTask to have run, because currentTask starts as null.
     */
    public int taskId(){
        return currentTask.getQuestionPictureId();
    }
    public String taskText(){
        return currentTask.getQuestionText();
    }
    public String taskAnswer(){
        return currentTask.getAnswer();
    }
    /**
     * The bar's maximum is the countdown in 10 ms units, and each 10 ms tick sets the remaining
     * time in the same units, so the bar drains from full to empty. For 5000 ms, the max is 500
     * and the progress is 250 with 2500 ms left.
     */
    public void startExtremeTimer(){
        long countdown = AppConfiguration.extremeModeCountDown();

        ProgressBar progress = (ProgressBar)AppData.singleton().getActivity().findViewById(R.id.extremeProgressBar);
        // progress is counted in 10 ms steps
        int max = (int)countdown/10;

        progress.setMax(max);
        progress.setTag(max);
        // Cancelling the previous question's countdown keeps it from finishing the game while the
        // new one runs.
        if(extremeTimer != null){
            extremeTimer.cancel();
        }
        extremeTimer = new CountDownTimer(countdown,10) {
            public void onTick(long millisUntilFinished) {
                progress.setProgress((int)(millisUntilFinished/10));
            }
            public void onFinish() {
                // The gameFinished check means the finish handler runs only if nothing else has
                // ended the game already.
                if( !GameInfo.singleton().gameFinished() ){
                    GameInfo.singleton().setGameFinished(true);
                    GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
                    activity.multipleModeGameFinished();
                }
                progress.setProgress(0);
            }
        }.start();
    }
    /**
     * A positive argument overrides the configured duration, while 0 or a negative value uses it.
     * Each one-second tick writes the whole seconds left into the question button, and the finish
     * writes 0 there and ends the game.
     */
    public void startTimedModeCountDown(long newCountDown){
        long countDown = AppConfiguration.timedModeCountDown();
        if(newCountDown>0){
            countDown = newCountDown;
        }
        timer = new CountDownTimer(countDown,1000) {
            public void onTick(long millisUntilFinished) {
                GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
                int secs = (int)TimeInfo.secs(millisUntilFinished);
                Button btn = (Button)activity.findViewById(R.id.question);
                btn.setText(""+secs);
            }
            public void onFinish() {
                GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
                Button btn = (Button)activity.findViewById(R.id.question);
                btn.setText("0");
                activity.multipleModeGameFinished();
            }
        }.start();
    }
    public void setTask(){
        Print.OUT_LOGIC("Starting setTask...");
        GameScreenActivity activity = (GameScreenActivity)AppData.singleton().getActivity();
        // Endless mode never ends here, since QuizLogic wraps its order instead.
        if( lastQuestion()  && !GameInfo.singleton().endlessMode() ){
            Print.OUT_LOGIC("LAST Question has already been shown!");
            activity.multipleModeGameFinished();
        }else{
            prepareTask();
            String value = taskText();
            Print.OUT_LOGIC("Setting value for "+value);
            ImageButton image = (ImageButton)activity.findViewById(R.id.questionImage);
            image.setImageBitmap(ImageCreator.getBitmapImageRounded(ViewDisplay.getViewDisplay(image),taskId(),30));

            if(AppConfiguration.animateImageChange()){
                image.startAnimation(AnimationUtils.loadAnimation(((LinearLayout)image.getParent()).getContext(), android.R.anim.fade_in));
            }
            TextView text = (TextView)activity.findViewById(R.id.imageText);

            // The image caption is visible only in multiple-quiz mode.
            if(GameInfo.singleton().isMultipleQuizMode()){
                text.setVisibility(View.VISIBLE);
            }else{
                text.setVisibility(View.GONE);
            }
            GameMultipleModeLayout.updateQuestion(currentTask.multipleAnswers());
            GameInfo.singleton().updateStatistic();

            if(GameInfo.singleton().timedMode()){
                if(timer==null){
                    startTimedModeCountDown(0);
                }
            }
            // Unlike the timed countdown, the extreme countdown restarts for every question.
            if(GameInfo.singleton().extremeMode()){
                startExtremeTimer();
            }

            Print.OUT_LOGIC("Starting setTask OVER!!!");
        }
    }
    /**
     * GameInfo records the answer first, because it may mark the game finished, and no new task is
     * set after that.
     */
    public void switchQuestion( boolean increasePoints ) {
        Print.OUT_LOGIC("Switching question from current "+GameInfo.singleton().currentQuestion()+" and answ: "+GameInfo.singleton().answeredQuestions() );
        GameInfo.singleton().correctAnswer(increasePoints);

        if(!GameInfo.singleton().gameFinished()) {
            setTask();
        }
    }
}
