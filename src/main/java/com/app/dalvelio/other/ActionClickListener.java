/*
 * Runs one of several small UI actions on a click, picked by an integer code, and casts the single
 * stored target to the type that code expects. Code 0 grades the current quiz answer and moves the
 * quiz on. Code 2 pages a ViewPager back, 3 clears a text field, 4 opens a dropdown, 5 toggles
 * password masking, and any other code dismisses a dialog. The caller must pair each code with a
 * target of the matching type, or the cast throws ClassCastException when the view is clicked.
 */
package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 5 have their own cases, and every other value falls
     * through to the default that dismisses a dialog.
     */
    public final int action;

    /**
     * The object the chosen action casts and works on; its required type depends entirely on
     * action.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = target;
        switch (action) {
            case 0: {
                Quiz quiz = (Quiz) obj;
                // Once every question is answered, currentIndex equals questionCount, so later
                // clicks fall through and do nothing.
                if (quiz.currentIndex < quiz.questionCount) {
                    RadioButton selected = quiz.findViewById(quiz.optionGroup.getCheckedRadioButtonId());
                    if (selected != null) {
                        // The answer is the radio button's position among the group's children,
                        // compared with the question's zero-based correctIndex; for example,
                        // checking the third option gives 2, which matches a correctIndex of 2.
                        int selectedIndex = quiz.optionGroup.indexOfChild(selected);
                        if (selectedIndex == ((QuizQuestion) quiz.questions.get(quiz.currentIndex)).correctIndex) {
                            quiz.showSuccessDialog();
                            quiz.successText.setText("Correct Answer!");
                        } else {
                            quiz.showFailureDialog();
                            quiz.failureText.setText("Wrong Answer!");
                        }
                    } else {
                        quiz.showFailureDialog();
                        quiz.failureText.setText("Please select an answer.");
                        // Returning here leaves currentIndex unchanged, so the same question stays
                        // on screen until an option is checked.
                        return;
                    }
                    quiz.currentIndex++;
                    // For example, with 5 questions, answering index 4 raises currentIndex to 5,
                    // which is not below 5, so the result dialog opens instead of another
                    // question.
                    if (quiz.currentIndex < quiz.questionCount) {
                        quiz.showQuestion();
                    } else {
                        // The isShowing check keeps show() from being called again on a result
                        // dialog that is already visible.
                        if (!quiz.resultDialog.isShowing()) {
                            quiz.resultDialog.show();
                        }
                    }
                }
                return;
            }

            case 1: {
                ((com.google.android.material.datepicker.MaterialDatePicker<?>) obj).getSelection();
                throw null;
            }
            case 2: {
                ViewPager pager = (ViewPager) obj;
                int current = pager.getCurrentItem();
                // On the first page (index 0) nothing happens, so the index never goes below zero.
                if (current > 0) {
                    pager.setCurrentItem(current - 1);
                }
                return;
            }
            case 3: {
                TextInputLayout inputLayout = (TextInputLayout) obj;
                EditText input = inputLayout.getEditText();
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) text.clear();
                    // Refreshes the end icon so its drawable state matches the field that is now
                    // empty.
                    inputLayout.refreshEndIconDrawableState();
                }
                return;
            }
            case 4: {
               ((android.widget.AutoCompleteTextView) obj).showDropDown();
                return;
            }
            case 5: {
                TextInputLayout inputLayout = (TextInputLayout) obj;
                TextView editText = inputLayout.getEditText();
                if (editText != null) {
                    // The cursor end is read before the transformation changes so it can be put
                    // back afterwards; a negative value means there is no selection, and then
                    // nothing is restored.
                    int cursor = editText.getSelectionEnd();
                    TextView fEditText = inputLayout.getEditText();
                    // A masked field is unmasked by removing the transformation; any other state,
                    // including no transformation at all, becomes masked.
                    if (fEditText != null && fEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        fEditText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        inputLayout.getEditText().setSelection(cursor);
                    }
                    inputLayout.refreshEndIconDrawableState();
                }
                return;
            }
            default: {
                ((AlertDialog) obj).dismiss();
            }
        }
    }
}
