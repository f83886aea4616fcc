package com.obnonor.nfc.mvc.controllers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ComponentFactory;
import com.obnonor.nfc.components.ListBox;
import com.obnonor.nfc.components.ListItem;
import com.obnonor.nfc.components.Menu;
import com.obnonor.nfc.components.MenuBar;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Table;
import com.obnonor.nfc.components.Tree;
import com.obnonor.nfc.mvc.model.BeanDataProvider;
import com.obnonor.nfc.mvc.model.BeanValueProvider;
import com.obnonor.nfc.mvc.model.ListDataProvider;
import com.obnonor.nfc.mvc.model.XmlDataProvider;
import com.obnonor.nfc.mvc.model.XmlValueProvider;
import com.obnonor.xml.Document;
import com.obnonor.xml.ParserFactory;

/**
 * Data providers bound through the controllers to the components of a UI document: the data
 * shows as list items, rows and menu entries, and changes of the data and the selection go through.
 */
class ControllersTest
{
    /** A bean that reports the changes of its name. */
    public static class Person
    {
        private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
        private String _name;
        private int _age;

        Person(String name, int age) { _name = name; _age = age; }
        public String getName() { return _name; }
        public void setName(String name) { String old = _name; _name = name; _changes.firePropertyChange("name", old, name); }
        public int getAge() { return _age; }
        public void addPropertyChangeListener(PropertyChangeListener l) { _changes.addPropertyChangeListener(l); }
        public void removePropertyChangeListener(PropertyChangeListener l) { _changes.removePropertyChangeListener(l); }
    }

    private static Component component(Document ui, String id)
    {
        return ComponentFactory.createComponent(ui.getElementById(id));
    }

    private static String[] texts(ListItem[] items)
    {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) texts[i] = items[i].getText();
        return texts;
    }

    private static String[] cells(Row row)
    {
        Component[] children = row.getChildren();
        String[] texts = new String[children.length];
        for (int i = 0; i < children.length; i++) texts[i] = ((Cell)children[i]).getText();
        return texts;
    }

    @Test
    void dataShowsInTheComponentsAndChangesGoThrough() throws Exception
    {
        Document ui = ParserFactory.getParser().parseXml(
            "<nxml><listBox id='people'/><table id='ages'><column/><column/></table><menuBar id='menus'/><tree id='files'/></nxml>");
        Person ada = new Person("Ada", 36), bob = new Person("Bob", 41);

        // list box: one item per data element; an added element and a selection go through
        ListBox listBox = (ListBox)component(ui, "people");
        ListDataProvider list = new ListDataProvider(new Object[] { ada, bob });
        ListBoxController listController = new ListBoxController(list, new BeanValueProvider("name"), listBox);
        listController.refresh(null);
        assertArrayEquals(new String[] { "Ada", "Bob" }, texts(listBox.getListItems()));
        Person cy = new Person("Cy", 3);
        list.addData(cy);
        assertArrayEquals(new String[] { "Ada", "Bob", "Cy" }, texts(listBox.getListItems()));
        assertEquals(0, listController.getSelectedData().length);
        listBox.getListItems()[2].setSelected(true);
        assertArrayEquals(new Object[] { cy }, listController.getSelectedData());

        // table: one row per bean, one cell per property; a bean's change re-renders its row and
        // data added to an empty table becomes its first row
        Table table = (Table)component(ui, "ages");
        Vector beans = new Vector();
        BeanDataProvider rows = new BeanDataProvider(new String[] { "name" }, beans);
        TableController tableController = new TableController(rows, new BeanValueProvider(new String[] { "name", "age" }), table);
        tableController.refresh(null);
        rows.addData(ada);
        assertArrayEquals(new String[] { "Ada", "36" }, cells(table.getRows()[0]));
        rows.setData(new Vector(java.util.Arrays.asList(ada, bob)));
        bob.setName("Bobby");
        assertArrayEquals(new String[] { "Bobby", "41" }, cells(table.getRows()[1]));
        table.getRows()[1].setSelected(true);
        assertArrayEquals(new Object[] { bob }, tableController.getDataForSelectedRows());

        // menu bar and tree: the nested data becomes a menu with its items and a row with child
        // rows; an added node adds an item and a row
        Document data = ParserFactory.getParser().parseXml("<m text='File'><i text='Open'/><i text='Close'/></m>");
        MenuBar menuBar = (MenuBar)component(ui, "menus");
        new MenuController(BindingType.ONE_WAY, new XmlDataProvider(data), new XmlValueProvider("@text"), menuBar, null)
            .refresh(null);
        Tree tree = (Tree)component(ui, "files");
        new TreeController(BindingType.ONE_WAY, new XmlDataProvider(data), new XmlValueProvider("@text"), tree).refresh(null);
        Menu file = menuBar.getMenus()[0];
        assertEquals("File", file.getText());
        assertEquals(2, file.getMenuItems().length);
        assertEquals(2, tree.getRows()[0].getRows().length);
        data.getRootElement().appendXml("<i text='Save'/>");
        assertEquals("Save", file.getMenuItems()[2].getText());
        assertArrayEquals(new String[] { "Save" }, cells(tree.getRows()[0].getRows()[2]));
    }
}
