/*
 * Robolectric tests drive the real MainActivity and check the list contents, the language choice,
 * like toggling, the favourites list and the detail screen. Each test builds a fresh activity and
 * DatabaseHelper on the test application, so likes written through either one show in the other.
 * The helpers flush the main looper before they read a RecyclerView, because fragments and
 * adapters bind their views only after queued main-thread work runs.
 */
package com.fr.citymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fr.citymod.Activities.MainActivity;
import com.fr.citymod.Activities.ShowModeActivity;
import com.fr.citymod.Fragments.ModsFragment;
import com.fr.citymod.Utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CityModTest {
    private final DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private View item(int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Throws a NullPointerException if the row at that position has no bound holder.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int heart(View item) {
        // Identifies the heart by the drawable resource it was created from, so tests compare it
        // against R.drawable.like or R.drawable.unlike.
        return shadowOf(((ImageView) item.findViewById(R.id.r_like_mode)).getDrawable()).getCreatedFromResId();
    }

    private View openMod(View item) {
        item.performClick();
        // Under Robolectric, clicking a row only records the started intent. The detail activity
        // is then built by hand from that same intent, so its extras reach ShowModeActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowModeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShowModeActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void startOpensOnTheModsList() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ModsFragment);
        // Three rows is the catalogue size that the other tests rely on.
        assertEquals(3, count(R.id.recylcer_mods));
    }

    @Test
    public void catalogueShowsEveryModWithPictureAndDefaultTexts() {
        String[] titles = {"Big City", "Harbour Town", "Old Village"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(item(R.id.recylcer_mods, i), R.id.r_name_mode));
            assertNotNull(((ImageView) item(R.id.recylcer_mods, i).findViewById(R.id.r_image_mode)).getDrawable());
        }
        assertEquals("Docks, cranes and a lighthouse by the sea.", text(item(R.id.recylcer_mods, 1), R.id.r_des_mode));
    }

    @Test
    @Config(qualifiers = "+ru")
    public void russianPhoneShowsRussianTextsInListAndMod() {
        View first = item(R.id.recylcer_mods, 0);
        assertEquals("Большой город", text(first, R.id.r_name_mode));
        assertEquals("Небоскрёбы, проспекты и шумный центр.", text(first, R.id.r_des_mode));
        assertEquals("Большой город", text(openMod(first), R.id.s_name_mode));
    }

    @Test
    public void heartLikesAndUnlikesAModInTheCatalogue() {
        View first = item(R.id.recylcer_mods, 0);
        assertEquals(R.drawable.unlike, heart(first));
        first.findViewById(R.id.r_like_mode).performClick();
        assertEquals(R.drawable.like, heart(first));
        // The database stores the mod's default title as the like key, not a row position.
        assertEquals(Arrays.asList("Big City"), databaseHelper.getAllText());
        first.findViewById(R.id.r_like_mode).performClick();
        assertEquals(R.drawable.unlike, heart(first));
        assertTrue(databaseHelper.getAllText().isEmpty());
    }

    @Test
    public void favouritesShowOnlyLikedModsAndOpenThem() {
        // Likes the second catalogue row, so the favourites list should hold only that mod.
        item(R.id.recylcer_mods, 1).findViewById(R.id.r_like_mode).performClick();
        activity.findViewById(R.id.b_favorite_mods).performClick();
        assertEquals(1, count(R.id.recylcer_favorite_mods));
        View liked = item(R.id.recylcer_favorite_mods, 0);
        assertEquals(R.drawable.like, heart(liked));
        assertEquals("Harbour Town", text(openMod(liked), R.id.s_name_mode));
    }

    @Test
    public void unlikingAFavouriteDropsItFromListAndDatabase() {
        // The likes go straight into the database before the favourites fragment opens, so that
        // list is built from these two rows.
        databaseHelper.addText("Big City");
        databaseHelper.addText("Old Village");
        activity.findViewById(R.id.b_favorite_mods).performClick();
        // Unliking the second favourite must remove both its row and its database entry, which
        // leaves only the first.
        item(R.id.recylcer_favorite_mods, 1).findViewById(R.id.r_like_mode).performClick();
        assertEquals(1, count(R.id.recylcer_favorite_mods));
        assertEquals("Big City", text(item(R.id.recylcer_favorite_mods, 0), R.id.r_name_mode));
        assertEquals(Arrays.asList("Big City"), databaseHelper.getAllText());
    }

    @Test
    public void tappingAModShowsItsPicturesAndTexts() {
        View showMode = openMod(item(R.id.recylcer_mods, 2));
        ViewPager pager = showMode.findViewById(R.id.s_view_pager);
        // The third mod has two images, so the pager reports two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.s_image_mode)).getDrawable());
        assertEquals("Old Village", text(showMode, R.id.s_name_mode));
        assertEquals("Wooden houses, a mill and quiet roads.", text(showMode, R.id.s_des_mode));
    }
}
