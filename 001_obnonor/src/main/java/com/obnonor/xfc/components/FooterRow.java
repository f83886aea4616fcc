package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Component;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * A footerRow defines row parameters associated with footer rows.
 * <br>
 */
public class FooterRow extends Component  {

	/**
	 * Constructor used internally by the framework.  Creates a 
	 * wrapper component around the specified Element.
	 * @param e XML DOM Element that backs this component
	 * @see com.obnonor.nfc.components.Component#getElement()
	 */
	FooterRow(Element e) {
		// Wraps the given Element as is; no attributes are set here.
		super.setElement(e);
	}

	/**
	 * Default constructor creates the underlying Element.	
	 */
	public FooterRow() {
		// Builds a new footerRow Element in the UI namespace and wraps it.
		this(Component.createElement("footerRow", "http://openxal.org/ui/java"));
	}
	
	/**
	 * Sets the background color of the footer row.
	 * By default, no (transparent) background color is set for the row.
	 * @return 'backgroundColor' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a BackgroundColor value
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized(getDomLockObject()) {
			// The raw text goes to BackgroundColorType.findType; text it cannot convert raises
			// IllegalArgumentException.
			return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
		}
	}

	
	/**
	 * Sets the background color of the footer row.
	 * By default, no (transparent) background color is set for the row.
	 * @param value Valid 'backgroundColor' XML DOM attribute.
	 */
	public void setBackgroundColor(BackgroundColorType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			// A null value removes 'backgroundColor' rather than storing the text "null" that
			// String.valueOf would produce for a null object.
			if (stringValue !=null) {
				getElement().setAttribute( "backgroundColor", stringValue);
			} else {
				getElement().removeAttribute( "backgroundColor");
			}
		}
	}
	
	
	/**
	 * Sets the background image of the footer row.
	 * By default, no (transparent) background image is set for the row.
	 * @return 'backgroundImage' XML DOM attribute value.
	 */
	public String getBackgroundImage() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}

	
	/**
	 * Sets the background image of the footer row.
	 * By default, no (transparent) background image is set for the row.
	 * @param value Valid 'backgroundImage' XML DOM attribute.
	 */
	public void setBackgroundImage(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "backgroundImage", stringValue);
			} else {
				getElement().removeAttribute( "backgroundImage");
			}
		}
	}
	
	
	/**
	 * Assigns a CSS2 style class to the footer row.
	 * @return 'class' XML DOM attribute value.
	 */
	public String getStyleClass() {
		synchronized(getDomLockObject()) {
			// The XML attribute is 'class', but the accessor cannot be named getClass because
			// Object.getClass is final.
			return getElement().getAttribute("class");
		}
	}

	
	/**
	 * Assigns a CSS2 style class to the footer row.
	 * @param value Valid 'class' XML DOM attribute.
	 */
	public void setStyleClass(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "class", stringValue);
			} else {
				getElement().removeAttribute( "class");
			}
		}
	}
	
	
	/**
	 * Sets the color of the footer row.
	 * @return 'color' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a Color value
	 */
	public ColorType getColor() {
		synchronized(getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute("color"));
		}
	}

	
	/**
	 * Sets the color of the footer row.
	 * @param value Valid 'color' XML DOM attribute.
	 */
	public void setColor(ColorType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "color", stringValue);
			} else {
				getElement().removeAttribute( "color");
			}
		}
	}
	
	
	/**
	 * Flag indicating whether to anti alias font.
	 * @return 'fontAntiAlias' XML DOM attribute value.
	 */
	public boolean getFontAntiAlias() {
		synchronized(getDomLockObject()) {
			// Only "true", in any case, reads as true; an unset attribute reads as false.
			return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	
	/**
	 * Flag indicating whether to anti alias font.
	 * @param value Valid 'fontAntiAlias' XML DOM attribute.
	 */
	public void setFontAntiAlias(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			getElement().setAttribute( "fontAntiAlias", stringValue);
		}
	}
	
	/**
	 * Remove anti aliasing support from the footer row.
	 */
	public void clearFontAntiAlias() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "fontAntiAlias");
		}
	}
	
	/**
	 * Sets the font family of the footer row.
	 * @return 'fontFamily' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a FontFamily value
	 */
	public FontFamilyType getFontFamily() {
		synchronized(getDomLockObject()) {
			return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
		}
	}

	
	/**
	 * Sets the font family of the footer row.
	 * @param value Valid 'fontFamily' XML DOM attribute.
	 */
	public void setFontFamily(FontFamilyType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "fontFamily", stringValue);
			} else {
				getElement().removeAttribute( "fontFamily");
			}
		}
	}
	
	
	/**
	 * Sets the font size of the footer row.
	 * @return 'fontSize' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a FontMeasure value
	 */
	public FontMeasureType getFontSize() {
		synchronized(getDomLockObject()) {
			return FontMeasureType.findType(getElement().getAttribute("fontSize"));
		}
	}

	
	/**
	 * Sets the font size of the footer row.
	 * @param value Valid 'fontSize' XML DOM attribute.
	 */
	public void setFontSize(FontMeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "fontSize", stringValue);
			} else {
				getElement().removeAttribute( "fontSize");
			}
		}
	}
	
	
	/**
	 * Sets the font style of the footer row.
	 * @return 'fontStyle' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a FontStyle value
	 */
	public FontStyleType getFontStyle() {
		synchronized(getDomLockObject()) {
			return FontStyleType.findType(getElement().getAttribute("fontStyle"));
		}
	}

	
	/**
	 * Sets the font style of the footer row.
	 * @param value Valid 'fontStyle' XML DOM attribute.
	 */
	public void setFontStyle(FontStyleType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "fontStyle", stringValue);
			} else {
				getElement().removeAttribute( "fontStyle");
			}
		}
	}
	
	
	/**
	 * Sets the font weight of the footer row.
	 * @return 'fontWeight' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a FontWeight value
	 */
	public FontWeightType getFontWeight() {
		synchronized(getDomLockObject()) {
			return FontWeightType.findType(getElement().getAttribute("fontWeight"));
		}
	}

	
	/**
	 * Sets the font weight of the footer row.
	 * @param value Valid 'fontWeight' XML DOM attribute.
	 */
	public void setFontWeight(FontWeightType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "fontWeight", stringValue);
			} else {
				getElement().removeAttribute( "fontWeight");
			}
		}
	}
	
	
	/**
	 * Specifies the height of the component in pixels (number but no units specified), em units (relative to the parent), ex units (relative to the font-size of an element), cm units (centimeter), px units (screen pixels), pt units (points) or a percentage value.
	 * If a Component parent has been specified, the height is relative to the parent.  
	 * Otherwise, the height is relative to the screen height.  
	 * The default unit is pixel.        
	 *       
	 * @return 'height' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a measure.
	 */
	public MeasureType getHeight() {
		synchronized(getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("height"));
		}
	}

	
	/**
	 * Specifies the height of the component in pixels (number but no units specified), em units (relative to the parent), ex units (relative to the font-size of an element), cm units (centimeter), px units (screen pixels), pt units (points) or a percentage value.
	 * If a Component parent has been specified, the height is relative to the parent.   
	 * Otherwise, the height is relative to the screen height.  
	 * The default unit is pixel.         
	 *       
	 * @param value Valid 'height' XML DOM attribute.
	 */
	public void setHeight(MeasureType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "height", stringValue);
			} else {
				getElement().removeAttribute( "height");
			}
		}
	}
	
	
	/**
	 * A name value pair to uniquely identify an element.
	 * @return 'id' XML DOM attribute value.
	 */
	public String getId() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	
	/**
	 * A name value pair to uniquely identify an element.
	 * @param value Valid 'id' XML DOM attribute.
	 */
	public void setId(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "id", stringValue);
			} else {
				getElement().removeAttribute( "id");
			}
		}
	}
	
	
	/**
	 * A name for the component. 
	 * @return 'name' XML DOM attribute value.
	 */
	public String getName() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	
	/**
	 * A name for the component. 
	 * @param value Valid 'name' XML DOM attribute.
	 */
	public void setName(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "name", stringValue);
			} else {
				getElement().removeAttribute( "name");
			}
		}
	}
	
	
	/**
	 * Assigns a Popup Menu to this Component.
	 * @return 'popup' XML DOM attribute value.
	 */
	public Component getPopup() {
		synchronized(getDomLockObject()) {
			// The attribute holds a reference in the form "#id", which is how setPopup writes it.
			String e = getElement().getAttribute("popup");
			// Text shorter than two characters, including a bare "#", gives null. Otherwise only
			// the first character is dropped, whatever it is: "#menu1" looks up "menu1".
			if (e != null && e.length() > 1) {
				return findComponent(e.substring(1));
			}
			return null;
		}
	}

	
	/**
	 * Assigns a Popup Menu to this Component.
	 * @param value Valid 'popup' XML DOM attribute.
	 */
	public void setPopup(Component value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			// value must be non-null because getId is called on it unconditionally; use clearPopup
			// to remove the reference. getPopup later resolves this id through findComponent.
			stringValue = "#" + value.getId();
			getElement().setAttribute( "popup", stringValue);
		}
	}
	
	/**
	 * Remove any assigned Popup Menu.
	 */
	public void clearPopup() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "popup");
		}
	}
	
	/**
	 * Boolean that controls the popup visibility.
	 * @return 'popupVisible' XML DOM attribute value.
	 */
	public boolean getPopupVisible() {
		synchronized(getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
		}
	}

	
	/**
	 * Boolean that controls the popup visibility.
	 * @param value Valid 'popupVisible' XML DOM attribute.
	 */
	public void setPopupVisible(boolean value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			stringValue = String.valueOf(value);
			// Always stores "true" or "false"; clearPopupVisible is what removes the attribute.
			getElement().setAttribute( "popupVisible", stringValue);
		}
	}
	
	/**
	 * Remove the ability to control a popup with visbility.
	 */
	public void clearPopupVisible() {
		synchronized(getDomLockObject()) {
			getElement().removeAttribute( "popupVisible");
		}
	}
	
	/**
	 * Sets the text decoration of the footer row.
	 * @return 'textDecoration' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a TextDecoration value
	 */
	public TextDecorationType getTextDecoration() {
		synchronized(getDomLockObject()) {
			return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
		}
	}

	
	/**
	 * Sets the text decoration of the footer row.
	 * @param value Valid 'textDecoration' XML DOM attribute.
	 */
	public void setTextDecoration(TextDecorationType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "textDecoration", stringValue);
			} else {
				getElement().removeAttribute( "textDecoration");
			}
		}
	}
	
	
	/**
	 * Assign a tooltip to this component.
	 * @return 'tooltip' XML DOM attribute value.
	 */
	public String getTooltip() {
		synchronized(getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	
	/**
	 * Assign a tooltip to this component.
	 * @param value Valid 'tooltip' XML DOM attribute.
	 */
	public void setTooltip(String value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "tooltip", stringValue);
			} else {
				getElement().removeAttribute( "tooltip");
			}
		}
	}
	
	
	/**
	 * Specify the type of the tooltip.
	 * @return 'tooltipFormat' XML DOM attribute value.
	 * @throws IllegalArgumentException if the value cannot be converted to a TooltipFormat value
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized(getDomLockObject()) {
			return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
		}
	}

	
	/**
	 * Specify the type of the tooltip.
	 * @param value Valid 'tooltipFormat' XML DOM attribute.
	 */
	public void setTooltipFormat(TooltipFormatType value) {
		synchronized(getDomLockObject()) {
			String stringValue = null;
			if (value != null) {
				stringValue = String.valueOf(value);
			}
			if (stringValue !=null) {
				getElement().setAttribute( "tooltipFormat", stringValue);
			} else {
				getElement().removeAttribute( "tooltipFormat");
			}
		}
	}
	
	
	/**
	 * Get the array of contained child Components
	 * @return Array of children Components
	 */
	public Component[] getChildren() {
		synchronized(getDomLockObject()) {
			// Overridden only to take the DOM lock around the inherited call.
			return super.getChildren();
		}
	}

	
	/**
	 * Get the child Component at a specified position within the array of
	 * contained child Components.  The position is specified by the index parameter.
	 * @param index Zero based index for the position within the array of
	 * 				contained Components
	 * @return Component indicated by the index parameter
	 */
	public Component getChild(int index) {
		synchronized(getDomLockObject()) {
			// There is no bounds check. An out-of-range index throws
			// ArrayIndexOutOfBoundsException, and a null children array throws
			// NullPointerException. The index counts all children, Cells and others alike.
			return super.getChildren()[index];
		}
	}
	
	/**
	 * Remove all children from the component.
	 */
	public void removeAllChildren() {
		synchronized(getDomLockObject()) {
			// getChildren takes the lock again. Java monitors are reentrant, so the nested lock
			// does not block this thread. Children are fetched once, then removed one at a time
			// from that array.
			Component[] children = getChildren();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					super.remove(children[i]);
				}
			}
		}
	}
	
	/**
	 * Remove the child component at the specified index.
	 * @param index Zero based index for the position within the array of
	 * 				contained Components
	 */
	public void removeChild(int index) {
		synchronized(getDomLockObject()) {
			// The index counts all children, not only Cells, and an out-of-range index throws
			// ArrayIndexOutOfBoundsException.
			super.remove(getChildren()[index]);
		}
	}
	
	/**
	 * Add a new child to the array of contained children
	 * @param child child Component to add to the container at the end
	 */
	public void addChild(Component child) {
		synchronized(getDomLockObject()) {
			// Appends at the end, after any children already present.
			super.add(child);
		}
	}
	
	/**
	 * Removes the component specified by the child parameter from being a child of this container.
	 * @param child Component to be removed as a child
	 */
	public void removeChild(Component child) {
		synchronized(getDomLockObject()) {
			super.remove(child);
		}
	}

	
	/**
	 * Get the array of contained Cells
	 * @return Array of children Components
	 */
	public Cell[] getCells() {
		synchronized(getDomLockObject()) {
			// Never returns an empty array. The result is null both when there are no children and
			// when none of the children is a Cell.
			Component[] children = getChildren();
			if (children != null) {
				Vector cellVector = new Vector();
				for (int i = 0; i < children.length; i++) {
					// Non-Cell children are skipped, but the relative order is kept. For children
					// [Cell A, other, Cell B] the result is [A, B], so cell index 1 is child index
					// 2.
					if (children[i] instanceof Cell) {
						cellVector.addElement(children[i]);
					}
				}
				// Stays null when children exist but none is a Cell.
				Cell[] cells = null;
				if (cellVector.size() > 0) {
					cells = new Cell[cellVector.size()];
					for (int i = 0; i < cells.length; i++) {
						cells[i] = (Cell)cellVector.elementAt(i);
					}
				}
				return cells;
			} else {
				return null;
			}
		}
	}

	
	/**
	 * Get the Cell at a specified position within the array of
	 * contained cells.  The position is specified by the index parameter.
	 * @param index Zero based index for the position within the array of
	 * 				contained cells
	 * @return Cell indicated by the index parameter
	 */
	public Cell getCell(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Cells only. When there are no Cells, getCells returns null and this
			// throws NullPointerException.
			return getCells()[index];
		}
	}
	
	/**
	 * Remove all cells from the component.
	 */
	public void removeAllCells() {
		synchronized(getDomLockObject()) {
			// Only Cell children are removed; any other children stay in place.
			Cell[] cells = getCells();
			if (cells != null) {
				for (int i = 0; i < cells.length; i++) {
					super.remove(cells[i]);
				}
			}
		}
	}
	
	/**
	 * Remove the cell at the specified index.
	 * @param index Zero based index for the position within the array of
	 * 				contained cells
	 */
	public void removeCell(int index) {
		synchronized(getDomLockObject()) {
			// The index counts Cells only, so removeCell(1) and removeChild(1) can remove
			// different components.
			super.remove(getCells()[index]);
		}
	}
	
	/**
	 * Add a new child to the array of contained cells
	 * @param cell cell Component to add to the container at the end
	 */
	public void addCell(Cell cell) {
		synchronized(getDomLockObject()) {
			// Appended after all existing children, so the new Cell's index equals the previous
			// Cell count. With two Cells already present, it becomes cell index 2.
			super.add(cell);
		}
	}
	
	/**
	 * Removes the component specified by the cell parameter from being a cell of this container.
	 * @param cell Component to be removed as a cell
	 */
	public void removeCell(Cell cell) {
		synchronized(getDomLockObject()) {
			super.remove(cell);
		}
	}

}
