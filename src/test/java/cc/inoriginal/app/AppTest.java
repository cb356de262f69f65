/*
 * Robolectric tests that check every field of the generated R class against the packaged resource
 * names, and that MainActivity starts with the app name as title and the expected window
 * background.
 */
package cc.inoriginal.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void everyIdNamesItsResourceAndTheFontsAreTrueType() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        // Style field names use underscores where resource names use dots, so a field such as
        // Theme_Foo is mapped back to Theme.Foo before comparison.
        if (type == R.style.class) name = name.replace('_', '.');
        int id = field.getInt(null);
        assertEquals("cc.inoriginal.app:" + name, resources.getResourceName(id));
        // Raw resources under the node_modules prefix are treated as fonts, and each must start
        // with the big-endian TrueType version tag 0x00010000.
        if (name.startsWith("raw/node_modules")) {
          try (DataInputStream font = new DataInputStream(resources.openRawResource(id))) {
            assertEquals(name, 0x00010000, font.readInt());
          }
        }
      }
    }
  }

  @Test
  public void mainActivityStartsWithAppThemeAndName() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(activity.getString(R.string.app_name), activity.getTitle());
    TypedValue background = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
    // Comparing resourceId requires the theme to reference the activityBackground color resource
    // itself, not just an equal color value.
    assertEquals(R.color.activityBackground, background.resourceId);
  }
}
