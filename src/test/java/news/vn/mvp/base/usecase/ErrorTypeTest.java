/*
 * Checks that ErrorType and MessageType turn codes and string ids into texts from the app's
 * resources, and that values they don't know fall back to a default text.
 */
package news.vn.mvp.base.usecase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.newshbh.vn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ErrorTypeTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test public void codesGiveTheirTextsAndUnknownOnesTheSomethingWentWrongText() {
    assertEquals("Dữ liệu không hợp lệ (mã 4005)", ErrorType.getError(4005).resource(context));
    assertEquals("Vui lòng cắt ảnh", ErrorType.getError(5014).resource(context));
    assertEquals("Không có kết nối mạng", ErrorType.getError(6002).resource(context));
    // 1234 is not a known code, so it gets the generic something-went-wrong text.
    assertEquals("Đã có lỗi xảy ra, vui lòng thử lại", ErrorType.getError(1234).resource(context));
  }

  @Test public void messageResourcesGiveTheirTextsAndUnknownOnesTheLoadingText() {
    assertEquals("Tạm được", MessageType.getMessage(R.string.msg_rating_2_star).resource(context));
    // 0 is no string resource, so the loading text comes back.
    assertEquals("Đang tải…", MessageType.getMessage(0).resource(context));
  }
}
