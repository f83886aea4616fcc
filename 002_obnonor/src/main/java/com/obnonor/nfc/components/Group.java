/*
 * Wraps an XML element with the tag "g" as a container of drawing shapes. Typed getters and
 * setters read and write its attributes as strings, converting ints and booleans on the way.
 * Per-shape methods filter the inherited child list by runtime type, so callers can list, index,
 * add and remove groups, polygons, lines, polylines, rects, circles, ellipses and paths. Every
 * public accessor takes the object returned by getDomLockObject as its lock; Java monitors are
 * reentrant, so the index and remove methods can call the list methods while already holding it.
 * handleEvent answers create events by calling the registered create listeners and passes every
 * other event type to the superclass.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

public class Group extends Component{

	/**
	 * Binds this wrapper to an existing element instead of creating one. It is package-private, so
	 * callers outside the package use the public constructor.
	 */
	Group(Element element){
		this.setElement(element);
	}
	
    public Group() {
        // Creates a new element with tag name "g" and passes it to the element constructor, so
        // both constructors end with one element set on the component.
        this(Component.createElement("g"));
    }

    /**
     * Returns the antiAlias attribute as a boolean.
     *
     * @return The last value of the antiAlias attribute as a boolean
     */

    public boolean getAntiAlias() {
        // Each read and write holds the shared DOM lock, so it cannot interleave with other code
        // synchronized on the same object.
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("antiAlias");
            // Boolean.valueOf yields true only for the text "true" in any letter case. A missing
            // attribute (null), an empty value or any other text reads as false instead of
            // throwing.
            return Boolean.valueOf(value).booleanValue();
        }
    }

    
    /**
     * Sets the antiAlias attribute as a String.
     *
     * @param _value The value to set the antiAlias attribute to
     */

    public void setAntiAlias(boolean _value) {
        synchronized(getDomLockObject()){
            // Stored as "true" or "false", which getAntiAlias reads back exactly.
            String value = String.valueOf(_value);
            getElement().setAttribute("antiAlias",value);
        }
    }
    

    /**
     * Returns the fill attribute as a String.
     *
     * @return The last value of the fill attribute as a String
     */

    public String getFill() {
        synchronized(getDomLockObject()){
            // Returned as stored, with no conversion or default.
            String value = getElement().getAttribute("fill");
            return value;
        }
    }

    
    /**
     * Sets the fill attribute as a String.
     *
     * @param _value The value to set the fill attribute to
     */

    public void setFill(String _value) {
        synchronized(getDomLockObject()){
            // With a String argument, String.valueOf resolves to the Object overload. A null
            // argument is therefore stored as the four-character text "null" rather than clearing
            // the attribute; a non-null argument passes through unchanged.
            String value = String.valueOf(_value);
            getElement().setAttribute("fill",value);
        }
    }
    

    /**
     * Returns the id attribute as a String.
     *
     * @return The last value of the id attribute as a String
     */

    public String getId() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("id");
            return value;
        }
    }

    
    /**
     * Sets the id attribute as a String.
     *
     * @param _value The value to set the id attribute to
     */

    public void setId(String _value) {
        synchronized(getDomLockObject()){
            // Same conversion as setFill: a null id is written as the text "null".
            String value = String.valueOf(_value);
            getElement().setAttribute("id",value);
        }
    }
    

    /**
     * Returns the listeners registered for the onCreate event.
     *
     * @return the registered ICreateListener instances
     */
    public java.util.Vector getCreateListeners(){
        // Reads the listener list the superclass keeps under ONCREATE; handleEvent checks this
        // result for null before dispatching.
        synchronized(getDomLockObject()){
            return getEventListeners(com.obnonor.nfc.types.EventType.ONCREATE);
        }
    }
    /**
     * Adds the specified ICreateListener, listener, to receive events of type ONCREATE
     *
     * @param listener - a class implementing the ICreateListener interface containing the event handler
     */

    public void addCreateListener(ICreateListener listener){
        synchronized(getDomLockObject()){
            // Registration goes through the superclass store, so this is the same list that
            // getCreateListeners returns and handleEvent walks.
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Removes the specified ICreateListener, listener, to receive events of type ONCREATE
     *
     * @param listener - a class implementing the ICreateListener interface containing the event handler
     */

    public void removeCreateListener(ICreateListener listener) {
        synchronized(getDomLockObject()){
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
     * Returns the stroke attribute as a String.
     *
     * @return The last value of the stroke attribute as a String
     */

    public String getStroke() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("stroke");
            return value;
        }
    }

    
    /**
     * Sets the stroke attribute as a String.
     *
     * @param _value The value to set the stroke attribute to
     */

    public void setStroke(String _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("stroke",value);
        }
    }
    

    /**
     * Returns the stroke-dasharray attribute as a String.
     *
     * @return The last value of the stroke-dasharray attribute as a String
     */

    public String getStrokeDashArray() {
        synchronized(getDomLockObject()){
            // The stored attribute name keeps its hyphen, so it differs from the method name.
            String value = getElement().getAttribute("stroke-dasharray");
            return value;
        }
    }

    
    /**
     * Sets the stroke-dasharray attribute as a String.
     *
     * @param _value The value to set the stroke-dasharray attribute to
     */

    public void setStrokeDashArray(String _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("stroke-dasharray",value);
        }
    }
    

    /**
     * Returns the stroke-width attribute as a int.
     *
     * @return The last value of the stroke-width attribute as a int
     */

    public int getStrokeWidth() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("stroke-width");
            // Integer.parseInt accepts only a plain decimal integer. A missing attribute, or a
            // value such as "1.5" or "2px", throws NumberFormatException instead of returning a
            // default.
            return Integer.parseInt(value);
        }
    }

    
    /**
     * Sets the stroke-width attribute as a String.
     *
     * @param _value The value to set the stroke-width attribute to
     */

    public void setStrokeWidth(int _value) {
        synchronized(getDomLockObject()){
            // Written as decimal digits, for example 3 becomes "3", which getStrokeWidth parses
            // back without loss.
            String value = String.valueOf(_value);
            getElement().setAttribute("stroke-width",value);
        }
    }
    

    /**
     * Returns the transform attribute as a String.
     *
     * @return The last value of the transform attribute as a String
     */

    public String getTransform() {
        synchronized(getDomLockObject()){
            String value = getElement().getAttribute("transform");
            return value;
        }
    }

    
    /**
     * Sets the transform attribute as a String.
     *
     * @param _value The value to set the transform attribute to
     */

    public void setTransform(String _value) {
        synchronized(getDomLockObject()){
            String value = String.valueOf(_value);
            getElement().setAttribute("transform",value);
        }
    }
    

    public Group[] getGroups(){
        synchronized(getDomLockObject()){
             // Takes one snapshot of all children and filters that, so the result reflects the
             // child order at this moment.
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // instanceof also matches subclasses of Group, so such children are counted
                   // here too.
                   if (nc[j] instanceof Group){
                      v.addElement(nc[j]);
                   }
                 }
                 Group[] c = null;
                 // The array is allocated only when at least one match was found. With children
                 // but no groups, c stays null, so callers must test for null and never receive an
                 // empty array.
                 if (v.size()>0){
                      c = new Group[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Group)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 // No children at all also gives null, the same result as no matching children.
                 return null;
              }
        }
    }

    public Group getGroup(int index){
        synchronized(getDomLockObject()){
            Group[] c = getGroups();
            // The index counts only Group children, not all children. With children Rect, Group,
            // Circle, Group, getGroup(1) returns the fourth child. With no groups the array is
            // null and this throws NullPointerException; an index outside 0..length-1 throws
            // ArrayIndexOutOfBoundsException.
            return c[index];
        }
    }
    
    public void removeAllGroups(){
        synchronized(getDomLockObject()){
            // Removal walks the snapshot array, not the live child list, so removing one group
            // cannot shift or skip the rest during the loop.
            Group[] c = getGroups();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removeGroup(int index){
        synchronized(getDomLockObject()){
           Group[] c = getGroups();
           // The index is resolved against a fresh snapshot on every call. With groups g0, g1, g2,
           // calling removeGroup(0) and then removeGroup(1) removes g0 and then g2, because g1 has
           // moved to index 0.
           super.remove(c[index]);
        }
    }
    
    public void addGroup(Group _component){
         synchronized(getDomLockObject()){
            // Delegates to the inherited add, which every add method in this class also uses. The
            // new child therefore joins the same child list that the get methods filter.
            super.add(_component);
         }
    }

    public void removeGroup(Group _component){
        synchronized(getDomLockObject()){
            // Removes by object reference, so no snapshot or index lookup is involved, unlike
            // removeGroup(int).
            super.remove(_component);
        }
    }

    public Polygon[] getPolygons(){
        synchronized(getDomLockObject()){
             // Same filtering as getGroups, applied to Polygon: one ordered snapshot, with null
             // rather than an empty array when nothing matches.
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   if (nc[j] instanceof Polygon){
                      v.addElement(nc[j]);
                   }
                 }
                 Polygon[] c = null;
                 if (v.size()>0){
                      c = new Polygon[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Polygon)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Polygon getPolygon(int index){
        synchronized(getDomLockObject()){
            Polygon[] c = getPolygons();
            // Throws NullPointerException when the group has no polygons, since getPolygons then
            // returns null.
            return c[index];
        }
    }
    
    public void removeAllPolygons(){
        synchronized(getDomLockObject()){
            Polygon[] c = getPolygons();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 // Each polygon is removed from the snapshot, so the loop length is fixed before
                 // any removal happens.
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removePolygon(int index){
        synchronized(getDomLockObject()){
           Polygon[] c = getPolygons();
           // The index counts polygons only. With children Line, Polygon, Polygon,
           // removePolygon(1) removes the third child.
           super.remove(c[index]);
        }
    }
    
    public void addPolygon(Polygon _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removePolygon(Polygon _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Line[] getLines(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Only children whose runtime type is Line or a subclass of it are kept; other
                   // shapes are skipped without affecting the order of the lines kept.
                   if (nc[j] instanceof Line){
                      v.addElement(nc[j]);
                   }
                 }
                 Line[] c = null;
                 if (v.size()>0){
                      c = new Line[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Line)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Line getLine(int index){
        synchronized(getDomLockObject()){
            Line[] c = getLines();
            // Index 0 is the first Line child in document order, wherever it sits among the other
            // children; an empty result makes this throw NullPointerException.
            return c[index];
        }
    }
    
    public void removeAllLines(){
        synchronized(getDomLockObject()){
            Line[] c = getLines();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removeLine(int index){
        synchronized(getDomLockObject()){
           Line[] c = getLines();
           // Each call rebuilds the line list, so indexes shift down by one after every removal.
           super.remove(c[index]);
        }
    }
    
    public void addLine(Line _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removeLine(Line _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Polyline[] getPolylines(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Filters by Polyline using the same snapshot and null-on-empty rules as the
                   // other list methods.
                   if (nc[j] instanceof Polyline){
                      v.addElement(nc[j]);
                   }
                 }
                 Polyline[] c = null;
                 if (v.size()>0){
                      c = new Polyline[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Polyline)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Polyline getPolyline(int index){
        synchronized(getDomLockObject()){
            Polyline[] c = getPolylines();
            // Throws NullPointerException when there are no polylines and
            // ArrayIndexOutOfBoundsException for a bad index, the same as the other indexed
            // getters.
            return c[index];
        }
    }
    
    public void removeAllPolylines(){
        synchronized(getDomLockObject()){
            Polyline[] c = getPolylines();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 // Iterating the snapshot keeps the loop bound stable while children are removed.
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removePolyline(int index){
        synchronized(getDomLockObject()){
           Polyline[] c = getPolylines();
           super.remove(c[index]);
        }
    }
    
    public void addPolyline(Polyline _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removePolyline(Polyline _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Rect[] getRects(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Collects Rect children in child order; with children Rect, Circle, Rect the
                   // result has length 2.
                   if (nc[j] instanceof Rect){
                      v.addElement(nc[j]);
                   }
                 }
                 Rect[] c = null;
                 if (v.size()>0){
                      c = new Rect[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Rect)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Rect getRect(int index){
        synchronized(getDomLockObject()){
            Rect[] c = getRects();
            // With children Rect, Circle, Rect, getRect(1) returns the third child, because only
            // Rect children are counted.
            return c[index];
        }
    }
    
    public void removeAllRects(){
        synchronized(getDomLockObject()){
            Rect[] c = getRects();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 // All rects are taken from one snapshot, so every rect present at the call is
                 // removed even though the child list shrinks during the loop.
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removeRect(int index){
        synchronized(getDomLockObject()){
           Rect[] c = getRects();
           super.remove(c[index]);
        }
    }
    
    public void addRect(Rect _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removeRect(Rect _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Circle[] getCircles(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Collects Circle children only; a group holding only ellipses returns null
                   // here, not an empty array.
                   if (nc[j] instanceof Circle){
                      v.addElement(nc[j]);
                   }
                 }
                 Circle[] c = null;
                 if (v.size()>0){
                      c = new Circle[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Circle)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Circle getCircle(int index){
        synchronized(getDomLockObject()){
            Circle[] c = getCircles();
            // The caller must know at least index + 1 circles exist, since no bounds or null check
            // happens before the array access.
            return c[index];
        }
    }
    
    public void removeAllCircles(){
        synchronized(getDomLockObject()){
            Circle[] c = getCircles();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removeCircle(int index){
        synchronized(getDomLockObject()){
           Circle[] c = getCircles();
           // Resolves the index among circles alone and removes that child object from the full
           // child list.
           super.remove(c[index]);
        }
    }
    
    public void addCircle(Circle _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removeCircle(Circle _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Ellipse[] getEllipses(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Same type filter and null-on-empty rule as the other list methods, applied to
                   // Ellipse.
                   if (nc[j] instanceof Ellipse){
                      v.addElement(nc[j]);
                   }
                 }
                 Ellipse[] c = null;
                 if (v.size()>0){
                      c = new Ellipse[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Ellipse)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Ellipse getEllipse(int index){
        synchronized(getDomLockObject()){
            Ellipse[] c = getEllipses();
            // Index counted among ellipses only; throws NullPointerException when the group holds
            // none.
            return c[index];
        }
    }
    
    public void removeAllEllipses(){
        synchronized(getDomLockObject()){
            Ellipse[] c = getEllipses();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 // Removal uses the snapshot, so the loop is not disturbed as the child list
                 // shrinks.
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removeEllipse(int index){
        synchronized(getDomLockObject()){
           Ellipse[] c = getEllipses();
           // After this call the later ellipses move down one index, so repeated removal at index
           // 0 clears them front to back.
           super.remove(c[index]);
        }
    }
    
    public void addEllipse(Ellipse _component){
         synchronized(getDomLockObject()){
            super.add(_component);
         }
    }

    public void removeEllipse(Ellipse _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public Path[] getPaths(){
        synchronized(getDomLockObject()){
             com.obnonor.nfc.components.Component[] nc = super.getChildren();
              if (nc != null) {
                 java.util.Vector v = new java.util.Vector();
                 for (int j=0; j<nc.length; j++){
                   // Collects Path children in order; returns null when there are no children or
                   // no paths.
                   if (nc[j] instanceof Path){
                      v.addElement(nc[j]);
                   }
                 }
                 Path[] c = null;
                 if (v.size()>0){
                      c = new Path[v.size()];
                      for (int j=0; j<c.length; j++){
                         c[j] = (Path)v.elementAt(j);
                       }
                 }
                 return c;
              }else{
                 return null;
              }
        }
    }

    public Path getPath(int index){
        synchronized(getDomLockObject()){
            Path[] c = getPaths();
            // With children Path, Rect, Path, getPath(1) returns the third child.
            return c[index];
        }
    }
    
    public void removeAllPaths(){
        synchronized(getDomLockObject()){
            Path[] c = getPaths();
            if (c != null){
              for (int i=0; i<c.length; i++){
                 // Removing from the snapshot keeps the loop bound fixed while the child list
                 // changes.
                 super.remove(c[i]);               
              }
            }
        }
    }
    
    public void removePath(int index){
        synchronized(getDomLockObject()){
           Path[] c = getPaths();
           super.remove(c[index]);
        }
    }
    
    public void addPath(Path _component){
         synchronized(getDomLockObject()){
            // Goes through the same inherited add as the other shape types, so getPaths finds the
            // new child afterwards.
            super.add(_component);
         }
    }

    public void removePath(Path _component){
        synchronized(getDomLockObject()){
            super.remove(_component);
        }
    }

    public void handleEvent(Application _application, IEventParameters _parameters){
        Object listener = null;
        // findType maps the "event" parameter to an EventType. Only ONCREATE is handled here;
        // every other type goes to the superclass.
        if (EventType.findType(_parameters.getParameter("event")) == EventType.ONCREATE) {
            java.util.Vector listeners = getCreateListeners();
            if (listeners != null ) {
                // One CreateEvent is built and passed to every listener in list order. No event is
                // built when nothing is registered and the list is null.
                CreateEvent rEvent = new CreateEvent(_parameters,_application);
                for (int i=0; i<listeners.size(); i++){
                    // Each element is cast to ICreateListener. getCreateListeners has released the
                    // lock by now, so listener code runs without holding it.
                    listener = listeners.elementAt(i);
                   ((ICreateListener)listener).processEvent(rEvent);
                }
             } 
        }
        else {
           // Passing other event types to the superclass keeps its handling for them; without this
           // branch they would be dropped.
           super.handleEvent(_application, _parameters);
        }
    }

}
