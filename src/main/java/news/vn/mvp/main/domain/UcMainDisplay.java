/*
 * Declares an empty domain class with no fields or methods.
 */
package news.vn.mvp.main.domain;

public class UcMainDisplay {
}
