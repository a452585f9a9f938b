package unnamed;

/**
 * A listening question: the sentence with its bracketed word left blank, to be typed in.
 */
public class FillBlankQuestion {
    public String text;
    public String audioPath, translation, answer;
    public boolean answered, correct;

    public static FillBlankQuestion from(ExerciseItem item) {
        FillBlankQuestion question = new FillBlankQuestion();
        question.text = item.text;
        question.audioPath = item.audioUrl;
        question.translation = item.translation;
        question.answer = item.text.substring(item.text.indexOf('[') + 1, item.text.indexOf(']'));
        return question;
    }

    public boolean isAnswered() {
        return answered;
    }

    /**
     * Records the try; it is right when it equals the answer, case aside.
     */
    public void checkAnswer(String text) {
        answered = true;
        correct = text.equalsIgnoreCase(answer);
    }

    /**
     * The sentence with "_____" for the missing word, or the word underlined once answered.
     */
    public String getSentenceHtml() {
        return text.replace("[" + answer + "]", answered ? "<u>" + answer + "</u>" : "_____");
    }
}
