/*
 * Menu that opens ActScanToUpdateDeviceMaintain with maintainStatus 6, 7 or 8, from textView1,
 * textView2 or textView3 respectively. registerFinishReceiver shows only the options allowed for
 * the admin type in CustomApplication's login response. It runs in onCreate after the binding
 * listener is set.
 */
package com.melravex.nazhe.ui.factory_mode_mantenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.databinding.ActivityFactoryModeMaintenanceBinding;

public class ScanTypeChoseActivity extends BaseActivity<ActivityFactoryModeMaintenanceBinding>
        implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_mode_maintenance);
        //设置标题
        setTitleText(getString(R.string.activity_setup_title));
        //初始化按钮
        binding.setListener(this);
        //根据管理员类型显示选项
        registerFinishReceiver();
    }

    /**
     * 根据管理员类型显示可用的操作
     */
    private void registerFinishReceiver() {
        //已登录
        if (CustomApplication.getInstance().getLoginResponse() != null&&CustomApplication.getInstance().getLoginResponse().getAdminType()!=0) {
            switch (CustomApplication.getInstance().getLoginResponse().getAdminType()){
                // Types 7 and 5 both get textView1 and textView3 (statuses 6 and 8). Type 6 gets
                // only textView2 (status 7). Type 1 gets all three.
                case 7:
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.textView2.setVisibility(View.GONE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.textView2.setVisibility(View.VISIBLE);
                    binding.textView1.setVisibility(View.GONE);
                    binding.textView3.setVisibility(View.GONE);
                    break;
                case 5:
                    binding.textView2.setVisibility(View.GONE);
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.textView2.setVisibility(View.VISIBLE);
                    binding.textView1.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textView1:
                // Each option starts a new activity, and the receiving screen titles itself from
                // the status; for example, 7 selects the finish_maintain string.
                Intent intent = new Intent(this,ActScanToUpdateDeviceMaintain.class);
                intent.putExtra("maintainStatus",6);
                startActivity(intent);
                break;
            case R.id.textView2:
                Intent intent1 = new Intent(this,ActScanToUpdateDeviceMaintain.class);
                intent1.putExtra("maintainStatus",7);
                startActivity(intent1);
                break;
            case R.id.textView3:
                Intent intent2 = new Intent(this,ActScanToUpdateDeviceMaintain.class);
                intent2.putExtra("maintainStatus",8);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
