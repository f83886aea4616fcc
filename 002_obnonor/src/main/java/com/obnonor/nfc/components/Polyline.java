/*
 * Wraps one XML element as a drawable polyline component and exposes its attributes and events as
 * typed Java properties. Each getter reads one attribute from the element and turns the text into
 * a boolean, int, enum, string or component reference. Each setter turns its argument into text
 * and writes it back. Both steps run while holding the lock returned by getDomLockObject(), so a
 * read or write never overlaps another one that uses the same lock. Listeners are stored per
 * EventType through the inherited listener methods. handleEvent reads the "event" parameter, picks
 * the matching listener list, wraps the parameters in the right event class and calls each
 * listener, passing any other event type to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Declares no fields. All of its state is either the wrapped Element, set in the constructor, or
 * the listener storage behind the inherited add/remove/getEventListeners methods.
 */
public class Polyline extends Component 
{

	//***constructor

	Polyline(Element element)
	{
		// Every accessor below calls getElement(), so the element must be attached here before any
		// property or listener method is used.
		super.setElement(element);
	}

	public Polyline()
	{
		// Builds a new element with the tag "polyline" and passes it to the element constructor,
		// so new and wrapped polylines follow the same path.
		this(Component.createElement("polyline"));
	}

	//***attributes

	public boolean getAntiAlias()
	{
		// Boolean.valueOf(String) returns true only for "true" in any letter case. A missing
		// attribute or any other text, such as "yes", reads as false.
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("antiAlias"));
		}
	}

	public void setAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf(boolean) writes "true" or "false", which the getter above reads back
			// unchanged. The same pairing holds for every boolean property in this class.
			String textValue = String.valueOf(value);
			getElement().setAttribute("antiAlias",textValue);
		}
	}

	public String getBgColor()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("bgColor");
		}
	}

	public void setBgColor(String value)
	{
		synchronized (getDomLockObject())
		{
			// For a String argument, String.valueOf picks the Object overload, so a null colour is
			// stored as the four-letter text "null". getBgColor then returns that text, not null.
			String textValue = String.valueOf(value);
			getElement().setAttribute("bgColor",textValue);
		}
	}

	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("borderColor");
		}
	}

	public void setBorderColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("borderColor",textValue);
		}
	}

	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("borderCorner",textValue);
		}
	}

	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			// Reads the stored text back into an enum constant through BorderStyleType.findType.
			// The setter stores String.valueOf(value), so a null style is written as "null" and
			// handed to findType on the next read.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			// The enum is stored as its String.valueOf form. The getter depends on findType
			// recognising that same text.
			getElement().setAttribute("borderStyle",textValue);
		}
	}

	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("borderWidth",textValue);
		}
	}

	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// The Java property is called styleClass, but the XML attribute it reads and writes is
			// named "class".
			return  getElement().getAttribute("class");
		}
	}

	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("class",textValue);
		}
	}

	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			// Same text-to-enum lookup as getBorderStyle, here through CursorType.findType, with
			// the setter below storing String.valueOf of the constant.
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("cursor",textValue);
		}
	}

	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("draggable"));
		}
	}

	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("draggable",textValue);
		}
	}

	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable"));
		}
	}

	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("droppable",textValue);
		}
	}

	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("enabled"));
		}
	}

	public void setEnabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("enabled",textValue);
		}
	}

	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focused"));
		}
	}

	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("focused",textValue);
		}
	}

	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias"));
		}
	}

	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias",textValue);
		}
	}

	public boolean getFontBold()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontBold"));
		}
	}

	public void setFontBold(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontBold",textValue);
		}
	}

	public String getFontColor()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("fontColor");
		}
	}

	public void setFontColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontColor",textValue);
		}
	}

	public boolean getFontItalic()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic"));
		}
	}

	public void setFontItalic(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontItalic",textValue);
		}
	}

	public String getFontName()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("fontName");
		}
	}

	public void setFontName(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontName",textValue);
		}
	}

	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the attribute is missing (null),
			// empty or not a whole number. "14" gives 14, but "14px" throws.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			// Writes the value in decimal, for example 14 becomes "14", which getFontSize parses
			// back.
			getElement().setAttribute("fontSize",textValue);
		}
	}

	public boolean getFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline"));
		}
	}

	public void setFontUnderline(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("fontUnderline",textValue);
		}
	}

	public String getId()
	{
		synchronized (getDomLockObject())
		{
			// setPopup on another component reads this id to build its "#id" reference, so
			// changing it after linking leaves that reference pointing at the old text.
			return  getElement().getAttribute("id");
		}
	}

	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("id",textValue);
		}
	}

	public boolean getIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			// Same boolean parsing as the other flags. Only "true" in any letter case makes this
			// return true.
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents"));
		}
	}

	public void setIgnoreEvents(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("ignoreEvents",textValue);
		}
	}

	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("imgBackground");
		}
	}

	public void setImgBackground(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("imgBackground",textValue);
		}
	}

	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("margin");
		}
	}

	public void setMargin(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("margin",textValue);
		}
	}

	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("name");
		}
	}

	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("name",textValue);
		}
	}

	public String getPoints()
	{
		synchronized (getDomLockObject())
		{
			// Returned exactly as stored. No parsing or checking of the point list is done in this
			// class.
			return  getElement().getAttribute("points");
		}
	}

	public void setPoints(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("points",textValue);
		}
	}

	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			// The stored reference has a one-character prefix, written by setPopup as "#". For
			// "#menu1", substring(1) gives "menu1", which is looked up with findComponent.
			String value = getElement().getAttribute("popup");
			// Null, an empty string or a lone one-character value such as "#" returns null without
			// a lookup. The first character is dropped without checking what it is.
			if (value != null && value.length() > 1)
			{
				return findComponent(value.substring(1));
			}
			else
			{
				return null;
			}
		}
	}

	public void setPopup(Component component)
	{	
		synchronized (getDomLockObject())
		{
			// Calls getId on the argument, so passing null throws NullPointerException. An id of
			// "menu1" is stored as "#menu1", the form getPopup strips back.
			String value = "#" + component.getId();
			getElement().setAttribute("popup", value);
		}
	}

	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible"));
		}
	}

	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("popupVisible",textValue);
		}
	}

	public String getStroke()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("stroke");
		}
	}

	public void setStroke(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("stroke",textValue);
		}
	}

	public int getStrokeWidth()
	{
		synchronized (getDomLockObject())
		{
			// Unlike the camel-case names elsewhere, this attribute is the hyphenated
			// "stroke-width". parseInt fails on a missing or non-integer value, as in getFontSize.
			return Integer.parseInt(getElement().getAttribute("stroke-width"));
		}
	}

	public void setStrokeWidth(int value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			// Stored in decimal under the hyphenated name, so getStrokeWidth reads back the same
			// number.
			getElement().setAttribute("stroke-width",textValue);
		}
	}

	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("tooltip",textValue);
		}
	}

	public String getTransform()
	{
		synchronized (getDomLockObject())
		{
			return  getElement().getAttribute("transform");
		}
	}

	public void setTransform(String value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("transform",textValue);
		}
	}

	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			// The same boolean rule applies: only "true" in any letter case counts as visible, and
			// a missing attribute reads as hidden.
			return Boolean.valueOf(getElement().getAttribute("visible"));
		}
	}

	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String textValue = String.valueOf(value);
			getElement().setAttribute("visible",textValue);
		}
	}


	//***events
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns whatever getEventListeners holds for this type. handleEvent checks the
			// result for null before iterating, so nothing may have been registered.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}


	public void addActiveGainedListener(IActiveListener l)
	{
		synchronized (getDomLockObject())
		{
			// IActiveListener is registered for both ONACTIVEGAINED and ONACTIVELOST. Only the
			// EventType passed here decides which of the two lists it lands in.
			addEventListener(l,EventType.ONACTIVEGAINED);
		}
	}


	public void removeActiveGainedListener(IActiveListener l)
	{
		synchronized (getDomLockObject())
		{
			// Removal uses the same EventType key as the matching add method. A listener added for
			// the gained event is not removed by removeActiveLostListener.
			removeEventListener(l,EventType.ONACTIVEGAINED);
		}
	}


	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}


	public void addActiveLostListener(IActiveListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONACTIVELOST);
		}
	}


	public void removeActiveLostListener(IActiveListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONACTIVELOST);
		}
	}


	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}


	public void addBeforeActiveLostListener(IBeforeActiveLostListener l)
	{
		synchronized (getDomLockObject())
		{
			// Before-active-lost listeners use their own interface and list. handleEvent gives
			// them a BeforeActiveLostEvent, not the ActiveEvent used for the gained and lost
			// events.
			addEventListener(l,EventType.ONBEFOREACTIVELOST);
		}
	}


	public void removeBeforeActiveLostListener(IBeforeActiveLostListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONBEFOREACTIVELOST);
		}
	}


	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}


	public void addContextMenuListener(IContextMenuListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONCONTEXTMENU);
		}
	}


	public void removeContextMenuListener(IContextMenuListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONCONTEXTMENU);
		}
	}


	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}


	public void addCreateListener(ICreateListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONCREATE);
		}
	}


	public void removeCreateListener(ICreateListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONCREATE);
		}
	}


	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}


	public void addDoubleClickListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			// Double-click uses the same IMouseListener interface as the mouse down, drag, move,
			// out, over and up events. Each of these seven types keeps a separate list keyed by
			// its EventType.
			addEventListener(l,EventType.ONDOUBLECLICK);
		}
	}


	public void removeDoubleClickListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONDOUBLECLICK);
		}
	}


	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}


	public void addDragDropListener(IDragDropListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONDRAGDROP);
		}
	}


	public void removeDragDropListener(IDragDropListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONDRAGDROP);
		}
	}


	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}


	public void addDragEndListener(IDragEndListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONDRAGEND);
		}
	}


	public void removeDragEndListener(IDragEndListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONDRAGEND);
		}
	}


	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}


	public void addDragStartListener(IDragStartListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONDRAGSTART);
		}
	}


	public void removeDragStartListener(IDragStartListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONDRAGSTART);
		}
	}


	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}


	public void addMouseDownListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEDOWN);
		}
	}


	public void removeMouseDownListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEDOWN);
		}
	}


	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}


	public void addMouseDragListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEDRAG);
		}
	}


	public void removeMouseDragListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEDRAG);
		}
	}


	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}


	public void addMouseMoveListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEMOVE);
		}
	}


	public void removeMouseMoveListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEMOVE);
		}
	}


	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}


	public void addMouseOutListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEOUT);
		}
	}


	public void removeMouseOutListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEOUT);
		}
	}


	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}


	public void addMouseOverListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEOVER);
		}
	}


	public void removeMouseOverListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEOVER);
		}
	}


	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}


	public void addMouseUpListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(l,EventType.ONMOUSEUP);
		}
	}


	public void removeMouseUpListener(IMouseListener l)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(l,EventType.ONMOUSEUP);
		}
	}





	/**
	 * Dispatch works in three steps: resolve the event type, fetch the matching list through its
	 * getter, then build one event object and hand it to each listener in index order. Types not
	 * handled here go to Component.handleEvent.
	 */
	@Override
	public void handleEvent(Application application, IEventParameters parameters)
	{
		Vector listeners = null;
		EventType eventType = null;

		// The type is taken from the "event" parameter through EventType.findType. Whatever it
		// returns for text it does not know matches none of the branches and goes to the final
		// else.
		eventType = EventType.findType(parameters.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED) 
		{
			// The DOM lock is held only inside the getter while the list is fetched. The loop that
			// calls the listeners runs after that lock has been released.
			listeners = getActiveGainedListeners();
			// A null list means no listeners for this type, and the event is then dropped
			// silently. It is not passed on to the superclass.
			if (listeners != null)
			{
				// One event object is built per dispatch and shared by every listener in the list.
				// A listener that changes it affects what the later listeners see.
				ActiveEvent event = new ActiveEvent(parameters,application);
				// Listeners run in the order they sit in the Vector. A listener that throws stops
				// the loop, so the ones after it are not called.
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONACTIVELOST) 
		{
			listeners = getActiveLostListeners();
			if (listeners != null)
			{
				ActiveEvent event = new ActiveEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST) 
		{
			listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				// The before-active-lost branch builds a BeforeActiveLostEvent from the same
				// parameters and application and calls each IBeforeActiveLostListener in turn.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONCONTEXTMENU) 
		{
			listeners = getContextMenuListeners();
			if (listeners != null)
			{
				ContextMenuEvent event = new ContextMenuEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONCREATE) 
		{
			listeners = getCreateListeners();
			if (listeners != null)
			{
				CreateEvent event = new CreateEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((ICreateListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK) 
		{
			listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				// The double-click branch builds a plain MouseEvent, the same class used by the
				// six other mouse branches below.
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGDROP) 
		{
			listeners = getDragDropListeners();
			if (listeners != null)
			{
				// The drag-and-drop branches (drop, end and start) each build their own event
				// class and cast to their matching listener interface. The add methods only accept
				// that interface.
				DragDropEvent event = new DragDropEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragDropListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGEND) 
		{
			listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent event = new DragEndEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragEndListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONDRAGSTART) 
		{
			listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent event = new DragStartEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragStartListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN) 
		{
			listeners = getMouseDownListeners();
			if (listeners != null)
			{
				// Mouse-down, like the other mouse branches, builds one MouseEvent per dispatch
				// and calls each IMouseListener registered under ONMOUSEDOWN.
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG) 
		{
			listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE) 
		{
			listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOUT) 
		{
			listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOVER) 
		{
			listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEUP) 
		{
			// Mouse-up is the last type handled here, and it follows the same fetch, null check
			// and loop pattern as the branches above.
			listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters,application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		else
		{
			// Any event type not matched above, including one findType could not resolve, is
			// handed to Component.handleEvent with the same application and parameters.
			super.handleEvent(application,parameters);
		}
	}


}
