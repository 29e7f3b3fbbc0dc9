package com.project.logic;

import java.util.ArrayList;
import java.util.List;

/**
 * One question: the picture, its text and right answer, and the wrong answers offered with it.
 */
public class Task {
    private String questionText;
    private String answer;
    private int questionPictureId;
    private List<String> wrongAnswers = new ArrayList<String>();

    public String getQuestionText(){
        return questionText;
    }
    public void setQuestionText(String questionText){
        this.questionText = questionText;
    }
    public String getAnswer(){
        return answer;
    }
    public void setAnswer(String answer){
        this.answer = answer;
    }
    public int getQuestionPictureId(){
        return questionPictureId;
    }
    public void setQuestionPictureId(int questionPictureId){
        this.questionPictureId = questionPictureId;
    }
    public void setWrongAnswers(List<String> wrongAnswers){
        this.wrongAnswers = wrongAnswers;
    }
    /**
     * The right answer first, then the wrong ones.
     */
    public List<String> multipleAnswers(){
        List<String> answers = new ArrayList<String>();
        answers.add(answer);
        answers.addAll(wrongAnswers);
        return answers;
    }
}
