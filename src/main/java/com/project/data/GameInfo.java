/*
 * Holds the state of the current quiz round and the per-mode high scores, shared through a lazily
 * created singleton. Construction sets round defaults, and then load() restores the answered
 * count, the selected color and four high scores from SharedPreferences under keys prefixed by the
 * app key; save() writes them back. During play, correctAnswer and wrongAnswer adjust moves,
 * points and the run of correct answers, grant rewards, end the game, and push the numbers onto
 * buttons. Those calls require AppData's current activity to be a GameScreenActivity.
 */
package com.project.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import ba.mygames.yes_no.football_logo_quiz_master.GameScreenActivity;
import ba.mygames.yes_no.football_logo_quiz_master.R;

import com.project.logic.Logic;
import com.sollatia.framework.AppData;
import com.sollatia.framework.Print;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

public class GameInfo {

	private static GameInfo singleton = null;
		
	/**
	 * Key suffixes appended to the app key, so the stored values are kept per app key.
	 */
	private String QUESTION_KEY = ".gamequestion";
	private String SELECTED_COLOR_KEY = ".selectedColor";
	
	private String EXTREME_HIGHSCORE = ".extreme.highscore";
	private String TIME_HIGHSCORE = ".time.highscore";
	private String LIMITED_HIGHSCORE = ".limited.highscore";
	private String ENDLESS_HIGHSCORE = ".endless.highscore";
	
	public static GameInfo singleton(){
		if(singleton == null){
			singleton = new GameInfo();
		}
		return singleton;
	}
	
	/**
	 * Replaces any existing instance, discarding the round state and re-reading stored values,
	 * unlike singleton(), which creates an instance only when none exists.
	 */
	public static void initializeSingleton() {
		singleton = new GameInfo();
	}

	public static boolean isSingletonInitialised(){
		return singleton != null;
	}
		
	///////////////////////////////////////////////////////////////////////////
	
	private CountDownTimer extraInfoTimer = null;
	private int answeredQuestions;
	private int selectedColor;
	private int moves;
	private int points;
	private int multipleCurrentQuestion;
	private GameMode quizMode;
	private boolean gameFinished;
	/**
	 * True until a wrong answer on the current question; a correct answer earns points only while
	 * it is true.
	 */
	private boolean firstAttempt;
	/**
	 * Count of consecutive correct answers; reset by a wrong answer or when a reward is granted.
	 */
	private int correctInRow;
	private boolean soundEnabled;

	private int extreme_highscore;
	private int time_highscore;
	private int limited_highscore;
	private int endless_highscore;

	public void load() {
	
		SharedPreferences pref = AppData.singleton().getShared();
		
		String appKey = AppConfiguration.appKey();
		setAnsweredQuestions(pref.getInt(appKey + QUESTION_KEY, 0));
		
		selectedColor = pref.getInt(appKey + SELECTED_COLOR_KEY, ColorConfiguration.yesNoDefaultColor());

		extreme_highscore = pref.getInt(appKey + EXTREME_HIGHSCORE, 0);
		time_highscore = pref.getInt(appKey + TIME_HIGHSCORE, 0);
		limited_highscore = pref.getInt(appKey + LIMITED_HIGHSCORE, 0);
		endless_highscore = pref.getInt(appKey + ENDLESS_HIGHSCORE, 0);
		
	}
	
	public void save() {
		
		SharedPreferences pref = AppData.singleton().getShared();
		
		String appKey = AppConfiguration.appKey();
		pref.edit().putInt(appKey + QUESTION_KEY, answeredQuestions).commit();
		pref.edit().putInt(appKey + SELECTED_COLOR_KEY, selectedColor).commit();

		pref.edit().putInt(appKey + EXTREME_HIGHSCORE, extreme_highscore).commit();
		pref.edit().putInt(appKey + TIME_HIGHSCORE, time_highscore).commit();
		pref.edit().putInt(appKey + LIMITED_HIGHSCORE, limited_highscore).commit();
		pref.edit().putInt(appKey + ENDLESS_HIGHSCORE, endless_highscore).commit();

	}
	
	/**
	 * Keeps the larger of the stored high score and the current points for the active mode only;
	 * save() must be called afterwards to persist it.
	 */
	public void storeResult(){
		if(extremeMode()){
			extreme_highscore = extreme_highscore < points ? points : extreme_highscore;
		}
		else if(timedMode()){
			time_highscore = time_highscore < points ? points : time_highscore;
		}
		else if(limitedMode()){
			limited_highscore = limited_highscore < points ? points : limited_highscore;
		}
		else if(endlessMode()){
			endless_highscore = endless_highscore < points ? points : endless_highscore;
		}		
	}
	
	/**
	 * Falls back to the current points only when quizMode matches none of the four modes, such as
	 * after setQuizMode(null).
	 */
	public int highscore(){
		return  extremeMode() ? extreme_highscore : 
				timedMode() ? time_highscore :
				limitedMode() ? limited_highscore :
				endlessMode() ? endless_highscore : points;
	}
	
	public int highscoreExtreme(){
		return extreme_highscore;
	}
	
	public int highscoreTimed(){
		return time_highscore;
	}
	
	public int highscoreLimited(){
		return limited_highscore;
	}
	
	public int highscoreEndless(){
		return endless_highscore;
	}
	
	public boolean soundEnabled(){
		return soundEnabled;
	}
	
	public void setSoundEnabled(boolean enabled){
		soundEnabled = enabled;
	}
	
	public int selectedColor(){
		return selectedColor;
	}
	
	public void setSelected(int color){
		this.selectedColor = color;
	}
	
	/**
	 * Starts a new round without touching quizMode, answeredQuestions, the selected color or the
	 * high scores, then refreshes the buttons, so the game screen must be the current activity.
	 */
	public void resetStatistic(){
		multipleCurrentQuestion = 0;
		points = 0;
		moves = AppConfiguration.defaultMoves();
		gameFinished = false;
		firstAttempt = true;
		correctInRow = 0;
		updateStatistic();
	}
	
	private long gameTime;
	
	GameInfo(){
		gameTime = System.currentTimeMillis();
		moves = AppConfiguration.defaultMoves();
		points = 0;
		multipleCurrentQuestion = 0;
		quizMode = GameMode.ENDLESS_MODE;
		gameFinished = false;
		firstAttempt = true;
		correctInRow = 0;
		soundEnabled = true;
		// Stored values override the defaults above, so construction depends on the AppData
		// preferences being available.
		load();
	}
	
	public int minutesFromStart(){
		// Whole minutes by integer division: 125000 ms elapsed gives 2.
		return (int)((System.currentTimeMillis() - gameTime)/60000);
	}		
	
	
	public enum GameMode {
		EXTREME_MODE, TIME_MODE, LIMITED_MODE, ENDLESS_MODE
	};

	public int points() {
		return points;
	}

	public void setQuizMode(GameMode newMode) {
		this.quizMode = newMode;
	}

	public GameMode quizMode() {
		return this.quizMode;
	}
	
	/**
	 * Ignored in test mode; points may go below zero.
	 */
	public void decreasePoints(int value) {
	    if(!AppConfiguration.testMode()){
	        points-=value;
	    }
	}


	public int answeredQuestions() {
		return answeredQuestions;
	}
	
	public int currentQuestion() {
		return multipleCurrentQuestion;
	}

	public void setAnsweredQuestions(int answeredQuestions) {
		this.answeredQuestions = answeredQuestions;
	}

	public void increasePoints(int newPoints) {
		points += newPoints;
		updateStatistic();
	}

	/**
	 * Points are added only on the first attempt. checkForReward runs before checkGameFinished, so
	 * in limited mode with one move left and a sixth correct answer in a row, moves drops to 0,
	 * the reward raises it to 5, and the game continues.
	 */
	public void correctAnswer(boolean increasePoints) {

		Print.OUT_LOGIC("Correct question, increasing answered questions ");	

		if(limitedMode()){
			moves--;
		}

		multipleCurrentQuestion++;

		if(increasePoints){
			
			if(firstAttempt){
				points += AppConfiguration.correctAnswerPoints();
			}			
		}
		
		correctInRow++;
		
		firstAttempt = true;
		
		checkForReward();
		
		checkGameFinished();
	}

	/**
	 * Limited mode grants 5 moves after 6 correct answers in a row, and timed mode grants 10
	 * seconds after 9; granting resets the streak and shows the bonus text for 5 seconds.
	 */
	public void checkForReward() {

		if (limitedMode() || timedMode()) {

			GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();
			final Button btn = (Button) activity.findViewById(R.id.extraInfo);
			boolean count = false;
			
			if(limitedMode() && correctInRow >= 6){
				btn.setText("+5");
				moves += 5;
				count = true;
			}
			
			if(timedMode() && correctInRow >= 9){
				btn.setText("+10");
				Logic.singleton().timer.cancel();
				// Remaining seconds are parsed from the question button text, so it must hold a
				// plain integer: "23" becomes 33, and the timer restarts at 33000 ms.
				String text = (String) ((Button)activity.findViewById(R.id.question)).getText();
				int curr =  Integer.parseInt(text) + 10;
				Logic.singleton().startTimedModeCountDown(curr * 1000);
				count = true;
			}
			
			if(count){
				correctInRow = 0;
				btn.setVisibility(View.VISIBLE);
						
				// Cancelling the previous timer keeps an earlier countdown from hiding this newly
				// shown bonus too soon.
				if(extraInfoTimer != null){
					extraInfoTimer.cancel();
				}
				
				extraInfoTimer = new CountDownTimer(5000, 1000) {					
					@Override
					public void onTick(long millisUntilFinished) {
					}
					@Override
					public void onFinish() {
						Button btn = (Button) AppData.singleton().getActivity().findViewById(R.id.extraInfo);
						btn.setVisibility(View.INVISIBLE);
					}
				};
				extraInfoTimer.start();
			}
		}
	}

	public void checkGameFinished() {
		GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();
		// Only limited mode ends here; extreme mode ends in wrongAnswer, on any wrong answer.
		if (limitedMode() && moves < 1) {
			gameFinished = true;
			activity.multipleModeGameFinished();
		}
	}

	public void wrongAnswer() {

		// In test mode a wrong answer changes nothing: no move loss, vibration, game end or streak
		// reset.
		if(!AppConfiguration.testMode()){
			GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();

			if (limitedMode()) {
				moves--;
				checkGameFinished();
			}

			Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(100);

			if (extremeMode()) {
				gameFinished = true;
				activity.multipleModeGameFinished();
			}

			// Marks the question so that a later correct answer to it earns no points.
			firstAttempt = false;
			correctInRow = 0;
			updateStatistic();
		}
	}

	public void setGameFinished(boolean finished){
		this.gameFinished = finished;
	}

	public boolean gameFinished() {
		return gameFinished;
	}

	public boolean extremeMode() {
		return quizMode == GameMode.EXTREME_MODE;
	}

	public boolean limitedMode() {
		return quizMode == GameMode.LIMITED_MODE;
	}

	public boolean timedMode() {
		return quizMode == GameMode.TIME_MODE;
	}

	public boolean endlessMode() {
		return quizMode == GameMode.ENDLESS_MODE;
	}

	public void updateStatistic(){

		GameScreenActivity activity = (GameScreenActivity) AppData.singleton().getActivity();
		
		// -1 stands for timed mode, where the question button is left as is, since checkForReward
		// reads the remaining seconds back from it.
		int value = -1;
		if(limitedMode()){
			value = moves;
		}
		else if(endlessMode() || extremeMode()){
			// Shown 1-based: after 4 correct answers the button reads 5.
			value = multipleCurrentQuestion +1;
		}

		if(value != -1){
			Button btn = (Button) activity.findViewById(R.id.question);
			btn.setText("" + value);
		}

		Button btn = (Button) activity.findViewById(R.id.points);
		btn.setText("" + points);
		btn.setGravity(Gravity.RIGHT);	
		// Text size is recomputed to fit the points string into the button's display area.
		btn.setTextSize(WindowConfiguration.getMaxTextSize("" + points, ViewDisplay.getViewDisplay(btn)));
	}

	public boolean isMultipleQuizMode(){
		return true;
	}

	public int getMoves() {
		return moves;
	}

	public void setMoves(int moves) {
		this.moves = moves;
	}
	
}
