package news.vn.mvp.base.usecase;

/**
 * Marks a value that a use case answers with.
 */
public interface ResponseValue {
}
