/*
 * View model for the post list that hands out the repository's shared LiveData for posts and for
 * top items.
 */
package nl.elmetor.mostsport.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nl.elmetor.mostsport.repository.NetRepository;
import nl.elmetor.mostsport.vo.Item;
import nl.elmetor.mostsport.vo.ResultPosts;

public class ItemsViewModel extends ViewModel {
    private NetRepository repo;
    private MutableLiveData<ResultPosts> posts;


    public ItemsViewModel(){
        repo = NetRepository.getInstance();
    }

    public MutableLiveData<ResultPosts> getData(boolean refresh) {
        // True fetches page 1 with 20 posts; false only returns the shared LiveData, which holds
        // whatever was last loaded, and sends no request.
        if(refresh)
            posts = repo.getPosts(1, 20);
        else
            posts = repo.getPosts();
        return posts;
    }

    public MutableLiveData<List<Item>> getTopData(){
        return repo.getTopItems();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo = null;
    }
}
