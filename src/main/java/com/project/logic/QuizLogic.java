/*
 * Holds the question order for the multiple-choice quiz: a shuffled list of item ids from 1 to the
 * item count, a cursor into it and a lazily created Random for drawing wrong answers.
 * nextMultipleQuestion builds the order on first use, takes the next id, and makes a Task whose
 * text and answer are the item name, with its picture from FindDrawable and two wrong names added.
 * In endless mode, reaching the end of the list resets the state, so a new shuffle begins.
 */
package com.project.logic;

import com.project.data.GameInfo;
import com.sollatia.framework.Print;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizLogic {
    private static QuizLogic singleton = null;
    public List<Integer> fastQuizQuestions = null;
    /**
     * The constructor's reset sets this to 0 before any use.
     */
    private int nextMultipleQuestion = 1;
    public Random rand;
    public static QuizLogic singleton(){
        if( QuizLogic.singleton == null ){
            QuizLogic.singleton = new QuizLogic();
        }
        return QuizLogic.singleton;
    }
    public static void initializeSingleton(){
        deleteSingleton();
        QuizLogic.singleton = new QuizLogic();
    }
    public static void deleteSingleton(){
        QuizLogic.singleton = null;
    }
    public static boolean isSingletonInitialised(){
        return (QuizLogic.singleton != null);
    }

    public QuizLogic(){
        reset();
    }

    /**
     * The index goes straight to Items without passing through the shuffled order.
     */
    public Task nextSingleQuestion(int ind){
        Item item = Items.singleton().get(ind);
        Print.OUT_LOGIC("Item is null: "+(item==null)+" for ind "+ind);
        return getTask(item);
    }
    public int questionsCount(){
        return Items.singleton().size();
    }
    public int fastQuizQuestionsCount(){
        return this.fastQuizQuestions.size();
    }
    /**
     * After this, the next question call reshuffles and the next draw creates a new Random.
     */
    public void reset(){
        fastQuizQuestions = null;
        rand = null;
        nextMultipleQuestion = 0;
    }

    public Task nextMultipleQuestion(){
        // Only endless mode wraps around here.
        if(nextMultipleQuestion>=questionsCount() && GameInfo.singleton().endlessMode()){
            reset();//reset if endless mode...
        }
        if(fastQuizQuestions == null){
            prepareQuestions();
        }
        // The cursor indexes the shuffled list, and the value it yields is a 1-based item id.
        int question = fastQuizQuestions.get(nextMultipleQuestion);
        nextMultipleQuestion++;

        Item item = Items.singleton().get(question);
        Print.OUT_LOGIC("PlayersCount: "+questionsCount()+" and fastQuizC: "+fastQuizQuestionsCount());
        Print.OUT_LOGIC("Item is null: "+(item==null)+" for ind "+nextMultipleQuestion+" question: "+question);
        Task t = getTask(item);
        t.setWrongAnswers(getMultipleAnswers(question));
        return t;
    }
    public Task getTask(Item item){
        Task task = new Task();
        task.setQuestionText(item.name);
        task.setAnswer(item.name);
        task.setQuestionPictureId(FindDrawable.id(item.id));
        return task;
    }
    /**
     * Returns two names taken from items other than the question, drawn with the same 1-based ids
     * as the order list.
     */
    public List<String> getMultipleAnswers(int question){
        List<String> answers = new ArrayList<String>();
        List<Integer> prohibited = new ArrayList<Integer>();
        prohibited.add(question);

        int n = 0;
        int next = 0;
        // Builds two wrong answers. Draws fall in 1 to count, as ids start at 1. After 11 draws the
        // last pick is kept even if it repeats.
        for(int i =0; i < 2; i++){
            n=0;
            // pick a random item not used yet, giving up after a few tries
            do {
                next = next(questionsCount() ) + 1;
                n++;
            } while ( (prohibited.contains(next) && n <= 10 ));
            // Adding each pick to the prohibited list keeps the second wrong answer from repeating
            // the first unless all the draws collided.
            prohibited.add(next);
            Item item = Items.singleton().get(next);
            Print.OUT_LOGIC("getMultipleAnswers: item==null : "+(item==null)+" for index: "+next);
            answers.add(item.name);
        }

        return answers;
    }

    /**
     * Random is created here on demand, because reset sets it to null.
     */
    public int next(int max){
        if(rand==null){
            rand = new Random();
        }
        return rand.nextInt(max);
    }

    /**
     * Fills the list with ids 1 through the item count and shuffles it; with 3 items, [1, 2, 3]
     * becomes some order such as [2, 3, 1].
     */
    public void prepareQuestions(){
        fastQuizQuestions = new ArrayList<Integer>();
        int qCount = questionsCount();
        for(int i = 0; i < qCount; i++){
            fastQuizQuestions.add(i+1);
        }
        Collections.shuffle(fastQuizQuestions);Collections.shuffle(fastQuizQuestions);Collections.shuffle(fastQuizQuestions);
        Collections.shuffle(fastQuizQuestions);Collections.shuffle(fastQuizQuestions);Collections.shuffle(fastQuizQuestions);
    }
}
