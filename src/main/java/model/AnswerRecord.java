package model;

/**
 * One answered practice question: the texts shown and whether the given answer was right.
 */
public class AnswerRecord {

    boolean flag;
    boolean correct;
    String correctAnswer;
    String userAnswer;
    String question = "";

    /**
     * flag is the bookmark state of the verb asked; an expired timer gives "" as the answer.
     */
    public AnswerRecord(boolean flag, boolean correct, String correctAnswer, String userAnswer) {
        this.flag = flag;
        this.correct = correct;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
