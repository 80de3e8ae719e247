/*
 * Checks that App.main prints exactly Hello World! by capturing standard output.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppTest {
    @Test
    public void printsHelloWorld() {
        PrintStream vOut = System.out;
        ByteArrayOutputStream vBytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(vBytes));
        try {
            App.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(vOut);
        }
        // trim drops any trailing line ending before the comparison.
        assertEquals("Hello World!", vBytes.toString().trim());
    }
}
