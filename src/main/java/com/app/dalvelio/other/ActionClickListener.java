package com.app.dalvelio.other;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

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
                if (quiz.currentIndex < quiz.totalQuestions) {
                    RadioButton selected = quiz.findViewById(quiz.answerGroup.getCheckedRadioButtonId());
                    if (selected != null) {
                        int selectedIndex = quiz.answerGroup.indexOfChild(selected);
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
                    }
                    quiz.currentIndex++;
                    if (quiz.currentIndex < quiz.totalQuestions) {
                        quiz.showQuestion();
                    } else {
                        if (!quiz.finishDialog.isShowing()) {
                            quiz.finishDialog.show();
                        }
                    }
                }
                return;
            }

            case 1: {
                ((com.google.android.material.datepicker.l_2) obj).Q();
                throw null;
            }
            case 2: {
                ViewPager pager = (ViewPager) obj;
                int current = pager.getCurrentItem();
                if (current > 0) {
                    pager.setCurrentItem(current - 1);
                }
                return;
            }
            case 3: {
                o3.e_2 dateDialog = (o3.e_2) obj;
                EditText input = dateDialog.i;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) text.clear();
                    dateDialog.q();
                }
                return;
            }
            case 4: {
               ((o3.k) obj).u();
                return;
            }
            case 5: {
                o3.v_2 presenter = (o3.v_2) obj;
                TextView editText = presenter.f;
                if (editText != null) {
                    int cursor = editText.getSelectionEnd();
                    TextView fEditText = presenter.f;
                    if (fEditText != null && fEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        presenter.f.setTransformationMethod(null);
                    } else {
                        presenter.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        presenter.f.setSelection(cursor);
                    }
                    presenter.q();
                }
                return;
            }
            default: {
                ((AlertDialog) obj).dismiss();
            }
        }
    }
}
