/*
 * Calls the NetRepository singleton directly against Site: a page of posts, one whole post, an
 * error answer, and the add and remove rules of the top posts. Because the singleton and its
 * LiveData outlive each test, the waits compare a value by identity with the one held before the
 * request. The top-posts test removes both posts it adds, so the top list ends as it began.
 */
package nl.elmetor.mostsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import nl.elmetor.mostsport.repository.NetRepository;
import nl.elmetor.mostsport.retrofit.ServiceBuilder;
import nl.elmetor.mostsport.vo.Item;
import nl.elmetor.mostsport.vo.ResultPost;
import nl.elmetor.mostsport.vo.ResultPosts;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRepositoryTest {

    private final NetRepository repository = NetRepository.getInstance();

    @BeforeClass
    public static void startSite() throws IOException {
        Site.start();
    }

    @Test
    public void getPostsAsksForThePageAndHoldsThePosts() throws Exception {
        MutableLiveData<ResultPosts> posts = repository.getPosts(1, 20);
        ResultPosts before = posts.getValue();
        Site.waitFor(() -> posts.getValue() != before);

        // The newest recorded request is the one for this page.
        HttpUrl asked = Site.asked.get(Site.asked.size() - 1);
        assertEquals("1", asked.queryParameter("page"));
        assertEquals("20", asked.queryParameter("count"));
        List<Item> items = posts.getValue().getItems();
        // Both posts come back, in the site's order.
        assertEquals(Arrays.asList(301, 302), items.stream().map(Item::getId).collect(Collectors.toList()));
        assertEquals("Derby won", items.get(0).getTitle());
        // The date is kept as the site gives it; formatting happens only where a row is shown.
        assertEquals("2019-03-05 21:30:00", items.get(0).getDate());
        assertEquals("http://127.0.0.1:1/images/301t.png", items.get(0).getThumbnailImages().getThumbnail().getUrl());
    }

    @Test
    public void getPostGetsTheWholePost() throws Exception {
        MutableLiveData<ResultPost> post = repository.getPost(301);
        ResultPost before = post.getValue();
        Site.waitFor(() -> post.getValue() != before);

        Item item = post.getValue().getItem();
        assertEquals("Derby won", item.getTitle());
        assertEquals("<p>Three goals.</p>", item.getContent());
        assertEquals("http://127.0.0.1:1/images/301m.png", item.getThumbnailImages().getMedium().getUrl());
    }

    @Test
    public void anErrorStatusLeavesThePostsAsTheyWere() throws Exception {
        // A successful page is awaited first so that before is this test's answer, not one an
        // earlier test left on its way.
        ResultPosts last = repository.getPosts().getValue();
        MutableLiveData<ResultPosts> posts = repository.getPosts(1, 20);
        Site.waitFor(() -> posts.getValue() != last);
        ResultPosts before = posts.getValue();

        // Site answers 404 to any page other than 1.
        repository.getPosts(2, 20);
        // The answer's value is on the main looper once OkHttp has no call running.
        Field field = ServiceBuilder.class.getDeclaredField("okHttp");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        Site.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // Any value the failed call posted is now delivered, so assertSame shows the 404 left the
        // posts unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, posts.getValue());
    }

    @Test
    public void topPostsKeepOneItemPerIdAndRemoveByIdOnly() {
        Gson gson = new Gson();
        Item first = gson.fromJson("{\"id\":1,\"title\":\"First\"}", Item.class);
        Item second = gson.fromJson("{\"id\":2,\"title\":\"Second\"}", Item.class);
        repository.addPost(first);
        repository.addPost(second);
        // This item has id 1 with another title, so Item.equals calls it different, yet it is not
        // added: the list keeps one item per id, and first stays in place.
        repository.addPost(gson.fromJson("{\"id\":1,\"title\":\"First again\"}", Item.class));
        assertEquals(Arrays.asList(first, second), topItems());

        // An item with only id 1, and no title, still removes first, so removal matches by id and
        // not by equals.
        repository.removePost(gson.fromJson("{\"id\":1}", Item.class));
        assertEquals(Arrays.asList(second), topItems());
        repository.removePost(second);
    }

    private List<Item> topItems() {
        MutableLiveData<List<Item>> top = repository.getTopItems();
        // The looper is idled so that a value the repository posted to the main thread is set
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return top.getValue();
    }
}
