/*
 * Recharge screen where the user picks one of four preset amounts or types an amount, chooses
 * WeChat or Alipay, and pays. Pay now checks the network and the amount, then asks the server for
 * an order. For WeChat, WeChatPayObserver sends the pay request and the outcome arrives as a
 * result broadcast at WxResultReceiver. For Alipay, AliPayObserver runs the SDK on
 * AliPayParseThread and reports through payHandler and resultHandler. Results reach
 * handlePayResult, which maps a code to a toast. bindViews must run before selectAmount, which
 * skips amountViews entries that are still null.
 */
package com.melravex.nazhe.ui.pay;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseFragment;
import com.melravex.nazhe.databinding.FragmentRechargeBinding;
import com.melravex.nazhe.utils.AmountConfig;
import com.melravex.nazhe.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.MessageFormat;

import rx.Observer;

/**
 * 业务: 充值
 */
public class RechargeFt extends BaseFragment<FragmentRechargeBinding> implements TextWatcher, View.OnClickListener {

    /**
     * Taken from the arguments and used only for the input hint; its sign chooses between the
     * positive and negative hint texts.
     */
    private float balance;

    /**
     * true pays with WeChat and false with Alipay; clicking amount_text or balance_text toggles
     * it.
     */
    private boolean useWeChat = true;

    /**
     * Preset amount views whose indexes match AmountConfig.AMOUNTS; bindViews fills them.
     */
    private TextView[] amountViews = new TextView[4];

    /** 是否允许更新输入框自动选择额度 */
    private boolean textWatcherEnabled = true;

    /**
     * Receives what=1 Alipay pay results and what=2 auth results on the thread that constructs the
     * fragment.
     */
    Handler payHandler = new PayResultHandler(this);

    /**
     * Set by AliPayParseThread from the order's out_trade_no before the SDK call.
     */
    String tradeNo;

    /**
     * Both observers are created once and reused for every order request.
     */
    final Observer<MelraVexNetInfo> aliPayObserver = new AliPayObserver(this);

    /**
     * Created in initWeChat; the pay click and WeChatPayObserver both use it.
     */
    IWXAPI wxApi;

    final Observer<MelraVexNetInfo> wxPayObserver = new WeChatPayObserver(this);

    /**
     * Registered in initWeChat for the result action and unregistered when the view is destroyed.
     */
    private WxResultReceiver receiver;

    /**
     * Amount to charge. A preset sets it, and validateAmount parses it from the input; after a
     * manual edit it is 0 until pay now parses the text.
     */
    private float amount = 0.01f;

    /**
     * Turns a message's what into a handlePayResult call; PayResultHandler and AliPayErrorRunnable
     * both use it.
     */
    Handler resultHandler = new RechargeResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments leave the balance at 0, which selects the positive hint.
            balance = getArguments().getFloat("INTENT_KEY_BALANCE", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWeChat();
        bindViews();
        selectAmount(0);
    }

    private void bindViews() {
        binding.setClickListener(this);
        binding.amountText.setSelected(true);
        useWeChat = true;
        binding.moneyInput.addTextChangedListener(this);
        amountViews[0] = binding.hintText;
        amountViews[1] = binding.titleText;
        amountViews[2] = binding.noteText;
        amountViews[3] = binding.statusText;
    }

    /**
     * Marks preset pos as selected and the others as unselected, sets amount from
     * AmountConfig.AMOUNTS[pos], and writes it into the input with two decimals; a preset of 50
     * becomes 50.00. pos -1, passed from afterTextChanged, only clears the selection and sets
     * amount to 0.
     */
    private void selectAmount(int pos) {
        try {
            for (int i = 0; i < amountViews.length; i ++)
                if (amountViews[i] != null) {
                    amountViews[i].setSelected(false);
                    // amount is reset on every visited view and only the matching index sets it
                    // again, so it ends at 0 unless pos is a valid index.
                    amount = 0;
                    // The length check covers the case where fewer amounts are configured than
                    // there are views.
                    if (pos == i && i < AmountConfig.AMOUNTS.length) {
                        amountViews[i].setSelected(true);
                        amount = AmountConfig.AMOUNTS[i];
                        // Turning the watcher off around setText stops afterTextChanged from
                        // calling selectAmount(-1), which would unselect the preset and zero
                        // amount.
                        textWatcherEnabled = false;
                        binding.moneyInput.setText(""+String.format("%1$.2f", 1.0f * Math.abs(amount)));
                        textWatcherEnabled = true;
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint_text:
                selectAmount(0);
                break;
            case R.id.title_text:
                selectAmount(1);
                break;
            case R.id.note_text:
                selectAmount(2);
                break;
            case R.id.status_text:
                selectAmount(3);
                break;
            case R.id.amount_text:
                // Only one of the two payment views stays selected.
                binding.amountText.setSelected(false);
                binding.balanceText.setSelected(false);
                binding.amountText.setSelected(true);
                useWeChat = true;
                break;
            case R.id.balance_text:
                binding.amountText.setSelected(false);
                binding.balanceText.setSelected(false);
                binding.balanceText.setSelected(true);
                useWeChat = false;
                break;
            // -1 is View.NO_ID, so this branch matches a view with no id.
            case -1:
                requestWeChatAuth();
                break;
            case R.id.pay_now:
                // With no network the click is ignored and no message is shown.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    break;
                }
                // validateAmount also stores the parsed value in amount, which the pay calls then
                // send.
                if (!validateAmount()) {
                    break;
                }
                if (useWeChat) {
                    // If the installed WeChat does not support the API, code 2 shows the
                    // unsupported toast and no payment is made.
                    if (!wxApi.isWXAppSupportAPI()) {
                    handlePayResult(2);
                    } else {
                        payWeChat();
                    }
                } else {
                    payAlipay();
                }
                break;
        }
    }

    /**
     * Besides creating wxApi, this registers WxResultReceiver for the result action and sets the
     * input hint.
     */
    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        Logger.log(pageTag, "RechargeFt里面的WXapi" + wxApi);
        receiver = new WxResultReceiver(this);
        IntentFilter filter = new IntentFilter("result");
        getActivity().registerReceiver(receiver, filter);
        try {
            String hintPositive = getString(R.string.input_money_hint_positive);
            String hintNegative = getString(R.string.input_money_hint_negative);
            // The hint shows the absolute balance; a balance of -3.5 picks the negative hint and
            // shows 3.50.
            String hint = balance >= 0 ? hintPositive : hintNegative;
            binding.moneyInput.setHint(MessageFormat.format(hint, String.format("%1$.2f", 1.0f * Math.abs(balance))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 校验输入金额 */
    private boolean validateAmount() {
        // Empty text, or text that Float.parseFloat rejects, shows a toast and returns false; any
        // text it accepts passes.
        boolean validate = false;
        if (TextUtils.isEmpty(binding.moneyInput.getText())) {
            ToastUtil.show(getActivity(), getString(R.string.alert_input_amount_please));
        } else {
            try {
                amount = Float.parseFloat(binding.moneyInput.getText().toString());
                validate = true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.show(getActivity(), getString(R.string.alert_input_amount_illegal));
            }
        }
        return validate;
    }

    private void requestWeChatAuth(){
        // Sends a WeChat authorization request with the userinfo scope; only the -1 id click
        // reaches this method.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    private void payWeChat() {
        // The order request sends amount and 0, and the reply goes to wxPayObserver.
        subscribeNet(networkHelper.createWechatPayment(1.0f * amount, 0), wxPayObserver);
    }

    /**
     * 支付宝支付
     */
    private void payAlipay() {
        subscribeNet(networkHelper.createAlipayPayment(1.0f * amount, 0), aliPayObserver);
    }

    /**
     * 处理支付返回状态
     * @see PayResultHandler
     */
    public void handlePayResult(int resultCode) {
        // 0 means success, -2 cancel, -1, -3 and -4 failure, 1 accepted, and 2 WeChat unsupported;
        // any other code shows nothing. WeChat codes come from the broadcast's errCode, Alipay
        // codes from PayResultHandler, and -1 also from local failures.
        switch (resultCode) {
            case 0:
                ToastUtil.show(getActivity(), getString(R.string.toast_pay_success));
                break;
            case -2:
                ToastUtil.show(getActivity(), getString(R.string.toast_pay_cancel));
                break;
            case -3: case -1: case -4:
                ToastUtil.show(getActivity(), getString(R.string.toast_pay_fail));
                break;
            case 1:
                ToastUtil.show(getActivity(), getString(R.string.toast_pay_accept));
                break;
            case 2:
                ToastUtil.show(getActivity(), getString(R.string.toast_wechat_unsupported));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // A user edit clears the preset selection and sets amount to 0; edits made by selectAmount
        // are skipped.
        if (textWatcherEnabled) {
            selectAmount(-1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            // Setting receiver to null after unregistering keeps onDestroy from unregistering it a
            // second time.
            receiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }
}
