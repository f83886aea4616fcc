package com.obnonor.nfc.components;

import com.obnonor.nfc.events.ActiveEvent;
import com.obnonor.nfc.events.BeforeActiveLostEvent;
import com.obnonor.nfc.events.ContextMenuEvent;
import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.DragDropEvent;
import com.obnonor.nfc.events.DragEndEvent;
import com.obnonor.nfc.events.DragStartEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.events.ListBoxSelectEvent;
import com.obnonor.nfc.events.ListBoxStateChangeEvent;
import com.obnonor.nfc.events.MouseEvent;
import com.obnonor.nfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.nfc.listeners.IActiveListener;
import com.obnonor.nfc.listeners.IBeforeActiveLostListener;
import com.obnonor.nfc.listeners.IContextMenuListener;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.listeners.IDragDropListener;
import com.obnonor.nfc.listeners.IDragEndListener;
import com.obnonor.nfc.listeners.IDragStartListener;
import com.obnonor.nfc.listeners.IListBoxSelectListener;
import com.obnonor.nfc.listeners.IListBoxStateChangeListener;
import com.obnonor.nfc.listeners.IMouseListener;
import com.obnonor.nfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.nfc.types.AlignHorizontalType;
import com.obnonor.nfc.types.BehaviorPolicyType;
import com.obnonor.nfc.types.BorderPositionType;
import com.obnonor.nfc.types.BorderStyleType;
import com.obnonor.nfc.types.CursorType;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.GridAlignmentType;
import com.obnonor.nfc.types.ListBoxSelectionModeType;
import com.obnonor.nfc.types.ListBoxSelectionPolicyType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
* Component representing the ListBox.
*
* The ListBox is appropriate for presenting a list of choices to the user, from which the user 
* can make one or more selections, depending on the selection mode. 
*
* @see ListItem
*/
public class ListBox extends Component {




	/**
	* Constructor.
	*/
    ListBox(Element e) {
        // Every property below is read from and written to this element. The class keeps no fields
        // of its own, so the element is the only record of the box's state.
        super.setElement(e);
    }
	/**
	* Constructor.
	*/
    public ListBox() {
        // A new box starts as a fresh "listBox" element, with every optional attribute absent
        // until it is set.
        this(Component.createElement("listBox"));
    }

	/**
	* Gets the 508 accessible name of this component, a string used in conjunction with 
	* accessibility software such as screen readers.
	*
	* @return 508 accessible name of this component
	*/
	public java.lang.String getAccessibleName() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("accessibleName");
        }
	}

	/**
	* Sets the 508 accessible name of this component, a string used in conjunction with 
	* accessibility software such as screen readers.
	*
	* @param value 508 accessible name to be set for this component
	*/
	public void setAccessibleName(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            // String.valueOf on a non-null String just returns its text, so null is the only way
            // into the removal branch. Passing null clears the attribute rather than storing the
            // text "null".
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("accessibleName", stringValue);
            } else {
                getElement().removeAttribute("accessibleName"); 
            }
        } 
	}

	/**
	* Gets the horizontal alignment of the component. 
	*
	* @return horizontal alignment of this component
	*/
	public com.obnonor.nfc.types.AlignHorizontalType getAlignHorizontal() {
        synchronized (getDomLockObject()) {
                // The attribute text is handed to findType as it is. A missing or unknown value
                // gets whatever findType returns for it, and no default is applied here.
                return AlignHorizontalType.findType(getElement().getAttribute("alignHorizontal"));
        }
	}

	/**
	* Sets the horizontal alignment of the component. 
	*
	* @param value horizontal alignment of this component
	*/
	public void setAlignHorizontal(com.obnonor.nfc.types.AlignHorizontalType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            // String.valueOf calls toString on the type object, so the stored text is whatever
            // that type prints. The getter converts it back through findType, and null clears the
            // attribute.
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("alignHorizontal", stringValue);
            } else {
                getElement().removeAttribute("alignHorizontal"); 
            }
        } 
	}

	/**
	* Gets the background color of the component body.
	*
	* @return background color of this component
	*/
	public java.lang.String getBgColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("bgColor");
        }
	}

	/**
	* Sets the background color of the component body.
	*
	* @param value background color to be set for this component
	*/
	public void setBgColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("bgColor", stringValue);
            } else {
                getElement().removeAttribute("bgColor"); 
            }
        } 
	}

	/**
	* Gets the default border color of all the components within the group component. 
	*
	* @return default border color of this component
	*/
	public java.lang.String getBorderColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("borderColor");
        }
	}

	/**
	* Sets the default border color of all the components within the group component. 
	*
	* @param value default border color to be set for this component
	*/
	public void setBorderColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("borderColor", stringValue);
            } else {
                getElement().removeAttribute("borderColor"); 
            }
        } 
	}

	/**
	* Gets the 4 corner values in uniform number. 
	* The space between each corner value is outside the uniform border. 
	*
	* @return 4 corner values of this component
	*/
	public java.lang.String getBorderCorner() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("borderCorner");
        }
	}

	/**
	* Sets the 4 corner values in uniform number. 
	* The space between each corner value is outside the uniform border. 
	*
	* @param value 4 corner values to be set for this component
	*/
	public void setBorderCorner(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("borderCorner", stringValue);
            } else {
                getElement().removeAttribute("borderCorner"); 
            }
        } 
	}

	/**
	* Gets the position of the border around the component.
	*
	* @return position of the border around this component
	*/
	public com.obnonor.nfc.types.BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
                return BorderPositionType.findType(getElement().getAttribute("borderPosition"));
        }
	}

	/**
	* Sets the position of the border around the component.
	*
	* @param value position of the border around this component
	*/
	public void setBorderPosition(com.obnonor.nfc.types.BorderPositionType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("borderPosition", stringValue);
            } else {
                getElement().removeAttribute("borderPosition"); 
            }
        } 
	}

	/**
	* Gets the type of border that surrounds component.
	*
	* @return type of border to surround this component
	*/
	public com.obnonor.nfc.types.BorderStyleType getBorderStyle() {
        synchronized (getDomLockObject()) {
                return BorderStyleType.findType(getElement().getAttribute("borderStyle"));
        }
	}

	/**
	* Sets the type of border that surrounds component.
	*
	* @param value type of border to surround this component
	*/
	public void setBorderStyle(com.obnonor.nfc.types.BorderStyleType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("borderStyle", stringValue);
            } else {
                getElement().removeAttribute("borderStyle"); 
            }
        } 
	}

	/**
	* Gets the default width of the border of all the components within the group component. 
	*
	* @return default width of the border of this component
	*/
	public java.lang.String getBorderWidth() {
        synchronized (getDomLockObject()) {
                // The width is kept as free text rather than an int, so no parsing happens on read
                // or write.
                return getElement().getAttribute("borderWidth");
        }
	}

	/**
	* Sets the default width of the border of all the components within the group component. 
	*
	* @param value default width of the border to be set for this component
	*/
	public void setBorderWidth(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("borderWidth", stringValue);
            } else {
                getElement().removeAttribute("borderWidth"); 
            }
        } 
	}

	/**
	* Gets the style class name of this component.
	*
	* @return style class name of this component
	*/
	public java.lang.String getStyleClass() {
        synchronized (getDomLockObject()) {
                // The attribute name is "class", not "styleClass", so markup and this accessor
                // share that name.
                return getElement().getAttribute("class");
        }
	}

	/**
	* Sets the style class name of this component.
	*
	* @param value style class name to be set for this component
	*/
	public void setStyleClass(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    // This writes the "class" attribute that getStyleClass reads.
                    getElement().setAttribute("class", stringValue);
            } else {
                getElement().removeAttribute("class"); 
            }
        } 
	}

	/**
	* Gets the number of columns a component occupies.
	*
	* @return number of columns this component occupies
	*/
	public int getColumnSpan() {
        synchronized (getDomLockObject()) {
                // Integer.parseInt throws NumberFormatException on null or non-numeric text, and
                // there is no fallback default. Reading this after clearColumnSpan, or before any
                // value was set, fails instead of returning 0.
                return Integer.parseInt(getElement().getAttribute("columnSpan"));
        }
	}

	/**
	* Sets the number of columns a component occupies.
	*
	* @param value number of columns this component occupies
	*/
	public void setColumnSpan(int value) {
        synchronized (getDomLockObject()) {
	        // Any int is written as decimal text, including zero and negatives, for example -2
	        // becomes "-2". No range check is made here.
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("columnSpan", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the number of columns a component occupies.
	*/
	public void clearColumnSpan() {
        synchronized (getDomLockObject()) {
            // After this call getColumnSpan throws until a new value is set.
            getElement().removeAttribute("columnSpan"); 
        }
	}

	/**
	* Gets the mouse cursor style when the mouse pointer is on top of this component.
	*
	* @return mouse cursor over this component
	*/
	public com.obnonor.nfc.types.CursorType getCursor() {
        synchronized (getDomLockObject()) {
                return CursorType.findType(getElement().getAttribute("cursor"));
        }
	}

	/**
	* Sets the mouse cursor style when the mouse pointer is on top of this component.
	*
	* @param value mouse cursor over this component
	*/
	public void setCursor(com.obnonor.nfc.types.CursorType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("cursor", stringValue);
            } else {
                getElement().removeAttribute("cursor"); 
            }
        } 
	}

	/**
	* Gets whether this component is draggable. 
	*
	* @return draggable status of this component
	*/
	public boolean getDraggable() {
        synchronized (getDomLockObject()) {
                // Boolean.valueOf yields false for null or for any text other than "true" (case
                // ignored). A missing attribute therefore reads the same as an explicit false.
                return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue();
        }
	}

	/**
	* Sets whether this component is draggable. 
	*
	* @param value draggable status to be set for this component
	*/
	public void setDraggable(boolean value) {
        synchronized (getDomLockObject()) {
	        // This always writes "true" or "false", so clearDraggable is the only way to remove
	        // the attribute again.
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("draggable", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether this component is draggable.
	*/
	public void clearDraggable() {
        synchronized (getDomLockObject()) {
            // After removal getDraggable reports false, the same as setDraggable(false).
            getElement().removeAttribute("draggable"); 
        }
	}

	/**
	* Gets whether this component is droppable.
	*
	* @return droppable status of this component
	*/
	public boolean getDroppable() {
        synchronized (getDomLockObject()) {
                // A missing or non-"true" value reads as false here.
                return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue();
        }
	}

	/**
	* Sets whether this component is droppable.
	*
	* @param value droppable status to be set for this component
	*/
	public void setDroppable(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("droppable", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether this component is droppable.
	*/
	public void clearDroppable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("droppable"); 
        }
	}

	/**
	* Gets the color of the drop shadow, if assigned. 
	*
	* @return color of the drop shadow
	*/
	public java.lang.String getDropShadowColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("dropShadowColor");
        }
	}

	/**
	* Sets the color of the drop shadow, if assigned.
	*
	* @param value color of the drop shadow to be set for this component
	*/
	public void setDropShadowColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("dropShadowColor", stringValue);
            } else {
                getElement().removeAttribute("dropShadowColor"); 
            }
        } 
	}

	/**
	* Gets the gap, in pixels, between the component and the drop shadow. 
	* If you assign an offset value but do not specify a color value, the drop shadow is not displayed.
	*
	* @return gap, in pixels, between the component and drop shadow
	*/
	public int getDropShadowOffset() {
        synchronized (getDomLockObject()) {
                // There is no default offset, so a missing attribute throws NumberFormatException
                // rather than returning 0.
                return Integer.parseInt(getElement().getAttribute("dropShadowOffset"));
        }
	}

	/**
	* Sets the gap, in pixels, between the component and the drop shadow. 
	* If you assign an offset value but do not specify a color value, the drop shadow is not displayed.
	*
	* @param value gap, in pixels, between the component and drop shadow
	*/
	public void setDropShadowOffset(int value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            // The value is stored without a range check; for example 4 becomes "4".
            getElement().setAttribute("dropShadowOffset", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the gap, in pixels, between the component and the drop shadow.
	*/
	public void clearDropShadowOffset() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("dropShadowOffset"); 
        }
	}

	/**
	* Gets whether the component is enabled. 
	* A disabled component appears grayed out and cannot respond to mouse events.
	*
	* @return enabled status of this component
	*/
	public boolean getEnabled() {
        synchronized (getDomLockObject()) {
                // A missing attribute reads as false, so a box whose enabled attribute was cleared
                // is reported as not enabled by this getter.
                return Boolean.valueOf(getElement().getAttribute("enabled")).booleanValue();
        }
	}

	/**
	* Sets whether the component is enabled. 
	* A disabled component appears grayed out and cannot respond to mouse events.
	*
	* @param value enabled status to be set for this component
	*/
	public void setEnabled(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("enabled", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether the component is enabled. 
	*/
	public void clearEnabled() {
        // After removal getEnabled returns false.
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("enabled"); 
        }
	}

	/**
	* Gets the flex factor for a component.
	*
	* @return flex factor of this component
	*/
	public int getFlex() {
        synchronized (getDomLockObject()) {
                // parseInt throws on a missing value, so set flex before reading it.
                return Integer.parseInt(getElement().getAttribute("flex"));
        }
	}

	/**
	* Sets the flex factor for a component.
	*
	* @param value flex factor of this component
	*/
	public void setFlex(int value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("flex", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the flex factor for a component.
	*/
	public void clearFlex() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("flex"); 
        }
	}

	/**
	* Gets whether this component may accept focus.
	*
	* @return focusable status of this component
	*/
	public boolean getFocusable() {
        synchronized (getDomLockObject()) {
                // A missing attribute reads as false.
                return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
        }
	}

	/**
	* Sets whether this component may accept focus.
	*
	* @param value focusable status to be set for this component
	*/
	public void setFocusable(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("focusable", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether this component may accept focus.
	*/
	public void clearFocusable() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focusable"); 
        }
	}

	/**
	* Gets whether this component has focus.
	*
	* @return focus status of this component
	*/
	public boolean getFocused() {
        synchronized (getDomLockObject()) {
                // This reports only the stored attribute; a missing value reads as false.
                return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
        }
	}

	/**
	* Sets whether this component has focus.
	*
	* @param value focus status to be set for this component
	*/
	public void setFocused(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            // Writing the attribute is the whole effect of this call here, and "true" or "false"
            // is stored as text.
            getElement().setAttribute("focused", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether this component has focus.
	*/
	public void clearFocused() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("focused"); 
        }
	}

	/**
	* Gets the anti-aliased value, which is 'true' if the anti-aliased font is used.
	*
	* @return status of anti-aliased font
	*/
	public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
                // A missing attribute reads as false, the same as an explicit "false".
                return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
        }
	}

	/**
	* Sets the anti-aliased value, which is 'true' if the anti-aliased font is used.
	*
	* @param value status of anti-aliased font to be set
	*/
	public void setFontAntiAlias(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("fontAntiAlias", stringValue);	
        }
	}

	/**
	* Clears the anti-aliased value, which is 'true' if the anti-aliased font is used.
	*/
	public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontAntiAlias"); 
        }
	}

	/**
	* Gets whether the font style is bold.
	*
	* @return bold status of the font
	*/
	public boolean getFontBold() {
        synchronized (getDomLockObject()) {
                // Any text other than "true" (case ignored) reads as false.
                return Boolean.valueOf(getElement().getAttribute("fontBold")).booleanValue();
        }
	}

	/**
	* Sets whether the font style is bold.
	*
	* @param value bold status of the font to be set
	*/
	public void setFontBold(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("fontBold", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether the font style is bold.
	*/
	public void clearFontBold() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontBold"); 
        }
	}

	/**
	* Gets the font color of the component.
	*
	* @return font color of this component
	*/
	public java.lang.String getFontColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("fontColor");
        }
	}

	/**
	* Sets the font color of the component.
	*
	* @param value font color of this component to be set
	*/
	public void setFontColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("fontColor", stringValue);
            } else {
                getElement().removeAttribute("fontColor"); 
            }
        } 
	}

	/**
	* Gets whether the font style is italic.
	*
	* @return italic status of the font
	*/
	public boolean getFontItalic() {
        synchronized (getDomLockObject()) {
                // Any text other than "true" (case ignored) reads as false.
                return Boolean.valueOf(getElement().getAttribute("fontItalic")).booleanValue();
        }
	}

	/**
	* Sets whether the font style is italic.
	*
	* @param value italic status of the font to be set
	*/
	public void setFontItalic(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("fontItalic", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether the font style is italic.
	*/
	public void clearFontItalic() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontItalic"); 
        }
	}

	/**
	* Gets the font name of the component's text.
	*
	* @return font name of this component
	*/
	public java.lang.String getFontName() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("fontName");
        }
	}

	/**
	* Sets the font name of the component's text.
	*
	* @param value font name to be set for this component
	*/
	public void setFontName(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("fontName", stringValue);
            } else {
                getElement().removeAttribute("fontName"); 
            }
        } 
	}

	/**
	* Gets the font size of the component's text.
	*
	* @return font size of this component
	*/
	public int getFontSize() {
        synchronized (getDomLockObject()) {
                // parseInt throws NumberFormatException when no size is stored.
                return Integer.parseInt(getElement().getAttribute("fontSize"));
        }
	}

	/**
	* Sets the font size of the component's text.
	*
	* @param value font size of this component
	*/
	public void setFontSize(int value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("fontSize", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the font size of the component's text.
	*/
	public void clearFontSize() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontSize"); 
        }
	}

	/**
	* Gets whether the font style is underlined.
	*
	* @return underline status of this font
	*/
	public boolean getFontUnderline() {
        synchronized (getDomLockObject()) {
                // A missing attribute reads as false.
                return Boolean.valueOf(getElement().getAttribute("fontUnderline")).booleanValue();
        }
	}

	/**
	* Sets whether the font style is underlined.
	*
	* @param value underline status of this font to be set
	*/
	public void setFontUnderline(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("fontUnderline", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets whether the font style is underlined.
	*/
	public void clearFontUnderline() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("fontUnderline"); 
        }
	}

	/**
	* Gets the horizontal alignment of the component.
	*
	* @return horizontal alignment of the component 
	*/
	public com.obnonor.nfc.types.GridAlignmentType getHAlign() {
        synchronized (getDomLockObject()) {
                return GridAlignmentType.findType(getElement().getAttribute("hAlign"));
        }
	}

	/**
	* Sets the horizontal alignment of the component. 
	*
	* @param value horizontal alignment of this component
	*/
	public void setHAlign(com.obnonor.nfc.types.GridAlignmentType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("hAlign", stringValue);
            } else {
                getElement().removeAttribute("hAlign"); 
            }
        } 
	}

	/**
	* Gets the fixed height of the component, in pixels. 
	*
	* @return height of this component in pixels
	*/
	public int getHeight() {
        synchronized (getDomLockObject()) {
                // There is no default height, so reading a missing value throws.
                return Integer.parseInt(getElement().getAttribute("height"));
        }
	}

	/**
	* Sets the fixed height of the component, in pixels, of this component. 
	*
	* @param value height of this component to set
	*/
	public void setHeight(int value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            // The value is written as plain decimal text with no unit and no range check.
            getElement().setAttribute("height", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the fixed height of the component, in pixels.
	*/
	public void clearHeight() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("height"); 
        }
	}

	/**
	* Gets whether this component takes up all of the horizontal space that is available to it.
	*
	* @return true if this component takes up all of the horizontal space, otherwise false
	*/
	public boolean getHGrabSpace() {
        synchronized (getDomLockObject()) {
                // A missing attribute reads as false.
                return Boolean.valueOf(getElement().getAttribute("hGrabSpace")).booleanValue();
        }
	}

	/**
	* Sets whether this component takes up all of the horizontal space that is available to it.
	*
	* @param value true if this component takes up all of the horizontal space, otherwise false
	*/
	public void setHGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            getElement().setAttribute("hGrabSpace", stringValue);	
        }
	}

	/**
	* Clears whether this component takes up all of the horizontal space that is available to it.
	*/
	public void clearHGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("hGrabSpace"); 
        }
	}

	/**
	* Gets the background color of the component when the mouse moves over it.
	*
	* @return highlight background color of the component
	*/
	public java.lang.String getHighlightBgColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("highlightBgColor");
        }
	}

	/**
	* Sets the background color of the component when the mouse moves over it.
	*
	* @param value highlight background color of the component
	*/
	public void setHighlightBgColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("highlightBgColor", stringValue);
            } else {
                getElement().removeAttribute("highlightBgColor"); 
            }
        } 
	}

	/**
	* Gets the font color when the mouse is over the component.
	*
	* @return highlight font color of the component
	*/
	public java.lang.String getHighlightFontColor() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("highlightFontColor");
        }
	}

	/**
	* Sets the font color when the mouse is over the component.
	*
	* @param value highlight font color of the component
	*/
	public void setHighlightFontColor(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("highlightFontColor", stringValue);
            } else {
                getElement().removeAttribute("highlightFontColor"); 
            }
        } 
	}

	/**
	* Gets the way in which the horizontal Scroll bar will represent 
	* the special scrolling controllers.
	*
	* @return display of horizontal scroll bar 
	*/
	public com.obnonor.nfc.types.BehaviorPolicyType getHorizontalScrollBar() {
        synchronized (getDomLockObject()) {
                // findType receives the raw text; a cleared attribute passes null to it.
                return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBar"));
        }
	}

	/**
	* Sets the way in which the horizontal Scroll bar will represent 
	* the special scrolling controllers.
	*
	* @param value display of horizontal scroll bar to be set for this component
	*/
	public void setHorizontalScrollBar(com.obnonor.nfc.types.BehaviorPolicyType value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("horizontalScrollBar", stringValue);
            } else {
                getElement().removeAttribute("horizontalScrollBar"); 
            }
        } 
	}

	/**
	* Gets the internal id of this component, which uniquely identifies this component on the page.
	*
	* @return internal id of this component
	*/
	public java.lang.String getId() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("id");
        }
	}

	/**
	* Sets the internal id of this component, which uniquely identifies this component on the page.
	*
	* @param value internal id of this component to set
	*/
	public void setId(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    // Components that refer to this one by '#' plus its id, as setPopup stores,
                    // keep the old id after a change here.
                    getElement().setAttribute("id", stringValue);
            } else {
                getElement().removeAttribute("id"); 
            }
        } 
	}

	/**
	* Gets the URL of the image or photograph to use as a background in a component's body area.
	*
	* @return URL of the image or photograph
	*/
	public java.lang.String getImgBackground() {
        synchronized (getDomLockObject()) {
                return getElement().getAttribute("imgBackground");
        }
	}

	/**
	* Sets the URL of the image or photograph to use as a background in a component's body area.
	*
	* @param value URL of the image or photograph
	*/
	public void setImgBackground(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("imgBackground", stringValue);
            } else {
                getElement().removeAttribute("imgBackground"); 
            }
        } 
	}

	/**
	* Gets the number of milliseconds to wait before resetting the incremental search 
	* data applied to this component.
	*
	* @return incremental search time
	*/
	public int getKeyMatchReset() {
        synchronized (getDomLockObject()) {
                // The value is a count of milliseconds. A missing attribute throws
                // NumberFormatException rather than giving a default delay.
                return Integer.parseInt(getElement().getAttribute("keyMatchReset"));
        }
	}

	/**
	* Sets the number of milliseconds to wait before resetting the incremental search 
	* data applied to this component.
	*
	* @param value incremental search time to set
	*/
	public void setKeyMatchReset(int value) {
        synchronized (getDomLockObject()) {
	        String stringValue = String.valueOf(value);
            // Stored as plain milliseconds, for example 1500 becomes "1500". Zero and negative
            // values are not rejected here.
            getElement().setAttribute("keyMatchReset", stringValue);	
        }
	}

	/**
	* Clears the attribute that gets the number of milliseconds to wait before resetting 
	* the incremental search data applied to this component.
	*/
	public void clearKeyMatchReset() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("keyMatchReset"); 
        }
	}

	/**
	* Gets the amount of space around the actual component, including the border. 
	*
	* @return surrounding space around this component 
	*/
	public java.lang.String getMargin() {
        synchronized (getDomLockObject()) {
                // The margin is stored as free text and is not parsed here.
                return getElement().getAttribute("margin");
        }
	}

	/**
	* Sets the amount of space around the actual component, including the border. 
	*
	* @param value surrounding space around this component to set
	*/
	public void setMargin(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("margin", stringValue);
            } else {
                getElement().removeAttribute("margin"); 
            }
        } 
	}

	/**
	* Gets the name of this component.
	*
	* @return name of this component
	*/
	public java.lang.String getName() {
        synchronized (getDomLockObject()) {
                // Unlike the numeric getters, a missing name simply comes back as whatever
                // getAttribute returns, without an exception.
                return getElement().getAttribute("name");
        }
	}

	/**
	* Sets the name of this component.
	*
	* @param value name of this component to set
	*/
	public void setName(java.lang.String value) {
        synchronized (getDomLockObject()) {
	        String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                    getElement().setAttribute("name", stringValue);
            } else {
                getElement().removeAttribute("name"); 
            }
        } 
	}

    
    /**
     * Gets all registered active gained listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            // Listeners are kept per EventType, so one object added for two types is called once
            // for each type that fires.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Registers the specified active gained listener.
     *
     * @param value the listener to register
     */
    public void addActiveGainedListener(IActiveListener value) {
        synchronized (getDomLockObject()) {
            // Registration goes through the same DOM lock as the attribute accessors, so it is
            // serialized with them.
            addEventListener(value, EventType.ONACTIVEGAINED);
        }
    }

    /**
     * Unregisters (removes) the specified active gained listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeActiveGainedListener(IActiveListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONACTIVEGAINED);
        }
    }
    
    /**
     * Gets all registered active lost listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
     * Registers the specified active lost listener.
     *
     * @param value the listener to register
     */
    public void addActiveLostListener(IActiveListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONACTIVELOST);
        }
    }

    /**
     * Unregisters (removes) the specified active lost listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeActiveLostListener(IActiveListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONACTIVELOST);
        }
    }
    
    /**
     * Gets all registered before active lost listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Registers the specified before active lost listener.
     *
     * @param value the listener to register
     */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
     * Unregisters (removes) the specified before active lost listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONBEFOREACTIVELOST);
        }
    }
    
    /**
     * Gets all registered context menu listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Registers the specified context menu listener.
     *
     * @param value the listener to register
     */
    public void addContextMenuListener(IContextMenuListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONCONTEXTMENU);
        }
    }

    /**
     * Unregisters (removes) the specified context menu listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeContextMenuListener(IContextMenuListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONCONTEXTMENU);
        }
    }
    
    /**
     * Gets all registered create listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
     * Registers the specified create listener.
     *
     * @param value the listener to register
     */
    public void addCreateListener(ICreateListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONCREATE);
        }
    }

    /**
     * Unregisters (removes) the specified create listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeCreateListener(ICreateListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONCREATE);
        }
    }
    
    /**
     * Gets all registered double click listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Registers the specified double click listener.
     *
     * @param value the listener to register
     */
    public void addDoubleClickListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            // Double click listeners share the IMouseListener type with the other mouse handlers
            // but are stored under their own event type.
            addEventListener(value, EventType.ONDOUBLECLICK);
        }
    }

    /**
     * Unregisters (removes) the specified double click listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeDoubleClickListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONDOUBLECLICK);
        }
    }
    
    /**
     * Gets all registered drag drop listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getDragDropListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
     * Registers the specified drag drop listener.
     *
     * @param value the listener to register
     */
    public void addDragDropListener(IDragDropListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONDRAGDROP);
        }
    }

    /**
     * Unregisters (removes) the specified drag drop listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeDragDropListener(IDragDropListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONDRAGDROP);
        }
    }
    
    /**
     * Gets all registered drag end listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
     * Registers the specified drag end listener.
     *
     * @param value the listener to register
     */
    public void addDragEndListener(IDragEndListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONDRAGEND);
        }
    }

    /**
     * Unregisters (removes) the specified drag end listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeDragEndListener(IDragEndListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONDRAGEND);
        }
    }
    
    /**
     * Gets all registered drag start listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
     * Registers the specified drag start listener.
     *
     * @param value the listener to register
     */
    public void addDragStartListener(IDragStartListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONDRAGSTART);
        }
    }

    /**
     * Unregisters (removes) the specified drag start listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeDragStartListener(IDragStartListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONDRAGSTART);
        }
    }
    
    /**
     * Gets all registered mouse down listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Registers the specified mouse down listener.
     *
     * @param value the listener to register
     */
    public void addMouseDownListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEDOWN);
        }
    }

    /**
     * Unregisters (removes) the specified mouse down listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseDownListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEDOWN);
        }
    }
    
    /**
     * Gets all registered mouse drag listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Registers the specified mouse drag listener.
     *
     * @param value the listener to register
     */
    public void addMouseDragListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEDRAG);
        }
    }

    /**
     * Unregisters (removes) the specified mouse drag listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseDragListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEDRAG);
        }
    }
    
    /**
     * Gets all registered mouse move listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Registers the specified mouse move listener.
     *
     * @param value the listener to register
     */
    public void addMouseMoveListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEMOVE);
        }
    }

    /**
     * Unregisters (removes) the specified mouse move listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseMoveListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEMOVE);
        }
    }
    
    /**
     * Gets all registered mouse out listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
     * Registers the specified mouse out listener.
     *
     * @param value the listener to register
     */
    public void addMouseOutListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEOUT);
        }
    }

    /**
     * Unregisters (removes) the specified mouse out listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseOutListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEOUT);
        }
    }
    
    /**
     * Gets all registered mouse over listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
     * Registers the specified mouse over listener.
     *
     * @param value the listener to register
     */
    public void addMouseOverListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEOVER);
        }
    }

    /**
     * Unregisters (removes) the specified mouse over listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseOverListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEOVER);
        }
    }
    
    /**
     * Gets all registered mouse up listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
     * Registers the specified mouse up listener.
     *
     * @param value the listener to register
     */
    public void addMouseUpListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            addEventListener(value, EventType.ONMOUSEUP);
        }
    }

    /**
     * Unregisters (removes) the specified mouse up listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeMouseUpListener(IMouseListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONMOUSEUP);
        }
    }
    
    /**
     * Gets all registered position change listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getPositionChangeListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Registers the specified position change listener.
     *
     * @param value the listener to register
     */
    public void addPositionChangeListener(IScrollPanePositionChangeListener value) {
        synchronized (getDomLockObject()) {
            // The parameter type comes from the scroll pane family. handleEvent delivers
            // ScrollPanePositionChangeEvent to these listeners.
            addEventListener(value, EventType.ONPOSITIONCHANGE);
        }
    }

    /**
     * Unregisters (removes) the specified position change listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removePositionChangeListener(IScrollPanePositionChangeListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONPOSITIONCHANGE);
        }
    }
    
    /**
     * Gets all registered select listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getSelectListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONSELECT);
        }
    }

    /**
     * Registers the specified select listener.
     *
     * @param value the listener to register
     */
    public void addSelectListener(IListBoxSelectListener value) {
        synchronized (getDomLockObject()) {
            // These listeners receive ListBoxSelectEvent from handleEvent.
            addEventListener(value, EventType.ONSELECT);
        }
    }

    /**
     * Unregisters (removes) the specified select listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeSelectListener(IListBoxSelectListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONSELECT);
        }
    }
    
    /**
     * Gets all registered state change listeners.
     *
     * @return the listeners or null if none are registered
     */
    public Vector getStateChangeListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }

    /**
     * Registers the specified state change listener.
     *
     * @param value the listener to register
     */
    public void addStateChangeListener(IListBoxStateChangeListener value) {
        synchronized (getDomLockObject()) {
            // These listeners receive ListBoxStateChangeEvent from handleEvent.
            addEventListener(value, EventType.ONSTATECHANGE);
        }
    }

    /**
     * Unregisters (removes) the specified state change listener.
     * If the listener has not been previously registered nothing
     * is done.
     *
     * @param value the listener to unregister (remove)
     */
    public void removeStateChangeListener(IListBoxStateChangeListener value) {
        synchronized (getDomLockObject()) {
            removeEventListener(value, EventType.ONSTATECHANGE);
        }
    }
    
    /**
     * Gets the menu component associated as a popup with this component.
     *
     * @return menu component associated as a popup with this component
     */
    public Component getPopup() {
        synchronized (getDomLockObject()) {
            String stringValue = getElement().getAttribute("popup"); 
            // A value of "#" alone, or anything shorter, returns null instead of looking up an
            // empty id. A missing attribute also returns null.
            if(stringValue != null && stringValue.length() > 1) {
                // substring(1) drops the leading '#' that setPopup writes, so "#menu1" looks up
                // "menu1". The first character is dropped whatever it is, so a value stored here
                // must begin with '#'.
                return findComponent(stringValue.substring(1));
            } else {
                return null;
            }
        }
    }
     
    /**
     * Sets the menu component associated as a popup with this component.
     *
     * @param value menu component associated as a popup with this component
     */
    public void setPopup(Component value) {
        // The lock covers reading the popup's id and writing the attribute as one step.
        synchronized (getDomLockObject()) {
            // This stores a reference by id, not the component object. The popup must have its id
            // set before this call, and value must not be null. If the popup's id changes later,
            // getPopup keeps looking up the old one.
            String stringValue = "#"+value.getId();
            getElement().setAttribute("popup", stringValue);
        }
    }
     
    /**
     * Clears the attribute that gets the menu component associated as a popup with this component.
     */
    public void clearPopup() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popup"); 
        }
    }
     
    /**
     * Gets whether the popup context menu associated with this component is displayed.
     *
     * @return visibility status of the popup context menu
     */
    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            // A missing attribute reads as false, the same as a hidden popup.
            return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
        }
    }
     
    /**
     * Sets whether the popup context menu associated with this component is displayed.
     *
     * @param value visibility status of the popup context menu
     */
    public void setPopupVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("popupVisible", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets whether the popup context menu associated with this component is displayed.
     */
    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("popupVisible"); 
        }
    }
     
    /**
     * Gets the number of rows the component will occupy.
     *
     * @return the number of rows the component will occupy
     */
    public int getRowSpan() {
        synchronized (getDomLockObject()) {
            // parseInt throws when no row span is stored.
            return Integer.parseInt(getElement().getAttribute("rowSpan"));
        }
    }
     
    /**
     * Sets the number of rows the component will occupy.
     *
     * @param value the number of rows the component will occupy
     */
    public void setRowSpan(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("rowSpan", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the number of rows the component will occupy.
     */
    public void clearRowSpan() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("rowSpan"); 
        }
    }
     
    /**
     * Gets whether the scrollbars appear.
     *
     * @return scrollbars appearance status 
     */
    public BehaviorPolicyType getScrollBar() {
        synchronized (getDomLockObject()) {
            return BehaviorPolicyType.findType(getElement().getAttribute("scrollBar"));
        }
    }
     
    /**
     * Sets whether the scrollbars appear.
     *
     * @param value scrollbars appearance status
     */
    public void setScrollBar(BehaviorPolicyType value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("scrollBar", stringValue);
            } else {
                getElement().removeAttribute("scrollBar"); 
            }
        }
    }
     
    /**
     * Gets the logical location of the slider within the horizontal Scroll bar.
     *
     * @return horizontal position of the slider within the scrollbar 
     */
    public int getScrollPosHorizontal() {
        synchronized (getDomLockObject()) {
            // A missing or cleared position throws NumberFormatException instead of returning 0.
            return Integer.parseInt(getElement().getAttribute("scrollPosHorizontal"));
        }
    }
     
    /**
     * Sets the logical location of the slider within the horizontal Scroll bar.
     *
     * @param value horizontal position of the slider within the scrollbar
     */
    public void setScrollPosHorizontal(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            // The position is stored with no range check against the scroll extent.
            getElement().setAttribute("scrollPosHorizontal", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the logical location of the slider within the horizontal Scroll bar.
     */
    public void clearScrollPosHorizontal() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("scrollPosHorizontal"); 
        }
    }
     
                     
    /**
     * Gets the logical location of the slider within the vertical Scroll bar.
     *
     * @return vertical position of the slider within the scrollbar 
     */
    public int getScrollPosVertical() {
        synchronized (getDomLockObject()) {
            // A missing or cleared position throws NumberFormatException instead of returning 0.
            return Integer.parseInt(getElement().getAttribute("scrollPosVertical"));
        }
    }
     
    /**
     * Sets the logical location of the slider within the vertical scroll bar.
     *
     * @param value vertical position of the slider within the scrollbar
     */
    public void setScrollPosVertical(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            // The position is stored with no range check against the scroll extent.
            getElement().setAttribute("scrollPosVertical", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the logical location of the slider within the vertical scroll bar.
     */
    public void clearScrollPosVertical() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("scrollPosVertical"); 
        }
    }
     
    /**
     * Gets whether a list box component allows single or multiple selection.
     *
     * @return selection type
     */
    public ListBoxSelectionModeType getSelectionMode() {
        synchronized (getDomLockObject()) {
            // The mode is read back through findType from the stored text.
            return ListBoxSelectionModeType.findType(getElement().getAttribute("selectionMode"));
        }
    }
     
    /**
     * Sets whether a list box component allows single or multiple selection.
     *
     * @param value selection type
     */
    public void setSelectionMode(ListBoxSelectionModeType value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                // The stored text is the type's toString output, and null removes the attribute.
                getElement().setAttribute("selectionMode", stringValue);
            } else {
                getElement().removeAttribute("selectionMode"); 
            }
        }
    }
     
    /**
     * Gets the selection behavior of the list box component.
     *
     * @return selection behavior of this list box component
     */
    public ListBoxSelectionPolicyType getSelectionPolicy() {
        synchronized (getDomLockObject()) {
            // Same read-back rule as getSelectionMode.
            return ListBoxSelectionPolicyType.findType(getElement().getAttribute("selectionPolicy"));
        }
    }
     
    /**
     * Sets the selection behavior of the list box component.
     *
     * @param value selection behavior of this list box component
     */
    public void setSelectionPolicy(ListBoxSelectionPolicyType value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("selectionPolicy", stringValue);
            } else {
                getElement().removeAttribute("selectionPolicy"); 
            }
        }
    }
     
    /**
     * Gets the order in which focus is shifted to this component when the tab key is pressed.
     *
     * @return tab order of this component
     */
    public java.lang.String getTabOrder() {
        synchronized (getDomLockObject()) {
            // The value is kept as a String and never parsed, so unlike the int getters this never
            // throws on missing or non-numeric text.
            return getElement().getAttribute("tabOrder");
        }
    }
     
    /**
     * Sets the order in which focus is shifted to this component when the tab key is pressed.
     *
     * @param value tab order of this component
     */
    public void setTabOrder(java.lang.String value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("tabOrder", stringValue);
            } else {
                getElement().removeAttribute("tabOrder"); 
            }
        }
    }
     
    /**
     * Gets the text displayed when the mouse hovers over the component.
     *
     * @return mouse hover text
     */
    public java.lang.String getTooltip() {
        synchronized (getDomLockObject()) {
            return getElement().getAttribute("tooltip");
        }
    }
     
    /**
     * Sets the text displayed when the mouse hovers over the component.
     *
     * @param value mouse hover text
     */
    public void setTooltip(java.lang.String value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("tooltip", stringValue);
            } else {
                getElement().removeAttribute("tooltip"); 
            }
        }
    }
     
    /**
     * Gets the format of the tooltip that is displayed when the mouse hovers over the component.
     *
     * @return format of the tooltip text
     */
    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
        }
    }
     
    /**
     * Sets the format of the tooltip that is displayed when the mouse hovers over the component.
     *
     * @param value format of the tooltip text
     */
    public void setTooltipFormat(TooltipFormatType value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("tooltipFormat", stringValue);
            } else {
                getElement().removeAttribute("tooltipFormat"); 
            }
        }
    }
     
    /**
     * Gets the vertical alignment of the component.
     *
     * @return vertical alignment of the component 
     */
    public com.obnonor.nfc.types.GridAlignmentType getVAlign() {
        synchronized (getDomLockObject()) {
            return GridAlignmentType.findType(getElement().getAttribute("vAlign"));
        }
    }
     
    /**
     * Sets the vertical alignment of the component. 
     *
     * @param value vertical alignment of this component
     */
    public void setVAlign(com.obnonor.nfc.types.GridAlignmentType value) {
        synchronized (getDomLockObject()) {
            String stringValue = null;
            if (value != null) {
                stringValue = String.valueOf(value);
            }
            if(stringValue != null) {
                getElement().setAttribute("vAlign", stringValue);
            } else {
                getElement().removeAttribute("vAlign"); 
            }
        }
    }
     
    /**
     * Gets whether this component takes up all of the vertical space that is available to it.
     *
     * @return true if this component takes up all of the vertical space, otherwise false
     */
    public boolean getVGrabSpace() {
        synchronized (getDomLockObject()) {
            // A missing attribute reads as false.
            return Boolean.valueOf(getElement().getAttribute("vGrabSpace")).booleanValue();
        }
    }
     
    /**
     * Sets whether this component takes up all of the vertical space that is available to it.
     *
     * @param value true if this component takes up all of the vertical space, otherwise false
     */
    public void setVGrabSpace(boolean value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("vGrabSpace", stringValue); 
        }
    }
     
    /**
     * Clears the attributes that gets whether this component takes up all of the vertical space that is available to it.
     */
    public void clearVGrabSpace() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("vGrabSpace"); 
        }
    }
     
    /**
     * Gets the visibility status of the component.
     *
     * @return visibility status of this component 
     */
    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            // A missing attribute reads as false, so after clearVisible this reports the box as
            // not visible.
            return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
        }
    }
     
    /**
     * Sets the visibility status of the component.
     *
     * @param value visibility status of this component
     */
    public void setVisible(boolean value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("visible", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the visibility status of the component.
     */
    public void clearVisible() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("visible"); 
        }
    }
     
    /**
     * Gets the fixed width of the component, in pixels.
     *
     * @return width of this component in pixels
     */
    public int getWidth() {
        synchronized (getDomLockObject()) {
            // There is no default width, so reading a missing value throws.
            return Integer.parseInt(getElement().getAttribute("width"));
        }
    }
     
    /**
     * Sets the fixed width of the component, in pixels.
     *
     * @param value width of this component in pixels
     */
    public void setWidth(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("width", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the fixed width of the component.
     */
    public void clearWidth() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("width"); 
        }
    }
     
    /**
     * Gets the x coordinate of the component position (x axis).
     *
     * @return x coordinate of this component's position
     */
    public int getX() {
        synchronized (getDomLockObject()) {
            // parseInt throws NumberFormatException after clearX or before any x is set.
            return Integer.parseInt(getElement().getAttribute("x"));
        }
    }
     
    /**
     * Sets the x coordinate of the component position (x axis).
     *
     * @param value x coordinate of this component's position
     */
    public void setX(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            getElement().setAttribute("x", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the x coordinate of the component position (x axis).
     */
    public void clearX() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("x"); 
        }
    }
     
    /**
     * Gets the y coordinate of the component position (y axis).
     *
     * @return y coordinate of this component's position
     */
    public int getY() {
        synchronized (getDomLockObject()) {
            // parseInt throws NumberFormatException after clearY or before any y is set.
            return Integer.parseInt(getElement().getAttribute("y"));
        }
    }
     
    /**
     * Sets the y coordinate of the component position (y axis).
     *
     * @param value y coordinate of this component's position
     */
    public void setY(int value) {
        synchronized (getDomLockObject()) {
            String stringValue = String.valueOf(value);
            // Coordinates are written as signed decimal text, for example -10 becomes "-10".
            getElement().setAttribute("y", stringValue); 
        }
    }
     
    /**
     * Clears the attribute that gets the y coordinate of the component position (y axis).
     */
    public void clearY() {
        synchronized (getDomLockObject()) {
            getElement().removeAttribute("y"); 
        }
    }
    
    /**
     * Gets the list items among the children of this component.
     *
     * @return the list items, or null if there are none
     */
    public ListItem[] getListItems() {
    	// The DOM lock is reentrant. getListItem, removeListItem and removeAllListItems call this
    	// while already holding it, and that does not block.
    	synchronized(getDomLockObject()) {
	    	Component[] children = getChildren();
	    	// getChildren may return null. Both that case and a box whose children include no
	    	// ListItem yield null, never an empty array, so every caller has to null-check the
	    	// result.
	    	if(children != null) {
	    		Vector listItems = new Vector();
	    		for(int i = 0; i < children.length; i++) {
	    			// Other child kinds are skipped. List items keep their relative order among
	    			// the children, which is the order the index-based methods rely on.
	    			if(children[i] instanceof ListItem) {
	    				listItems.addElement(children[i]);
	    			}
	    		}
    			// This stays null when the loop found no list items, so a zero-length array is
    			// never returned.
    			ListItem[] listItemArray = null;
	    		if(listItems.size() > 0) {
	    			// The items are copied into a typed array so callers get ListItem[] without
	    			// casting. The array is a fresh object, so changes to it do not alter the
	    			// children.
	    			listItemArray = new ListItem[listItems.size()];
	    			for(int i = 0; i < listItemArray.length; i++) {
	    				listItemArray[i] = (ListItem) listItems.elementAt(i);
	    			}
	    		}
	    		return listItemArray;
	    	} else {
	    		return null;
	    	}
    	}
    }
    
    /**
     * Returns the list item at the given position among list items. The position counts only
     * ListItem children, and the call fails rather than returning null when no such item exists.
     */
    public ListItem getListItem(int index) {
    	synchronized(getDomLockObject()) {
    		// The index counts list items only, not all children: with children [Label, ListItem
    		// A, ListItem B], index 0 is A. An index past the last item throws
    		// ArrayIndexOutOfBoundsException, and a box with no list items throws
    		// NullPointerException, because getListItems then returns null rather than an empty
    		// array.
    		return getListItems()[index];
    	}
    }
    
    /**
     * Removes every ListItem child while holding the DOM lock for the whole loop, so no other
     * locked accessor sees a partly emptied box.
     */
    public void removeAllListItems() {
    	synchronized(getDomLockObject()) {
    		// The items are taken as an array first, so removing children one by one does not
    		// disturb the loop. Children that are not ListItem are left in place.
    		ListItem[] listItems = getListItems();
    		// An empty box, where getListItems returns null, makes this a no-op.
    		if(listItems != null) {
				for(int i = 0; i < listItems.length; i++) {
					super.remove(listItems[i]);
				}
			}
    	}
    }
    
    /**
     * Removes the list item at the given position among list items. The list is rebuilt from the
     * children on every call, so indexes shift down by one after each removal.
     */
    public void removeListItem(int index) {
    	synchronized(getDomLockObject()) {
    		// The same index rule as getListItem applies here. Other child kinds are not counted,
    		// so index 1 removes the second ListItem even if a non-item child sits between the
    		// two. An empty box throws NullPointerException here as well.
    		super.remove(getListItems()[index]);
    	}
    }
    
    public void addListItem(ListItem listItem) {
    	synchronized(getDomLockObject()) {
    		// The item is added through the superclass as an ordinary child. It appears in
    		// getListItems only because it is a ListItem instance.
    		super.add(listItem);
    	}
    }
    
    public void removeListItem(ListItem listItem) {
    	synchronized(getDomLockObject()) {
    		// Unlike the int overload, this does not consult getListItems, so it does not fail on
    		// a box with no list items.
    		super.remove(listItem);
    	}
    }
    
    /**
     * Dispatches the event named by the "event" parameter to the registered
     * listeners; unhandled event types go to the superclass.
     */
    public void handleEvent(Application application, IEventParameters eventParameters) {
        
        
        EventType eventType = null;
        
        // The "event" parameter selects the branch. A type that matches none of the branches
        // below, including a null result from findType, falls through to the superclass at the
        // end.
        eventType = EventType.findType(eventParameters.getParameter("event"));
        
        
        // Each matching branch returns, so an event type listed here never reaches
        // super.handleEvent, even when no listener is registered for it. Only types missing from
        // this chain are passed to the superclass.
        if(eventType == EventType.ONACTIVEGAINED) {
            Vector listeners = getActiveGainedListeners();
            if(listeners != null) {
                // The event object is built only when listeners exist. The same instance is handed
                // to every listener in Vector order, so anything one listener changes on it is
                // visible to the next.
                ActiveEvent event = new ActiveEvent(eventParameters, application);
                // handleEvent itself holds no DOM lock. getActiveGainedListeners takes the lock
                // and releases it on return, so listeners run unlocked and can call the
                // synchronized setters without any ordering concern from this method.
                for(int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONACTIVELOST) {
            Vector listeners = getActiveLostListeners();
            if(listeners != null) {
                ActiveEvent event = new ActiveEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IActiveListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = getBeforeActiveLostListeners();
            if(listeners != null) {
                BeforeActiveLostEvent event = new BeforeActiveLostEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONCONTEXTMENU) {
            Vector listeners = getContextMenuListeners();
            if(listeners != null) {
                ContextMenuEvent event = new ContextMenuEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IContextMenuListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONCREATE) {
            Vector listeners = getCreateListeners();
            if(listeners != null) {
                CreateEvent event = new CreateEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((ICreateListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONDOUBLECLICK) {
            Vector listeners = getDoubleClickListeners();
            if(listeners != null) {
                // Double click, mouse down, drag, move, out, over and up all build the same
                // MouseEvent type and call IMouseListener. Only the Vector read in each branch
                // tells these event types apart.
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONDRAGDROP) {
            Vector listeners = getDragDropListeners();
            if(listeners != null) {
                DragDropEvent event = new DragDropEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IDragDropListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONDRAGEND) {
            Vector listeners = getDragEndListeners();
            if(listeners != null) {
                DragEndEvent event = new DragEndEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IDragEndListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONDRAGSTART) {
            Vector listeners = getDragStartListeners();
            if(listeners != null) {
                DragStartEvent event = new DragStartEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IDragStartListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEDOWN) {
            Vector listeners = getMouseDownListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEDRAG) {
            Vector listeners = getMouseDragListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEMOVE) {
            Vector listeners = getMouseMoveListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEOUT) {
            Vector listeners = getMouseOutListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEOVER) {
            Vector listeners = getMouseOverListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONMOUSEUP) {
            Vector listeners = getMouseUpListeners();
            if(listeners != null) {
                MouseEvent event = new MouseEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IMouseListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONPOSITIONCHANGE) {
            Vector listeners = getPositionChangeListeners();
            if(listeners != null) {
                // A position change on a list box is delivered as a ScrollPanePositionChangeEvent,
                // matching the listener type taken by addPositionChangeListener.
                ScrollPanePositionChangeEvent event = new ScrollPanePositionChangeEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IScrollPanePositionChangeListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONSELECT) {
            Vector listeners = getSelectListeners();
            if(listeners != null) {
                ListBoxSelectEvent event = new ListBoxSelectEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IListBoxSelectListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        } else
        if(eventType == EventType.ONSTATECHANGE) {
            Vector listeners = getStateChangeListeners();
            if(listeners != null) {
                ListBoxStateChangeEvent event = new ListBoxStateChangeEvent(eventParameters, application);
                for(int i = 0; i < listeners.size(); i++) {
                    ((IListBoxStateChangeListener) listeners.elementAt(i)).processEvent(event);
                }
            }
            return;
        }
        
        
        // This is reached only when no branch above matched the event type.
        super.handleEvent(application, eventParameters);
    }
    
 
    
    
}
