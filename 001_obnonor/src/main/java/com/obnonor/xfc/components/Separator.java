package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Component backed by a "separator" element; its properties are stored as attributes of that element.
 */
public abstract class Separator extends Component {

	/**
	 * Wraps an element that already exists instead of creating one. Every accessor below reads and
	 * writes that element.
	 */
	Separator(Element element)
	{
		// The super. prefix binds to Component's setElement, so an override in a subclass is not
		// invoked from this constructor.
		super.setElement(element);
	}
	/**
	* Constructor to initialize the domain and namespace URI specifically for this 
	* element, and to create the document element based on the tagname.
	*
	*/
	protected Separator()
	{
		// Delegates to the element constructor, so both constructors set the element the same way.
		this(createElement("separator", "http://openxal.org/ui/java"));
	}

	public BackgroundColorType getBackgroundColor()
	{
		// Every accessor locks on getDomLockObject. This keeps each read or write of this
		// element's attributes from interleaving with other code that holds the same lock.
		synchronized (getDomLockObject())
		{
			String Name = "backgroundColor";
			String value = getElement().getAttribute(Name);
			return BackgroundColorType.findType(value);
		}
	}
	
	public void setBackgroundColor(BackgroundColorType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			// A null argument removes the attribute rather than storing text, so later reads see
			// it as unset.
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("backgroundColor", localValue);
			}
			else
			{
				getElement().removeAttribute("backgroundColor");
			}
        } // synchronized
	}
	
	public String getBackgroundImage()
	{
		synchronized (getDomLockObject())
		{
			String Name = "backgroundImage";
			return getElement().getAttribute(Name);
		}
	}
	
	public void setBackgroundImage(String value)
	{
		synchronized (getDomLockObject()) 
		{
			// A null argument removes the attribute. Any other string is stored unchanged.
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("backgroundImage", localValue);
			}
			else
			{
				getElement().removeAttribute("backgroundImage");
			}
        } // synchronized
	}
	
	/**
	 * Returns an array of border color types, one per space-separated entry of the attribute.
	 */
	public ColorType[] getBorderColor() 
	{
		synchronized (getDomLockObject())
		{
			String Name = "borderColor";
			String values = getElement().getAttribute(Name);
			// StringTokenizer skips runs of spaces, so "a  b" yields two entries and an empty
			// value yields a zero-length array. The count is not capped at four when reading.
			StringTokenizer st = new StringTokenizer(values, " ");
			int values_length = st.countTokens();
			ColorType[] types = new ColorType[values_length];
			for (int i = 0; i < values_length; i++)
			{
				types[i] = ColorType.findType(st.nextToken());
			}
			return types;
		}
	}
	
	/**
	 * Sets a single border color type.
	 * 
	 * @param value Border color type
	 */
	public void setBorderColor(ColorType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				// A single value replaces the whole list, so getBorderColor then returns a
				// one-element array.
				getElement().setAttribute("borderColor", localValue);
			}
			else
			{
				getElement().removeAttribute("borderColor");
			}
        } // synchronized
	}
	
	/**
	 * Sets an array of border color types.
	 * The array may contain at most four entries.
	 * 
	 * @param value Array of color types
	 */
	public void setBorderColor(ColorType[] value) 
	{
		// Null removes the attribute. An empty array is not null: it passes the length check and
		// writes an empty attribute, which reads back as a zero-length array.
		if (value == null) {
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderColor");
				return;
			}
		}
		// This check runs before anything is written, so an array of five or more throws and
		// leaves the attribute as it was. Zero to four entries are accepted.
		if (value.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) 
		{
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < value.length; i++) 
			{
				if (i > 0)
				{
					buff.append(" ");
				}
				// Entries are joined by single spaces, so two values become "a b". If an entry's
				// text contains a space, it reads back as several entries.
				buff.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderColor", buff.toString());
		}
	}
	
	/**
	 * Returns an array of border corner measures, one per space-separated entry of the attribute.
	 */
	public MeasureType[] getBorderCorner() 
	{
		synchronized (getDomLockObject())
		{
			String Name = "borderCorner";
			String values = getElement().getAttribute(Name);
			// This is parsed like getBorderColor: runs of spaces collapse, an empty value gives a
			// zero-length array, and the count is not capped.
			StringTokenizer st = new StringTokenizer(values, " ");
			int values_length = st.countTokens();
			MeasureType[] types = new MeasureType[values_length];
			for (int i = 0; i < values_length; i++)
			{
				types[i] = MeasureType.findType(st.nextToken());
			}
			return types;
		}
	}
	
	/**
	 * Sets the border corner to a single measure value.
	 * 
	 * @param value The border corner measure.
	 */
	public void setBorderCorner(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				// A single measure replaces any stored list of corners.
				getElement().setAttribute("borderCorner", localValue);
			}
			else
			{
				getElement().removeAttribute("borderCorner");
			}
        } // synchronized
	}
	
	/**
	 * Sets the border corner to an array of measure values.
	 * The array may contain at most four entries.
	 * 
	 * @param value The array of border measures.
	 */
	public void setBorderCorner(MeasureType[] value) 
	{
		// Null removes the attribute. An empty array writes an empty attribute instead.
		if (value == null) {
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderCorner");
				return;
			}
		}
		// This throws before any write, so an oversized array leaves the stored corners unchanged.
		if (value.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) 
		{
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < value.length; i++) 
			{
				if (i > 0)
				{
					buff.append(" ");
				}
				// The text is space-joined, so it round-trips through getBorderCorner only if no
				// entry's text contains a space.
				buff.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderCorner", buff.toString());
		}
	}
	
	/**
	 * Returns the border styles, one per space-separated entry of the attribute.
	 */
	public BorderStyleType[] getBorderStyle() 
	{
		synchronized (getDomLockObject())
		{
			String Name = "borderStyle";
			String values = getElement().getAttribute(Name);
			// This is parsed like getBorderColor: runs of spaces collapse and an empty value gives
			// no entries.
			StringTokenizer st = new StringTokenizer(values, " ");
			int values_length = st.countTokens();
			BorderStyleType[] types = new BorderStyleType[values_length];
			for (int i = 0; i < values_length; i++)
			{
				types[i] = BorderStyleType.findType(st.nextToken());
			}
			return types;
		}
	}
	
	/**
	 * Sets the border style to a single value.
	 * 
	 * @param value The border style
	 */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				// A single style replaces any stored list.
				getElement().setAttribute("borderStyle", localValue);
			}
			else
			{
				getElement().removeAttribute("borderStyle");
			}
        } // synchronized
	}
	
	
	/**
	 * Sets the border style from an array of styles.
	 * The array may contain at most four entries.
	 * 
	 * @param value Array of border styles.
	 */
	public void setBorderStyle(BorderStyleType[] value) 
	{
		// Null removes the attribute. An empty array writes an empty attribute.
		if (value == null) {
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderStyle");
				return;
			}
		}
		// This throws before any write, so the stored styles stay as they were.
		if (value.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) 
		{
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < value.length; i++) 
			{
				if (i > 0)
				{
					buff.append(" ");
				}
				// The text is space-joined, so a style whose text contains a space would split
				// when read back.
				buff.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderStyle", buff.toString());
		}
	}
	
	
	/**
	 * Returns an array of border widths, one per space-separated entry of the attribute.
	 */
	public MeasureType[] getBorderWidth() 
	{
		synchronized (getDomLockObject())
		{
			String Name = "borderWidth";
			String values = getElement().getAttribute(Name);
			// This is parsed like getBorderColor: runs of spaces collapse and an empty value gives
			// no entries.
			StringTokenizer st = new StringTokenizer(values, " ");
			int values_length = st.countTokens();
			MeasureType[] types = new MeasureType[values_length];
			for (int i = 0; i < values_length; i++)
			{
				types[i] = MeasureType.findType(st.nextToken());
			}
			return types;
		}
	}
	
	/**
	 * Sets the border width to the single value specified.
	 * 
	 * @param value The border width.
	 */
	public void setBorderWidth(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				// A single width replaces any stored list.
				getElement().setAttribute("borderWidth", localValue);
			}
			else
			{
				getElement().removeAttribute("borderWidth");
			}
        } // synchronized
	}
	
	
	/**
	 * Sets the border width from an array of widths.
	 * The array may contain at most four entries.
	 * 
	 * @param value Array of border widths.
	 */
	public void setBorderWidth(MeasureType[] value) 
	{
		// Null removes the attribute. An empty array writes an empty attribute.
		if (value == null) {
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("borderWidth");
				return;
			}
		}
		// This throws before any write, so the stored widths stay as they were.
		if (value.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) 
		{
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < value.length; i++) 
			{
				if (i > 0)
				{
					buff.append(" ");
				}
				// The text is space-joined, so a width whose text contains a space would split
				// when read back.
				buff.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderWidth", buff.toString());
		}
	}
	
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// The value is stored under the "class" attribute, not under a name matching the
			// method.
			String Name = "class";
			return getElement().getAttribute(Name);
		}
	}
	
	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject()) 
		{
			// Null removes the "class" attribute.
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("class", localValue);
			}
			else
			{
				getElement().removeAttribute("class");
			}
        } // synchronized
	}
	
	/**
	 * Returns the cursor type that should be used over this element.
	 * @return Cursor type.
	 */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			String Name = "cursor";
			String value = getElement().getAttribute(Name);
			return CursorType.findType(value);
		}
	}
	
	/**
	 * Sets the cursor type to control the appearance when the mouse is over this element.
	 * @param value Cursor type.
	 */
	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("cursor", localValue);
			}
			else
			{
				getElement().removeAttribute("cursor");
			}
        } // synchronized
	}
	
	/**
	 * Returns true if the component should be disabled.
	 * 
	 * @return Disabled state
	 */
	public boolean getDisabled()
	{
		synchronized (getDomLockObject())
		{
			String name = "disabled";
			String value = getElement().getAttribute(name);
			// Boolean.valueOf returns true only for "true" in any letter case. "false", null,
			// empty or any other text reads as false, so setDisabled(false) and clearDisabled read
			// the same here.
			return Boolean.valueOf(value);
		}
	}
	
	/**
	 * Sets the disabled state of the component.
	 * 
	 * @param value Disabled state
	 */
	public void setDisabled(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			// This always writes "true" or "false", so the attribute stays present; only
			// clearDisabled removes it.
			getElement().setAttribute("disabled", localValue);
		}
	}
	/**
	 * Removes the disabled attribute from the element.
	 */
	public void clearDisabled() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("disabled");
		} // synchronized
	}
	
	/**
         * Returns true if the component is marked as draggable.
         */
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			String name = "draggable";
			String value = getElement().getAttribute(name);
			// Anything but "true" in any case, including null, reads as false.
			return Boolean.valueOf(value);
		}
	}
	
	/**
         * Sets whether the component is draggable.
         */
	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			// This keeps the attribute present either way; clearDraggable removes it.
			getElement().setAttribute("draggable", localValue);
		}
	}
	/**
         * Removes the draggable attribute from the element.
         */
	public void clearDraggable() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("draggable");
		} // synchronized
	}
	
	/**
         * Returns true if the component is marked as droppable.
         */
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			String name = "droppable";
			String value = getElement().getAttribute(name);
			// Anything but "true" in any case, including null, reads as false.
			return Boolean.valueOf(value);
		}
	}
	
	/**
         * Sets whether the component is droppable.
         */
	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			// This keeps the attribute present either way; clearDroppable removes it.
			getElement().setAttribute("droppable", localValue);
		}
	}
	/**
         * Removes the droppable attribute from the element.
         */
	public void clearDroppable() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("droppable");
		} // synchronized
	}
	
	/**
	 * Returns the color of the drop shadow.
	 * 
	 * @return Color type
	 */
	public ColorType getDropShadowColor()
	{
		synchronized (getDomLockObject())
		{
			String name = "dropShadowColor";
			String value = getElement().getAttribute(name);
			return ColorType.findType(value);
		}
	}
	
	/**
	 * Sets the color of the drop shadow.
	 * 
	 * @param value The color to apply to the drop shadow.
	 * @see #getDropShadowColor
	 */
	public void setDropShadowColor(ColorType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("dropShadowColor", localValue);
			}
			else
			{
				getElement().removeAttribute("dropShadowColor");
			}
        } // synchronized
	}
	
	/**
	 * Returns the offset of the drop shadow.
	 * 
	 * @return Offset
	 */
	public MeasureType getDropShadowOffset()
	{
		synchronized (getDomLockObject())
		{
			String name = "dropShadowOffset";
			String value = getElement().getAttribute(name);
			return MeasureType.findType(value);
		}
	}
	
	/**
	 * Sets the offset of the drop shadow.
	 * 
	 * @param value The offset for the drop shadow.
	 */
	public void setDropShadowOffset(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("dropShadowOffset", localValue);
			}
			else
			{
				getElement().removeAttribute("dropShadowOffset");
			}
        } // synchronized
	}
	
	/**
	 * Returns true if the component can accept keyboard focus.
	 * 
	 * @return Focusable state
	 */
	public boolean getFocusable()
	{
		synchronized (getDomLockObject())
		{
			String name = "focusable";
			String value = getElement().getAttribute(name);
			// Anything but "true" in any case, including null, reads as false.
			return Boolean.valueOf(value);
		}
	}
	
	/**
	 * Sets whether the component can accept keyboard focus.
	 * @param value true to allow focus, false otherwise.
	 */
	public void setFocusable(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			getElement().setAttribute("focusable", localValue);
		}
	}
	/**
	 * Removes the focusable attribute from the element.
	 */
	public void clearFocusable() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focusable");
		} // synchronized
	}
	
	/**
	 * Returns true if the component currently has focus.
	 * 
	 * @see #getFocusable
	 * @see #setFocusable
	 */
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			String name = "focused";
			String value = getElement().getAttribute(name);
			// This reads only the stored attribute; it does not check focusable.
			return Boolean.valueOf(value);
		}
	}
	
	/**
	 * Sets or withdraws keyboard focus.
	 * @param value If true, the component should have focus.
         * If false, the component should give up its focus.
	 */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			// This writes the attribute even if focusable is false. Nothing here checks the two
			// against each other.
			getElement().setAttribute("focused", localValue);
		}
	}
	/**
         * Removes the focused attribute from the element.
         */
	public void clearFocused() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("focused");
		} // synchronized
	}
	
	/**
	 * Returns the height of the component.
	 * @return  Height measure.
	 */
	public MeasureType getHeight()
	{
		synchronized (getDomLockObject())
		{
			String Name = "height";
			String value = getElement().getAttribute(Name);
			return MeasureType.findType(value);
		}
	}
	
	/**
	 * Sets the height of the component.
	 * 
	 * @param value The height to set for this component.
	 */
	public void setHeight(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("height", localValue);
			}
			else
			{
				getElement().removeAttribute("height");
			}
        } // synchronized
	}
	
	/**
	 * Returns the identifier for this element.
	 * @return Identifier
	 */
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			String Name = "id";
			return getElement().getAttribute(Name);
		}
	}
	
	/**
	 * Sets the identifier for the component.
	 * 
	 * @param value The identifier
	 */
	public void setId(String value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				// The id set here is what setPopup on another component copies into its reference,
				// so changing it breaks existing references.
				getElement().setAttribute("id", localValue);
			}
			else
			{
				getElement().removeAttribute("id");
			}
        } // synchronized
	}
	
	/**
	 * Returns the line color of the component.
	 * 
	 * @return Line color
	 */
	public ColorType getLineColor()
	{
		synchronized (getDomLockObject())
		{
			String name = "lineColor";
			String value = getElement().getAttribute(name);
			return ColorType.findType(value);
		}
	}
	
	/**
	 * Sets the line color of the component.
	 * 
	 * @param value The line color.
	 */
	public void setLineColor(ColorType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("lineColor", localValue);
			}
			else
			{
				getElement().removeAttribute("lineColor");
			}
        } // synchronized
	}
	
	/**
	 * Returns the name of the component.
	 * @return Component name
	 */
	public String getName()
	{
		synchronized (getDomLockObject())
		{
			String Name = "name";
			return getElement().getAttribute(Name);
		}
	}
	
	/**
	 * Assigns a name to the component.
	 * 
	 * @param value String identifying the component.
	 */
	public void setName(String value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("name", localValue);
			}
			else
			{
				getElement().removeAttribute("name");
			}
        } // synchronized
	}
	
	
	/**
	 * Returns the listeners for the onactivegained event.
	 * @return Listeners for the onactivegained event.
	 */
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// The same Vector that handleEvent walks for this event type.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Adds a listener for the onactivegained event.
	 */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this event type to IActiveListener, so only that type
			// may be added under it.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removes a listener for the onactivegained event.
	 */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Returns the listeners for the onactivelost event.
	 * @return Listeners for the onactivelost event.
	 */
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Adds a listener for the onactivelost event.
	 */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Removes a listener for the onactivelost event.
	 */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Returns the listeners for the onbeforeactivelost event.
	 * @return Listeners for the onbeforeactivelost event.
	 */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Adds a listener for the onbeforeactivelost event.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this type to IBeforeActiveLostListener.
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Removes a listener for the onbeforeactivelost event.
	 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Returns the listeners for the oncreate event.
	 * @return Listeners for the oncreate event.
	 */
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Adds a listener for the oncreate event.
	 */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this type to ICreateListener.
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Removes a listener for the oncreate event.
	 */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Returns the listeners for the ondoubleclick event.
	 * @return Listeners for the ondoubleclick event.
	 */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Adds a listener for the ondoubleclick event.
	 */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Removes a listener for the ondoubleclick event.
	 */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Returns the listeners for the ondragdrop event.
	 * @return Listeners for the ondragdrop event.
	 */
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Adds a listener for the ondragdrop event.
	 */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this type to IDragDropListener.
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Removes a listener for the ondragdrop event.
	 */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Returns the listeners for the ondragend event.
	 * @return Listeners for the ondragend event.
	 */
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Adds a listener for the ondragend event.
	 */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this type to IDragEndListener.
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Removes a listener for the ondragend event.
	 */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Returns the listeners for the ondragstart event.
	 * @return Listeners for the ondragstart event.
	 */
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Adds a listener for the ondragstart event.
	 */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			// handleEvent casts entries of this type to IDragStartListener.
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Removes a listener for the ondragstart event.
	 */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Returns the listeners for the onmousedown event.
	 * @return Listeners for the onmousedown event.
	 */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Adds a listener for the onmousedown event.
	 */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Removes a listener for the onmousedown event.
	 */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Returns the listeners for the onmousedrag event.
	 * @return Listeners for the onmousedrag event.
	 */
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Adds a listener for the onmousedrag event.
	 */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Removes a listener for the onmousedrag event.
	 */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Returns the listeners for the onmousemove event.
	 * @return Listeners for the onmousemove event.
	 */
	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Adds a listener for the onmousemove event.
	 */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Removes a listener for the onmousemove event.
	 */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Returns the listeners for the onmouseout event.
	 * @return Listeners for the onmouseout event.
	 */
	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Adds a listener for the onmouseout event.
	 */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Removes a listener for the onmouseout event.
	 */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Returns the listeners for the onmouseover event.
	 * @return Listeners for the onmouseover event.
	 */
	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Adds a listener for the onmouseover event.
	 */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Removes a listener for the onmouseover event.
	 */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Returns the listeners for the onmouseup event.
	 * @return Listeners for the onmouseup event.
	 */
	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Adds a listener for the onmouseup event.
	 */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Removes a listener for the onmouseup event.
	 */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Returns one measure per space-separated entry. Runs of spaces collapse, an empty value gives
	 * a zero-length array, and the count is not capped at four.
	 */
	public MeasureType[] getPadding() 
	{
		synchronized (getDomLockObject())
		{
			String Name = "padding";
			String values = getElement().getAttribute(Name);
			StringTokenizer st = new StringTokenizer(values, " ");
			int values_length = st.countTokens();
			MeasureType[] types = new MeasureType[values_length];
			for (int i = 0; i < values_length; i++)
			{
				types[i] = MeasureType.findType(st.nextToken());
			}
			return types;
		}
	}
	
	/**
	 * Stores one measure, replacing any list; null removes the attribute.
	 */
	public void setPadding(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("padding", localValue);
			}
			else
			{
				getElement().removeAttribute("padding");
			}
        } // synchronized
	}
	
	/**
	 * Stores up to four measures joined by single spaces.
	 */
	public void setPadding(MeasureType[] value) 
	{
		// Null removes the attribute. An empty array writes an empty attribute.
		if (value == null) {
			synchronized (getDomLockObject())
			{
				getElement().removeAttribute("padding");
				return;
			}
		}
		// This throws before any write, so the stored padding stays as it was.
		if (value.length > 4)
		{
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (getDomLockObject()) 
		{
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < value.length; i++) 
			{
				if (i > 0)
				{
					buff.append(" ");
				}
				buff.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("padding", buff.toString());
		}
	}
	
	/**
	 * Returns the popup component referenced by the popup attribute, or null if none is set.
	 */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			String name = "popup";
			String popupRef = getElement().getAttribute(name);
			// A value needs at least two characters. Null, an empty value or a single character
			// returns null without a lookup. For example, "#p1" looks up "p1".
			if ((popupRef != null) && (popupRef.length() > 1))
			{
				// strip the leading '#' to get the referenced id
				String popupId = popupRef.substring(1);
				// The id comes from dropping the first character, whatever it is.
				return findComponent(popupId);
			}
			else
			{
				return null;
			}
		}
	}
	
	/**
	 * Assigns a popup component, stored as a "#id" reference.
	 * @param value Popup component.
	 */
	public void setPopup(Component value)
	{
		synchronized (getDomLockObject()) 
		{
			// value must be non-null; use clearPopup to remove the reference. The id is copied as
			// text now, so if the popup's id changes later, this still points at the old id. For
			// example, id "menu" is stored as "#menu".
			String localValue = "#" + value.getId();
			getElement().setAttribute("popup", localValue);
		}
	}

	/**
         * Removes the popup attribute from the element.
         */
	public void clearPopup() {
		synchronized (getDomLockObject())
		{
			// After this, getPopup returns null.
			getElement().removeAttribute("popup");
		} // synchronized
	}
	
	/**
                 * Returns true if the popup component is marked as visible.
         */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			String name = "popupVisible";
			String value = getElement().getAttribute(name);
			// Anything but "true" in any case, including null, reads as false.
			return Boolean.valueOf(value);
		}
	}

	/**
                * Sets whether the popup component is visible.
         */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			getElement().setAttribute("popupVisible", localValue);
		}
	}
	/**
                * Removes the popupVisible attribute from the element.
         */
	public void clearPopupVisible() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("popupVisible");
		} // synchronized
	}
	
	/**
	 * Returns the tab order for the component.
	 * 
	 * @return Tab order
	 */
	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			String name = "tabOrder";
			// Returned as raw text. Nothing here parses it or checks it as a number.
			return getElement().getAttribute(name);
		}
	}

	/**
         * Sets the tab order for the component.
         */
	public void setTabOrder(String value)
	{
		synchronized (getDomLockObject()) 
		{
			// Null removes the attribute. Any other text is stored without checking.
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("tabOrder", localValue);
			}
			else
			{
				getElement().removeAttribute("tabOrder");
			}
        } // synchronized
	}

	/**
	 * Returns the tooltip for the component.
	 * 
	 * @return Tooltip for the component.
	 */
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			String Name = "tooltip";
			return getElement().getAttribute(Name);
		}
	}
	
	/**
         * Sets the tooltip text for the component.
	 * @param value Tooltip text.
         */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("tooltip", localValue);
			}
			else
			{
				getElement().removeAttribute("tooltip");
			}
        } // synchronized
	}
	
	/**
	 * Returns the tooltip format type for the component.
	 * 
	 * @return Format type
	 */
	public TooltipFormatType getTooltipFormat()
	{
		synchronized (getDomLockObject())
		{
			String Name = "tooltipFormat";
			String value = getElement().getAttribute(Name);
			return TooltipFormatType.findType(value);
		}
	}
	
	/**
         * Assigns a format type to the tooltip for the component.
         * @param value Format type.
         */
	public void setTooltipFormat(TooltipFormatType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("tooltipFormat", localValue);
			}
			else
			{
				getElement().removeAttribute("tooltipFormat");
			}
        } // synchronized
	}
	
	/**
	 * Returns true if the component is visible.
	 *
	 * @return Visible state
	 */
	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			String name = "visible";
			String value = getElement().getAttribute(name);
			// Anything but "true" in any case, including null, reads as false. A cleared attribute
			// therefore reads as not visible.
			return Boolean.valueOf(value);
		}
	}
	
	/**
	 * Sets the visible state for the component.
	 * 
	 * @param value Boolean value
	 */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = String.valueOf(value);
			// This always writes "true" or "false"; only clearVisible removes the attribute.
			getElement().setAttribute("visible", localValue);
		}
	}
	/**
	 * Removes the visible attribute from the element.
	 */
	public void clearVisible() {
		synchronized (getDomLockObject())
		{
			getElement().removeAttribute("visible");
		} 
	}
	
	/**
	 * Returns the width measure parsed from the "width" attribute.
	 */
	public MeasureType getWidth()
	{
		synchronized (getDomLockObject())
		{
			String Name = "width";
			String value = getElement().getAttribute(Name);
			return MeasureType.findType(value);
		}
	}
	
	/**
	 * Null removes the "width" attribute rather than storing text.
	 */
	public void setWidth(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("width", localValue);
			}
			else
			{
				getElement().removeAttribute("width");
			}
        } // synchronized
	}
	
	/**
	 * Returns the X-offset of the component.
	 */
	public MeasureType getX()
	{
		synchronized (getDomLockObject())
		{
			String Name = "x";
			String value = getElement().getAttribute(Name);
			return MeasureType.findType(value);
		}
	}
	
	/**
         * Sets the X-offset of the component.
	 * @param value New x-offset.
         */
	public void setX(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("x", localValue);
			}
			else
			{
				getElement().removeAttribute("x");
			}
        } // synchronized
	}
	
	/**
	 * Returns the Y-offset of the component.
	 *
	 * @return Y-offset
	 */
	public MeasureType getY()
	{
		synchronized (getDomLockObject())
		{
			String Name = "y";
			String value = getElement().getAttribute(Name);
			return MeasureType.findType(value);
		}
	}
	
	/**
         * Sets the Y-offset of the component.
	 * @param value New y-offset.
         */
	public void setY(MeasureType value)
	{
		synchronized (getDomLockObject()) 
		{
			String localValue = null;
			if (value != null)
			{
				localValue = String.valueOf(value);
			}
	
			if (localValue != null)
			{
				getElement().setAttribute("y", localValue);
			}
			else
			{
				getElement().removeAttribute("y");
			}
        } // synchronized
	}
	
	/**
	 * Dispatches an event to the listeners registered for its type; other events go to the superclass.
	 */
	public void handleEvent(Application source, IEventParameters eventParameters)
	{
		// The "event" parameter picks the branch. A type that this chain does not list is passed
		// to the superclass. A listed type is handled only here.
		EventType eventType = EventType.findType(eventParameters.getParameter("event"));
		if (eventType == EventType.ONACTIVEGAINED)
		{
			// handleEvent takes no lock of its own. The DOM lock is held only inside the getter
			// that fetches the Vector, so listeners run outside it.
			Vector listeners = getActiveGainedListeners();
			// A listed type whose listener Vector is null is dropped at this point. It is not
			// passed to the superclass.
			if (listeners != null)
			{
				// The event object is built only when listeners exist. One instance is shared by
				// every listener in the Vector, and they are called in index order.
				ActiveEvent lce = new ActiveEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONACTIVELOST)
		{
			// Active-gained and active-lost both deliver an ActiveEvent to IActiveListener. Only
			// the branch taken tells them apart.
			Vector listeners = getActiveLostListeners();
			if (listeners != null)
			{
				ActiveEvent lce = new ActiveEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IActiveListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONBEFOREACTIVELOST)
		{
			Vector listeners = getBeforeActiveLostListeners();
			if (listeners != null)
			{
				// Before-active-lost has its own event and listener types, separate from the
				// active pair.
				BeforeActiveLostEvent lce = new BeforeActiveLostEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONCREATE)
		{
			Vector listeners = getCreateListeners();
			if (listeners != null)
			{
				CreateEvent lce = new CreateEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((ICreateListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONDOUBLECLICK)
		{
			// Double-click and the six mouse events all use MouseEvent and IMouseListener. The
			// Vector is untyped, so this cast must match the type accepted by the matching add
			// method, or dispatch throws ClassCastException.
			Vector listeners = getDoubleClickListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONDRAGDROP)
		{
			Vector listeners = getDragDropListeners();
			if (listeners != null)
			{
				DragDropEvent lce = new DragDropEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragDropListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONDRAGEND)
		{
			Vector listeners = getDragEndListeners();
			if (listeners != null)
			{
				DragEndEvent lce = new DragEndEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragEndListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONDRAGSTART)
		{
			Vector listeners = getDragStartListeners();
			if (listeners != null)
			{
				DragStartEvent lce = new DragStartEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IDragStartListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDOWN)
		{
			Vector listeners = getMouseDownListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEDRAG)
		{
			Vector listeners = getMouseDragListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEMOVE)
		{
			Vector listeners = getMouseMoveListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOUT)
		{
			Vector listeners = getMouseOutListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEOVER)
		{
			Vector listeners = getMouseOverListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else if (eventType == EventType.ONMOUSEUP)
		{
			Vector listeners = getMouseUpListeners();
			if (listeners != null)
			{
				MouseEvent lce = new MouseEvent(eventParameters, source);
				for (int i = 0; i < listeners.size(); i++)
				{
					((IMouseListener)listeners.elementAt(i)).processEvent(lce);
				}
			}
		}
		else
		{
			// This also receives any type the chain above does not list.
			super.handleEvent(source, eventParameters);
		}
	}
	
}
