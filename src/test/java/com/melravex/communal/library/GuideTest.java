/*
 * Starts the example guide activity and checks that its pager has two pages, with one indicator
 * dot per page. It then taps the skip view and checks three things: CitySelectExampleActivity is
 * started, shown=true is stored in the 'guide' preferences, and the activity finishes.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.melravex.communal.library.example.CitySelectExampleActivity;
import com.melravex.communal.library.example.GuideExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L4: the first guide (example subclass of BaseGuideActivity). */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void showsOnePageAndDotPerImageAndSkipsToTheTarget() {
        GuideExampleActivity activity = Robolectric.buildActivity(GuideExampleActivity.class).setup().get();
        ViewPager pager = activity.findViewById(IdResources.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) activity.findViewById(IdResources.ll_guide_point_group)).getChildCount());

        activity.findViewById(IdResources.ll_jump).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitySelectExampleActivity.class.getName(), next.getComponent().getClassName());
        // The flag is read straight after the click, so the skip handler must have stored it
        // before the click returns.
        assertTrue(activity.getSharedPreferences("guide", Context.MODE_PRIVATE).getBoolean("shown", false));
        assertTrue(activity.isFinishing());
    }
}
