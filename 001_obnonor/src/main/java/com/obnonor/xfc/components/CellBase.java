package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xml.Element;

/**
 * Every property of a cell is kept as an attribute on the backing XML element, not in fields. Each
 * accessor holds the DOM lock object while it reads or writes, so a getter always sees a whole
 * value written by a setter. An absent attribute is the unset state: the object setters remove it
 * when given null, and the clear methods do the same for boolean and int properties.
 */
public abstract class CellBase extends Component {
	/**
	 * Wraps an element that already exists; none of its attributes are added or changed here.
	 */
	CellBase(Element source) {
		super.setElement(source);
	}
	/**
	 * Creates a new cellBase element in the given namespace, so a cell built this way starts with
	 * no attributes set.
	 */
	protected CellBase() {
		this(com.obnonor.nfc.components.Component.createElement("cellBase", "http://openxal.org/ui/java"));
	}
	/**
	* Get background color for component
	* @return Color value in RGB format
	*/
	public com.obnonor.xfc.types.BackgroundColorType getBackgroundColor() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

	/**
	* Set background color for component
	* @param source Color or transparent
	*/
	public void setBackgroundColor(com.obnonor.xfc.types.BackgroundColorType source) {
		synchronized(getDomLockObject()) {
			// A null source removes the attribute rather than writing text. The second null check
			// also removes it when the value's toString gives null, because String.valueOf passes
			// that result through unchanged.
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("backgroundColor", attributeValue);
			else
				getElement().removeAttribute("backgroundColor");
		}
	}

	/**
	* Get background image for component
	* @return String path to an image
	*/
	public String getBackgroundImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}

	/**
	* Set background image for component
	* @param source String path to an image
	*/
	public void setBackgroundImage(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("backgroundImage", attributeValue);
			else
				getElement().removeAttribute("backgroundImage");
		}
	}

	/**
	* Get border color for component
	* @return Any number of Colors
	*/
	public com.obnonor.xfc.types.ColorType[] getBorderColor() {
		synchronized(getDomLockObject()) {
			// The stored text is split on spaces. Runs of spaces count as one separator, and a
			// value with no tokens yields an empty array. A value of three space-separated tokens
			// gives a three-entry array in stored order. The result may hold more than four
			// entries, because only the array setters enforce the limit of four.
			String attribute = getElement().getAttribute("borderColor");
			java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(attribute, " ");
			int count = tokenizer.countTokens();
			com.obnonor.xfc.types.ColorType[] result = new com.obnonor.xfc.types.ColorType[count];
			for (int i = 0; i < count; ++i)
				result[i] = com.obnonor.xfc.types.ColorType.findType(tokenizer.nextToken());
			return result;
		}
	}

	/**
	* Set border color for component (if one is defined, it applies to all four)
	* @param source Color value in RGB format
	*/
	public void setBorderColor(com.obnonor.xfc.types.ColorType source) {
		// Writes a single value, which getBorderColor reads back as a one-entry array.
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("borderColor", attributeValue);
			else
				getElement().removeAttribute("borderColor");
		}
	}

	/**
	* Set border color for component (if one is defined, it applies to all four)
	* @param source Color value in RGB format
	*/
	public void setBorderColor(com.obnonor.xfc.types.ColorType source[]) {
		// null removes the attribute; the length limit is not checked on this path.
		if (source == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		}

		// This check runs before the lock is taken, so a list of five or more throws and leaves
		// the stored attribute as it was. Lengths 0 to 4 are accepted.
		if ((source.length) > 4)
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

		synchronized(getDomLockObject()) {
			// Entries are joined with a single space and no space at either end, which is the form
			// getBorderColor splits again. Three entries give three tokens. An empty array writes
			// an empty attribute, not a removal, and it reads back as an empty array. An entry
			// whose text contains a space reads back as more than one entry.
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; (i < (source.length)); ++i) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(String.valueOf(source[i]));
			}

			getElement().setAttribute("borderColor", buffer.toString());
		}
	}

	/**
	* Get border corner for component
	* @return Size measurement
	*/
	public com.obnonor.xfc.types.MeasureType[] getBorderCorner() {
		synchronized(getDomLockObject()) {
			// Split on spaces like getBorderColor; an attribute with no tokens gives an empty
			// array.
			String attribute = getElement().getAttribute("borderCorner");
			java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(attribute, " ");
			int count = tokenizer.countTokens();
			com.obnonor.xfc.types.MeasureType[] result = new com.obnonor.xfc.types.MeasureType[count];
			for (int i = 0; i < count; ++i)
				result[i] = com.obnonor.xfc.types.MeasureType.findType(tokenizer.nextToken());
			return result;
		}
	}

	/**
	* Set border corner for component (if one is defined, it applies to all four)
	* @param source Size specification
	*/
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType source) {
		// Writes a single value, which getBorderCorner reads back as a one-entry array.
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("borderCorner", attributeValue);
			else
				getElement().removeAttribute("borderCorner");
		}
	}

	/**
	* Set border corner for component (if one is defined, it applies to all four)
	* @param source Size specifications
	*/
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType source[]) {
		// Same rules as setBorderColor(ColorType[]): null removes the attribute, more than four
		// entries throws before anything is written, and entries are joined with single spaces.
		if (source == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		}

		if ((source.length) > 4)
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; (i < (source.length)); ++i) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(String.valueOf(source[i]));
			}

			getElement().setAttribute("borderCorner", buffer.toString());
		}
	}

	/**
	* Get border (line) style for component
	* @return Any number of BorderStyles
	*/
	public com.obnonor.xfc.types.BorderStyleType[] getBorderStyle() {
		synchronized(getDomLockObject()) {
			// Split on spaces like getBorderColor; an attribute with no tokens gives an empty
			// array.
			String attribute = getElement().getAttribute("borderStyle");
			java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(attribute, " ");
			int count = tokenizer.countTokens();
			com.obnonor.xfc.types.BorderStyleType[] result = new com.obnonor.xfc.types.BorderStyleType[count];
			for (int i = 0; i < count; ++i)
				result[i] = com.obnonor.xfc.types.BorderStyleType.findType(tokenizer.nextToken());
			return result;
		}
	}

	/**
	* Set border (line) style for component (if one is defined, it applies to all four)
	* @param source Line style
	*/
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType source) {
		// Writes a single value, which getBorderStyle reads back as a one-entry array.
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("borderStyle", attributeValue);
			else
				getElement().removeAttribute("borderStyle");
		}
	}

	/**
	* Set border (line) style for component (if one is defined, it applies to all four)
	* @param source Line style
	*/
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType source[]) {
		// Same rules as setBorderColor(ColorType[]): null removes the attribute, more than four
		// entries throws before anything is written, and entries are joined with single spaces.
		if (source == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		}

		if ((source.length) > 4)
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; (i < (source.length)); ++i) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(String.valueOf(source[i]));
			}

			getElement().setAttribute("borderStyle", buffer.toString());
		}
	}

	/**
	* Get border width for component
	* @return Any number of sizes
	*/
	public com.obnonor.xfc.types.MeasureType[] getBorderWidth() {
		synchronized(getDomLockObject()) {
			// Split on spaces like getBorderColor; an attribute with no tokens gives an empty
			// array.
			String attribute = getElement().getAttribute("borderWidth");
			java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(attribute, " ");
			int count = tokenizer.countTokens();
			com.obnonor.xfc.types.MeasureType[] result = new com.obnonor.xfc.types.MeasureType[count];
			for (int i = 0; i < count; ++i)
				result[i] = com.obnonor.xfc.types.MeasureType.findType(tokenizer.nextToken());
			return result;
		}
	}

	/**
	* Set border width for component (if one is defined, it applies to all four)
	* @param source Size specifications
	*/
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType source) {
		// Writes a single value, which getBorderWidth reads back as a one-entry array.
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("borderWidth", attributeValue);
			else
				getElement().removeAttribute("borderWidth");
		}
	}

	/**
	* Set border width for component (if one is defined, it applies to all four)
	* @param source Size specifications
	*/
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType source[]) {
		// Same rules as setBorderColor(ColorType[]): null removes the attribute, more than four
		// entries throws before anything is written, and entries are joined with single spaces.
		if (source == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		}

		if ((source.length) > 4)
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; (i < (source.length)); ++i) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(String.valueOf(source[i]));
			}

			getElement().setAttribute("borderWidth", buffer.toString());
		}
	}

	/**
	* Get style class for component
	* @return String style class
	*/
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			// The style class is stored under the attribute name "class", not "styleClass".
			return getElement().getAttribute("class");
		}
	}

	/**
	* Set style class for component
	* @param source String style class
	*/
	public void setStyleClass(String source) {
		synchronized(getDomLockObject()) {
			// The style class is written to the attribute "class"; null removes it.
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("class", attributeValue);
			else
				getElement().removeAttribute("class");
		}
	}

	/**
	* Get text color for component
	* @return Color value in RGB format
	*/
	public com.obnonor.xfc.types.ColorType getColor() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("color"));
		}
	}

	/**
	* Set text color for component
	* @param source Color value in RGB format
	*/
	public void setColor(com.obnonor.xfc.types.ColorType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("color", attributeValue);
			else
				getElement().removeAttribute("color");
		}
	}

	/**
	* Get cursor for component
	* @return Cursor
	*/
	public com.obnonor.xfc.types.CursorType getCursor() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
	* Set cursor for component
	* @param source Cursor
	*/
	public void setCursor(com.obnonor.xfc.types.CursorType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("cursor", attributeValue);
			else
				getElement().removeAttribute("cursor");
		}
	}

	/**
	* Get fontAntiAlias for component
	* @return boolean fontAntiAlias
	*/
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			// Boolean.valueOf returns true only for "true" in any letter case. Any other text, and
			// a null value, reads as false, so a stored false looks the same as unset. Use
			// clearFontAntiAlias to unset.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**
	* Set fontAntiAlias for component
	* @param source boolean fontAntiAlias
	*/
	public void setFontAntiAlias(boolean source) {
		synchronized(getDomLockObject()) {
			// Always writes "true" or "false". A primitive has no null form, which is why
			// unsetting needs the separate clear method.
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("fontAntiAlias", attributeValue);
		}
	}

	/**
	* Clear fontAntiAlias for component
	*/
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	* Get font family for component
	* @return Font family
	*/
	public com.obnonor.xfc.types.FontFamilyType getFontFamily() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

	/**
	* Set font family for component
	* @param source Font family
	*/
	public void setFontFamily(com.obnonor.xfc.types.FontFamilyType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("fontFamily", attributeValue);
			else
				getElement().removeAttribute("fontFamily");
		}
	}

	/**
	* Get font size for component
	* @return Font size measurement
	*/
	public com.obnonor.xfc.types.FontMeasureType getFontSize() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

	/**
	* Set font size for component
	* @param source Font size measurement
	*/
	public void setFontSize(com.obnonor.xfc.types.FontMeasureType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("fontSize", attributeValue);
			else
				getElement().removeAttribute("fontSize");
		}
	}

	/**
	* Get font style for component
	* @return Font style
	*/
	public com.obnonor.xfc.types.FontStyleType getFontStyle() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

	/**
	* Set font style for component
	* @param source Font style
	*/
	public void setFontStyle(com.obnonor.xfc.types.FontStyleType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("fontStyle", attributeValue);
			else
				getElement().removeAttribute("fontStyle");
		}
	}

	/**
	* Get font weight for component
	* @return Font weight
	*/
	public com.obnonor.xfc.types.FontWeightType getFontWeight() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

	/**
	* Set font weight for component
	* @param source Font weight
	*/
	public void setFontWeight(com.obnonor.xfc.types.FontWeightType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("fontWeight", attributeValue);
			else
				getElement().removeAttribute("fontWeight");
		}
	}

	/**
	* Get gridColumnSpan for component
	* @return int gridColumnSpan
	*/
	public int getGridColumnSpan() {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the stored text is not a plain
			// decimal int, for example "2.5" or a value with a space around it. Read this only
			// once a value is known to be present.
			return Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
		}
	}

	/**
	* Set gridColumnSpan for component
	* @param source int gridColumnSpan
	*/
	public void setGridColumnSpan(int source) {
		synchronized(getDomLockObject()) {
			// Writes decimal text, so 3 becomes "3", which getGridColumnSpan parses back
			// unchanged. Zero and negative values are written as given; there is no range check.
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("gridColumnSpan", attributeValue);
		}
	}

	/**
	* Clear gridColumnSpan for component
	*/
	public void clearGridColumnSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridColumnSpan");
		}
	}

	/**
	* Get gridRowSpan for component
	* @return int gridRowSpan
	*/
	public int getGridRowSpan() {
		synchronized(getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the stored text is not a plain
			// decimal int. Read this only once a value is known to be present.
			return Integer.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	/**
	* Set gridRowSpan for component
	* @param source int gridRowSpan
	*/
	public void setGridRowSpan(int source) {
		synchronized(getDomLockObject()) {
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("gridRowSpan", attributeValue);
		}
	}

	/**
	* Clear gridRowSpan for component
	*/
	public void clearGridRowSpan() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("gridRowSpan");
		}
	}

	/**
	* Get height for component
	* @return MeasureType component height
	*/
	public com.obnonor.xfc.types.MeasureType getHeight() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	/**
	* Set height for component; null removes it.
	* @param source MeasureType component height
	*/
	public void setHeight(com.obnonor.xfc.types.MeasureType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("height", attributeValue);
			else
				getElement().removeAttribute("height");
		}
	}

	/**
	* Get horizontal alignment for component
	* @return Alignment
	*/
	public com.obnonor.xfc.types.HorizontalAlignmentType getHorizontalAlignment() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.HorizontalAlignmentType.findType(getElement().getAttribute("horizontalAlignment"));
		}
	}

	/**
	* Set horizontal alignment for component
	* @param source Alignment
	*/
	public void setHorizontalAlignment(com.obnonor.xfc.types.HorizontalAlignmentType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("horizontalAlignment", attributeValue);
			else
				getElement().removeAttribute("horizontalAlignment");
		}
	}

	/**
	 * Returns the id of this component.
	 * @return the id of this component.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**
	 * Sets the id of this component.
	 * @param source the id of this component.
	 */
	public void setId(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("id", attributeValue);
			else
				getElement().removeAttribute("id");
		}
	}

	/**
	* Get image for component
	* @return Image file path
	*/
	public String getImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("image");
		}
	}

	/**
	* Set image for component
	* @param source Image file path
	*/
	public void setImage(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("image", attributeValue);
			else
				getElement().removeAttribute("image");
		}
	}

	/**
	* Get name for component
	* @return Name
	*/
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	/**
	* Set name for component
	* @param source Name
	*/
	public void setName(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("name", attributeValue);
			else
				getElement().removeAttribute("name");
		}
	}

	/**
	* Get all listeners associated with doubleClick action.
	* @return listeners.
	*/
	public java.util.Vector getDoubleClickListeners() {
		synchronized(getDomLockObject()) {
			// handleEvent treats a null result from this lookup as having no listeners.
			return getEventListeners(com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	/**
	* Add an listener associated with a doubleClick action.
	* @param source IMouseListener object. This must not be null.
	*/
	public void addDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			// The listener must also implement IEventListener, or this cast throws
			// ClassCastException. The listener is stored under the ONDOUBLECLICK type, which
			// handleEvent reads back.
			addEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	/**
	* Remove an listener from this component's doubleClick listeners vector.
	* @param source IMouseListener object. This must not be null.
	*/
	public void removeDoubleClickListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			removeEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
		}
	}

	/**
	* Get all listeners associated with mouseDown action.
	* @return listeners.
	*/
	public java.util.Vector getMouseDownListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	/**
	* Add an listener associated with a mouseDown action.
	* @param source IMouseListener object. This must not be null.
	*/
	public void addMouseDownListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			// The listener must also implement IEventListener, or this cast throws
			// ClassCastException.
			addEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	/**
	* Remove an listener from this component's mouseDown listeners vector.
	* @param source IMouseListener object. This must not be null.
	*/
	public void removeMouseDownListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			removeEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
		}
	}

	/**
	* Get all listeners associated with mouseDrag action.
	* @return listeners.
	*/
	public java.util.Vector getMouseDragListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	/**
	* Add an listener associated with a mouseDrag action.
	* @param source IMouseListener object. This must not be null.
	*/
	public void addMouseDragListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			// The listener must also implement IEventListener, or this cast throws
			// ClassCastException.
			addEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	/**
	* Remove an listener from this component's mouseDrag listeners vector.
	* @param source IMouseListener object. This must not be null.
	*/
	public void removeMouseDragListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			removeEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
		}
	}

	/**
	* Get all listeners associated with mouseUp action.
	* @return listeners.
	*/
	public java.util.Vector getMouseUpListeners() {
		synchronized(getDomLockObject()) {
			return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	/**
	* Add an listener associated with a mouseUp action.
	* @param source IMouseListener object. This must not be null.
	*/
	public void addMouseUpListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			// The listener must also implement IEventListener, or this cast throws
			// ClassCastException.
			addEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	/**
	* Remove an listener from this component's mouseUp listeners vector.
	* @param source IMouseListener object. This must not be null.
	*/
	public void removeMouseUpListener(com.obnonor.xfc.listeners.IMouseListener source) {
		synchronized(getDomLockObject()) {
			removeEventListener((com.obnonor.nfc.listeners.IEventListener)source, com.obnonor.xfc.types.EventType.ONMOUSEUP);
		}
	}

	/**
	* Get padding for component
	* @return Any number of sizes
	*/
	public com.obnonor.xfc.types.MeasureType[] getPadding() {
		synchronized(getDomLockObject()) {
			// Split on spaces like getBorderColor; an attribute with no tokens gives an empty
			// array.
			String attribute = getElement().getAttribute("padding");
			java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(attribute, " ");
			int count = tokenizer.countTokens();
			com.obnonor.xfc.types.MeasureType[] result = new com.obnonor.xfc.types.MeasureType[count];
			for (int i = 0; i < count; ++i)
				result[i] = com.obnonor.xfc.types.MeasureType.findType(tokenizer.nextToken());
			return result;
		}
	}

	/**
	* Set padding for component (if one is defined, it applies to all four)
	* @param source Size specifications
	*/
	public void setPadding(com.obnonor.xfc.types.MeasureType source) {
		// Writes a single value, which getPadding reads back as a one-entry array.
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("padding", attributeValue);
			else
				getElement().removeAttribute("padding");
		}
	}

	/**
	* Set padding for component (if one is defined, it applies to all four)
	* @param source Size specifications
	*/
	public void setPadding(com.obnonor.xfc.types.MeasureType source[]) {
		// Same rules as setBorderColor(ColorType[]): null removes the attribute, more than four
		// entries throws before anything is written, and entries are joined with single spaces.
		if (source == null) {
			synchronized(getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		}

		if ((source.length) > 4)
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");

		synchronized(getDomLockObject()) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; (i < (source.length)); ++i) {
				if (i > 0)
					buffer.append(" ");
				buffer.append(String.valueOf(source[i]));
			}

			getElement().setAttribute("padding", buffer.toString());
		}
	}

	/**
	* Get associated popup component
	* @return the popup component, or null if none is set
	*/
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			String propAttr = getElement().getAttribute("popup");
			// The attribute holds "#" followed by an id, as setPopup writes it. Null, empty and a
			// single character such as a bare "#" all read as no popup.
			if (propAttr == null || propAttr.length() <= 1) {
				return null;
			} else {
				// substring(1) drops the first character without checking that it is "#", so
				// "#menu" looks up the id "menu". The lookup runs on every call and finds whatever
				// component carries that id at that moment. The cast throws ClassCastException if
				// the match is not a Component.
				return findComponent(propAttr.substring(1));
			}
		}
	}

	/**
	* Set associated popup component
	* @param source the popup component, referenced by its id
	*/
	public void setPopup(Component source) {
		synchronized(getDomLockObject()) {
			// source must not be null, since getId is called on it. Only the id is stored, not the
			// component, so the popup needs its id set before this call. If that id changes later,
			// the link is lost until setPopup is called again.
			String attributeValue = "#" + source.getId();
			getElement().setAttribute("popup", attributeValue);
		}
	}

	/**
	* Clear popup property
	*/
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	/**
	* Get popupVisible property.
	* @return isPopupVisible
	*/
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			// Same parsing as getFontAntiAlias: anything other than "true" in some letter case
			// reads as false.
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	/**
	* Set popupVisible property.
	* @param source isPopupVisible
	*/
	public void setPopupVisible(boolean source) {
		synchronized(getDomLockObject()) {
			// Stores only the flag. Whether a popup is attached is held separately, in the popup
			// attribute.
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("popupVisible", attributeValue);
		}
	}

	/**
	* Clear popupVisible property
	*/
	public void clearPopupVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	* Get selected for component
	* @return boolean selected
	*/
	public boolean getSelected() {
		synchronized(getDomLockObject()) {
			// Same parsing as getFontAntiAlias: anything other than "true" in some letter case
			// reads as false.
			return Boolean.valueOf(getElement().getAttribute("selected")).booleanValue();
		}
	}

	/**
	* Set selected for component
	* @param source boolean selected
	*/
	public void setSelected(boolean source) {
		synchronized(getDomLockObject()) {
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("selected", attributeValue);
		}
	}

	/**
	* Clear selected for component
	*/
	public void clearSelected() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("selected");
		}
	}

	/**
	* Get text for component
	* @return Text value
	*/
	public String getText() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("text");
		}
	}

	/**
	* Set text for component
	* @param source Text value
	*/
	public void setText(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("text", attributeValue);
			else
				getElement().removeAttribute("text");
		}
	}

	/**
	* Get text decoration for component
	* @return Decoration
	*/
	public com.obnonor.xfc.types.TextDecorationType getTextDecoration() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

	/**
	* Set text decoration for component
	* @param source Decoration
	*/
	public void setTextDecoration(com.obnonor.xfc.types.TextDecorationType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("textDecoration", attributeValue);
			else
				getElement().removeAttribute("textDecoration");
		}
	}

	/**
	* Get tooltip for component
	* @return Tooltip value
	*/
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	* Set tooltip for component
	* @param source Tooltip value
	*/
	public void setTooltip(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("tooltip", attributeValue);
			else
				getElement().removeAttribute("tooltip");
		}
	}

	/**
	* Get tooltipFormat for component
	* @return TooltipFormat
	*/
	public com.obnonor.xfc.types.TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	/**
	* Set tooltipFormat for component
	* @param source TooltipFormat
	*/
	public void setTooltipFormat(com.obnonor.xfc.types.TooltipFormatType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("tooltipFormat", attributeValue);
			else
				getElement().removeAttribute("tooltipFormat");
		}
	}

	/**
	* Get value for component
	* @return String value
	*/
	public String getValue() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("value");
		}
	}

	/**
	* Set value for component
	* @param source String value
	*/
	public void setValue(String source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("value", attributeValue);
			else
				getElement().removeAttribute("value");
		}
	}

	/**
	* Get vertical alignment for component
	* @return Alignment
	*/
	public com.obnonor.xfc.types.VerticalAlignmentType getVerticalAlignment() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.VerticalAlignmentType.findType(getElement().getAttribute("verticalAlignment"));
		}
	}

	/**
	* Set vertical alignment for component
	* @param source Alignment
	*/
	public void setVerticalAlignment(com.obnonor.xfc.types.VerticalAlignmentType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("verticalAlignment", attributeValue);
			else
				getElement().removeAttribute("verticalAlignment");
		}
	}

	/**
	* Get visible for component
	* @return boolean visible
	*/
	public boolean getVisible() {
		synchronized(getDomLockObject()) {
			// Same parsing as getFontAntiAlias, so an element with no visible attribute reads as
			// not visible.
			return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
	}

	/**
	* Set visible for component
	* @param source boolean visible
	*/
	public void setVisible(boolean source) {
		synchronized(getDomLockObject()) {
			String attributeValue = String.valueOf(source);
			getElement().setAttribute("visible", attributeValue);
		}
	}

	/**
	* Clear visible for component
	*/
	public void clearVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}

	/**
	* Get width for component
	* @return MeasureType component width
	*/
	public com.obnonor.xfc.types.MeasureType getWidth() {
		synchronized(getDomLockObject()) {
			return com.obnonor.xfc.types.MeasureType.findType(getElement().getAttribute("width"));
		}
	}

	/**
	* Set width for component; null removes it.
	* @param source MeasureType component width
	*/
	public void setWidth(com.obnonor.xfc.types.MeasureType source) {
		synchronized(getDomLockObject()) {
			String attributeValue = null;
			if (source != null)
				attributeValue = String.valueOf(source);
			if (attributeValue != null)
				getElement().setAttribute("width", attributeValue);
			else
				getElement().removeAttribute("width");
		}
	}

	/** 
	* This class's event handler, which dispatches mouse events to the component's event listeners
	* and passes all other events to the superclass.
	* @param app The application the event belongs to.
	* @param source The event to be handled.
	*/
	public void handleEvent(com.obnonor.nfc.components.Application app, com.obnonor.nfc.events.IEventParameters source) {
		// Mouse events are dispatched here and never reach the superclass, even when no listener
		// is registered. Every other event type goes to super.handleEvent. This method takes no
		// DOM lock itself: only the listener lookups do, and only while fetching the list, so
		// listeners run outside the lock.
		java.util.Vector listeners = null;
		// Event types are compared with ==, so findType must hand back the same shared constants
		// as EventType.ONDOUBLECLICK and the rest. An event string that maps to none of the four
		// mouse types falls through to the superclass.
		com.obnonor.xfc.types.EventType eventType = com.obnonor.xfc.types.EventType.findType(source.getParameter("event"));

		if (eventType == com.obnonor.xfc.types.EventType.ONDOUBLECLICK) {
			listeners = getDoubleClickListeners();
			// A null list ends handling at once; the event is not passed on to super.handleEvent.
			if (listeners == null)
				return;
			// One event object is built and shared by every listener, called in list order, so a
			// change one listener makes to it is seen by the ones after it.
			com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(source, app);
			// Each entry is cast to IMouseListener; an entry of another kind throws
			// ClassCastException and stops delivery to the rest.
			for (int j = 0; j < listeners.size(); j++) {
				((com.obnonor.xfc.listeners.IMouseListener)listeners.elementAt(j)).processEvent(event);
			}
			return;
		} else if (eventType == com.obnonor.xfc.types.EventType.ONMOUSEDOWN) {
			listeners = getMouseDownListeners();
			if (listeners == null)
				return;
			com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(source, app);
			for (int j = 0; j < listeners.size(); j++) {
				((com.obnonor.xfc.listeners.IMouseListener)listeners.elementAt(j)).processEvent(event);
			}
			return;
		} else if (eventType == com.obnonor.xfc.types.EventType.ONMOUSEDRAG) {
			listeners = getMouseDragListeners();
			if (listeners == null)
				return;
			com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(source, app);
			for (int j = 0; j < listeners.size(); j++) {
				((com.obnonor.xfc.listeners.IMouseListener)listeners.elementAt(j)).processEvent(event);
			}
			return;
		} else if (eventType == com.obnonor.xfc.types.EventType.ONMOUSEUP) {
			listeners = getMouseUpListeners();
			if (listeners == null)
				return;
			com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(source, app);
			for (int j = 0; j < listeners.size(); j++) {
				((com.obnonor.xfc.listeners.IMouseListener)listeners.elementAt(j)).processEvent(event);
			}
			return;
		} else {
			super.handleEvent(app, source);
			return;
		}
	}
}
