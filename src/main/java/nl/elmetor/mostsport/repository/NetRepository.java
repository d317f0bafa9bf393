/*
 * Singleton that fetches post lists and single posts through the Retrofit service and keeps an
 * in-memory list of top items. Each fetch returns a shared LiveData at once and fills it later
 * from the enqueued callback, so all callers of one method observe the same object. addPost and
 * removePost edit the top list, and getPost reads it to mark a fetched item as favourite, so a
 * post shows as favourite only if it was added before its detail response arrives.
 */
package nl.elmetor.mostsport.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import nl.elmetor.mostsport.retrofit.ArticleService;
import nl.elmetor.mostsport.retrofit.ServiceBuilder;
import nl.elmetor.mostsport.vo.Item;
import nl.elmetor.mostsport.vo.ResultPost;
import nl.elmetor.mostsport.vo.ResultPosts;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetRepository {

    /**
     * Only responses whose request host equals this get the alternating image layout; responses
     * from any other host are posted unchanged.
     */
    private final static String SPORTSCLUB_HOST = "news-alpha.example";

    private static NetRepository instance;

    /**
     * Each of these three LiveData objects lives as long as the repository, so a newer response
     * replaces the value that earlier observers see.
     */
    private MutableLiveData<ResultPosts> posts = new MutableLiveData<>();
    private MutableLiveData<ResultPost> post = new MutableLiveData<>();
    private MutableLiveData<List<Item>> top = new MutableLiveData<>();

    private final ArticleService service;

    /**
     * Held only in memory; entries are matched by id with equals.
     */
    private final List<Item> topItems;

    public static NetRepository getInstance(){
        if(instance == null){
            instance = new NetRepository();
        }
        return instance;
    }

    private NetRepository() {
        topItems = new ArrayList<>();
        service = ServiceBuilder.buildService(ArticleService.class);
    }


    /**
     * Returns the shared LiveData at once; the result arrives later through postValue, and on
     * failure or an error status the previous value stays.
     */
    public MutableLiveData<ResultPosts> getPosts(int page, int count) {
        Call<ResultPosts> call = service.getPostByPage(page, count);
        // The request runs asynchronously, so the LiveData returned below usually still holds the
        // previous result.
        call.enqueue(new Callback<ResultPosts>() {
            @Override
            public void onResponse(Call<ResultPosts> call, Response<ResultPosts> response) {
                // An error status has no body; as on failure, the previous value stays.
                if (response.body() == null)
                    return;
                HttpUrl httpUrl = call.request().url();
                boolean useImage = false;
                // First item always shows an image; the rest toggle image use every two items
                if(httpUrl.host().equals(SPORTSCLUB_HOST)){
                    ResultPosts posts = response.body();

                    int j = 0;

                    for(int i = 0; i < posts.getItems().size(); i++) {
                        Item item = posts.getItems().get(i);

                        if(i == 0)
                            item.setUseImage(true);
                        else {
                            // j counts the items after the first, and useImage flips after each
                            // even j, so five items come out as true, false, false, true, true.
                            j++;
                            item.setUseImage(useImage);
                            if(j % 2 == 0)
                                useImage = !useImage;
                        }
                    }
                    NetRepository.this.posts.postValue(posts);
                } else
                    NetRepository.this.posts.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ResultPosts> call, Throwable t) {
                // Failures are only logged, and observers get no signal.
                t.printStackTrace();
            }
        });
        return posts;
    }

    public MutableLiveData<ResultPosts> getPosts(){
        return posts;
    }

    public MutableLiveData<ResultPost> getPost(int id) {
        Call<ResultPost> call = service.getPostDetailsById(id);
        call.enqueue(new Callback<ResultPost>() {
            @Override
            public void onResponse(Call<ResultPost> call, Response<ResultPost> response) {
                if (response.body() == null)
                    return;
                // A post that stands among the top posts is shown as a favourite.
                Item item = response.body().getItem();
                // item is null-checked because the response body may carry no item.
                for (Item top : topItems) {
                    if (item != null && top.getId().equals(item.getId()))
                        item.setFavor(true);
                }
                NetRepository.this.post.postValue(response.body());
            }

            @Override
            public void onFailure(Call<ResultPost> call, Throwable t) {
                t.printStackTrace();
            }
        });
        return post;
    }

    /**
     * Adds the item unless one with an equal id is already in the list, so adding the same post
     * twice leaves one entry.
     */
    public void addPost(Item item){
        boolean found = false;
        for (Item top : topItems){
            if(top.getId().equals(item.getId())) {
                found = true;
                break;
            }
        }
        if(!found) {
            topItems.add(item);
        }
    }

    public void removePost(Item item){
        for (Item top : topItems){
            if(top.getId().equals(item.getId())){
                // Breaking right after the removal keeps the for-each iterator from advancing over
                // the changed list, which would throw ConcurrentModificationException.
                topItems.remove(top);
                break;
            }
        }
    }

    public MutableLiveData<List<Item>> getTopItems(){
        // Posts the current list on each call, so observers see additions and removals only after
        // this is called again.
        top.postValue(topItems);
        return top;
    }
}
