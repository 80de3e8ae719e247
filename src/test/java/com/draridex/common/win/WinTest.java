/*
 * Checks the Swing helpers: the status bar text, KeyTextModel selection by key, and InnerFactory
 * building internal frames from a class name, placing them and reusing them per module and key.
 * generalInner reaches the desktop through a visible frame, while generalInnerEx takes the pane
 * directly and records frame rectangles in InnerData.
 */
package com.draridex.common.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import org.junit.Test;

public class WinTest {
    /** A caller's frame class, created by InnerFactory from its name. */
    public static class CallerInner extends AInner {
        private static final long serialVersionUID = 1L;
    }

    private static final String INNER = CallerInner.class.getName();

    @Test
    public void statusBarShowsText() {
        JStatusBar bar = new JStatusBar();
        bar.setText("就绪");
        assertEquals("状态：就绪", bar.getText());
    }

    @Test
    public void keyTextModelSelectsByKey() {
        KeyText a = new KeyText("a", "甲");
        KeyText b = new KeyText("b", "乙");
        KeyTextModel model = new KeyTextModel(Arrays.asList(a, b));
        assertEquals(2, model.getSize());
        assertEquals("乙", model.getElementAt(1).toString());
        assertNull(model.getElementAt(2));
        // Selection matches on key only, and the model keeps its own element rather than the
        // argument.
        model.setSelectedItem(new KeyText("b", "other"));
        assertSame(b, model.getSelectedItem());
        model.setSelectedItem(new KeyText("x", "unknown"));
        assertSame(b, model.getSelectedItem());
    }

    @Test
    public void generalInnerOpensReusesAndShowsAgain() {
        JFrame frame = new JFrame();
        JDesktopPane desktop = new JDesktopPane();
        frame.getContentPane().add(desktop);
        frame.setSize(800, 600);
        // Showing the frame lays out the desktop pane, so its size is real for the bounds check.
        frame.setVisible(true);
        try {
            AInner inner = InnerFactory.generalInner("Sys", "User", "用户", INNER, frame);
            assertTrue(inner instanceof CallerInner);
            assertSame(desktop, inner.getDesktopPane());
            assertEquals("用户", inner.getTitle());
            assertEquals("SysUser", inner.getFrmKey());
            int w = desktop.getWidth();
            // New frames start at 40,40 with half the desktop width and its height divided by five
            // then times three: a 600 by 400 desktop gives 300 by 240.
            assertEquals(new Rectangle(40, 40, w / 2, desktop.getHeight() / 5 * 3), inner.getBounds());
            assertSame(inner, InnerFactory.getInner("Sys", "User", desktop));
            assertSame(inner, InnerFactory.generalInner("Sys", "User", "用户", INNER, frame));
            inner.doDefaultCloseAction();
            // Closing hides the frame without discarding it, so the next call shows the same
            // object again.
            assertTrue(!inner.isVisible());
            assertSame(inner, InnerFactory.generalInner("Sys", "User", "用户", INNER, frame));
            assertTrue(inner.isVisible());
            // the next frame of the module is placed 30 further
            assertEquals(70, InnerFactory.generalInner("Sys", "Role", "角色", INNER, frame).getX());
            // A class that cannot be loaded yields null.
            assertNull(InnerFactory.generalInner("Sys", "Bad", "无", "no.such.Inner", frame));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void generalInnerExKeepsFramesInInnerData() {
        JDesktopPane desktop = new JDesktopPane();
        desktop.setSize(600, 400);
        AInner inner = InnerFactory.generalInnerEx("Ex", "One", "一", INNER, desktop);
        Rectangle rect = new Rectangle(40, 40, 300, 240);
        // The start rectangle is kept under the frame key, module plus key.
        assertEquals(rect, InnerData.InnerFrameRect.get("ExOne"));
        inner.setBounds(1, 1, 5, 5);
        assertSame(inner, InnerFactory.generalInnerEx("Ex", "One", "一", INNER, desktop));
        // Reopening puts the frame back to the recorded rectangle, overriding the bounds set in
        // between.
        assertEquals(rect, inner.getBounds());
    }
}
