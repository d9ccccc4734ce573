/*
 * Plays the Quiz activity through its public fields. answer clicks a right or wrong radio button,
 * or none, then submits. playAndClaim answers all five questions correctly, opens the ad from the
 * result dialog and closes the dialog shown after it, which starts the reward request. One test
 * checks each popup text and that progress does not advance on an unanswered question. The others
 * check that the backend credits the account, or that a blocked account gets nothing and the
 * failure text.
 */
package com.app.dalvelio.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.RadioButton;

import com.app.dalvelio.R;
import com.app.dalvelio.TestSupport;
import com.app.dalvelio.other.Quiz;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J24: five questions with their popups, the finish dialog, the ad, then Quiz_Task is credited. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Answers the current question: right, wrong or (-1) not at all, and submits. */
    private static void answer(Quiz quiz, int how) {
        int correct = quiz.questions.get(quiz.currentIndex).correctIndex;
        // how 1 clicks the correct option; how 0 clicks the next option round the four (for
        // example, correct 3 gives option 0). A negative how clicks nothing.
        if (how >= 0) {
            ((RadioButton) quiz.optionGroup.getChildAt(how == 1 ? correct : (correct + 1) % 4)).performClick();
        }
        quiz.submitButton.performClick();
    }

    /** Plays the five questions, opens the ad from the finish dialog and closes the dialog after it. */
    private static Quiz playAndClaim() {
        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        // Progress counts from 1, so the first question reads 1/5.
        assertEquals("Total Quiz 1/5", quiz.progressText.getText().toString());
        for (int i = 0; i < 5; i++) {
            answer(quiz, 1);
        }
        // After five submitted answers the result dialog must be up.
        assertTrue(quiz.resultDialog.isShowing());
        // card2 opens the ad; the latest alert dialog is the one shown after it, and its close
        // button starts the claim.
        quiz.resultDialog.findViewById(R.id.card2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.close_button).performClick();
        return quiz;
    }

    @Test
    public void answersShowTheirPopups() {
        Quiz quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        answer(quiz, 1);
        assertEquals("Correct Answer!", quiz.successText.getText().toString());
        answer(quiz, 0);
        assertEquals("Wrong Answer!", quiz.failureText.getText().toString());
        answer(quiz, -1);
        assertEquals("Please select an answer.", quiz.failureText.getText().toString());
        assertEquals("Total Quiz 3/5", quiz.progressText.getText().toString()); // the unanswered question stays
    }

    @Test
    public void finishingCreditsQuizTask() {
        String id = TestSupport.loggedInUser();
        Quiz quiz = playAndClaim();
        // The success text changes only once the backend replies, so the test waits for it.
        assertTrue(TestSupport.waitFor(() -> "Point Add..".equals(quiz.successText.getText().toString())));
        assertTrue(!quiz.resultDialog.isShowing());
        assertTrue(BackendServer.balance(id) > 0);
        // A fresh account has only this credit, so history entry 0 is the quiz.
        assertEquals("QZ Quiz", BackendServer.history(id).get(0).get("Work_name"));
    }

    @Test
    public void refusedRewardShowsFailure() {
        String id = TestSupport.loggedInUser();
        // Blocking the account makes the backend refuse the credit.
        BackendServer.setBlocked(id, true);
        Quiz quiz = playAndClaim();
        assertTrue(TestSupport.waitFor(() -> "Something wrong...".equals(quiz.failureText.getText().toString())));
        // A refused reward leaves the new account's balance at zero.
        assertEquals(0, BackendServer.balance(id), 0.001);
    }
}
