/*
 * Checks ClassLoaderFun's class loading and how its path helpers resolve resources against the
 * classpath root, including paths that climb above it.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

public class ClassLoaderFunTest {
    /**
     * The test's own class file, which is on the classpath whenever this test runs.
     */
    private static final String SELF = "com/draridex/common/ClassLoaderFunTest.class";

    @Test
    public void loadsClassesByName() {
        assertEquals(App.class, ClassLoaderFun.loadClass("com.draridex.common.App"));
        // An unknown class name yields null, not an exception.
        assertNull(ClassLoaderFun.loadClass("com.draridex.common.NoSuchClass"));
    }

    @Test
    public void resolvesAgainstTheClasspathRoot() throws Exception {
        String vRoot = ClassLoaderFun.getClassPathRootURLAbsPath();
        assertTrue(vRoot.endsWith("/"));
        // With or without a leading slash, a resource path resolves to the root plus the path.
        assertEquals(vRoot + SELF, ClassLoaderFun.getResourceAbsPath("/" + SELF));
        assertEquals(vRoot + SELF, ClassLoaderFun.getResourceURIAbsPath(SELF));
        assertEquals(ClassLoaderFun.getResource(SELF).toURI(), ClassLoaderFun.getResourceURI(SELF));
        try (InputStream vIn = ClassLoaderFun.getResourceAsStream(SELF)) {
            assertNotNull(vIn);
        }
        assertNull(ClassLoaderFun.getResourceAsStream("no_such.file"));
    }

    @Test
    public void climbsAboveTheRootWithDotDot() throws Exception {
        String vRoot = ClassLoaderFun.getClassPathRootURLAbsPath();
        // Cuts the root back to its parent folder; searching from length - 2 skips the trailing
        // slash, e.g. /p/target/test-classes/ gives /p/target/.
        String vParent = vRoot.substring(0, vRoot.lastIndexOf('/', vRoot.length() - 2) + 1);
        assertEquals(vParent, ClassLoaderFun.getResourceAbsPath("../"));
        // the main classes sit beside the test classes
        Properties vProps = new Properties();
        try (InputStream vIn = ClassLoaderFun.getResourceURIAsStream("../classes/app.properties")) {
            vProps.load(vIn);
        }
        // The value has to match the one set in app.properties.
        assertEquals("sa", vProps.getProperty("STD_USERNAME"));
    }
}
