/*
 * Builds a fixed list of six newspaper entries for a header menu, each a NewspaperResponse with an
 * id, title and icon string. Each call allocates a new list and new entries, so callers may change
 * the result without affecting later calls.
 */
package news.vn.mvp;

import java.util.ArrayList;

import news.vn.mvp.main.model.NewspaperResponse;

public class BaseHeaderMenuUtils {
  /**
   * Entries are added in id order "1" through "6", so an entry's list index is its id minus one.
   * The sixth entry is the only one whose icon differs from the others.
   */
  public static ArrayList<NewspaperResponse> getNewsPaper() {
    ArrayList<NewspaperResponse> newspaperResponses = new ArrayList<>();
    NewspaperResponse newspaperResponse = new NewspaperResponse();
    newspaperResponse.setId("1");
    newspaperResponse.setTitle("VnExpress");
    newspaperResponse.setIcon("Báo Mới");
    newspaperResponses.add(newspaperResponse);

    NewspaperResponse newspaperResponse1 = new NewspaperResponse();
    newspaperResponse1.setId("2");
    newspaperResponse1.setTitle("Zing News");
    newspaperResponse1.setIcon("Báo Mới");
    newspaperResponses.add(newspaperResponse1);

    NewspaperResponse newspaperResponse2 = new NewspaperResponse();
    newspaperResponse2.setId("3");
    newspaperResponse2.setTitle("24h");
    newspaperResponse2.setIcon("Báo Mới");
    newspaperResponses.add(newspaperResponse2);

    NewspaperResponse newspaperResponse3 = new NewspaperResponse();
    newspaperResponse3.setId("4");
    newspaperResponse3.setTitle("Dân Trí");
    newspaperResponse3.setIcon("Báo Mới");
    newspaperResponses.add(newspaperResponse3);

    NewspaperResponse newspaperResponse4 = new NewspaperResponse();
    newspaperResponse4.setId("5");
    newspaperResponse4.setTitle("Báo Mới");
    newspaperResponse4.setIcon("Báo Mới");
    newspaperResponses.add(newspaperResponse4);

    NewspaperResponse newspaperResponse5 = new NewspaperResponse();
    newspaperResponse5.setId("6");
    newspaperResponse5.setTitle("Thanh Niên");
    newspaperResponse5.setIcon("thanhnien");
    newspaperResponses.add(newspaperResponse5);
    return newspaperResponses;
  }
}
