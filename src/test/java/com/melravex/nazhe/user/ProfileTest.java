/*
 * Makes a solid blue 300×200 PNG in the app's external files folder and gives it to the phone as
 * the photo to pick. The test then signs in, sets the nickname and gear, and picks, crops and
 * uploads that photo as the avatar. It reopens the profile, which loads from the server, checks
 * the texts, and draws the avatar to test its middle pixel. NATIVE graphics mode makes Robolectric
 * really render bitmaps, and the pixel check depends on that.
 */
package com.melravex.nazhe.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;

import com.melravex.nazhe.R;
import com.melravex.nazhe.start.Phone;
import com.melravex.nazhe.ui.image.ImageCropActivity;
import com.melravex.nazhe.ui.user.UserInformationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** U9 edit the profile: avatar (choose, crop, upload), nickname, gear (UserInformationActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * The application is used for its external files folder and to resolve the upload-success
     * string.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void u9_editAvatarNicknameAndGear() throws Exception {
        Bitmap blue = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Any crop of a one-colour image is still blue in the middle, so the check does not depend
        // on the crop region.
        blue.eraseColor(Color.BLUE);
        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (Phone phone = new Phone()) {
            phone.photo(photo);
            SignIn.toMap(phone, "13800000000");
            phone.tap("centerImage");
            phone.tap("avatarImageL");
            // The number appears once the profile has loaded from the server.
            SignIn.until(phone, () -> phone.texts().contains("13800000000"));
            phone.waitMillis(300); // the gear list too
            phone.tap("signButton");
            phone.type("input_field", "Rider Lee");
            phone.tap("ok_btn");
            // This waits for the nickname to be saved before the next tap.
            SignIn.loaded(phone);
            phone.tap("birthdayButton");
            // Tapping the gear's text picks it from the list that birthdayButton opens.
            phone.tap("160-175cm");

            phone.tap("avatarImageButton");
            // pick hands the prepared file to the app's image request, after which the crop screen
            // opens.
            phone.pick(photo);
            assertEquals(ImageCropActivity.class, phone.foreground().getClass());
            SignIn.until(phone, () -> !phone.texts().contains("xixi")); // the crop screen's progress dialog
            // The right title text confirms the crop and starts the upload, which ends with the
            // success toast.
            phone.tap("tv_right");
            SignIn.until(phone, () -> app.getString(R.string.avatar_upload_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(app.getString(R.string.avatar_upload_success), ShadowToast.getTextOfLatestToast());

            phone.back();
            // The cast gives access to the binding's avatar view.
            UserInformationActivity info = (UserInformationActivity) phone.tap("avatarImageL"); // loaded from the server again
            SignIn.until(phone, () -> phone.texts().contains("160-175cm"));
            assertTrue(phone.texts().containsAll(Arrays.asList("Rider Lee", "160-175cm")));
            phone.waitMillis(2000); // the screen's frames run the fade from the placeholder
            Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            ImageView avatar = info.binding.avatarImage;
            // Drawing into a 200×200 bitmap with bounds 0–200 scales the avatar so that (100, 100)
            // is its centre.
            avatar.getDrawable().setBounds(0, 0, 200, 200);
            avatar.getDrawable().draw(new Canvas(shown));
            int middle = shown.getPixel(100, 100); // the cropped photo, as the server keeps it (JPEG)
            // Pure blue is (0, 0, 255). The margins of 200 and 50 allow for the colour shifts of
            // the server's JPEG copy.
            assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 50 && Color.green(middle) < 50);
        }
    }
}
