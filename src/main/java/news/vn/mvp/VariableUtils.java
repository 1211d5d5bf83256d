/*
 * Holds process-wide static state: a menu position kept as a string, and the header menu list that
 * ListNewsDetailFragment indexes by page.
 */
package news.vn.mvp;

import java.util.ArrayList;

import news.vn.mvp.main.model.HeaderMenuResponse;

public class VariableUtils {

  public static String  positionMenu = "0";

  public static ArrayList<HeaderMenuResponse> headerMenu = new ArrayList<>();
}
