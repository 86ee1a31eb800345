/*
 * Deposit payment step, letting the user pay a cached deposit amount through WeChat or Alipay.
 * Tapping next requests a payment order from the server with the amount; WeChatPayObserver or
 * AliPayObserver then starts the matching payment flow. Every outcome ends in onPayResult with an
 * integer code. Alipay results arrive through payHandler and resultHandler, WeChat results through
 * a broadcast caught by WeChatResultReceiver, and failures from the helper classes call it
 * directly. Success (code 0) either closes the host activity or opens the bike map, depending on
 * the host's noTarget flag.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseFragment;
import com.melravex.nazhe.databinding.FragmentDepositBinding;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.MessageFormat;

import rx.Observer;

public class DepositFt extends BaseFragment<FragmentDepositBinding> implements
        View.OnClickListener {

    /**
     * Starts true to match the WeChat option being selected at setup; the two choice clicks flip
     * it.
     */
    private boolean useWeChat = true;
    IWXAPI wxApi;
    private WeChatResultReceiver resultReceiver;
    /**
     * Fallback amount kept if the cached value fails to parse.
     */
    private float cashValue = 200;
    /**
     * Set by AliPayParseThread from the parsed order response.
     */
    String outTradeNo;

    /**
     * Receives raw Alipay result maps and turns them into result codes on resultHandler.
     */
    Handler payHandler = new PayResultHandler(this);

    final Observer<MelraVexNetInfo> aliPayObserver = new AliPayObserver(this);
    final Observer<MelraVexNetInfo> weChatObserver = new WeChatPayObserver(this);

    /**
     * Each message's what is passed to onPayResult unchanged, so it must use the codes handled
     * there.
     */
    Handler resultHandler = new PayCallbackHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resources come first because payment clicks read wxApi and the label needs the cached
        // amount.
        initPayResources();
        setupPayOptions();
    }

    private void setupPayOptions() {
        binding.setClickListener(this);
        binding.actionText.setSelected(true);
        useWeChat = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                if (NetworkUtil.isNetworkAvailable(getActivity()) && isInputValid()) {
                    if (useWeChat) {
                        // If the installed WeChat app does not support the API, code 2 shows the
                        // unsupported toast and no order is requested.
                        if (!wxApi.isWXAppSupportAPI()) {
                            onPayResult(2);
                        } else {
                            payWithWeChat();
                        }
                    } else {
                        payWithAliPay();
                    }
                }
                break;
            case R.id.tv_wechat_chosen:
                // Clearing both options before selecting one keeps exactly one option highlighted.
                binding.actionText.setSelected(false);
                binding.amountText.setSelected(false);
                binding.actionText.setSelected(true);
                useWeChat = true;
                break;
            case R.id.tv_alipay_chosen:
                binding.actionText.setSelected(false);
                binding.amountText.setSelected(false);
                binding.amountText.setSelected(true);
                useWeChat = false;
                break;
            case -1:
                requestWeChatAuth();
                break;
            default:
                break;
        }
    }


    private void initPayResources() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        resultReceiver = new WeChatResultReceiver(this);
        // The receiver only matches broadcasts whose action is "result"; it is unregistered in
        // onDestroy.
        IntentFilter resultFilter = new IntentFilter("result");
        getActivity().registerReceiver(resultReceiver, resultFilter);

        try {
            // Example: a cached "150.5" gives cashValue 150.5 and a label amount of "150.50". A
            // value that fails to parse leaves cashValue at 200 and the label unchanged.
            cashValue = Float.parseFloat(LoginCacheStore.getInstance(getActivity())
                    .getString("CASH_VALUE", "200.00"));
            String value = String.format("%1$.2f", Float.parseFloat(LoginCacheStore.getInstance(
                    getActivity()).getString("CASH_VALUE", "200.00")));
            binding.labelText.setText(MessageFormat.format(getString(R.string.cash_label), value));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private boolean isInputValid() {
        return true;
    }

    /**
     * 向微信app请求认证
     */
    private void requestWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * 加载微信支付
     */
    private void payWithWeChat() {
        // The order amount is cashValue, scaled by 1.00f, so the value is unchanged.
        subscribeNet(networkHelper.createWechatPayment(1.00f * cashValue, 1), weChatObserver);
    }

    /**
     * 加载支付宝支付
     */
    private void payWithAliPay() {
        subscribeNet(networkHelper.createAlipayPayment(1.00f * cashValue, 1), aliPayObserver);
    }

    /**
     * Codes -4, -3 and -1 mean failure, -2 canceled, 0 success, 1 pending and 2 WeChat
     * unsupported; any other code shows nothing.
     */
    public void onPayResult(int errorCode) {
        switch (errorCode) {
            case -4:
            case -3:
            case -1:
                ToastUtil.show(getActivity(), getString(R.string.pay_failed));
                break;
            case -2:
                ToastUtil.show(getActivity(), getString(R.string.pay_canceled));
                break;
            case 0:
                ToastUtil.show(getActivity(), getString(R.string.pay_success));
                break;
            case 1:
                ToastUtil.show(getActivity(), getString(R.string.pay_pending));
                break;
            case 2:
                ToastUtil.show(getActivity(), getString(R.string.wechat_unsupported));
                break;
            default:
                break;
        }
        // Only success leaves the page, and only when the host is ActivityRegistAndVerify.
        if (errorCode == 0) {
            if (getActivity() instanceof ActivityRegistAndVerify) {
                ActivityRegistAndVerify activity = ((ActivityRegistAndVerify) getActivity());
                if (activity.isNoTarget()) {
                    activity.closePage();
                } else {
                    activity.goToBikeMap();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initPayResources never ran, so nothing is unregistered in that case.
        if (resultReceiver != null) {
            getActivity().unregisterReceiver(resultReceiver);
        }
    }

    @Override
    protected String getPageName() {
        return getString(R.string.deposit_choice_title);
    }
}
