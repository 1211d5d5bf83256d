package news.vn.mvp.base.usecase;

import io.reactivex.Observable;

/**
 * One unit of work that takes a request value of type Q and answers with P.
 */
public abstract class UseCase<Q, P> {

  /**
   * UseCaseRxHandler subscribes to this and chooses the threads itself.
   */
  protected abstract Observable<P> getObservable(Q requestValues);

  protected abstract P executeUseCase(Q requestValues);

  public interface UseCaseCallback<R> {
    void onSuccess(R response);

    void onError(Throwable e);
  }
}
