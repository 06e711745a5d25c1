/*
 * Drives the app-wall library without a device: Gson parses JSON into its models, a RecyclerView
 * binds rows through the adapter, and the bitmap helpers decode Base64 PNG text. Each test builds
 * its own input, so no test depends on another.
 */
package com.belvinex.mobmatrixappwall.AppWall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import com.belvinex.mobmatrixappwall.model.AppWallDetailsResponse;
import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.BitmapCreater;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** The app-wall library as a caller uses it: Gson models, the RecyclerView adapter and the bitmap helpers. */
@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

    @Test
    public void rowsAreColouredByPositionAndTitledFromHtml() {
        // Robolectric's setup runs the activity through create, start and resume, which gives a
        // live context for the views and the adapter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first name holds an HTML entity and a bold tag, and the row title is expected to
        // show it as plain text. None of the six entries has app_icon, so every icon field is
        // null.
        List<Apps> apps = new Gson().fromJson("[{\"app_name\":\"Tom &amp; <b>Jerry</b>\"},{\"app_name\":\"B\"},"
                + "{\"app_name\":\"C\"},{\"app_name\":\"D\"},{\"app_name\":\"E\"},{\"app_name\":\"F\"}]",
                new TypeToken<List<Apps>>() {}.getType());
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        MoreAppsAdapter adapter = new MoreAppsAdapter(activity, apps);
        recycler.setAdapter(adapter);
        assertEquals(6, adapter.getItemCount());

        // The sixth expected colour equals the first, so the test fixes a cycle of five colours
        // chosen by position.
        int[] colours = {0xff2196f3, 0xff673ab7, 0xffff5722, 0xffe91e63, 0xff4caf50, 0xff2196f3};
        for (int position = 0; position < 6; position++) {
            // Rows are created and bound by hand rather than laid out, so every position is
            // checked even though the RecyclerView has no size.
            MoreAppsAdapter.ViewHolder row = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(row, position);
            assertEquals(colours[position], ((CardView) row.itemView).getCardBackgroundColor().getDefaultColor());
            if (position == 0) {
                assertEquals("Tom & Jerry", row.TV_Title.getText().toString());
                // No icon address: the Base64 placeholder is shown.
                assertEquals(16, ((BitmapDrawable) row.imageView.getDrawable()).getBitmap().getWidth());
            }
        }
        // A null list must count as empty rather than throw.
        assertEquals(0, new MoreAppsAdapter(activity, null).getItemCount());
    }

    @Test
    public void responseParsesFromJson() {
        AppWallDetailsResponse response = new Gson().fromJson(
                "{\"AppWallDetails\":[{\"id\":\"7\",\"name\":\"Wall\",\"static\":\"1\"}]}", AppWallDetailsResponse.class);
        assertEquals("7", response.getAppWallDetails().get(0).getId());
        assertEquals("Wall", response.getAppWallDetails().get(0).getName());
        // The JSON key static is read back through getStaticX, since static is a Java keyword and
        // cannot name a field.
        assertEquals("1", response.getAppWallDetails().get(0).getStaticX());
        // A missing AppWallDetails key leaves the list null; Gson does not supply an empty one.
        assertNull(new Gson().fromJson("{}", AppWallDetailsResponse.class).getAppWallDetails());
    }

    @Test
    public void bitmapCreaterSamplesAndDecodes() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 2000;
        options.outHeight = 1000;
        // A 2000 by 1000 image requested at 400 by 200, a fifth of each side, is expected to get a
        // sample size of 4. A request equal to the image size gives 1, meaning no sampling.
        assertEquals(4, BitmapCreater.calculateInSampleSize(options, 400, 200));
        assertEquals(1, BitmapCreater.calculateInSampleSize(options, 2000, 1000));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        // The 64 by 32 PNG asked for at 16 by 8 is expected to come back 32 wide, while images
        // keeps the full 64.
        assertEquals(32, BitmapCreater.ChangeToBitmap(base64, 16, 8).getWidth());
        assertEquals(64, BitmapCreater.images(base64).getWidth());
        // Text that does not decode to a picture is expected to yield null rather than throw.
        assertNull(BitmapCreater.images("bm90IGFuIGltYWdl"));
    }
}
