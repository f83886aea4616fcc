package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * The desktopPane element is used to create Windows in a GUI web-based Window Manager.
 * <br>
 */
public class DesktopPane extends RootPane  {

	/**
	 * Constructor used internally by the framework.  Creates a 
	 * wrapper component around the specified Element.
	 * @param e XML DOM Element that backs this component
	 * @see com.obnonor.nfc.components.Component#getElement()
	 */
	DesktopPane(Element e) {
		// Wraps the given Element as is; no attributes are set or defaulted here, so every getter
		// reflects only what the Element already carries.
		super.setElement(e);
	}

	/**
	 * Default constructor creates the underlying Element.	
	 */
	public DesktopPane() {
		// Builds a new desktopPane Element in the UI namespace and wraps it through the
		// package-private constructor.
		this(Component.createElement("desktopPane", "http://openxal.org/ui/java"));
	}
	
	/**
	 * Get the position of a minimized window on the desktop
	 * @return 'borderPosition' XML DOM attribute value.
	 */
	public BorderPositionType getBorderPosition() {
		// Every accessor in this class touches the Element only while holding the DOM lock, so
		// accessors sharing that lock never read or write it at the same time.
		synchronized(getDomLockObject()) {
			// The raw attribute text goes straight to findType; how an unset or unknown value maps
			// is left to BorderPositionType.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	
	/**
	 * Set the position of a minimized window on the desktop
	 * @param value Valid 'borderPosition' XML DOM attribute.
	 */
	public void setBorderPosition(BorderPositionType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			// A null value removes the attribute. Without this check, String.valueOf on a null
			// object would store the four-letter text "null".
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "borderPosition", stringValue);
			} else {
				getElement().removeAttribute( "borderPosition");
			}
		}
	}
	
	
	/**
	 * Display flex on desktop pane.
	 * @return 'boxFlex' XML DOM attribute value.
	 * @throws NumberFormatException if the value cannot be converted to an int
	 */
	public int getBoxFlex() {
		synchronized(getDomLockObject()) {
			// No default is applied. parseInt accepts only decimal int text such as "2" or "-1";
			// null, empty text or "2.5" all throw NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}

	
	/**
	 * Set display flex on desktop pane.
	 * @param value Valid 'boxFlex' XML DOM attribute.
	 */
	public void setBoxFlex(int value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			// A primitive int always converts, so there is no remove branch here; clearBoxFlex is
			// the way to drop the attribute.
			stringValue = String.valueOf(value);
			getElement().setAttribute( "boxFlex", stringValue);
		}
	}
	
	/**
	 * Remove display flex from the desktop pane.
	 */
	public void clearBoxFlex() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "boxFlex");
		}
	}
	
	/**
	 * 	Specify the name for the card in the card deck used for this internal window.
	 * @return 'cardName' XML DOM attribute value.
	 */
	public String getCardName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("cardName");
		}
	}

	
	/**
	 * 	Specify the name for the card in the card deck used for this internal window.
	 * @param value Valid 'cardName' XML DOM attribute.
	 */
	public void setCardName(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "cardName", stringValue);
			} else {
				getElement().removeAttribute( "cardName");
			}
		}
	}
	
	
	/**
	 * Window can be dragged.
	 * @return 'draggable' XML DOM attribute value.
	 */
	public boolean getDraggable() {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf yields true only for "true" in any letter case. An unset attribute,
			// "yes" or "1" all read as false, so false does not tell unset apart from set.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	
	/**
	 * Window can be dragged.
	 * @param value Valid 'draggable' XML DOM attribute.
	 */
	public void setDraggable(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			// Always stores "true" or "false"; storing false is not the same as clearDraggable,
			// which removes the attribute.
			getElement().setAttribute( "draggable", stringValue);
		}
	}
	
	/**
	 * Remove ability to drag the window from the desktop pane.
	 */
	public void clearDraggable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "draggable");
		}
	}
	
	/**
	 * Window can be drag/dropped.
	 * @return 'droppable' XML DOM attribute value.
	 */
	public boolean getDroppable() {
		synchronized(getDomLockObject()) {
			// Same reading rule as getDraggable: only "true" in any case gives true.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	
	/**
	 * Window can be drag/dropped.
	 * @param value Valid 'droppable' XML DOM attribute.
	 */
	public void setDroppable(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "droppable", stringValue);
		}
	}
	
	/**
	 * Remove ability to drag/drop the window from the desktop pane.
	 */
	public void clearDroppable() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "droppable");
		}
	}
	
	/**
	 * 	Specify the grid Column Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 * @return 'gridColumnSpan' XML DOM attribute value.
	 * @throws NumberFormatException if the value cannot be converted to an int
	 */
	public int getGridColumnSpan() {
		synchronized(getDomLockObject()) {
			// Same parse rule as getBoxFlex: no default, and anything but decimal int text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}

	
	/**
	 * 	Specify the grid Column Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 * @param value Valid 'gridColumnSpan' XML DOM attribute.
	 */
	public void setGridColumnSpan(int value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "gridColumnSpan", stringValue);
		}
	}
	
	/**
	 * Remove grid Column Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 */
	public void clearGridColumnSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "gridColumnSpan");
		}
	}
	
	/**
	 * 	Horizontal alignment of the component in the grid layout.
	 * @return 'gridHorizontalAlignment' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a GridAlignment value
	 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			// The raw attribute text goes to GridAlignmentType.findType unchanged; unset or
			// unknown values are handled there.
			return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
		}
	}

	
	/**
	 * 	Horizontal alignment of the component in the grid layout.
	 * @param value Valid 'gridHorizontalAlignment' XML DOM attribute.
	 */
	public void setGridHorizontalAlignment(GridAlignmentType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "gridHorizontalAlignment", stringValue);
			} else {
				getElement().removeAttribute( "gridHorizontalAlignment");
			}
		}
	}
	
	
	/**
	 * Grab extra horizontal space in layout.
	 * @return 'gridHorizontalGrabSpace' XML DOM attribute value.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}

	
	/**
	 * Grab extra horizontal space in layout.
	 * @param value Valid 'gridHorizontalGrabSpace' XML DOM attribute.
	 */
	public void setGridHorizontalGrabSpace(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "gridHorizontalGrabSpace", stringValue);
		}
	}
	
	/**
	 * Remove extra horizontal space from layout.
	 */
	public void clearGridHorizontalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "gridHorizontalGrabSpace");
		}
	}
	
	/**
	 * 	Specify the grid Row Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 * @return 'gridRowSpan' XML DOM attribute value.
	 * @throws NumberFormatException if the value cannot be converted to an int
	 */
	public int getGridRowSpan() {
		synchronized(getDomLockObject()) {
			// Same parse rule as getBoxFlex: no default, and anything but decimal int text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	
	/**
	 * 	Specify the grid Row Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 * @param value Valid 'gridRowSpan' XML DOM attribute.
	 */
	public void setGridRowSpan(int value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "gridRowSpan", stringValue);
		}
	}
	
	/**
	 * Remove grid Row Span for the component.
	 *  The CSS properties grid-row-align,grid-column-align,grid-rows,and grid-columns need to be set properly for this to work.
	 */
	public void clearGridRowSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "gridRowSpan");
		}
	}
	
	/**
	 * 	Vertical alignment of the component in the grid layout.
	 * @return 'gridVerticalAlignment' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a GridAlignment value
	 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
		}
	}

	
	/**
	 * 	Vertical alignment of the component in the grid layout.
	 * @param value Valid 'gridVerticalAlignment' XML DOM attribute.
	 */
	public void setGridVerticalAlignment(GridAlignmentType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "gridVerticalAlignment", stringValue);
			} else {
				getElement().removeAttribute( "gridVerticalAlignment");
			}
		}
	}
	
	
	/**
	 * Grab extra vertical space in layout.
	 * @return 'gridVerticalGrabSpace' XML DOM attribute value.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}

	
	/**
	 * Grab extra vertical space in layout.
	 * @param value Valid 'gridVerticalGrabSpace' XML DOM attribute.
	 */
	public void setGridVerticalGrabSpace(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "gridVerticalGrabSpace", stringValue);
		}
	}
	
	/**
	 * Remove extra vertical space from layout.
	 */
	public void clearGridVerticalGrabSpace() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "gridVerticalGrabSpace");
		}
	}
	
	/**
	 * 	Specifies the height of the window.
	 * @return 'height' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a Measure value
	 */
	public MeasureType getHeight() {
		synchronized(getDomLockObject()) {
			// The attribute text is parsed by MeasureType.findType; text it cannot convert raises
			// IllegalArgumentException, as documented above.
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	
	/**
	 * 	Specifies the height of the window.
	 * @param value Valid 'height' XML DOM attribute.
	 */
	public void setHeight(MeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "height", stringValue);
			} else {
				getElement().removeAttribute( "height");
			}
		}
	}
	
	
	/**
	 * Called when a drag/drop action occurs in this component.
	 * @return Vector of IDragDropListener Objects
	 */
	public Vector getDragDropListeners() {
		synchronized(getDomLockObject()) {
			// handleEvent treats a null Vector as having no listeners, so callers of this getter
			// should be ready for null as well.
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	
	/**
	 * Called when a drag/drop action occurs in this component.
	 * @param listener Listener to be added to the component
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			// Through this method only IDragDropListener instances reach ONDRAGDROP, which the
			// cast in handleEvent relies on.
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * Called when a drag/drop action occurs in this component.
	 * @param listener Listener to be removed from the component
	 */	
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * Called when a drag action ends in this component.
	 * @return Vector of IDragEndListener Objects
	 */
	public Vector getDragEndListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
	/**
	 * Called when a drag action ends in this component.
	 * @param listener Listener to be added to the component
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			// Only IDragEndListener instances are registered under ONDRAGEND here, matching the
			// cast in handleEvent.
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/**
	 * Called when a drag action ends in this component.
	 * @param listener Listener to be removed from the component
	 */
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/**
	 * Called when a drag action is initiated on this component.
	 * @return Vector of IDragStartListener Objects
	 */
	public Vector getDragStartListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * Called when a drag action is initiated on this component.
	 * @param listener Listener to be added to the component
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			// Only IDragStartListener instances are registered under ONDRAGSTART here, matching
			// the cast in handleEvent.
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * Called when a drag action is initiated on this component.
	 * @param listener Listener to be removed from the component
	 */
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized(getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * 	Specifies the width of the window.
	 * @return 'width' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a Measure value
	 */
	public MeasureType getWidth() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("width"));
		}
	}

	
	/**
	 * 	Specifies the width of the window.
	 * @param value Valid 'width' XML DOM attribute.
	 */
	public void setWidth(MeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "width", stringValue);
			} else {
				getElement().removeAttribute( "width");
			}
		}
	}
	
	
	/**
	 * 	Specifies the window's screen x-coordinate.
	 * @return 'x' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a Measure value
	 */
	public MeasureType getX() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}

	
	/**
	 * 	Specifies the window's screen x-coordinate.
	 * @param value Valid 'x' XML DOM attribute.
	 */
	public void setX(MeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "x", stringValue);
			} else {
				getElement().removeAttribute( "x");
			}
		}
	}
	
	
	/**
	 * 	Specifies the window's screen y-coordinate.
	 * @return 'y' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a Measure value
	 */
	public MeasureType getY() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}

	
	/**
	 * 	Specifies the window's screen y-coordinate.
	 * @param value Valid 'y' XML DOM attribute.
	 */
	public void setY(MeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "y", stringValue);
			} else {
				getElement().removeAttribute( "y");
			}
		}
	}
	
	
	/**
	 * Method invoked when a component produces an event. Calls out to any
	 * listeners that are registered for that particular event.  
	 * @param app Application instance that owns this component.
	 * @param parameters Parameters that contain additional client/server level
	 *                   information about the event to be processed.
	 *                   Generally a sub-class of IEventParameters is passed to
	 *                   provide more details.
	 */
	public void handleEvent(Application app, IEventParameters parameters) {
		// Only the three drag events are dispatched here. Each listener Vector is fetched under
		// the DOM lock, but the loop over it runs outside that lock.
		Vector listeners;
		// The 'event' parameter selects the branch. Whatever findType returns that is not one of
		// the three drag types goes to RootPane.
		EventType type = EventType.findType(parameters.getParameter("event"));
		if (type == EventType.ONDRAGDROP) {
			listeners = getDragDropListeners();
			// A null Vector means no listeners, and then no event object is built.
			if (listeners != null) {
				// One event object is built and handed to every listener in turn.
				DragDropEvent event = new DragDropEvent(parameters, app);
				// Listeners run in Vector order. An exception thrown by one propagates out of
				// handleEvent and the remaining listeners are not called.
				for (int i = 0; i < listeners.size(); i++) {
					// The cast holds as long as every listener under ONDRAGDROP came through
					// addDragDropListener.
					IDragDropListener listener = (IDragDropListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (type == EventType.ONDRAGEND) {
			listeners = getDragEndListeners();
			if (listeners != null) {
				// Same pattern as the drop branch: one DragEndEvent for all listeners, and none is
				// built when the Vector is null.
				DragEndEvent event = new DragEndEvent(parameters, app);
				for (int i = 0; i < listeners.size(); i++) {
					IDragEndListener listener = (IDragEndListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else if (type == EventType.ONDRAGSTART) {
			listeners = getDragStartListeners();
			if (listeners != null) {
				// Same pattern as the drop branch: one DragStartEvent for all listeners, and none
				// is built when the Vector is null.
				DragStartEvent event = new DragStartEvent(parameters, app);
				for (int i = 0; i < listeners.size(); i++) {
					IDragStartListener listener = (IDragStartListener)listeners.elementAt(i);
					listener.processEvent(event);
				}
			}
		} else {
			// Any other event, including types this class does not handle, is left to RootPane.
			super.handleEvent(app, parameters);
		}
	}
	
}
