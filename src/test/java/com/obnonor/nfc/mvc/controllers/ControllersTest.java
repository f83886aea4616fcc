/*
 * Binds data providers and value providers, through the list box, table, menu, tree, tree table,
 * component and multi-component controllers, to components built from small parsed UI documents,
 * and checks what the components show. Each test calls refresh(null) once to fill a component.
 * After that it changes only the data (adds, sets, removes or edits beans and XML nodes) and
 * expects the component to follow without another refresh. Selections are set on the components
 * and read back as data objects. Events are driven through stub IEventParameters objects that
 * answer only the "event" parameter.
 */
package com.obnonor.nfc.mvc.controllers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Cell;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.components.ComponentFactory;
import com.obnonor.nfc.components.Label;
import com.obnonor.nfc.components.ListBox;
import com.obnonor.nfc.components.ListItem;
import com.obnonor.nfc.components.Menu;
import com.obnonor.nfc.components.MenuBar;
import com.obnonor.nfc.components.Row;
import com.obnonor.nfc.components.Table;
import com.obnonor.nfc.components.TextField;
import com.obnonor.nfc.components.Tree;
import com.obnonor.nfc.components.TreeTable;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.mvc.listeners.IDataSelectionChangeListener;
import com.obnonor.nfc.mvc.model.BeanDataProvider;
import com.obnonor.nfc.mvc.model.BeanValueProvider;
import com.obnonor.nfc.mvc.model.ExtendedBeanDataProvider;
import com.obnonor.nfc.mvc.model.ExtendedBeanValueProvider;
import com.obnonor.nfc.mvc.model.ListDataProvider;
import com.obnonor.nfc.mvc.model.XmlDataProvider;
import com.obnonor.nfc.mvc.model.XmlIndexedValueProvider;
import com.obnonor.nfc.mvc.model.XmlValueProvider;
import com.obnonor.session.NxSession;
import com.obnonor.xfc.mvc.renderers.RendererFactory;
import com.obnonor.xfc.validation.ValidatorFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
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
        /**
         * The source is this bean. Only setName fires, so changes to age or friend are never
         * reported. The replacement test reads this field directly to check for leftover
         * listeners.
         */
        private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
        private String _name;
        private int _age;
        /**
         * There is no setter, so the tests assign the field directly and no change event is fired
         * for it.
         */
        private Person _friend;

        Person(String name, int age) { _name = name; _age = age; }
        public String getName() { return _name; }
        /**
         * Fires "name" with the old and new value. PropertyChangeSupport fires nothing when both
         * are equal and non-null, so setting the same name twice notifies only once.
         */
        public void setName(String name) { String old = _name; _name = name; _changes.firePropertyChange("name", old, name); }
        public int getAge() { return _age; }
        public Person getFriend() { return _friend; }
        /**
         * Listeners added here without a property name are what hasListeners(null) counts in the
         * replacement test.
         */
        public void addPropertyChangeListener(PropertyChangeListener l) { _changes.addPropertyChangeListener(l); }
        public void removePropertyChangeListener(PropertyChangeListener l) { _changes.removePropertyChangeListener(l); }
    }

    /**
     * This creates a component for the element with the given id on every call. The tests look up
     * the same id more than once, for example pal through findComponent and again for the
     * assertion, and expect the later component to show what was set through the earlier one.
     */
    private static Component component(Document ui, String id)
    {
        return ComponentFactory.createComponent(ui.getElementById(id));
    }

    private static String[] texts(ListItem[] items)
    {
        // Keeps the order of getListItems, so the expected arrays list the item texts in data
        // order.
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) texts[i] = items[i].getText();
        return texts;
    }

    private static String[] cells(Row row)
    {
        // Casts every child to Cell. The tests pass only table rows and tree rows whose children
        // are all cells.
        Component[] children = row.getChildren();
        String[] texts = new String[children.length];
        for (int i = 0; i < children.length; i++) texts[i] = ((Cell)children[i]).getText();
        return texts;
    }

    @Test
    void dataShowsInTheComponentsAndChangesGoThrough() throws Exception
    {
        // The table has two columns, which matches the two properties the table's value provider
        // reads, name and age.
        Document ui = ParserFactory.getParser().parseXml(
            "<nxml><listBox id='people'/><table id='ages'><column/><column/></table><menuBar id='menus'/><tree id='files'/></nxml>");
        Person ada = new Person("Ada", 36), bob = new Person("Bob", 41);

        // list box: one item per data element; an added element and a selection go through
        ListBox listBox = (ListBox)component(ui, "people");
        ListDataProvider list = new ListDataProvider(new Object[] { ada, bob });
        // BeanValueProvider("name") turns each element into its name, so the items read "Ada" and
        // "Bob".
        ListBoxController listController = new ListBoxController(list, new BeanValueProvider("name"), listBox);
        listController.refresh(null);
        assertArrayEquals(new String[] { "Ada", "Bob" }, texts(listBox.getListItems()));
        Person cy = new Person("Cy", 3);
        // No refresh follows. The new item must come from the provider reporting the addition to
        // the controller.
        list.addData(cy);
        assertArrayEquals(new String[] { "Ada", "Bob", "Cy" }, texts(listBox.getListItems()));
        // With nothing selected the result is an empty array, not null.
        assertEquals(0, listController.getSelectedData().length);
        // The third item maps back to the third data element, cy, which was added after the
        // refresh.
        listBox.getListItems()[2].setSelected(true);
        assertArrayEquals(new Object[] { cy }, listController.getSelectedData());

        // table: one row per bean, one cell per property; a bean's change re-renders its row and
        // data added to an empty table becomes its first row
        Table table = (Table)component(ui, "ages");
        Vector beans = new Vector();
        // The property names say which bean properties are followed for changes. Only "name" is
        // listed, so bob.setName below reaches the table while the age is only read.
        BeanDataProvider rows = new BeanDataProvider(new String[] { "name" }, beans);
        TableController tableController = new TableController(rows, new BeanValueProvider(new String[] { "name", "age" }), table);
        // The refresh runs on an empty Vector, so the table has no rows until addData creates row
        // 0 with cells "Ada" and "36".
        tableController.refresh(null);
        rows.addData(ada);
        assertArrayEquals(new String[] { "Ada", "36" }, cells(table.getRows()[0]));
        // Replaces the data with a new Vector. The name change that follows must still re-render
        // row 1, which shows the controller follows the beans of the replaced data.
        rows.setData(new Vector(java.util.Arrays.asList(ada, bob)));
        bob.setName("Bobby");
        assertArrayEquals(new String[] { "Bobby", "41" }, cells(table.getRows()[1]));
        table.getRows()[1].setSelected(true);
        assertArrayEquals(new Object[] { bob }, tableController.getDataForSelectedRows());

        // menu bar and tree: the nested data becomes a menu with its items and a row with child
        // rows; an added node adds an item and a row
        Document data = ParserFactory.getParser().parseXml("<m text='File'><i text='Open'/><i text='Close'/></m>");
        MenuBar menuBar = (MenuBar)component(ui, "menus");
        // Both controllers share the same XmlDataProvider document, so the one appendXml below
        // must reach the menu and the tree.
        new MenuController(BindingType.ONE_WAY, new XmlDataProvider(data), new XmlValueProvider("@text"), menuBar, null)
            .refresh(null);
        Tree tree = (Tree)component(ui, "files");
        new TreeController(BindingType.ONE_WAY, new XmlDataProvider(data), new XmlValueProvider("@text"), tree).refresh(null);
        // The root <m> becomes the single top menu, and its two <i> children become menu items,
        // giving File with Open and Close.
        Menu file = menuBar.getMenus()[0];
        assertEquals("File", file.getText());
        assertEquals(2, file.getMenuItems().length);
        assertEquals(2, tree.getRows()[0].getRows().length);
        data.getRootElement().appendXml("<i text='Save'/>");
        // Save is appended after Open and Close, so it is item index 2 in the menu and child row
        // index 2 in the tree.
        assertEquals("Save", file.getMenuItems()[2].getText());
        assertArrayEquals(new String[] { "Save" }, cells(tree.getRows()[0].getRows()[2]));
    }

    @Test
    void treeTableAndComponentControllersShowTheDataAndFollowItsChanges() throws Exception
    {
        // Declared final because the anonymous Application below uses it in findComponent.
        final Document ui = ParserFactory.getParser().parseXml("<nxml><treeTable id='sizes'><column/><column/></treeTable>"
            + "<textField id='friend'/><textField id='name'/><label id='pal'/></nxml>");

        // tree table: a child row under the root row, a cell per column; a changed node re-renders its cells
        Document files = ParserFactory.getParser().parseXml("<d name='src' size='3'><f name='a' size='1'/></d>");
        TreeTable treeTable = (TreeTable)component(ui, "sizes");
        new TreeTableController(BindingType.ONE_WAY, new XmlDataProvider(files),
            new XmlIndexedValueProvider(new String[] { "@name", "@size" }), treeTable).refresh(null);
        assertArrayEquals(new String[] { "a", "1" }, cells(treeTable.getRows()[0].getRows()[0]));
        ((Element)files.getRootElement().getChildAt(0)).setAttribute("size", "5");
        assertArrayEquals(new String[] { "a", "5" }, cells(treeTable.getRows()[0].getRows()[0]));

        // a text field bound to the name of Ada's friend (extended providers follow the nested bean),
        // and a multi component controller showing her name and her friend's in two components
        Person ada = new Person("Ada", 36), bob = new Person("Bob", 41);
        ada._friend = bob;
        ExtendedBeanDataProvider people = new ExtendedBeanDataProvider();
        // The dotted path names the friend's name inside the bean, so the provider follows Bob's
        // name through Ada.
        people.setPropertyNames(new Vector(Arrays.asList("friend.name")));
        people.setData(new Vector(Arrays.asList(ada)));
        TextField friend = (TextField)component(ui, "friend");
        // The target property is "text", and "addTextChangeListener" names the field's listener
        // method used for write-back. The first argument is null here.
        ComponentController friendController = new ComponentController(null, people,
            new ExtendedBeanValueProvider("friend.name"), friend, "text", "addTextChangeListener");
        // TWO_WAY is set before the refresh. Without it the field's text change event would not
        // write "Bo" back to Bob.
        friendController.setBindingType(BindingType.TWO_WAY);
        friendController.refresh(null);
        // Only getComponent and findComponent answer in this stub. The multi controller resolves
        // the string ids "name" and "pal" through findComponent.
        MultiComponentController multi = new MultiComponentController(new Application()
        {
            public NxSession getSession() { return null; }
            public Component getComponent(Element element) { return ComponentFactory.createComponent(element); }
            public Component findComponent(String id) { return component(ui, id); }
            public Component getRoot() { return null; }
            public RendererFactory getRendererFactory() { return null; }
            public ValidatorFactory getValidatorFactory() { return null; }
        });
        multi.setComponents(new Vector(Arrays.asList("name", "pal")));
        // The paths pair by position with the component ids: name gets Ada's name, and pal gets
        // friend.name, which is "Bob".
        multi.setValueProvider(new ExtendedBeanValueProvider(new String[] { "name", "friend.name" }));
        multi.setDataProvider(people);
        multi.refresh(null);
        Label pal = (Label)component(ui, "pal");
        assertEquals("Bob", friend.getText());
        assertEquals("Ada", ((TextField)component(ui, "name")).getText());
        assertEquals("Bob", pal.getText());

        // the friend's new name reaches both; the field's text change event writes it back
        bob.setName("Rob");
        assertEquals("Rob", friend.getText());
        assertEquals("Rob", pal.getText());
        // setText alone is not what the test relies on. The onTextChange event delivered next is
        // what writes the field's text back to Bob.
        friend.setText("Bo");
        friend.handleEvent(null, new IEventParameters()
        {
            // Answers only the "event" parameter. getEventComponent hands back the field itself.
            public String getParameter(String name) { return "event".equals(name) ? "onTextChange" : null; }
            public void setEventReturnObject(Object value) { }
            public Object getEventReturnObject() { return null; }
            public Component getEventComponent(Application application, String id) { return friend; }
        });
        assertEquals("Bo", bob.getName());
    }

    @Test
    void replacedDataWithoutNestedBeansNoLongerReachesTheProvider()
    {
        Person ada = new Person("Ada", 36);
        ExtendedBeanDataProvider people = new ExtendedBeanDataProvider();
        // No property names are set. After the second setData, Ada must have no listener left that
        // was added for all properties, so the first bean is released.
        people.setData(new Vector(Arrays.asList(ada)));
        people.setData(new Vector(Arrays.asList(new Person("Bob", 41))));
        assertFalse(ada._changes.hasListeners(null));
    }

    @Test
    void aListBoxKeepsTheDataSetAgainAndItsSelectionFollowsTheSwappedListBox() throws Exception
    {
        Document ui = ParserFactory.getParser().parseXml("<nxml><listBox id='first'/><listBox id='second'/></nxml>");
        // The caller keeps this Vector and changes it directly before handing it back to the
        // provider.
        Vector people = new Vector(Arrays.asList(new Person("Ada", 36)));
        ListDataProvider list = new ListDataProvider(people);
        ListBox first = (ListBox)component(ui, "first");
        ListBoxController controller = new ListBoxController(list, new BeanValueProvider("name"), first);
        controller.refresh(null);

        // the caller adds to its own Vector and sets it again: no item is lost
        Person bob = new Person("Bob", 41);
        people.addElement(bob);
        // The Vector is the same one the provider already holds. After setting it again, both Ada
        // and Bob must show, so the new element is not lost.
        list.setData(people);
        assertArrayEquals(new String[] { "Ada", "Bob" }, texts(first.getListItems()));
        // data removed a second time has no item left, and the list box stays as it is
        list.removeData(bob);
        // The second removal finds no item for Bob and must neither throw nor change the list box.
        list.removeData(bob);
        assertArrayEquals(new String[] { "Ada" }, texts(first.getListItems()));

        // a selection change reaches the listeners from the list box the controller moved to only
        final Vector heard = new Vector();
        controller.addSelectionChangeListener(new IDataSelectionChangeListener()
        {
            public void onSelectionChange(Object[] data, Component[] items) { heard.addElement(data); }
        });
        ListBox second = (ListBox)component(ui, "second");
        // The listener was added before the move. The test expects it to hear only the list box
        // the controller now uses.
        controller.setListBox(second);
        IEventParameters stateChange = new IEventParameters()
        {
            // The stub reports an onStateChange event and no event component, which is enough for
            // the list box to report a selection change.
            public String getParameter(String name) { return "event".equals(name) ? "onStateChange" : null; }
            public void setEventReturnObject(Object value) { }
            public Object getEventReturnObject() { return null; }
            public Component getEventComponent(Application application, String id) { return null; }
        };
        second.handleEvent(null, stateChange);
        assertEquals(1, heard.size());
        first.handleEvent(null, stateChange);
        // The count stays at 1, so the event on the first list box no longer reaches the
        // controller's listeners.
        assertEquals(1, heard.size());
    }

    @Test
    void aMenuFollowsItsChangedRootAndAChildAddedUnderALeaf() throws Exception
    {
        Document ui = ParserFactory.getParser().parseXml("<nxml><menuBar id='menus'/></nxml>");
        Document data = ParserFactory.getParser().parseXml("<m text='File'><i text='Open'/></m>");
        MenuBar menuBar = (MenuBar)component(ui, "menus");
        new MenuController(BindingType.ONE_WAY, new XmlDataProvider(data), new XmlValueProvider("@text"), menuBar, null)
            .refresh(null);

        // a changed attribute of the root element renames the top menu
        data.getRootElement().setAttribute("text", "Fichier");
        assertEquals("Fichier", menuBar.getMenus()[0].getText());

        // a child added under a leaf item turns it into a submenu that shows the child
        ((Element)data.getRootElement().getChildAt(0)).appendXml("<i text='Recent'/>");
        Menu open = menuBar.getMenus()[0].getMenus()[0];
        assertEquals("Open", open.getText());
        assertEquals("Recent", open.getMenuItems()[0].getText());
    }
}
