package com.melravex.nazhe.ui.factory_mode_v1;

/**
 * Shows the reply to the IMEI (re)bind request sent by ActivityRebindBikeV1, as BindBikeV1Subscriber does.
 */
class RebindBikeV1Subscriber extends BindBikeV1Subscriber {
    RebindBikeV1Subscriber(ActivityRebindBikeV1 activity) {
        super(activity);
    }
}
