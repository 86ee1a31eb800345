/*
 * Collects a fault report tied to a transaction id from the starting intent: the selected fault
 * tags, a description and up to four photos. The lock fault tag starts selected and cannot be
 * turned off. On commit the input is checked. Photos without a web url are uploaded first, with
 * ImageUrlObserver taking the reply; otherwise submitReport sends the report and
 * ReportLockErrorObserver takes the reply. Whether photos and a description are required follows
 * initTitleBar and initStatusBar, both false in this class.
 */
package com.melravex.nazhe.ui.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.upload.UploadManager;
import com.melravex.communal.library.util.FileUtil;
import com.melravex.communal.library.util.NetworkUtil;
import com.melravex.communal.library.util.PathUtil;
import com.melravex.communal.library.util.ToastUtil;
import com.melravex.communal.library.widget.CustomTagView.TagItem;
import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.BooleanCallback;
import com.melravex.nazhe.databinding.ReportCannotLockBinding;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.ImageBean;
import com.melravex.nazhe.enums.BikeFaultType;
import com.melravex.nazhe.ui.ActCustomQRCodeScan;
import com.melravex.nazhe.ui.image.ImageChooseActivity;
import com.melravex.nazhe.ui.image.ImageChoseListviewAdapter;
import com.melravex.nazhe.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ReportLockErrorActivity extends BaseActivity<ReportCannotLockBinding> implements View.OnClickListener,BooleanCallback{
    /**
     * Read from the intent with 0 as the default and sent as transId.
     */
    private int transId;              //传输Id
    /**
     * Photos picked for the report, shared with the list adapter; onClick caps it at four.
     */
    ArrayList<ImageBean> images = new ArrayList<>();
    ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Semicolon-joined fault values sent as faultType; collectFaultTypes rebuilds it at each
     * commit while the tags are shown.
     */
    protected String reportType;
    /**
     * Selection flag for each fault tag, keyed by view id; views with no key are ignored by the
     * toggle in onClick.
     */
    private HashMap<Integer,Boolean> selectedStates = new HashMap<>();
    private ImageChoseListviewAdapter imageAdapter;
    private String separator = ";";
    /**
     * Parallel to faultViews. There is no unlock fault here, and the lock fault sits at index 0,
     * which the preselection in registerFinishReceiver relies on.
     */
    private final BikeFaultType[] faultTypes = new BikeFaultType[]{ BikeFaultType.LOCK_FAULT,
                                                                    BikeFaultType.TDC_FALL_OFF,
                                                                    BikeFaultType.BEEN_PRIVATE_LOCKED,
                                                                    BikeFaultType.SEAT_FAULT,
                                                                    BikeFaultType.BRAKE_FAULT,
                                                                    BikeFaultType.TIRE_FAULT,
                                                                    BikeFaultType.BETTERRY_FAULT,
                                                                    BikeFaultType.PEDAL_FAULT,
                                                                    BikeFaultType.OTHER};
    private TextView[] faultViews =  new TextView[faultTypes.length];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_cannot_lock);
        setTitleText(getString(R.string.text_report_CannotLockTitle));
        binding.setClickListener(this);
        initTransId();
        addDescWatcher();
        // Runs last, so a subclass override can adjust the form after the title and listeners are
        // set.
        registerFinishReceiver();
    }

    private void initTransId(){
        // A missing extra gives 0, which is still sent, as "0".
        transId = getIntent().getIntExtra("INTENT_KEY_TRANS_ID",0);
        Logger.log(activityTag, "transId:" + transId);
    }

    private void addDescWatcher(){
        LockDescWatcher watcher = new LockDescWatcher(this);
        binding.etDesc.addTextChangedListener(watcher);
    }

    protected void registerFinishReceiver() {
        binding.lvImages.setCacheColorHint(Color.TRANSPARENT);
        faultViews[0] = binding.tvLockFault;
        faultViews[1] = binding.tvTdcFallOff;
        faultViews[2] = binding.tvPrivateLocked;
        faultViews[3] = binding.tvSeatFault;
        faultViews[4] = binding.tvBrakeFault;
        faultViews[5] = binding.tvTireFault;
        faultViews[6] = binding.tvBatteryFault;
        faultViews[7] = binding.tvPedalFault;
        faultViews[8] = binding.tvOther;

        selectedStates.clear();
        // Each tag starts unselected and takes its label from the fault type at the same index.
        for(int i=0;i<faultViews.length&&i<faultTypes.length;i++){
            selectedStates.put(faultViews[i].getId(),false);
            faultViews[i].setText(faultTypes[i].getmStringNameId());
        }
        // the lock fault is selected from the start
        faultViews[0].setSelected(true);
        // The map entry must agree with the view state, or collectFaultTypes would leave the
        // preselected fault out.
        selectedStates.put(faultViews[0].getId(),true);

        // The adapter works on the same images list, so additions only need notifyDataSetChanged;
        // the 4 matches the limit used in onClick.
        imageAdapter = new ImageChoseListviewAdapter(images, this, this, 4);
        binding.lvImages.setAdapter(imageAdapter);
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_add_img:   //添加图片
                // At four photos the picker is not opened, and a toast states the limit.
                if(images.size()>= 4){
                    ToastUtil.show(this, ""+getString(R.string.hint_img_max_1)+4+getString(R.string.hint_img_max_2));
                    return;
                }
                Intent intent = new Intent(this, ImageChooseActivity.class);
                // Request code 2 sends the picked image to onActivityResult, which uses only the
                // first returned path.
                intent.putExtra("SURPLUS_COUNT", 1);
                this.startActivityForResult(intent, 2);
                break;
            case R.id.btn_commit:   //提交
                // Without a network connection, the commit goes no further here.
                if(!NetworkUtil.isNetworkConnected(this))break;
                if(validateInput()){
                    // Photos still lacking a web url are uploaded first; otherwise the report is
                    // submitted at once.
                    if(hasPendingUpload()){
                        uploadImages();
                    }else{
                        submitReport();
                    }
                }
                break;
            case R.id.scan_qrcode://重扫
                Intent scanInten = new Intent(this, ActCustomQRCodeScan.class);
                scanInten.putExtra("INTENT_KEY_TO_GET_BIKE_NUM", true);
                startActivityForResult(scanInten, 0);
                break;
            default:
                // The lock fault cannot be turned off, so it stays in every fault string built
                // while the tags are shown.
                if(v.getId()==R.id.tv_lock_fault)break;
                // The null check keeps views with no key from being unboxed; for a fault tag, the
                // view state and the map are flipped together.
                if(selectedStates.get(v.getId())!=null){
                    boolean selected = selectedStates.get(v.getId());
                    v.setSelected(!selected);
                    selectedStates.put(v.getId(),!selected);
                }
                break;
        }
    }

    final void submitReport(){
        final ReportLockErrorObserver lockObserver = new ReportLockErrorObserver(this);
        maskLayerView.showLoading(getString(R.string.loading_in_progress));

        Map<String,String> params = new HashMap<>();
        // transId goes out as text.
        params.put("transId",""+transId);
        params.put("faultType",reportType);
        params.put("faultDesc",""+binding.etDesc.getText().toString());
        // initTitleBar returns false in this class, so faultPicture is sent only by a subclass
        // that returns true.
        if(binding.llImages.getVisibility()==View.VISIBLE && initTitleBar()) {
            params.put("faultPicture", joinImageUrls());
        }

        Observable<MelraVexNetInfo> observable = networkHelper.reportTransactionFault(params);
        subscribeNet(observable, lockObserver);
    }

    /**
     * When true, validateInput requires at least one photo while the photo section is shown, and
     * submitReport sends the joined photo urls.
     */
    protected boolean initTitleBar(){
        return false;
    }

    /**
     * When true, validateInput rejects an empty description.
     */
    protected boolean initStatusBar(){
        return false;
    }

    /**
     * Joins each photo's web url with the separator, with none after the last: urls u1 and u2 give
     * "u1;u2", and no photos give an empty string.
     */
    private String joinImageUrls(){
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<images.size();i++){
            ImageBean bean = images.get(i);
            builder.append(bean.getWebUrlBig());
            if(i!=images.size()-1){
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Returns true as soon as one non-null photo has no web url; null entries are skipped, and an
     * empty list gives false.
     */
    protected boolean hasPendingUpload(){
        for(ImageBean bean:images){
            if(bean==null)continue;
            if(TextUtils.isEmpty(bean.getWebUrlBig())){
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the local path of every photo, including any that already have a web url, and passes
     * the reply to ImageUrlObserver.
     */
    private void uploadImages(){
        maskLayerView.showLoading(getString(R.string.loading_in_progress));
        ArrayList<String> paths = new ArrayList<>();
        for(ImageBean bean:images){
            paths.add(bean.getLocalPath());
        }

        final ImageUrlObserver imageObserver = new ImageUrlObserver(this);
        UploadManager manager = UploadManager.getInstance(CustomApplication.getInstance());
        manager.uploadFilesWithRetry(paths, getRequestHeaders(), imageObserver);
    }

    /**
     * Unlike the breakdown form, this form has no bike number check. Checks stop at the first
     * failure, each with its own toast: fault type first, then photos and description when
     * initTitleBar or initStatusBar require them.
     */
    private boolean validateInput(){
        boolean result = true;
        if(binding.llFaultTypes.getVisibility()==View.VISIBLE){
            collectFaultTypes();
        }

        if(TextUtils.isEmpty(reportType)){
            ToastUtil.show(this, getString(R.string.hint_report_faulty_type_empty));
            return false;
        }

        if(initTitleBar() && binding.llImages.getVisibility()==View.VISIBLE && (images==null||images.size()==0)) {
            ToastUtil.show(this, getString(R.string.hint_report_pics));
            return false;
        }
        if(initStatusBar() && TextUtils.isEmpty(binding.etDesc.getText())){
            ToastUtil.show(this, getString(R.string.hint_report_desc));
            return false;
        }
        return result;
    }

    private void collectFaultTypes(){
        // Cleared first, so that a string with nothing selected leaves reportType null and
        // validateInput rejects it.
        reportType = null;
        StringBuilder builder = new StringBuilder();
        //按钮
        ArrayList<TagItem> tags = new ArrayList<TagItem>();
        for(int i=0;i<faultViews.length&&i<faultTypes.length;i++){
            tags.add(new TagItem(faultViews[i].getId(),""+faultTypes[i].getValue()));
        }
        for(int i=0; i<tags.size(); i++){
            if(selectedStates.get(tags.get(i).getId())!=null && selectedStates.get(tags.get(i).getId())){
                builder.append(tags.get(i).getValue() + separator );
            }
        }
        // The lock fault comes first in the loop, so it leads the string: if its value is 2 and
        // the brake fault's is 5, selecting both gives "2;5;", trimmed to "2;5".
        if(builder.toString().length()>1)
            reportType = builder.toString().substring(0,builder.toString().length()-1);
    }

    //----------------------------------------------------------------------------------------------
    // an image already in the list is copied so that each entry has its own file
    private String saveImageLocally(String path) {
        boolean alreadyAdded = false;
        for (int i = 0; i < images.size(); i++) {
            if (path != null && path.equals(images.get(i).getLocalPath())) {
                alreadyAdded = true;
                break;
            }
        }
        if (alreadyAdded) {
            // The copy is named by the current time in milliseconds inside the image directory; if
            // no copy exists on disk afterwards, the original path is kept and both entries share
            // one file.
            String localPath = PathUtil.getImageDir() + System.currentTimeMillis() + ".png";
            FileUtil.copy(new File(path), new File(localPath));
            if (new File(localPath).exists()) {
                path = localPath;
            }
        }
        return path;
    }

    /**
     * Returning this makes onChanged the keyboard visibility callback that the base class asks
     * for.
     */
    @Override
    protected BooleanCallback getKeyboardListener() {
        return this;
    }

    /**
     * The bottom bar is hidden while the keyboard is up and shown again when it goes away.
     */
    @Override
    public void onChanged(boolean keyboardVisible) {
        if(keyboardVisible){
            binding.llBottom.setVisibility(View.GONE);
        }else{
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the image picker reply is handled here; one path is read, passed through
        // saveImageLocally and added without a web url, so the next commit uploads it.
        if (requestCode == 2) {//本地相册
            if (resultCode == RESULT_OK) {
                try {
                    ArrayList<String> paths = data.getStringArrayListExtra("images");
                    if(paths!=null&&paths.size()>0) {
                        String path = saveImageLocally(paths.get(0));
                        ImageBean bean = new ImageBean();
                        bean.setLocalPath(path);
                        images.add(bean);
                        imageAdapter.notifyDataSetChanged();
                    }
                }catch(Exception e){
                    // Any exception while reading the reply or adding the photo is printed, and
                    // the steps after it are skipped.
                    e.printStackTrace();
                }
            }
        }
    }
}
