/*
 * Collects a fault report for one bike and sends it to the server: the bike number, the selected
 * fault tags, a description and up to four photos. The bike number comes from the starting intent
 * or, failing that, from a QR scan that QueryObserver resolves on the server. On commit the input
 * is checked. Photos without a web url are uploaded first through UploadObserver, which fills in
 * the urls and then calls submitReport. SubmitObserver closes the screen after success. Subclasses
 * change the form by overriding registerFinishReceiver, initTitleBar (photos required and sent),
 * initStatusBar (description required) and hasPendingUpload.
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
import com.melravex.communal.library.util.LogUtil;
import com.melravex.communal.library.widget.CustomTagView.TagItem;
import com.melravex.nazhe.R;
import com.melravex.nazhe.callback.BooleanCallback;
import com.melravex.nazhe.databinding.ReportBrokendownBinding;
import com.melravex.nazhe.base.BaseActivity;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.ImageBean;
import com.melravex.nazhe.enums.BikeFaultType;
import com.melravex.nazhe.ui.ActCustomQRCodeScan;
import com.melravex.nazhe.ui.image.ImageChooseActivity;
import com.melravex.nazhe.ui.image.ImageChoseListviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ReportBrokendownActivity extends BaseActivity<ReportBrokendownBinding> implements View.OnClickListener,BooleanCallback{
    /**
     * Sent as deviceNum; set from the intent or by QueryObserver after a scan, and an empty value
     * blocks submission in validateInput.
     */
    String bikeNo;              //车牌号
    /**
     * Photos picked for the report, shared with the list adapter and given web urls by
     * UploadObserver; onClick caps it at four.
     */
    ArrayList<ImageBean> images = new ArrayList<>();
    /**
     * Urls from the latest upload reply; UploadObserver clears and refills it before copying the
     * urls into images.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Semicolon-joined fault values sent as reportType; collectFaultTypes rebuilds it while the
     * fault tags are shown, otherwise a subclass sets it.
     */
    protected String reportType;
    /**
     * Selection flag for each fault tag, keyed by view id; onClick uses the presence of a key to
     * tell a fault tag from any other view.
     */
    private HashMap<Integer,Boolean> selectedStates = new HashMap<>();
    private ImageChoseListviewAdapter imageAdapter;
    private String scanResult;
    private String separator = ";";
    /**
     * Parallel to faultViews: the tag at index i shows and reports faultTypes[i], so
     * registerFinishReceiver must fill faultViews in this same order.
     */
    private final BikeFaultType[] faultTypes = new BikeFaultType[]{ BikeFaultType.UNLOCK_FAULT,
                                                                    BikeFaultType.LOCK_FAULT,
                                                                    BikeFaultType.TDC_FALL_OFF,
                                                                    BikeFaultType.BEEN_PRIVATE_LOCKED,
                                                                    BikeFaultType.SEAT_FAULT,
                                                                    BikeFaultType.BRAKE_FAULT,
                                                                    BikeFaultType.TIRE_FAULT,
                                                                    BikeFaultType.BETTERRY_FAULT,
                                                                    BikeFaultType.PEDAL_FAULT,
                                                                    BikeFaultType.OTHER};
    /**
     * Sized from faultTypes, so both arrays have the same length.
     */
    private TextView[] faultViews =  new TextView[faultTypes.length];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_brokendown);
        setTitleText(getString(R.string.text_report_BrokenDownTitle));
        binding.setClickListener(this);
        initBikeNo();
        addDescWatcher();
        // Runs last, so a subclass override can replace the title set above, hide sections and set
        // its own reportType.
        registerFinishReceiver();
    }

    private void initBikeNo(){
        // Without a number from the caller, the scan prompt is shown and the number row hidden;
        // the user must then scan before validateInput accepts the report.
        bikeNo = getIntent().getStringExtra("INTENT_KEY_BIKE_NO");
        if(TextUtils.isEmpty(bikeNo)){
            binding.tvScan.setVisibility(View.VISIBLE);
            binding.llBikeNo.setVisibility(View.GONE);
        }else{
            binding.tvScan.setVisibility(View.GONE);
            binding.tvBikeNo.setText(bikeNo);
        }
    }

    private void addDescWatcher(){
        BrokenDescWatcher watcher = new BrokenDescWatcher(this);
        binding.etDesc.addTextChangedListener(watcher);
    }

    protected void registerFinishReceiver() {
        binding.lvImages.setCacheColorHint(Color.TRANSPARENT);
        faultViews[0] = binding.tvUnlockFault;
        faultViews[1] = binding.tvLockFault;
        faultViews[2] = binding.tvTdcFallOff;
        faultViews[3] = binding.tvPrivateLocked;
        faultViews[4] = binding.tvSeatFault;
        faultViews[5] = binding.tvBrakeFault;
        faultViews[6] = binding.tvTireFault;
        faultViews[7] = binding.tvBatteryFault;
        faultViews[8] = binding.tvPedalFault;
        faultViews[9] = binding.tvOther;

        // Each tag starts unselected and takes its label from the fault type at the same index.
        selectedStates.clear();
        for(int i=0;i<faultViews.length&&i<faultTypes.length;i++){
            selectedStates.put(faultViews[i].getId(),false);
            faultViews[i].setText(faultTypes[i].getmStringNameId());
        }

        // The adapter works on the same images list, so later additions only need
        // notifyDataSetChanged; the 4 here is the same number onClick uses as the photo limit.
        imageAdapter = new ImageChoseListviewAdapter(images, this, this, 4);
        binding.lvImages.setAdapter(imageAdapter);
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.scan_qrcode:  //扫描车牌
                Intent scanInten = new Intent(this, ActCustomQRCodeScan.class);
                scanInten.putExtra("INTENT_KEY_TO_GET_BIKE_NUM", true);
                // Request code 0 sends the scanner's reply to the QR branch of onActivityResult.
                startActivityForResult(scanInten, 0);
                break;
            case R.id.rl_hint:      // the add cell of the photo grid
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
                    // If any photo still lacks a web url, the upload runs first and UploadObserver
                    // calls submitReport once the urls arrive; otherwise the report goes out at
                    // once.
                    if(hasPendingUpload()){
                        uploadImages();
                    }else{
                        submitReport();
                    }
                }
                break;
            default:
                // toggles a fault tag
                if(selectedStates.get(v.getId())!=null){
                    // The null check keeps views with no key, which are not fault tags, from being
                    // unboxed.
                    boolean selected = selectedStates.get(v.getId());
                    v.setSelected(!selected);
                    // The view's selected state and the map are flipped together, so
                    // collectFaultTypes reads what the user sees.
                    selectedStates.put(v.getId(),!selected);
                }
                break;
        }
    }

    final void submitReport(){
        // The mask shown here is hidden by SubmitObserver on a reply, an error or completion.
        final SubmitObserver submitObserver = new SubmitObserver(this);
        maskLayerView.showLoading(getString(R.string.loading_in_progress));

        Map<String,String> params = new HashMap<>();
        // On the commit path validateInput has already ensured bikeNo is not empty; UploadObserver
        // also reaches this method after a successful upload.
        params.put("deviceNum",bikeNo);
        params.put("reportType",reportType);
        params.put("reportDesc",""+binding.etDesc.getText().toString());
        // Photo urls are sent only when the photo section is shown and initTitleBar returns true,
        // which it does not in this class.
        if(binding.llImages.getVisibility()==View.VISIBLE && initTitleBar()) {
            params.put("reportPics", joinImageUrls());
        }

        Observable<MelraVexNetInfo> observable = networkHelper.createReport(params);
        subscribeNet(observable, submitObserver);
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
     * "u1;u2", and an empty list gives an empty string.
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
     * Sends the local path of every photo, including any that already have a web url;
     * UploadObserver hands each returned url to the next photo still without one.
     */
    private void uploadImages(){
        maskLayerView.showLoading(getString(R.string.loading_in_progress));
        ArrayList<String> paths = new ArrayList<>();
        for(ImageBean bean:images){
            paths.add(bean.getLocalPath());
        }

        final UploadObserver uploadObserver = new UploadObserver(this);
        UploadManager manager = UploadManager.getInstance(CustomApplication.getInstance());
        manager.uploadFilesWithRetry(paths, getRequestHeaders(), uploadObserver);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: bike number,
     * then fault type, then photos and description as initTitleBar and initStatusBar require.
     */
    private boolean validateInput(){
        boolean result = true;
        if(TextUtils.isEmpty(bikeNo)) {
            ToastUtil.show(this, getString(R.string.hint_report_licence_empty));
            return false;
        }

        // The fault string is rebuilt from the tags only while they are shown; when a subclass
        // hides them, its fixed reportType is kept.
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
        // Cleared first, so that deselecting every tag leaves reportType null and validateInput
        // rejects the report.
        reportType = null;
        StringBuilder builder = new StringBuilder();
        //按钮
        ArrayList<TagItem> tags = new ArrayList<TagItem>();
        // Pairs each tag's view id with its fault value as text.
        for(int i=0;i<faultViews.length&&i<faultTypes.length;i++){
            tags.add(new TagItem(faultViews[i].getId(),""+faultTypes[i].getValue()));
        }
        for(int i=0; i<tags.size(); i++){
            if(selectedStates.get(tags.get(i).getId())!=null && selectedStates.get(tags.get(i).getId())){
                builder.append(tags.get(i).getValue() + separator );
            }
        }
        // Drops the trailing separator. If the tags at indices 0 and 2 are selected with values 1
        // and 3, the builder holds "1;3;" and reportType becomes "1;3". With none selected, the
        // builder stays empty and reportType stays null.
        if(builder.toString().length()>1)
            reportType = builder.toString().substring(0,builder.toString().length()-1);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 2 is the image picker started from onClick; code 0 is the QR scanner.
        if (requestCode == 2) {//本地相册
            if (resultCode == RESULT_OK) {
                try {
                    ArrayList<String> paths = data.getStringArrayListExtra("images");
                    if (paths != null && paths.size() > 0) {
                        String path = saveImageLocally(paths.get(0));
                        // The new photo has no web url yet, so hasPendingUpload reports it and the
                        // next commit uploads it.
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
        }else if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Only result_type 1 carries scanned text to resolve into a bike number.
                        if(bundle.getInt("result_type") == 1){
                            String qrsResult = bundle.getString("result_string");
                            if(!TextUtils.isEmpty(qrsResult)) {
                                // The number is built from the parts after the first "-". For
                                // example, "x-12-34" gives "1234", "x-12" gives "12" and "12"
                                // is taken whole.
                                String[] codes = qrsResult.split("-");
                                if (codes.length > 2) {
                                    scanResult = codes[1] + codes[2];
                                } else {
                                    scanResult = codes.length > 1 ? codes[1] : qrsResult;
                                }
                                LogUtil.log(activityTag, "扫描二维码回调"+":mBuleId:" + scanResult);
                                // The trimmed code is looked up on the server, and QueryObserver
                                // then stores and shows the bike number.
                                queryBikeByScan();
                            }
                        }else if(bundle.getInt("result_type") == 2){

                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void queryBikeByScan(){
        // An empty scan result sends no request and leaves the mask hidden.
        if(!TextUtils.isEmpty(scanResult)) {
            maskLayerView.showLoading(getString(R.string.hint_query_device));
            final QueryObserver queryObserver = new QueryObserver(this);
            Observable<MelraVexNetInfo> observable = networkHelper.getDevCarNoByBlueId(scanResult);
            subscribeNet(observable, queryObserver);
        }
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
            // no copy exists on disk afterwards, the original path is returned and both entries
            // share one file. A null path is returned as is.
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
}
