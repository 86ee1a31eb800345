/*
 * Loads the question-and-answer list for the unlock-failure report screen. Each entry is rendered
 * as an inflated row and appended to the activity's section three. Rows are numbered from 1 in
 * list order. Null entries get no row but still use up a number. Errors only hide the mask
 * overlay.
 */
package com.melravex.nazhe.ui.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melravex.blelibrary.utils.Json;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.Q_A_Bean;

import java.util.ArrayList;

import org.json.JSONException;

import rx.Observer;

class QuestionListObserver implements Observer {
    final ReportUnLockFailedActivity activity;

    QuestionListObserver(ReportUnLockFailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        showQuestions((MelraVexNetInfo) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.maskLayerView.hide();
    }

    public void showQuestions(MelraVexNetInfo info) {
        activity.maskLayerView.hide();
        // A failed reply leaves the section untouched, and a JSON parse failure is only printed.
        if (info.isSuccess()) {
            try {
                ArrayList<Q_A_Bean> questions = Json.toList(info.getResult(), Q_A_Bean.class);
                if (questions != null && questions.size() > 0) {
                    activity.questionList.addAll(questions);

                    // The loop walks the whole accumulated questionList, not just the new batch,
                    // so a second successful reply would add rows again for the questions already
                    // shown.
                    for (int i = 0; i < activity.questionList.size(); i++) {
                        Q_A_Bean question = activity.questionList.get(i);
                        if (question != null) {
                            View headerView = LayoutInflater.from(activity).inflate(R.layout.item_question_answer, null);
                            TextView questionText = (TextView) headerView.findViewById(R.id.service_question_text);
                            TextView anwserText = (TextView) headerView.findViewById(R.id.anwser_text);

                            // The label is the 1-based index, a comma and the question text. For
                            // example, index 0 gives "1," followed by the question.
                            questionText.setText((i + 1) + "," + question.getQuestion());
                            anwserText.setText(question.getAnswer());

                            activity.binding.sectionThree.addView(headerView);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
