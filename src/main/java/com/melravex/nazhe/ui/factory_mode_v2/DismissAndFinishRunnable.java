package com.melravex.nazhe.ui.factory_mode_v2;

import com.melravex.nazhe.utils.AppUtil;

final class DismissAndFinishRunnable implements Runnable{
    final LockInspectionContext owner;

    DismissAndFinishRunnable(LockInspectionContext owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // Loading is dismissed before the screen finishes.
        AppUtil.dismissLoading();
        owner.inspection.finish();
    }
}
