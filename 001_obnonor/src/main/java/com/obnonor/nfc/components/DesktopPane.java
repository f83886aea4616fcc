package com.obnonor.nfc.components;

import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
This class builds a pane that contains a desktop intended to be used as
a parent of a pane acting as the visual root for an application. Besides
the layout attributes it has an attribute called 'borderPosition' and
supports drag and drop listeners.
@see com.obnonor.nfc.components.Pane
*/
public class DesktopPane extends RootPane
	{
	/**
	Package only constructor for use by the framework itself. The general
	application should dynamically create objects of this type using
	the default constructor and then connecting them to the desired place
	within the overall document.
	@see #DesktopPane()
	*/
	DesktopPane( Element domElement )
		{
		// This wraps an existing DOM element instead of creating one. Every accessor below reads
		// and writes attributes on this element, so it must be set before any of them runs.
		super.setElement(domElement);
		}


	/**
	General use constructor that does not allow a pane to
	be specified for greater flexibility. An application
	should construct one of these RootPane objects and then
	use the Application.setRootPane method to make it the
	top level pane.
	@see Application#setRootPane(RootPane)
	*/
	public DesktopPane()
		{
		// This creates a new element with the tag name "desktopPane" and passes it to the element
		// constructor, so both constructors end in the same state.
		this(Component.createElement("desktopPane"));
		}

	/**
	Returns the property representing
	the border position of the pane
	inside the basketPane it is in.
	Valid values are specified by the
	BorderPositionType class.

	@return BorderPositionType The border position
	enumerated type.

	@see com.obnonor.nfc.types.BorderPositionType
	*/
	public BorderPositionType getBorderPosition()
		{
		// Every accessor holds the DOM lock for its whole read or write, so it never interleaves
		// with other code changing the element under the same lock.
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("borderPosition");
			// Mapping the stored text to a type is left to BorderPositionType.findType; no default
			// is added here.
			return BorderPositionType.findType(att);
			}
		}
	/**
	Sets the property representing
	the border position of the pane
	inside the basketPane it is in.
	Valid values are specified by the
	BorderPositionType class. A null value
	removes the property.

	@param borderposition The border position
	enumerated type.

	@see com.obnonor.nfc.types.BorderPositionType
	*/
	public void setBorderPosition(BorderPositionType borderposition)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the attribute instead of storing text. A non-null type is
			// stored as its String.valueOf text, which findType receives on the next read.
			if (borderposition == null)
				sValue = null;
			else
				sValue = String.valueOf(borderposition);
			if (sValue != null)
				element.setAttribute("borderPosition", sValue);
			else
				element.removeAttribute("borderPosition");
			}
		}
	/**
	Gets the how many columns the component can span
	within a tabularPane. Valid values are 1 to
	totalColumns. Default is 1. When set to 1 the
	normal numbeR of columns (totalColumns = columns)
	is used. Otherwise, the component will use that
	many columns when being constructed in the
	tabularPane.

	@return int The number of columns the component uses in the table.
	*/
	public int getColumnSpan()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("columnSpan");
			// Integer.parseInt throws NumberFormatException when the stored text is not a
			// decimal integer. An absent attribute gives the documented default of 1.
			if (sValue == null)
				return 1;
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the how many columns the component can span
	within a tabularPane. Valid values are 1 to
	totalColumns. Default is 1. When set to 1 the
	normal numbeR of columns (totalColumns = columns)
	is used. Otherwise, the component will use that
	many columns when being constructed in the
	tabularPane.

	@param columnspan The number of columns the component uses in the table.
	*/
	public void setColumnSpan(int columnspan)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			// There is no range check: 0, negatives and values above totalColumns are all written.
			// For example, 3 is stored as "3" and -1 as "-1".
			sValue = String.valueOf(columnspan);
			element.setAttribute("columnSpan",sValue);
			}
		}
	/**
	Clears the property for the how
	many columns the component can span
	within a tabularPane. Valid values are 1 to
	totalColumns. Default is 1. When set to 1 the
	normal numbeR of columns (totalColumns = columns)
	is used. Otherwise, the component will use that
	many columns when being constructed in the
	tabularPane.

	@see #setColumnSpan(int columnspan)
	*/
	public void clearColumnSpan()
		{
		synchronized (getDomLockObject())
			{
			// After removal, getColumnSpan returns the default of 1.
			getElement().removeAttribute("columnSpan");
			}
		}
	/**
	Returns true if the pane is set up to be
	draggable; false is irrelevant. Default is false.
	Only one component in a component tree can
	be set up to be draggable at a time.

	@return boolean The draggable property. Default is false.
	*/
	public boolean getDraggable()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("draggable");
			// Boolean.valueOf gives true only for "true" in any letter case. A null text, "yes" or
			// "1" all give false, and that is how the documented default of false arises.
			return Boolean.valueOf(sValue).booleanValue();
			}
		}
	/**
	Sets whether the pane is set up to be
	draggable; false is irrelevant. Default is false.
	Only one component in a component tree can
	be set up to be draggable at a time.

	@param draggable The draggable property. Default is false.
	*/
	public void setDraggable(boolean draggable)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(draggable);
			// This always stores "true" or "false", which getDraggable reads back exactly. Nothing
			// here clears draggable on any other component.
			element.setAttribute("draggable",sValue);
			}
		}
	/**
	Clears the draggable property. Default is false.
	Only one component in a component tree can
	be set up to be draggable at a time.

	@see #setDraggable(boolean draggable)
	*/
	public void clearDraggable()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("draggable");
			}
		}
	/**
	Returns true if the pane is set up to be
	droppable; false is irrelevant. Default is false.
	Only one component in a specific group of
	components can be set up to be droppable at
	a time.

	@return boolean The droppable property. Default is false.
	*/
	public boolean getDroppable()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("droppable");
			// Only "true" in any letter case reads as true; null or any other text reads as false.
			return Boolean.valueOf(sValue).booleanValue();
			}
		}
	/**
	Sets whether the pane is set up to be
	droppable; false is irrelevant. Default is false.
	Only one component in a specific group of
	components can be set up to be droppable at
	a time.

	@param droppable The droppable property. Default is false.
	*/
	public void setDroppable(boolean droppable)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(droppable);
			// This always stores "true" or "false". No other component's droppable attribute is
			// touched.
			element.setAttribute("droppable",sValue);
			}
		}
	/**
	Clears the droppable property. Default is false.
	Only one component in a specific group of
	components can be set up to be droppable at
	a time.

	@see #setDroppable(boolean droppable)
	*/
	public void clearDroppable()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("droppable");
			}
		}
	/**
	Gets the flex property. Defines the resize
	weighting for the pane. Backwards
	compatible default is the
	width of the pane. Basket panes have
	their flex used to figure out what amount of their
	space to use from their current space.

	@return int The flex value.
	*/
	public int getFlex()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("flex");
			// The flex text goes through Integer.parseInt, so a null or non-integer value throws
			// NumberFormatException instead of falling back to a width-based default.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the flex property. Defines the resize
	weighting for the pane. Backwards
	compatible default is the
	width of the pane. Basket panes have
	their flex used to figure out what amount of their
	space to use from their current space.

	@param flex The flex value.
	*/
	public void setFlex(int flex)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(flex);
			// Any int is written, including 0 and negatives.
			element.setAttribute("flex",sValue);
			}
		}
	/**
	Clears the flex property. Defines the resize
	weighting for the pane. Backwards
	compatible default is the
	width of the pane. Basket panes have
	their flex used to figure out what amount of their
	space to use from their current space.

	@see #setFlex(int flex)
	*/
	public void clearFlex()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("flex");
			}
		}
	/**
	Returns the horizontal alignment type value, see GridAlignmentType.
	This is the alignment of the pane in
	a grid cell container if it is non-default (center).

	@return GridAlignmentType hAlign		The horizontal alignment.
	*/
	public GridAlignmentType getHAlign()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("hAlign");
			// The stored text is interpreted by GridAlignmentType.findType; no center default is
			// added here.
			return GridAlignmentType.findType(att);
			}
		}
	/**
	Sets the horizontal alignment type value, see GridAlignmentType.
	This is the alignment of the pane in
	a grid cell container if it is non-default (center).
	A null value removes the property.

	@param halign		The horizontal alignment.
	*/
	public void setHAlign(GridAlignmentType halign)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the attribute; otherwise the type's String.valueOf text is
			// stored.
			if (halign == null)
				sValue = null;
			else
				sValue = String.valueOf(halign);
			if (sValue != null)
				element.setAttribute("hAlign", sValue);
			else
				element.removeAttribute("hAlign");
			}
		}
	/**
	Returns the height value of the pane.
	If the value is non-zero,
	the height property will override the
	current height value of the pane.

	@return int height The height size.
	*/
	public int getHeight()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("height");
			// A null or non-integer height text throws NumberFormatException. A stored "0" parses
			// to 0, the value the doc says does not override.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the height value of the pane.
	If the value is non-zero,
	the height property will override the
	current height value of the pane.

	@param height       The height size.
	*/
	public void setHeight(int height)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			// Zero is written as "0" rather than removing the attribute; use clearHeight to remove
			// it.
			sValue = String.valueOf(height);
			element.setAttribute("height",sValue);
			}
		}
	/**
	Clears the height value of the pane.

	@see #setHeight(int height)
	*/
	public void clearHeight()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("height");
			}
		}
	/**
	Returns the state of horizontal grab
	space for the pane. If true, the
	horizontal size of the pane is recomputed
	at any point where horizontal size can change.
	Default:false

	@return boolean hGrabSpace	The horizontal grab space value.
	*/
	public boolean getHGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("hGrabSpace");
			// Only "true" in any letter case reads as true, so a cleared attribute reads as false.
			return Boolean.valueOf(sValue).booleanValue();
			}
		}
	/**
	Sets the state of horizontal grab
	space for the pane. If true, the
	horizontal size of the pane is recomputed
	at any point where horizontal size can change.
	Default:false

	@param hgrabspace	The horizontal grab space value.
	*/
	public void setHGrabSpace(boolean hgrabspace)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(hgrabspace);
			element.setAttribute("hGrabSpace",sValue);
			}
		}
	/**
	Clears the state of horizontal grab
	space for the pane. If true, the
	horizontal size of the pane is recomputed
	at any point where horizontal size can change.
	Default:false

	@see #setHGrabSpace(boolean)
	*/
	public void clearHGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("hGrabSpace");
			}
		}
	/**
	Returns a Vector of all current DragDrop listeners for this
	object. Will be null if no such
	listeners are currently set. See the form of the
	IDragDropListener interface.

	@return Vector The DragDropListener Vector.
	@see com.obnonor.nfc.listeners.IDragDropListener
	*/
	public Vector getDragDropListeners()
		{
		synchronized (getDomLockObject())
			{
			// The returned Vector may be null when nothing is registered, so callers must check
			// it, as handleEvent does.
			return getEventListeners(EventType.ONDRAGDROP);
			}
		}

	/**
	Adds a DragDrop listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragDropListener extends ComponentListener
		{
		void processEvent(DragDropEvent event);
		}
		</pre>
	Where the DragDropEvent has the form:
	<pre>
	class DragDropEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		int getDirection();
		int getState();
		Object getReference();
		}
		</pre>
	@param ddl The DragDropListener.
	@see com.obnonor.nfc.listeners.IDragDropListener
	@see com.obnonor.nfc.events.DragDropEvent
	*/
	public void addDragDropListener(IDragDropListener ddl)
		{
		synchronized (getDomLockObject())
			{
			// Listeners registered here are later cast to IDragDropListener in handleEvent.
			addEventListener(ddl,EventType.ONDRAGDROP);
			}
		}

	/**
	Removes a DragDrop listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragDropListener extends ComponentListener
	{
	void processEvent(DragDropEvent event);
	}
	</pre>
	Where the DragDropEvent has the form:
	<pre>
	class DragDropEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		int getDirection();
		int getState();
		Object getReference();
		}
		</pre>
	@param ddl The DragDropListener.
	@see com.obnonor.nfc.listeners.IDragDropListener
	@see com.obnonor.nfc.events.DragDropEvent
	*/
	public void removeDragDropListener(IDragDropListener ddl)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(ddl,EventType.ONDRAGDROP);
			}
		}
	/**
	Returns a Vector of all current DragEnd listeners for this
	object. Will be null if no such
	listeners are currently set. See the form of the
	IDragEndListener interface.

	@return Vector The DragEndListener Vector.
	@see com.obnonor.nfc.listeners.IDragEndListener
	*/
	public Vector getDragEndListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONDRAGEND);
			}
		}

	/**
	Adds a DragEnd listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragEndListener extends ComponentListener
		{
		void processEvent(DragEndEvent event);
		}
		</pre>
	Where the DragEndEvent has the form:
	<pre>
	class DragEndEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		}
		</pre>
	@param del The DragEndListener.
	@see com.obnonor.nfc.listeners.IDragEndListener
	@see com.obnonor.nfc.events.DragEndEvent
	*/
	public void addDragEndListener(IDragEndListener del)
		{
		synchronized (getDomLockObject())
			{
			// Listeners registered here are later cast to IDragEndListener in handleEvent.
			addEventListener(del,EventType.ONDRAGEND);
			}
		}

	/**
	Removes a DragEnd listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragEndListener extends ComponentListener
		{
		void processEvent(DragEndEvent event);
		}
		</pre>
	Where the DragEndEvent has the form:
	<pre>
	class DragEndEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		}
		</pre>
	@param del The DragEndListener.
	@see com.obnonor.nfc.listeners.IDragEndListener
	@see com.obnonor.nfc.events.DragEndEvent
	*/
	public void removeDragEndListener(IDragEndListener del)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(del,EventType.ONDRAGEND);
			}
		}
	/**
	Returns a Vector of all current DragStart listeners for this
	object. Will be null if no such
	listeners are currently set. See the form of the
	IDragStartListener interface.

	@return Vector The DragStartListener Vector.
	@see com.obnonor.nfc.listeners.IDragStartListener
	*/
	public Vector getDragStartListeners()
		{
		synchronized (getDomLockObject())
			{
			return getEventListeners(EventType.ONDRAGSTART);
			}
		}

	/**
	Adds a DragStart listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragStartListener extends ComponentListener
		{
		void processEvent(DragStartEvent event);
		}
		</pre>
	Where the DragStartEvent has the form:
	<pre>
	class DragStartEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		}
		</pre>
	@param dsl The DragStartListener.
	@see com.obnonor.nfc.listeners.IDragStartListener
	@see com.obnonor.nfc.events.DragStartEvent
	*/
	public void addDragStartListener(IDragStartListener dsl)
		{
		synchronized (getDomLockObject())
			{
			// Listeners registered here are later cast to IDragStartListener in handleEvent.
			addEventListener(dsl,EventType.ONDRAGSTART);
			}
		}

	/**
	Removes a DragStart listener for this object.
	This helps manage multiple event listeners.

	This is the form of the callback:
	<pre>
	public interface IDragStartListener extends ComponentListener
		{
		void processEvent(DragStartEvent event);
		}
		</pre>
	Where the DragStartEvent has the form:
	<pre>
	class DragStartEvent extends ComponentEvent
		{
		Component getOrigComponent();
		Component getDestComponent();
		Component getComponent();
		}
		</pre>
	@param dsl The DragStartListener.
	@see com.obnonor.nfc.listeners.IDragStartListener
	@see com.obnonor.nfc.events.DragStartEvent
	*/
	public void removeDragStartListener(IDragStartListener dsl)
		{
		synchronized (getDomLockObject())
			{
			removeEventListener(dsl,EventType.ONDRAGSTART);
			}
		}
	/**
	Gets the how many rows the component can span
	within a tabularPane. Otherwise, the component
	will use that many rows when being constructed
	in the tabularPane.

	@return int The number of rows the component uses in the table.
	*/
	public int getRowSpan()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("rowSpan");
			// A null or non-integer rowSpan text throws NumberFormatException.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the how many rows the component can span
	within a tabularPane. The component will use that
	many rows when being constructed in the
	tabularPane.

	@param rowspan The number of rows the component uses in the table.
	*/
	public void setRowSpan(int rowspan)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			// There is no range check; 0 and negatives are written.
			sValue = String.valueOf(rowspan);
			element.setAttribute("rowSpan",sValue);
			}
		}
	/**
	Clears the property for the how
	many rows the component can span
	within a tabularPane.

	@see #setRowSpan(int rowspan)
	*/
	public void clearRowSpan()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("rowSpan");
			}
		}
	/**
	Returns the value that controls the order of
	TAB key processing for a set of panes. A RootPane
	acts a envelope for this set, and the order
	is, first highest priority (larger number)
	to lowest priority (smaller number), then
	by reverse order of DOM tree declaration.
	An item with an invalid value in this attribute
	(including a null state) is not part of the
	tabbing order. A zero value will exclude a
	pane from the tab controlled order. See
	RootPane for the concept of tab groups.

	@return String The priority. See the RootPane class
	for the details on RootPane/tabOrder/AutoFocus
	behavior. A null value removes a pane from this
	behavior.
	@see com.obnonor.nfc.components.RootPane
	*/
	public String getTabOrder()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("tabOrder");
			// The text is returned as stored and is not parsed. Whether it is numeric, zero or
			// invalid is decided by RootPane.
			return sValue;

			}
		}
	/**
	Sets the value that controls the order of
	TAB key processing for a set of panes. A RootPane
	acts a envelope for this set, and the order
	is, first last time and highest priority (larger number)
	to lowest priority (smaller number), then
	by reverse order of DOM tree declaration.
	An item with an invalid value in this attribute
	(including a null state) is not part of the
	tabbing order. A zero value will exclude a
	pane from the tab controlled order. See
	RootPane for the concept of tab groups.

	@param taborder The priority. See the RootPane class
	for the details on RootPane/tabOrder/AutoFocus
	behavior. A null value removes a pane from this
	behavior.
	@see com.obnonor.nfc.components.RootPane
	*/
	public void setTabOrder(String taborder)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the attribute. Any other string is stored unchanged
			// (String.valueOf returns the same text), with no check that it is a number.
			if (taborder == null)
				sValue = null;
			else
				sValue = String.valueOf(taborder);
			if (sValue != null)
				element.setAttribute("tabOrder", sValue);
			else
				element.removeAttribute("tabOrder");
			}
		}

	/**
	Returns the vertical alignment type value, see GridAlignmentType.
	This is the alignment of the pane in
	a grid cell container if it is non-default (center).

	@return GridAlignmentType vAlign		The vertical alignment.
	*/
	public GridAlignmentType getVAlign()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String att = element.getAttribute("vAlign");
			return GridAlignmentType.findType(att);
			}
		}
	/**
	Sets the vertical alignment type value, see GridAlignmentType.
	This is the alignment of the pane in
	a grid cell container if it is non-default (center).
	A null value removes the property.

	@param valign		The vertical alignment.
	*/
	public void setVAlign(GridAlignmentType valign)
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			// A null argument removes the attribute; otherwise the type's String.valueOf text is
			// stored.
			if (valign == null)
				sValue = null;
			else
				sValue = String.valueOf(valign);
			if (sValue != null)
				element.setAttribute("vAlign", sValue);
			else
				element.removeAttribute("vAlign");
			}
		}

	/**
	Returns the state of vertical grab
	space for the pane. If true, the
	vertical size of the pane is recomputed
	at any point where vertical size can change.
	Default:false

	@return boolean vGrabSpace	The vertical grab space value.
	*/
	public boolean getVGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("vGrabSpace");
			// Only "true" in any letter case reads as true.
			return Boolean.valueOf(sValue).booleanValue();
			}
		}
	/**
	Sets the state of vertical grab
	space for the pane. If true, the
	vertical size of the pane is recomputed
	at any point where vertical size can change.
	Default:false

	@param vgrabspace	The vertical grab space value.
	*/
	public void setVGrabSpace(boolean vgrabspace)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(vgrabspace);
			element.setAttribute("vGrabSpace",sValue);
			}
		}
	/**
	Clears the state of vertical grab
	space for the pane. If true, the
	vertical size of the pane is recomputed
	at any point where vertical size can change.
	Default:false

	@see #setVGrabSpace(boolean)
	*/
	public void clearVGrabSpace()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("vGrabSpace");
			}
		}

	/**
	Returns the width value of the pane.
	If the value is non-zero,
	the width property will override the
	current width value of the pane.

	@return int width The width size.
	*/
	public int getWidth()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("width");
			// A null or non-integer width text throws NumberFormatException.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the width value of the pane.
	If the value is non-zero,
	the width property will override the
	current width value of the pane.

	@param width       The width size.
	*/
	public void setWidth(int width)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(width);
			element.setAttribute("width",sValue);
			}
		}
	/**
	Clears the width value of the pane.

	@see #setWidth(int width)
	*/
	public void clearWidth()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("width");
			}
		}
	/**
	Returns the x value of the pane.
	If the value is non-zero,
	the x property will override the
	current x value of the pane.

	@return int x The x size.
	*/
	public int getX()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("x");
			// A null or non-integer x text throws NumberFormatException.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the x value of the pane.
	If the value is non-zero,
	the x property will override the
	current x value of the pane.

	@param x       The x size.
	*/
	public void setX(int x)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			// Negative positions are stored as given. For example, -5 becomes "-5" and reads back
			// as -5.
			sValue = String.valueOf(x);
			element.setAttribute("x",sValue);
			}
		}
	/**
	Clears the x value of the pane.

	@see #setX(int x)
	*/
	public void clearX()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("x");
			}
		}
	/**
	Returns the y value of the pane.
	If the value is non-zero,
	the y property will override the
	current y value of the pane.

	@return int y The y size.
	*/
	public int getY()
		{
		synchronized (getDomLockObject())
			{
			Element element = getElement();
			String sValue = null;
			sValue = element.getAttribute("y");
			// A null or non-integer y text throws NumberFormatException.
			return Integer.parseInt(sValue);
			}
		}
	/**
	Sets the y value of the pane.
	If the value is non-zero,
	the y property will override the
	current y value of the pane.

	@param y       The y size.
	*/
	public void setY(int y)
		{
		synchronized (getDomLockObject())
			{
			//Always set the value.
			Element element = getElement();
			String sValue = null;
			sValue = String.valueOf(y);
			element.setAttribute("y",sValue);
			}
		}

	/**
	Clears the y of the pane.

	@see #setY(int y)
	*/
	public void clearY()
		{
		synchronized (getDomLockObject())
			{
			getElement().removeAttribute("y");
			}
		}

       public void handleEvent(Application app, IEventParameters params) {
          // The event type comes from the "event" parameter. Only the three drag types are handled
          // here; every other type, including one findType does not recognise, falls through to
          // the superclass.
          EventType eventType = EventType.findType(params.getParameter("event"));
          Object key = null;

	  // Each list is fetched under the DOM lock inside its getter, but the lock is released again
	  // before the loop runs, so listeners are called without holding it.
	  if (eventType == EventType.ONDRAGDROP) {
             Vector listeners = getDragDropListeners();

             if (listeners != null) {
                // The event object is built only when a list exists, and one instance is shared by
                // every listener in Vector order. An empty list still builds the event but calls
                // nothing.
                DragDropEvent event = new DragDropEvent(params,app);

                // size() is read on every pass. A listener that throws ends the loop, and the
                // listeners after it are not called.
                for (int i=0; i<listeners.size(); ++i) {
                   ((IDragDropListener)(listeners.elementAt(i))).processEvent(event);
                }
             }
          }
	  else if (eventType == EventType.ONDRAGEND) {
             Vector listeners = getDragEndListeners();

             if (listeners != null) {
                DragEndEvent event = new DragEndEvent(params,app);

                for (int i=0; i<listeners.size(); ++i) {
                   ((IDragEndListener)(listeners.elementAt(i))).processEvent(event);
                }
             }
          }
	  else if (eventType == EventType.ONDRAGSTART) {
             Vector listeners = getDragStartListeners();

             if (listeners != null) {
                DragStartEvent event = new DragStartEvent(params,app);

                for (int i=0; i<listeners.size(); ++i) {
                   ((IDragStartListener)(listeners.elementAt(i))).processEvent(event);
                }
             }
          }
          else {
             // Delegation keeps events that RootPane handles working for this subclass.
             super.handleEvent(app, params);
          }
       }
	}
