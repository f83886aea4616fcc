package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The <code>Group</code> component represents an SVG "group" element which can group a group of
 * shape elements, as well as other svg containers.
 */

public class Group extends Component {
	/**
	 * Wraps an existing element; its tag name is not checked here.
	 */
	Group(Element e) {
		super.setElement(e);
	}	
	
	/**
	 * Construct a group element
	 */	
	public Group() {
		// Builds a fresh "g" element and passes it to the wrapping constructor.
		this(Component.createElement("g"));
	}
	
	public boolean getAntiAlias()
	{
		// Every attribute read and write holds the DOM lock, so it cannot interleave with other
		// code holding the same lock.
		synchronized(getDomLockObject()) {
			String av = getElement().getAttribute("antiAlias");
			// Boolean.valueOf gives true only for "true" in any letter case. A missing attribute
			// or any other text reads as false, so false cannot be told apart from unset.
			return Boolean.valueOf(av).booleanValue();
		}
	}
	
	public void setAntiAlias(boolean value)
	{
		synchronized(getDomLockObject()) {
			String s_value = String.valueOf(value);
			getElement().setAttribute("antiAlias", s_value);
		}
	}
	
	public void clearAntiAlias()
	{
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("antiAlias");
		}
	}
	
	
	public String getFill()
	{
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("fill");
		}
	}
	
	public void setFill(String value)
	{
		// A null value removes the attribute rather than storing text. For a non-null String,
		// String.valueOf returns the same characters.
		String s_value = null; 
		if (value != null) {
			s_value = String.valueOf(value);
		}
		if (s_value != null) {
			synchronized(getDomLockObject()) {
				getElement().setAttribute("fill", s_value);
			}
		} else {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("fill");
			}
		}
	}
	
	
	public String getId()
	{
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}
	
	public void setId(String value)
	{
		// As in setFill, null removes the attribute.
		String s_value = null; 
		if (value != null) {
			s_value = String.valueOf(value);
		}
		if (s_value != null) {
			synchronized(getDomLockObject()) {
				getElement().setAttribute("id", s_value);
			}
		} else {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 * Get a list of all <code>ICreateListener</code> objects that have been added
	 * to this object.
	 * @return Vector
	 */        
	public java.util.Vector getCreateListeners() {
		synchronized(getDomLockObject()) {
			// handleEvent treats a null result as no listeners registered.
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	/**
	 * Add an <code>ICreateListener</code> listener to this object.
	 * @param listener A <code> ICreateListener</code> object.
	 */                        
	public void addCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * Remove an <code>ICreateListener</code> listener from this object.
	 * @param listener A <code> ICreateListener</code> object.
	 */                        
	public void removeCreateListener(ICreateListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	public String getStroke()
	{
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("stroke");
		}
	}
	
	public void setStroke(String value)
	{
		// As in setFill, null removes the attribute.
		String s_value = null; 
		if (value != null) {
			s_value = String.valueOf(value);
		}
		if (s_value != null) {
			synchronized(getDomLockObject()) {
				getElement().setAttribute("stroke", s_value);
			}
		} else {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("stroke");
			}
		}
	}
	
	
	public String getStrokeDashArray()
	{
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("stroke-dasharray");
		}
	}
	
	public void setStrokeDashArray(String value)
	{
		// As in setFill, null removes the attribute.
		String s_value = null; 
		if (value != null) {
			s_value = String.valueOf(value);
		}
		if (s_value != null) {
			synchronized(getDomLockObject()) {
				getElement().setAttribute("stroke-dasharray", s_value);
			}
		} else {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("stroke-dasharray");
			}
		}
	}
	
	
	public int getStrokeWidth()
	{
		synchronized(getDomLockObject()) {
			String av = getElement().getAttribute("stroke-width");
			// Throws NumberFormatException unless the stored text is a plain integer: "2" gives 2,
			// while "1.5", "2px" or an empty or missing value fail. Use clearStrokeWidth to unset
			// the width rather than storing a sentinel.
			return Integer.parseInt(av);
		}
	}
	
	public void setStrokeWidth(int value)
	{
		synchronized(getDomLockObject()) {
			String s_value = String.valueOf(value);
			getElement().setAttribute("stroke-width", s_value);
		}
	}
	
	public void clearStrokeWidth()
	{
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("stroke-width");
		}
	}
	
	
	public String getTransform()
	{
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("transform");
		}
	}
	
	public void setTransform(String value)
	{
		// As in setFill, null removes the attribute.
		String s_value = null; 
		if (value != null) {
			s_value = String.valueOf(value);
		}
		if (s_value != null) {
			synchronized(getDomLockObject()) {
				getElement().setAttribute("transform", s_value);
			}
		} else {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("transform");
			}
		}
	}
	
	
	/**
	 * Get an array of <code>Group</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Group
	 */
	public Group[] getGroups() {
		synchronized(getDomLockObject()) {
			// Children are filtered by runtime type. The result keeps child order and also
			// includes instances of any Group subclass.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Group) {
						v.addElement(components[i]);
					}
				}
				Group g[] = null;
				// Never returns an empty array. Both "no children" and "no Group children" give
				// null, so callers must check for null before reading length.
				if (v.size() > 0) {
					g = new Group[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Group) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Group</code> element.
	 * @param index an int.
	 */        
	public Group getGroup(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Group children only, not all children: with children [Rect, Group,
			// Circle, Group], index 1 is the second Group. Throws NullPointerException when there
			// are no groups and ArrayIndexOutOfBoundsException when the index is out of range.
			// Calling getGroups while already holding the lock is fine because Java monitors are
			// re-entrant.
			return getGroups()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Group</code> elements from this component.
	 */
	public void removeAllGroups() {
		synchronized(getDomLockObject()) {
			// Takes a snapshot array first, so removals inside the loop cannot shift which
			// elements are visited.
			Group g[] = getGroups();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Group</code> element from this component.
	 * @param index an int.
	 */
	public void removeGroup(int index) {
		synchronized(getDomLockObject()) {
			// Same indexing rule and exceptions as getGroup.
			super.remove(getGroups()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Group</code> element. Note that multiple elements can be added.
	 * @param e an Group element.
	 */
	public void addGroup(Group e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Group</code> element.
	 * @param e an Group element.
	 */
	public void removeGroup(Group e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Polygon</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Polygon
	 */
	public Polygon[] getPolygons() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Polygon) {
						v.addElement(components[i]);
					}
				}
				Polygon g[] = null;
				if (v.size() > 0) {
					g = new Polygon[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Polygon) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Polygon</code> element.
	 * @param index an int.
	 */        
	public Polygon getPolygon(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Polygon children only; it throws as getGroup does.
			return getPolygons()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Polygon</code> elements from this component.
	 */
	public void removeAllPolygons() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Polygon g[] = getPolygons();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Polygon</code> element from this component.
	 * @param index an int.
	 */
	public void removePolygon(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getPolygons()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Polygon</code> element. Note that multiple elements can be added.
	 * @param e an Polygon element.
	 */
	public void addPolygon(Polygon e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Polygon</code> element.
	 * @param e an Polygon element.
	 */
	public void removePolygon(Polygon e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Line</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Line
	 */
	public Line[] getLines() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Line) {
						v.addElement(components[i]);
					}
				}
				Line g[] = null;
				if (v.size() > 0) {
					g = new Line[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Line) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Line</code> element.
	 * @param index an int.
	 */        
	public Line getLine(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Line children only; it throws as getGroup does.
			return getLines()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Line</code> elements from this component.
	 */
	public void removeAllLines() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Line g[] = getLines();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Line</code> element from this component.
	 * @param index an int.
	 */
	public void removeLine(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getLines()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Line</code> element. Note that multiple elements can be added.
	 * @param e an Line element.
	 */
	public void addLine(Line e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Line</code> element.
	 * @param e an Line element.
	 */
	public void removeLine(Line e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Polyline</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Polyline
	 */
	public Polyline[] getPolylines() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Polyline) {
						v.addElement(components[i]);
					}
				}
				Polyline g[] = null;
				if (v.size() > 0) {
					g = new Polyline[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Polyline) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Polyline</code> element.
	 * @param index an int.
	 */        
	public Polyline getPolyline(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Polyline children only; it throws as getGroup does.
			return getPolylines()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Polyline</code> elements from this component.
	 */
	public void removeAllPolylines() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Polyline g[] = getPolylines();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Polyline</code> element from this component.
	 * @param index an int.
	 */
	public void removePolyline(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getPolylines()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Polyline</code> element. Note that multiple elements can be added.
	 * @param e an Polyline element.
	 */
	public void addPolyline(Polyline e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Polyline</code> element.
	 * @param e an Polyline element.
	 */
	public void removePolyline(Polyline e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Rect</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Rect
	 */
	public Rect[] getRects() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Rect) {
						v.addElement(components[i]);
					}
				}
				Rect g[] = null;
				if (v.size() > 0) {
					g = new Rect[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Rect) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Rect</code> element.
	 * @param index an int.
	 */        
	public Rect getRect(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Rect children only; it throws as getGroup does.
			return getRects()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Rect</code> elements from this component.
	 */
	public void removeAllRects() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Rect g[] = getRects();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Rect</code> element from this component.
	 * @param index an int.
	 */
	public void removeRect(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getRects()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Rect</code> element. Note that multiple elements can be added.
	 * @param e an Rect element.
	 */
	public void addRect(Rect e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Rect</code> element.
	 * @param e an Rect element.
	 */
	public void removeRect(Rect e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Circle</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Circle
	 */
	public Circle[] getCircles() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Circle) {
						v.addElement(components[i]);
					}
				}
				Circle g[] = null;
				if (v.size() > 0) {
					g = new Circle[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Circle) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Circle</code> element.
	 * @param index an int.
	 */        
	public Circle getCircle(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Circle children only; it throws as getGroup does.
			return getCircles()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Circle</code> elements from this component.
	 */
	public void removeAllCircles() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Circle g[] = getCircles();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Circle</code> element from this component.
	 * @param index an int.
	 */
	public void removeCircle(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getCircles()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Circle</code> element. Note that multiple elements can be added.
	 * @param e an Circle element.
	 */
	public void addCircle(Circle e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Circle</code> element.
	 * @param e an Circle element.
	 */
	public void removeCircle(Circle e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Ellipse</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Ellipse
	 */
	public Ellipse[] getEllipses() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Ellipse) {
						v.addElement(components[i]);
					}
				}
				Ellipse g[] = null;
				if (v.size() > 0) {
					g = new Ellipse[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Ellipse) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Ellipse</code> element.
	 * @param index an int.
	 */        
	public Ellipse getEllipse(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Ellipse children only; it throws as getGroup does.
			return getEllipses()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Ellipse</code> elements from this component.
	 */
	public void removeAllEllipses() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Ellipse g[] = getEllipses();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Ellipse</code> element from this component.
	 * @param index an int.
	 */
	public void removeEllipse(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getEllipses()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Ellipse</code> element. Note that multiple elements can be added.
	 * @param e an Ellipse element.
	 */
	public void addEllipse(Ellipse e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Ellipse</code> element.
	 * @param e an Ellipse element.
	 */
	public void removeEllipse(Ellipse e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	 * Get an array of <code>Path</code> elements. 
	 * Returns a <code>null</code> object if no such elements exist.
	 * @return array of Path
	 */
	public Path[] getPaths() {
		synchronized(getDomLockObject()) {
			// Same rules as getGroups: null rather than an empty array, and child order is kept.
			Component components[] = getChildren();
			if (components != null) {
				Vector v = new Vector();
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof Path) {
						v.addElement(components[i]);
					}
				}
				Path g[] = null;
				if (v.size() > 0) {
					g = new Path[v.size()];
					for (int i = 0; i < g.length; i++) {
						g[i] = (Path) v.elementAt(i);
					}
				}
				return g;
			} 
			return null;
		}
	}
	
	/**
	 * Get an <code>Path</code> element.
	 * @param index an int.
	 */        
	public Path getPath(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Path children only; it throws as getGroup does.
			return getPaths()[index];
		}
	}
	
	
	/**
	 * Remove all <code>Path</code> elements from this component.
	 */
	public void removeAllPaths() {
		synchronized(getDomLockObject()) {
			// Snapshot first, as in removeAllGroups.
			Path g[] = getPaths();
			if (g != null) {
				for (int i = 0; i < g.length; i++) {
					super.remove(g[i]);
				}
			}
		}
	}
	
	/**
	 * Remove an <code>Path</code> element from this component.
	 * @param index an int.
	 */
	public void removePath(int index) {
		synchronized(getDomLockObject()) {
			super.remove(getPaths()[index]);
		}
	}
	
	
	/**
	 * Add a <code>Path</code> element. Note that multiple elements can be added.
	 * @param e an Path element.
	 */
	public void addPath(Path e) {
		synchronized(getDomLockObject()) {
			super.add(e);
		}
	}
	/**
	 * Remove an <code>Path</code> element.
	 * @param e an Path element.
	 */
	public void removePath(Path e) {
		synchronized(getDomLockObject()) {
			super.remove(e);
		}
	}
	
	
	/**
	* Called by the frame work to process events which have been sent to this
	* component. Derived component's should implement this to handle specific events.
	*/
	public void handleEvent(Application app, IEventParameters eventParameters) {
		// Only ONCREATE is handled here. Every other event type goes to Component's handling and
		// returns at once.
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		if (eventType != EventType.ONCREATE) {
			super.handleEvent(app, eventParameters);
			return;
		}
		
		// getCreateListeners takes and releases the DOM lock, so the listeners below run without
		// holding it.
		Vector v = getCreateListeners();
		// A null vector means no listener is registered, and no CreateEvent is built.
		if (v == null) {
			return;
		}
		CreateEvent event = new CreateEvent(eventParameters,app);
		
		// Listeners run in vector order and share one event object. An exception from one listener
		// stops the ones after it.
		for (int i=0;i<v.size();i++) {
			ICreateListener listener = (ICreateListener)v.elementAt(i);
			listener.processEvent(event);
		}
	}
}
