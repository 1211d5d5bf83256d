package news.vn.retrofit;

import news.vn.rest.ApiClient;

import retrofit2.Retrofit;

/**
 * Hands the use cases the news server's client, whose calls can answer as RxJava observables.
 */
public class RetrofitService {
  private static RetrofitService INSTANCE;

  public static synchronized RetrofitService getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new RetrofitService();
    }
    return INSTANCE;
  }

  /**
   * Asks ApiClient on each call, so a changed server URL applies to the next request.
   */
  public Retrofit getRetrofit() {
    return ApiClient.getClient();
  }
}
