package com.dalnera.xiaobao.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {

	@Test
	public void storedSettingsOutliveTheInstanceUntilPutNull() {
		Configuration.getInstance().put("user-name", "li");
		Configuration.getInstance().put("user-wy-type", 1);
		Configuration fresh = new Configuration();
		assertEquals("li", fresh.getString("user-name", null));
		assertEquals(1, fresh.getInt("user-wy-type", 0));
		fresh.put("user-wy-type", null);
		assertEquals(0, Configuration.getInstance().getInt("user-wy-type", 0));
	}
}
