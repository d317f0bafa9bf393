/*
 * Binds two posts in turn to one MoremHolder on an inflated list_item row and checks that the
 * second bind overwrites all that the first left: title, date and picture, as happens when a
 * RecyclerView reuses a row.
 */
package nl.elmetor.mostsport.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.vo.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoremHolderTest {

    @Test
    public void aRecycledRowShowsNothingOfThePostBeforeIt() {
        // Picasso takes its context from this provider, and bind uses Picasso for the row's image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_item, null);
        // The click callback does nothing; only binding is checked here.
        MoremHolder holder = new MoremHolder(row, postId -> { });
        Gson gson = new Gson();
        holder.bind(gson.fromJson("{\"id\":1,\"title\":\"Derby won\",\"date\":\"2019-03-05 21:30:00\",\"thumbnail_images\":{}}", Item.class));
        TextView date = row.findViewById(R.id.post_date_text);
        // "2019-03-05 21:30:00" is shown as "MAR,05,2019 21:30".
        assertEquals("MAR,05,2019 21:30", date.getText().toString());
        ImageView image = row.findViewById(R.id.post_image);
        image.setImageDrawable(new ColorDrawable(Color.RED)); // the first post's picture

        holder.bind(gson.fromJson("{\"id\":2,\"title\":\"Cup draw\",\"date\":\"yesterday\",\"thumbnail_images\":{}}", Item.class));
        assertEquals("Cup draw", ((TextView) row.findViewById(R.id.post_title)).getText().toString());
        // "yesterday" does not match the site's date pattern, so the date text becomes empty and
        // does not keep the first post's date.
        assertEquals("", date.getText().toString());
        // The post has no thumbnail, so the earlier drawable must be cleared, not left in place.
        assertNull(image.getDrawable());
    }
}
