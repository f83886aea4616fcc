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
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* Class   :   Polyline
* Purpose :   A polyline shape component backed by a "polyline" element.
*/
public class Polyline extends Component
{

	/**
	* Constructor
	* @param element A fully initialized element
	*/
	Polyline(Element element)
	{
		// Wraps the given element as-is. Nothing here checks its name or fills in attributes, so
		// the caller must pass a ready "polyline" element. This constructor is package-private, so
		// only code in this package can wrap an existing element.
		super.setElement(element);
	}

	/**
	* Constructor
	*/
	public Polyline()
	{
// Builds a new "polyline" element and hands it to the wrapping constructor, so both paths set the
// element in the same way.
this(createElement("polyline"));		}

		/**
		* Get the AntiAlias attribute.
		* @return boolean The attribute value.
		*/
		public boolean getAntiAlias()
		{
		// Every accessor in this class holds the DOM lock object while it touches the element. A
		// read or write therefore never interleaves with other code synchronised on that lock.
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf gives true only for "true" in any letter case. An absent attribute
			// or any other text reads as false, so after clearAntiAlias this returns false.
			return Boolean.valueOf(getElement().getAttribute("antiAlias")).booleanValue();
		}
		}

		/**
		* Set the AntiAlias attribute.
		* @param boolean value The attribute value.
		*/
		public void setAntiAlias(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				// String.valueOf stores exactly "true" or "false", which the getter reads back.
				// The setter cannot remove the attribute; clearAntiAlias does that.
				getElement().setAttribute("antiAlias", val);
			}
		}

		public void clearAntiAlias()
		{
			synchronized(getDomLockObject())
			{
				// The getter reports false both here and after setAntiAlias(false). Only this
				// method leaves the element without the attribute.
				getElement().removeAttribute("antiAlias");
			}
		}	

		/**
		* Get the BgColor attribute.
		* @return String The attribute value.
		*/
		public String getBgColor()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
		}

		/**
		* Set the BgColor attribute.
		* @param String value The attribute value.
		*/
		public void setBgColor(String value)
		{
			synchronized(getDomLockObject())
			{
				// A null value removes the attribute rather than storing anything. A non-null
				// String is stored as given, because String.valueOf returns the same text for it.
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("bgColor", val);
				else
					getElement().removeAttribute("bgColor");
			}
		}

		

		/**
		* Get the BorderColor attribute.
		* @return String The attribute value.
		*/
		public String getBorderColor()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
		}

		/**
		* Set the BorderColor attribute.
		* @param String value The attribute value.
		*/
		public void setBorderColor(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("borderColor", val);
				else
					getElement().removeAttribute("borderColor");
			}
		}

		

		/**
		* Get the BorderCorner attribute.
		* @return String The attribute value.
		*/
		public String getBorderCorner()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
		}

		/**
		* Set the BorderCorner attribute.
		* @param String value The attribute value.
		*/
		public void setBorderCorner(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("borderCorner", val);
				else
					getElement().removeAttribute("borderCorner");
			}
		}

		

		/**
		* Get the BorderStyle attribute.
		* @return BorderStyleType The attribute value.
		*/
		public BorderStyleType getBorderStyle()
		{
		synchronized(getDomLockObject())
		{
			// The getter returns whatever findType maps the stored text to. setBorderStyle stores
			// value.toString(), so a value can only be read back if findType accepts that text.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
		}

		/**
		* Set the BorderStyle attribute.
		* @param BorderStyleType value The attribute value.
		*/
		public void setBorderStyle(BorderStyleType value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				// For a non-null value the stored text is value.toString(). A null value removes
				// the attribute.
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("borderStyle", val);
				else
					getElement().removeAttribute("borderStyle");
			}
		}

		

		/**
		* Get the BorderWidth attribute.
		* @return String The attribute value.
		*/
		public String getBorderWidth()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
		}

		/**
		* Set the BorderWidth attribute.
		* @param String value The attribute value.
		*/
		public void setBorderWidth(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("borderWidth", val);
				else
					getElement().removeAttribute("borderWidth");
			}
		}

		

		/**
		* Get the StyleClass attribute.
		* @return String The attribute value.
		*/
		public String getStyleClass()
		{
		synchronized(getDomLockObject())
		{
			// The StyleClass property lives in the "class" attribute. The getter and setter must
			// both use that name.
			return getElement().getAttribute("class");
		}
		}

		/**
		* Set the StyleClass attribute.
		* @param String value The attribute value.
		*/
		public void setStyleClass(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("class", val);
				else
					getElement().removeAttribute("class");
			}
		}

		

		/**
		* Get the Cursor attribute.
		* @return CursorType The attribute value.
		*/
		public CursorType getCursor()
		{
		synchronized(getDomLockObject())
		{
			// Like the border style, the cursor is read back through findType from the text
			// written by setCursor.
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
		}

		/**
		* Set the Cursor attribute.
		* @param CursorType value The attribute value.
		*/
		public void setCursor(CursorType value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				// Stores value.toString(). Null removes the attribute.
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("cursor", val);
				else
					getElement().removeAttribute("cursor");
			}
		}

		

		/**
		* Get the Draggable attribute.
		* @return boolean The attribute value.
		*/
		public boolean getDraggable()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
		}

		/**
		* Set the Draggable attribute.
		* @param boolean value The attribute value.
		*/
		public void setDraggable(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("draggable", val);
			}
		}

		public void clearDraggable()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("draggable");
			}
		}	

		/**
		* Get the Droppable attribute.
		* @return boolean The attribute value.
		*/
		public boolean getDroppable()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
		}

		/**
		* Set the Droppable attribute.
		* @param boolean value The attribute value.
		*/
		public void setDroppable(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("droppable", val);
			}
		}

		public void clearDroppable()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("droppable");
			}
		}	

		/**
		* Get the DropShadowColor attribute.
		* @return String The attribute value.
		*/
		public String getDropShadowColor()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("dropShadowColor");
		}
		}

		/**
		* Set the DropShadowColor attribute.
		* @param String value The attribute value.
		*/
		public void setDropShadowColor(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("dropShadowColor", val);
				else
					getElement().removeAttribute("dropShadowColor");
			}
		}

		

		/**
		* Get the DropShadowOffset attribute.
		* @return int The attribute value.
		*/
		public int getDropShadowOffset()
		{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the attribute is absent or is not
			// a plain decimal integer, such as "4px" or "2.5". There is no default, so set the
			// value before reading it.
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
		}

		/**
		* Set the DropShadowOffset attribute.
		* @param int value The attribute value.
		*/
		public void setDropShadowOffset(int value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				// Stored in decimal, so -3 is written as "-3", which getDropShadowOffset parses
				// back unchanged.
				getElement().setAttribute("dropShadowOffset", val);
			}
		}

		public void clearDropShadowOffset()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("dropShadowOffset");
			}
		}	

		/**
		* Get the Enabled attribute.
		* @return boolean The attribute value.
		*/
		public boolean getEnabled()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false, so a cleared component reports
			// itself disabled.
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
		}

		/**
		* Set the Enabled attribute.
		* @param boolean value The attribute value.
		*/
		public void setEnabled(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("enabled", val);
			}
		}

		public void clearEnabled()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("enabled");
			}
		}	

		/**
		* Get the Focusable attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFocusable()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
		}

		/**
		* Set the Focusable attribute.
		* @param boolean value The attribute value.
		*/
		public void setFocusable(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("focusable", val);
			}
		}

		public void clearFocusable()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("focusable");
			}
		}	

		/**
		* Get the Focused attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFocused()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
		}

		/**
		* Set the Focused attribute.
		* @param boolean value The attribute value.
		*/
		public void setFocused(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("focused", val);
			}
		}

		public void clearFocused()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("focused");
			}
		}	

		/**
		* Get the FontAntiAlias attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFontAntiAlias()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
		}

		/**
		* Set the FontAntiAlias attribute.
		* @param boolean value The attribute value.
		*/
		public void setFontAntiAlias(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("fontAntiAlias", val);
			}
		}

		public void clearFontAntiAlias()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("fontAntiAlias");
			}
		}	

		/**
		* Get the FontBold attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFontBold()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
		}

		/**
		* Set the FontBold attribute.
		* @param boolean value The attribute value.
		*/
		public void setFontBold(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("fontBold", val);
			}
		}

		public void clearFontBold()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("fontBold");
			}
		}	

		/**
		* Get the FontColor attribute.
		* @return String The attribute value.
		*/
		public String getFontColor()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
		}

		/**
		* Set the FontColor attribute.
		* @param String value The attribute value.
		*/
		public void setFontColor(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("fontColor", val);
				else
					getElement().removeAttribute("fontColor");
			}
		}

		

		/**
		* Get the FontItalic attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFontItalic()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
		}

		/**
		* Set the FontItalic attribute.
		* @param boolean value The attribute value.
		*/
		public void setFontItalic(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("fontItalic", val);
			}
		}

		public void clearFontItalic()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("fontItalic");
			}
		}	

		/**
		* Get the FontName attribute.
		* @return String The attribute value.
		*/
		public String getFontName()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
		}

		/**
		* Set the FontName attribute.
		* @param String value The attribute value.
		*/
		public void setFontName(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("fontName", val);
				else
					getElement().removeAttribute("fontName");
			}
		}

		

		/**
		* Get the FontSize attribute.
		* @return int The attribute value.
		*/
		public int getFontSize()
		{
		synchronized(getDomLockObject())
		{
			// Parsed the same way as the drop shadow offset. An absent attribute or text such as
			// "12pt" throws NumberFormatException instead of returning a default size.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
		}

		/**
		* Set the FontSize attribute.
		* @param int value The attribute value.
		*/
		public void setFontSize(int value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				// Stored in decimal, so 12 becomes "12", which getFontSize parses back.
				getElement().setAttribute("fontSize", val);
			}
		}

		public void clearFontSize()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("fontSize");
			}
		}	

		/**
		* Get the FontUnderline attribute.
		* @return boolean The attribute value.
		*/
		public boolean getFontUnderline()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
		}

		/**
		* Set the FontUnderline attribute.
		* @param boolean value The attribute value.
		*/
		public void setFontUnderline(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("fontUnderline", val);
			}
		}

		public void clearFontUnderline()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("fontUnderline");
			}
		}	

		/**
		* Get the Id attribute.
		* @return String The attribute value.
		*/
		public String getId()
		{
		synchronized(getDomLockObject())
		{
			// Popup references on other components hold this id as text after a "#". Changing it
			// through setId is not carried over to them.
			return getElement().getAttribute("id");
		}
		}

		/**
		* Set the Id attribute.
		* @param String value The attribute value.
		*/
		public void setId(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("id", val);
				else
					getElement().removeAttribute("id");
			}
		}

		

		/**
		* Get the IgnoreEvents attribute.
		* @return boolean The attribute value.
		*/
		public boolean getIgnoreEvents()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
		}

		/**
		* Set the IgnoreEvents attribute.
		* @param boolean value The attribute value.
		*/
		public void setIgnoreEvents(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("ignoreEvents", val);
			}
		}

		public void clearIgnoreEvents()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("ignoreEvents");
			}
		}	

		/**
		* Get the ImgBackground attribute.
		* @return String The attribute value.
		*/
		public String getImgBackground()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
		}

		/**
		* Set the ImgBackground attribute.
		* @param String value The attribute value.
		*/
		public void setImgBackground(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("imgBackground", val);
				else
					getElement().removeAttribute("imgBackground");
			}
		}

		

		/**
		* Get the Margin attribute.
		* @return String The attribute value.
		*/
		public String getMargin()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
		}

		/**
		* Set the Margin attribute.
		* @param String value The attribute value.
		*/
		public void setMargin(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("margin", val);
				else
					getElement().removeAttribute("margin");
			}
		}

		

		/**
		* Get the Name attribute.
		* @return String The attribute value.
		*/
		public String getName()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
		}

		/**
		* Set the Name attribute.
		* @param String value The attribute value.
		*/
		public void setName(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("name", val);
				else
					getElement().removeAttribute("name");
			}
		}

		

		/**
		* Retrieve a list of all activeGained listeners.
		* @return Vector A vector of IActiveListener objects
		*/
		public Vector getActiveGainedListeners()
		{
		synchronized(getDomLockObject())
		{
			// Returns whatever getEventListeners holds for this type. The lock covers only the
			// lookup, not the caller's use of the Vector.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
		}

		/**
		* Add a activeGained listener. An IActiveListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addActiveGainedListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{
				// handleEvent casts the entries of this list to IActiveListener. The typed
				// parameter is what keeps that cast valid.
				addEventListener(listener, EventType.ONACTIVEGAINED);
			}
		}

		/**
		* Remove a activeGained listener. An IActiveListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeActiveGainedListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONACTIVEGAINED);
			}
		}

		

		/**
		* Retrieve a list of all activeLost listeners.
		* @return Vector A vector of IActiveListener objects
		*/
		public Vector getActiveLostListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
		}

		/**
		* Add a activeLost listener. An IActiveListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addActiveLostListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{
				// Uses the same interface as the gained list. Registering one object in both lists
				// makes it receive both events.
				addEventListener(listener, EventType.ONACTIVELOST);
			}
		}

		/**
		* Remove a activeLost listener. An IActiveListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeActiveLostListener(IActiveListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONACTIVELOST);
			}
		}

		

		/**
		* Retrieve a list of all beforeActiveLost listeners.
		* @return Vector A vector of IBeforeActiveLostListener objects
		*/
		public Vector getBeforeActiveLostListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
		}

		/**
		* Add a beforeActiveLost listener. An IBeforeActiveLostListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
		{
			synchronized(getDomLockObject())
			{
				// handleEvent casts entries here to IBeforeActiveLostListener, which this
				// parameter type guarantees.
				addEventListener(listener, EventType.ONBEFOREACTIVELOST);
			}
		}

		/**
		* Remove a beforeActiveLost listener. An IBeforeActiveLostListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
			}
		}

		

		/**
		* Retrieve a list of all contextMenu listeners.
		* @return Vector A vector of IContextMenuListener objects
		*/
		public Vector getContextMenuListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
		}

		/**
		* Add a contextMenu listener. An IContextMenuListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addContextMenuListener(IContextMenuListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONCONTEXTMENU);
			}
		}

		/**
		* Remove a contextMenu listener. An IContextMenuListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeContextMenuListener(IContextMenuListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONCONTEXTMENU);
			}
		}

		

		/**
		* Retrieve a list of all create listeners.
		* @return Vector A vector of ICreateListener objects
		*/
		public Vector getCreateListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
		}

		/**
		* Add a create listener. An ICreateListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addCreateListener(ICreateListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONCREATE);
			}
		}

		/**
		* Remove a create listener. An ICreateListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeCreateListener(ICreateListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONCREATE);
			}
		}

		

		/**
		* Retrieve a list of all doubleClick listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getDoubleClickListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
		}

		/**
		* Add a doubleClick listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addDoubleClickListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				// Double-click, mouse down, drag, move, out, over and up all take IMouseListener.
				// Each event type keeps its own list, so a listener must be added to every list it
				// should hear.
				addEventListener(listener, EventType.ONDOUBLECLICK);
			}
		}

		/**
		* Remove a doubleClick listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeDoubleClickListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONDOUBLECLICK);
			}
		}

		

		/**
		* Retrieve a list of all dragDrop listeners.
		* @return Vector A vector of IDragDropListener objects
		*/
		public Vector getDragDropListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
		}

		/**
		* Add a dragDrop listener. An IDragDropListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addDragDropListener(IDragDropListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONDRAGDROP);
			}
		}

		/**
		* Remove a dragDrop listener. An IDragDropListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeDragDropListener(IDragDropListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONDRAGDROP);
			}
		}

		

		/**
		* Retrieve a list of all dragEnd listeners.
		* @return Vector A vector of IDragEndListener objects
		*/
		public Vector getDragEndListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
		}

		/**
		* Add a dragEnd listener. An IDragEndListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addDragEndListener(IDragEndListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONDRAGEND);
			}
		}

		/**
		* Remove a dragEnd listener. An IDragEndListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeDragEndListener(IDragEndListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONDRAGEND);
			}
		}

		

		/**
		* Retrieve a list of all dragStart listeners.
		* @return Vector A vector of IDragStartListener objects
		*/
		public Vector getDragStartListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
		}

		/**
		* Add a dragStart listener. An IDragStartListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addDragStartListener(IDragStartListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONDRAGSTART);
			}
		}

		/**
		* Remove a dragStart listener. An IDragStartListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeDragStartListener(IDragStartListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONDRAGSTART);
			}
		}

		

		/**
		* Retrieve a list of all mouseDown listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseDownListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
		}

		/**
		* Add a mouseDown listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseDownListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				// Same interface as the double-click list, but a separate list. Adding a listener
				// here does not register it for other mouse events.
				addEventListener(listener, EventType.ONMOUSEDOWN);
			}
		}

		/**
		* Remove a mouseDown listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseDownListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEDOWN);
			}
		}

		

		/**
		* Retrieve a list of all mouseDrag listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseDragListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
		}

		/**
		* Add a mouseDrag listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseDragListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONMOUSEDRAG);
			}
		}

		/**
		* Remove a mouseDrag listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseDragListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEDRAG);
			}
		}

		

		/**
		* Retrieve a list of all mouseMove listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseMoveListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
		}

		/**
		* Add a mouseMove listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseMoveListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONMOUSEMOVE);
			}
		}

		/**
		* Remove a mouseMove listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseMoveListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEMOVE);
			}
		}

		

		/**
		* Retrieve a list of all mouseOut listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseOutListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
		}

		/**
		* Add a mouseOut listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseOutListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONMOUSEOUT);
			}
		}

		/**
		* Remove a mouseOut listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseOutListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEOUT);
			}
		}

		

		/**
		* Retrieve a list of all mouseOver listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseOverListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
		}

		/**
		* Add a mouseOver listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseOverListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONMOUSEOVER);
			}
		}

		/**
		* Remove a mouseOver listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseOverListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEOVER);
			}
		}

		

		/**
		* Retrieve a list of all mouseUp listeners.
		* @return Vector A vector of IMouseListener objects
		*/
		public Vector getMouseUpListeners()
		{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
		}

		/**
		* Add a mouseUp listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void addMouseUpListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				addEventListener(listener, EventType.ONMOUSEUP);
			}
		}

		/**
		* Remove a mouseUp listener. An IMouseListener interface is used to process the event.
		* @param listener A listener to use in processing the event
		*/
		public void removeMouseUpListener(IMouseListener listener)
		{
			synchronized(getDomLockObject())
			{
				removeEventListener(listener, EventType.ONMOUSEUP);
			}
		}

		

		/**
		* Get the Points attribute.
		* @return String The attribute value.
		*/
		public String getPoints()
		{
		synchronized(getDomLockObject())
		{
			// The points are kept as raw text and are neither parsed nor checked here.
			return getElement().getAttribute("points");
		}
		}

		/**
		* Set the Points attribute.
		* @param String value The attribute value.
		*/
		public void setPoints(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				// Null removes the points attribute; any other text is stored unchanged.
				if(val != null)
					getElement().setAttribute("points", val);
				else
					getElement().removeAttribute("points");
			}
		}

		

		/**
		* Get the Popup attribute.
		* @return Component The attribute value.
		*/
		public Component getPopup()
		{
		synchronized(getDomLockObject())
		{
			String val = getElement().getAttribute("popup");
			// The length check needs at least one character after the prefix. An absent attribute,
			// an empty value or "#" alone returns null without calling findComponent.
			if(val != null && val.length()>1)
			{
				// substring(1) drops the first character whatever it is, so "#menu1" is looked up
				// as "menu1". The "#" comes from setPopup and is not checked here.
				val = val.substring(1);
				return findComponent(val);
			}
			return null;
		}
		}

		/**
		* Set the Popup attribute.
		* @param Component value The attribute value.
		*/
		public void setPopup(Component value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				// The reference is stored as "#" followed by the target's id, which is the form
				// getPopup expects: a component with id "menu1" is written as "#menu1". A null
				// value throws NullPointerException here, so use clearPopup to drop the reference.
				// Only the id text is kept, so a later change to the target's id is not followed
				// by this attribute.
				val = new StringBuffer().append("#").append(value.getId()).toString();
				getElement().setAttribute("popup", val);
			}
		}

		public void clearPopup()
		{
			synchronized(getDomLockObject())
			{
				// After this, getPopup returns null.
				getElement().removeAttribute("popup");
			}
		}	

		/**
		* Get the PopupVisible attribute.
		* @return boolean The attribute value.
		*/
		public boolean getPopupVisible()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
		}

		/**
		* Set the PopupVisible attribute.
		* @param boolean value The attribute value.
		*/
		public void setPopupVisible(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("popupVisible", val);
			}
		}

		public void clearPopupVisible()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("popupVisible");
			}
		}	

		/**
		* Get the Stroke attribute.
		* @return String The attribute value.
		*/
		public String getStroke()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("stroke");
		}
		}

		/**
		* Set the Stroke attribute.
		* @param String value The attribute value.
		*/
		public void setStroke(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("stroke", val);
				else
					getElement().removeAttribute("stroke");
			}
		}

		

		/**
		* Get the StrokeWidth attribute.
		* @return int The attribute value.
		*/
		public int getStrokeWidth()
		{
		synchronized(getDomLockObject())
		{
			// This reads the hyphenated "stroke-width" attribute, not "strokeWidth". An absent
			// value or a fractional one such as "1.5" throws NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("stroke-width"));
		}
		}

		/**
		* Set the StrokeWidth attribute.
		* @param int value The attribute value.
		*/
		public void setStrokeWidth(int value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				// Written under "stroke-width" so that getStrokeWidth and clearStrokeWidth see it.
				// All three methods must use the same name.
				getElement().setAttribute("stroke-width", val);
			}
		}

		public void clearStrokeWidth()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("stroke-width");
			}
		}	

		/**
		* Get the Tooltip attribute.
		* @return String The attribute value.
		*/
		public String getTooltip()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
		}

		/**
		* Set the Tooltip attribute.
		* @param String value The attribute value.
		*/
		public void setTooltip(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("tooltip", val);
				else
					getElement().removeAttribute("tooltip");
			}
		}

		

		/**
		* Get the TooltipFormat attribute.
		* @return TooltipFormatType The attribute value.
		*/
		public TooltipFormatType getTooltipFormat()
		{
		synchronized(getDomLockObject())
		{
			// Read back through findType from the text written by setTooltipFormat.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
		}

		/**
		* Set the TooltipFormat attribute.
		* @param TooltipFormatType value The attribute value.
		*/
		public void setTooltipFormat(TooltipFormatType value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				// Stores value.toString(). Null removes the attribute.
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("tooltipFormat", val);
				else
					getElement().removeAttribute("tooltipFormat");
			}
		}

		

		/**
		* Get the Transform attribute.
		* @return String The attribute value.
		*/
		public String getTransform()
		{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("transform");
		}
		}

		/**
		* Set the Transform attribute.
		* @param String value The attribute value.
		*/
		public void setTransform(String value)
		{
			synchronized(getDomLockObject())
			{
				String val;
				val = null;
				if(value != null)
					val = String.valueOf(value);
				if(val != null)
					getElement().setAttribute("transform", val);
				else
					getElement().removeAttribute("transform");
			}
		}

		

		/**
		* Get the Visible attribute.
		* @return boolean The attribute value.
		*/
		public boolean getVisible()
		{
		synchronized(getDomLockObject())
		{
			// Absent or any text other than "true" reads as false, so after clearVisible this
			// reports false.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
		}

		/**
		* Set the Visible attribute.
		* @param boolean value The attribute value.
		*/
		public void setVisible(boolean value)
		{
			synchronized(getDomLockObject())
			{
				String val = String.valueOf(value);
				getElement().setAttribute("visible", val);
			}
		}

		public void clearVisible()
		{
			synchronized(getDomLockObject())
			{
				getElement().removeAttribute("visible");
			}
		}	

		

	
	/**
	* Handle an event
	* @param application The application owning the thread this is running under
	* @param parameters The event parameters from the Nexa engine
	*/
	public void handleEvent(Application application, IEventParameters parameters)
	{
		Vector listeners = null;
		// This method passes control to any valid event listeners
		EventType type = EventType.findType(parameters.getParameter("event"));
		// Each branch follows the same steps. It fetches its list through the locked getter and
		// builds one event object only if a list exists. It then hands that same object to every
		// listener in list order.
		if(type == EventType.ONACTIVEGAINED)
		{
			listeners = getActiveGainedListeners();
			// A null list means nothing is registered for this type, and no event object is built.
			// An empty Vector builds the event but calls no one.
			if(listeners != null)
			{
				ActiveEvent event = new ActiveEvent(parameters, application);
				// This method takes no lock itself, and the lock in the getter is released before
				// this loop. Listeners therefore run without holding the DOM lock, and size() is
				// read again on every pass.
				for(int i=0; i < listeners.size(); i++)
				{
				 	// The cast holds for every entry added through addActiveGainedListener, whose
				 	// parameter type is IActiveListener. Any other object stored under
				 	// ONACTIVEGAINED would throw ClassCastException here.
				 	IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				 	// An exception thrown by a listener leaves handleEvent at once, so the
				 	// listeners after it in the list are not called for this event.
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONACTIVELOST)
		{
			listeners = getActiveLostListeners();
			if(listeners != null)
			{
				// Lost activation reuses ActiveEvent and IActiveListener from the gained branch. A
				// listener added to both lists is called for both events.
				ActiveEvent event = new ActiveEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IActiveListener listener = (IActiveListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONBEFOREACTIVELOST)
		{
			listeners = getBeforeActiveLostListeners();
			if(listeners != null)
			{
				// Before-active-lost has its own event class and listener interface, separate from
				// the gained and lost pair.
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IBeforeActiveLostListener listener = (IBeforeActiveLostListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONCONTEXTMENU)
		{
			listeners = getContextMenuListeners();
			if(listeners != null)
			{
				ContextMenuEvent event = new ContextMenuEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IContextMenuListener listener = (IContextMenuListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONCREATE)
		{
			listeners = getCreateListeners();
			if(listeners != null)
			{
				CreateEvent event = new CreateEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	ICreateListener listener = (ICreateListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDOUBLECLICK)
		{
			listeners = getDoubleClickListeners();
			if(listeners != null)
			{
				// Double-click is delivered as a plain MouseEvent, the same class used by every
				// other mouse branch below.
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDRAGDROP)
		{
			listeners = getDragDropListeners();
			if(listeners != null)
			{
				// The drag, drop, end and start events each have their own event class and
				// listener interface, unlike the mouse events.
				DragDropEvent event = new DragDropEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IDragDropListener listener = (IDragDropListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDRAGEND)
		{
			listeners = getDragEndListeners();
			if(listeners != null)
			{
				DragEndEvent event = new DragEndEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IDragEndListener listener = (IDragEndListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONDRAGSTART)
		{
			listeners = getDragStartListeners();
			if(listeners != null)
			{
				DragStartEvent event = new DragStartEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IDragStartListener listener = (IDragStartListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEDOWN)
		{
			listeners = getMouseDownListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEDRAG)
		{
			listeners = getMouseDragListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEMOVE)
		{
			listeners = getMouseMoveListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEOUT)
		{
			listeners = getMouseOutListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEOVER)
		{
			listeners = getMouseOverListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else if(type == EventType.ONMOUSEUP)
		{
			listeners = getMouseUpListeners();
			if(listeners != null)
			{
				MouseEvent event = new MouseEvent(parameters, application);
				for(int i=0; i < listeners.size(); i++)
				{
				 	IMouseListener listener = (IMouseListener)listeners.elementAt(i);
				 	listener.processEvent(event);
				}
			}
		}
		else
			super.handleEvent(application, parameters);
	}

}
