/*
 * Checks the example IRecyclerView wrapper. Four extra slots surround the 20 rows, the header and
 * first row sit at positions 1 and 2, and scrolling to the last slot triggers a load-more that
 * brings the rows to 40.
 */
package com.melravex.communal.library;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melravex.communal.library.example.RecyclerExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L9: header/footer recycler wrapper with load-more (IRecyclerView example). */
@RunWith(RobolectricTestRunner.class)
public class RecyclerLoadMoreTest {
    @Test
    public void wrapsRowsBetweenHeaderAndFooterAndLoadsMoreAtTheEnd() throws Exception {
        final RecyclerExampleActivity activity = Robolectric.buildActivity(RecyclerExampleActivity.class).setup().get();
        // refresh slot, header, 20 rows, footer, load-more slot
        assertEquals(24, activity.recyclerView.getAdapter().getItemCount());
        ViewGroup header = (ViewGroup) activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("header", ((TextView) header.getChildAt(0)).getText().toString());
        assertEquals("row 0", ((TextView) activity.recyclerView.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        // Position 23 is the load-more slot, after the refresh slot (0), the header (1), the rows
        // (2 to 21) and the footer (22). The load finishes on the main looper that Wait.until
        // pumps.
        activity.recyclerView.smoothScrollToPosition(23);
        Wait.until(() -> activity.rows.size() == 40);
        // 44 = 40 rows + the same four slots, so the wrapper's count follows the live row list.
        assertEquals(44, activity.recyclerView.getAdapter().getItemCount());
    }
}
