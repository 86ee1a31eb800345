package com.melravex.nazhe.ui.factory_mode_v1;

/**
 * Shows the reply to the IMEI (re)bind request sent by ActivityRebindBikeV2, as BindBikeV1Subscriber does.
 */
class RebindBikeV2Subscriber extends BindBikeV1Subscriber {
    RebindBikeV2Subscriber(ActivityRebindBikeV2 activity) {
        super(activity);
    }
}
