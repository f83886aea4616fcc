package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.KeyEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.TextEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IKeyListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.ITextListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.AlignVerticalType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.FocusSelectionPolicyType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.TextSelectionPolicyType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * Abstract base for text field components. Every property is kept as an attribute on the backing
 * element rather than in a field, so the element holds all of this class's state. Most setters
 * store String.valueOf of their argument, and getters convert the stored text back.
 */
public abstract class BaseTextField extends Component
{
	/** Constructor
	  * @param element
	  */
	BaseTextField(Element element)
	{
		// The element passed here becomes the only store for every property below. It must not be
		// null for any accessor to work.
		super.setElement(element);
	}

	/** Constructor
	  */
	protected BaseTextField()
	{
		// Creates a fresh element from the name "baseTextField". Subclasses using this constructor
		// start with no attributes set, so the int getters throw until their values are written.
		this(Component.createElement("baseTextField"));
	}

	//Properties
	/** Gets alignHorizontal property.
	  * @return alignHorizontal value
	  */
	public AlignHorizontalType getAlignHorizontal()
	{
		// Every property accessor holds the DOM lock for its single attribute read or write, so it
		// cannot interleave with other code that takes the same lock.
		synchronized (getDomLockObject())
		{
			// The setter stores String.valueOf(value), so reading a value back unchanged depends
			// on findType recognising that text.
			return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
		}
	}

	/** Sets alignHorizontal property.
	  * @param value
	  */
	public void setAlignHorizontal(AlignHorizontalType value)
	{
		synchronized (getDomLockObject())
		{
			// String.valueOf turns a null value into the text "null", which is written as the
			// attribute value instead of removing it. Every setter in this class behaves the same
			// way.
			String valueStr = String.valueOf(value);
			getElement().setAttribute("alignHorizontal", valueStr);
		}
	}

	/** Gets alignVertical property.
	  * @return alignVertical value
	  */
	public AlignVerticalType getAlignVertical()
	{
		synchronized (getDomLockObject())
		{
			return AlignVerticalType.findType(getElement().getAttribute("alignVertical"));
		}
	}

	/** Sets alignVertical property.
	  * @param value
	  */
	public void setAlignVertical(AlignVerticalType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("alignVertical", valueStr);
		}
	}

	/** Gets bgColor property.
	  * @return bgColor value
	  */
	public String getBgColor()
	{
		synchronized (getDomLockObject())
		{
			// The text is returned exactly as stored, with no default. A colour set to null reads
			// back as "null".
			return getElement().getAttribute("bgColor");
		}
	}

	/** Sets bgColor property.
	  * @param value
	  */
	public void setBgColor(String value)
	{
		synchronized (getDomLockObject())
		{
			// With a String argument, String.valueOf(Object) is the overload chosen, so null is
			// stored as the four-character text "null".
			String valueStr = String.valueOf(value);
			getElement().setAttribute("bgColor", valueStr);
		}
	}

	/** Gets borderColor property.
	  * @return borderColor value
	  */
	public String getBorderColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderColor");
		}
	}

	/** Sets borderColor property.
	  * @param value
	  */
	public void setBorderColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("borderColor", valueStr);
		}
	}

	/** Gets borderCorner property.
	  * @return borderCorner value
	  */
	public String getBorderCorner()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderCorner");
		}
	}

	/** Sets borderCorner property.
	  * @param value
	  */
	public void setBorderCorner(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("borderCorner", valueStr);
		}
	}

	/** Gets borderPosition property.
	  * @return borderPosition value
	  */
	public BorderPositionType getBorderPosition()
	{
		synchronized (getDomLockObject())
		{
			return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
	}

	/** Sets borderPosition property.
	  * @param value
	  */
	public void setBorderPosition(BorderPositionType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("borderPosition", valueStr);
		}
	}

	/** Gets borderStyle property.
	  * @return borderStyle value
	  */
	public BorderStyleType getBorderStyle()
	{
		synchronized (getDomLockObject())
		{
			return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
		}
	}

	/** Sets borderStyle property.
	  * @param value
	  */
	public void setBorderStyle(BorderStyleType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("borderStyle", valueStr);
		}
	}

	/** Gets borderWidth property.
	  * @return borderWidth value
	  */
	public String getBorderWidth()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("borderWidth");
		}
	}

	/** Sets borderWidth property.
	  * @param value
	  */
	public void setBorderWidth(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("borderWidth", valueStr);
		}
	}

	/** Gets styleClass property.
	  * @return styleClass value
	  */
	public String getStyleClass()
	{
		synchronized (getDomLockObject())
		{
			// styleClass is kept under the attribute name "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}

	/** Sets styleClass property.
	  * @param value
	  */
	public void setStyleClass(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("class", valueStr);
		}
	}

	/** Gets columnSpan property.
	  * @return columnSpan value
	  */
	public int getColumnSpan()
	{
		synchronized (getDomLockObject())
		{
			// Integer.parseInt gives no default. It throws NumberFormatException for a null
			// attribute, empty text or anything that is not a plain decimal int, such as "2.0", "
			// 2" or "2px". For example, "2" gives 2 and "-1" gives -1.
			return Integer.parseInt(getElement().getAttribute("columnSpan"));
		}
	}

	/** Sets columnSpan property.
	  * @param value
	  */
	public void setColumnSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Writes plain decimal text, for example 3 becomes "3" and -3 becomes "-3", which
			// getColumnSpan parses back to the same int.
			getElement().setAttribute("columnSpan", valueStr);
		}
	}

	/** Gets cursor property.
	  * @return cursor value
	  */
	public CursorType getCursor()
	{
		synchronized (getDomLockObject())
		{
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/** Sets cursor property.
	  * @param value
	  */
	public void setCursor(CursorType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("cursor", valueStr);
		}
	}

	/** Gets cursorIndex property.
	  * @return cursorIndex value
	  */
	public int getCursorIndex()
	{
		synchronized (getDomLockObject())
		{
			// Same parsing rules as columnSpan: an unset or non-numeric cursorIndex throws
			// NumberFormatException instead of returning a default.
			return Integer.parseInt(getElement().getAttribute("cursorIndex"));
		}
	}

	/** Sets cursorIndex property.
	  * @param value
	  */
	public void setCursorIndex(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// The index is stored as given. No range check against the text length is made here.
			getElement().setAttribute("cursorIndex", valueStr);
		}
	}

	/** Gets draggable property.
	  * @return draggable value
	  */
	public boolean getDraggable()
	{
		synchronized (getDomLockObject())
		{
			// Boolean.valueOf is true only for "true" in any letter case. Null, "", "1" and "yes"
			// all read as false, so an unset draggable attribute reads false.
			return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
	}

	/** Sets draggable property.
	  * @param value
	  */
	public void setDraggable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Always writes "true" or "false", which getDraggable reads back as the same boolean.
			getElement().setAttribute("draggable", valueStr);
		}
	}

	/** Gets droppable property.
	  * @return droppable value
	  */
	public boolean getDroppable()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
	}

	/** Sets droppable property.
	  * @param value
	  */
	public void setDroppable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("droppable", valueStr);
		}
	}

	/** Gets editable property.
	  * @return editable value
	  */
	public boolean getEditable()
	{
		synchronized (getDomLockObject())
		{
			// An unset editable attribute reads false, the same as an explicit "false".
			return Boolean.valueOf(getElement().getAttribute("editable")).booleanValue();
		}
	}

	/** Sets editable property.
	  * @param value
	  */
	public void setEditable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("editable", valueStr);
		}
	}

	/** Gets enabled property.
	  * @return enabled value
	  */
	public boolean getEnabled()
	{
		synchronized (getDomLockObject())
		{
			// An unset enabled attribute reads false, not true.
			return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
		}
	}

	/** Sets enabled property.
	  * @param value
	  */
	public void setEnabled(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("enabled", valueStr);
		}
	}

	/** Gets endSelectIndex property.
	  * @return endSelectIndex value
	  */
	public int getEndSelectIndex()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException if endSelectIndex is unset or not a plain int.
			return Integer.parseInt(getElement().getAttribute("endSelectIndex"));
		}
	}

	/** Sets endSelectIndex property.
	  * @param value
	  */
	public void setEndSelectIndex(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Stored as given. Nothing here checks it against cursorIndex or the start of the
			// selection.
			getElement().setAttribute("endSelectIndex", valueStr);
		}
	}

	/** Gets endSelectTextPosition property.
	  * @return endSelectTextPosition value
	  */
	public int getEndSelectTextPosition()
	{
		synchronized (getDomLockObject())
		{
			// Same parsing rules as the other int properties. Values outside the int range, such
			// as "3000000000", also throw.
			return Integer.parseInt(getElement().getAttribute("endSelectTextPosition"));
		}
	}

	/** Sets endSelectTextPosition property.
	  * @param value
	  */
	public void setEndSelectTextPosition(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("endSelectTextPosition", valueStr);
		}
	}

	/** Gets flex property.
	  * @return flex value
	  */
	public int getFlex()
	{
		synchronized (getDomLockObject())
		{
			// Unset flex throws rather than reading as 0.
			return Integer.parseInt(getElement().getAttribute("flex"));
		}
	}

	/** Sets flex property.
	  * @param value
	  */
	public void setFlex(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("flex", valueStr);
		}
	}

	/** Gets focused property.
	  * @return focused value
	  */
	public boolean getFocused()
	{
		synchronized (getDomLockObject())
		{
			// Reads only the stored attribute text. An unset focused attribute reads false.
			return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
	}

	/** Sets focused property.
	  * @param value
	  */
	public void setFocused(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("focused", valueStr);
		}
	}

	/** Gets focusSelectionPolicy property.
	  * @return focusSelectionPolicy value
	  */
	public FocusSelectionPolicyType getFocusSelectionPolicy()
	{
		synchronized (getDomLockObject())
		{
			// Unrecognised text is handled by FocusSelectionPolicyType.findType, not here.
			return FocusSelectionPolicyType.findType(getElement().getAttribute("focusSelectionPolicy"));
		}
	}

	/** Sets focusSelectionPolicy property.
	  * @param value
	  */
	public void setFocusSelectionPolicy(FocusSelectionPolicyType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("focusSelectionPolicy", valueStr);
		}
	}

	/** Gets fontAntiAlias property.
	  * @return fontAntiAlias value
	  */
	public boolean getFontAntiAlias()
	{
		synchronized (getDomLockObject())
		{
			// True only when the stored text is "true" in any case.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/** Sets fontAntiAlias property.
	  * @param value
	  */
	public void setFontAntiAlias(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontAntiAlias", valueStr);
		}
	}

	/** Gets fontBold property.
	  * @return fontBold value
	  */
	public boolean getFontBold()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
		}
	}

	/** Sets fontBold property.
	  * @param value
	  */
	public void setFontBold(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontBold", valueStr);
		}
	}

	/** Gets fontColor property.
	  * @return fontColor value
	  */
	public String getFontColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontColor");
		}
	}

	/** Sets fontColor property.
	  * @param value
	  */
	public void setFontColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontColor", valueStr);
		}
	}

	/** Gets fontItalic property.
	  * @return fontItalic value
	  */
	public boolean getFontItalic()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
		}
	}

	/** Sets fontItalic property.
	  * @param value
	  */
	public void setFontItalic(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontItalic", valueStr);
		}
	}

	/** Gets fontName property.
	  * @return fontName value
	  */
	public String getFontName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("fontName");
		}
	}

	/** Sets fontName property.
	  * @param value
	  */
	public void setFontName(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontName", valueStr);
		}
	}

	/** Gets fontSize property.
	  * @return fontSize value
	  */
	public int getFontSize()
	{
		synchronized (getDomLockObject())
		{
			// fontSize must hold a plain int such as "12". Text like "12pt" throws
			// NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("fontSize"));
		}
	}

	/** Sets fontSize property.
	  * @param value
	  */
	public void setFontSize(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Written as bare digits, for example 12 becomes "12", with no unit attached.
			getElement().setAttribute("fontSize", valueStr);
		}
	}

	/** Gets fontUnderline property.
	  * @return fontUnderline value
	  */
	public boolean getFontUnderline()
	{
		synchronized (getDomLockObject())
		{
			return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
		}
	}

	/** Sets fontUnderline property.
	  * @param value
	  */
	public void setFontUnderline(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("fontUnderline", valueStr);
		}
	}

	/** Gets hAlign property.
	  * @return hAlign value
	  */
	public GridAlignmentType getHAlign()
	{
		synchronized (getDomLockObject())
		{
			// hAlign and vAlign share GridAlignmentType, while alignHorizontal and alignVertical
			// use their own types.
			return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
		}
	}

	/** Sets hAlign property.
	  * @param value
	  */
	public void setHAlign(GridAlignmentType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("hAlign", valueStr);
		}
	}

	/** Gets height property.
	  * @return height value
	  */
	public int getHeight()
	{
		synchronized (getDomLockObject())
		{
			// Unset or non-numeric height throws. Negative text such as "-5" parses to -5 without
			// complaint.
			return Integer.parseInt(getElement().getAttribute("height"));
		}
	}

	/** Sets height property.
	  * @param value
	  */
	public void setHeight(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("height", valueStr);
		}
	}

	/** Gets hGrabSpace property.
	  * @return hGrabSpace value
	  */
	public boolean getHGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			// An unset hGrabSpace reads false.
			return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
		}
	}

	/** Sets hGrabSpace property.
	  * @param value
	  */
	public void setHGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("hGrabSpace", valueStr);
		}
	}

	/** Gets id property.
	  * @return id value
	  */
	public String getId()
	{
		synchronized (getDomLockObject())
		{
			// Returned as stored. After setId(null), this reads "null", which also changes what
			// setPopup writes for this component.
			return getElement().getAttribute("id");
		}
	}

	/** Sets id property.
	  * @param value
	  */
	public void setId(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Other components refer to this one as "#" plus this value through the popup
			// attribute. Changing it leaves such references pointing at the old id.
			getElement().setAttribute("id", valueStr);
		}
	}

	/** Gets imgBackground property.
	  * @return imgBackground value
	  */
	public String getImgBackground()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("imgBackground");
		}
	}

	/** Sets imgBackground property.
	  * @param value
	  */
	public void setImgBackground(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("imgBackground", valueStr);
		}
	}

	/** Gets inputCharsets property.
	  * @return inputCharsets value
	  */
	public String getInputCharsets()
	{
		synchronized (getDomLockObject())
		{
			// Returned as raw text. No list parsing is done here.
			return getElement().getAttribute("inputCharsets");
		}
	}

	/** Sets inputCharsets property.
	  * @param value
	  */
	public void setInputCharsets(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("inputCharsets", valueStr);
		}
	}

	/** Gets inputLocale property.
	  * @return inputLocale value
	  */
	public String getInputLocale()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("inputLocale");
		}
	}

	/** Sets inputLocale property.
	  * @param value
	  */
	public void setInputLocale(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("inputLocale", valueStr);
		}
	}

	/** Gets margin property.
	  * @return margin value
	  */
	public String getMargin()
	{
		synchronized (getDomLockObject())
		{
			// Margin is kept as free text, not parsed into numbers.
			return getElement().getAttribute("margin");
		}
	}

	/** Sets margin property.
	  * @param value
	  */
	public void setMargin(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("margin", valueStr);
		}
	}

	/** Gets maxLength property.
	  * @return maxLength value
	  */
	public int getMaxLength()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException if maxLength is unset. No default limit is supplied.
			return Integer.parseInt(getElement().getAttribute("maxLength"));
		}
	}

	/** Sets maxLength property.
	  * @param value
	  */
	public void setMaxLength(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Stored as given, including 0 or negative values. Nothing here trims existing text to
			// fit.
			getElement().setAttribute("maxLength", valueStr);
		}
	}

	/** Gets name property.
	  * @return name value
	  */
	public String getName()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("name");
		}
	}

	/** Sets name property.
	  * @param value
	  */
	public void setName(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("name", valueStr);
		}
	}

	//Event Listeners
	/** Returns array of active gained event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IActiveListener objects. 
	  */
	public Vector getActiveGainedListeners()
	{
		synchronized (getDomLockObject())
		{
			// Returns null, not an empty Vector, when no listener is registered, so callers must
			// test for null before iterating, as handleEvent does.
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	
	/** Adds active gained event listener to this object. During an active gained event occurrence all registered active gained 
	  * event listeners will recieve this event in the order they were added.
	  * @param IActiveListener implementation.
	  */
	public void addActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			// The add and remove methods take the lock only around the registration change itself.
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/** Removes active gained event listener.
	  * @param IActiveListener implementation.
	  */
	public void removeActiveGainedListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}
	
	/** Returns array of active lost event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IActiveListener objects. 
	  */
	public Vector getActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}
	
	/** Adds active lost event listener to this object. During an active lost event occurrence all registered active lost 
	  * event listeners will recieve this event in the order they were added.
	  * @param IActiveListener implementation.
	  */
	public void addActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/** Removes active lost event listener.
	  * @param IActiveListener implementation.
	  */
	public void removeActiveLostListener(IActiveListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}
	
	/** Returns array of before active lost event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IBeforeActiveLostListener objects. 
	  */
	public Vector getBeforeActiveLostListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/** Adds before active lost event listener to this object. During a before active lost event occurrence all registered before active lost 
	  * event listeners will recieve this event in the order they were added.
	  * @param IBeforeActiveLostListener implementation.
	  */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/** Removes before active lost event listener.
	  * @param IBeforeActiveLostListener implementation.
	  */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}
	
	/** Returns array of command event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of ITextListener objects. 
	  */
	public Vector getCommandListeners()
	{
		synchronized (getDomLockObject())
		{
			// The command listeners use ITextListener and receive a TextEvent, not a
			// command-specific type.
			return getEventListeners(EventType.ONCOMMAND);
		}
	}
	
	/** Adds command event listener to this object. During an command event occurrence all registered command 
	  * event listeners will recieve this event in the order they were added.
	  * @param ITextListener implementation.
	  */
	public void addCommandListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCOMMAND);
		}
	}
	
	/** Removes command event listener.
	  * @param ITextListener implementation.
	  */
	public void removeCommandListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCOMMAND);
		}
	}
	
	/** Returns array of context menu event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IContextMenuListener objects. 
	  */
	public Vector getContextMenuListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	
	/** Adds context menu event listener to this object. During an context menu event occurrence all registered context menu 
	  * event listeners will recieve this event in the order they were added.
	  * @param IContextMenuListener implementation.
	  */
	public void addContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	/** Removes context menu event listener.
	  * @param IContextMenuListener implementation.
	  */
	public void removeContextMenuListener(IContextMenuListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}
	
	/** Returns array of create event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of ICreateListener objects. 
	  */
	public Vector getCreateListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONCREATE);
		}
	}
	
	/** Adds create event listener to this object. During an create event occurrence all registered create 
	  * event listeners will recieve this event in the order they were added.
	  * @param ICreateListener implementation.
	  */
	public void addCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/** Removes create event listener.
	  * @param ICreateListener implementation.
	  */
	public void removeCreateListener(ICreateListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONCREATE);
		}
	}
	
	/** Returns array of double click event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getDoubleClickListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	
	/** Adds double click event listener to this object. During an double click event occurrence all registered double click 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	/** Removes double click event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeDoubleClickListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}
	
	/** Returns array of drag drop event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IDragDropListener objects. 
	  */
	public Vector getDragDropListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}
	
	/** Adds drag drop event listener to this object. During an drag drop event occurrence all registered drag drop 
	  * event listeners will recieve this event in the order they were added.
	  * @param IDragDropListener implementation.
	  */
	public void addDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/** Removes drag drop event listener.
	  * @param IDragDropListener implementation.
	  */
	public void removeDragDropListener(IDragDropListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}
	
	/** Returns array of drag end event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IDragEndListener objects. 
	  */
	public Vector getDragEndListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGEND);
		}
	}
	
	/** Adds drag end event listener to this object. During an drag end event occurrence all registered drag end 
	  * event listeners will recieve this event in the order they were added.
	  * @param IDragEndListener implementation.
	  */
	public void addDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/** Removes drag end event listener.
	  * @param IDragEndListener implementation.
	  */
	public void removeDragEndListener(IDragEndListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}
	
	/** Returns array of drag start event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IDragStartListener objects. 
	  */
	public Vector getDragStartListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}
	
	/** Adds drag start event listener to this object. During an drag start event occurrence all registered drag start 
	  * event listeners will recieve this event in the order they were added.
	  * @param IDragStartListener implementation.
	  */
	public void addDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/** Removes drag start event listener.
	  * @param IDragStartListener implementation.
	  */
	public void removeDragStartListener(IDragStartListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}
	
	/** Returns array of edit event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of ITextListener objects. 
	  */
	public Vector getEditListeners()
	{
		synchronized (getDomLockObject())
		{
			// Edit listeners share the ITextListener interface with command and text change
			// listeners.
			return getEventListeners(EventType.ONEDIT);
		}
	}
	
	/** Adds edit event listener to this object. During an edit event occurrence all registered edit 
	  * event listeners will recieve this event in the order they were added.
	  * @param ITextListener implementation.
	  */
	public void addEditListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONEDIT);
		}
	}
	
	/** Removes edit event listener.
	  * @param ITextListener implementation.
	  */
	public void removeEditListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONEDIT);
		}
	}
	
	/** Returns array of key char event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IKeyListener objects. 
	  */
	public Vector getKeyCharListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}
	
	/** Adds key char event listener to this object. During an key char event occurrence all registered key char 
	  * event listeners will recieve this event in the order they were added.
	  * @param IKeyListener implementation.
	  */
	public void addKeyCharListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	
	/** Removes key char event listener.
	  * @param IKeyListener implementation.
	  */
	public void removeKeyCharListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}
	
	/** Returns array of key down event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IKeyListener objects. 
	  */
	public Vector getKeyDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}
	
	/** Adds key down event listener to this object. During an key down event occurrence all registered key down 
	  * event listeners will recieve this event in the order they were added.
	  * @param IKeyListener implementation.
	  */
	public void addKeyDownListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
	/** Removes key down event listener.
	  * @param IKeyListener implementation.
	  */
	public void removeKeyDownListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}
	
	/** Returns array of key up event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IKeyListener objects. 
	  */
	public Vector getKeyUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONKEYUP);
		}
	}
	
	/** Adds key up event listener to this object. During an key up event occurrence all registered key up 
	  * event listeners will recieve this event in the order they were added.
	  * @param IKeyListener implementation.
	  */
	public void addKeyUpListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONKEYUP);
		}
	}
	
	/** Removes key up event listener.
	  * @param IKeyListener implementation.
	  */
	public void removeKeyUpListener(IKeyListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}
	
	/** Returns array of mouse down event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseDownListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	
	/** Adds mouse down event listener to this object. During an mouse down event occurrence all registered mouse down 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	/** Removes mouse down event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseDownListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}
	
	/** Returns array of mouse drag event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseDragListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	
	/** Adds mouse drag event listener to this object. During an mouse drag event occurrence all registered mouse drag 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	/** Removes mouse drag event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseDragListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}
	
	/** Returns array of mouse move event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseMoveListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	
	/** Adds mouse move event listener to this object. During an mouse move event occurrence all registered mouse move 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	/** Removes mouse move event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseMoveListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}
	
	/** Returns array of mouse out event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseOutListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	
	/** Adds mouse out event listener to this object. During an mouse out event occurrence all registered mouse out 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	/** Removes mouse out event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseOutListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}
	
	/** Returns array of mouse over event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseOverListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	
	/** Adds mouse over event listener to this object. During an mouse over event occurrence all registered mouse over 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	/** Removes mouse over event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseOverListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}
	
	/** Returns array of mouse up event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of IMouseListener objects. 
	  */
	public Vector getMouseUpListeners()
	{
		synchronized (getDomLockObject())
		{
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}
	
	/** Adds mouse up event listener to this object. During an mouse up event occurrence all registered mouse up 
	  * event listeners will recieve this event in the order they were added.
	  * @param IMouseListener implementation.
	  */
	public void addMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	/** Removes mouse up event listener.
	  * @param IMouseListener implementation.
	  */
	public void removeMouseUpListener(IMouseListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}
	
	/** Returns array of text change event listeners for this object.  If no listeners are registered,
	  * method returns null.
	  * @return Vector of ITextListener objects. 
	  */
	public Vector getTextChangeListeners()
	{
		synchronized (getDomLockObject())
		{
			// Text change listeners share the ITextListener interface with command and edit
			// listeners.
			return getEventListeners(EventType.ONTEXTCHANGE);
		}
	}
	
	/** Adds text change event listener to this object. During an text change event occurrence all registered text change 
	  * event listeners will recieve this event in the order they were added.
	  * @param ITextListener implementation.
	  */
	public void addTextChangeListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			addEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}
	
	/** Removes text change event listener.
	  * @param ITextListener implementation.
	  */
	public void removeTextChangeListener(ITextListener listener)
	{
		synchronized (getDomLockObject())
		{
			removeEventListener(listener, EventType.ONTEXTCHANGE);
		}
	}
	
	
	/** Gets the popup component, referenced by the popup attribute as "#" followed by its id.
	  * @return popup component, or null if none is set
	  */
	public Component getPopup()
	{
		synchronized (getDomLockObject())
		{
			// The attribute holds "#" followed by the target component's id. For example, "#menu1"
			// looks up "menu1".
			String id = getElement().getAttribute("popup");
			// Requiring a length above 1 makes a lone "#" or an empty value return null rather
			// than searching for an empty id. The first character is dropped without checking that
			// it is '#', so the value must be in the form setPopup writes.
			if(id != null && id.length() > 1)
				return findComponent(id.substring(1));
			else
				return null;
		}
	}
	
	/**
	 * Stores the popup by id instead of holding the object. getPopup therefore finds it again
	 * through findComponent on every call, and it must carry an id to be found.
	 */
	public void setPopup(Component comp)
	{
		synchronized (getDomLockObject())
		{
			// comp must not be null, since comp.getId() is called on it. If the component has no
			// id, a lone "#" is stored, which getPopup reads as unset.
			String value = ("#" + (comp.getId() == null ? "" : comp.getId()));			
			getElement().setAttribute("popup", value);
		}
	}
	
	/** Gets popupVisible property.
	  * @return popupVisible value
	  */
	public boolean getPopupVisible()
	{
		synchronized (getDomLockObject())
		{
			// An unset popupVisible reads false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/** Sets popupVisible property.
	  * @param value
	  */
	public void setPopupVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Only the flag is written. Showing or hiding the referenced popup is not done here.
			getElement().setAttribute("popupVisible", valueStr);
		}
	}

	/** Gets richText property.
	  * @return richText value
	  */
	public boolean getRichText()
	{
		synchronized (getDomLockObject())
		{
			// True only for "true" in any case. An unset richText reads false.
			return Boolean.valueOf(getElement().getAttribute("richText")).booleanValue();
		}
	}

	/** Sets richText property.
	  * @param value
	  */
	public void setRichText(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("richText", valueStr);
		}
	}

	/** Gets rowSpan property.
	  * @return rowSpan value
	  */
	public int getRowSpan()
	{
		synchronized (getDomLockObject())
		{
			// Same rules as columnSpan: unset or non-numeric text throws NumberFormatException.
			return Integer.parseInt(getElement().getAttribute("rowSpan"));
		}
	}

	/** Sets rowSpan property.
	  * @param value
	  */
	public void setRowSpan(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("rowSpan", valueStr);
		}
	}

	/** Gets selectable property.
	  * @return selectable value
	  */
	public boolean getSelectable()
	{
		synchronized (getDomLockObject())
		{
			// An unset selectable attribute reads false.
			return Boolean.valueOf(getElement().getAttribute("selectable")).booleanValue();
		}
	}

	/** Sets selectable property.
	  * @param value
	  */
	public void setSelectable(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("selectable", valueStr);
		}
	}

	/** Gets selectedBackgroundColor property.
	  * @return selectedBackgroundColor value
	  */
	public String getSelectedBackgroundColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("selectedBackgroundColor");
		}
	}

	/** Sets selectedBackgroundColor property.
	  * @param value
	  */
	public void setSelectedBackgroundColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("selectedBackgroundColor", valueStr);
		}
	}

	/** Gets selectedFontColor property.
	  * @return selectedFontColor value
	  */
	public String getSelectedFontColor()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("selectedFontColor");
		}
	}

	/** Sets selectedFontColor property.
	  * @param value
	  */
	public void setSelectedFontColor(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("selectedFontColor", valueStr);
		}
	}

	/** Gets selectedStyle property.
	  * @return selectedStyle value
	  */
	public String getSelectedStyle()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("selectedStyle");
		}
	}

	/** Sets selectedStyle property.
	  * @param value
	  */
	public void setSelectedStyle(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("selectedStyle", valueStr);
		}
	}

	/** Gets selectedText property.
	  * @return selectedText value
	  */
	public String getSelectedText()
	{
		synchronized (getDomLockObject())
		{
			// Returns the stored attribute, not a substring computed from the selection indexes.
			return getElement().getAttribute("selectedText");
		}
	}

	/** Sets selectedText property.
	  * @param value
	  */
	public void setSelectedText(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			// Writing this does not update cursorIndex or the selection index attributes, which
			// are separate attributes.
			getElement().setAttribute("selectedText", valueStr);
		}
	}

	/** Gets startTextPosition property.
	  * @return startTextPosition value
	  */
	public int getStartTextPosition()
	{
		synchronized (getDomLockObject())
		{
			// Throws NumberFormatException if startTextPosition is unset or not a plain int.
			return Integer.parseInt(getElement().getAttribute("startTextPosition"));
		}
	}

	/** Sets startTextPosition property.
	  * @param value
	  */
	public void setStartTextPosition(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("startTextPosition", valueStr);
		}
	}

	/** Gets tabOrder property.
	  * @return tabOrder value
	  */
	public String getTabOrder()
	{
		synchronized (getDomLockObject())
		{
			// tabOrder is kept as text, unlike the int position properties, so no parsing or range
			// check applies.
			return getElement().getAttribute("tabOrder");
		}
	}

	/** Sets tabOrder property.
	  * @param value
	  */
	public void setTabOrder(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("tabOrder", valueStr);
		}
	}

	/** Gets textSelectionPolicy property.
	  * @return textSelectionPolicy value
	  */
	public TextSelectionPolicyType getTextSelectionPolicy()
	{
		synchronized (getDomLockObject())
		{
			// Text written by setTextSelectionPolicy is mapped back through
			// TextSelectionPolicyType.findType.
			return TextSelectionPolicyType.findType(getElement().getAttribute("textSelectionPolicy"));
		}
	}

	/** Sets textSelectionPolicy property.
	  * @param value
	  */
	public void setTextSelectionPolicy(TextSelectionPolicyType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("textSelectionPolicy", valueStr);
		}
	}

	/** Gets tooltip property.
	  * @return tooltip value
	  */
	public String getTooltip()
	{
		synchronized (getDomLockObject())
		{
			return getElement().getAttribute("tooltip");
		}
	}

	/** Sets tooltip property.
	  * @param value
	  */
	public void setTooltip(String value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("tooltip", valueStr);
		}
	}

	/** Gets vAlign property.
	  * @return vAlign value
	  */
	public GridAlignmentType getVAlign()
	{
		synchronized (getDomLockObject())
		{
			// vAlign uses the same GridAlignmentType as hAlign.
			return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
		}
	}

	/** Sets vAlign property.
	  * @param value
	  */
	public void setVAlign(GridAlignmentType value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("vAlign", valueStr);
		}
	}

	/** Gets vGrabSpace property.
	  * @return vGrabSpace value
	  */
	public boolean getVGrabSpace()
	{
		synchronized (getDomLockObject())
		{
			// An unset vGrabSpace reads false.
			return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
		}
	}

	/** Sets vGrabSpace property.
	  * @param value
	  */
	public void setVGrabSpace(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("vGrabSpace", valueStr);
		}
	}

	/** Gets visible property.
	  * @return visible value
	  */
	public boolean getVisible()
	{
		synchronized (getDomLockObject())
		{
			// An unset visible attribute reads false, the same as hidden.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/** Sets visible property.
	  * @param value
	  */
	public void setVisible(boolean value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("visible", valueStr);
		}
	}

	/** Gets width property.
	  * @return width value
	  */
	public int getWidth()
	{
		synchronized (getDomLockObject())
		{
			// Width has the same parsing rules as height and throws when unset.
			return Integer.parseInt(getElement().getAttribute("width"));
		}
	}

	/** Sets width property.
	  * @param value
	  */
	public void setWidth(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("width", valueStr);
		}
	}

	/** Gets x property.
	  * @return x value
	  */
	public int getX()
	{
		synchronized (getDomLockObject())
		{
			// x and y are stored as plain int text. Both throw NumberFormatException when unset.
			return Integer.parseInt(getElement().getAttribute("x"));
		}
	}

	/** Sets x property.
	  * @param value
	  */
	public void setX(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("x", valueStr);
		}
	}

	/** Gets y property.
	  * @return y value
	  */
	public int getY()
	{
		synchronized (getDomLockObject())
		{
			// A negative y such as "-10" parses normally.
			return Integer.parseInt(getElement().getAttribute("y"));
		}
	}

	/** Sets y property.
	  * @param value
	  */
	public void setY(int value)
	{
		synchronized (getDomLockObject())
		{
			String valueStr = String.valueOf(value);
			getElement().setAttribute("y", valueStr);
		}
	}

	
	/**
	 * Dispatches one client event to the listeners registered for its type, chosen by the "event"
	 * parameter. Any type not listed here, including an unrecognised one, goes to
	 * super.handleEvent.
	 */
	public void handleEvent(Application app, IEventParameters params)
	{
		// This method takes no lock of its own. Each listener getter below holds the DOM lock only
		// while fetching its Vector, so listener code runs without that lock held.
		String event = params.getParameter("event");
		// Every branch below compares with ==, so findType must return the shared EventType
		// constants. An equal but separate instance would match no branch and fall through to the
		// superclass handler.
		EventType eType = EventType.findType(event);
		if(eType == EventType.ONACTIVEGAINED)			
		{
			Vector v = getActiveGainedListeners();
			// The listener getters return null when nothing is registered. The event object is
			// built only when the Vector exists, and each registered listener is called once.
			if(v != null)
			{
				// All listeners in the loop receive this same ActiveEvent instance rather than one
				// each.
				ActiveEvent evt = new ActiveEvent(params, app);
				// Listeners are called in registration order, and size() is read again on every
				// pass. The cast holds for listeners added through addActiveGainedListener, which
				// accepts only IActiveListener.
				for(int i=0;i<v.size();i++)
					((IActiveListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONACTIVELOST)			
		{
			Vector v = getActiveLostListeners();
			if(v != null)
			{
				// Lost uses the same ActiveEvent type and listener interface as gained; only the
				// listener list differs.
				ActiveEvent evt = new ActiveEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IActiveListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONBEFOREACTIVELOST)			
		{
			Vector v = getBeforeActiveLostListeners();
			if(v != null)
			{
				// BeforeActiveLostEvent is its own type, and these listeners get it before the
				// ONACTIVELOST listeners, as far as the client sends the two events in that order.
				BeforeActiveLostEvent evt = new BeforeActiveLostEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IBeforeActiveLostListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONCOMMAND)			
		{
			Vector v = getCommandListeners();
			if(v != null)
			{
				// ONCOMMAND, ONEDIT and ONTEXTCHANGE all deliver a TextEvent to ITextListener. A
				// listener added to more than one of them cannot tell which fired from its type
				// alone.
				TextEvent evt = new TextEvent(params, app);
				for(int i=0;i<v.size();i++)
					((ITextListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONCONTEXTMENU)			
		{
			Vector v = getContextMenuListeners();
			if(v != null)
			{
				ContextMenuEvent evt = new ContextMenuEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IContextMenuListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONCREATE)			
		{
			Vector v = getCreateListeners();
			if(v != null)
			{
				CreateEvent evt = new CreateEvent(params, app);
				for(int i=0;i<v.size();i++)
					((ICreateListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONDOUBLECLICK)			
		{
			Vector v = getDoubleClickListeners();
			if(v != null)
			{
				// Double click shares MouseEvent and IMouseListener with mouse down, drag, move,
				// out, over and up.
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONDRAGDROP)			
		{
			Vector v = getDragDropListeners();
			if(v != null)
			{
				DragDropEvent evt = new DragDropEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IDragDropListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONDRAGEND)			
		{
			Vector v = getDragEndListeners();
			if(v != null)
			{
				DragEndEvent evt = new DragEndEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IDragEndListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONDRAGSTART)			
		{
			Vector v = getDragStartListeners();
			if(v != null)
			{
				DragStartEvent evt = new DragStartEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IDragStartListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONEDIT)			
		{
			Vector v = getEditListeners();
			if(v != null)
			{
				TextEvent evt = new TextEvent(params, app);
				for(int i=0;i<v.size();i++)
					((ITextListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONKEYCHAR)			
		{
			Vector v = getKeyCharListeners();
			if(v != null)
			{
				// Key char, key down and key up all build a KeyEvent for IKeyListener.
				KeyEvent evt = new KeyEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IKeyListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONKEYDOWN)			
		{
			Vector v = getKeyDownListeners();
			if(v != null)
			{
				KeyEvent evt = new KeyEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IKeyListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONKEYUP)			
		{
			Vector v = getKeyUpListeners();
			if(v != null)
			{
				KeyEvent evt = new KeyEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IKeyListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEDOWN)			
		{
			Vector v = getMouseDownListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEDRAG)			
		{
			Vector v = getMouseDragListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEMOVE)			
		{
			Vector v = getMouseMoveListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEOUT)			
		{
			Vector v = getMouseOutListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEOVER)			
		{
			Vector v = getMouseOverListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONMOUSEUP)			
		{
			Vector v = getMouseUpListeners();
			if(v != null)
			{
				MouseEvent evt = new MouseEvent(params, app);
				for(int i=0;i<v.size();i++)
					((IMouseListener)v.elementAt(i)).processEvent(evt);
			}
		}
		else if(eType == EventType.ONTEXTCHANGE)			
		{
			Vector v = getTextChangeListeners();
			if(v != null)
			{
				TextEvent evt = new TextEvent(params, app);
				for(int i=0;i<v.size();i++)
					((ITextListener)v.elementAt(i)).processEvent(evt);
			}
		}

		else
			super.handleEvent(app, params);
	}
}
