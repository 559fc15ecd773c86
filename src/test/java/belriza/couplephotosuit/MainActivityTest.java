package belriza.couplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startScreenShowsStartMenuAndGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_moreapps).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.grid_More_Apps);
        assertNotNull(grid.getLayoutManager());
    }
}
