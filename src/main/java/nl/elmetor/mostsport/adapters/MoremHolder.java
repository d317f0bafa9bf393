package nl.elmetor.mostsport.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.elmetor.mostsport.R;
import nl.elmetor.mostsport.fragments.BaseFragment;
import nl.elmetor.mostsport.vo.Image;
import nl.elmetor.mostsport.vo.Item;

/**
 * Custom ViewHolder
 */
public class MoremHolder extends BaseHolder {

    /**
     * Converts the incoming date for display, e.g. "2019-03-05 09:30:00" becomes "MAR,05,2019
     * 09:30" after upper-casing.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT_NEW = "MMM,dd,yyyy HH:mm";

    /**
     * The parser uses the default locale; the output format is fixed to English so month names do
     * not follow the device language.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    private final SimpleDateFormat sdfNew = new SimpleDateFormat(DATE_FORMAT_NEW, Locale.ENGLISH);

    @Nullable
    @BindView(R.id.post_image)
    ImageView imageView;

    @BindView(R.id.post_title)
    TextView titleView;

    @Nullable
    @BindView(R.id.post_date_text)
    TextView dateView;

    @BindView(R.id.post_button)
    TextView buttonText;

    public MoremHolder(@NonNull View view, BaseFragment.CallbackListener callbackListener){
        super(view, callbackListener);

        buttonText.setOnClickListener(clickListener);
    }

    @Override
    protected void bind(Item item){

        super.bind(item);

        Image thumbnail;

        // No image request is made when the thumbnail is null; a recycled row drops the image and
        // any pending request of the post that it showed before.
        if ((thumbnail = item.getThumbnailImages().getThumbnail()) != null) {
            Picasso.get()
                    .load(thumbnail.getUrl())
                    .into(imageView);
        } else {
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

        titleView.setText(item.getTitle());

        // An unparseable date empties the date text, so a recycled row shows no other post's date,
        // and logs the stack trace.
        try {
            dateView.setText(sdfNew.format(sdf.parse(item.getDate())).toUpperCase());
        } catch (ParseException e) {
            dateView.setText("");
            e.printStackTrace();
        }
    }




}
