/*
 * Builds one Retrofit instance on a shared OkHttp client with a Gson converter and turns service
 * interfaces into working clients.
 */
package nl.elmetor.mostsport.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceBuilder {

    private final static OkHttpClient okHttp = new OkHttpClient.Builder().build();

    /**
     * The site; the system property mostsport.base_url points the app at another one.
     */
    private static final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("mostsport.base_url", "https://news-beta.example/"))
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create());

    /**
     * Built once when the class loads; every buildService call creates its proxy from this same
     * instance.
     */
    private static final Retrofit retrofit = builder.build();

    public static <S> S buildService(Class<S> service) {
        return retrofit.create(service);
    }
}
