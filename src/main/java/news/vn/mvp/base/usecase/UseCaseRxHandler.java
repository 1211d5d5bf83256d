package news.vn.mvp.base.usecase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs use cases off the main thread and answers their callbacks on it. One instance serves the
 * whole app.
 */
public class UseCaseRxHandler {
  private static UseCaseRxHandler INSTANCE;
  /**
   * A disposed container cannot take work again, so resume replaces it.
   */
  private CompositeDisposable mDisposables = new CompositeDisposable();

  public static synchronized UseCaseRxHandler getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new UseCaseRxHandler();
    }
    return INSTANCE;
  }

  /**
   * HTTP error statuses and connection failures reach onError. A callback runs only while its
   * subscription sits in the container.
   */
  public <Q, P> void executeRetrofit(UseCase<Q, P> useCase, Q requestValues,
      UseCase.UseCaseCallback<P> callback) {
    // After release, the disposed container disposes whatever is added until resume.
    mDisposables.add(useCase.getObservable(requestValues)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onSuccess, callback::onError));
  }

  /**
   * Drops the work still pending; no callback of it is answered.
   */
  public void release() {
    mDisposables.dispose();
  }

  public void resume() {
    // Only a disposed container is replaced, so work added since the last release keeps running.
    if (mDisposables.isDisposed()) {
      mDisposables = new CompositeDisposable();
    }
  }
}
