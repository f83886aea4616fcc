/*
 * Wraps one XML element tagged gridPane and exposes its attributes as typed properties and its
 * child components through add, remove and lookup methods, so every read and write goes straight
 * to the element instead of to fields. Each accessor takes the object returned by getDomLockObject
 * before touching the element, which keeps attribute edits, listener registration and child
 * changes made from different threads from interleaving. Scalar setters store a value's string
 * form or remove the attribute on null, list setters join at most four values with spaces, and int
 * and boolean properties have separate clear methods. Listeners are registered per EventType, and
 * handleEvent turns an incoming event parameter into a typed event and passes it to the matching
 * listener list.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.ContextMenuEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.DragEndEvent;
import com.obnonor.xfc.events.DragStartEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.CaptionPositionType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The class declares no fields; all state lives in the element handed to setElement and in
 * whatever getEventListeners keeps for each event type.
 */
public class GridPane extends com.obnonor.nfc.components.Component {

	/**
	 * Builds a fresh element named gridPane in the namespace URI given here and passes it to the
	 * element-taking constructor, so a pane built this way starts from whatever createElement
	 * produces.
	 */
	public GridPane() {
		this(createElement("gridPane", "http://openxal.org/ui/java"));
	}

	/**
	 * Binds this component to an existing element. It is package-private, so only code in this
	 * package can wrap an element directly. Every accessor below reads and writes this element, so
	 * it must be set before any of them runs.
	 */
	GridPane(Element element) {
		super.setElement(element);
	}
	
         
	/**
	 * String properties like this return the raw attribute text with no parsing or defaulting.
	 */
	public String getAccessibleName() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("accessibleName");
		}
	}
	/**
	 * A null argument removes the attribute instead of storing empty text. For a non-null String,
	 * String.valueOf gives back the same text, so the value is written unchanged.
	 */
	public void setAccessibleName(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("accessibleName", value);
			} else {
				this.getElement().removeAttribute("accessibleName");
			}
		}
	}
         
	/**
	 * Turns the stored text back into a type instance through BackgroundColorType.findType; what
	 * comes back for unknown or absent text is decided there.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized(this.getDomLockObject()) {
			return BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor"));
		}
	}
	/**
	 * Stores the type's string form as String.valueOf gives it, so a set followed by a get
	 * round-trips only if findType accepts that same text. Null clears the attribute.
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (backgroundColorType != null) {
			  value = String.valueOf(backgroundColorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("backgroundColor", value);
			} else {
				this.getElement().removeAttribute("backgroundColor");
			}
		}
	}
         
	public String getBackgroundImage() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("backgroundImage");
		}
	}
	/**
	 * Any non-null text, including an empty string, is written; only null removes the attribute.
	 */
	public void setBackgroundImage(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("backgroundImage", value);
			} else {
				this.getElement().removeAttribute("backgroundImage");
			}
		}
	}
         
	/**
	 * Splits the space-separated attribute into one ColorType per token, in the order written.
	 * Runs of spaces collapse, so two names separated by three spaces still give two entries, and
	 * text with no tokens gives a zero-length array. Each token goes through ColorType.findType on
	 * its own.
	 */
	public ColorType[] getBorderColor() {
		synchronized(this.getDomLockObject()) {
			String unsplit = this.getElement().getAttribute("borderColor");
			StringTokenizer st = new StringTokenizer(unsplit, " ");
			int count = st.countTokens();
			ColorType[] list = new ColorType[count];
			for (int i = 0; i < count; i++) {
				list[i] = ColorType.findType(st.nextToken());
			}
			return list;
		}
	}
	/**
	 * Single-value form: it overwrites the whole attribute with one color, which getBorderColor
	 * then returns as a one-element array.
	 */
	public void setBorderColor(ColorType colorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (colorType != null) {
			  value = String.valueOf(colorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("borderColor", value);
			} else {
				this.getElement().removeAttribute("borderColor");
			}
		}
	}
	/**
	 * List form. Null removes the attribute, and more than four entries throws
	 * IllegalArgumentException before the lock is taken, leaving the element unchanged. Otherwise
	 * the entries are joined with single spaces: three colors become three tokens that
	 * getBorderColor splits back into a three-element array, and an empty array writes empty text.
	 */
	public void setBorderColor(ColorType[] list) {
		if (list == null) {
			synchronized(this.getDomLockObject()) {
				this.getElement().removeAttribute("borderColor");
				// Returning inside the synchronized block releases the lock on the way out, so the
				// join below never runs for a null list.
				return;
			}
		} else if (list.length > 4) {
		  	throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(this.getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++) {
				// The separator goes before every entry except the first, so no leading or
				// trailing space is written.
				if (i > 0) sb.append(" ");
				  // String.valueOf turns a null entry into the text null rather than throwing.
				  sb.append(String.valueOf(list[i]));
			}
			this.getElement().setAttribute("borderColor", sb.toString());
		}
	}
         
	/**
	 * Tokenized the same way as getBorderColor, but each token is parsed as a MeasureType.
	 */
	public MeasureType[] getBorderCorner() {
		synchronized(this.getDomLockObject()) {
			String unsplit = this.getElement().getAttribute("borderCorner");
			StringTokenizer st = new StringTokenizer(unsplit, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				list[i] = MeasureType.findType(st.nextToken());
			}
			return list;
		}
	}
	/**
	 * Writes one corner measure; no check is made on its value.
	 */
	public void setBorderCorner(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("borderCorner", value);
			} else {
				this.getElement().removeAttribute("borderCorner");
			}
		}
	}
	/**
	 * Accepts up to four measures joined by spaces; two measures, for example, give two tokens
	 * that getBorderCorner returns as a two-element array. Null removes the attribute and five or
	 * more throw.
	 */
	public void setBorderCorner(MeasureType[] list) {
		if (list == null) {
			synchronized(this.getDomLockObject()) {
				this.getElement().removeAttribute("borderCorner");
				return;
			}
		} else if (list.length > 4) {
		  	throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(this.getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++) {
				if (i > 0) sb.append(" ");
				  sb.append(String.valueOf(list[i]));
			}
			this.getElement().setAttribute("borderCorner", sb.toString());
		}
	}
         
	/**
	 * Single-valued, unlike the border color, corner, style and width properties, so it has no
	 * array form.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized(this.getDomLockObject()) {
			return BorderPositionType.findType(this.getElement().getAttribute("borderPosition"));
		}
	}
	/**
	 * Null removes the attribute; any other value is stored through its string form.
	 */
	public void setBorderPosition(BorderPositionType borderPositionType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (borderPositionType != null) {
			  value = String.valueOf(borderPositionType);
			}		
			if (value != null) {
				this.getElement().setAttribute("borderPosition", value);
			} else {
				this.getElement().removeAttribute("borderPosition");
			}
		}
	}
         
	/**
	 * Each space-separated token becomes a BorderStyleType in the order stored.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized(this.getDomLockObject()) {
			String unsplit = this.getElement().getAttribute("borderStyle");
			StringTokenizer st = new StringTokenizer(unsplit, " ");
			int count = st.countTokens();
			BorderStyleType[] list = new BorderStyleType[count];
			for (int i = 0; i < count; i++) {
				list[i] = BorderStyleType.findType(st.nextToken());
			}
			return list;
		}
	}
	/**
	 * Storing one style replaces any list written earlier, because the whole attribute is
	 * overwritten.
	 */
	public void setBorderStyle(BorderStyleType borderStyleType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (borderStyleType != null) {
			  value = String.valueOf(borderStyleType);
			}		
			if (value != null) {
				this.getElement().setAttribute("borderStyle", value);
			} else {
				this.getElement().removeAttribute("borderStyle");
			}
		}
	}
	/**
	 * Same null and four-entry rules as the other list setters; a list of exactly four is
	 * accepted.
	 */
	public void setBorderStyle(BorderStyleType[] list) {
		if (list == null) {
			synchronized(this.getDomLockObject()) {
				this.getElement().removeAttribute("borderStyle");
				return;
			}
		} else if (list.length > 4) {
		  	throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(this.getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++) {
				if (i > 0) sb.append(" ");
				  sb.append(String.valueOf(list[i]));
			}
			this.getElement().setAttribute("borderStyle", sb.toString());
		}
	}
         
	/**
	 * The result length equals the number of space-separated tokens stored, from zero up to
	 * whatever was written.
	 */
	public MeasureType[] getBorderWidth() {
		synchronized(this.getDomLockObject()) {
			String unsplit = this.getElement().getAttribute("borderWidth");
			StringTokenizer st = new StringTokenizer(unsplit, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				list[i] = MeasureType.findType(st.nextToken());
			}
			return list;
		}
	}
	/**
	 * One width replaces any earlier list in the attribute.
	 */
	public void setBorderWidth(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("borderWidth", value);
			} else {
				this.getElement().removeAttribute("borderWidth");
			}
		}
	}
	/**
	 * Up to four widths; the IllegalArgumentException for longer lists is thrown before anything
	 * is written.
	 */
	public void setBorderWidth(MeasureType[] list) {
		if (list == null) {
			synchronized(this.getDomLockObject()) {
				this.getElement().removeAttribute("borderWidth");
				return;
			}
		} else if (list.length > 4) {
		  	throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(this.getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++) {
				if (i > 0) sb.append(" ");
				  sb.append(String.valueOf(list[i]));
			}
			this.getElement().setAttribute("borderWidth", sb.toString());
		}
	}
         
	/**
	 * Parses the attribute with Integer.parseInt, so text that is not a decimal int throws
	 * NumberFormatException; parseInt also throws for null and for empty text, which matters after
	 * clearBoxFlex.
	 */
	public int getBoxFlex() {
		synchronized (this.getDomLockObject()) {
			return Integer.parseInt(this.getElement().getAttribute("boxFlex"));
		}
	}
	/**
	 * Always writes a value, e.g. 2 is stored as the text 2; negative numbers are stored without
	 * complaint.
	 */
	public void setBoxFlex(int i) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(i);		
			this.getElement().setAttribute("boxFlex", value);
		}
	}
	/**
	 * Removing the attribute is the only way to unset an int property, since an int argument
	 * cannot carry null.
	 */
	public void clearBoxFlex() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("boxFlex");
		}
	}
         
	/**
	 * Returns the caption text exactly as stored.
	 */
	public String getCaption() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("caption");
		}
	}
	/**
	 * Null removes the caption attribute instead of storing empty text.
	 */
	public void setCaption(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("caption", value);
			} else {
				this.getElement().removeAttribute("caption");
			}
		}
	}
         
	/**
	 * Caption alignment is parsed through HorizontalAlignmentType.findType each time it is read.
	 */
	public HorizontalAlignmentType getCaptionAlignment() {
		synchronized(this.getDomLockObject()) {
			return HorizontalAlignmentType.findType(this.getElement().getAttribute("captionAlignment"));
		}
	}
	/**
	 * Null clears the caption alignment; other values are stored by their string form.
	 */
	public void setCaptionAlignment(HorizontalAlignmentType horizontalAlignmentType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (horizontalAlignmentType != null) {
			  value = String.valueOf(horizontalAlignmentType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionAlignment", value);
			} else {
				this.getElement().removeAttribute("captionAlignment");
			}
		}
	}
         
	/**
	 * Caption color is its own attribute, separate from the pane's color attribute.
	 */
	public ColorType getCaptionColor() {
		synchronized(this.getDomLockObject()) {
			return ColorType.findType(this.getElement().getAttribute("captionColor"));
		}
	}
	/**
	 * Stores one color; unlike the border color there is no list form.
	 */
	public void setCaptionColor(ColorType colorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (colorType != null) {
			  value = String.valueOf(colorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionColor", value);
			} else {
				this.getElement().removeAttribute("captionColor");
			}
		}
	}
         
	/**
	 * Caption font family is read back through FontFamilyType.findType, the same parser
	 * getFontFamily uses.
	 */
	public FontFamilyType getCaptionFontFamily() {
		synchronized(this.getDomLockObject()) {
			return FontFamilyType.findType(this.getElement().getAttribute("captionFontFamily"));
		}
	}
	/**
	 * Null removes the caption font family attribute.
	 */
	public void setCaptionFontFamily(FontFamilyType fontFamilyType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontFamilyType != null) {
			  value = String.valueOf(fontFamilyType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionFontFamily", value);
			} else {
				this.getElement().removeAttribute("captionFontFamily");
			}
		}
	}
         
	/**
	 * Uses FontMeasureType, not MeasureType, so font sizes parse through a different type than
	 * widths and gaps.
	 */
	public FontMeasureType getCaptionFontSize() {
		synchronized(this.getDomLockObject()) {
			return FontMeasureType.findType(this.getElement().getAttribute("captionFontSize"));
		}
	}
	/**
	 * Stores the font measure's string form, or removes the attribute on null.
	 */
	public void setCaptionFontSize(FontMeasureType fontMeasureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontMeasureType != null) {
			  value = String.valueOf(fontMeasureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionFontSize", value);
			} else {
				this.getElement().removeAttribute("captionFontSize");
			}
		}
	}
         
	/**
	 * Caption font style is parsed on every call; nothing is cached between reads.
	 */
	public FontStyleType getCaptionFontStyle() {
		synchronized(this.getDomLockObject()) {
			return FontStyleType.findType(this.getElement().getAttribute("captionFontStyle"));
		}
	}
	public void setCaptionFontStyle(FontStyleType fontStyleType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontStyleType != null) {
			  value = String.valueOf(fontStyleType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionFontStyle", value);
			} else {
				this.getElement().removeAttribute("captionFontStyle");
			}
		}
	}
         
	/**
	 * Caption weight goes through FontWeightType.findType, shared with getFontWeight.
	 */
	public FontWeightType getCaptionFontWeight() {
		synchronized(this.getDomLockObject()) {
			return FontWeightType.findType(this.getElement().getAttribute("captionFontWeight"));
		}
	}
	public void setCaptionFontWeight(FontWeightType fontWeightType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontWeightType != null) {
			  value = String.valueOf(fontWeightType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionFontWeight", value);
			} else {
				this.getElement().removeAttribute("captionFontWeight");
			}
		}
	}
         
	/**
	 * Caption position is read through CaptionPositionType.findType.
	 */
	public CaptionPositionType getCaptionPosition() {
		synchronized(this.getDomLockObject()) {
			return CaptionPositionType.findType(this.getElement().getAttribute("captionPosition"));
		}
	}
	/**
	 * Null removes the caption position; any other value is stored by its string form.
	 */
	public void setCaptionPosition(CaptionPositionType captionPositionType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (captionPositionType != null) {
			  value = String.valueOf(captionPositionType);
			}		
			if (value != null) {
				this.getElement().setAttribute("captionPosition", value);
			} else {
				this.getElement().removeAttribute("captionPosition");
			}
		}
	}
         
	/**
	 * Plain text property with no parsing.
	 */
	public String getCardName() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("cardName");
		}
	}
	/**
	 * Null removes the card name; empty text is stored as is.
	 */
	public void setCardName(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("cardName", value);
			} else {
				this.getElement().removeAttribute("cardName");
			}
		}
	}
         
	/**
	 * Maps to the attribute named class, so the method name and the attribute name differ.
	 */
	public String getStyleClass() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("class");
		}
	}
	/**
	 * Writes the attribute named class; null removes it.
	 */
	public void setStyleClass(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("class", value);
			} else {
				this.getElement().removeAttribute("class");
			}
		}
	}
         
	/**
	 * Holds a single color, unlike borderColor, which may hold up to four.
	 */
	public ColorType getColor() {
		synchronized(this.getDomLockObject()) {
			return ColorType.findType(this.getElement().getAttribute("color"));
		}
	}
	public void setColor(ColorType colorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (colorType != null) {
			  value = String.valueOf(colorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("color", value);
			} else {
				this.getElement().removeAttribute("color");
			}
		}
	}
         
	/**
	 * Returns the column count as parsed; zero or negative values come back as stored, since
	 * neither setColumns nor this method checks range.
	 */
	public int getColumns() {
		synchronized (this.getDomLockObject()) {
			return Integer.parseInt(this.getElement().getAttribute("columns"));
		}
	}
	/**
	 * For example setColumns(3) writes the text 3, which getColumns parses back to 3.
	 */
	public void setColumns(int i) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(i);		
			this.getElement().setAttribute("columns", value);
		}
	}
	/**
	 * After this, getColumns throws NumberFormatException if the element reports the missing
	 * attribute as null or empty text.
	 */
	public void clearColumns() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("columns");
		}
	}
         
	/**
	 * Cursor is parsed through CursorType.findType on each read.
	 */
	public CursorType getCursor() {
		synchronized(this.getDomLockObject()) {
			return CursorType.findType(this.getElement().getAttribute("cursor"));
		}
	}
	public void setCursor(CursorType cursorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (cursorType != null) {
			  value = String.valueOf(cursorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("cursor", value);
			} else {
				this.getElement().removeAttribute("cursor");
			}
		}
	}
         
	/**
	 * Boolean.valueOf yields true only for the text true in any letter case; null, empty or any
	 * other text yields false, so a cleared attribute reads as false.
	 */
	public boolean getDisabled() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("disabled")).booleanValue();
		}
	}
	/**
	 * Writes true or false explicitly, which differs from clearing: absent and false read the same
	 * through getDisabled but are distinct in the element.
	 */
	public void setDisabled(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("disabled", value);
		}
	}
	/**
	 * Removes the attribute so the element no longer states the flag at all.
	 */
	public void clearDisabled() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("disabled");
		}
	}
         
	/**
	 * Same parsing rule as getDisabled: only the text true, in any case, reads as true.
	 */
	public boolean getDraggable() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue();
		}
	}
	/**
	 * Stores the flag as the text true or false.
	 */
	public void setDraggable(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("draggable", value);
		}
	}
	public void clearDraggable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("draggable");
		}
	}
         
	/**
	 * An absent droppable attribute reads as false through Boolean.valueOf.
	 */
	public boolean getDroppable() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue();
		}
	}
	public void setDroppable(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("droppable", value);
		}
	}
	public void clearDroppable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("droppable");
		}
	}
         
	/**
	 * Shadow color, stored as a single ColorType string.
	 */
	public ColorType getDropShadowColor() {
		synchronized(this.getDomLockObject()) {
			return ColorType.findType(this.getElement().getAttribute("dropShadowColor"));
		}
	}
	public void setDropShadowColor(ColorType colorType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (colorType != null) {
			  value = String.valueOf(colorType);
			}		
			if (value != null) {
				this.getElement().setAttribute("dropShadowColor", value);
			} else {
				this.getElement().removeAttribute("dropShadowColor");
			}
		}
	}
         
	/**
	 * Shadow offset is one measure, not a list.
	 */
	public MeasureType getDropShadowOffset() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("dropShadowOffset"));
		}
	}
	public void setDropShadowOffset(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("dropShadowOffset", value);
			} else {
				this.getElement().removeAttribute("dropShadowOffset");
			}
		}
	}
         
	/**
	 * Returns false both when the flag is set to false and when it is absent.
	 */
	public boolean getEvenlySpace() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("evenlySpace")).booleanValue();
		}
	}
	public void setEvenlySpace(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("evenlySpace", value);
		}
	}
	public void clearEvenlySpace() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("evenlySpace");
		}
	}
         
	/**
	 * Only the stored text true makes this return true.
	 */
	public boolean getFocusable() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue();
		}
	}
	public void setFocusable(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("focusable", value);
		}
	}
	public void clearFocusable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusable");
		}
	}
         
	/**
	 * Reports what the element's focused attribute says; this class does not move focus itself.
	 */
	public boolean getFocused() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue();
		}
	}
	/**
	 * Writing the flag only changes the attribute; no event is raised here.
	 */
	public void setFocused(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("focused", value);
		}
	}
	public void clearFocused() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focused");
		}
	}
         
	/**
	 * Anti-alias flag, read with the same true-only rule as the other boolean properties.
	 */
	public boolean getFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}
	public void setFontAntiAlias(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("fontAntiAlias", value);
		}
	}
	public void clearFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontAntiAlias");
		}
	}
         
	/**
	 * Pane font family, parsed separately from the caption font family.
	 */
	public FontFamilyType getFontFamily() {
		synchronized(this.getDomLockObject()) {
			return FontFamilyType.findType(this.getElement().getAttribute("fontFamily"));
		}
	}
	public void setFontFamily(FontFamilyType fontFamilyType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontFamilyType != null) {
			  value = String.valueOf(fontFamilyType);
			}		
			if (value != null) {
				this.getElement().setAttribute("fontFamily", value);
			} else {
				this.getElement().removeAttribute("fontFamily");
			}
		}
	}
         
	/**
	 * Parsed through FontMeasureType, the same type used by getCaptionFontSize.
	 */
	public FontMeasureType getFontSize() {
		synchronized(this.getDomLockObject()) {
			return FontMeasureType.findType(this.getElement().getAttribute("fontSize"));
		}
	}
	public void setFontSize(FontMeasureType fontMeasureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontMeasureType != null) {
			  value = String.valueOf(fontMeasureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("fontSize", value);
			} else {
				this.getElement().removeAttribute("fontSize");
			}
		}
	}
         
	/**
	 * Style is parsed through FontStyleType.findType each time.
	 */
	public FontStyleType getFontStyle() {
		synchronized(this.getDomLockObject()) {
			return FontStyleType.findType(this.getElement().getAttribute("fontStyle"));
		}
	}
	public void setFontStyle(FontStyleType fontStyleType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontStyleType != null) {
			  value = String.valueOf(fontStyleType);
			}		
			if (value != null) {
				this.getElement().setAttribute("fontStyle", value);
			} else {
				this.getElement().removeAttribute("fontStyle");
			}
		}
	}
         
	/**
	 * Weight is parsed through FontWeightType.findType each time.
	 */
	public FontWeightType getFontWeight() {
		synchronized(this.getDomLockObject()) {
			return FontWeightType.findType(this.getElement().getAttribute("fontWeight"));
		}
	}
	public void setFontWeight(FontWeightType fontWeightType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (fontWeightType != null) {
			  value = String.valueOf(fontWeightType);
			}		
			if (value != null) {
				this.getElement().setAttribute("fontWeight", value);
			} else {
				this.getElement().removeAttribute("fontWeight");
			}
		}
	}
         
	/**
	 * Parsed with Integer.parseInt, so a non-numeric or missing value throws NumberFormatException
	 * instead of defaulting to one.
	 */
	public int getGridColumnSpan() {
		synchronized (this.getDomLockObject()) {
			return Integer.parseInt(this.getElement().getAttribute("gridColumnSpan"));
		}
	}
	/**
	 * Any int is written, including zero and negatives.
	 */
	public void setGridColumnSpan(int i) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(i);		
			this.getElement().setAttribute("gridColumnSpan", value);
		}
	}
	public void clearGridColumnSpan() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridColumnSpan");
		}
	}
         
	/**
	 * Horizontal placement is read through GridAlignmentType.findType, the same parser as the
	 * vertical one.
	 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized(this.getDomLockObject()) {
			return GridAlignmentType.findType(this.getElement().getAttribute("gridHorizontalAlignment"));
		}
	}
	public void setGridHorizontalAlignment(GridAlignmentType gridAlignmentType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (gridAlignmentType != null) {
			  value = String.valueOf(gridAlignmentType);
			}		
			if (value != null) {
				this.getElement().setAttribute("gridHorizontalAlignment", value);
			} else {
				this.getElement().removeAttribute("gridHorizontalAlignment");
			}
		}
	}
         
	/**
	 * Absent and false both read as false.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
		}
	}
	public void setGridHorizontalGrabSpace(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("gridHorizontalGrabSpace", value);
		}
	}
	public void clearGridHorizontalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}
         
	/**
	 * Like getGridColumnSpan, throws NumberFormatException when the stored text is not an int.
	 */
	public int getGridRowSpan() {
		synchronized (this.getDomLockObject()) {
			return Integer.parseInt(this.getElement().getAttribute("gridRowSpan"));
		}
	}
	public void setGridRowSpan(int i) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(i);		
			this.getElement().setAttribute("gridRowSpan", value);
		}
	}
	public void clearGridRowSpan() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridRowSpan");
		}
	}
         
	/**
	 * Vertical placement uses the same GridAlignmentType parser as the horizontal one.
	 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized(this.getDomLockObject()) {
			return GridAlignmentType.findType(this.getElement().getAttribute("gridVerticalAlignment"));
		}
	}
	public void setGridVerticalAlignment(GridAlignmentType gridAlignmentType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (gridAlignmentType != null) {
			  value = String.valueOf(gridAlignmentType);
			}		
			if (value != null) {
				this.getElement().setAttribute("gridVerticalAlignment", value);
			} else {
				this.getElement().removeAttribute("gridVerticalAlignment");
			}
		}
	}
         
	/**
	 * Vertical grab flag; only the text true reads as true.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
		}
	}
	public void setGridVerticalGrabSpace(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("gridVerticalGrabSpace", value);
		}
	}
	public void clearGridVerticalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}
         
	/**
	 * Height is a single measure parsed through MeasureType.findType.
	 */
	public MeasureType getHeight() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("height"));
		}
	}
	public void setHeight(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("height", value);
			} else {
				this.getElement().removeAttribute("height");
			}
		}
	}
         
	/**
	 * Gap between columns is stored as one measure.
	 */
	public MeasureType getHorizontalGap() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("horizontalGap"));
		}
	}
	public void setHorizontalGap(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("horizontalGap", value);
			} else {
				this.getElement().removeAttribute("horizontalGap");
			}
		}
	}
         
	/**
	 * Plain attribute read; setPopup builds its reference from the target's getId, so an id must
	 * be set before a component is used as a popup.
	 */
	public String getId() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("id");
		}
	}
	/**
	 * Changing or clearing the id does not update popup references written earlier with the old
	 * id.
	 */
	public void setId(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("id", value);
			} else {
				this.getElement().removeAttribute("id");
			}
		}
	}
         
	/**
	 * The flag is only stored on the element; handleEvent below does not read it.
	 */
	public boolean getIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("ignoreEvents")).booleanValue();
		}
	}
	public void setIgnoreEvents(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("ignoreEvents", value);
		}
	}
	public void clearIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("ignoreEvents");
		}
	}
         
	/**
	 * Name is returned exactly as stored.
	 */
	public String getName() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("name");
		}
	}
	public void setName(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("name", value);
			} else {
				this.getElement().removeAttribute("name");
			}
		}
	}
         
	/**
	 * Returns whatever getEventListeners keeps for ONACTIVEGAINED; handleEvent checks this for
	 * null before looping, so null means nothing to notify.
	 */
	public Vector getActiveGainedListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * The IActiveListener parameter type is what lets the cast in handleEvent succeed for entries
	 * added here.
	 */
	public void addActiveGainedListener(IActiveListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONACTIVEGAINED);
		}
	}
	/**
	 * Removal goes through removeEventListener under the same lock as registration.
	 */
	public void removeActiveGainedListener(IActiveListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONACTIVEGAINED);
		}
	}
         
	/**
	 * Shares the IActiveListener interface with active-gained listeners but lives in a separate
	 * list keyed by ONACTIVELOST, so one object can be added to either or both.
	 */
	public Vector getActiveLostListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONACTIVELOST);
		}
	}
	/**
	 * Adds to the ONACTIVELOST list only.
	 */
	public void addActiveLostListener(IActiveListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONACTIVELOST);
		}
	}
	public void removeActiveLostListener(IActiveListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONACTIVELOST);
		}
	}
         
	/**
	 * The list handleEvent notifies with a BeforeActiveLostEvent.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}
	/**
	 * Only IBeforeActiveLostListener instances can be added here, matching the cast in
	 * handleEvent.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONBEFOREACTIVELOST);
		}
	}
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONBEFOREACTIVELOST);
		}
	}
         
	/**
	 * List notified with a ContextMenuEvent.
	 */
	public Vector getContextMenuListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCONTEXTMENU);
		}
	}
	/**
	 * Accepts IContextMenuListener, the type handleEvent casts to for this event.
	 */
	public void addContextMenuListener(IContextMenuListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONCONTEXTMENU);
		}
	}
	public void removeContextMenuListener(IContextMenuListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONCONTEXTMENU);
		}
	}
         
	/**
	 * List notified with a CreateEvent when a create event arrives.
	 */
	public Vector getCreateListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONCREATE);
		}
	}
	/**
	 * Registers under ONCREATE through the inherited addEventListener.
	 */
	public void addCreateListener(ICreateListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONCREATE);
		}
	}
	public void removeCreateListener(ICreateListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONCREATE);
		}
	}
         
	/**
	 * Double-click listeners use the plain mouse listener interface and receive a MouseEvent like
	 * the button and motion events.
	 */
	public Vector getDoubleClickListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDOUBLECLICK);
		}
	}
	/**
	 * Takes an IMouseListener, the same type used by the five mouse lists below.
	 */
	public void addDoubleClickListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONDOUBLECLICK);
		}
	}
	public void removeDoubleClickListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONDOUBLECLICK);
		}
	}
         
	/**
	 * List notified with a DragDropEvent.
	 */
	public Vector getDragDropListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGDROP);
		}
	}
	/**
	 * Registers under ONDRAGDROP; handleEvent casts entries to IDragDropListener.
	 */
	public void addDragDropListener(IDragDropListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONDRAGDROP);
		}
	}
	public void removeDragDropListener(IDragDropListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONDRAGDROP);
		}
	}
         
	/**
	 * List notified with a DragEndEvent.
	 */
	public Vector getDragEndListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGEND);
		}
	}
	public void addDragEndListener(IDragEndListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONDRAGEND);
		}
	}
	public void removeDragEndListener(IDragEndListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONDRAGEND);
		}
	}
         
	/**
	 * List notified with a DragStartEvent.
	 */
	public Vector getDragStartListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONDRAGSTART);
		}
	}
	public void addDragStartListener(IDragStartListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONDRAGSTART);
		}
	}
	public void removeDragStartListener(IDragStartListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONDRAGSTART);
		}
	}
         
	/**
	 * Mouse-down listeners, notified with a MouseEvent.
	 */
	public Vector getMouseDownListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEDOWN);
		}
	}
	public void addMouseDownListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEDOWN);
		}
	}
	public void removeMouseDownListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEDOWN);
		}
	}
         
	/**
	 * Mouse-drag listeners, kept apart from mouse-move listeners.
	 */
	public Vector getMouseDragListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEDRAG);
		}
	}
	public void addMouseDragListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEDRAG);
		}
	}
	public void removeMouseDragListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEDRAG);
		}
	}
         
	/**
	 * Mouse-move listeners, notified with a MouseEvent.
	 */
	public Vector getMouseMoveListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEMOVE);
		}
	}
	public void addMouseMoveListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEMOVE);
		}
	}
	public void removeMouseMoveListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEMOVE);
		}
	}
         
	/**
	 * Mouse-out listeners, notified with a MouseEvent.
	 */
	public Vector getMouseOutListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEOUT);
		}
	}
	public void addMouseOutListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEOUT);
		}
	}
	public void removeMouseOutListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEOUT);
		}
	}
         
	/**
	 * Mouse-over listeners, notified with a MouseEvent.
	 */
	public Vector getMouseOverListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEOVER);
		}
	}
	public void addMouseOverListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEOVER);
		}
	}
	public void removeMouseOverListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEOVER);
		}
	}
         
	/**
	 * Mouse-up listeners, notified with a MouseEvent.
	 */
	public Vector getMouseUpListeners() {
		synchronized(this.getDomLockObject()) {
			return this.getEventListeners(EventType.ONMOUSEUP);
		}
	}
	public void addMouseUpListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.addEventListener(l, EventType.ONMOUSEUP);
		}
	}
	public void removeMouseUpListener(IMouseListener l) {
		synchronized(this.getDomLockObject()) {
			this.removeEventListener(l, EventType.ONMOUSEUP);
		}
	}
         
	/**
	 * Splits padding into one MeasureType per space-separated token; empty text gives a
	 * zero-length array.
	 */
	public MeasureType[] getPadding() {
		synchronized(this.getDomLockObject()) {
			String unsplit = this.getElement().getAttribute("padding");
			StringTokenizer st = new StringTokenizer(unsplit, " ");
			int count = st.countTokens();
			MeasureType[] list = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				list[i] = MeasureType.findType(st.nextToken());
			}
			return list;
		}
	}
	/**
	 * One padding measure replaces any list stored before.
	 */
	public void setPadding(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("padding", value);
			} else {
				this.getElement().removeAttribute("padding");
			}
		}
	}
	/**
	 * Up to four padding measures joined by single spaces; null removes the attribute and more
	 * than four throws IllegalArgumentException.
	 */
	public void setPadding(MeasureType[] list) {
		if (list == null) {
			synchronized(this.getDomLockObject()) {
				this.getElement().removeAttribute("padding");
				return;
			}
		} else if (list.length > 4) {
		  	throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized(this.getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.length; i++) {
				if (i > 0) sb.append(" ");
				  sb.append(String.valueOf(list[i]));
			}
			this.getElement().setAttribute("padding", sb.toString());
		}
	}
         
	/**
	 * The attribute holds a reference of the form # plus an id; the first character is dropped and
	 * the rest is looked up with findComponent, so the text #menu becomes a lookup of menu.
	 */
	public Component getPopup() {
		synchronized(this.getDomLockObject()) {
			String id = this.getElement().getAttribute("popup");
			// The null check comes first so length() is never called on null, and a length above
			// one leaves at least one character after substring(1); a missing or one-character
			// value gives null without a lookup.
			if (id != null && id.length() > 1) {
				return this.findComponent(id.substring(1));
			} else {
				return null;
			}
		}
	}
	/**
	 * Stores only a reference, not the component: the target's id prefixed with #. A null
	 * component throws NullPointerException at getId, and a null id is written as #null because
	 * string concatenation turns null into that text.
	 */
	public void setPopup(Component component) {
		synchronized(this.getDomLockObject()) {
			String id = "#" + component.getId();
			this.getElement().setAttribute("popup", id);
		}
	}
	/**
	 * Removes the reference; getPopup then returns null if the element reports no text for it.
	 */
	public void clearPopup() {
		synchronized(this.getDomLockObject()) {
			this.getElement().removeAttribute("popup");
		}
	}
         
	/**
	 * Visibility flag for the popup; absent reads as false.
	 */
	public boolean getPopupVisible() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue();
		}
	}
	public void setPopupVisible(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("popupVisible", value);
		}
	}
	public void clearPopupVisible() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popupVisible");
		}
	}
         
	/**
	 * Tab order is kept as text and is not parsed as a number.
	 */
	public String getTabOrder() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("tabOrder");
		}
	}
	public void setTabOrder(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("tabOrder", value);
			} else {
				this.getElement().removeAttribute("tabOrder");
			}
		}
	}
         
	/**
	 * Decoration is parsed through TextDecorationType.findType.
	 */
	public TextDecorationType getTextDecoration() {
		synchronized(this.getDomLockObject()) {
			return TextDecorationType.findType(this.getElement().getAttribute("textDecoration"));
		}
	}
	public void setTextDecoration(TextDecorationType textDecorationType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (textDecorationType != null) {
			  value = String.valueOf(textDecorationType);
			}		
			if (value != null) {
				this.getElement().setAttribute("textDecoration", value);
			} else {
				this.getElement().removeAttribute("textDecoration");
			}
		}
	}
         
	/**
	 * Tooltip text is returned unchanged.
	 */
	public String getTooltip() {
		synchronized(this.getDomLockObject()) {
			return this.getElement().getAttribute("tooltip");
		}
	}
	public void setTooltip(String string) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (string != null) {
			  value = String.valueOf(string);
			}		
			if (value != null) {
				this.getElement().setAttribute("tooltip", value);
			} else {
				this.getElement().removeAttribute("tooltip");
			}
		}
	}
         
	/**
	 * Format is parsed through TooltipFormatType.findType each time.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(this.getDomLockObject()) {
			return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
		}
	}
	public void setTooltipFormat(TooltipFormatType tooltipFormatType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (tooltipFormatType != null) {
			  value = String.valueOf(tooltipFormatType);
			}		
			if (value != null) {
				this.getElement().setAttribute("tooltipFormat", value);
			} else {
				this.getElement().removeAttribute("tooltipFormat");
			}
		}
	}
         
	/**
	 * Gap between rows, one measure.
	 */
	public MeasureType getVerticalGap() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("verticalGap"));
		}
	}
	public void setVerticalGap(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("verticalGap", value);
			} else {
				this.getElement().removeAttribute("verticalGap");
			}
		}
	}
         
	/**
	 * Absent and false both read as false, so a pane whose visible attribute was cleared reports
	 * false here.
	 */
	public boolean getVisible() {
		synchronized (this.getDomLockObject()) {
			return Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue();
		}
	}
	public void setVisible(boolean b) {
		synchronized (this.getDomLockObject()) {
			String value = String.valueOf(b);		
			this.getElement().setAttribute("visible", value);
		}
	}
	public void clearVisible() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("visible");
		}
	}
         
	/**
	 * Width is one measure, parsed through MeasureType.findType.
	 */
	public MeasureType getWidth() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("width"));
		}
	}
	public void setWidth(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("width", value);
			} else {
				this.getElement().removeAttribute("width");
			}
		}
	}
         
	/**
	 * Horizontal position, one measure.
	 */
	public MeasureType getX() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("x"));
		}
	}
	public void setX(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("x", value);
			} else {
				this.getElement().removeAttribute("x");
			}
		}
	}
         
	/**
	 * Vertical position, one measure.
	 */
	public MeasureType getY() {
		synchronized(this.getDomLockObject()) {
			return MeasureType.findType(this.getElement().getAttribute("y"));
		}
	}
	public void setY(MeasureType measureType) {
		synchronized(this.getDomLockObject()) {
			String value = null;
			if (measureType != null) {
			  value = String.valueOf(measureType);
			}		
			if (value != null) {
				this.getElement().setAttribute("y", value);
			} else {
				this.getElement().removeAttribute("y");
			}
		}
	}
	
	/**
	 * Returns the superclass's children array while holding this pane's lock.
	 */
	public Component[] getChildren() {
		synchronized(this.getDomLockObject()) {
			return super.getChildren();
		}
	}
	/**
	 * Indexes into the array from the superclass; an index below zero or at or beyond its length
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Component getChild(int index) {
		synchronized(this.getDomLockObject()) {
			return super.getChildren()[index];
		}
	}
	/**
	 * Takes the children array once, then removes each element of it, so removals during the loop
	 * do not change which component the next index points to. A null array means nothing is
	 * removed.
	 */
	public void removeAllChildren() {
		synchronized(this.getDomLockObject()) {
			// If getDomLockObject returns the same object each time, the nested synchronized in
			// getChildren re-enters the lock already held, which Java monitors allow.
			Component[] components = this.getChildren();
			if (components != null) {
				for (int i = 0; i < components.length; i++) {
					super.remove(components[i]);
				}
			}
		}
	}
	/**
	 * Resolves the index against the current children, then removes that component; out-of-range
	 * indexes throw as in getChild.
	 */
	public void removeChild(int index) {
		synchronized(this.getDomLockObject()) { 
			super.remove(this.getChildren()[index]);
		}
	}
	/**
	 * Adds through Component.add while holding the lock.
	 */
	public void addChild(Component component) {
		synchronized(this.getDomLockObject()) {
			super.add(component);
		}
	}
	/**
	 * Removes through Component.remove while holding the lock.
	 */
	public void removeChild(Component component) {
		synchronized(this.getDomLockObject()) { 
			super.remove(component);
		}
	} 


 
	/**
	 * Reads the event parameter, maps it with EventType.findType and compares with == against each
	 * constant, so matching relies on findType returning the shared EventType instances. For a
	 * matched type it builds one event from eventparams and app and passes it to each listener in
	 * list order; unmatched types go to Component.handleEvent. The lock is held only inside each
	 * listener getter, not around the loops.
	 */
	public void handleEvent(Application app, IEventParameters eventparams) {	
		// A value that findType maps to none of the constants below falls through to the final
		// else.
		EventType eventtype = EventType.findType(eventparams.getParameter("event"));
		
		// Each branch has the same shape: fetch the list, skip if null, build one event, call
		// processEvent on every entry.
		if (eventtype == EventType.ONACTIVEGAINED) {
			Vector listeners = this.getActiveGainedListeners();
			if (listeners != null) {
				// The event is built only when a list exists, and all listeners share this one
				// instance, so anything a listener changes on it is seen by the listeners after
				// it.
				ActiveEvent activeevent = new ActiveEvent(eventparams, app);
				// The cast relies on each entry implementing IActiveListener, which
				// addActiveGainedListener ensures for entries it adds; any other entry throws
				// ClassCastException.
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent(activeevent);
				}
			}
		} else if (eventtype == EventType.ONACTIVELOST) {
			// Active-lost listeners also get an ActiveEvent; only the list differs from the gained
			// branch.
			Vector listeners = this.getActiveLostListeners();
			if (listeners != null) {
				ActiveEvent activeevent = new ActiveEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IActiveListener)listeners.elementAt(i)).processEvent(activeevent);
				}
			}
		} else if (eventtype == EventType.ONBEFOREACTIVELOST) {
			// Before-active-lost listeners get their own event class, BeforeActiveLostEvent.
			Vector listeners = this.getBeforeActiveLostListeners();
			if (listeners != null) {
				BeforeActiveLostEvent beforeactivelostevent = new BeforeActiveLostEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IBeforeActiveLostListener)listeners.elementAt(i)).processEvent(beforeactivelostevent);
				}
			}
		} else if (eventtype == EventType.ONCONTEXTMENU) {
			// Context-menu listeners receive a ContextMenuEvent built from the same parameters.
			Vector listeners = this.getContextMenuListeners();
			if (listeners != null) {
				ContextMenuEvent contextmenuevent = new ContextMenuEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IContextMenuListener)listeners.elementAt(i)).processEvent(contextmenuevent);
				}
			}
		} else if (eventtype == EventType.ONCREATE) {
			// Create listeners receive a CreateEvent.
			Vector listeners = this.getCreateListeners();
			if (listeners != null) {
				CreateEvent createevent = new CreateEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((ICreateListener)listeners.elementAt(i)).processEvent(createevent);
				}
			}
		} else if (eventtype == EventType.ONDOUBLECLICK) {
			// Double click builds a MouseEvent, the same event class used by the five mouse
			// branches further down.
			Vector listeners = this.getDoubleClickListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONDRAGDROP) {
			// Drag-drop listeners receive a DragDropEvent.
			Vector listeners = this.getDragDropListeners();
			if (listeners != null) {
				DragDropEvent dragdropevent = new DragDropEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragDropListener)listeners.elementAt(i)).processEvent(dragdropevent);
				}
			}
		} else if (eventtype == EventType.ONDRAGEND) {
			// Drag-end listeners receive a DragEndEvent.
			Vector listeners = this.getDragEndListeners();
			if (listeners != null) {
				DragEndEvent dragendevent = new DragEndEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragEndListener)listeners.elementAt(i)).processEvent(dragendevent);
				}
			}
		} else if (eventtype == EventType.ONDRAGSTART) {
			// Drag-start listeners receive a DragStartEvent.
			Vector listeners = this.getDragStartListeners();
			if (listeners != null) {
				DragStartEvent dragstartevent = new DragStartEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IDragStartListener)listeners.elementAt(i)).processEvent(dragstartevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEDOWN) {
			// Mouse-down gets a fresh MouseEvent, separate from any built in other branches.
			Vector listeners = this.getMouseDownListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEDRAG) {
			// Mouse-drag is dispatched only to the drag list, not to mouse-move listeners.
			Vector listeners = this.getMouseDragListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEMOVE) {
			// Mouse-move listeners receive their own MouseEvent.
			Vector listeners = this.getMouseMoveListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEOUT) {
			// Mouse-out listeners receive a MouseEvent.
			Vector listeners = this.getMouseOutListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEOVER) {
			// Mouse-over listeners receive a MouseEvent.
			Vector listeners = this.getMouseOverListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else if (eventtype == EventType.ONMOUSEUP) {
			// Mouse-up is the last type this class handles itself.
			Vector listeners = this.getMouseUpListeners();
			if (listeners != null) {
				MouseEvent mouseevent = new MouseEvent(eventparams, app);
				for (int i = 0; i < listeners.size(); i++) {
					((IMouseListener)listeners.elementAt(i)).processEvent(mouseevent);
				}
			}
		} else {
			// Event types with no branch here, including values findType cannot match, are left to
			// the superclass handler.
			super.handleEvent(app, eventparams);
		}	 
	}
}
