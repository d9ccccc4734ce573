/*
 * Holds one quiz question: its text, its option labels and the zero-based index of the right
 * option. Quiz grading compares that index with the position of the checked radio button.
 */
package com.app.dalvelio.other;

public final class QuizQuestion {
    public final String[] options;
    public final String text;
    public final int correctIndex;

    public QuizQuestion(String question, String[] options, int correctAnswerIndex) {
        this.text = question;
        this.options = options;
        this.correctIndex = correctAnswerIndex;
    }
}
