/*
 * Pairs user-facing messages with string resources. getMessage returns the constant whose resource
 * id equals its argument and falls back to M_LOADING, so it never returns null.
 */
package news.vn.mvp.base.usecase;

import android.content.Context;

import com.newshbh.vn.R;

public enum MessageType {

  M_LOADING(R.string.msg_loading),
  M_REPORT(R.string.msg_report_question_answer_success),
  M_ADD_EDUCATION_LEVEL(R.string.msg_add_education_level_success),
  M_REGENERATE_PIN_CODE(R.string.msg_regenerate_pin_code_success),
  M_RATING_1_STAR(R.string.msg_rating_1_star),
  M_RATING_2_STAR(R.string.msg_rating_2_star),
  M_RATING_3_STAR(R.string.msg_rating_3_star);

  private int resId;

  MessageType(int resId) {
    this.resId = resId;
  }

  public String resource(Context ctx) {
    return ctx.getString(resId);
  }

  /**
   * Like ErrorType.getResId, this reads the id of the argument, not of the receiver.
   */
  public int getResId(MessageType messageType) {
    return messageType.resId;
  }

  public static MessageType getMessage(int resId) {
    for (MessageType messageType : MessageType.values()) {
      if (messageType.resId == resId) return messageType;
    }
    return M_LOADING;
  }
}
