package com.melravex.communal.library.widget.SlideToUnlock;

/** The slide-to-unlock control's listener type (the control is CustomSlideToUnlockView). */
public final class SlideToUnlock {

    public interface CallBack {
        /** The thumb's position, 0 (start) to 100 (end). */
        void onSlideProgress(int progress);

        /** The thumb was let go at the end. */
        void onSlideUnlock();
    }

    private SlideToUnlock() {
    }
}
