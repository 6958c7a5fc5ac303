/*
 * Checks under Robolectric that every generated resource id maps back to a resource of the same
 * type and entry name, that the total id count is fixed, and that a few specific resources load
 * with expected values.
 */
package tz.meandadventure.safaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so getInt(null) reads them without an instance.
        int id = field.getInt(null);
        // Each nested class's simple name must equal the resource type name, such as string or
        // drawable.
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        // Dots in entry names become underscores because Java field names cannot contain dots.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        count++;
      }
    }
    // Adding or removing any resource changes this total and fails the test.
    assertEquals(97, count);

    assertEquals("Safaris", resources.getString(R.string.app_name));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xffffffff, resources.getColor(R.color.splashscreen_background, null));
    assertNotNull(resources.getDrawable(R.drawable.assets_hero, null));
    assertNotNull(resources.getDrawable(R.mipmap.ic_launcher, null));
    // Try-with-resources closes the raw stream even when the assertion fails.
    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      assertEquals("<resources/>\n", new String(keep.readAllBytes(), StandardCharsets.UTF_8));
    }
  }
}
