/*
 * Checks IOFun's dated log file, writing, appending and reading text with charsets, stream copying
 * and object serialisation, including that files are closed again.
 */
package com.draridex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOFunTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void logsTimestampedLinesToTodaysFile() {
        IOFun.log("line one");
        IOFun.log(new StringBuilder("line two"));
        IOFun.log(new StringBuffer("line three"));
        IOFun.log("title", "text");
        String vLog = ClassLoaderFun.getResourceAbsPath("../") + "app_data" + File.separator + "log"
                + File.separator + "syslog" + File.separator + DateFun.formatDate(new Date()) + ".log";
        String vText = IOFun.readFromFile(vLog);
        // Matches a timestamp such as 2024-02-29 13:05:09.123 followed by " : ".
        String vStamp = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} : ";
        // (?s) lets .* cross line breaks, so earlier entries in today's file do not matter; the
        // title and text pair is logged as two lines.
        assertTrue(vText.matches("(?s).*" + vStamp + "line one\r\n" + vStamp + "line two\r\n" + vStamp
                + "line three\r\n" + vStamp + "title\r\ntext\r\n.*"));
    }

    @Test
    public void writesAppendsAndReadsText() throws Exception {
        String vFile = tmp.getRoot() + File.separator + "a.txt";
        assertFalse(IOFun.exists(vFile));
        // false overwrites; appendToFile then adds text without a line break, giving 写入 more.
        IOFun.writeToFile(vFile, "写入", false);
        IOFun.appendToFile(new StringBuilder(vFile), " more");
        assertTrue(IOFun.exists(vFile));
        assertEquals("写入 more", IOFun.readFromFile(vFile));
        IOFun.writeToFile(new StringBuffer(vFile), "new", false);
        assertEquals("new", IOFun.readFromFile(vFile));
        // An unknown charset name yields null instead of an exception.
        assertNull(IOFun.readFromFile(vFile, "no-such-charset"));
        assertFalse(IOFun.exists(null));
        assertFalse(IOFun.exists(""));
        assertTrue(IOFun.getAbsPathNow().endsWith(File.separator));
    }

    @Test
    public void writesUtf8TextWhenTheDefaultCharsetIsAnother() throws Exception {
        String vFile = tmp.getRoot() + File.separator + "latin1.txt";
        // A child JVM whose default charset is ISO-8859-1 writes the file and this JVM reads 写入
        // back, so IOFun must not depend on the default charset.
        Process vJava = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "java", "-Dfile.encoding=ISO-8859-1", "-cp", System.getProperty("java.class.path"),
                WriteText.class.getName(), vFile).inheritIO().start();
        // Exit code 0 means the child wrote without throwing.
        assertEquals(0, vJava.waitFor());
        assertEquals("写入", IOFun.readFromFile(vFile));
    }

    /** Run in its own JVM by the test above. */
    public static class WriteText {
        public static void main(String[] args) {
            IOFun.writeToFile(args[0], "写入", false);
        }
    }

    @Test
    public void copiesStreams() throws Exception {
        // Text becomes an input stream, is copied to an output stream, then turned back into an
        // input stream.
        OutputStream vOut = IOFun.toOut(IOFun.toIn("流数据"));
        InputStream vIn = IOFun.toIn(vOut);
        ByteArrayOutputStream vCopy = new ByteArrayOutputStream();
        assertTrue(IOFun.saveStream(vIn, vCopy));
        // The copied bytes are the UTF-8 encoding of the text.
        assertArrayEquals("流数据".getBytes("UTF-8"), vCopy.toByteArray());
        assertNull(IOFun.toIn((OutputStream) null));
    }

    @Test
    public void savesAndLoadsObjects() throws Exception {
        String vFile = tmp.getRoot() + File.separator + "obj.bin";
        ArrayList<String> vList = new ArrayList<String>(Arrays.asList("a", "b"));
        assertTrue(IOFun.writeObject(vList, vFile));
        assertEquals(vList, IOFun.readObject(vFile));
        assertNull(IOFun.readObject(tmp.getRoot() + File.separator + "missing.bin"));
        // the files are closed again
        File vFds = new File("/proc/self/fd");
        int vOpen = vFds.list().length;
        for (int i = 0; i < 20; i++) {
            IOFun.writeObject(vList, vFile);
            IOFun.readObject(vFile);
        }
        // 20 rounds of write and read would leave about 40 more descriptors if none were closed;
        // the bound of 10 allows some slack.
        assertTrue(vFds.list().length < vOpen + 10);
    }
}
