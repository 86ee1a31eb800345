/*
 * Sends a list of raw GPS points to AMap's track correction client and reports results through a
 * TraceListener. queryTrace turns each TransGpsBean into a TraceLocation that carries only
 * longitude and latitude. It then passes the list to the client together with the caller's
 * listener. This class's own callbacks only log, so they take part only when a caller passes this
 * object as that listener.
 */
package com.melravex.nazhe.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.melravex.nazhe.base.CustomApplication;
import com.melravex.nazhe.entity.TransGpsBean;
import com.melravex.nazhe.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹纠偏客户端调用
 */
public class TraceClientHelper implements TraceListener {

    private final LBSTraceClient traceClient;

    /**
     * 构造方法:初始化轨迹客户端
     */
    public TraceClientHelper() {
        traceClient = new LBSTraceClient(CustomApplication.getInstance());
    }

    /**
     * 批量轨迹纠偏
     *
     * @param lineID        轨迹纠偏编号
     * @param transGpsList  传递进来的经纬度list
     * @param mode          纠偏模式
     * @param traceListener 纠偏回调
     */
    public void queryTrace(int lineID, ArrayList<TransGpsBean> transGpsList, int mode, TraceListener traceListener) {
        //调用轨迹纠偏方法
        ArrayList<TraceLocation> traceLocationList = new ArrayList<TraceLocation>();
        // A null or empty list sends no request, so the listener is never called for that lineID.
        if (transGpsList != null && transGpsList.size() > 0) {
            for (TransGpsBean transGpsBean : transGpsList) {
                TraceLocation traceLocation = new TraceLocation();
                traceLocation.setLongitude(transGpsBean.getGpsLng());
                traceLocation.setLatitude(transGpsBean.getGpsLat());
                traceLocationList.add(traceLocation);
            }
            // The two timestamps bracket only the call that submits the request, while corrected
            // points arrive through the listener callbacks.
            Logger.info("LBSTraceClientHelpler", "方法执行之前" + System.currentTimeMillis());
            traceClient.queryProcessedTrace(lineID, traceLocationList, mode, traceListener);
            Logger.info("LBSTraceClientHelpler", "方法执行之后" + System.currentTimeMillis());
        }
    }

    /**
     * 轨迹纠偏失败回调。
     *
     * @param i 轨迹纠偏编号
     * @param s 轨迹纠偏错误信息
     */
    @Override
    public void onRequestFailed(int i, String s) {
        Logger.info("LBSTraceClientHelpler", "onRequestFailed=======lineID=" + i + ",message=" + s);
    }

    /**
     * 轨迹纠偏回调
     *
     * @param lineID    轨迹纠偏编号
     * @param index     序号
     * @param locations 集合中有多个经纬度
     */
    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> locations) {
        Logger.info("LBSTraceClientHelpler", "onTraceProcessing=======lineID=" + lineID + ",index=" + index + ",list:" + locations.toString());
    }

    /**
     * 轨迹纠偏完成回调。
     *
     * @param lineID    轨迹纠偏编号
     * @param linepoints 纠偏后的轨迹点。
     * @param distance   纠偏后轨迹距离。
     * @param iWaitingtime 纠偏处理耗时
     */
    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int iWaitingtime) {
        Logger.info("LBSTraceClientHelpler", "onFinished=======lineID=" + lineID + ",distance=" + distance + ",waitingtime=" + iWaitingtime + ",list=" + linepoints.toString());
    }
}
