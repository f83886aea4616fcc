package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A row of a Table, Tree or TreeTable. It holds cells and, in trees, nested rows.
 */
public class Row extends Component {
    /** Standard constructor. */
    Row(Element e) {
        super.setElement(e);
    }

    /** Standard constructor. */
    public Row() {
        this(createElement("row", "http://openxal.org/ui/java"));
    }

    /** Returns the value of the selected attribute. */
    public boolean getSelected() {
        synchronized (this.getDomLockObject()) {
            return Boolean.valueOf(this.getElement().getAttribute("selected")).booleanValue();
        }
    }

    /** Returns the children of this object, or null if there are none. */
    public Component[] getChildren() {
        synchronized (this.getDomLockObject()) {
            return(super.getChildren());
        }
    }

    /** Removes all children from this object. */
    public void removeAllChildren() {
        synchronized (this.getDomLockObject()) {
            super.removeAll();
        }
    }

    /** Adds a child (a cell or a nested row) to this object. */
    public void addChild(Component child) {
        synchronized (this.getDomLockObject()) {
            super.add(child);
        }
    }

    /** Removes the specified child from the object. */
    public void removeChild(Component child) {
        synchronized (this.getDomLockObject()) {
            super.remove(child);
        }
    }

    /** Returns the row children of this object, or null if there are none. */
    public Row[] getRows() {
        synchronized (this.getDomLockObject()) {
            Component[] c = this.getChildren();
            Row[] m = null;
            if (c != null) {
                Vector v = new Vector();
                for (int i = 0; i < c.length; i++) {
                    if (c[i] instanceof Row) {
                        v.addElement(c[i]);
                    }
                }
                if (v.size() > 0) {
                    m = new Row[v.size()];
                    v.copyInto(m);
                }
            }
            return(m);
        }
    }
}
