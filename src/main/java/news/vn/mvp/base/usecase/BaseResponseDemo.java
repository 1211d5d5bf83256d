/*
 * Carries a list of NewspaperResponse as a use-case ResponseValue. The list is held by reference
 * through a plain getter and setter, and is null until set.
 */
package news.vn.mvp.base.usecase;

import java.util.ArrayList;

import news.vn.mvp.main.model.NewspaperResponse;

public class BaseResponseDemo implements ResponseValue {
  private ArrayList<NewspaperResponse> newspaperResponses;

  public ArrayList<NewspaperResponse> getNewspaperResponses() {
    return newspaperResponses;
  }

  public void setNewspaperResponses(ArrayList<NewspaperResponse> newspaperResponses) {
    this.newspaperResponses = newspaperResponses;
  }
}
