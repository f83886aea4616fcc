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
import com.obnonor.xfc.types.BoxPaneAlignType;
import com.obnonor.xfc.types.BoxPanePackType;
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
 * The BoxPane component is a basic container component that has no visual
 * representation on the user interface. There are two primary uses for this
 * component:<br><br>
 * 
 * 1) Positioning components within a Canvas component, where you may have small areas
 * that need to stack components horizontally or verticaslly, even though the
 * primary layout of the panel is by a Canvas.<br><br>
 * 
 * 2) Showing and hiding areas of a visual window when set not Visible.
 */
public abstract class BoxPane extends Component {
	
/**
 * BoxPane protected constructor, BoxPane is abstract
 */
	protected BoxPane() {
		// Builds a new "boxPane" element in the given namespace and passes it to the wrapping
		// constructor, so both ways of construction store the element the same way.
		this(Component.createElement("boxPane","http://openxal.org/ui/java"));
	}

/**
 * BoxPane internal constructor wrapping an existing element.
 */
	BoxPane(Element theElement) {
		// Package-private: code in this package can wrap an element that already exists instead of
		// creating one. Every accessor reads and writes this element, so it must be set before any
		// of them is used.
		super.setElement(theElement);
	}
	/**
	 * This property specifies an accessible name for the resource.
	 */
	public String getAccessibleName() {
		// Every read and write of the element takes the DOM lock, so it is serialized with all
		// other access that uses the same lock object.
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("accessibleName") );
		}
	}

/**
 * This property specifies an accessible name for the resource.
 */
	public void setAccessibleName(String newValue) {
		synchronized (this.getDomLockObject()) {
			// String.valueOf on a null object yields the text "null", so the null test comes
			// first; a null argument removes the attribute rather than storing "null".
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("accessibleName",attrVal);
			}
			else {
				this.getElement().removeAttribute("accessibleName");  // reset to default value
			}
		}
	}

	/**
	 * This property controls the alignment of visual elements within a
	 * BoxPane.To get this property use the getAlignment method.
	 */
	public BoxPaneAlignType getAlignment() {
		synchronized (this.getDomLockObject()) {
			// The stored text is mapped by BoxPaneAlignType.findType; what absent or unknown text
			// maps to is decided there.
			return ( BoxPaneAlignType.findType(this.getElement().getAttribute("alignment")) );
		}
	}

/**
 * This property controls the alignment of visual elements within a
 * BoxPane.To set this property use the setAlignment method.
 */
	public void setAlignment(BoxPaneAlignType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("alignment",attrVal);
			}
			else {
				this.getElement().removeAttribute("alignment");  // reset to default value
			}
		}
	}

	/**
	 * This property sets the background color of the resource.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized (this.getDomLockObject()) {
			return ( BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor")) );
		}
	}

/**
 * This property sets the background color of the resource.
 */
	public void setBackgroundColor(BackgroundColorType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("backgroundColor",attrVal);
			}
			else {
				this.getElement().removeAttribute("backgroundColor");  // reset to default value
			}
		}
	}

/**
 * This property takes an image path as it's value. The image must be
 * specified with a valid path.
 */
	public String getBackgroundImage() {
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("backgroundImage") );
		}
	}

/**
 * This property takes an image path as it's value. The image must be
 * specified with a valid path.
 */
	public void setBackgroundImage(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("backgroundImage",attrVal);
			}
			else {
				this.getElement().removeAttribute("backgroundImage");  // reset to default value
			}
		}
	}

	/**
	 * This property sets the border color of the component. Acceptable
	 * values are hexadecimal colors (ex: #FF0000 for red) or simple color
	 * names (ex: red). A space delimited list may be used to specify
	 * independent border colors for each side of the resource. The format
	 * of this list is: top right bottom left.
	 */
	public com.obnonor.xfc.types.ColorType[] getBorderColor() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("borderColor");
			// The attribute is a space-separated list in the order top right bottom left.
			// StringTokenizer treats a run of spaces as one separator and yields no token for an
			// empty string. So "red  blue" gives two entries, "" gives an empty array, and a
			// single value written by the one-color setter comes back as a one-element array.
			StringTokenizer st = new StringTokenizer(tempVal, " ");
			int len = st.countTokens();
			com.obnonor.xfc.types.ColorType[] retArr = new com.obnonor.xfc.types.ColorType[len];
			for (int i=0; i<len; i++) {
				// Each token is mapped on its own by ColorType.findType. Position i in the result
				// is the i-th side named in the text, so "red blue" puts red at 0 (top) and blue
				// at 1 (right).
				retArr[i]=com.obnonor.xfc.types.ColorType.findType(st.nextToken());
			}
			return ( retArr );
		}
	}

/**
 * This property sets the border color of the component. Acceptable
 * values are hexadecimal colors (ex: #FF0000 for red) or simple color
 * names (ex: red). This form of the method allows a simple ColorType
 * value to be used to specify an equal border color for all sides of the
 * resource.
 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType newValue) {
		synchronized (this.getDomLockObject()) {
			// Writes a single value; getBorderColor then returns a one-element array holding it.
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("borderColor",attrVal);
			}
			else {
				this.getElement().removeAttribute("borderColor");  // reset to default value
			}
		}
	}

/**
 * This property sets the border color of the component. This form of the
 * method takes up to four colors, stored as a space delimited list in the
 * order: top right bottom left.
 */
	public void setBorderColor(com.obnonor.xfc.types.ColorType[] newValue) {
		// A null array removes the attribute, so the property returns to its default. The return
		// inside the synchronized block still releases the lock.
		if (newValue == null) {
			synchronized (this.getDomLockObject()) {
				this.getElement().removeAttribute("borderColor");
				return;
			}
		}
		// The length is checked before the lock is taken and before the element is touched. An
		// array of five or more throws and leaves the stored value unchanged. Shorter arrays are
		// written as given, with no padding to four.
		if (newValue.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			// Entries are joined with single spaces; for example, {red, blue} becomes "red blue",
			// which getBorderColor reads back as two entries. An empty array writes an empty
			// attribute, not a removal, and reads back as a zero-length array.
			StringBuffer attrVal = new StringBuffer();
			for (int i=0; i<newValue.length; i++) {
				if (i>0) {
					attrVal.append(" ");
				}
				attrVal.append(String.valueOf(newValue[i]));
			}
			this.getElement().setAttribute("borderColor",attrVal.toString());
		}
	}

	/**
	 * This property sets the corners or the component border. The border
	 * corners can be individually set by using a space delimited list of
	 * corner variables in the order of: top left top right bottom right
	 * bottom left. For the getXXX() method of this property, each corner
	 * is represented as an array value. For the setXXX() method of this
	 * property, the corner array may have up to 4 entries.
	 */
	public com.obnonor.xfc.types.MeasureType[] getBorderCorner() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("borderCorner");
			// Same list format as the border color: space-separated, runs of spaces collapse, and
			// an empty text gives an empty array. Corners run top left, top right, bottom right,
			// bottom left, each token mapped by MeasureType.findType.
			StringTokenizer st = new StringTokenizer(tempVal, " ");
			int len = st.countTokens();
			com.obnonor.xfc.types.MeasureType[] retArr = new com.obnonor.xfc.types.MeasureType[len];
			for (int i=0; i<len; i++) {
				retArr[i]=com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
			}
			return ( retArr );
		}
	}

/**
 * This property sets the corners or the component border. The border
 * corners can be individually set by using a space delimited list of
 * corner variables in the order of: top left top right bottom right
 * bottom left. For the getXXX() method of this property, each corner
 * is represented as an array value. For the setXXX() method of this
 * property, the corner array may have up to 4 entries.
 */
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			// One measure is written as a single token, which getBorderCorner returns as a
			// one-element array.
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("borderCorner",attrVal);
			}
			else {
				this.getElement().removeAttribute("borderCorner");  // reset to default value
			}
		}
	}

/**
 * This property sets the corners or the component border. The border
 * corners can be individually set by using a space delimited list of
 * corner variables in the order of: top left top right bottom right
 * bottom left. For the getXXX() method of this property, each corner
 * is represented as an array value. For the setXXX() method of this
 * property, the corner array may have up to 4 entries.
 */
	public void setBorderCorner(com.obnonor.xfc.types.MeasureType[] newValue) {
		// A null array removes borderCorner; the return inside the lock releases it.
		if (newValue == null) {
			synchronized (this.getDomLockObject()) {
				this.getElement().removeAttribute("borderCorner");
				return;
			}
		}
		// Five or more corners throw before anything is written, so the previous value stays.
		if (newValue.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			// Corners are joined with single spaces, e.g. four measures become "a b c d" in corner
			// order. An empty array stores an empty attribute, which reads back as no corners.
			StringBuffer attrVal = new StringBuffer();
			for (int i=0; i<newValue.length; i++) {
				if (i>0) {
					attrVal.append(" ");
				}
				attrVal.append(String.valueOf(newValue[i]));
			}
			this.getElement().setAttribute("borderCorner",attrVal.toString());
		}
	}

/**
 * This property changes is the border of the panel should be displayed
 * using a CSS border around the resource or by drawing the border on top
 * of the resource.
 */
	public BorderPositionType getBorderPosition() {
		synchronized (this.getDomLockObject()) {
			return ( BorderPositionType.findType(this.getElement().getAttribute("borderPosition")) );
		}
	}

/**
 * This property changes is the border of the panel should be displayed
 * using a CSS border around the resource or by drawing the border on top
 * of the resource.
 */
	public void setBorderPosition(BorderPositionType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("borderPosition",attrVal);
			}
			else {
				this.getElement().removeAttribute("borderPosition");  // reset to default value
			}
		}
	}

	/**
	 * This property specifies the style of the border around the resource.
	 * The second form of this property allows a space delimited list of
	 * values to be used to set the border style of each side of the
	 * component. The order of the values is: top right bottom left.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("borderStyle");
			// The style list is tokenized on spaces in top right bottom left order. Each token is
			// looked up by BorderStyleType.findType, and an empty text gives a zero-length array.
			StringTokenizer st = new StringTokenizer(tempVal, " ");
			int len = st.countTokens();
			BorderStyleType[] retArr = new BorderStyleType[len];
			for (int i=0; i<len; i++) {
				retArr[i]=BorderStyleType.findType(st.nextToken());
			}
			return ( retArr );
		}
	}

/**
 * This property specifies the style of the border around the resource.
 * The second form of this property allows a space delimited list of
 * values to be used to set the border style of each side of the
 * component. The order of the values is: top right bottom left.
 */
	public void setBorderStyle(BorderStyleType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("borderStyle",attrVal);
			}
			else {
				this.getElement().removeAttribute("borderStyle");  // reset to default value
			}
		}
	}

/**
 * This property specifies the style of the border around the resource.
 * The second form of this property allows a space delimited list of
 * values to be used to set the border style of each side of the
 * component. The order of the values is: top right bottom left.
 */
	public void setBorderStyle(BorderStyleType[] newValue) {
		// A null array removes borderStyle, returning the property to its default.
		if (newValue == null) {
			synchronized (this.getDomLockObject()) {
				this.getElement().removeAttribute("borderStyle");
				return;
			}
		}
		// More than four styles throw before the lock is taken; the stored styles are untouched.
		if (newValue.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			// Styles are joined with single spaces in the given order, so a two-element array sets
			// only top and right in the text.
			StringBuffer attrVal = new StringBuffer();
			for (int i=0; i<newValue.length; i++) {
				if (i>0) {
					attrVal.append(" ");
				}
				attrVal.append(String.valueOf(newValue[i]));
			}
			this.getElement().setAttribute("borderStyle",attrVal.toString());
		}
	}

	/**
	 * This property specifies the border width of the border around the
	 * resource. This property supports defining a single border width, or
	 * using a space delimited list to define the border widths for each
	 * side of the resource. The order of the list is top right bottom
	 * left.
	 */
	public com.obnonor.xfc.types.MeasureType[] getBorderWidth() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("borderWidth");
			// Border widths are read as a space-separated list, top right bottom left. Each token
			// is parsed by MeasureType.findType, and an empty value gives an empty array.
			StringTokenizer st = new StringTokenizer(tempVal, " ");
			int len = st.countTokens();
			com.obnonor.xfc.types.MeasureType[] retArr = new com.obnonor.xfc.types.MeasureType[len];
			for (int i=0; i<len; i++) {
				retArr[i]=com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
			}
			return ( retArr );
		}
	}

/**
 * This property specifies the border width of the border around the
 * resource. This property supports defining a single border width, or
 * using a space delimited list to define the border widths for each
 * side of the resource. The order of the list is top right bottom
 * left.
 */
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("borderWidth",attrVal);
			}
			else {
				this.getElement().removeAttribute("borderWidth");  // reset to default value
			}
		}
	}

/**
 * This property specifies the border width of the border around the
 * resource. This property supports defining a single border width, or
 * using a space delimited list to define the border widths for each
 * side of the resource. The order of the list is top right bottom
 * left.
 */
	public void setBorderWidth(com.obnonor.xfc.types.MeasureType[] newValue) {
		// A null array removes borderWidth rather than writing an empty list.
		if (newValue == null) {
			synchronized (this.getDomLockObject()) {
				this.getElement().removeAttribute("borderWidth");
				return;
			}
		}
		// At most four widths; a longer array throws and nothing is stored.
		if (newValue.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			// Widths are joined with single spaces; for example, three measures give a three-token
			// text, and the getter returns three entries.
			StringBuffer attrVal = new StringBuffer();
			for (int i=0; i<newValue.length; i++) {
				if (i>0) {
					attrVal.append(" ");
				}
				attrVal.append(String.valueOf(newValue[i]));
			}
			this.getElement().setAttribute("borderWidth",attrVal.toString());
		}
	}

	/**
	 * This property specifies the resources relative flex value within a
	 * container (only containters with a defaultLayout of box support
	 * flex). This property is similar to the gridVerticalGrabSpace
	 * property of grid components in that it is two-fold. First, this
	 * property is used when resizing a page (and it does not have a fixed
	 * width). Any horizontal space not taken up by other fixed width
	 * components will be divided among components with a non-zero boxFlex
	 * value. Also, this property assists with text alignment by forcing
	 * labels to use more space than necessicary so that aligned text can
	 * take place against adjacent controls (i.e. caption alignment).
	 */
	public int getBoxFlex() {
		synchronized (this.getDomLockObject()) {
			// Integer.parseInt throws NumberFormatException when the attribute is absent or is not
			// a decimal integer, for instance right after clearBoxFlex. No default value is
			// substituted here.
			return ( Integer.parseInt(this.getElement().getAttribute("boxFlex")) );
		}
	}

/**
 * This property specifies the resources relative flex value within a
 * container (only containters with a defaultLayout of box support
 * flex). This property is similar to the gridVerticalGrabSpace
 * property of grid components in that it is two-fold. First, this
 * property is used when resizing a page (and it does not have a fixed
 * width). Any horizontal space not taken up by other fixed width
 * components will be divided among components with a non-zero boxFlex
 * value. Also, this property assists with text alignment by forcing
 * labels to use more space than necessicary so that aligned text can
 * take place against adjacent controls (i.e. caption alignment).
 */
	public void setBoxFlex(int newValue) {
		synchronized (this.getDomLockObject()) {
			// The int is always written, so setBoxFlex(0) stores "0" rather than meaning the
			// default; setBoxFlex(2) stores "2". Only clearBoxFlex removes the attribute.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("boxFlex",attrVal);
		}
	}

/**
 * This method resets the BoxFlex property to its default
 * value.
 */
	public void clearBoxFlex() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("boxFlex");
		}
	}


	/**
	 * This property sets the caption that will be apply to the resource.
	 */
	public String getCaption() {
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("caption") );
		}
	}

/**
 * This property sets the caption that will be apply to the resource.
 */
	public void setCaption(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("caption",attrVal);
			}
			else {
				this.getElement().removeAttribute("caption");  // reset to default value
			}
		}
	}

/**
 * This property sets the alignment of the caption within the resource.
 * To get this property use the getCaptionAlignment method.
 */
	public HorizontalAlignmentType getCaptionAlignment() {
		synchronized (this.getDomLockObject()) {
			return ( HorizontalAlignmentType.findType(this.getElement().getAttribute("captionAlignment")) );
		}
	}

/**
 * This property sets the alignment of the caption within the resource.
 * To set this property use the setCaptionAlignment method.
 */
	public void setCaptionAlignment(HorizontalAlignmentType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionAlignment",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionAlignment");  // reset to default value
			}
		}
	}

	/**
	 * This property sets the color of the caption. Acceptable values are
	 * hexadecimal colors (for example: #FF0000 for red) or simple color
	 * names (for example: red).
	 */
	public ColorType getCaptionColor() {
		synchronized (this.getDomLockObject()) {
			return ( ColorType.findType(this.getElement().getAttribute("captionColor")) );
		}
	}

/**
 * This property sets the color of the caption. Acceptable values are
 * hexadecimal colors (for example: #FF0000 for red) or simple color
 * names (for example: red).
 */
	public void setCaptionColor(ColorType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionColor",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionColor");  // reset to default value
			}
		}
	}

/**
 * This property controls the font family to use for the caption text of
 * the resource.To get this property use the
 * getCaptionFontFamily method.
 */
	public FontFamilyType getCaptionFontFamily() {
		synchronized (this.getDomLockObject()) {
			return ( FontFamilyType.findType(this.getElement().getAttribute("captionFontFamily")) );
		}
	}

/**
 * This property controls the font family to use for the caption text of
 * the resource.To set this property use the
 * setCaptionFontFamily method.
 */
	public void setCaptionFontFamily(FontFamilyType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionFontFamily",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionFontFamily");  // reset to default value
			}
		}
	}

	/**
	 * This property defines the size of the caption text for the resource.
	 * The value of this property can be either a fixed point size (an
	 * integer value, for example 12), or a named size supported by CSS
	 * (for example x-small, small, medium, large, x-large, larger,
	 * smaller).
	 */
	public FontMeasureType getCaptionFontSize() {
		synchronized (this.getDomLockObject()) {
			return ( FontMeasureType.findType(this.getElement().getAttribute("captionFontSize")) );
		}
	}

/**
 * This property defines the size of the caption text for the resource.
 * The value of this property can be either a fixed point size (an
 * integer value, for example 12), or a named size supported by CSS
 * (for example x-small, small, medium, large, x-large, larger,
 * smaller).
 */
	public void setCaptionFontSize(FontMeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionFontSize",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionFontSize");  // reset to default value
			}
		}
	}

/**
 * This property control the display style of the caption text for the
 * resource.To get this property use the
 * getCaptionFontStyle method.
 */
	public FontStyleType getCaptionFontStyle() {
		synchronized (this.getDomLockObject()) {
			return ( FontStyleType.findType(this.getElement().getAttribute("captionFontStyle")) );
		}
	}

/**
 * This property control the display style of the caption text for the
 * resource.To set this property use the
 * setCaptionFontStyle method.
 */
	public void setCaptionFontStyle(FontStyleType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionFontStyle",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionFontStyle");  // reset to default value
			}
		}
	}

/**
 * This property control the font weight of the caption text for the
 * resource.To get this property use the
 * getCaptionFontWeight method.
 */
	public FontWeightType getCaptionFontWeight() {
		synchronized (this.getDomLockObject()) {
			return ( FontWeightType.findType(this.getElement().getAttribute("captionFontWeight")) );
		}
	}

/**
 * This property control the font weight of the caption text for the
 * resource.To set this property use the
 * setCaptionFontWeight method.
 */
	public void setCaptionFontWeight(FontWeightType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionFontWeight",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionFontWeight");  // reset to default value
			}
		}
	}

/**
 * This property specifies the position of the caption in relation to
 * the resource it is associated with.To get this property use the
 * getCaptionPosition method.
 */
	public CaptionPositionType getCaptionPosition() {
		synchronized (this.getDomLockObject()) {
			return ( CaptionPositionType.findType(this.getElement().getAttribute("captionPosition")) );
		}
	}

/**
 * This property specifies the position of the caption in relation to
 * the resource it is associated with.To set this property use the
 * setCaptionPosition method.
 */
	public void setCaptionPosition(CaptionPositionType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("captionPosition",attrVal);
			}
			else {
				this.getElement().removeAttribute("captionPosition");  // reset to default value
			}
		}
	}

	/**
	 * This property associates the component with a named card container.
	 * When using a card container, the cardName property assignes the
	 * resource a text based name (the card name) to be handled by the
	 * container.
	 */
	public String getCardName() {
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("cardName") );
		}
	}

/**
 * This property associates the component with a named card container.
 * When using a card container, the cardName property assignes the
 * resource a text based name (the card name) to be handled by the
 * container.
 */
	public void setCardName(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("cardName",attrVal);
			}
			else {
				this.getElement().removeAttribute("cardName");  // reset to default value
			}
		}
	}

/**
 * This property specifies the CSS style class name to apply to the
 * component. The style class is applied the the main element of the
 * component or is the only class that applies to the component if the
 * component is a composite that does not utilize a main element.
 */
	public String getStyleClass() {
		synchronized (this.getDomLockObject()) {
			// The style class is stored under the attribute "class", not "styleClass", so markup
			// that sets class is what this getter returns.
			return ( this.getElement().getAttribute("class") );
		}
	}

/**
 * This property specifies the CSS style class name to apply to the
 * component. The style class is applied the the main element of the
 * component or is the only class that applies to the component if the
 * component is a composite that does not utilize a main element.
 */
	public void setStyleClass(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			// Writes the attribute "class"; null removes it.
			this.getElement().setAttribute("class",attrVal);
			}
			else {
				this.getElement().removeAttribute("class");  // reset to default value
			}
		}
	}

	/**
	 * This property sets the color of the resource that the caption is
	 * applied to. Acceptable values are hexadecimal colors (for example:
	 * #FF0000 for red) or simple color names (for example: red).
	 */
	public ColorType getColor() {
		synchronized (this.getDomLockObject()) {
			return ( ColorType.findType(this.getElement().getAttribute("color")) );
		}
	}

/**
 * This property sets the color of the resource that the caption is
 * applied to. Acceptable values are hexadecimal colors (for example:
 * #FF0000 for red) or simple color names (for example: red).
 */
	public void setColor(ColorType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("color",attrVal);
			}
			else {
				this.getElement().removeAttribute("color");  // reset to default value
			}
		}
	}

/**
 * This property sets the mouse cursor style to use when the mouse cursor
 * is over the component or it's child components.
 */
	public CursorType getCursor() {
		synchronized (this.getDomLockObject()) {
			return ( CursorType.findType(this.getElement().getAttribute("cursor")) );
		}
	}

/**
 * This property sets the mouse cursor style to use when the mouse cursor
 * is over the component or it's child components.
 */
	public void setCursor(CursorType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("cursor",attrVal);
			}
			else {
				this.getElement().removeAttribute("cursor");  // reset to default value
			}
		}
	}

	/**
	 * This property enables/disables a resource. Disabled resources are
	 * typically "grayed out" by the presentation of the resource. This
	 * property can also prevent user defined events from firing. System
	 * defined events are fired, but event watchers will check the disabled
	 * property to determine is the event should be honored or not.
	 */
	public boolean getDisabled() {
		synchronized (this.getDomLockObject()) {
			// Boolean.valueOf returns true only for "true" in any letter case. An absent attribute
			// or any other text reads as false.
			return ( Boolean.valueOf(this.getElement().getAttribute("disabled")).booleanValue() );
		}
	}

/**
 * This property enables/disables a resource. Disabled resources are
 * typically "grayed out" by the presentation of the resource. This
 * property can also prevent user defined events from firing. System
 * defined events are fired, but event watchers will check the disabled
 * property to determine is the event should be honored or not.
 */
	public void setDisabled(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			// false is stored as the text "false", which is not the same as an absent attribute;
			// clearDisabled removes it so the default applies.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("disabled",attrVal);
		}
	}

/**
 * This method resets the Disabled property to its default
 * value.
 */
	public void clearDisabled() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("disabled");
		}
	}


	/**
	 * This property indicates if the resource can be dragged.
	 */
	public boolean getDraggable() {
		synchronized (this.getDomLockObject()) {
			// Reads true only for "true", ignoring case; absent means false here.
			return ( Boolean.valueOf(this.getElement().getAttribute("draggable")).booleanValue() );
		}
	}

/**
 * This property indicates if the resource can be dragged.
 */
	public void setDraggable(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			// Writes "true" or "false" explicitly; clearDraggable is needed to return to the
			// default.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("draggable",attrVal);
		}
	}

/**
 * This method resets the Draggable property to its default
 * value.
 */
	public void clearDraggable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("draggable");
		}
	}


	/**
	 * This property indicates if the resource can be dropped on.
	 */
	public boolean getDroppable() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads as false.
			return ( Boolean.valueOf(this.getElement().getAttribute("droppable")).booleanValue() );
		}
	}

/**
 * This property indicates if the resource can be dropped on.
 */
	public void setDroppable(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("droppable",attrVal);
		}
	}

/**
 * This method resets the Droppable property to its default
 * value.
 */
	public void clearDroppable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("droppable");
		}
	}


	/**
	 * This property specifies the color to be used for the drop shadow of
	 * the resource. Acceptable values are hexadecimal colors (for example:
	 * #FF0000 for red) or simple color names (for example: red).
	 */
	public ColorType getDropShadowColor() {
		synchronized (this.getDomLockObject()) {
			return ( ColorType.findType(this.getElement().getAttribute("dropShadowColor")) );
		}
	}

/**
 * This property specifies the color to be used for the drop shadow of
 * the resource. Acceptable values are hexadecimal colors (for example:
 * #FF0000 for red) or simple color names (for example: red).
 */
	public void setDropShadowColor(ColorType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("dropShadowColor",attrVal);
			}
			else {
				this.getElement().removeAttribute("dropShadowColor");  // reset to default value
			}
		}
	}

/**
 * This property specifies the pixel properties of a drop shadow for the
 * resource.
 */
	public MeasureType getDropShadowOffset() {
		synchronized (this.getDomLockObject()) {
			// A single measure, read through MeasureType.findType.
			return ( MeasureType.findType(this.getElement().getAttribute("dropShadowOffset")) );
		}
	}

/**
 * This property specifies the pixel properties of a drop shadow for the
 * resource.
 */
	public void setDropShadowOffset(MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("dropShadowOffset",attrVal);
			}
			else {
				this.getElement().removeAttribute("dropShadowOffset");  // reset to default value
			}
		}
	}

	/**
	 * Set Focusable depending on whether or not the component should be
	 * able to obtain focus as the user tabs through the page.
	 */
	public boolean getFocusable() {
		synchronized (this.getDomLockObject()) {
			// Only "true", in any case, reads as true; absent reads as false.
			return ( Boolean.valueOf(this.getElement().getAttribute("focusable")).booleanValue() );
		}
	}

/**
 * Set Focusable depending on whether or not the component should be
 * able to obtain focus as the user tabs through the page.
 */
	public void setFocusable(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("focusable",attrVal);
		}
	}

/**
 * This method resets the Focusable property to its default
 * value.
 */
	public void clearFocusable() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focusable");
		}
	}


	/**
	 * Get current focus state (has focus or not) or set the current focus
	 * state. Setting focused on an element will provide that element with
	 * the required focus.
	 */
	public boolean getFocused() {
		synchronized (this.getDomLockObject()) {
			// The focus state is whatever text is stored; absent or anything but "true" reads
			// false.
			return ( Boolean.valueOf(this.getElement().getAttribute("focused")).booleanValue() );
		}
	}

/**
 * Get current focus state (has focus or not) or set the current focus
 * state. Setting focused on an element will provide that element with
 * the required focus.
 */
	public void setFocused(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			// Writing the attribute records the requested focus state as text; false is stored,
			// not removed.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("focused",attrVal);
		}
	}

/**
 * This method resets the Focused property to its default
 * value.
 */
	public void clearFocused() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("focused");
		}
	}


	/**
	 * This property sets the anti-aliasing for the resource.
	 */
	public boolean getFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads false.
			return ( Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias")).booleanValue() );
		}
	}

/**
 * This property sets the anti-aliasing for the resource.
 */
	public void setFontAntiAlias(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("fontAntiAlias",attrVal);
		}
	}

/**
 * This method resets the FontAntiAlias property to its default
 * value.
 */
	public void clearFontAntiAlias() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("fontAntiAlias");
		}
	}


/**
 * This property specifies the font to use for text within the resource.
 * To get this property use the getFontFamily method.
 */
	public FontFamilyType getFontFamily() {
		synchronized (this.getDomLockObject()) {
			return ( FontFamilyType.findType(this.getElement().getAttribute("fontFamily")) );
		}
	}

/**
 * This property specifies the font to use for text within the resource.
 * To set this property use the setFontFamily method.
 */
	public void setFontFamily(FontFamilyType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("fontFamily",attrVal);
			}
			else {
				this.getElement().removeAttribute("fontFamily");  // reset to default value
			}
		}
	}

	/**
	 * This property defines the size of the text for the resource.
	 * The value of this property can be either a fixed point size (an
	 * integer value, for example 12), or a named size supported by CSS
	 * (for example x-small, small, medium, large, x-large, larger,
	 * smaller).
	 */
	public FontMeasureType getFontSize() {
		synchronized (this.getDomLockObject()) {
			return ( FontMeasureType.findType(this.getElement().getAttribute("fontSize")) );
		}
	}

/**
 * This property defines the size of the text for the resource.
 * The value of this property can be either a fixed point size (an
 * integer value, for example 12), or a named size supported by CSS
 * (for example x-small, small, medium, large, x-large, larger,
 * smaller).
 */
	public void setFontSize(FontMeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("fontSize",attrVal);
			}
			else {
				this.getElement().removeAttribute("fontSize");  // reset to default value
			}
		}
	}

/**
 * This property controls the display style of the text for the
 * resource.To get this property use the getFontStyle method.
 */
	public FontStyleType getFontStyle() {
		synchronized (this.getDomLockObject()) {
			return ( FontStyleType.findType(this.getElement().getAttribute("fontStyle")) );
		}
	}

/**
 * This property controls the display style of the text for the
 * resource.To set this property use the setFontStyle method.
 */
	public void setFontStyle(FontStyleType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("fontStyle",attrVal);
			}
			else {
				this.getElement().removeAttribute("fontStyle");  // reset to default value
			}
		}
	}

/**
 * This property control the font weight of the text for the
 * resource. Use the getFontWeight method.
 */
	public FontWeightType getFontWeight() {
		synchronized (this.getDomLockObject()) {
			return ( FontWeightType.findType(this.getElement().getAttribute("fontWeight")) );
		}
	}

/**
 * This property control the font weight of the text for the
 * resource. Use the setFontWeight method.
 */
	public void setFontWeight(FontWeightType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("fontWeight",attrVal);
			}
			else {
				this.getElement().removeAttribute("fontWeight");  // reset to default value
			}
		}
	}

/**
 * This property specifies the number of columns in a grid that a
 * resource is going to span.
 */
	public int getGridColumnSpan() {
		synchronized (this.getDomLockObject()) {
			// Parsed with Integer.parseInt; an absent or non-numeric value throws
			// NumberFormatException instead of yielding a default span.
			return ( Integer.parseInt(this.getElement().getAttribute("gridColumnSpan")) );
		}
	}

/**
 * This property specifies the number of columns in a grid that a
 * resource is going to span.
 */
	public void setGridColumnSpan(int newValue) {
		synchronized (this.getDomLockObject()) {
			// Always stores the number as text, e.g. 3 becomes "3"; clearGridColumnSpan is the
			// only way back to the default.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("gridColumnSpan",attrVal);
		}
	}

/**
 * This method resets the GridColumnSpan property to its
 * default value.
 */
	public void clearGridColumnSpan() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridColumnSpan");
		}
	}


/**
 * This property sets the alignment of the resource when resized within
 * within it's layers. To get this property use the
 * getGridHorizontalAlignment method.
 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized (this.getDomLockObject()) {
			return ( GridAlignmentType.findType(this.getElement().getAttribute("gridHorizontalAlignment")) );
		}
	}

/**
 * This property sets the alignment of the resource when resized within
 * within it's layers. To set this property use the
 * setGridHorizontalAlignment method.
 */
	public void setGridHorizontalAlignment(GridAlignmentType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("gridHorizontalAlignment",attrVal);
			}
			else {
				this.getElement().removeAttribute("gridHorizontalAlignment");  // reset to default value
			}
		}
	}

	/**
	 * This property tells the Layer Manager to use all available
	 * horizontal space in a grid for a resource.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads false, so the grab space reads off by default from
			// this getter.
			return ( Boolean.valueOf(this.getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue() );
		}
	}

/**
 * This property tells the Layer Manager to use all available
 * horizontal space in a grid for a resource.
 */
	public void setGridHorizontalGrabSpace(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("gridHorizontalGrabSpace",attrVal);
		}
	}

/**
 * This method resets the GridHorizontalGrabSpace property to
 * its default value.
 */
	public void clearGridHorizontalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}


/**
 * This propery specifies the number of rows in a grid that a resource is
 * going to span.
 */
	public int getGridRowSpan() {
		synchronized (this.getDomLockObject()) {
			// Parsed with Integer.parseInt; an absent or non-numeric row span throws
			// NumberFormatException.
			return ( Integer.parseInt(this.getElement().getAttribute("gridRowSpan")) );
		}
	}

/**
 * This propery specifies the number of rows in a grid that a resource is
 * going to span.
 */
	public void setGridRowSpan(int newValue) {
		synchronized (this.getDomLockObject()) {
			// The row span is always written as decimal text; use clearGridRowSpan to drop it.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("gridRowSpan",attrVal);
		}
	}

/**
 * This method resets the GridRowSpan property to its default
 * value.
 */
	public void clearGridRowSpan() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridRowSpan");
		}
	}


/**
 * This property sets the vertical alignment of the resource when resized
 * within it's container. To get this property use the
 * getGridVerticalAlignment method.
 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized (this.getDomLockObject()) {
			return ( GridAlignmentType.findType(this.getElement().getAttribute("gridVerticalAlignment")) );
		}
	}

/**
 * This property sets the vertical alignment of the resource when resized
 * within it's container. To set this property use the
 * setGridVerticalAlignment method.
 */
	public void setGridVerticalAlignment(GridAlignmentType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("gridVerticalAlignment",attrVal);
			}
			else {
				this.getElement().removeAttribute("gridVerticalAlignment");  // reset to default value
			}
		}
	}

	/**
	 * This property tells the Layer Manager to use all available vertical
	 * space in a grid for a resource.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			// Reads false unless the attribute is "true" in some letter case.
			return ( Boolean.valueOf(this.getElement().getAttribute("gridVerticalGrabSpace")).booleanValue() );
		}
	}

/**
 * This property tells the Layer Manager to use all available vertical
 * space in a grid for a resource.
 */
	public void setGridVerticalGrabSpace(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("gridVerticalGrabSpace",attrVal);
		}
	}

/**
 * This method resets the GridVerticalGrabSpace property to
 * its default value.
 */
	public void clearGridVerticalGrabSpace() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}


	/**
	 * This property sets the height of the resource. The default unit type
	 * is pixels (px).
	 */
	public MeasureType getHeight() {
		synchronized (this.getDomLockObject()) {
			// The height text is mapped back through MeasureType.findType; setHeight(null) removes
			// it.
			return ( MeasureType.findType(this.getElement().getAttribute("height")) );
		}
	}

/**
 * This property sets the height of the resource. The default unit type
 * is pixels (px).
 */
	public void setHeight(MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("height",attrVal);
			}
			else {
				this.getElement().removeAttribute("height");  // reset to default value
			}
		}
	}

/**
 * This property assigns an identifier to the resource and can be used to
 * find the component from other xfc components.
 */
	public String getId() {
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("id") );
		}
	}

/**
 * This property assigns an identifier to the resource and can be used to
 * find the component from other xfc components.
 */
	public void setId(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			// setPopup on other components stores this id as text, so their getPopup finds this
			// component only while it keeps the same id.
			this.getElement().setAttribute("id",attrVal);
			}
			else {
				this.getElement().removeAttribute("id");  // reset to default value
			}
		}
	}

	/**
	 * This property determines it the component ignores events or not. The
	 * ignoreEvents property should be set to "true" if the resource does
	 * not handle events directly.
	 */
	public boolean getIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads false.
			return ( Boolean.valueOf(this.getElement().getAttribute("ignoreEvents")).booleanValue() );
		}
	}

/**
 * This property determines it the component ignores events or not. The
 * ignoreEvents property should be set to "true" if the resource does
 * not handle events directly.
 */
	public void setIgnoreEvents(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("ignoreEvents",attrVal);
		}
	}

/**
 * This method resets the IgnoreEvents property to its default
 * value.
 */
	public void clearIgnoreEvents() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("ignoreEvents");
		}
	}


/**
 * This property sets the name associated with a resource. A get on this
 * property will return a value if it has previously been set.
 */
	public String getName() {
		synchronized (this.getDomLockObject()) {
			// Returns the stored text, as written by setName; null on the setter removes it.
			return ( this.getElement().getAttribute("name") );
		}
	}

/**
 * This property sets the name associated with a resource. A get on this
 * property will return a value if it has previously been set.
 */
	public void setName(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("name",attrVal);
			}
			else {
				this.getElement().removeAttribute("name");  // reset to default value
			}
		}
	}

	/**
	 * Returns all of the IActiveListeners from the component.
	 */
	public Vector getActiveGainedListeners() {
		synchronized (this.getDomLockObject()) {
			// Listeners are kept per EventType; this is the Vector that handleEvent walks for
			// onActiveGained.
			return (getEventListeners(EventType.ONACTIVEGAINED) );
		}
	}

/**
 * Adds a listener for the onActiveGained event, fired when a component
 * becomes the selected or visible component.
 */
	public void addActiveGainedListener(IActiveListener theListener) {
		synchronized (this.getDomLockObject()) {
			// handleEvent casts each entry of this list to IActiveListener; the parameter type is
			// what keeps other listener types out.
			addEventListener(theListener, EventType.ONACTIVEGAINED);
		}
	}

/**
 * Removes a listener for the onActiveGained event.
 */
	public void removeActiveGainedListener(IActiveListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Removes only from the onActiveGained list; the same listener added for onActiveLost
			// stays there.
			removeEventListener(theListener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Returns all of the IActiveListeners from the component.
	 */
	public Vector getActiveLostListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONACTIVELOST) );
		}
	}

/**
 * Adds a listener for the onActiveLost event, fired when a component is
 * deactivated.
 */
	public void addActiveLostListener(IActiveListener theListener) {
		synchronized (this.getDomLockObject()) {
			// onActiveLost shares IActiveListener with onActiveGained. One object may sit in both
			// lists and then gets an ActiveEvent for each.
			addEventListener(theListener, EventType.ONACTIVELOST);
		}
	}

/**
 * Removes a listener for the onActiveLost event.
 */
	public void removeActiveLostListener(IActiveListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Returns all of the IBeforeActiveLostListeners from the component.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONBEFOREACTIVELOST) );
		}
	}

/**
 * Adds a listener for the onBeforeActiveLost event, fired before a
 * component is de-activated.
 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Entries here are cast to IBeforeActiveLostListener during dispatch.
			addEventListener(theListener, EventType.ONBEFOREACTIVELOST);
		}
	}

/**
 * Removes a listener for the onBeforeActiveLost event.
 */
	public void removeBeforeActiveLostListener(IBeforeActiveLostListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Returns all of the IContextMenuListeners from the component.
	 */
	public Vector getContextMenuListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONCONTEXTMENU) );
		}
	}

/**
 * Adds a listener for the context menu event, fired when the mouse is
 * right-clicked over the resource.
 */
	public void addContextMenuListener(IContextMenuListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Entries here are cast to IContextMenuListener and receive a ContextMenuEvent.
			addEventListener(theListener, EventType.ONCONTEXTMENU);
		}
	}

/**
 * Removes a listener for the context menu event.
 */
	public void removeContextMenuListener(IContextMenuListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Returns all of the ICreateListeners from the component.
	 */
	public Vector getCreateListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONCREATE) );
		}
	}

/**
 * Adds a listener for the onCreate event, fired after a component is
 * created and initialized.
 */
	public void addCreateListener(ICreateListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Entries here receive a CreateEvent through ICreateListener.
			addEventListener(theListener, EventType.ONCREATE);
		}
	}

/**
 * Removes a listener for the onCreate event.
 */
	public void removeCreateListener(ICreateListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONCREATE);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getDoubleClickListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONDOUBLECLICK) );
		}
	}

/**
 * This event fires when the user does a double click on the resource.
 */
	public void addDoubleClickListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Stored under ONDOUBLECLICK; dispatch casts entries to IMouseListener.
			addEventListener(theListener, EventType.ONDOUBLECLICK);
		}
	}

/**
 * This event fires when the user does a double click on the resource.
 */
	public void removeDoubleClickListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Returns all of the IDragDropListeners from the component.
	 */
	public Vector getDragDropListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONDRAGDROP) );
		}
	}

/**
 * This event fires when the drop operation on the resource is complete.
 */
	public void addDragDropListener(IDragDropListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Entries here are cast to IDragDropListener and receive a DragDropEvent.
			addEventListener(theListener, EventType.ONDRAGDROP);
		}
	}

/**
 * This event fires when the drop operation on the resource is complete.
 */
	public void removeDragDropListener(IDragDropListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Returns all of the IDragEndListeners from the component.
	 */
	public Vector getDragEndListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONDRAGEND) );
		}
	}

/**
 * This event fires after a drag operation is completed.
 */
	public void addDragEndListener(IDragEndListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONDRAGEND);
		}
	}

/**
 * This event fires after a drag operation is completed.
 */
	public void removeDragEndListener(IDragEndListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Returns all of the IDragStartListeners from the component.
	 */
	public Vector getDragStartListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONDRAGSTART) );
		}
	}

/**
 * This event fires when a resource is being dragged.
 */
	public void addDragStartListener(IDragStartListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONDRAGSTART);
		}
	}

/**
 * This event fires when a resource is being dragged.
 */
	public void removeDragStartListener(IDragStartListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseDownListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEDOWN) );
		}
	}

/**
 * This event fires when the mouse button is pressed down over the
 * resource.
 */
	public void addMouseDownListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			// Mouse listeners are kept per event type; adding here does not register for move, up
			// or the other mouse events.
			addEventListener(theListener, EventType.ONMOUSEDOWN);
		}
	}

/**
 * This event fires when the mouse button is pressed down over the
 * resource.
 */
	public void removeMouseDownListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseDragListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEDRAG) );
		}
	}

/**
 * This event fires when the mouse is dragged with the mouse button
 * down over the resource.
 */
	public void addMouseDragListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONMOUSEDRAG);
		}
	}

/**
 * This event fires when the mouse is dragged with the mouse button
 * down over the resource.
 */
	public void removeMouseDragListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseMoveListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEMOVE) );
		}
	}

/**
 * This event fires when the mouse is moved over the resource.
 */
	public void addMouseMoveListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONMOUSEMOVE);
		}
	}

/**
 * This event fires when the mouse is moved over the resource.
 */
	public void removeMouseMoveListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseOutListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEOUT) );
		}
	}

/**
 * This event fires when the mouse is moved out of the resource.
 */
	public void addMouseOutListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONMOUSEOUT);
		}
	}

/**
 * This event fires when the mouse is moved out of the resource.
 */
	public void removeMouseOutListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseOverListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEOVER) );
		}
	}

/**
 * This event fires when the mouse is moved over the resource.
 */
	public void addMouseOverListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONMOUSEOVER);
		}
	}

/**
 * This event fires when the mouse is moved over the resource.
 */
	public void removeMouseOverListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Returns all of the IMouseListeners from the component.
	 */
	public Vector getMouseUpListeners() {
		synchronized (this.getDomLockObject()) {
			return (getEventListeners(EventType.ONMOUSEUP) );
		}
	}

/**
 * This event fires when the mouse button is released from the resource.
 */
	public void addMouseUpListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			addEventListener(theListener, EventType.ONMOUSEUP);
		}
	}

/**
 * This event fires when the mouse button is released from the resource.
 */
	public void removeMouseUpListener(IMouseListener theListener) {
		synchronized (this.getDomLockObject()) {
			removeEventListener(theListener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * This property sets the justification of a BoxPane.To get this property use the getPack
	 * method.
	 */
	public BoxPanePackType getPack() {
		synchronized (this.getDomLockObject()) {
			// The stored text is mapped by BoxPanePackType.findType; the setter stores
			// String.valueOf of the type.
			return ( BoxPanePackType.findType(this.getElement().getAttribute("pack")) );
		}
	}

/**
 * This property sets the justification of a BoxPane.To set this property use the setPack
 * method.
 */
	public void setPack(BoxPanePackType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			// null removes pack so the default applies; otherwise the type's text form is written.
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("pack",attrVal);
			}
			else {
				this.getElement().removeAttribute("pack");  // reset to default value
			}
		}
	}

	/**
	 * This property sets the padding on either all sides of a resource or
	 * each side as a space delimited list. The order is top, right,
	 * bottom, left.
	 */
	public com.obnonor.xfc.types.MeasureType[] getPadding() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("padding");
			// Padding is a space-separated list, top right bottom left; a single value written by
			// the one-measure setter comes back as a one-element array.
			StringTokenizer st = new StringTokenizer(tempVal, " ");
			int len = st.countTokens();
			com.obnonor.xfc.types.MeasureType[] retArr = new com.obnonor.xfc.types.MeasureType[len];
			for (int i=0; i<len; i++) {
				retArr[i]=com.obnonor.xfc.types.MeasureType.findType(st.nextToken());
			}
			return ( retArr );
		}
	}

/**
 * This property sets the padding on either all sides of a resource or
 * each side as a space delimited list. The order is top, right,
 * bottom, left.
 */
	public void setPadding(com.obnonor.xfc.types.MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("padding",attrVal);
			}
			else {
				this.getElement().removeAttribute("padding");  // reset to default value
			}
		}
	}

/**
 * This property sets the padding on either all sides of a resource or
 * each side as a space delimited list. The order is top, right,
 * bottom, left.
 */
	public void setPadding(com.obnonor.xfc.types.MeasureType[] newValue) {
		// A null array removes padding, so the default applies.
		if (newValue == null) {
			synchronized (this.getDomLockObject()) {
				this.getElement().removeAttribute("padding");
				return;
			}
		}
		// More than four paddings throw before the lock is taken, leaving the old value.
		if (newValue.length > 4) {
			throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
		}
		synchronized (this.getDomLockObject()) {
			// Paddings are joined with single spaces in the order given; an empty array stores an
			// empty attribute, not a removal.
			StringBuffer attrVal = new StringBuffer();
			for (int i=0; i<newValue.length; i++) {
				if (i>0) {
					attrVal.append(" ");
				}
				attrVal.append(String.valueOf(newValue[i]));
			}
			this.getElement().setAttribute("padding",attrVal.toString());
		}
	}

/**
 * This property associates a popup menu (a component) to the
 * resource.
 */
	public Component getPopup() {
		synchronized (this.getDomLockObject()) {
			String tempVal = this.getElement().getAttribute("popup");
			// The attribute holds a "#" followed by a component id, as written by setPopup. The
			// length test requires at least one character after the first, so "#" alone or an
			// absent value gives null. substring(1) drops the first character without checking it,
			// so "#menu1" resolves findComponent("menu1").
			if ((tempVal != null) && (tempVal.length()>1)) {  // remove the "#"
				return ( findComponent(tempVal.substring(1)) );
			}
			else {
				return ( null );
			}
		}
	}

/**
 * This property associates a popup menu (a component) to the
 * resource.
 */
	public void setPopup(Component newValue) {
		synchronized (this.getDomLockObject()) {
			// Stores the link as "#" plus the popup's id; for id "menu1" the attribute becomes
			// "#menu1", which getPopup strips back to "menu1". newValue must not be null, because
			// getId is called on it; use clearPopup to drop the link. Only the id text is kept, so
			// the link follows whatever component findComponent finds under that id when getPopup
			// runs.
			String attrVal = "#" + newValue.getId();
			this.getElement().setAttribute("popup",attrVal);
		}
	}

/**
 * This method resets the Popup property to its default
 * value.
 */
	public void clearPopup() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popup");
		}
	}


	/**
	 * This property is used to the visibility of a resource with an
	 * associated popup.
	 */
	public boolean getPopupVisible() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads false.
			return ( Boolean.valueOf(this.getElement().getAttribute("popupVisible")).booleanValue() );
		}
	}

/**
 * This property is used to the visibility of a resource with an
 * associated popup.
 */
	public void setPopupVisible(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("popupVisible",attrVal);
		}
	}

/**
 * This method resets the PopupVisible property to its default
 * value.
 */
	public void clearPopupVisible() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("popupVisible");
		}
	}


/**
 * This property sets the tab order of a component. Tab order indicates
 * the order in which the focus tabs through components using the
 * tab key.
 */
	public String getTabOrder() {
		synchronized (this.getDomLockObject()) {
			// The tab order is kept as text with no parsing, so any string round-trips unchanged.
			return ( this.getElement().getAttribute("tabOrder") );
		}
	}

/**
 * This property sets the tab order of a component. Tab order indicates
 * the order in which the focus tabs through components using the
 * tab key.
 */
	public void setTabOrder(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("tabOrder",attrVal);
			}
			else {
				this.getElement().removeAttribute("tabOrder");  // reset to default value
			}
		}
	}

/**
 * This property sets the text decoration on a component label or
 * description text.
 * To get this property use the getTextDecoration method.
 */
	public TextDecorationType getTextDecoration() {
		synchronized (this.getDomLockObject()) {
			return ( TextDecorationType.findType(this.getElement().getAttribute("textDecoration")) );
		}
	}

/**
 * This property sets the text decoration on a component label or
 * description text.
 * To set this property use the setTextDecoration method.
 */
	public void setTextDecoration(TextDecorationType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("textDecoration",attrVal);
			}
			else {
				this.getElement().removeAttribute("textDecoration");  // reset to default value
			}
		}
	}

/**
 * This property allows the tooltip text to be set for a component.
 */
	public String getTooltip() {
		synchronized (this.getDomLockObject()) {
			return ( this.getElement().getAttribute("tooltip") );
		}
	}

/**
 * This property allows the tooltip text to be set for a component.
 */
	public void setTooltip(String newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("tooltip",attrVal);
			}
			else {
				this.getElement().removeAttribute("tooltip");  // reset to default value
			}
		}
	}

/**
 * This property allows the format of tooltip text to be set for the
 * resource.To get this property use the
 * getTooltipFormat method.
 */
	public TooltipFormatType getTooltipFormat() {
		synchronized (this.getDomLockObject()) {
			return ( TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat")) );
		}
	}

/**
 * This property allows the format of tooltip text to be set for the
 * resource.To set this property use the
 * setTooltipFormat method.
 */
	public void setTooltipFormat(TooltipFormatType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("tooltipFormat",attrVal);
			}
			else {
				this.getElement().removeAttribute("tooltipFormat");  // reset to default value
			}
		}
	}

	/**
	 * This property enables/disables display a resource. Setting visible
	 * to "false" will remove the resource from the application display.
	 */
	public boolean getVisible() {
		synchronized (this.getDomLockObject()) {
			// Absent or non-"true" text reads false, so this getter reports not visible when the
			// attribute was never set or was cleared.
			return ( Boolean.valueOf(this.getElement().getAttribute("visible")).booleanValue() );
		}
	}

/**
 * This property enables/disables display a resource. Setting visible
 * to "false" will remove the resource from the application display.
 */
	public void setVisible(boolean newValue) {
		synchronized (this.getDomLockObject()) {
			// Writes "true" or "false" explicitly; clearVisible removes the attribute instead.
			String attrVal = String.valueOf(newValue);
			this.getElement().setAttribute("visible",attrVal);
		}
	}

/**
 * This method resets the Visible property to its default
 * value.
 */
	public void clearVisible() {
		synchronized (this.getDomLockObject()) {
			this.getElement().removeAttribute("visible");
		}
	}


	/**
	 * This property sets the width of the resource. The default unit type
	 * is pixels (px).
	 */
	public MeasureType getWidth() {
		synchronized (this.getDomLockObject()) {
			// The width text is mapped back through MeasureType.findType; setWidth(null) removes
			// it.
			return ( MeasureType.findType(this.getElement().getAttribute("width")) );
		}
	}

/**
 * This property sets the width of the resource. The default unit type
 * is pixels (px).
 */
	public void setWidth(MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("width",attrVal);
			}
			else {
				this.getElement().removeAttribute("width");  // reset to default value
			}
		}
	}

/**
 * This property sets the x coordinate of a component relative to the
 * layer that it is drawn on within a container.
 */
	public MeasureType getX() {
		synchronized (this.getDomLockObject()) {
			// x is one measure text; null on the setter removes it.
			return ( MeasureType.findType(this.getElement().getAttribute("x")) );
		}
	}

/**
 * This property sets the x coordinate of a component relative to the
 * layer that it is drawn on within a container.
 */
	public void setX(MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("x",attrVal);
			}
			else {
				this.getElement().removeAttribute("x");  // reset to default value
			}
		}
	}

/**
 * This property sets the y coordinate of a component relative to the
 * layer that it is drawn on within a container.
 */
	public MeasureType getY() {
		synchronized (this.getDomLockObject()) {
			return ( MeasureType.findType(this.getElement().getAttribute("y")) );
		}
	}

/**
 * This property sets the y coordinate of a component relative to the
 * layer that it is drawn on within a container.
 */
	public void setY(MeasureType newValue) {
		synchronized (this.getDomLockObject()) {
			String attrVal = null;
			if (newValue != null) {
				attrVal = String.valueOf(newValue);
			}
			if (attrVal != null) {
			this.getElement().setAttribute("y",attrVal);
			}
			else {
				this.getElement().removeAttribute("y");  // reset to default value
			}
		}
	}

	/**
	 * Returns the list of children of this component.
	 */
	public Component[] getChildren() {
		synchronized (this.getDomLockObject()) {
			// The base call runs under the DOM lock, so the array reflects the children at one
			// moment with respect to other locked access.
			return (super.getChildren());
		}
	}

	/**
	 * Return a specific child of this this component.
	 */
	public Component getChild(int index) {
		synchronized (this.getDomLockObject()) {
			// The index applies to the current children array. An index outside 0 to length-1
			// throws ArrayIndexOutOfBoundsException; there is no null return for a missing child.
			return ((super.getChildren())[index]);
		}
	}

	/**
	 * Removes all children of this component from this component, and from
	 * the system.
	 */
	public void removeAllChildren() {
		synchronized (this.getDomLockObject()) {
			// The children array is fetched once and walked by index, and each child is handed to
			// super.remove by reference, not by position. The loop never re-reads the child list
			// while it removes.
			Component[] children = this.getChildren();
			// A null array is taken as having no children, and nothing is removed.
			if (children != null) {
				for (int i=0; i<children.length; i++) {
					super.remove(children[i]);
				}
			}
		}
	}

	/**
	 * Removes a specific child component from this component, and from
	 * the system.
	 */
	public void removeChild(int index) {
		synchronized (this.getDomLockObject()) {
			// The index applies to the children array as it is at this call. An index outside 0 to
			// length-1 throws ArrayIndexOutOfBoundsException before super.remove runs, so nothing
			// is removed.
			super.remove(this.getChildren()[index]);
		}
	}

	/**
	 * Adds a child component to this component.
	 */
	public void addChild(Component comp) {
		synchronized (this.getDomLockObject()) {
			// Adding goes through the base class under the DOM lock, so it is serialized with
			// attribute reads and writes that take the same lock.
			super.add(comp);
		}
	}

	/**
	 * Removes a child component of this component from this component, and
	 * from the system.
	 */
	public void removeChild(Component comp) {
		synchronized (this.getDomLockObject()) {
			// The child is removed by reference through the base class, under the same DOM lock as
			// every property access.
			super.remove(comp);
		}
	}

	/**
	 * Handle DHTML Events for this element. This method should not be called
	 * directly by a developer.
	 * @param param IEventParameters from the component that generated the event
	 */
	public void handleEvent(Application app, IEventParameters param) {
		// The "event" parameter names the event, and findType maps it to an EventType. Each branch
		// compares with ==, so a branch is taken only when findType returns that very constant
		// instance. Any value no branch matches falls through to super.handleEvent, so events this
		// class does not list still reach the base handler.
		String eID = param.getParameter("event");
		EventType theEvent = EventType.findType(eID);
		// Each branch fetches its listener list, builds one event object, and hands that same
		// object to every listener in Vector order. No event object is built when the list is
		// null. handleEvent itself does not take the DOM lock; each get...Listeners call holds it
		// only while fetching the list, so listeners run outside this method's locking.
		if (theEvent == EventType.ONACTIVEGAINED) {
			Vector listeners = getActiveGainedListeners();
			if ( listeners != null ) {
				// create event object
				ActiveEvent evt = new ActiveEvent(param, app);
					// size() is read again on every pass, so the loop bound follows the Vector's
					// length at each step rather than its length when dispatch began.
					for (int i=0; i<listeners.size(); i++) {
						((IActiveListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONACTIVELOST) {
			Vector listeners = getActiveLostListeners();
			if ( listeners != null ) {
				// create event object
				ActiveEvent evt = new ActiveEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IActiveListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONBEFOREACTIVELOST) {
			Vector listeners = getBeforeActiveLostListeners();
			if ( listeners != null ) {
				// create event object
				BeforeActiveLostEvent evt = new BeforeActiveLostEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONCONTEXTMENU) {
			Vector listeners = getContextMenuListeners();
			if ( listeners != null ) {
				// create event object
				ContextMenuEvent evt = new ContextMenuEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IContextMenuListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONCREATE) {
			Vector listeners = getCreateListeners();
			if ( listeners != null ) {
				// create event object
				CreateEvent evt = new CreateEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((ICreateListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONDOUBLECLICK) {
			Vector listeners = getDoubleClickListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONDRAGDROP) {
			Vector listeners = getDragDropListeners();
			if ( listeners != null ) {
				// create event object
				DragDropEvent evt = new DragDropEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IDragDropListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONDRAGEND) {
			Vector listeners = getDragEndListeners();
			if ( listeners != null ) {
				// create event object
				DragEndEvent evt = new DragEndEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IDragEndListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONDRAGSTART) {
			Vector listeners = getDragStartListeners();
			if ( listeners != null ) {
				// create event object
				DragStartEvent evt = new DragStartEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IDragStartListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEDOWN) {
			Vector listeners = getMouseDownListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEDRAG) {
			Vector listeners = getMouseDragListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEMOVE) {
			Vector listeners = getMouseMoveListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEOUT) {
			Vector listeners = getMouseOutListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEOVER) {
			Vector listeners = getMouseOverListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else if (theEvent == EventType.ONMOUSEUP) {
			Vector listeners = getMouseUpListeners();
			if ( listeners != null ) {
				// create event object
				MouseEvent evt = new MouseEvent(param, app);
					for (int i=0; i<listeners.size(); i++) {
						((IMouseListener) listeners.elementAt(i)).processEvent(evt);
					}
			}
		}
		else
			super.handleEvent( app, param );
	}

}
