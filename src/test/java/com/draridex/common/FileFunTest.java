/*
 * Round-trips lines through both FileFun classes and runs their main methods against the fixed
 * D:/test.txt path.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFunTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void linesReadBackAsWritten() {
        // The temporary folder and its files are removed after each test.
        String vFile = tmp.getRoot() + File.separator + "lines.txt";
        assertTrue(FileFun.saveListToFile(Arrays.asList("一", "two"), vFile));
        assertTrue(FileFun.appendListToFile(Arrays.asList("three"), vFile));
        assertTrue(FileFun.appendListToFile("four", vFile));
        // Lines come back without their CRLF endings, and the Chinese text survives because
        // writing and reading use the same default charset.
        assertEquals(Arrays.asList("一", "two", "three", "four"), FileFun.getListFromFile(vFile));
        // Saving truncates, so the four lines written above are gone.
        assertTrue(com.draridex.common.demo.FileFun.saveListToFile(Arrays.asList("五"), vFile));
        assertTrue(com.draridex.common.demo.FileFun.appendListToFile(Arrays.asList("six"), vFile));
        assertTrue(com.draridex.common.demo.FileFun.appendListToFile("seven", vFile));
        assertEquals(Arrays.asList("五", "six", "seven"), com.draridex.common.demo.FileFun.getListFromFile(vFile));
    }

    @Test
    public void missingFileGivesEmptyList() {
        String vFile = tmp.getRoot() + File.separator + "missing.txt";
        assertTrue(FileFun.getListFromFile(vFile).isEmpty());
        assertTrue(com.draridex.common.demo.FileFun.getListFromFile(vFile).isEmpty());
    }

    @Test
    public void mainReplacesTheFirstLineOfTestTxt() {
        // D:/test.txt is a relative path on Linux, under the working folder
        String vFile = "D:/test.txt";
        // Creates the D: folder so the save below can create the file.
        new File(vFile).getParentFile().mkdirs();
        FileFun.saveListToFile(Arrays.asList("old", "keep"), vFile);
        // main runs r1, which prints the file, then r2, which replaces the first line.
        FileFun.main(new String[0]);
        assertEquals(Arrays.asList("写数据", "keep"), FileFun.getListFromFile(vFile));
        // Resets the file, since the first main already changed line one.
        FileFun.saveListToFile(Arrays.asList("old", "keep"), vFile);
        com.draridex.common.demo.FileFun.main(new String[0]);
        assertEquals(Arrays.asList("写数据", "keep"), FileFun.getListFromFile(vFile));
    }
}
