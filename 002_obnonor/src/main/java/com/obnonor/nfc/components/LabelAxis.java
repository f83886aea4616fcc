/*
 * Exposes one XML element, named "labelAxis", as typed Java properties, with each property stored
 * as an attribute of that element. Every getter and setter runs inside a block synchronized on
 * getDomLockObject(), so reads and writes of the element from different threads are serialized.
 * Setters store String.valueOf of the argument, and typed getters parse it back with
 * Boolean.valueOf or Integer.parseInt. Create listeners are kept in the event-listener list under
 * EventType.ONCREATE, and handleEvent runs them when an incoming event names that type, passing
 * every other event on to Component.
 */
package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.LabelAxisType;
import com.obnonor.xml.Element;

import java.util.Vector;

public class LabelAxis extends Component
{
	public String getBgColor()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}
	public void setBgColor(String param)
	{
		synchronized(getDomLockObject())
		{
			// For a String argument, String.valueOf(Object) is chosen, so a null param is stored
			// as the four-letter text "null" rather than removing the attribute; the other String
			// setters behave the same way.
			String value = String.valueOf(param);
			getElement().setAttribute("bgColor",value);
		}
	}
	public String getStyleClass()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("class");
		}
	}
	public void setStyleClass(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("class",value);
		}
	}
	public boolean getFontAntiAlias()
	{
		synchronized(getDomLockObject())
		{
			// Boolean.valueOf returns true only for "true" in any letter case, so "yes", "1", an
			// empty value or null all read as false; the other boolean getters follow the same
			// rule.
			return ((Boolean)Boolean.valueOf(getElement().getAttribute("fontAntiAlias"))).booleanValue();
		}
	}
	public void setFontAntiAlias(boolean param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontAntiAlias",value);
		}
	}
	public boolean getFontBold()
	{
		synchronized(getDomLockObject())
		{
			return ((Boolean)Boolean.valueOf(getElement().getAttribute("fontBold"))).booleanValue();
		}
	}
	public void setFontBold(boolean param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontBold",value);
		}
	}
	public String getFontColor()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
	}
	public void setFontColor(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontColor",value);
		}
	}
	public boolean getFontItalic()
	{
		synchronized(getDomLockObject())
		{
			return ((Boolean)Boolean.valueOf(getElement().getAttribute("fontItalic"))).booleanValue();
		}
	}
	public void setFontItalic(boolean param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontItalic",value);
		}
	}
	public String getFontName()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
	}
	public void setFontName(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontName",value);
		}
	}
	public int getFontSize()
	{
		synchronized(getDomLockObject())
		{
			// Integer.parseInt accepts only optionally signed decimal digits, so a value such as
			// "12px", an empty string or null throws NumberFormatException instead of yielding a
			// default; getLabelUnit, getStrokeWidth and getTickUnit share this behavior.
			return ((Integer)Integer.parseInt(getElement().getAttribute("fontSize"))).intValue();
		}
	}
	public void setFontSize(int param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontSize",value);
		}
	}
	public boolean getFontUnderline()
	{
		synchronized(getDomLockObject())
		{
			return ((Boolean)Boolean.valueOf(getElement().getAttribute("fontUnderline"))).booleanValue();
		}
	}
	public void setFontUnderline(boolean param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("fontUnderline",value);
		}
	}
	public String getFormat()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("format");
		}
	}
	public void setFormat(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("format",value);
		}
	}
	public String getId()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}
	public void setId(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("id",value);
		}
	}
	public String getImgBackground()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}
	public void setImgBackground(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("imgBackground",value);
		}
	}
	public String getInterval()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("interval");
		}
	}
	public void setInterval(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("interval",value);
		}
	}
	public String getLabels()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("labels");
		}
	}
	public void setLabels(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("labels",value);
		}
	}
	public int getLabelUnit()
	{
		synchronized(getDomLockObject())
		{
			return ((Integer)Integer.parseInt(getElement().getAttribute("labelUnit"))).intValue();
		}
	}
	public void setLabelUnit(int param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("labelUnit",value);
		}
	}
	public String getMax()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("max");
		}
	}
	public void setMax(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("max",value);
		}
	}
	public String getMin()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("min");
		}
	}
	public void setMin(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("min",value);
		}
	}
	/**
	 * handleEvent treats a null result from getEventListeners as meaning there are no create
	 * listeners.
	 */
	public Vector getCreateListeners()
	{
		synchronized(getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}
	public void addCreateListener( ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			addEventListener(listener,EventType.ONCREATE);
		}
	}
	public void removeCreateListener( ICreateListener listener)
	{
		synchronized(getDomLockObject())
		{
			removeEventListener(listener,EventType.ONCREATE);
		}
	}
	public Component getPopup()
	{
		synchronized(getDomLockObject())
		{
			// the attribute holds a "#id" reference
			String value = getElement().getAttribute("popup");
			// Requiring a length above 1 guarantees at least one character after the leading '#',
			// so "#" alone yields null, while "#menu1" is looked up as "menu1" through
			// findComponent.
			if(value != null && value.length() > 1)
				return findComponent(value.substring(1));
			else
				return null;
		}
	}
	public void setPopup(Component param)
	{
		synchronized(getDomLockObject())
		{
			// The '#' prefix is what getPopup strips with substring(1), so a component whose id is
			// "menu1" round-trips as "#menu1"; a null param throws NullPointerException at
			// getId().
			String value = "#" + ((Component)param).getId();
			getElement().setAttribute("popup",value);
		}
	}
	public boolean getPopupVisible()
	{
		synchronized(getDomLockObject())
		{
			return ((Boolean)Boolean.valueOf(getElement().getAttribute("popupVisible"))).booleanValue();
		}
	}
	public void setPopupVisible(boolean param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("popupVisible",value);
		}
	}
	public String getStroke()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("stroke");
		}
	}
	public void setStroke(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("stroke",value);
		}
	}
	public int getStrokeWidth()
	{
		synchronized(getDomLockObject())
		{
			// This attribute is named with a hyphen, "stroke-width", unlike the camel-case names
			// elsewhere, and setStrokeWidth writes that same name.
			return ((Integer)Integer.parseInt(getElement().getAttribute("stroke-width"))).intValue();
		}
	}
	public void setStrokeWidth(int param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("stroke-width",value);
		}
	}
	public int getTickUnit()
	{
		synchronized(getDomLockObject())
		{
			return ((Integer)Integer.parseInt(getElement().getAttribute("tickUnit"))).intValue();
		}
	}
	public void setTickUnit(int param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("tickUnit",value);
		}
	}
	public String getTooltip()
	{
		synchronized(getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}
	public void setTooltip(String param)
	{
		synchronized(getDomLockObject())
		{
			String value = String.valueOf(param);
			getElement().setAttribute("tooltip",value);
		}
	}
	public LabelAxisType getType()
	{
		synchronized(getDomLockObject())
		{
			// The stored text is turned into a LabelAxisType by LabelAxisType.findType rather than
			// parsed in this class.
			return LabelAxisType.findType((getElement().getAttribute("type")));
		}
	}
	public void setType(LabelAxisType param)
	{
		synchronized(getDomLockObject())
		{
			// String.valueOf of the enum-like value is stored, and a null param becomes the text
			// "null".
			String value = String.valueOf(param);
			getElement().setAttribute("type",value);
		}
	}

	/**
	 * Wraps an element that already exists, for use by code in this package; the public
	 * constructor instead builds a fresh element.
	 */
	LabelAxis(Element element)
	{
		 super.setElement(element);
	}
	public LabelAxis()
	{
		// Creates a new element tagged "labelAxis", so an axis built this way starts with no
		// attributes set, and the int getters throw until their setters have been called.
		this(Component.createElement("labelAxis"));
	}

	public void handleEvent(Application app, IEventParameters params)
	{
		Object result = null;
		// The kind of event is read from the "event" parameter and resolved through
		// EventType.findType.
		EventType type = EventType.findType(params.getParameter("event"));

		// Only ONCREATE is handled in this class; any other type, including one findType cannot
		// resolve, goes to Component.handleEvent.
		if( type == EventType.ONCREATE)
		{
			// The listener vector is fetched under the DOM lock, but the loop below runs outside
			// that lock.
			Vector listeners = getCreateListeners();
			if(listeners != null)
			{
				// A single CreateEvent is built and passed to every listener in the vector's index
				// order, so changes one listener makes to it are visible to the ones after it.
				CreateEvent event = new CreateEvent(params,app);
				for(int i = 0; i < listeners.size() ;++i)
					((ICreateListener)listeners.elementAt(i)).processEvent((CreateEvent)event)  ;
			}
		}
		else
			super.handleEvent(app,params);
	}
}
