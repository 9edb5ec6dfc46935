/*
 * Pins down how JsonUtil reads reply text. Only status_code 200 counts as success. getCode tells a
 * missing field from unreadable text, and the field readers give nested objects as JSON text. The
 * test runs under Robolectric with the plain Application, so the app's own application class is
 * not started.
 */
package com.lannovia.milai.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules that BaseObserverForJson and the screens read the server's replies with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonUtilTest {

    @Test
    public void onlyStatusCode200IsSuccess() {
        assertTrue(JsonUtil.isSuccess("{\"status_code\":200,\"message\":\"ok\",\"data\":\"k\"}"));
        assertFalse(JsonUtil.isSuccess("{\"status_code\":422,\"message\":\"验证码错误\"}"));
        assertFalse(JsonUtil.isSuccess("{\"message\":\"ok\"}"));
        assertFalse(JsonUtil.isSuccess("<html>502</html>"));
    }

    @Test
    public void codeTellsAbsentFieldFromUnreadableText() {
        assertEquals(401, JsonUtil.getCode("{\"status_code\":401}"));
        assertEquals(0, JsonUtil.getCode("{\"message\":\"x\"}"));
        // A missing field gives 0 while text that is not JSON gives Integer.MAX_VALUE, so callers
        // can tell the two cases apart.
        assertEquals(Integer.MAX_VALUE, JsonUtil.getCode("not json"));
    }

    @Test
    public void fieldValuesOfAReply() {
        String reply = "{\"status_code\":422,\"message\":\"验证码错误\",\"data\":{\"key\":\"abc\"}}";
        assertEquals("验证码错误", JsonUtil.getFieldStringValue(reply, "message"));
        assertEquals("{\"key\":\"abc\"}", JsonUtil.getFieldStringValue(reply, "data"));
        // A field absent from a reply gives an empty string, but empty input gives null.
        assertEquals("", JsonUtil.getFieldStringValue(reply, "type"));
        assertNull(JsonUtil.getFieldStringValue("", "message"));
        assertEquals(422, JsonUtil.getFieldIntValue(reply, "status_code"));
        // A value that is not a number reads as 0.
        assertEquals(0, JsonUtil.getFieldIntValue("{\"type\":\"x\"}", "type"));
    }
}
