/*
 * Runs MainActivity under Robolectric against the local Site and checks the latest list's rows,
 * opening a post and going back, the star moving a post into and out of the top list, the offline
 * message and pull-to-refresh. Site starts once for the class, before any activity is built. Each
 * test builds its own activity and tearDown destroys it. Answers arrive on OkHttp's threads, so
 * the tests wait on the NetRepository singleton's LiveData until its value is no longer the one
 * held before the action.
 */
package nl.elmetor.mostsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.lang.reflect.Field;

import nl.elmetor.mostsport.repository.NetRepository;
import nl.elmetor.mostsport.vo.ResultPost;
import nl.elmetor.mostsport.vo.ResultPosts;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startSite() throws IOException {
        Site.start();
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Every test must have set controller by this point, either through start or by building
        // the activity itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheLatestPostsAsRows() throws Exception {
        start();
        assertEquals("Derby won", rowText(0, R.id.post_title));
        // The site's date "2019-03-05 21:30:00" is shown as month, day, year and time:
        // "MAR,05,2019 21:30".
        assertEquals("MAR,05,2019 21:30", rowText(0, R.id.post_date_text));
        assertEquals("Cup draw", rowText(1, R.id.post_title));
        assertEquals("MAR,04,2019 09:05", rowText(1, R.id.post_date_text));
    }

    @Test
    public void tappingARowOpensThePostAndBackReturnsToTheList() throws Exception {
        start();
        open(0);
        assertEquals("Derby won", text(R.id.post_text_title));
        WebView content = activity.findViewById(R.id.post_text_desc);
        // The post's HTML content reaches the WebView as loaded data, unchanged.
        assertEquals("<p>Three goals.</p>", shadowOf(content).getLastLoadData().data);
        // star1 marks a post that is not among the top posts yet.
        assertEquals(R.drawable.star1, star());

        // Back pops the post, and the list that comes back loads the latest posts again, so that
        // answer is awaited.
        awaitPosts(activity::onBackPressed);
        Site.waitFor(() -> list().getChildCount() == 2);
    }

    @Test
    public void theStarAddsThePostToTheTopPostsAndRemovesIt() throws Exception {
        start();
        open(0);
        activity.findViewById(R.id.star_image).performClick();
        assertEquals(R.drawable.star2, star());

        // The latest list comes back for a moment, and loads, before the top list replaces it.
        awaitPosts(() -> activity.findViewById(R.id.top).performClick());
        // The top list holds only the post that was just starred.
        Site.waitFor(() -> list().getChildCount() == 1);
        assertEquals("Derby won", rowText(0, R.id.post_title));

        open(0);
        assertEquals(R.drawable.star2, star());
        activity.findViewById(R.id.star_image).performClick();
        assertEquals(R.drawable.star1, star());

        // With the only top post removed, the list is empty and the top message shows in place of
        // rows.
        activity.findViewById(R.id.top).performClick();
        // The list's view only exists once the fragment transaction has run.
        Site.waitFor(() -> list() != null);
        assertEquals(activity.getString(R.string.top_message), text(R.id.messageText));
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void offlineAListIsHiddenAndTheNoConnectionMessageShows() throws Exception {
        goOffline();
        // The activity is built directly because offline no answer is awaited.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(activity.getString(R.string.info_no_connection), text(R.id.messageText));
    }

    @Test
    public void pullToRefreshAsksTheSiteOnlyWhenOnline() throws Exception {
        start();
        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // The refresh listener is read from SwipeRefreshLayout's private field so that a refresh
        // can be fired without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener onRefresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout);

        // Online, one refresh adds exactly one get_posts request and stops the spinner. Offline,
        // it stops the spinner without asking the site.
        long asked = Site.askedFor("get_posts");
        refreshLayout.setRefreshing(true);
        awaitPosts(onRefresh::onRefresh);
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(asked + 1, Site.askedFor("get_posts"));

        goOffline();
        refreshLayout.setRefreshing(true);
        // Not awaited, since offline the count must not change.
        onRefresh.onRefresh();
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(asked + 1, Site.askedFor("get_posts"));
    }

    private void start() throws InterruptedException {
        awaitPosts(() -> {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
        });
        // The site's page 1 holds two posts, so two rows mean the list has loaded.
        Site.waitFor(() -> list().getChildCount() == 2);
    }

    /**
     * Does what makes the latest posts load and waits for their answer, not the one that an
     * earlier load left: an answer still on its way when a test ends would be lost with the looper.
     */
    private void awaitPosts(Runnable action) throws InterruptedException {
        ResultPosts before = posts().getValue();
        action.run();
        // The comparison is by reference, so a new answer that looks equal still counts as
        // arrived.
        Site.waitFor(() -> posts().getValue() != before);
    }

    /** Taps a row and waits for the post that it asked for. */
    @SuppressWarnings("unchecked")
    private void open(int position) throws Exception {
        // The post LiveData is NetRepository's private field, read through reflection.
        Field field = NetRepository.class.getDeclaredField("post");
        field.setAccessible(true);
        MutableLiveData<ResultPost> post = (MutableLiveData<ResultPost>) field.get(NetRepository.getInstance());
        ResultPost before = post.getValue();
        row(position).performClick();
        // Waits until a new ResultPost object replaces the one held before the tap.
        Site.waitFor(() -> post.getValue() != before);
    }

    private MutableLiveData<ResultPosts> posts() {
        return NetRepository.getInstance().getPosts();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkHelper.isOnline returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.list);
    }

    private View row(int position) {
        return list().getChildAt(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Null when the view is absent from the screen, for example when no post is open.
        return view == null ? null : view.getText().toString();
    }

    private int star() {
        ImageView star = activity.findViewById(R.id.star_image);
        // Gives 0 when no star is shown, otherwise the drawable resource the star was created
        // from, to compare with R.drawable.star1 or star2.
        return star == null ? 0 : shadowOf(star.getDrawable()).getCreatedFromResId();
    }
}
