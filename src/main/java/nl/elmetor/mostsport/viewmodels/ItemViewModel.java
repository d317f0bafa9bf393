/*
 * View model for a single post's screen that forwards detail loading and top-list changes to the
 * shared repository.
 */
package nl.elmetor.mostsport.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nl.elmetor.mostsport.repository.NetRepository;
import nl.elmetor.mostsport.vo.Item;
import nl.elmetor.mostsport.vo.ResultPost;

public class ItemViewModel extends ViewModel {
    private NetRepository repo;
    private MutableLiveData<ResultPost> post;

    public ItemViewModel(){
        repo = NetRepository.getInstance();
    }

    public MutableLiveData<ResultPost> getPost(int id) {
        // Only the first call requests a post; later calls, even with a different id, return the
        // same LiveData without a new request.
        if (post == null) {
            loadPost(id);
        }
        return post;
    }

    private void loadPost(int id) {
        post = repo.getPost(id);
    }

    public void addTopPost(Item post){
        repo.addPost(post);
    }

    public void deleteTopPost(Item post){
        repo.removePost(post);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo = null;
    }
}
