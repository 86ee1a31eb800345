package com.melravex.nazhe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.melravex.nazhe.R;
import com.melravex.nazhe.base.LoadResActivity;
import com.melravex.nazhe.start.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** S8: the loading screen shows while its LoadDexTask runs, then closes. */
@RunWith(RobolectricTestRunner.class)
public class S8LoadingScreenTest {
    @After
    public void realExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void s8_loadingScreenClosesWhenLoaded() throws Exception {
        // background work waits here until the test lets it run
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try (Phone phone = new Phone()) {
            // nothing in the app starts LoadResActivity (no caller, no multidex start-up): started as the manifest names it
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), LoadResActivity.class.getName());
            assertEquals(LoadResActivity.class, phone.deliver(intent).getClass());
            phone.back();
            assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.loading)), phone.texts());
            assertEquals(1, held.size());

            held.get(0).run();
            assertNull(phone.waitMillis(100));
        }
    }
}
