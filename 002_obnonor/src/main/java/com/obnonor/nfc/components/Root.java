package com.obnonor.nfc.components;

import com.obnonor.xml.Element;

import java.util.Vector;

/**
* Root<br>
The root "nxml" component. 
* 
*/
public class Root extends Component {

Root(Element elem) {super.setElement(elem);}


public Root()   {
  this(Component.createElement("nxml"));
}




/**
* Returns all Defs children of this Component, or null if there are none.
*/
public Defs[] getDefs() {
   // Returns null, never an empty array, when there are no children or no Defs among them.
   Component[] children = null;       
   synchronized (getDomLockObject()) {
    children = getChildren();
    if(children != null) {
      Vector list = new Vector();
      for(int i=0;i<children.length;i++) {
        if(children[i] instanceof Defs) list.addElement(children[i]);
      }
      Defs[] objs = null;
      if(list.size()>0) {
        objs = new Defs[list.size()];
        for(int i=0;i<objs.length;i++) {
          objs[i] = (Defs)list.elementAt(i);
        }
        return objs;
      }
    }
    return null;
  }
}




/**
* Returns the Defs child at the given index.
*/
public Defs getDefs(int idx) {
  synchronized (getDomLockObject()) {
    // The index counts Defs children only. This throws NullPointerException when there are no Defs
    // and ArrayIndexOutOfBoundsException when idx is out of range.
    return getDefs()[idx];
  }
}




/**
* Removes all Defs attached to this Component.
*/
public void removeAllDefs() {
  synchronized (getDomLockObject()) {
    // The Defs are collected before any removal, so removing one does not shift the ones still to
    // be removed.
    Defs[] targets = getDefs();
    if(targets!=null) {
      for(int i=0;i<targets.length;i++) { 
        super.remove(targets[i]);
      }
    }
  }
}




/**
* Removes the Defs child at the given index.
*/
public void removeDefs(int idx) {
  synchronized (getDomLockObject()) {
    super.remove(getDefs()[idx]);
  }
}




/**
* Adds a Defs Component before the first RootPane or Defs child, or at the end.
*/
public void addDefs(Defs obj) {
  synchronized (getDomLockObject()) {
    Component[] children = null;       
    // With no children, insert stays 0 and the Defs becomes the first child.
    int insert = 0;
    children = getChildren();
    if(children != null) {
      // Stops at the first RootPane or Defs. If neither occurs, insert ends at children.length and
      // the Defs is appended. Example: with children [X, RootPane], insert is 1. With [Defs,
      // RootPane], insert is 0, so the new Defs goes ahead of the existing one.
      for(insert=0;insert<children.length;insert++) {
        Component c = children[insert];
        if(c instanceof RootPane) {
          break;
        }
        else if(c instanceof Defs) {
          break;
        }
      }
    }
    // Inserts into the element tree at the index found among the Component children.
    getElement().insertChildAt(insert,obj.getElement());
  }
}




/**
* Removes a Defs Component.
*/
public void removeDefs(Defs obj) {
  synchronized (getDomLockObject()) {
    super.remove(obj);
  }
}




/**
* Gets the root pane from the hierarchy.
*/
public RootPane getRootPane() {
       Component[] children = null;
       synchronized (getDomLockObject()) {
          children = getChildren();
          if(children != null) {
            for(int i=0;i<children.length;i++) {
              // Only the first RootPane child is returned. Null means there is none.
              if(children[i] instanceof RootPane) {
                return (RootPane)children[i];
              }
            }
          }
          return null;
       }
}




/**
* Sets the root pane, replacing an existing one or inserting it before the first Defs child.
*/
public void setRootPane(RootPane obj) {
  Component[] children = null;       
  synchronized (getDomLockObject()) {
    children = getChildren();
    if(children != null) {
      for(int i=0;i<children.length;i++) {
        if(children[i] instanceof RootPane) {
          // An existing RootPane is replaced in place, so it keeps its position among the
          // children.
          replaceComponent(children[i],obj);
          return;
        }
      }          
    }
    int insert = 0;
    children = getChildren();
    if(children != null) {
      for(insert=0;insert<children.length;insert++) {
        // With no RootPane present, the new one goes before the first Defs, or at the end when
        // there is no Defs.
        if(children[insert] instanceof Defs) {
          break;
        }
      }
    }
    getElement().insertChildAt(insert,obj.getElement());
  }
}




/**
* Removes the root pane from the hierarchy.
*/
public void removeRootPane(RootPane obj) {
  synchronized (getDomLockObject()) {
    super.remove(obj);
  }
}




}
