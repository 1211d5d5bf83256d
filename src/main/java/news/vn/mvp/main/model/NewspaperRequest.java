package news.vn.mvp.main.model;

/**
 * Asks for the newspaper list; it carries nothing.
 */
public class NewspaperRequest {
}
