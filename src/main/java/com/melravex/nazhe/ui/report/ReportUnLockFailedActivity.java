/*
 * Turns the illegal parking form into an unlock failure report. The title and reportType are set
 * to the unlock fault, and photos are hidden and never uploaded or sent. A question list is shown
 * and loaded from the server, and a description is required.
 */
package com.melravex.nazhe.ui.report;

import android.view.View;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.nazhe.R;
import com.melravex.nazhe.entity.Q_A_Bean;
import com.melravex.nazhe.enums.BikeFaultType;

import java.util.ArrayList;

import rx.Observable;

public class ReportUnLockFailedActivity extends ReportIllegalParkingActivity {
    ArrayList<Q_A_Bean> questionList = new ArrayList<> ();
    @Override
    protected void registerFinishReceiver() {
        super.registerFinishReceiver();
        setTitleText(getString(R.string.text_report_UnlockFailedTitle));
        reportType = ""+BikeFaultType.UNLOCK_FAULT.getValue();

        binding.llImages.setVisibility(View.GONE);
        binding.tvQuestionsTitle.setVisibility(View.VISIBLE);
        binding.llQuestions.setVisibility(View.VISIBLE);

        // This private initBikeNo is a separate method from the base class's private one, which
        // onCreate still calls first; this one loads the question list for QuestionListObserver.
        initBikeNo();
    }

    private void initBikeNo(){
        maskLayerView.showLoading();
        final QuestionListObserver questionObserver = new QuestionListObserver(this);
        Observable<MelraVexNetInfo> observable = networkHelper.queryQuestionList();
        subscribeNet(observable, questionObserver);
    }

    @Override
    protected boolean initTitleBar(){
        return false;
    }

    @Override
    protected boolean initStatusBar(){
        return true;
    }

    @Override
    protected boolean hasPendingUpload(){
        return false;
    }
}
