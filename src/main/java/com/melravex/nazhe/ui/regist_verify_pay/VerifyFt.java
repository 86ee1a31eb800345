/*
 * Identity verification step: it collects a real name, an ID card number and a gear choice and
 * submits them. Gear options are requested from the server when the fragment starts and again
 * whenever the user opens the picker while none have loaded. The chosen index is stored in
 * selectedGear for the submit request. checkVerifyStatus lets other classes re-query the balance
 * to see whether verification has passed.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseFragment;
import com.melravex.nazhe.databinding.FragmentVerifyBinding;
import com.melravex.nazhe.entity.GearBean;
import com.melravex.nazhe.widget.PopWindowChooseGears;

import java.util.HashMap;
import java.util.Map;

public class VerifyFt extends BaseFragment<FragmentVerifyBinding> implements
        View.OnClickListener {

    private PopWindowChooseGears gearPopup;
    /**
     * Package-visible so the observer and listener objects given this fragment can fill and update
     * them.
     */
    GearBean[] gears;
    /**
     * Defaults to 0, so the submit request sends "0" if no gear was picked.
     */
    int selectedGear = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindPresenter();
        // 实名验证时需要获取档位信息
        loadGears();
    }

    /**
     * 向后台发送请求获取档位信息
     */
    private void loadGears() {

        GearListObserver gearObserver = new GearListObserver(this);
        subscribeNet(networkHelper.queryGearsList(), gearObserver);

    }

    private void bindPresenter() {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                if (NetworkUtil.isNetworkAvailable(getActivity()) && validateRealNameInput()) {
                    submitVerify();
                }
                break;
            case R.id.gearText:
                // With no gears loaded the picker is not shown; a reload starts instead.
                if (gears == null || gears.length == 0) {
                    ToastUtil.show(getActivity(), getString(R.string.no_gears));
                    loadGears();
                    return;
                }
                GearSelectListener gearSelectListener = new GearSelectListener(this);
                // A new popup is built only when none is showing, so repeated taps do not stack
                // popups.
                if (gearPopup == null || !gearPopup.isShowing()) {
                    gearPopup = new PopWindowChooseGears(getActivity(), gears, gearSelectListener);
                    gearPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity
                            .CENTER_HORIZONTAL, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证实名信息是否正确
     * 真实姓名、身份证号和档位不能为空
     */
    private boolean validateRealNameInput() {
        // The binding names differ from their use here: phoneInput holds the real name, codeInput
        // the ID card number and timerText the chosen gear. Checks run in that order and stop at
        // the first empty field.
        if (TextUtils.isEmpty(binding.phoneInput.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.input_name_hint));
            return false;
        }

        if (TextUtils.isEmpty(binding.codeInput.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.input_id_hint));
            return false;
        }

        if (TextUtils.isEmpty(binding.timerText.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.gear_hint));
            return false;
        }
        return true;
    }

    /**
     * 向服务器发送请求提交验证信息
     */
    private void submitVerify() {
        maskLayerView.showLoading(getString(R.string.verifying_title));

        Map<String, String> params = new HashMap<>();
        params.put("realName", binding.phoneInput.getText().toString());
        params.put("idCard", binding.codeInput.getText().toString());
        // The index is sent as text, for example gear 2 becomes "2".
        params.put("gears", "" + selectedGear);

        VerifySubmitObserver verifySubmitObserver = new VerifySubmitObserver(this);
        subscribeNet(networkHelper.verifyIdCard(params), verifySubmitObserver);
    }

    /**
     * 发送余额信息请求，查询审核是否通过
     */
    final void checkVerifyStatus() {
        final BalanceObserver balanceObserver = new BalanceObserver(this);
        maskLayerView.showLoading(getString(R.string.loading));
        subscribeNet(networkHelper.queryBalance(), balanceObserver);
    }

    @Override
    protected String getPageName() {
        return getString(R.string.title_verify);
    }
}
