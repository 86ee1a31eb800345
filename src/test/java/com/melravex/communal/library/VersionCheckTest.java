/*
 * Runs VersionChecker against the local BackendServer from a bare activity and follows the upgrade
 * flow. The dialog shows the offered version and its notes, the right button starts the download,
 * and on completion an ACTION_VIEW intent for a non-empty APK file is started. Events records each
 * ActionCallback3 call in order so the sequence can be checked.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melravex.communal.library.module.VersionManager.ActionCallback3;
import com.melravex.communal.library.module.VersionManager.VersionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** L7: version check against the backend stand-in, the upgrade dialog, the APK download. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * Records each callback as a string; onProgress keeps only its first argument.
     */
    static class Events implements ActionCallback3 {
        final List<String> seen = new ArrayList<>();

        public void onStart() {
            seen.add("start");
        }

        public void onProgress(String... progresses) {
            seen.add("progress " + progresses[0]);
        }

        public void onUpToDate() {
            seen.add("up to date");
        }

        public void onFailure() {
            seen.add("failure");
        }

        public void onCancel() {
            seen.add("cancel");
        }

        public void onExit() {
            seen.add("exit");
        }

        public void onComplete() {
            seen.add("complete");
        }
    }

    @Test
    public void offersTheNewVersionAndDownloadsItForInstall() throws Exception {
        Wait.backend();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();

        // The dialog text depends on the test app being at 1.0.0 while the server offers 2.0.0.
        new VersionChecker(activity, events).checkVersion(false);   // the app's version is 1.0.0
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.0.0", ((TextView) dialog.findViewById(IdResources.dialogTitle)).getText().toString());
        assertEquals("修复已知问题，提升开锁速度。", ((TextView) dialog.findViewById(IdResources.dialogText)).getText().toString());

        // In this dialog the right button starts the download.
        dialog.findViewById(IdResources.dialogRightBtn).performClick();
        // The install intent is only started once the download has finished, so the looper is
        // pumped until one is queued.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is a file path; a non-empty file there shows the APK was written.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        // Only the first four events are checked, in the order they were recorded: complete comes
        // before progress 0, and cancel after it.
        assertEquals("[start, complete, progress 0, cancel]", events.seen.subList(0, 4).toString());
    }
}
