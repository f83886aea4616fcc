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
import com.obnonor.nfc.types.MarkerType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Wraps one XML element of tag "path". Every accessor and listener method reads or changes that
 * element or its listener lists while holding getDomLockObject(), so these calls are serialised
 * against other code taking the same lock.
 */
public class Path extends Component
{


	//CONSTRUCTION
	Path(Element element)
	{
		// Package-private, so a Path can be bound to an element that already exists. The public
		// constructor creates a fresh one and comes through here.
		super.setElement(element);
	}

	//CONSTRUCTION
	public Path()
	{
		// Creates a new "path" element and passes it to the package constructor, so both ways of
		// building a Path set the element the same way.
		this(createElement("path"));
	}


	//ATTRIBUTE:  antiAlias
	public boolean getAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf(String) is true only for "true" in any letter case. An absent
			// attribute or any other text reads as false, so after clearAntiAlias this returns
			// false, the same as after setAntiAlias(false).
			return(Boolean.valueOf(getElement().getAttribute("antiAlias")));
		}
	}

	//ATTRIBUTE:  antiAlias
	public void setAntiAlias(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			// Writes "true" or "false". clearAntiAlias removes the attribute instead, which reads
			// back the same through this class but leaves no value in the element.
			getElement().setAttribute("antiAlias", s);
		}
	}

	//ATTRIBUTE:  antiAlias
	public void clearAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("antiAlias");
		}
	}


	//ATTRIBUTE:  bgColor
	public String getBgColor()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("bgColor"));
		}
	}

	//ATTRIBUTE:  bgColor
	public void setBgColor(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			// A null value removes the attribute rather than storing text, so passing null is how
			// bgColor is unset. For a non-null String, String.valueOf gives back the same text, so
			// s is never null on that path.
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("bgColor", s);
			}else
			{
				getElement().removeAttribute("bgColor");
			}
		}
	}


	//ATTRIBUTE:  borderColor
	public String getBorderColor()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("borderColor"));
		}
	}

	//ATTRIBUTE:  borderColor
	public void setBorderColor(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("borderColor", s);
			}else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}


	//ATTRIBUTE:  borderCorner
	public String getBorderCorner()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("borderCorner"));
		}
	}

	//ATTRIBUTE:  borderCorner
	public void setBorderCorner(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("borderCorner", s);
			}else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}


	//ATTRIBUTE:  borderStyle
	public BorderStyleType getBorderStyle()
	{
		synchronized(getDomLockObject())
		{
			// findType maps the stored text back to a BorderStyleType. setBorderStyle stores the
			// value's toString, so a value reads back only if findType accepts that exact text.
			return(BorderStyleType.findType(getElement().getAttribute("borderStyle")));
		}
	}

	//ATTRIBUTE:  borderStyle
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from BorderStyleType object to String
			String s = null;
			if(value != null)
			{
				// String.valueOf(Object) calls toString on value, and that text is what
				// getBorderStyle later hands to findType.
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("borderStyle", s);
			}else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}


	//ATTRIBUTE:  borderWidth
	public String getBorderWidth()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("borderWidth"));
		}
	}

	//ATTRIBUTE:  borderWidth
	public void setBorderWidth(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("borderWidth", s);
			}else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}


	//ATTRIBUTE:  class
	public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			// The attribute is named "class". Object.getClass is final in Java, so the accessor
			// cannot take that name and uses getStyleClass instead.
			return(getElement().getAttribute("class"));
		}
	}

	//ATTRIBUTE:  class
	public void setStyleClass(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("class", s);
			}else
			{
				getElement().removeAttribute("class");
			}
		}
	}


	//ATTRIBUTE:  cursor
	public CursorType getCursor()
	{
		synchronized(getDomLockObject())
		{
			// Reads back through CursorType.findType, so setCursor's toString text and findType
			// must agree for a value to round-trip.
			return(CursorType.findType(getElement().getAttribute("cursor")));
		}
	}

	//ATTRIBUTE:  cursor
	public void setCursor(CursorType value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from CursorType object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("cursor", s);
			}else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}


	//ATTRIBUTE:  d
	public String getD()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("d"));
		}
	}

	//ATTRIBUTE:  d
	public void setD(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			// Same null rule as the other string setters: null removes "d" from the element.
			// Non-null text is stored as given, with no parsing or checks.
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("d", s);
			}else
			{
				getElement().removeAttribute("d");
			}
		}
	}


	//ATTRIBUTE:  draggable
	public boolean getDraggable()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("draggable")));
		}
	}

	//ATTRIBUTE:  draggable
	public void setDraggable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("draggable", s);
		}
	}

	//ATTRIBUTE:  draggable
	public void clearDraggable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}


	//ATTRIBUTE:  droppable
	public boolean getDroppable()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("droppable")));
		}
	}

	//ATTRIBUTE:  droppable
	public void setDroppable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("droppable", s);
		}
	}

	//ATTRIBUTE:  droppable
	public void clearDroppable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}


	//ATTRIBUTE:  dropShadowColor
	public String getDropShadowColor()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("dropShadowColor"));
		}
	}

	//ATTRIBUTE:  dropShadowColor
	public void setDropShadowColor(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("dropShadowColor", s);
			}else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}


	//ATTRIBUTE:  dropShadowOffset
	public int getDropShadowOffset()
	{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt accepts only an optional sign followed by decimal digits. Null,
			// empty or any other text throws NumberFormatException, so this needs the attribute to
			// hold a whole number, such as one written by setDropShadowOffset. After
			// clearDropShadowOffset there is no such number.
			return(Integer.parseInt(getElement().getAttribute("dropShadowOffset")));
		}
	}

	//ATTRIBUTE:  dropShadowOffset
	public void setDropShadowOffset(int value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from int to String
			String s = (String.valueOf(value));
			// String.valueOf(int) writes plain decimal, for example -4 becomes "-4", which
			// getDropShadowOffset parses back exactly.
			getElement().setAttribute("dropShadowOffset", s);
		}
	}

	//ATTRIBUTE:  dropShadowOffset
	public void clearDropShadowOffset()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("dropShadowOffset");
		}
	}


	//ATTRIBUTE:  enabled
	public boolean getEnabled()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("enabled")));
		}
	}

	//ATTRIBUTE:  enabled
	public void setEnabled(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("enabled", s);
		}
	}

	//ATTRIBUTE:  enabled
	public void clearEnabled()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("enabled");
		}
	}


	//ATTRIBUTE:  focusable
	public boolean getFocusable()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("focusable")));
		}
	}

	//ATTRIBUTE:  focusable
	public void setFocusable(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("focusable", s);
		}
	}

	//ATTRIBUTE:  focusable
	public void clearFocusable()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}


	//ATTRIBUTE:  focused
	public boolean getFocused()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("focused")));
		}
	}

	//ATTRIBUTE:  focused
	public void setFocused(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("focused", s);
		}
	}

	//ATTRIBUTE:  focused
	public void clearFocused()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}


	//ATTRIBUTE:  fontAntiAlias
	public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("fontAntiAlias")));
		}
	}

	//ATTRIBUTE:  fontAntiAlias
	public void setFontAntiAlias(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("fontAntiAlias", s);
		}
	}

	//ATTRIBUTE:  fontAntiAlias
	public void clearFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontAntiAlias");
		}
	}


	//ATTRIBUTE:  fontBold
	public boolean getFontBold()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("fontBold")));
		}
	}

	//ATTRIBUTE:  fontBold
	public void setFontBold(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("fontBold", s);
		}
	}

	//ATTRIBUTE:  fontBold
	public void clearFontBold()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontBold");
		}
	}


	//ATTRIBUTE:  fontColor
	public String getFontColor()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("fontColor"));
		}
	}

	//ATTRIBUTE:  fontColor
	public void setFontColor(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("fontColor", s);
			}else
			{
				getElement().removeAttribute("fontColor");
			}
		}
	}


	//ATTRIBUTE:  fontItalic
	public boolean getFontItalic()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("fontItalic")));
		}
	}

	//ATTRIBUTE:  fontItalic
	public void setFontItalic(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("fontItalic", s);
		}
	}

	//ATTRIBUTE:  fontItalic
	public void clearFontItalic()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontItalic");
		}
	}


	//ATTRIBUTE:  fontName
	public String getFontName()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("fontName"));
		}
	}

	//ATTRIBUTE:  fontName
	public void setFontName(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("fontName", s);
			}else
			{
				getElement().removeAttribute("fontName");
			}
		}
	}


	//ATTRIBUTE:  fontSize
	public int getFontSize()
	{
		synchronized(getDomLockObject())
		{
			// Same parse rule as getDropShadowOffset: only whole decimal numbers read back.
			// Anything else, including a cleared attribute, throws NumberFormatException.
			return(Integer.parseInt(getElement().getAttribute("fontSize")));
		}
	}

	//ATTRIBUTE:  fontSize
	public void setFontSize(int value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from int to String
			String s = (String.valueOf(value));
			getElement().setAttribute("fontSize", s);
		}
	}

	//ATTRIBUTE:  fontSize
	public void clearFontSize()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontSize");
		}
	}


	//ATTRIBUTE:  fontUnderline
	public boolean getFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("fontUnderline")));
		}
	}

	//ATTRIBUTE:  fontUnderline
	public void setFontUnderline(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("fontUnderline", s);
		}
	}

	//ATTRIBUTE:  fontUnderline
	public void clearFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("fontUnderline");
		}
	}


	//ATTRIBUTE:  id
	public String getId()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("id"));
		}
	}

	//ATTRIBUTE:  id
	public void setId(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				// setPopup on another component copies this id into its popup attribute. Changing
				// the id afterwards leaves such a reference pointing at the old value.
				getElement().setAttribute("id", s);
			}else
			{
				getElement().removeAttribute("id");
			}
		}
	}


	//ATTRIBUTE:  ignoreEvents
	public boolean getIgnoreEvents()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("ignoreEvents")));
		}
	}

	//ATTRIBUTE:  ignoreEvents
	public void setIgnoreEvents(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("ignoreEvents", s);
		}
	}

	//ATTRIBUTE:  ignoreEvents
	public void clearIgnoreEvents()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}


	//ATTRIBUTE:  imgBackground
	public String getImgBackground()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("imgBackground"));
		}
	}

	//ATTRIBUTE:  imgBackground
	public void setImgBackground(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("imgBackground", s);
			}else
			{
				getElement().removeAttribute("imgBackground");
			}
		}
	}


	//ATTRIBUTE:  margin
	public String getMargin()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("margin"));
		}
	}

	//ATTRIBUTE:  margin
	public void setMargin(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("margin", s);
			}else
			{
				getElement().removeAttribute("margin");
			}
		}
	}


	//ATTRIBUTE:  marker-end
	public MarkerType getmarkerEnd()
	{
		synchronized(getDomLockObject())
		{
			// Reads back through MarkerType.findType from the "marker-end" attribute, which
			// setmarkerEnd fills with the value's toString.
			return(MarkerType.findType(getElement().getAttribute("marker-end")));
		}
	}

	//ATTRIBUTE:  marker-end
	public void setmarkerEnd(MarkerType value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from MarkerType object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("marker-end", s);
			}else
			{
				getElement().removeAttribute("marker-end");
			}
		}
	}


	//ATTRIBUTE:  marker-start
	public MarkerType getmarkerStart()
	{
		synchronized(getDomLockObject())
		{
			// Same round-trip rule as marker-end, using the "marker-start" attribute.
			return(MarkerType.findType(getElement().getAttribute("marker-start")));
		}
	}

	//ATTRIBUTE:  marker-start
	public void setmarkerStart(MarkerType value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from MarkerType object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("marker-start", s);
			}else
			{
				getElement().removeAttribute("marker-start");
			}
		}
	}


	//ATTRIBUTE:  name
	public String getName()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("name"));
		}
	}

	//ATTRIBUTE:  name
	public void setName(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("name", s);
			}else
			{
				getElement().removeAttribute("name");
			}
		}
	}


	//EVENT:  activeGained
	public Vector getActiveGainedListeners()
	{
		synchronized(getDomLockObject())
		{
			// Returns whatever getEventListeners gives for this type. handleEvent treats a null
			// result as having no listeners.
			return(getEventListeners(EventType.ONACTIVEGAINED));
		}
	}

	//EVENT:  activeGained
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			// The parameter type limits what enters the ONACTIVEGAINED list, and handleEvent
			// relies on that when it casts each entry to IActiveListener.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	//EVENT:  activeGained
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}


	//EVENT:  activeLost
	public Vector getActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONACTIVELOST));
		}
	}

	//EVENT:  activeLost
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	//EVENT:  activeLost
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}


	//EVENT:  beforeActiveLost
	public Vector getBeforeActiveLostListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONBEFOREACTIVELOST));
		}
	}

	//EVENT:  beforeActiveLost
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	//EVENT:  beforeActiveLost
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}


	//EVENT:  contextMenu
	public Vector getContextMenuListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONCONTEXTMENU));
		}
	}

	//EVENT:  contextMenu
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	//EVENT:  contextMenu
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}


	//EVENT:  create
	public Vector getCreateListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONCREATE));
		}
	}

	//EVENT:  create
	public void addCreateListener(ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	//EVENT:  create
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}


	//EVENT:  doubleClick
	public Vector getDoubleClickListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONDOUBLECLICK));
		}
	}

	//EVENT:  doubleClick
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			// Double click shares IMouseListener with the other mouse events, so one listener
			// object can be added here and under mouseDown and receive MouseEvent from both.
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	//EVENT:  doubleClick
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}


	//EVENT:  dragDrop
	public Vector getDragDropListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONDRAGDROP));
		}
	}

	//EVENT:  dragDrop
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	//EVENT:  dragDrop
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}


	//EVENT:  dragEnd
	public Vector getDragEndListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONDRAGEND));
		}
	}

	//EVENT:  dragEnd
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	//EVENT:  dragEnd
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}


	//EVENT:  dragStart
	public Vector getDragStartListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONDRAGSTART));
		}
	}

	//EVENT:  dragStart
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	//EVENT:  dragStart
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}


	//EVENT:  mouseDown
	public Vector getMouseDownListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEDOWN));
		}
	}

	//EVENT:  mouseDown
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	//EVENT:  mouseDown
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}


	//EVENT:  mouseDrag
	public Vector getMouseDragListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEDRAG));
		}
	}

	//EVENT:  mouseDrag
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	//EVENT:  mouseDrag
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}


	//EVENT:  mouseMove
	public Vector getMouseMoveListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEMOVE));
		}
	}

	//EVENT:  mouseMove
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	//EVENT:  mouseMove
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}


	//EVENT:  mouseOut
	public Vector getMouseOutListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEOUT));
		}
	}

	//EVENT:  mouseOut
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	//EVENT:  mouseOut
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}


	//EVENT:  mouseOver
	public Vector getMouseOverListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEOVER));
		}
	}

	//EVENT:  mouseOver
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	//EVENT:  mouseOver
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}


	//EVENT:  mouseUp
	public Vector getMouseUpListeners()
	{
		synchronized(getDomLockObject())
		{
			return(getEventListeners(EventType.ONMOUSEUP));
		}
	}

	//EVENT:  mouseUp
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	//EVENT:  mouseUp
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}


	//ATTRIBUTE:  popup
	public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			String s = getElement().getAttribute("popup");
			// An absent attribute, an empty string or a lone "#" leaves no id to look up. Null is
			// returned instead of calling findComponent with an empty name.
			if((s == null) || (s.length() <= 1))
			{
				return(null);
			}
			// setPopup stores the target's id behind a leading "#", so the first character is
			// dropped before the lookup. For example, an id of "menu1" is stored as "#menu1" and
			// looked up as "menu1".
			return(findComponent(s.substring(1)));
		}
	}


	//ATTRIBUTE:  popup
	public void setPopup(Component c)
	{
		synchronized(getDomLockObject())
		{
			// The reference is built from the id c has at this moment, and changing c's id later
			// does not update this attribute. c must not be null, since getId is called on it; use
			// clearPopup to remove the reference.
			String s = ("#" + c.getId());
			getElement().setAttribute("popup", s);
		}
	}


	//ATTRIBUTE:  popup
	public void clearPopup()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popup");
		}
	}

	//ATTRIBUTE:  popupVisible
	public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			return(Boolean.valueOf(getElement().getAttribute("popupVisible")));
		}
	}

	//ATTRIBUTE:  popupVisible
	public void setPopupVisible(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			// Stored as "true" or "false". getPopupVisible reads an absent attribute as false, so
			// clearPopupVisible and setPopupVisible(false) read back alike.
			getElement().setAttribute("popupVisible", s);
		}
	}

	//ATTRIBUTE:  popupVisible
	public void clearPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}


	//ATTRIBUTE:  stroke
	public String getStroke()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("stroke"));
		}
	}

	//ATTRIBUTE:  stroke
	public void setStroke(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			// Null removes the stroke attribute, and any other text is stored unchanged.
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("stroke", s);
			}else
			{
				getElement().removeAttribute("stroke");
			}
		}
	}


	//ATTRIBUTE:  stroke-dasharray
	public String getStrokeDashArray()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("stroke-dasharray"));
		}
	}

	//ATTRIBUTE:  stroke-dasharray
	public void setStrokeDashArray(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("stroke-dasharray", s);
			}else
			{
				getElement().removeAttribute("stroke-dasharray");
			}
		}
	}


	//ATTRIBUTE:  stroke-width
	public int getStrokeWidth()
	{
		synchronized(getDomLockObject())
		{
			// Only whole numbers parse. Text such as "1.5" or "2px" in stroke-width throws
			// NumberFormatException here, even though setStrokeWidth never writes such text.
			return(Integer.parseInt(getElement().getAttribute("stroke-width")));
		}
	}

	//ATTRIBUTE:  stroke-width
	public void setStrokeWidth(int value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from int to String
			String s = (String.valueOf(value));
			// Written as a decimal integer, for example 3 becomes "3", matching what
			// getStrokeWidth can parse.
			getElement().setAttribute("stroke-width", s);
		}
	}

	//ATTRIBUTE:  stroke-width
	public void clearStrokeWidth()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("stroke-width");
		}
	}


	//ATTRIBUTE:  tooltip
	public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("tooltip"));
		}
	}

	//ATTRIBUTE:  tooltip
	public void setTooltip(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("tooltip", s);
			}else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}


	//ATTRIBUTE:  tooltipFormat
	public TooltipFormatType getTooltipFormat()
	{
		synchronized(getDomLockObject())
		{
			// Reads back through TooltipFormatType.findType, which must accept the toString text
			// setTooltipFormat stores.
			return(TooltipFormatType.findType(getElement().getAttribute("tooltipFormat")));
		}
	}

	//ATTRIBUTE:  tooltipFormat
	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from TooltipFormatType object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("tooltipFormat", s);
			}else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}


	//ATTRIBUTE:  transform
	public String getTransform()
	{
		synchronized(getDomLockObject())
		{
			return(getElement().getAttribute("transform"));
		}
	}

	//ATTRIBUTE:  transform
	public void setTransform(String value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from String object to String
			String s = null;
			if(value != null)
			{
				s = (String.valueOf(value));
			}
			// Set attribute to string value
			if(s != null)
			{
				getElement().setAttribute("transform", s);
			}else
			{
				getElement().removeAttribute("transform");
			}
		}
	}


	//ATTRIBUTE:  visible
	public boolean getVisible()
	{
		synchronized(getDomLockObject())
		{
			// An absent visible attribute reads as false, the same as every other boolean getter
			// here. It does not read as true.
			return(Boolean.valueOf(getElement().getAttribute("visible")));
		}
	}

	//ATTRIBUTE:  visible
	public void setVisible(boolean value)
	{
		synchronized(getDomLockObject())
		{
			// Convert from Boolean to String
			String s = (String.valueOf(value));
			getElement().setAttribute("visible", s);
		}
	}

	//ATTRIBUTE:  visible
	public void clearVisible()
	{
		synchronized(getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}


	//CHILD:  Label
	public Label[] getLabels()
	{
		// Filters the full child list down to Labels, keeping the order getChildren gives. Other
		// child types are skipped, not rejected.
		synchronized(getDomLockObject())
		{
			// Ensure valid children
			Component[] c = getChildren();
			if(c != null)
			{
				Vector v = new Vector();
				// Iterate components
				for(int i=0;i<c.length;i++)
				{
					// If component is the correct type
					if(c[i] instanceof Label)
					{
						// Add component to vector
						v.addElement(c[i]);
					}
				}
				// Create the array
				Label[] a = null;
				// When children exist but none is a Label, null is returned, never an empty array.
				// Callers must check for null in both the no-children and no-Label cases.
				if(v.size() > 0)
				{
					a = new Label[v.size()];
					// Manually copy references
					for(int i=0;i<a.length;i++)
					{
						// The cast cannot fail because only Label instances were added to v above.
						a[i] = (Label)v.elementAt(i);
					}
				}
				// Return matching array
				return(a);
			}
			// Reached only when getChildren returned null.
			return(null);
		}
	}


	//CHILD:  Label
	public Label getLabel(int index)
	{
		synchronized(getDomLockObject())
		{
			// The index counts Labels only, not all children, in the order getChildren returns
			// them. With no Labels getLabels returns null, so this throws NullPointerException. An
			// index past the last Label throws ArrayIndexOutOfBoundsException.
			return(getLabels()[index]);
		}
	}


	//CHILD:  Label
	public void removeAllLabels()
	{
		synchronized(getDomLockObject())
		{
			// Ensure valid children
			Component[] c = getLabels();
			if(c != null)
			{
				// Iterate components
				for(int i=0;i<c.length;i++)
				{
					// Each Label leaves through the superclass's remove, the same call used by
					// both removeLabel overloads.
					super.remove(c[i]);
				}
			}
		}
	}


	//CHILD:  Label
	public void removeLabel(int index)
	{
		synchronized(getDomLockObject())
		{
			// Same index rules as getLabel: the position is among Labels only. No Labels, or an
			// index out of range, throws before anything is removed.
			super.remove(getLabels()[index]);
		}
	}


	//CHILD:  Label
	public void addLabel(Label component)
	{
		synchronized(getDomLockObject())
		{
			// The Label joins the general child list, so it appears in getChildren and from then
			// on in getLabels.
			super.add(component);
		}
	}


	//CHILD:  Label
	public void removeLabel(Label component)
	{
		synchronized(getDomLockObject())
		{
			super.remove(component);
		}
	}


	//HANDLE EVENT
	public void handleEvent(Application application, IEventParameters parameters)
	{
		// The "event" parameter chooses the branch, and any type not matched below goes to the
		// superclass. This method does not take the DOM lock itself. Each listener getter locks
		// only while fetching its Vector, so listeners run outside that lock unless the caller
		// already holds it.
		Object o = null;
		// Local event reference
		EventType type = EventType.findType(parameters.getParameter("event"));
		// Listener objects
		Vector listeners = null;
		// When caught attribute/event
		if(type == EventType.ONACTIVEGAINED)
		{
			// Dispatch event to registered listeners
			if((listeners = getActiveGainedListeners()) != null)
			{
				// One event object is built per dispatch, and the same instance goes to every
				// listener in Vector order. activeGained and activeLost both deliver ActiveEvent
				// to IActiveListener, so a listener added for both receives the same class from
				// either event.
				ActiveEvent event = new ActiveEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONACTIVELOST)
		{
			// Dispatch event to registered listeners
			if((listeners = getActiveLostListeners()) != null)
			{
				ActiveEvent event = new ActiveEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONBEFOREACTIVELOST)
		{
			// Dispatch event to registered listeners
			if((listeners = getBeforeActiveLostListeners()) != null)
			{
				// No event object is built when there are no listeners. The cast holds because
				// addBeforeActiveLostListener only accepts IBeforeActiveLostListener. The same
				// rule applies to every branch.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONCONTEXTMENU)
		{
			// Dispatch event to registered listeners
			if((listeners = getContextMenuListeners()) != null)
			{
				ContextMenuEvent event = new ContextMenuEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IContextMenuListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONCREATE)
		{
			// Dispatch event to registered listeners
			if((listeners = getCreateListeners()) != null)
			{
				CreateEvent event = new CreateEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((ICreateListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONDOUBLECLICK)
		{
			// Dispatch event to registered listeners
			if((listeners = getDoubleClickListeners()) != null)
			{
				// Double click and the mouse down, drag, move, out, over and up branches all share
				// MouseEvent and IMouseListener. The listener type alone does not tell them apart.
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONDRAGDROP)
		{
			// Dispatch event to registered listeners
			if((listeners = getDragDropListeners()) != null)
			{
				DragDropEvent event = new DragDropEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IDragDropListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONDRAGEND)
		{
			// Dispatch event to registered listeners
			if((listeners = getDragEndListeners()) != null)
			{
				DragEndEvent event = new DragEndEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IDragEndListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONDRAGSTART)
		{
			// Dispatch event to registered listeners
			if((listeners = getDragStartListeners()) != null)
			{
				DragStartEvent event = new DragStartEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IDragStartListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEDOWN)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseDownListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEDRAG)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseDragListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEMOVE)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseMoveListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEOUT)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseOutListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEOVER)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseOverListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// When caught attribute/event
		else if(type == EventType.ONMOUSEUP)
		{
			// Dispatch event to registered listeners
			if((listeners = getMouseUpListeners()) != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				// Iterate registered listeners
				for(int i=0;i<listeners.size();i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(event);
				}
			}
		}
		// Default
		else
		{
			// Only reached when no branch matched the type. A matched type with no listeners (a
			// null Vector) is not passed on to the superclass.
			super.handleEvent(application, parameters);
		}
	}
}
