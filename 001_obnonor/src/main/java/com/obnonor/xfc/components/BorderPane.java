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
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xml.Element;

/**
 * The borderPane component. All attributes are read from and written to the backing element
 * while holding the DOM lock.
 */
public class BorderPane extends Component {

	/**
	 * Create a BorderPane backed by the given element.
	 */
	BorderPane(Element elem) {
		// All accessors read and write this element, so it must be set before any of them runs.
		super.setElement(elem);
	}

	/**
	 * Create a default BorderPane.
	 */
	public BorderPane() {
		// The new element carries the borderPane tag in the namespace given here. The
		// package-private constructor wraps an element that already exists instead.
		this(Component.createElement("borderPane","http://openxal.org/ui/java"));
	}

	/**
	 * The value of the accessibleName attribute can be used to improve accessibility for non-visual user agents,
	 * such as screen-readers.
	 * @return The string value of the accessibleName attribute.
	 */
	public String getAccessibleName() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("accessibleName");
		}
		return val;
	}

	/**
	 * The value of the accessibleName attribute can be used to improve accessibility for non-visual user agents,
	 * such as screen-readers.
	 * @param value Set the string value of the accessibleName attribute; null removes it.
	 */
	public void setAccessibleName(java.lang.String value) {
		// The value is converted before the lock is taken, which keeps any toString call outside
		// the DOM lock. For a String argument, String.valueOf returns the same text.
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			// Only null removes the attribute. An empty string is stored as an empty attribute
			// value.
			if (rep != null) {
				getElement().setAttribute("accessibleName",rep);
			}
			else {
				getElement().removeAttribute("accessibleName");
			}
		}
	}

	/**
	 * Specifies the component's background color.
	 * @return The value of the backgroundColor attribute.
	 */
	public com.obnonor.xfc.types.BackgroundColorType getBackgroundColor() {
		com.obnonor.xfc.types.BackgroundColorType val;
		synchronized (this.getDomLockObject()) {
			// The attribute text goes to findType unchanged. What comes back for text findType
			// does not recognise is up to findType.
			val = com.obnonor.xfc.types.BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
		return val;
	}

	/**
	 * Specifies the component's background color.
	 * @param value Set the value of the backgroundColor attribute; null removes it.
	 */
	public void setBackgroundColor(com.obnonor.xfc.types.BackgroundColorType value) {
		// The stored text is the type object's string form, and getBackgroundColor parses it back
		// with findType. The two must agree for a value to round-trip.
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("backgroundColor",rep);
			}
			else {
				getElement().removeAttribute("backgroundColor");
			}
		}
	}

	/**
	 * Specifies the component's background image.
	 * @return The string value of the backgroundImage attribute.
	 */
	public String getBackgroundImage() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("backgroundImage");
		}
		return val;
	}

	/**
	 * Specifies the component's background image.
	 * @param value Set the string value of the backgroundImage attribute; null removes it.
	 */
	public void setBackgroundImage(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("backgroundImage",rep);
			}
			else {
				getElement().removeAttribute("backgroundImage");
			}
		}
	}

	/**
	 * Specifies the color of the border.
	 * <p>
	 * The borderColor attribute is a space-separated list of up to four tokens.
	 * </p>
	 * @return The array value of the attribute, one entry per token.
	 */
	public ColorType[] getBorderColor() {
		ColorType[] ret;
		synchronized (this.getDomLockObject()) {
			String repstr = getElement().getAttribute("borderColor");
			// Only the space character separates tokens, so a tab or newline stays inside a token.
			// Runs of spaces produce no empty tokens; for example "a  b c" gives three entries.
			java.util.StringTokenizer st = new java.util.StringTokenizer(repstr," ");
			// The count is not checked against four when reading. An attribute holding five
			// tokens, written by other means, yields five entries. An empty string yields a
			// zero-length array.
			int count = st.countTokens();
			ret = new com.obnonor.xfc.types.ColorType[count];			
			for (int i=0; i<count; i++) {
				// Each token is converted on its own by findType, in the order it appears in the
				// attribute.
				ret[i] = com.obnonor.xfc.types.ColorType.findType(st.nextToken());
			}
		}
		return ret;
	}

	/**
	 * Specifies the color of the border as a single value.
	 * @param value Set the value of the attribute; null removes it.
	 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType value) {
		// This stores a single token, so getBorderColor then returns a one-element array. Use the
		// array overload for up to four.
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			// Null removes the attribute. This setter and the array overload write the same
			// attribute, so the last call wins.
			if (rep != null) {
				getElement().setAttribute("borderColor",rep);
			}
			else {
				getElement().removeAttribute("borderColor");
			}
		}
	}

	/**
	 * Specifies the color of the border as a space-separated list of up to four tokens.
	 * @param value Set the array value of the attribute; null removes it.
	 * @throws IllegalArgumentException if more than four values are supplied.
	 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType[] value) {
		// Null removes the attribute and returns before the length check, so a null array is never
		// rejected.
		if (value == null) {
			synchronized (this.getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		// The length check runs before the lock and before any write, so a rejected call leaves
		// the attribute unchanged. An empty array passes, stores an empty string instead of
		// removing the attribute, and then reads back as a zero-length array.
		if (value.length > 4) {
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			StringBuffer rep = new StringBuffer();
			for (int i=0; i<value.length; i++) {
				// Entries are joined by single spaces; for example {a, b, c} becomes "a b c",
				// which getBorderColor splits back into three entries.
				if (i>0) {
					rep.append(" ");
				}
				// A null entry is written as the text "null" by String.valueOf.
				rep.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderColor",rep.toString());
		}
	}

	/**
	 * Sets the radius of the corners.
	 * <p>
	 * The borderCorner attribute is a space-separated list of up to four tokens.
	 * </p>
	 * @return The array value of the attribute, one entry per token.
	 */
	public MeasureType[] getBorderCorner() {
		MeasureType[] ret;
		synchronized (this.getDomLockObject()) {
			String repstr = getElement().getAttribute("borderCorner");
			// Same parsing as getBorderColor: only spaces split, runs of spaces are skipped, and
			// more than four tokens are returned as found.
			java.util.StringTokenizer st = new java.util.StringTokenizer(repstr," ");
			int count = st.countTokens();
			ret = new MeasureType[count];			
			for (int i=0; i<count; i++) {
				ret[i] = MeasureType.findType(st.nextToken());
			}
		}
		return ret;
	}

	/**
	 * Sets the radius of the corners as a single value.
	 * @param value Set the value of the attribute; null removes it.
	 */
	public void setBorderCorner(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("borderCorner",rep);
			}
			else {
				getElement().removeAttribute("borderCorner");
			}
		}
	}

	/**
	 * Sets the radius of the corners as a space-separated list of up to four tokens.
	 * @param value Set the array value of the attribute; null removes it.
	 * @throws IllegalArgumentException if more than four values are supplied.
	 */
	public void setBorderCorner(MeasureType[] value) {
		if (value == null) {
			synchronized (this.getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		// Checked before the lock, so an array of five or more writes nothing. An empty array
		// stores an empty string instead of removing the attribute.
		if (value.length > 4) {
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			StringBuffer rep = new StringBuffer();
			for (int i=0; i<value.length; i++) {
				// Entries are joined by single spaces; for example two values become "v1 v2" and
				// read back as a two-element array.
				if (i>0) {
					rep.append(" ");
				}
				rep.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderCorner",rep.toString());
		}
	}

	/**
	 * Specifies the position of the border.
	 * @return The value of the borderPosition attribute.
	 */
	public com.obnonor.xfc.types.BorderPositionType getBorderPosition() {
		com.obnonor.xfc.types.BorderPositionType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.BorderPositionType.findType(getElement().getAttribute("borderPosition"));
		}
		return val;
	}

	/**
	 * Specifies the position of the border.
	 * @param value Set the value of the borderPosition attribute; null removes it.
	 */
	public void setBorderPosition(com.obnonor.xfc.types.BorderPositionType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("borderPosition",rep);
			}
			else {
				getElement().removeAttribute("borderPosition");
			}
		}
	}

	/**
	 * The borderStyle attribute specifies the style of the border.
	 * <p>
	 * The borderStyle attribute is a space-separated list of up to four tokens.
	 * </p>
	 * @return The array value of the attribute, one entry per token.
	 */
	public com.obnonor.xfc.types.BorderStyleType[] getBorderStyle() {
		com.obnonor.xfc.types.BorderStyleType[] ret;
		synchronized (this.getDomLockObject()) {
			String repstr = getElement().getAttribute("borderStyle");
			// Only spaces split tokens. Each token goes through BorderStyleType.findType on its
			// own.
			java.util.StringTokenizer st = new java.util.StringTokenizer(repstr," ");
			int count = st.countTokens();
			ret = new com.obnonor.xfc.types.BorderStyleType[count];			
			for (int i=0; i<count; i++) {
				ret[i] = com.obnonor.xfc.types.BorderStyleType.findType(st.nextToken());
			}
		}
		return ret;
	}

	/**
	 * The borderStyle attribute specifies the style of the border, here as a single value.
	 * @param value Set the value of the attribute; null removes it.
	 */
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("borderStyle",rep);
			}
			else {
				getElement().removeAttribute("borderStyle");
			}
		}
	}

	/**
	 * The borderStyle attribute specifies the style of the border as a space-separated list of up to four tokens.
	 * @param value Set the array value of the attribute; null removes it.
	 * @throws IllegalArgumentException if more than four values are supplied.
	 */
	public void setBorderStyle(com.obnonor.xfc.types.BorderStyleType[] value) {
		if (value == null) {
			synchronized (this.getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		// Checked before any write. Null was handled above, so this only limits non-null arrays.
		if (value.length > 4) {
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			StringBuffer rep = new StringBuffer();
			for (int i=0; i<value.length; i++) {
				if (i>0) {
					rep.append(" ");
				}
				rep.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderStyle",rep.toString());
		}
	}

	/**
	 * The borderWidth attribute specifies the width of the border around the component.
	 * <p>
	 * The borderWidth attribute is a space-separated list of up to four tokens.
	 * </p>
	 * @return The array value of the attribute, one entry per token.
	 */
	public MeasureType[] getBorderWidth() {
		MeasureType[] ret;
		synchronized (this.getDomLockObject()) {
			String repstr = getElement().getAttribute("borderWidth");
			// Only spaces split tokens. An empty attribute gives a zero-length array rather than
			// one empty entry.
			java.util.StringTokenizer st = new java.util.StringTokenizer(repstr," ");
			int count = st.countTokens();
			ret = new MeasureType[count];			
			for (int i=0; i<count; i++) {
				ret[i] = MeasureType.findType(st.nextToken());
			}
		}
		return ret;
	}

	/**
	 * The borderWidth attribute specifies the width of the border around the component, here as a single value.
	 * @param value Set the value of the attribute; null removes it.
	 */
	public void setBorderWidth(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("borderWidth",rep);
			}
			else {
				getElement().removeAttribute("borderWidth");
			}
		}
	}

	/**
	 * The borderWidth attribute specifies the width of the border around the component as a space-separated list of up to four tokens.
	 * @param value Set the array value of the attribute; null removes it.
	 * @throws IllegalArgumentException if more than four values are supplied.
	 */
	public void setBorderWidth(MeasureType[] value) {
		if (value == null) {
			synchronized (this.getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		// The limit is four entries. An array of length zero to four is accepted and written as
		// one space-joined string.
		if (value.length > 4) {
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			StringBuffer rep = new StringBuffer();
			for (int i=0; i<value.length; i++) {
				if (i>0) {
					rep.append(" ");
				}
				rep.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("borderWidth",rep.toString());
		}
	}

    /**
     * The value of the boxFlex attribute determines how the component resizes in a box layout.
     * @return The integer value of the attribute.
     */
    public int getBoxFlex() {
        int val;
        synchronized (this.getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException for null, for an empty string and for
            // any text that is not a decimal int. For example "2" reads as 2, but " 2" and "2.0"
            // throw.
            val = Integer.parseInt(getElement().getAttribute("boxFlex"));
        }
        return val;
    }

    /**
     * The value of the boxFlex attribute determines how the component resizes in a box layout.
     * @param value Set the integer value of the attribute.
     */
    public void setBoxFlex(int value) {
        // There is no range check. Negative values are stored as written; for example -1 becomes
        // "-1".
        String rep = String.valueOf(value);
        synchronized (this.getDomLockObject()) {
            // An int setter cannot remove the attribute; clearBoxFlex does that.
            getElement().setAttribute("boxFlex",rep);
        }
    }

    /**
     * Removes the boxFlex attribute.
     */
    public void clearBoxFlex() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("boxFlex");
        }
    }

	/**
	 * Sets the caption text of the component.
	 * @return The string value of the caption attribute.
	 */
	public String getCaption() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("caption");
		}
		return val;
	}

	/**
	 * Sets the caption text of the component.
	 * @param value Set the string value of the caption attribute; null removes it.
	 */
	public void setCaption(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("caption",rep);
			}
			else {
				getElement().removeAttribute("caption");
			}
		}
	}

	/**
	 * Specifies the alignment of the caption text.
	 * @return The value of the captionAlignment attribute.
	 */
	public com.obnonor.xfc.types.HorizontalAlignmentType getCaptionAlignment() {
		com.obnonor.xfc.types.HorizontalAlignmentType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.HorizontalAlignmentType.findType(getElement().getAttribute("captionAlignment"));
		}
		return val;
	}

	/**
	 * Specifies the alignment of the caption text.
	 * @param value Set the value of the captionAlignment attribute; null removes it.
	 */
	public void setCaptionAlignment(com.obnonor.xfc.types.HorizontalAlignmentType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionAlignment",rep);
			}
			else {
				getElement().removeAttribute("captionAlignment");
			}
		}
	}

	/**
	 * Specifies the font color of the caption.
	 * @return The value of the captionColor attribute.
	 */
	public com.obnonor.xfc.types.ColorType getCaptionColor() {
		com.obnonor.xfc.types.ColorType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("captionColor"));
		}
		return val;
	}

	/**
	 * Specifies the font color of the caption.
	 * @param value Set the value of the captionColor attribute; null removes it.
	 */
	public void setCaptionColor(com.obnonor.xfc.types.ColorType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionColor",rep);
			}
			else {
				getElement().removeAttribute("captionColor");
			}
		}
	}

	/**
	 * Specifies the font family of the caption.
	 * @return The value of the captionFontFamily attribute.
	 */
	public com.obnonor.xfc.types.FontFamilyType getCaptionFontFamily() {
		com.obnonor.xfc.types.FontFamilyType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontFamilyType.findType(getElement().getAttribute("captionFontFamily"));
		}
		return val;
	}

	/**
	 * Specifies the font family of the caption.
	 * @param value Set the value of the captionFontFamily attribute; null removes it.
	 */
	public void setCaptionFontFamily(com.obnonor.xfc.types.FontFamilyType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionFontFamily",rep);
			}
			else {
				getElement().removeAttribute("captionFontFamily");
			}
		}
	}

	/**
	 * Specifies the font size of the caption.
	 * @return The value of the captionFontSize attribute.
	 */
	public com.obnonor.xfc.types.FontMeasureType getCaptionFontSize() {
		com.obnonor.xfc.types.FontMeasureType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontMeasureType.findType(getElement().getAttribute("captionFontSize"));
		}
		return val;
	}

	/**
	 * Specifies the font size of the caption.
	 * @param value Set the value of the captionFontSize attribute; null removes it.
	 */
	public void setCaptionFontSize(com.obnonor.xfc.types.FontMeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionFontSize",rep);
			}
			else {
				getElement().removeAttribute("captionFontSize");
			}
		}
	}

	/**
	 * Specifies the font style of the caption.
	 * @return The value of the captionFontStyle attribute.
	 */
	public com.obnonor.xfc.types.FontStyleType getCaptionFontStyle() {
		com.obnonor.xfc.types.FontStyleType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontStyleType.findType(getElement().getAttribute("captionFontStyle"));
		}
		return val;
	}

	/**
	 * Specifies the font style of the caption.
	 * @param value Set the value of the captionFontStyle attribute; null removes it.
	 */
	public void setCaptionFontStyle(com.obnonor.xfc.types.FontStyleType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionFontStyle",rep);
			}
			else {
				getElement().removeAttribute("captionFontStyle");
			}
		}
	}

	/**
	 * Specifies the font weight of the caption.
	 * @return The value of the captionFontWeight attribute.
	 */
	public com.obnonor.xfc.types.FontWeightType getCaptionFontWeight() {
		com.obnonor.xfc.types.FontWeightType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontWeightType.findType(getElement().getAttribute("captionFontWeight"));
		}
		return val;
	}

	/**
	 * Specifies the font weight of the caption.
	 * @param value Set the value of the captionFontWeight attribute; null removes it.
	 */
	public void setCaptionFontWeight(com.obnonor.xfc.types.FontWeightType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionFontWeight",rep);
			}
			else {
				getElement().removeAttribute("captionFontWeight");
			}
		}
	}

	/**
	 * Specifies the position of the caption within the BorderPane.
	 * @return The value of the captionPosition attribute.
	 */
	public com.obnonor.xfc.types.CaptionPositionType getCaptionPosition() {
		com.obnonor.xfc.types.CaptionPositionType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.CaptionPositionType.findType(getElement().getAttribute("captionPosition"));
		}
		return val;
	}

	/**
	 * Specifies the position of the caption within the BorderPane.
	 * @param value Set the value of the captionPosition attribute; null removes it.
	 */
	public void setCaptionPosition(com.obnonor.xfc.types.CaptionPositionType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("captionPosition",rep);
			}
			else {
				getElement().removeAttribute("captionPosition");
			}
		}
	}

	/**
	 * The cardName attribute identifies the component as a card within a card layout.
	 * @return The string value of the cardName attribute.
	 */
	public String getCardName() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("cardName");
		}
		return val;
	}

	/**
	 * The cardName attribute identifies the component as a card within a card layout.
	 * @param value Set the string value of the cardName attribute; null removes it.
	 */
	public void setCardName(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("cardName",rep);
			}
			else {
				getElement().removeAttribute("cardName");
			}
		}
	}

	/**
	 * This attribute can be used to assign the component a style class.
	 * @return The string value of the class attribute.
	 */
	public String getStyleClass() {
		String val;
		synchronized (this.getDomLockObject()) {
			// The attribute is named "class", not "styleClass", so markup and this accessor use
			// different names for the same value.
			val = getElement().getAttribute("class");
		}
		return val;
	}

	/**
	 * This attribute can be used to assign the component a style class.
	 * @param value Set the string value of the class attribute; null removes it.
	 */
	public void setStyleClass(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				// Null removes the class attribute; an empty string is stored as an empty class
				// value.
				getElement().setAttribute("class",rep);
			}
			else {
				getElement().removeAttribute("class");
			}
		}
	}

	/**
	 * Specifies the font color of the component.
	 * @return The value of the color attribute.
	 */
	public com.obnonor.xfc.types.ColorType getColor() {
		com.obnonor.xfc.types.ColorType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("color"));
		}
		return val;
	}

	/**
	 * Specifies the font color of the component.
	 * @param value Set the value of the color attribute; null removes it.
	 */
	public void setColor(com.obnonor.xfc.types.ColorType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("color",rep);
			}
			else {
				getElement().removeAttribute("color");
			}
		}
	}

	/**
	 * This attribute indicates the type of mouse cursor that appears over the component.
	 * @return The value of the cursor attribute.
	 */
	public com.obnonor.xfc.types.CursorType getCursor() {
		com.obnonor.xfc.types.CursorType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.CursorType.findType(getElement().getAttribute("cursor"));
		}
		return val;
	}

	/**
	 * This attribute indicates the type of mouse cursor that appears over the component.
	 * @param value Set the value of the cursor attribute; null removes it.
	 */
	public void setCursor(com.obnonor.xfc.types.CursorType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("cursor",rep);
			}
			else {
				getElement().removeAttribute("cursor");
			}
		}
	}

	/**
	 * The disabled attribute allows the component to be disabled.
	 * @return The boolean value of the disabled attribute.
	 */
	public boolean getDisabled() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Boolean.valueOf yields true only for "true" in any letter case. Any other text, and
			// null, reads as false, so a removed attribute and "false" look the same here.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
		}
		return val;
	}

	/**
	 * The disabled attribute allows the component to be disabled.
	 * @param value Set the boolean value of the disabled attribute.
	 */
	public void setDisabled(boolean value) {
		// A boolean setter always writes "true" or "false" and cannot remove the attribute;
		// clearDisabled does that.
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("disabled",rep);
		}
	}

	/**
	 * Removes the disabled attribute.
	 */
	public void clearDisabled() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("disabled");
		}
	}

	/**
	 * Determines whether the component can be dragged by the user.
	 * @return The boolean value of the draggable attribute.
	 */
	public boolean getDraggable() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// "TRUE" and "True" read as true. "yes", "1" and an absent value read as false.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
		}
		return val;
	}

	/**
	 * Determines whether the component can be dragged by the user.
	 * @param value Set the boolean value of the draggable attribute.
	 */
	public void setDraggable(boolean value) {
		// The attribute is written as lowercase "true" or "false"; removal goes through
		// clearDraggable.
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("draggable",rep);
		}
	}

	/**
	 * Removes the draggable attribute.
	 */
	public void clearDraggable() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}

	/**
	 * Determines whether the component is a drop target.
	 * @return The boolean value of the droppable attribute.
	 */
	public boolean getDroppable() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case reads as false.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
		}
		return val;
	}

	/**
	 * Determines whether the component is a drop target.
	 * @param value Set the boolean value of the droppable attribute.
	 */
	public void setDroppable(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("droppable",rep);
		}
	}

	/**
	 * Removes the droppable attribute.
	 */
	public void clearDroppable() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}

    /**
     * Sets the color of the drop shadow.
     * @return The value of the attribute.
     */
    public com.obnonor.xfc.types.ColorType getDropShadowColor() {
        com.obnonor.xfc.types.ColorType val;
        synchronized (this.getDomLockObject()) {
            val = com.obnonor.xfc.types.ColorType.findType(getElement().getAttribute("dropShadowColor"));
        }
        return val;
    }

    /**
     * Sets the color of the drop shadow.
     * @param value Set the value of the attribute; null removes it.
     */
    public void setDropShadowColor(com.obnonor.xfc.types.ColorType value) {
        String rep = null;
        if (value != null) {
            rep = String.valueOf(value);
        }
        synchronized (this.getDomLockObject()) {
            if (rep != null) {
                getElement().setAttribute("dropShadowColor",rep);
            }
            else {
                getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    /**
     * Sets the offset distance of the drop shadow.
     * @return The value of the attribute.
     */
    public MeasureType getDropShadowOffset() {
        MeasureType val;
        synchronized (this.getDomLockObject()) {
            val = MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
        }
        return val;
    }

    /**
     * Sets the offset distance of the drop shadow.
     * @param value Set the value of the attribute; null removes it.
     */
    public void setDropShadowOffset(MeasureType value) {
        String rep = null;
        if (value != null) {
            rep = String.valueOf(value);
        }
        synchronized (this.getDomLockObject()) {
            if (rep != null) {
                getElement().setAttribute("dropShadowOffset",rep);
            }
            else {
                getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

	/**
	 * Determines whether the component can receive focus.
	 * @return The boolean value of the focusable attribute.
	 */
	public boolean getFocusable() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case reads as false, so "false" and a
			// cleared attribute cannot be told apart here.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
		}
		return val;
	}

	/**
	 * Determines whether the component can receive focus.
	 * @param value Set the boolean value of the focusable attribute.
	 */
	public void setFocusable(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("focusable",rep);
		}
	}

	/**
	 * Removes the focusable attribute.
	 */
	public void clearFocusable() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * The focused attribute is used to indicate if the component has focus.
	 * @return The boolean value of the focused attribute.
	 */
	public boolean getFocused() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// The getter reads only the attribute, so it reports whatever was last written to
			// focused.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
		}
		return val;
	}

	/**
	 * The focused attribute is used to indicate if the component has focus.
	 * @param value Set the boolean value of the focused attribute.
	 */
	public void setFocused(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("focused",rep);
		}
	}

	/**
	 * Removes the focused attribute.
	 */
	public void clearFocused() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * This attribute controls whether text anti aliasing should be used or not.
	 * @return The boolean value of the fontAntiAlias attribute.
	 */
	public boolean getFontAntiAlias() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case reads as false.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
		return val;
	}

	/**
	 * This attribute controls whether text anti aliasing should be used or not.
	 * @param value Set the boolean value of the fontAntiAlias attribute.
	 */
	public void setFontAntiAlias(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("fontAntiAlias",rep);
		}
	}

	/**
	 * Removes the fontAntiAlias attribute.
	 */
	public void clearFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	 * Specifies the font family to be used for rendering the text in the component.
	 * @return The value of the fontFamily attribute.
	 */
	public com.obnonor.xfc.types.FontFamilyType getFontFamily() {
		com.obnonor.xfc.types.FontFamilyType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
		return val;
	}

	/**
	 * Specifies the font family to be used for rendering the text in the component.
	 * @param value Set the value of the fontFamily attribute; null removes it.
	 */
	public void setFontFamily(com.obnonor.xfc.types.FontFamilyType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("fontFamily",rep);
			}
			else {
				getElement().removeAttribute("fontFamily");
			}
		}
	}

	/**
	 * Specifies the font size to be used for rendering the text in the component.
	 * @return The value of the fontSize attribute.
	 */
	public com.obnonor.xfc.types.FontMeasureType getFontSize() {
		com.obnonor.xfc.types.FontMeasureType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
		return val;
	}

	/**
	 * Specifies the font size to be used for rendering the text in the component.
	 * @param value Set the value of the fontSize attribute; null removes it.
	 */
	public void setFontSize(com.obnonor.xfc.types.FontMeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("fontSize",rep);
			}
			else {
				getElement().removeAttribute("fontSize");
			}
		}
	}

	/**
	 * Specifies the font style to be used for rendering the text in the component.
	 * @return The value of the fontStyle attribute.
	 */
	public com.obnonor.xfc.types.FontStyleType getFontStyle() {
		com.obnonor.xfc.types.FontStyleType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
		return val;
	}

	/**
	 * Specifies the font style to be used for rendering the text in the component.
	 * @param value Set the value of the fontStyle attribute; null removes it.
	 */
	public void setFontStyle(com.obnonor.xfc.types.FontStyleType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("fontStyle",rep);
			}
			else {
				getElement().removeAttribute("fontStyle");
			}
		}
	}

	/**
	 * Specifies the font weight to be used for rendering the text in the component.
	 * @return The value of the fontWeight attribute.
	 */
	public com.obnonor.xfc.types.FontWeightType getFontWeight() {
		com.obnonor.xfc.types.FontWeightType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
		return val;
	}

	/**
	 * Specifies the font weight to be used for rendering the text in the component.
	 * @param value Set the value of the fontWeight attribute; null removes it.
	 */
	public void setFontWeight(com.obnonor.xfc.types.FontWeightType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("fontWeight",rep);
			}
			else {
				getElement().removeAttribute("fontWeight");
			}
		}
	}

    /**
     * This attribute specifies the number of grid columns the component should take up.
     * @return The integer value of the attribute.
     */
    public int getGridColumnSpan() {
        int val;
        synchronized (this.getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException for null, empty or non-integer text,
            // so this getter only succeeds when gridColumnSpan holds a decimal int.
            val = Integer.parseInt(getElement().getAttribute("gridColumnSpan"));
        }
        return val;
    }

    /**
     * This attribute specifies the number of grid columns the component should take up.
     * @param value Set the integer value of the attribute.
     */
    public void setGridColumnSpan(int value) {
        // No range check: zero or a negative span is stored as given.
        String rep = String.valueOf(value);
        synchronized (this.getDomLockObject()) {
            getElement().setAttribute("gridColumnSpan",rep);
        }
    }

    /**
     * Removes the gridColumnSpan attribute.
     */
    public void clearGridColumnSpan() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("gridColumnSpan");
        }
    }

    /**
     * The gridHorizontalAlignment attribute specifies the horizontal alignment of the component within its grid cell.
     * @return The value of the attribute.
     */
    public com.obnonor.xfc.types.GridAlignmentType getGridHorizontalAlignment() {
        com.obnonor.xfc.types.GridAlignmentType val;
        synchronized (this.getDomLockObject()) {
            val = com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment"));
        }
        return val;
    }

    /**
     * The gridHorizontalAlignment attribute specifies the horizontal alignment of the component within its grid cell.
     * @param value Set the value of the attribute; null removes it.
     */
    public void setGridHorizontalAlignment(com.obnonor.xfc.types.GridAlignmentType value) {
        String rep = null;
        if (value != null) {
            rep = String.valueOf(value);
        }
        synchronized (this.getDomLockObject()) {
            if (rep != null) {
                getElement().setAttribute("gridHorizontalAlignment",rep);
            }
            else {
                getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    /**
     * The gridHorizontalGrabSpace attribute determines whether the component in a grid layout stretches horizontally.
     * @return The boolean value of the gridHorizontalGrabSpace attribute.
     */
    public boolean getGridHorizontalGrabSpace() {
        boolean val;
        synchronized (this.getDomLockObject()) {
            // Any text other than "true" in some letter case reads as false.
            val = java.lang.Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue();
        }
        return val;
    }

    /**
     * The gridHorizontalGrabSpace attribute determines whether the component in a grid layout stretches horizontally.
     * @param value Set the boolean value of the gridHorizontalGrabSpace attribute.
     */
    public void setGridHorizontalGrabSpace(boolean value) {
        String rep = String.valueOf(value);
        synchronized (this.getDomLockObject()) {
            getElement().setAttribute("gridHorizontalGrabSpace",rep);
        }
    }

    /**
     * Removes the gridHorizontalGrabSpace attribute.
     */
    public void clearGridHorizontalGrabSpace() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    /**
     * This attribute specifies the number of grid rows the component should take up.
     * @return The integer value of the attribute.
     */
    public int getGridRowSpan() {
        int val;
        synchronized (this.getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException for null, empty or non-integer text.
            // For example "3" reads as 3, while "3px" throws.
            val = Integer.parseInt(getElement().getAttribute("gridRowSpan"));
        }
        return val;
    }

    /**
     * This attribute specifies the number of grid rows the component should take up.
     * @param value Set the integer value of the attribute.
     */
    public void setGridRowSpan(int value) {
        // No range check: zero or a negative span is stored as given.
        String rep = String.valueOf(value);
        synchronized (this.getDomLockObject()) {
            getElement().setAttribute("gridRowSpan",rep);
        }
    }

    /**
     * Removes the gridRowSpan attribute.
     */
    public void clearGridRowSpan() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("gridRowSpan");
        }
    }

    /**
     * The gridVerticalAlignment attribute specifies the vertical alignment of the component within its grid cell.
     * @return The value of the attribute.
     */
    public com.obnonor.xfc.types.GridAlignmentType getGridVerticalAlignment() {
        com.obnonor.xfc.types.GridAlignmentType val;
        synchronized (this.getDomLockObject()) {
            val = com.obnonor.xfc.types.GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment"));
        }
        return val;
    }

    /**
     * The gridVerticalAlignment attribute specifies the vertical alignment of the component within its grid cell.
     * @param value Set the value of the attribute; null removes it.
     */
    public void setGridVerticalAlignment(com.obnonor.xfc.types.GridAlignmentType value) {
        String rep = null;
        if (value != null) {
            rep = String.valueOf(value);
        }
        synchronized (this.getDomLockObject()) {
            if (rep != null) {
                getElement().setAttribute("gridVerticalAlignment",rep);
            }
            else {
                getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    /**
     * The gridVerticalGrabSpace attribute determines whether the component in a grid layout stretches vertically.
     * @return The boolean value of the gridVerticalGrabSpace attribute.
     */
    public boolean getGridVerticalGrabSpace() {
        boolean val;
        synchronized (this.getDomLockObject()) {
            // Any text other than "true" in some letter case reads as false.
            val = java.lang.Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue();
        }
        return val;
    }

    /**
     * The gridVerticalGrabSpace attribute determines whether the component in a grid layout stretches vertically.
     * @param value Set the boolean value of the gridVerticalGrabSpace attribute.
     */
    public void setGridVerticalGrabSpace(boolean value) {
        String rep = String.valueOf(value);
        synchronized (this.getDomLockObject()) {
            getElement().setAttribute("gridVerticalGrabSpace",rep);
        }
    }

    /**
     * Removes the gridVerticalGrabSpace attribute.
     */
    public void clearGridVerticalGrabSpace() {
        synchronized (this.getDomLockObject()) {
            getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

	/**
	 * The height attribute specifies the height of the component.
	 * @return The value of the height attribute.
	 */
	public MeasureType getHeight() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("height"));
		}
		return val;
	}

	/**
	 * The height attribute specifies the height of the component.
	 * @param value Set the value of the height attribute; null removes it.
	 */
	public void setHeight(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("height",rep);
			}
			else {
				getElement().removeAttribute("height");
			}
		}
	}

	/**
	 * The horizontalGap attribute specifies the horizontal gap around the component in a layout.
	 * @return The value of the horizontalGap attribute.
	 */
	public MeasureType getHorizontalGap() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("horizontalGap"));
		}
		return val;
	}

	/**
	 * The horizontalGap attribute specifies the horizontal gap around the component in a layout.
	 * @param value Set the value of the horizontalGap attribute; null removes it.
	 */
	public void setHorizontalGap(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("horizontalGap",rep);
			}
			else {
				getElement().removeAttribute("horizontalGap");
			}
		}
	}

	/**
	 * The id attribute sets a unique identifier for the component.
	 * @return The string value of the id attribute.
	 */
	public String getId() {
		String val;
		synchronized (this.getDomLockObject()) {
			// The id is read straight from the attribute; the popup reference of another component
			// stores it with a one-character prefix.
			val = getElement().getAttribute("id");
		}
		return val;
	}

	/**
	 * The id attribute sets a unique identifier for the component.
	 * @param value Set the string value of the id attribute; null removes it.
	 */
	public void setId(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				// Changing the id does not update popup attributes that already refer to the old
				// id, because those hold copied text.
				getElement().setAttribute("id",rep);
			}
			else {
				getElement().removeAttribute("id");
			}
		}
	}

	/**
	 * Set the ignoreEvents attribute to true to specify that events are to be ignored by the component.
	 * @return The boolean value of the ignoreEvents attribute.
	 */
	public boolean getIgnoreEvents() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case reads as false.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("ignoreEvents")).booleanValue();
		}
		return val;
	}

	/**
	 * Set the ignoreEvents attribute to true to specify that events are to be ignored by the component.
	 * @param value Set the boolean value of the ignoreEvents attribute.
	 */
	public void setIgnoreEvents(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("ignoreEvents",rep);
		}
	}

	/**
	 * Removes the ignoreEvents attribute.
	 */
	public void clearIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("ignoreEvents");
		}
	}

	/**
	 * The name attribute is an identifier for the component.
	 * @return The string value of the name attribute.
	 */
	public String getName() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("name");
		}
		return val;
	}

	/**
	 * The name attribute is an identifier for the component.
	 * @param value Set the string value of the name attribute; null removes it.
	 */
	public void setName(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("name",rep);
			}
			else {
				getElement().removeAttribute("name");
			}
		}
	}

	/**
	 * Returns all registered listeners of the onActiveGained event.
	 * @return a Vector of IActiveListeners
	 */
	public java.util.Vector getActiveGainedListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			// Whatever getEventListeners returns is handed out, including null. handleEvent treats
			// null as no listeners.
			ret = getEventListeners(EventType.ONACTIVEGAINED);
		}
		return ret;
	}

	public void addActiveGainedListener(IActiveListener li) {
		synchronized (this.getDomLockObject()) {
			// The parameter type limits what can be registered under ONACTIVEGAINED to
			// IActiveListener, which the cast in handleEvent relies on.
			addEventListener(li,EventType.ONACTIVEGAINED);
		}
	}

	public void removeActiveGainedListener(IActiveListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Returns all registered listeners of the onActiveLost event.
	 * @return a Vector of IActiveListeners
	 */
	public java.util.Vector getActiveLostListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONACTIVELOST);
		}
		return ret;
	}

	public void addActiveLostListener(IActiveListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONACTIVELOST);
		}
	}

	public void removeActiveLostListener(IActiveListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONACTIVELOST);
		}
	}

	/**
	 * Returns all registered listeners of the onBeforeActiveLost event.
	 * @return a Vector of IBeforeActiveLostListeners
	 */
	public java.util.Vector getBeforeActiveLostListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
		return ret;
	}

	public void addBeforeActiveLostListener(IBeforeActiveLostListener li) {
		synchronized (this.getDomLockObject()) {
			// The parameter type keeps this list to IBeforeActiveLostListener, matching the cast
			// in handleEvent.
			addEventListener(li,EventType.ONBEFOREACTIVELOST);
		}
	}

	public void removeBeforeActiveLostListener(IBeforeActiveLostListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Returns all registered listeners of the onContextMenu event.
	 * @return a Vector of IContextMenuListeners
	 */
	public java.util.Vector getContextMenuListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONCONTEXTMENU);
		}
		return ret;
	}

	public void addContextMenuListener(IContextMenuListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONCONTEXTMENU);
		}
	}

	public void removeContextMenuListener(IContextMenuListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Returns all registered listeners of the onCreate event.
	 * @return a Vector of ICreateListeners
	 */
	public java.util.Vector getCreateListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONCREATE);
		}
		return ret;
	}

	public void addCreateListener(ICreateListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONCREATE);
		}
	}

	public void removeCreateListener(ICreateListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONCREATE);
		}
	}

	/**
	 * Returns all registered listeners of the onDoubleClick event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getDoubleClickListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONDOUBLECLICK);
		}
		return ret;
	}

	public void addDoubleClickListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			// Double-click shares IMouseListener with the mouse events; registering here puts the
			// listener only under ONDOUBLECLICK.
			addEventListener(li,EventType.ONDOUBLECLICK);
		}
	}

	public void removeDoubleClickListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Returns all registered listeners of the onDragDrop event.
	 * @return a Vector of IDragDropListeners
	 */
	public java.util.Vector getDragDropListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONDRAGDROP);
		}
		return ret;
	}

	public void addDragDropListener(IDragDropListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONDRAGDROP);
		}
	}

	public void removeDragDropListener(IDragDropListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONDRAGDROP);
		}
	}

    /**
     * Returns all registered listeners of the onDragEnd event.
     * @return a Vector of IDragEndListeners
     */
    public java.util.Vector getDragEndListeners() {
        java.util.Vector ret;
        synchronized (this.getDomLockObject()) {
            ret = getEventListeners(EventType.ONDRAGEND);
        }
        return ret;
    }

	public void addDragEndListener(IDragEndListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONDRAGEND);
		}
	}

	public void removeDragEndListener(IDragEndListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONDRAGEND);
		}
	}

    /**
     * Returns all registered listeners of the onDragStart event.
     * @return a Vector of IDragStartListeners
     */
    public java.util.Vector getDragStartListeners() {
        java.util.Vector ret;
        synchronized (this.getDomLockObject()) {
            ret = getEventListeners(EventType.ONDRAGSTART);
        }
        return ret;
    }

	public void addDragStartListener(IDragStartListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONDRAGSTART);
		}
	}

	public void removeDragStartListener(IDragStartListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONDRAGSTART);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseDown event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseDownListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEDOWN);
		}
		return ret;
	}

	public void addMouseDownListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEDOWN);
		}
	}

	public void removeMouseDownListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseDrag event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseDragListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEDRAG);
		}
		return ret;
	}

	public void addMouseDragListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEDRAG);
		}
	}

	public void removeMouseDragListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseMove event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseMoveListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEMOVE);
		}
		return ret;
	}

	public void addMouseMoveListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEMOVE);
		}
	}

	public void removeMouseMoveListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseOut event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseOutListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEOUT);
		}
		return ret;
	}

	public void addMouseOutListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEOUT);
		}
	}

	public void removeMouseOutListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseOver event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseOverListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEOVER);
		}
		return ret;
	}

	public void addMouseOverListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEOVER);
		}
	}

	public void removeMouseOverListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Returns all registered listeners of the onMouseUp event.
	 * @return a Vector of IMouseListeners
	 */
	public java.util.Vector getMouseUpListeners() {
		java.util.Vector ret;
		synchronized (this.getDomLockObject()) {
			ret = getEventListeners(EventType.ONMOUSEUP);
		}
		return ret;
	}

	public void addMouseUpListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			addEventListener(li,EventType.ONMOUSEUP);
		}
	}

	public void removeMouseUpListener(IMouseListener li) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(li,EventType.ONMOUSEUP);
		}
	}

	/**
	 * Padding around the content of the component.
	 * <p>
	 * The padding attribute is a space-separated list of up to four tokens.
	 * </p>
	 * @return The array value of the padding attribute, one entry per token.
	 */
	public MeasureType[] getPadding() {
		MeasureType[] ret;
		synchronized (this.getDomLockObject()) {
			String repstr = getElement().getAttribute("padding");
			// Only spaces split tokens, and the count is not capped at four when reading.
			java.util.StringTokenizer st = new java.util.StringTokenizer(repstr," ");
			int count = st.countTokens();
			ret = new MeasureType[count];			
			for (int i=0; i<count; i++) {
				ret[i] = MeasureType.findType(st.nextToken());
			}
		}
		return ret;
	}

	/**
	 * Padding around the content of the component, as a single value.
	 * @param value Set the value of the padding attribute; null removes it.
	 */
	public void setPadding(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				// Null removes the attribute. This single-value form stores one token, which reads
				// back as a one-element array.
				getElement().setAttribute("padding",rep);
			}
			else {
				getElement().removeAttribute("padding");
			}
		}
	}

	/**
	 * Padding around the content of the component, as a space-separated list of up to four tokens.
	 * @param value Set the array value of the padding attribute; null removes it.
	 * @throws IllegalArgumentException if more than four values are supplied.
	 */
	public void setPadding(MeasureType[] value) {
		if (value == null) {
			synchronized (this.getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		}
		// Checked before the lock, so an oversized array never reaches the element. A null entry
		// in an accepted array is stored as the text "null".
		if (value.length > 4) {
			throw new java.lang.IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			StringBuffer rep = new StringBuffer();
			for (int i=0; i<value.length; i++) {
				if (i>0) {
					// A separator goes only between entries, so there is no leading or trailing
					// space; for example three values give exactly two spaces.
					rep.append(" ");
				}
				rep.append(String.valueOf(value[i]));
			}
			getElement().setAttribute("padding",rep.toString());
		}
	}

	/**
	 * The popup attribute refers to another component by id, stored as "#" followed by the id.
	 * @return The referenced component; null if the popup attribute is not set.
	 */
	public Component getPopup() {
		Component ret;
		synchronized (this.getDomLockObject()) {
			String name = getElement().getAttribute("popup");
			// The stored form is one leading character followed by the id. A value of one
			// character or less gives null without a lookup. The leading character is dropped
			// without checking what it is, so "#menu" and "xmenu" both look up "menu".
			if (name != null && name.length()>1) {
				// findComponent receives the id without its prefix; for example "#nav2" looks up
				// "nav2". What comes back when no component has that id is up to findComponent.
				ret = findComponent(name.substring(1));
			}
			else {
				ret = null;
			}
		}
		return ret;
	}

	/**
	 * The popup attribute refers to another component by id, stored as "#" followed by the id.
	 * @param value Set the component to be referred to in the popup attribute.
	 */
	public void setPopup(Component value) {
		// A null argument throws NullPointerException here, so unlike the other reference setters
		// this one cannot remove the attribute; clearPopup does that. The id is copied as text at
		// call time, so renaming the target later leaves this reference on the old id. A null id
		// is concatenated as the text "null".
		String rep = "#"+value.getId();
		// The attribute holds "#" followed by the id; for example a target with id "menu1" is
		// stored as "#menu1".
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("popup",rep);
		}
	}

	/**
	 * Removes the popup attribute.
	 */
	public void clearPopup() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * The popupVisible attribute sets the visibility of the popup attached to the component.
	 * @return The boolean value of the popupVisible attribute.
	 */
	public boolean getPopupVisible() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case reads as false.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
		return val;
	}

	/**
	 * The popupVisible attribute sets the visibility of the popup attached to the component.
	 * @param value Set the boolean value of the popupVisible attribute.
	 */
	public void setPopupVisible(boolean value) {
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("popupVisible",rep);
		}
	}

	/**
	 * Removes the popupVisible attribute.
	 */
	public void clearPopupVisible() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Sets the tab sequence of the component.
	 * @return The string value of the tabOrder attribute.
	 */
	public String getTabOrder() {
		String val;
		synchronized (this.getDomLockObject()) {
			// tabOrder is kept as plain text; unlike gridRowSpan, nothing here parses it as a
			// number.
			val = getElement().getAttribute("tabOrder");
		}
		return val;
	}

	/**
	 * Sets the tab sequence of the component.
	 * @param value Set the string value of the tabOrder attribute; null removes it.
	 */
	public void setTabOrder(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				// Any text is accepted as is, with no numeric check.
				getElement().setAttribute("tabOrder",rep);
			}
			else {
				getElement().removeAttribute("tabOrder");
			}
		}
	}

	/**
	 * This attribute sets text decorations such as underline or strikethrough.
	 * @return The value of the textDecoration attribute.
	 */
	public com.obnonor.xfc.types.TextDecorationType getTextDecoration() {
		com.obnonor.xfc.types.TextDecorationType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
		return val;
	}

	/**
	 * This attribute sets text decorations such as underline or strikethrough.
	 * @param value Set the value of the textDecoration attribute; null removes it.
	 */
	public void setTextDecoration(com.obnonor.xfc.types.TextDecorationType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("textDecoration",rep);
			}
			else {
				getElement().removeAttribute("textDecoration");
			}
		}
	}

	/**
	 * Tooltip text of the component.
	 * @return The string value of the tooltip attribute.
	 */
	public String getTooltip() {
		String val;
		synchronized (this.getDomLockObject()) {
			val = getElement().getAttribute("tooltip");
		}
		return val;
	}

	/**
	 * Tooltip text of the component.
	 * @param value Set the string value of the tooltip attribute; null removes it.
	 */
	public void setTooltip(java.lang.String value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("tooltip",rep);
			}
			else {
				getElement().removeAttribute("tooltip");
			}
		}
	}

	/**
	 * Specify the formatting to be applied to the tooltip attribute's text.
	 * @return The value of the tooltipFormat attribute.
	 */
	public com.obnonor.xfc.types.TooltipFormatType getTooltipFormat() {
		com.obnonor.xfc.types.TooltipFormatType val;
		synchronized (this.getDomLockObject()) {
			val = com.obnonor.xfc.types.TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
		return val;
	}

	/**
	 * Specify the formatting to be applied to the tooltip attribute's text.
	 * @param value Set the value of the tooltipFormat attribute; null removes it.
	 */
	public void setTooltipFormat(com.obnonor.xfc.types.TooltipFormatType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("tooltipFormat",rep);
			}
			else {
				getElement().removeAttribute("tooltipFormat");
			}
		}
	}

	/**
	 * The verticalGap attribute specifies the vertical gap around the component in a layout.
	 * @return The value of the verticalGap attribute.
	 */
	public MeasureType getVerticalGap() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("verticalGap"));
		}
		return val;
	}

	/**
	 * The verticalGap attribute specifies the vertical gap around the component in a layout.
	 * @param value Set the value of the verticalGap attribute; null removes it.
	 */
	public void setVerticalGap(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("verticalGap",rep);
			}
			else {
				getElement().removeAttribute("verticalGap");
			}
		}
	}

	/**
	 * If the visible attribute is true, the component is displayed.
	 * @return The boolean value of the visible attribute.
	 */
	public boolean getVisible() {
		boolean val;
		synchronized (this.getDomLockObject()) {
			// Any text other than "true" in some letter case, including an absent value, reads as
			// false, so a component whose visible attribute was cleared reports false here.
			val = java.lang.Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
		}
		return val;
	}

	/**
	 * If the visible attribute is true, the component is displayed.
	 * @param value Set the boolean value of the visible attribute.
	 */
	public void setVisible(boolean value) {
		// The attribute is always written as "true" or "false". clearVisible is the only way to
		// remove it.
		String rep = String.valueOf(value);
		synchronized (this.getDomLockObject()) {
			getElement().setAttribute("visible",rep);
		}
	}

	/**
	 * Removes the visible attribute.
	 */
	public void clearVisible() {
		synchronized (this.getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}

	/**
	 * The width attribute specifies the width of the component.
	 * @return The value of the width attribute.
	 */
	public MeasureType getWidth() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("width"));
		}
		return val;
	}

	/**
	 * The width attribute specifies the width of the component.
	 * @param value Set the value of the width attribute; null removes it.
	 */
	public void setWidth(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("width",rep);
			}
			else {
				getElement().removeAttribute("width");
			}
		}
	}

	/**
	 * The x attribute specifies the horizontal position of the component within its parent.
	 * @return The value of the x attribute.
	 */
	public MeasureType getX() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("x"));
		}
		return val;
	}

	/**
	 * The x attribute specifies the horizontal position of the component within its parent.
	 * @param value Set the value of the x attribute; null removes it.
	 */
	public void setX(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("x",rep);
			}
			else {
				getElement().removeAttribute("x");
			}
		}
	}

	/**
	 * The y attribute specifies the vertical position of the component within its parent.
	 * @return The value of the y attribute.
	 */
	public MeasureType getY() {
		MeasureType val;
		synchronized (this.getDomLockObject()) {
			val = MeasureType.findType(getElement().getAttribute("y"));
		}
		return val;
	}

	/**
	 * The y attribute specifies the vertical position of the component within its parent.
	 * @param value Set the value of the y attribute; null removes it.
	 */
	public void setY(MeasureType value) {
		String rep = null;
		if (value != null) {
			rep = String.valueOf(value);
		}
		synchronized (this.getDomLockObject()) {
			if (rep != null) {
				getElement().setAttribute("y",rep);
			}
			else {
				getElement().removeAttribute("y");
			}
		}
	}

    /**
     * Gets the child Components of the BorderPane.
     * @return the child components of the BorderPane.
     */
    public Component[] getChildren() {
        Component[] ret;
        synchronized (this.getDomLockObject()) {
            // This delegates to the superclass while holding the DOM lock, so the read is ordered
            // with every locked attribute and child change in this class.
            ret = super.getChildren();
        }
        return ret;
    }

    /**
     * Returns the child component of the BorderPane at the given index.
     * @param id index of the child component of the BorderPane.
     * @return the child component at the specified index.
     */
    public Component getChild(int id) {
        Component ret;
        synchronized (this.getDomLockObject()) {
            // An index below zero or at least the child count throws
            // ArrayIndexOutOfBoundsException. For example, with three children, valid indexes are
            // 0 to 2.
            ret = super.getChildren()[id];
        }
        return ret;
    }

    /**
     * Removes all child Components from the BorderPane.
     */
    public void removeAllChildren() {
        synchronized (this.getDomLockObject()) {
            // getChildren takes the DOM lock again while it is already held. Java monitors are
            // reentrant, so the nested acquire succeeds instead of blocking. The loop walks the
            // array fetched before the first removal.
            Component[] children = getChildren();
            // A null array means there are no children, and the call does nothing.
            if (children != null) {
                for (int i=0; i<children.length; i++) {
                    // Removal goes through the superclass directly, one entry at a time, all under
                    // the one lock hold.
                    super.remove(children[i]);
                }
            }
        }
    }

    /**
     * Removes the child Component at the specified index.
     * @param index of the child component of the BorderPane.
     */
    public void removeChild(int index) {
        synchronized (this.getDomLockObject()) {
            // The index refers to the array getChildren returns at this moment. An index below
            // zero or at least the child count throws ArrayIndexOutOfBoundsException, and nothing
            // is removed.
            super.remove(getChildren()[index]);
        }
    }

    /**
     * Adds a child Component to the BorderPane.
     * @param comp to be added to the BorderPane.
     */
    public void addChild(Component comp) {
        synchronized (this.getDomLockObject()) {
            // The superclass performs the insertion; this wrapper only adds the DOM lock around
            // it.
            super.add(comp);
        }
    }

    /**
     * Removes a child Component from the BorderPane.
     * @param comp to be removed from the BorderPane.
     */
    public void removeChild(Component comp) {
        synchronized (this.getDomLockObject()) {
            // The superclass performs the removal; this wrapper only adds the DOM lock around it.
            super.remove(comp);
        }
    }

	/**
	 * Dispatches the event to the registered listeners of its type; other events go to the superclass.
	 * @param owner the application the event belongs to
     * @param evt the event parameters
	 */
	public void handleEvent(Application owner, IEventParameters evt) {
		// Every branch below compares by reference, so dispatch depends on findType returning the
		// shared EventType constant for each event name. An unknown name matches no branch and
		// goes to the superclass.
		EventType et = EventType.findType(evt.getParameter("event"));
		// Each matched branch returns, so the superclass never sees these fifteen event types,
		// even when no listener is registered for them.
		if (et == EventType.ONACTIVEGAINED) {
			// The list is fetched under the DOM lock, but the listeners run after that lock is
			// released. handleEvent takes no lock of its own.
			java.util.Vector ls = this.getActiveGainedListeners();
			// A null list means nothing is registered. The event is then consumed here and still
			// does not reach the superclass.
			if (ls != null) {
				// One event object is built per dispatch, and only when a list exists. It is
				// shared by every listener in the order they appear in the vector.
				ActiveEvent ec = new ActiveEvent(evt,owner);
				// The cast relies on everything stored under ONACTIVEGAINED being an
				// IActiveListener, which addActiveGainedListener enforces through its parameter
				// type. An entry of any other type added under this event type would throw
				// ClassCastException here, and later listeners would not run.
				for (int i=0; i<ls.size(); i++) {
					((IActiveListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONACTIVELOST) {
			java.util.Vector ls = this.getActiveLostListeners();
			if (ls != null) {
				// Gained and lost both build an ActiveEvent and both expect IActiveListener. Only
				// the event type they were registered under keeps the two lists apart.
				ActiveEvent ec = new ActiveEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IActiveListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONBEFOREACTIVELOST) {
			java.util.Vector ls = this.getBeforeActiveLostListeners();
			if (ls != null) {
                // This is the only branch that builds a BeforeActiveLostEvent. Its listeners must
                // implement IBeforeActiveLostListener, not IActiveListener.
                BeforeActiveLostEvent ec = new BeforeActiveLostEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IBeforeActiveLostListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONCONTEXTMENU) {
			java.util.Vector ls = this.getContextMenuListeners();
			if (ls != null) {
				ContextMenuEvent ec = new ContextMenuEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IContextMenuListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONCREATE) {
			java.util.Vector ls = this.getCreateListeners();
			if (ls != null) {
				CreateEvent ec = new CreateEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((ICreateListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONDOUBLECLICK) {
			java.util.Vector ls = this.getDoubleClickListeners();
			if (ls != null) {
				// Double-click, mouse down, drag, move, out, over and up all build a MouseEvent
				// and call IMouseListener. They differ only in the event type their listeners were
				// registered under.
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONDRAGDROP) {
			java.util.Vector ls = this.getDragDropListeners();
			if (ls != null) {
				DragDropEvent ec = new DragDropEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IDragDropListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
        if (et == EventType.ONDRAGEND) {
            java.util.Vector ls = this.getDragEndListeners();
            if (ls != null) {
                DragEndEvent ec = new DragEndEvent(evt,owner);
                for (int i=0; i<ls.size(); i++) {
                    ((IDragEndListener) ls.elementAt(i)).processEvent(ec);
                }
            }
            return;
        }
        if (et == EventType.ONDRAGSTART) {
            java.util.Vector ls = this.getDragStartListeners();
            if (ls != null) {
                DragStartEvent ec = new DragStartEvent(evt,owner);
                for (int i=0; i<ls.size(); i++) {
                    ((IDragStartListener) ls.elementAt(i)).processEvent(ec);
                }
            }
            return;
        }
		if (et == EventType.ONMOUSEDOWN) {
			java.util.Vector ls = this.getMouseDownListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONMOUSEDRAG) {
			java.util.Vector ls = this.getMouseDragListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONMOUSEMOVE) {
			java.util.Vector ls = this.getMouseMoveListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONMOUSEOUT) {
			java.util.Vector ls = this.getMouseOutListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONMOUSEOVER) {
			java.util.Vector ls = this.getMouseOverListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		if (et == EventType.ONMOUSEUP) {
			java.util.Vector ls = this.getMouseUpListeners();
			if (ls != null) {
				MouseEvent ec = new MouseEvent(evt,owner);
				for (int i=0; i<ls.size(); i++) {
					((IMouseListener) ls.elementAt(i)).processEvent(ec);
				}
			}
			return;
		}
		// Only event types not matched above reach the superclass handler.
		super.handleEvent(owner,evt);
	}

}
