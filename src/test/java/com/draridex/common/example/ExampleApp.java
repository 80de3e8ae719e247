/*
 * Writes three rows to example_item in one transaction, reads them back sorted by text as KeyText
 * items, then builds the window on the event thread. Each combo selection opens or reuses an
 * ItemInner frame keyed by module Example and the item key.
 */
package com.draridex.common.example;

import java.awt.BorderLayout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.draridex.common.DaoDsFun;
import com.draridex.common.DsContext;
import com.draridex.common.IOFun;
import com.draridex.common.win.AInner;
import com.draridex.common.win.InnerFactory;
import com.draridex.common.win.JStatusBar;
import com.draridex.common.win.KeyText;
import com.draridex.common.win.KeyTextModel;

/**
 * Example program: writes a few key/text rows to the shipped H2 database, lists them in a combo
 * box, and opens an internal frame for the chosen one.
 */
public class ExampleApp {
    /** The example's own internal frame; InnerFactory creates it by class name. */
    public static class ItemInner extends AInner {
        private static final long serialVersionUID = 1L;
    }

    public static void main(String[] args) throws SQLException {
        DaoDsFun dao = new DaoDsFun();
        // begin comes before the writes so that the commit below covers the inserts.
        DsContext.getInstance().begin();
        dao.update("CREATE TABLE example_item (item_key VARCHAR(10) PRIMARY KEY, item_text VARCHAR(40))");
        dao.batch("INSERT INTO example_item VALUES (?, ?)",
                new Object[] { "user", "用户管理" }, new Object[] { "role", "角色管理" }, new Object[] { "log", "系统日志" });
        DsContext.getInstance().commit();

        List<KeyText> items = new ArrayList<KeyText>();
        ResultSet rs = dao.query("SELECT item_key, item_text FROM example_item ORDER BY item_text");
        while (rs.next()) {
            items.add(new KeyText(rs.getString(1), rs.getString(2)));
        }
        // Both the result set and the object returned by close(rs) are closed before the window is
        // built.
        dao.close(rs).close();

        // Swing components must be built on the event dispatch thread; the list is fully read
        // before this runs.
        SwingUtilities.invokeLater(() -> show(items));
    }

    private static void show(List<KeyText> items) {
        JFrame frame = new JFrame("com.draridex.common example");
        JComboBox<KeyText> combo = new JComboBox<KeyText>(new KeyTextModel(items));
        JStatusBar status = new JStatusBar();
        frame.getContentPane().add(combo, BorderLayout.NORTH);
        // InnerFactory places the item frames on this desktop pane, which it finds from the frame
        // passed to it.
        frame.getContentPane().add(new JDesktopPane(), BorderLayout.CENTER);
        frame.getContentPane().add(status, BorderLayout.SOUTH);
        combo.addActionListener(e -> {
            KeyText item = (KeyText) combo.getSelectedItem();
            if (item != null) {
                // Choosing the same item again gives back the frame already open for that key
                // rather than a new one.
                InnerFactory.generalInner("Example", item.getKey(), item.toString(), ItemInner.class.getName(), frame);
                status.setText(item.toString());
                IOFun.log("example: opened " + item.getKey());
            }
        });
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(800, 600);
        frame.setVisible(true);
    }
}
