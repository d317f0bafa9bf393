package nl.elmetor.mostsport.adapters;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.vo.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoremHolderTest {

    @Test
    public void aDateThatDoesNotParseLeavesTheDateTextAsItWas() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.list_item, null);
        MoremHolder holder = new MoremHolder(row, postId -> { });
        TextView date = row.findViewById(R.id.post_date_text);
        date.setText("MAR,04,2019 09:05");

        holder.bind(new Gson().fromJson("{\"id\":1,\"title\":\"Cup draw\",\"date\":\"yesterday\",\"thumbnail_images\":{}}", Item.class));
        assertEquals("Cup draw", ((TextView) row.findViewById(R.id.post_title)).getText().toString());
        assertEquals("MAR,04,2019 09:05", date.getText().toString());
    }
}
