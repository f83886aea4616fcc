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
 * <p>The vertical separator component. It paints a vertical line.</p>
 */
public class VerticalSeparator extends Component
{
	/**
	 * Package-private, so only code in this package can wrap an existing element. The public
	 * constructor supplies a new one.
	 */
	VerticalSeparator(Element element)
	{
		super.setElement(element);
	}
	
	/**
	 * <p>Creates a new VerticalSeparator component.</p>
	 */
	public VerticalSeparator()
	{
		// createElement builds the element named "verticalSeparator", and the package-private
		// constructor wraps it.
		this(createElement("verticalSeparator"));
	}
	
	/**
	 * <p>The color of the background area.</p>
	 */
	public String getBgColor()
	{
		// Every accessor holds getDomLockObject() so a read or write of the element does not
		// interleave with other code synchronized on the same lock.
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("bgColor");
		}
	}

	/**
	 * <p>The color of the background area.</p>
	 */
	public void setBgColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// The null check has to come before String.valueOf, which would turn null into the
			// four-letter text "null". With the check, null removes the attribute instead.
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("bgColor", attributeValue);
			}
			else
			{
				getElement().removeAttribute("bgColor");
			}
		}
	}
	
	/**
	 * <p>The color of element's border.</p>
	 */
	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
	}

	/**
	 * <p>The color of element's border.</p>
	 */
	public void setBorderColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// A null color removes borderColor rather than storing "null".
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("borderColor", attributeValue);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
		}
	}
	
	/**
	 * <p>The way element's corners are painted. Defines whether they will
	 * be drawn square, round, or inverted. Payable if the border style of 
	 * the same component is set to round.</p>
	 */
	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
	}

	/**
	 * <p>The way element's corners are painted. Defines whether they will
	 * be drawn square, round, or inverted. Payable if the border style of 
	 * the same component is set to round.</p>
	 */
	public void setBorderCorner(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// A null value removes borderCorner; any other text is stored as given.
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("borderCorner", attributeValue);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
		}
	}
	
	/**
	 * <p>Style of element's border. Possible values are <code>none</code>, 
	 * <code>plain</code> and <code>round</code>.</p>
	 */
	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			// The raw attribute text goes through findType, so the stored text must match a known
			// BorderStyleType for a value to come back.
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	/**
	 * <p>Style of element's border. Possible values are <code>none</code>, 
	 * <code>plain</code> and <code>round</code>.</p>
	 */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				// String.valueOf uses the type's toString. That text must be what
				// BorderStyleType.findType accepts, or getBorderStyle cannot read the value back.
				// Null removes the attribute.
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("borderStyle", attributeValue);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
		}
	}
	
	/**
	 * <p>The width of the display object's border.</p>
	 */
	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
	}

	/**
	 * <p>The width of the display object's border.</p>
	 */
	public void setBorderWidth(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// borderWidth is kept as text, so it is not limited to an integer, unlike height and
			// width.
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("borderWidth", attributeValue);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
		}
	}
	
	/**
	 * <p>It defines the way the mouse pointer is displayed on screen. It has
	 * many possible values. If there is no such attribute, the default cursor 
	 * will be used.</p>
	 */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
	 * <p>It defines the way the mouse pointer is displayed on screen. It has
	 * many possible values. If there is no such attribute, the default cursor 
	 * will be used.</p>
	 */
	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				// The stored text comes from CursorType's toString and is read back through
				// CursorType.findType, so the two must agree. Null removes the attribute.
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("cursor", attributeValue);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
		}
	}
	
	/**
	 * <p>Defines whether the element can be dragged.</p>
	 */
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf is true only for "true" in any letter case. An absent attribute or
			// any other text reads as false, so a cleared draggable cannot be told apart from
			// setDraggable(false).
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element can be dragged.</p>
	 */
	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			// Always writes "true" or "false". Only clearDraggable removes the attribute.
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("draggable", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the draggable attribute of the component.</p>
	 */
	public void clearDraggable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		}
	}
	
	/**
	 * <p>Defines whether the element can be dropped.</p>
	 */
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			// A missing droppable attribute reads as false, the same as an explicit "false".
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element can be dropped.</p>
	 */
	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("droppable", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the droppable attribute of the component.</p>
	 */
	public void clearDroppable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		}
	}

	/**
	 * <p>The color of the drop shadow of the border - if not empty.</p>
	 */
	public String getDropShadowColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("dropShadowColor");
		}
	}

	/**
	 * <p>The color of the drop shadow of the border - if not empty.</p>
	 */
	public void setDropShadowColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("dropShadowColor", attributeValue);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
		}
	}

	/**
	 * <p>Defines the offset of the shadow of the border.</p>
	 */
	public int getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			// Integer.parseInt throws NumberFormatException when the attribute is absent, as after
			// clearDropShadowOffset, or is not a plain decimal integer such as "5px". Callers that
			// may read an unset value must be ready for that.
			return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
		}
	}

	/**
	 * <p>Defines the offset of the shadow of the border.</p>
	 */
	public void setDropShadowOffset(int value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			// Always writes a decimal string, so a value set here reads back through
			// getDropShadowOffset without an exception. For example, -3 is written as "-3".
			getElement().setAttribute("dropShadowOffset", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the drop shadow attribute of the component.</p>
	 */
	public void clearDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("dropShadowOffset");
		}
	}
	
	/**
	 * <p>Defines whether the element can be accessed by user actions.</p>
	 */
	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			// After clearEnabled this returns false, exactly as after setEnabled(false).
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element can be accessed by user actions.</p>
	 */
	public void setEnabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("enabled", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the enabled attribute of the component.</p>
	 */
	public void clearEnabled()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("enabled");
		}
	}
	
	/**
	 * <p>Defines whether the element can get focus.</p>
	 */
	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			// "TRUE" and "True" read as true; "yes" or "1" read as false.
			return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element can get focus.</p>
	 */
	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("focusable", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the focusable attribute of the component.</p>
	 */
	public void clearFocusable()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		}
	}
	
	/**
	 * <p>Defines whether the element has keyboard focus.</p>
	 */
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			// A missing focused attribute reads as false.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element has keyboard focus.</p>
	 */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("focused", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the focused attribute of the component.</p>
	 */
	public void clearFocused()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * <p>Height of the component.</p>
	 */
	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			// Same rule as the other int getters: after clearHeight, or with text like "100%",
			// parseInt throws instead of returning a default.
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	/**
	 * <p>Height of the component.</p>
	 */
	public void setHeight(int value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			// Always stores a decimal integer, e.g. 120 becomes "120", which getHeight parses
			// back.
			getElement().setAttribute("height", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the height attribute of the component.</p>
	 */
	public void clearHeight()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("height");
		}
	}

	/**
	 * <p>The id of the component in the xuix page.</p>
	 */
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("id");
		}
	}

	/**
	 * <p>The id of the component in the xuix page.</p>
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				// If this component is set as another component's popup, that component stores "#"
				// plus this id. Renaming it here leaves that reference pointing at the old id.
				getElement().setAttribute("id", attributeValue);
			}
			else
			{
				getElement().removeAttribute("id");
			}
		}
	}
	
	/**
	 * <p>If true, it allows the events to go through the component. Otherwise, 
	 * the component will catch and stop the events from going throug to the 
	 * components under it.</p>
	 */
	public boolean getIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			// After clearIgnoreEvents this returns false, the same as an explicit false.
			return Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}

	/**
	 * <p>If true, it allows the events to go through the component. Otherwise, 
	 * the component will catch and stop the events from going throug to the 
	 * components under it.</p>
	 */
	public void setIgnoreEvents(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("ignoreEvents", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the ignoreEvents attribute of the component.</p>
	 */
	public void clearIgnoreEvents()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("ignoreEvents");
		}
	}

	/**
	 * <p>The background picture of the component (optional).</p>
	 */
	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}

	/**
	 * <p>The background picture of the component (optional).</p>
	 */
	public void setImgBackground(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("imgBackground", attributeValue);
			}
			else
			{
				getElement().removeAttribute("imgBackground");
			}
		}
	}
	
	/**
	 * <p>The color with which the line will be painted.</p>
	 */
	public String getLineColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("lineColor");
		}
	}

	/**
	 * <p>The color with which the line will be painted.</p>
	 */
	public void setLineColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("lineColor", attributeValue);
			}
			else
			{
				getElement().removeAttribute("lineColor");
			}
		}
	}
	
	/**
	 * <p>The margin of the component inside another container.</p>
	 */
	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("margin");
		}
	}

	/**
	 * <p>The margin of the component inside another container.</p>
	 */
	public void setMargin(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// margin is stored as free text; null removes it.
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("margin", attributeValue);
			}
			else
			{
				getElement().removeAttribute("margin");
			}
		}
	}
	
	/**
	 * <p>Name of the component in the xuix page.</p>
	 */
	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}
	
	/**
	 * <p>Name of the component in the xuix page.</p>
	 */
	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("name", attributeValue);
			}
			else
			{
				getElement().removeAttribute("name");
			}
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>activeGained</code>
	 * event of this component.</p>
	 */
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// Listener registration and lookup take the same DOM lock as the attribute accessors.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>activeGained</code>
	 * event of this component.</p>
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// Registration goes through the base class under the event type ONACTIVEGAINED.
			// handleEvent looks up the list by that same type.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>activeGained</code>
	 * event of this component.</p>
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>activeLost</code>
	 * event of this component.</p>
	 */
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>activeLost</code>
	 * event of this component.</p>
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>activeLost</code>
	 * event of this component.</p>
	 */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>beforeActiveLost</code>
	 * event of this component.</p>
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>beforeActiveLost</code>
	 * event of this component.</p>
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>beforeActiveLost</code>
	 * event of this component.</p>
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>contextMenu</code>
	 * event of this component.</p>
	 */
	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>contextMenu</code>
	 * event of this component.</p>
	 */
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>contextMenu</code>
	 * event of this component.</p>
	 */
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>create</code>
	 * event of this component.</p>
	 */
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>create</code>
	 * event of this component.</p>
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>create</code>
	 * event of this component.</p>
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>doubleClick</code>
	 * event of this component.</p>
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>doubleClick</code>
	 * event of this component.</p>
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>doubleClick</code>
	 * event of this component.</p>
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>dragDrop</code>
	 * event of this component.</p>
	 */
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>dragDrop</code>
	 * event of this component.</p>
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>dragDrop</code>
	 * event of this component.</p>
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>dragEnd</code>
	 * event of this component.</p>
	 */
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>dragEnd</code>
	 * event of this component.</p>
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>dragEnd</code>
	 * event of this component.</p>
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>dragStart</code>
	 * event of this component.</p>
	 */
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			// Listeners added here are reached only when handleEvent receives ONDRAGSTART.
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>dragStart</code>
	 * event of this component.</p>
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>dragStart</code>
	 * event of this component.</p>
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseDown</code>
	 * event of this component.</p>
	 */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseDown</code>
	 * event of this component.</p>
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseDown</code>
	 * event of this component.</p>
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseDrag</code>
	 * event of this component.</p>
	 */
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseDrag</code>
	 * event of this component.</p>
	 */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseDrag</code>
	 * event of this component.</p>
	 */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseMove</code>
	 * event of this component.</p>
	 */
	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseMove</code>
	 * event of this component.</p>
	 */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseMove</code>
	 * event of this component.</p>
	 */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseOut</code>
	 * event of this component.</p>
	 */
	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseOut</code>
	 * event of this component.</p>
	 */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseOut</code>
	 * event of this component.</p>
	 */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseOver</code>
	 * event of this component.</p>
	 */
	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseOver</code>
	 * event of this component.</p>
	 */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseOver</code>
	 * event of this component.</p>
	 */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	/**
	 * <p>Gets all the event listeners that listen for the <code>mouseUp</code>
	 * event of this component.</p>
	 */
	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * <p>Adds an event listener for the <code>mouseUp</code>
	 * event of this component.</p>
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	/**
	 * <p>Removes an event listener for the <code>mouseUp</code>
	 * event of this component.</p>
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * <p>The Component to show as a popup.</p>
	 */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = getElement().getAttribute("popup");
			// The stored form is "#" followed by the popup's id, as setPopup writes it. For
			// example, "#menu1" leads to findComponent("menu1"). The first character is dropped
			// without being checked. A value of length 0 or 1 has no id after it, so a missing
			// attribute and a bare "#" both give null.
			if (attributeValue != null && attributeValue.length() > 1)
			{
				return findComponent(attributeValue.substring(1));
			}
			return null;
		}
	}

	/**
	 * <p>The Component to show as a popup.</p>
	 */
	public void setPopup(Component popupComponent)
	{
		synchronized (getDomLockObject())
		{
			// Only the id is kept, so the popup must be non-null and have its id set before this
			// call. A null id concatenates to "#null", and getPopup would then look up a component
			// by the text null. Later changes to the popup's id are not reflected in the stored
			// reference.
			String value = "#" + popupComponent.getId(); 
			// Overwrites any earlier popup reference. This component keeps only one popup.
			getElement().setAttribute("popup", value);
		}
	}
	
	/**
	 * <p>Clears the popup attribute of the component.</p>
	 */
	public void clearPopup()
	{
		synchronized (getDomLockObject())
		{
			// After this call, getPopup returns null because the attribute is absent.
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * <p>If false, the Popup component will not be visible.</p>
	 */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			// After clearPopupVisible this returns false, the same as setPopupVisible(false).
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	 * <p>If false, the Popup component will not be visible.</p>
	 */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("popupVisible", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the popupVisible attribute of the component.</p>
	 */
	public void clearPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		}
	}
	
	/**
	 * <p>Displays a message in form of a tooltip when the user passes over
	 * the component.</p>
	 */
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	 * <p>Displays a message in form of a tooltip when the user passes over
	 * the component.</p>
	 */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			// A null tooltip removes the attribute; an empty string is still stored.
			if (value != null)
			{
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("tooltip", attributeValue);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
		}
	}
	
	/**
	 * <p>The format of the tooltip. It can be local (when the tooltip 
	 * attribute contains the text on which the tooltip will be created)
	 * or external (when there is a reference to an external file which
	 * may contain other tags).</p>
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			// The raw attribute text is mapped through TooltipFormatType.findType, so it must
			// match a known format name.
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	/**
	 * <p>The format of the tooltip. It can be local (when the tooltip 
	 * attribute contains the text on which the tooltip will be created)
	 * or external (when there is a reference to an external file which
	 * may contain other tags).</p>
	 */
	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = null;
			if (value != null)
			{
				// The stored text comes from TooltipFormatType's toString and is read back through
				// findType. Null removes the attribute.
				attributeValue = String.valueOf(value);
			}
			if (attributeValue != null)
			{
				getElement().setAttribute("tooltipFormat", attributeValue);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}
	
	/**
	 * <p>Defines whether the element will be displayed or not.</p>
	 */
	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			// After clearVisible this returns false, the same as setVisible(false).
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**
	 * <p>Defines whether the element will be displayed or not.</p>
	 */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("visible", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the visible attribute of the component.</p>
	 */
	public void clearVisible()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		}
	}
	
	/**
	 * <p>Width of the component.</p>
	 */
	public int getWidth()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException when width is unset or not a decimal integer, e.g.
			// after clearWidth.
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	/**
	 * <p>Width of the component.</p>
	 */
	public void setWidth(int value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			// Stores the int as decimal text, which getWidth parses back.
			getElement().setAttribute("width", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the width attribute of the component.</p>
	 */
	public void clearWidth()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("width");
		}
	}

	/**
	 * <p>The horizontal position of the element according to its parent.</p>
	 */
	public int getX()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException when x is unset, e.g. after clearX. An unset position
			// is not read as 0.
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	/**
	 * <p>The horizontal position of the element according to its parent.</p>
	 */
	public void setX(int value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("x", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the horizontal position of the component.</p>
	 */
	public void clearX()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("x");
		}
	}
	
	/**
	 * <p>The vertical position of the element according to its parent.</p>
	 */
	public int getY()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException when y is unset, e.g. after clearY.
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	/**
	 * <p>The vertical position of the element according to its parent.</p>
	 */
	public void setY(int value)
	{
		synchronized (getDomLockObject())
		{
			String attributeValue = String.valueOf(value);
			getElement().setAttribute("y", attributeValue);
		}
	}
	
	/**
	 * <p>Clears the vertical position of the component.</p>
	 */
	public void clearY()
	{
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("y");
		}
	}
	
	/**
	 * <p>Dispatches an event to the listeners registered for its type.</p>
	 * 
	 * @param application   the Application core object.
	 * @param parameters the event parameters.
	 */
	public void handleEvent(Application application, IEventParameters parameters)
	{
		// The "event" parameter selects the branch. Every type matched below is handled only here
		// and never reaches super.handleEvent. This method holds no lock itself; each
		// get...Listeners call takes the DOM lock only while fetching the vector, and the loop
		// runs outside it.
		EventType eventType = EventType.findType(parameters.getParameter("event"));  
		if (eventType == EventType.ONACTIVEGAINED)
		{
			Vector listeners = getActiveGainedListeners();
			// A null vector means there is no listener list for this type. The method returns
			// before building an event object, and the superclass is not consulted.
			if (listeners == null)
			{
				return;
			}
			// One event object is built per dispatch and handed to every listener in the vector's
			// index order. An exception thrown by a listener leaves the loop, so listeners after
			// it are not called.
			ActiveEvent event = new ActiveEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IActiveListener l = (IActiveListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONACTIVELOST)
		{
			Vector listeners = getActiveLostListeners();
			if (listeners == null)
			{
				return;
			}
			// activeGained and activeLost share ActiveEvent and IActiveListener; only the listener
			// vector differs.
			ActiveEvent event = new ActiveEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IActiveListener l = (IActiveListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners == null)
			{
				return;
			}
			// beforeActiveLost has its own event and listener types, unlike the two active events
			// above.
			BeforeActiveLostEvent event = new BeforeActiveLostEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IBeforeActiveLostListener l = (IBeforeActiveLostListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONCONTEXTMENU)
		{
			Vector listeners = getContextMenuListeners();
			if (listeners == null)
			{
				return;
			}
			ContextMenuEvent event = new ContextMenuEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IContextMenuListener l = (IContextMenuListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();
			if (listeners == null)
			{
				return;
			}
			CreateEvent event = new CreateEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				ICreateListener l = (ICreateListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK)
		{
			Vector listeners = getDoubleClickListeners();
			if (listeners == null)
			{
				return;
			}
			// doubleClick and all the mouse types share MouseEvent and IMouseListener. A listener
			// added through several add...Listener methods is called once per matching event type.
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONDRAGDROP)
		{
			Vector listeners = getDragDropListeners();
			if (listeners == null)
			{
				return;
			}
			DragDropEvent event = new DragDropEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IDragDropListener l = (IDragDropListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONDRAGEND)
		{
			Vector listeners = getDragEndListeners();
			if (listeners == null)
			{
				return;
			}
			DragEndEvent event = new DragEndEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IDragEndListener l = (IDragEndListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONDRAGSTART)
		{
			Vector listeners = getDragStartListeners();
			if (listeners == null)
			{
				return;
			}
			DragStartEvent event = new DragStartEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IDragStartListener l = (IDragStartListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN)
		{
			Vector listeners = getMouseDownListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else if (eventType == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();
			if (listeners == null)
			{
				return;
			}
			MouseEvent event = new MouseEvent(parameters, application);
			for (int i=0; i<listeners.size(); i++)
			{
				IMouseListener l = (IMouseListener)listeners.elementAt(i);
				l.processEvent(event);
			}
		}
		else
		{
			// Types not matched above, including ones findType does not recognise, are left to
			// Component.
			super.handleEvent(application, parameters);
		}
	}
}
