/*
 * Feeds hand-built update answers through CustomUpdateParser and checks the UpdateEntity it
 * returns: status 1 or 2 means an update only if the offered version differs from the installed
 * one, and 2 also forces it. setUp stores the Context through XUpdate.init before each test, for
 * the parser's lookup of the installed version.
 */
package com.calbeto.landaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The installed app is versionCode 1, versionName "1.0" (src/main/AndroidManifest.xml). */
@RunWith(RobolectricTestRunner.class)
public class CustomUpdateParserTest {

    private final CustomUpdateParser parser = new CustomUpdateParser();

    @Before
    public void setUp() {
        XUpdate.init(RuntimeEnvironment.getApplication());
    }

    private static String answer(String fields) {
        // The Java literal for content yields JSON text \\r\\n, which decodes to the four
        // characters backslash, r, backslash, n, yet the assertions expect a real CR LF, so the
        // parser must turn those characters into line breaks.
        return "{\"data\":{" + fields + ",\"content\":\"修复问题\\\\r\\\\n优化体验\",\"url\":\"http://host/app.apk\"}}";
    }

    @Test
    public void newerVersionGivesUpdate() throws Exception {
        UpdateEntity entity = parser.parseJson(
                answer("\"updateStatus\":1,\"versionCode\":2,\"versionName\":\"1.1\",\"ignorable\":true"));
        assertTrue(entity.isHasUpdate());
        assertFalse(entity.isForce());
        assertEquals(2, entity.getVersionCode());
        assertEquals("1.1", entity.getVersionName());
        assertEquals("http://host/app.apk", entity.getDownloadUrl());
        assertEquals("修复问题\r\n优化体验", entity.getUpdateContent());
        // autoInstall is absent from this answer, so true here means the parser defaults it to
        // true.
        assertTrue(entity.isAutoInstall());
        assertTrue(entity.isIgnorable());
    }

    @Test
    public void statusTwoForcesAndAutoInstallIsCarried() throws Exception {
        UpdateEntity entity = parser.parseJson(
                answer("\"updateStatus\":2,\"versionCode\":3,\"versionName\":\"2.0\",\"autoInstall\":false"));
        assertTrue(entity.isHasUpdate());
        assertTrue(entity.isForce());
        assertFalse(entity.isAutoInstall());
    }

    @Test
    public void noUpdateForStatusZeroMissingOrInstalledVersion() throws Exception {
        assertFalse(parser.parseJson(answer("\"updateStatus\":0,\"versionCode\":2,\"versionName\":\"1.1\"")).isHasUpdate());
        assertFalse(parser.parseJson(answer("\"versionCode\":2,\"versionName\":\"1.1\"")).isHasUpdate());
        // An answer with no data object still parses, giving no update instead of an exception.
        assertFalse(parser.parseJson("{}").isHasUpdate());
        // Code 1 and name "1.0" both match the installed app, so status 1 alone does not offer an
        // update.
        assertFalse(parser.parseJson(answer("\"updateStatus\":1,\"versionCode\":1,\"versionName\":\"1.0\"")).isHasUpdate());
        // Same code under another name is still offered.
        assertTrue(parser.parseJson(answer("\"updateStatus\":1,\"versionCode\":1,\"versionName\":\"1.0.1\"")).isHasUpdate());
    }

    @Test
    public void callbackGetsTheSameResult() throws Exception {
        UpdateEntity[] got = new UpdateEntity[1];
        // got[0] is read right after the call returns, so the callback overload must deliver its
        // result before returning.
        parser.parseJson(answer("\"updateStatus\":1,\"versionCode\":2,\"versionName\":\"1.1\""), e -> got[0] = e);
        assertTrue(got[0].isHasUpdate());
        assertEquals(2, got[0].getVersionCode());
    }
}
