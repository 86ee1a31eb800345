package com.melravex.nazhe.ui.factory_mode_v1;

/**
 * Shows the reply to the IMEI (re)bind request sent by ActivityBindBikeV2, as BindBikeV1Subscriber does.
 */
class BindBikeV2Subscriber extends BindBikeV1Subscriber {
    BindBikeV2Subscriber(ActivityBindBikeV2 activity) {
        super(activity);
    }
}
