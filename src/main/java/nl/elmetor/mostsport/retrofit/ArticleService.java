/*
 * Retrofit interface for two GET requests, one for a page of posts and one for a single post by
 * id; the query paths resolve against the base URL set up by ServiceBuilder, and max-age=0 asks
 * caches to revalidate.
 */
package nl.elmetor.mostsport.retrofit;

import nl.elmetor.mostsport.vo.ResultPost;
import nl.elmetor.mostsport.vo.ResultPosts;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ArticleService {

    @GET("?json=get_posts&exclude=content,categories,tags,comments,custom_fields")
    @Headers({
            "Cache-Control: max-age=0",
            "User-Agent: Wordpress"
    })
    Call<ResultPosts> getPostByPage(@Query("page") int pageNumber, @Query("count") int postCount);

    @GET("?json=get_post")
    @Headers({
            "Cache-Control: max-age=0",
            "User-Agent: Wordpress"
    })
    Call<ResultPost> getPostDetailsById(@Query("id") int postId);
}
