/*
 * Runs a three-step flow of SMS login, identity verification and deposit payment, showing one step
 * fragment at a time in the content container and moving a step bar to match. On creation it reads
 * the intent extras. A login response with a usable token either sends the user straight to the
 * bike map or opens the verify or deposit step. Without one, it refreshes the encryption key,
 * starts a location request and opens the login step. The step-bar buttons and a skip title button
 * move between steps or leave for the map, and the fragments call back through goToBikeMap,
 * closePage and isNoTarget.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.RegistVerifyBinding;
import com.melravex.nazhe.entity.LoginResponseBean;
import com.melravex.nazhe.enums.CashType;
import com.melravex.nazhe.enums.CertificateType;
import com.melravex.nazhe.map.LocationHelper;
import com.melravex.nazhe.ui.BikeMapActivity;

public class ActivityRegistAndVerify extends BaseActivity<RegistVerifyBinding>
        implements View.OnClickListener {

    /**
     * Title strings indexed by step number, so their order must match the fragments array: login,
     * verify, deposit.
     */
    private static int[] titleResIds = {R.string.input_information, R.string.upload_verify_file,
            R.string.submit_cash};
    private boolean tokenDisabled = false;
    /**
     * When true, a successful deposit closes this page instead of opening the bike map; DepositFt
     * reads it through isNoTarget.
     */
    private boolean noTarget = false;

    private SmsLoginFt smsLoginFragment;
    private VerifyFt verifyFragment;
    private DepositFt depositFragment;
    /**
     * Slots 0 to 2 hold the login, verify and deposit fragments, and showStep indexes straight
     * into this array.
     */
    private Fragment[] fragments = new Fragment[3];
    private LoginResponseBean loginResponse;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_verify);

        //加载fragment
        setupButtonListener();
        // Must run before initStep, because initStep calls showStep, and showStep silently skips a
        // step whose slot is still null.
        createFragments();
        initStep();
        setupRightButton();
    }

    private void setupRightButton() {
        getRightTitleView().setVisibility(View.VISIBLE);
        getRightTitleView().setText(getString(R.string.skip));

        getRightTitleView().setOnClickListener(new NavigateToMapClickListener(this));
    }

    private void initStep() {
        noTarget = getIntent().getBooleanExtra("INTENT_KEY_NO_TARGET", false);
        tokenDisabled = getIntent().getBooleanExtra("INTENT_KEY_TOKEN_DISABLED", false);
        // Missing extra yields null, which falls through to the login step below.
        loginResponse = (LoginResponseBean) getIntent().getSerializableExtra(
                "INTENT_KEY_LOGIN_RESPONSE");

        // A login response counts only when the token is not flagged disabled; it is stored on the
        // application before any step is chosen.
        if (loginResponse != null && !tokenDisabled) {
            CustomApplication.getInstance().setLoginResponse(loginResponse);
            // Example: identity PASS with cash NO_DEPOSIT_REQUIRED goes straight to the map.
            // Identity not PASS goes to step 1 whatever the cash status. Identity PASS with any
            // other cash status goes to step 2.
            if (loginResponse.getIdCardStatus() == CertificateType.PASS.getValue() &&
                    (loginResponse.getCashStatus() == CashType.PASS.getValue()
                            || loginResponse.getCashStatus() == CashType.NO_DEPOSIT_REQUIRED
                            .getValue())) {
                Intent intent = new Intent(ActivityRegistAndVerify.this, BikeMapActivity.class);
                startActivity(intent);
                finish();
            } else if (loginResponse.getIdCardStatus() != CertificateType.PASS.getValue()) {
                //如果没有实名认证，去实名认证
                showStep(1);
            } else {
                //如果没有交押金，去交押金
                showStep(2);
            }
        } else {
            // Without a usable login, the cached key is refreshed and a location request with a
            // null listener starts before the login step is shown.
            refreshCryptKey();
            LocationHelper.getInstance(this).requestAmapLocation((AMapLocationListener) null);
            showStep(0);
        }
    }

    public boolean isNoTarget() {
        return noTarget;
    }

    private void refreshCryptKey() {
        CryptKeyManager.getInstance().fetchCryptKey();
    }

    private void createFragments() {
        smsLoginFragment = new SmsLoginFt();
        verifyFragment = new VerifyFt();
        depositFragment = new DepositFt();

        fragments[0] = smsLoginFragment;
        fragments[1] = verifyFragment;
        fragments[2] = depositFragment;
    }

    public void showStep(int step) {
        // Out-of-range steps are ignored rather than throwing, for example showStep(3) does
        // nothing.
        if (step < 0 || step >= fragments.length) {
            return;
        }
        // The step bar is hidden on the login step and shown on steps 1 and 2.
        if (step == 0) {
            binding.stepBar.setVisibility(View.GONE);
        } else {
            binding.stepBar.setVisibility(View.VISIBLE);
        }
        Fragment fragment = fragments[step];
        if (fragment != null) {
            binding.stepBar.setCurrentStep(step);
            setTitleText(getString(titleResIds[step]));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replace removes whichever step fragment currently occupies the container, so only
            // one step is attached at a time.
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }

    private void setupButtonListener() {
        binding.stepBar.setBtnOnClickListner(this);
    }

    @Override
    public void onClick(View v) {
        // Only the verify and deposit step buttons are handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btnVerifyStep:
                showStep(1);
                break;
            case R.id.btnDepositStep:
                showStep(2);
                break;
        }
    }

    public void goToBikeMap() {
        Intent intent = new Intent(this, BikeMapActivity.class);
        startActivity(intent);
        // Finishing here takes this flow off the back stack once the map is opened.
        finish();
    }

    public void closePage() {
        finish();
    }

}
