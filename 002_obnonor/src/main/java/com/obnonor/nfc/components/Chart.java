/*
 * Exposes a chart as a typed view over one XML element. Each property getter and setter reads or
 * writes one attribute while holding the lock from getDomLockObject. On the way out the text is
 * parsed to an int, a boolean or an enum type; on the way in String.valueOf turns the value back
 * into text. Listeners are registered per EventType through the inherited listener methods, and
 * handleEvent later reads the event parameter and passes one event object to each listener
 * registered for that type. The single-child setters keep children in the order value axis, label
 * axis, content, legend, labels, either by replacing an existing child of the same kind or by
 * inserting before the first child that must follow it.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ChartEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IChartListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.ChartType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.OrientationType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Chart children are ValueAxis, LabelAxis, Content, Legend and Label components, found by
 * instanceof scans over getChildren rather than by any stored reference, so the element's child
 * list is the only record of which parts the chart has.
 */
public class Chart extends Component
{
	/**
	 * Binds this chart to an element that already exists, without creating one; package-private,
	 * so only code in this package can wrap an existing element this way.
	 */
	Chart(Element element)
	{
		super.setElement(element);
	}

	/**
	 * Creates a new element with the chart tag through createElement and binds it through the
	 * wrapping constructor.
	 */
	public Chart()
	{
		this(createElement("chart"));
	}

	public String getBgColor()
	{
		// Every accessor synchronizes on the same lock object, so a read never interleaves with a
		// write to the element made under that lock by another thread.
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}

	public void setBgColor(String newValue)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf stores a null argument as the text null instead of removing the
			// attribute; any other String is stored unchanged.
			String value = String.valueOf(newValue);
			getElement().setAttribute("bgColor", value);
		}
	}

	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
	}

	public void setBorderColor(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("borderColor", value);
		}
	}

	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
	}

	public void setBorderCorner(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("borderCorner", value);
		}
	}

	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject())
		{
			// findType maps the stored text back to a BorderPositionType constant; a value written
			// by the setter comes back only as far as findType accepts the constant's toString
			// text.
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	public void setBorderPosition(BorderPositionType newValue)
	{
		synchronized (getDomLockObject())
		{
			// The constant is written as its toString text; a null constant is written as the text
			// null.
			String value = String.valueOf(newValue);
			getElement().setAttribute("borderPosition", value);
		}
	}

	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			// Same round trip as the border position: findType on read, toString text on write.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	public void setBorderStyle(BorderStyleType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("borderStyle", value);
		}
	}

	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
	}

	public void setBorderWidth(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("borderWidth", value);
		}
	}

	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// Backed by the attribute class, whose name does not match the method name.
			return getElement().getAttribute("class");
		}
	}

	public void setStyleClass(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("class", value);
		}
	}

	public int getColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException if the attribute text is null or not a
			// decimal int; for example 2 gives 2, while 2.5 throws, so the span must be written
			// before it is read.
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	public void setColumnSpan(int newValue)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf writes plain decimal text, for example -3, which parseInt reads back
			// exactly.
			String value = String.valueOf(newValue);
			getElement().setAttribute("columnSpan", value);
		}
	}

	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	public void setCursor(CursorType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("cursor", value);
		}
	}

	public boolean getDisplayPointMarkers()
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf yields true only for the text true in any letter case; for example
			// TRUE gives true, while yes, 1 or null give false.
			return Boolean.valueOf(getElement().getAttribute("displayPointMarkers")).booleanValue();
		}
	}

	public void setDisplayPointMarkers(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			// Written as true or false, which the getter reads back unchanged.
			String value = String.valueOf(newValue);
			getElement().setAttribute("displayPointMarkers", value);
		}
	}

	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	public void setDraggable(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("draggable", value);
		}
	}

	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	public void setDroppable(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("droppable", value);
		}
	}

	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}

	public void setEnabled(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("enabled", value);
		}
	}

	public int getFlex()
	{
		synchronized (getDomLockObject())
		{
			// Same parse rule as getColumnSpan: null or non-numeric text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	public void setFlex(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("flex", value);
		}
	}

	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	public void setFocused(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("focused", value);
		}
	}

	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			// Uses the same true-only rule as the other boolean getters.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	public void setFontAntiAlias(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontAntiAlias", value);
		}
	}

	public boolean getFontBold()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}

	public void setFontBold(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontBold", value);
		}
	}

	public String getFontColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
	}

	public void setFontColor(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontColor", value);
		}
	}

	public boolean getFontItalic()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}

	public void setFontItalic(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontItalic", value);
		}
	}

	public String getFontName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
	}

	public void setFontName(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontName", value);
		}
	}

	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// Parsed with parseInt, so a value such as 12.5 throws NumberFormatException rather
			// than being rounded.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	public void setFontSize(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontSize", value);
		}
	}

	public boolean getFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}

	public void setFontUnderline(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("fontUnderline", value);
		}
	}

	public GridAlignmentType getHAlign()
	{
		synchronized (getDomLockObject())
		{
			// Horizontal alignment uses the same GridAlignmentType as getVAlign; only the
			// attribute name differs.
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}

	public void setHAlign(GridAlignmentType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("hAlign", value);
		}
	}

	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			// The size is parsed as a whole int; text like 100px throws NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	public void setHeight(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("height", value);
		}
	}

	public boolean getHGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	}

	public void setHGrabSpace(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("hGrabSpace", value);
		}
	}

	public String getHighlightFill()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("highlightFill");
		}
	}

	public void setHighlightFill(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("highlightFill", value);
		}
	}

	public String getHighlightStroke()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("highlightStroke");
		}
	}

	public void setHighlightStroke(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("highlightStroke", value);
		}
	}

	public String getId()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	public void setId(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("id", value);
		}
	}

	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}

	public void setImgBackground(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("imgBackground", value);
		}
	}

	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
	}

	public void setMargin(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("margin", value);
		}
	}

	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	public void setName(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("name", value);
		}
	}

	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns the inherited listener Vector for ONACTIVEGAINED; handleEvent treats a null
			// result as no listeners and casts each element to IActiveListener.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	public void addActiveGainedListener(IActiveListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// The IActiveListener parameter type keeps the cast in handleEvent valid for every
			// listener added through this method.
			addEventListener(newValue, EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONACTIVEGAINED);
		}
	}

	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			// Active-lost shares IActiveListener and ActiveEvent with active-gained; only the
			// EventType key differs.
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	public void addActiveLostListener(IActiveListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONACTIVELOST);
		}
	}

	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Registered under ONBEFOREACTIVELOST and later dispatched with a
			// BeforeActiveLostEvent.
			addEventListener(newValue, EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONBEFOREACTIVELOST);
		}
	}

	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	public void addContextMenuListener(IContextMenuListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Listeners added here receive a ContextMenuEvent from handleEvent.
			addEventListener(newValue, EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONCONTEXTMENU);
		}
	}

	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	public void addCreateListener(ICreateListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Listeners added here receive a CreateEvent from handleEvent.
			addEventListener(newValue, EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONCREATE);
		}
	}

	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	public void addDoubleClickListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Double-click listeners are plain IMouseListener instances and receive a MouseEvent,
			// as the six ONMOUSE types below do.
			addEventListener(newValue, EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONDOUBLECLICK);
		}
	}

	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	public void addDragDropListener(IDragDropListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Drag-drop, drag-end and drag-start each have their own listener interface and event
			// class, paired one to one in handleEvent.
			addEventListener(newValue, EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGDROP);
		}
	}

	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	public void addDragEndListener(IDragEndListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGEND);
		}
	}

	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	public void addDragStartListener(IDragStartListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONDRAGSTART);
		}
	}

	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	public void addMouseDownListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// One IMouseListener instance may be registered under several mouse event types; each
			// registration is stored under its own EventType key.
			addEventListener(newValue, EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEDOWN);
		}
	}

	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	public void addMouseDragListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEDRAG);
		}
	}

	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	public void addMouseMoveListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEMOVE);
		}
	}

	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	public void addMouseOutListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEOUT);
		}
	}

	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	public void addMouseOverListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEOVER);
		}
	}

	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	public void addMouseUpListener(IMouseListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONMOUSEUP);
		}
	}

	public Vector getSelectListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONSELECT);
		}
	}

	public void addSelectListener(IChartListener newValue)
	{
		synchronized (getDomLockObject())
		{
			// Select and state-change both take IChartListener and are dispatched with a
			// ChartEvent.
			addEventListener(newValue, EventType.ONSELECT);
		}
	}

	public void removeSelectListener(IChartListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONSELECT);
		}
	}

	public Vector getStateChangeListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONSTATECHANGE);
		}
	}

	public void addStateChangeListener(IChartListener newValue)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(newValue, EventType.ONSTATECHANGE);
		}
	}

	public void removeStateChangeListener(IChartListener value)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(value, EventType.ONSTATECHANGE);
		}
	}

	public OrientationType getOrientation()
	{
		synchronized (getDomLockObject())
		{
			// Orientation is an enum attribute that round-trips through findType like the other
			// enum properties.
			return OrientationType.findType(getElement().getAttribute("orientation"));
		}
	}

	public void setOrientation(OrientationType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("orientation", value);
		}
	}

	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			// The attribute holds a reference in the form written by setPopup: a # followed by a
			// component id.
			String value = getElement().getAttribute("popup");
			// A length above one is required so that something remains after the first character
			// is dropped; null or a single character returns null.
			if (value != null && value.length() > 1)
			{
				// The first character is dropped without being checked, so #menu looks up
				// findComponent(menu).
				return findComponent(value.substring(1));
			}
			return null;
		}
	}

	public void setPopup(Component newValue)
	{
		synchronized (getDomLockObject())
		{
			// Calls getId on newValue, so newValue must not be null; the link stores id text, so a
			// later change to that component's id leaves this attribute pointing at the old id.
			String value = new StringBuffer().append("#").append(newValue.getId()).toString();
			getElement().setAttribute("popup", value);
		}
	}

	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	public void setPopupVisible(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("popupVisible", value);
		}
	}

	public int getRowSpan()
	{
		synchronized (getDomLockObject())
		{
			// Same parse rule as getColumnSpan: null or non-numeric text throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	public void setRowSpan(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("rowSpan", value);
		}
	}

	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tabOrder");
		}
	}

	public void setTabOrder(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("tabOrder", value);
		}
	}

	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	public void setTooltip(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("tooltip", value);
		}
	}

	public ChartType getType()
	{
		synchronized (getDomLockObject())
		{
			// The chart kind comes from the type attribute through ChartType.findType.
			return ChartType.findType(getElement().getAttribute("type"));
		}
	}

	public void setType(ChartType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("type", value);
		}
	}

	public GridAlignmentType getVAlign()
	{
		synchronized (getDomLockObject())
		{
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}

	public void setVAlign(GridAlignmentType newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("vAlign", value);
		}
	}

	public boolean getVGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	}

	public void setVGrabSpace(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("vGrabSpace", value);
		}
	}

	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	public void setVisible(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("visible", value);
		}
	}

	public int getWidth()
	{
		synchronized (getDomLockObject())
		{
			// Width, x and y all parse with parseInt and throw on null or non-numeric text.
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	public void setWidth(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("width", value);
		}
	}

	public int getX()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	public void setX(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("x", value);
		}
	}

	public int getY()
	{
		synchronized (getDomLockObject())
		{
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	public void setY(int newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("y", value);
		}
	}

	public String getZoom()
	{
		synchronized (getDomLockObject())
		{
			// Zoom is kept as raw text and is not parsed, unlike the int properties.
			return getElement().getAttribute("zoom");
		}
	}

	public void setZoom(String newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("zoom", value);
		}
	}

	public boolean getZoomable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("zoomable")).booleanValue();
		}
	}

	public void setZoomable(boolean newValue)
	{
		synchronized (getDomLockObject())
		{
			String value = String.valueOf(newValue);
			getElement().setAttribute("zoomable", value);
		}
	}

	public ValueAxis getValueAxis()
	{
		synchronized (getDomLockObject())
		{
			// A linear scan returns the first ValueAxis child; the result is null when there are
			// no children or none of them is a ValueAxis.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof ValueAxis)
					{
						return (ValueAxis) children[i];
					}
				}
			}
			return null;
		}
	}

	public void setValueAxis(ValueAxis newValue)
	{
		synchronized (getDomLockObject())
		{
			// Only the first ValueAxis child is looked for; if one exists it is swapped in place,
			// otherwise the new axis is inserted ahead of any label axis, content, legend or
			// label.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof ValueAxis)
					{
						replaceComponent(children[i], newValue);
						// Returning here skips the insert path, so this call never adds a second
						// value axis alongside the one it replaced.
						return;
					}
				}
			}
			// insert before the first child that has to follow the value axis
			int index = 0;
			// Read again so the insert index comes from the current child list.
			children = getChildren();
			if (children != null)
			{
				index = 0;
				// index stops at the first child that must follow a value axis; if there is none
				// it ends at children.length, which appends. Example: LabelAxis, Content, Label
				// gives 0, and two children of other kinds give 2.
				for (; index < children.length; index++)
				{
					Component child = children[index];
					if (child instanceof LabelAxis || child instanceof Content || child instanceof Legend
						|| child instanceof Label)
					{
						break;
					}
				}
			}
			// Inserts into the element directly at the computed position; with no children index
			// stays 0.
			getElement().insertChildAt(index, newValue.getElement());
		}
	}

	public void removeValueAxis(ValueAxis value)
	{
		synchronized (getDomLockObject())
		{
			// Removal goes through the inherited remove with the given component.
			super.remove(value);
		}
	}

	public LabelAxis getLabelAxis()
	{
		synchronized (getDomLockObject())
		{
			// Returns the first LabelAxis child, or null as getValueAxis does.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof LabelAxis)
					{
						return (LabelAxis) children[i];
					}
				}
			}
			return null;
		}
	}

	public void setLabelAxis(LabelAxis newValue)
	{
		synchronized (getDomLockObject())
		{
			// Uses the same replace-or-insert scheme as setValueAxis, but a value axis may come
			// before the label axis, so only content, legend or label end the scan.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof LabelAxis)
					{
						replaceComponent(children[i], newValue);
						return;
					}
				}
			}
			// insert before the first child that has to follow the label axis
			int index = 0;
			children = getChildren();
			if (children != null)
			{
				index = 0;
				// Example: children ValueAxis, Content give index 1, which places the label axis
				// between them; ValueAxis alone gives 1, which appends.
				for (; index < children.length; index++)
				{
					Component child = children[index];
					if (child instanceof Content || child instanceof Legend || child instanceof Label)
					{
						break;
					}
				}
			}
			getElement().insertChildAt(index, newValue.getElement());
		}
	}

	public void removeLabelAxis(LabelAxis value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	public Content getContent()
	{
		synchronized (getDomLockObject())
		{
			// Returns the first Content child, or null when there is none.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Content)
					{
						return (Content) children[i];
					}
				}
			}
			return null;
		}
	}

	public void setContent(Content newValue)
	{
		synchronized (getDomLockObject())
		{
			// Both axes may come before content, so the insert scan below stops only at a legend
			// or a label.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Content)
					{
						replaceComponent(children[i], newValue);
						return;
					}
				}
			}
			// insert before the first child that has to follow the content
			int index = 0;
			children = getChildren();
			if (children != null)
			{
				index = 0;
				// Example: ValueAxis, LabelAxis, Label gives index 2, which puts the content
				// before the label.
				for (; index < children.length; index++)
				{
					Component child = children[index];
					if (child instanceof Legend || child instanceof Label)
					{
						break;
					}
				}
			}
			getElement().insertChildAt(index, newValue.getElement());
		}
	}

	public void removeContent(Content value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	public Legend getLegend()
	{
		synchronized (getDomLockObject())
		{
			// Returns the first Legend child, or null when there is none.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Legend)
					{
						return (Legend) children[i];
					}
				}
			}
			return null;
		}
	}

	public void setLegend(Legend newValue)
	{
		synchronized (getDomLockObject())
		{
			// Only labels come after a legend, so an insert goes before the first Label, or at the
			// end when there are no labels.
			Component[] children = getChildren();
			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Legend)
					{
						replaceComponent(children[i], newValue);
						return;
					}
				}
			}
			// insert before the first label
			int index = 0;
			children = getChildren();
			if (children != null)
			{
				index = 0;
				// Example: ValueAxis, Content, Label, Label gives index 2.
				for (; index < children.length; index++)
				{
					Component child = children[index];
					if (child instanceof Label)
					{
						break;
					}
				}
			}
			getElement().insertChildAt(index, newValue.getElement());
		}
	}

	public void removeLegend(Legend value)
	{
		synchronized (getDomLockObject())
		{
			super.remove(value);
		}
	}

	public Label[] getLabels()
	{
		synchronized (getDomLockObject())
		{
			// Returns null both when there are no children and when no child is a Label, never an
			// empty array; otherwise the Label children in child order.
			Component[] children = getChildren();
			if (children != null)
			{
				// Collected in a Vector first because the array size is not known until the scan
				// ends.
				Vector labelVector = new Vector();
				for (int i = 0; i < children.length; i++)
				{
					if (children[i] instanceof Label)
					{
						labelVector.addElement(children[i]);
					}
				}
				Label[] labels = null;
				if (labelVector.size() > 0)
				{
					labels = new Label[labelVector.size()];
					for (int i = 0; i < labels.length; i++)
					{
						labels[i] = (Label) labelVector.elementAt(i);
					}
				}
				return labels;
			}
			return null;
		}
	}

	public Label getLabel(int index)
	{
		synchronized (getDomLockObject())
		{
			// Builds a fresh array on every call, so a chart with no labels throws
			// NullPointerException and an index outside 0 to count minus 1 throws
			// ArrayIndexOutOfBoundsException.
			return getLabels()[index];
		}
	}

	public void removeAllLabels()
	{
		synchronized (getDomLockObject())
		{
			// Takes the array first so that removing children does not shift the items being
			// looped over; with no labels nothing is removed.
			Label[] labels = getLabels();
			if (labels != null)
			{
				for (int i = 0; i < labels.length; i++)
				{
					super.remove(labels[i]);
				}
			}
		}
	}

	public void removeLabel(int index)
	{
		synchronized (getDomLockObject())
		{
			// Uses the same lookup and the same exceptions as getLabel; the index counts labels
			// only, so 1 is the second Label child even if other children sit between them.
			super.remove(getLabels()[index]);
		}
	}

	public void addLabel(Label value)
	{
		synchronized (getDomLockObject())
		{
			// Unlike the single-child setters, no position is computed here; placement is left to
			// the inherited add.
			super.add(value);
		}
	}

	public void removeLabel(Label value)
	{
		synchronized (getDomLockObject())
		{
			// Removes the given label through the inherited remove, with no index lookup.
			super.remove(value);
		}
	}

	/**
	 * The event parameter is mapped to an EventType and the listener Vector for that type is
	 * fetched. One event object of the matching class is built from params and application and
	 * passed to each listener in Vector index order. A null list is skipped, and any type not
	 * matched here goes to the inherited handleEvent. This method does not take the DOM lock
	 * itself; only each listener-list fetch does.
	 */
	public void handleEvent(Application application, IEventParameters params)
	{
		Object object = null;
		// Branches compare with ==, so a match needs findType to return the same constant object
		// that the adders registered under.
		EventType event = EventType.findType(params.getParameter("event"));
		if (event == EventType.ONACTIVEGAINED)
		{
			Vector listeners = getActiveGainedListeners();
			if (listeners != null)
			{
				// One ActiveEvent is shared by every listener of this dispatch, so a later
				// listener receives the same object as an earlier one.
				ActiveEvent eventObject = new ActiveEvent(params, application);
				// Elements are cast without a check; a non-IActiveListener entry under this key
				// would throw ClassCastException here.
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONACTIVELOST)
		{
			Vector listeners = getActiveLostListeners();
			if (listeners != null)
			{
				ActiveEvent eventObject = new ActiveEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				// Before-active-lost gets its own event class instead of ActiveEvent.
				BeforeActiveLostEvent eventObject = new BeforeActiveLostEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONCONTEXTMENU)
		{
			Vector listeners = getContextMenuListeners();
			if (listeners != null)
			{
				ContextMenuEvent eventObject = new ContextMenuEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IContextMenuListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				CreateEvent eventObject = new CreateEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((ICreateListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONDOUBLECLICK)
		{
			Vector listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				// Double-click builds a MouseEvent, as the six ONMOUSE branches below do.
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONDRAGDROP)
		{
			Vector listeners = getDragDropListeners();
			if (listeners != null)
			{
				// Each drag type builds its own event class and casts to its own listener
				// interface.
				DragDropEvent eventObject = new DragDropEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragDropListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONDRAGEND)
		{
			Vector listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent eventObject = new DragEndEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragEndListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONDRAGSTART)
		{
			Vector listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent eventObject = new DragStartEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragStartListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEDOWN)
		{
			Vector listeners = getMouseDownListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent eventObject = new MouseEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONSELECT)
		{
			Vector listeners = getSelectListeners();
			if (listeners != null)
			{
				// Select and state-change both build a ChartEvent for IChartListener entries.
				ChartEvent eventObject = new ChartEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IChartListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else if (event == EventType.ONSTATECHANGE)
		{
			Vector listeners = getStateChangeListeners();
			if (listeners != null)
			{
				ChartEvent eventObject = new ChartEvent(params, application);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IChartListener) listeners.elementAt(i)).processEvent(eventObject);
				}
			}
		}
		else
		{
			// Event types the chart does not handle fall through to the inherited handler.
			super.handleEvent(application, params);
		}
	}
}
