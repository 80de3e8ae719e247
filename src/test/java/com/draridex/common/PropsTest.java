/*
 * Checks that the configuration singletons return the H2 settings from their properties files,
 * both by full key and by prefix plus key, and that missing or unparsable values are handled. The
 * second test edits the static Properties behind AppProps and restores it afterwards.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Properties;

import org.junit.Test;

import com.draridex.common.ds_old.ConfigManager;
import com.draridex.common.ds_old.DbCfg;

public class PropsTest {
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM ends.
     */
    private static final String URL = "jdbc:h2:mem:common;DB_CLOSE_DELAY=-1";

    @Test
    public void appPropsReadWithAndWithoutPrefix() {
        AppProps vProps = AppProps.getInstance();
        assertEquals("org.h2.Driver", vProps.getDriver());
        assertEquals(URL, vProps.getUrl());
        assertEquals("sa", vProps.getUsername());
        assertEquals("", vProps.getPassword());
        assertEquals(Integer.valueOf(5), vProps.getInitialSize());
        assertEquals(URL, vProps.getProperty("STD", "URL"));
        // A blank prefix adds nothing, so STD_URL is looked up as given.
        assertEquals(URL, vProps.getValue(" ", "STD_URL"));
        // A key without its prefix is not found, so the result is null.
        assertNull(vProps.getValue("URL"));
        // the load is logged in today's log
        String vLog = ClassLoaderFun.getResourceAbsPath("../") + "app_data/log/syslog/"
                + DateFun.formatDate(new Date()) + ".log";
        assertTrue(IOFun.readFromFile(vLog).contains("正在读取配置文件 ["));
    }

    @Test
    public void initialSizeFallsBackToTen() throws Exception {
        AppProps.getInstance();
        Field vField = AppProps.class.getDeclaredField("props");
        vField.setAccessible(true);
        // get(null) works because the field is static; it is the Properties object shared by the
        // singleton.
        Properties vProps = (Properties) vField.get(null);
        String vOld = vProps.getProperty(AppProps.KEY_STD_INITIALSIZE);
        try {
            // A value that is not a number must make getInitialSize return 10 instead of throwing.
            vProps.setProperty(AppProps.KEY_STD_INITIALSIZE, "ten");
            assertEquals(Integer.valueOf(10), AppProps.getInstance().getInitialSize());
        } finally {
            // Restore the old value so that other tests still see an initial size of 5.
            vProps.setProperty(AppProps.KEY_STD_INITIALSIZE, vOld);
        }
    }

    @Test
    public void dbSettingsReadPrefixAndBareKey() {
        assertEquals(URL, DbProps.getInstance().getProperty("h2", "url"));
        assertEquals(URL, DbProps.getInstance().getValue("h2_url"));
        assertEquals("sa", ConfigManager.getInstance().getValue("h2", "username"));
        assertEquals("org.h2.Driver", ConfigManager.getInstance().getValue("h2_driver"));
        assertEquals(URL, DbCfg.getInstance().getProperty("h2", "url"));
        assertEquals(URL, DbCfg.getInstance().getValue(null, "h2_url"));
        assertNull(DbCfg.getInstance().getProperty("url"));
    }
}
