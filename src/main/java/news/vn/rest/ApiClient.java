package news.vn.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The news server's Retrofit client, shared by every request.
 */
public class ApiClient {
  /**
   * The setting that holds the news server's base URL; a run points it at its own server.
   */
  public static final String BASE_URL_PROPERTY = "news.server.url";
  private static Retrofit retrofit;

  /**
   * Synchronized so that two threads never build clients at the same time.
   */
  public static synchronized Retrofit getClient() {
    // Read on every call, so a run can point later requests at another server.
    String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/");
    // A different URL replaces the client. Services created from the old client keep the old URL.
    if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
      retrofit = new Retrofit.Builder()
          .baseUrl(baseUrl)
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          // Callbacks answer on the main thread, where the views are.
          .callbackExecutor(new Handler(Looper.getMainLooper())::post)
          .build();
    }
    return retrofit;
  }
}
