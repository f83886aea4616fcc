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
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * ScrollPane keeps no fields of its own. Every property lives as an attribute of its element, and
 * each accessor holds the DOM lock object while it reads or writes. Because of that, a getter
 * never sees a value half-written by another thread that uses the same lock.
 */
public class ScrollPane extends Component {

	/**
	 * Wraps an element that already exists, so any attributes it carries become this pane's
	 * properties unchanged. The constructor is package-private, so outside code uses the public
	 * constructor instead.
	 */
	ScrollPane (Element e) {
		super.setElement(e);
	}
	
	public ScrollPane(){
		// Builds a new scrollPane element in the given namespace and passes it to the wrapping
		// constructor. The new pane starts with no attributes, so each getter at first returns
		// whatever an absent attribute yields.
		this(Component.createElement("scrollPane", "http://openxal.org/ui/java")); //$NON-NLS-1$
	}
/**
 * This property identifies the name of the component for accessibility purposes.
 */
public String getAccessibleName(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("accessibleName"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the name of the component for accessibility purposes.
 */
public void setAccessibleName(String accessibleName){
	synchronized(getDomLockObject()){
		// A null argument means unset: the attribute is removed rather than written as text.
		// String.valueOf never returns null for a non-null argument, so the second test only
		// repeats the first. Every single-valued setter below follows this pattern.
		String value = null;
		if(accessibleName != null)
			value = String.valueOf(accessibleName);
		if(value != null)
			getElement().setAttribute("accessibleName", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("accessibleName"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the background color of a Component.
 */
public BackgroundColorType getBackgroundColor(){
	synchronized(getDomLockObject()){
		// findType turns the stored text back into a BackgroundColorType. What it returns for an
		// absent or unknown value is decided by findType, not here.
		return BackgroundColorType.findType(getElement().getAttribute("backgroundColor")); //$NON-NLS-1$
	}
}
/**
 * This property specifies the background color of a Component.
 */
public void setBackgroundColor(BackgroundColorType backgroundColor){
	synchronized(getDomLockObject()){
		String value = null;
		if(backgroundColor != null)
			value = String.valueOf(backgroundColor);
		if(value != null)
			getElement().setAttribute("backgroundColor", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("backgroundColor"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the background image of a Component.
 */
public String getBackgroundImage(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("backgroundImage"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the background image of a Component.
 */
public void setBackgroundImage(String backgroundImage){
	synchronized(getDomLockObject()){
		String value = null;
		if(backgroundImage != null)
			value = String.valueOf(backgroundImage);
		if(value != null)
			getElement().setAttribute("backgroundImage", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("backgroundImage"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border color of a Component.
 */
public ColorType [] getBorderColor(){
	synchronized(getDomLockObject()){
		// The attribute holds the border colors as one space-separated string, in the form the
		// array setter writes.
		String strValue = getElement().getAttribute("borderColor"); //$NON-NLS-1$
		// Splits only on spaces. A run of spaces yields no empty tokens, so "a  b" still gives two
		// entries.
		StringTokenizer st = new StringTokenizer(strValue, " "); //$NON-NLS-1$
		int size = st.countTokens();
		// The array length equals the token count. An empty attribute gives a zero-length array
		// rather than null, and a value with more than four tokens is returned in full.
		ColorType [] value = new ColorType [size];
		for(int idx = 0;idx < size;idx++){
			value [idx] = ColorType.findType(st.nextToken());
		}
		return value;
	}
}
/**
 * This property specifies the border color of a Component.
 */
public void setBorderColor(ColorType borderColor){
	// This form writes a single token, which getBorderColor reads back as a one-element array.
	synchronized(getDomLockObject()){
		String value = null;
		if(borderColor != null)
			value = String.valueOf(borderColor);
		if(value != null)
			getElement().setAttribute("borderColor", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("borderColor"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border color of a Component.
 */
public void setBorderColor(ColorType [] borderColor){
	// Null clears the attribute and returns before the length check, so null is never rejected.
	if(borderColor == null){
		synchronized(getDomLockObject()){
			getElement().removeAttribute("borderColor"); //$NON-NLS-1$
		}
		return;
	}
	// The length rule is checked before the lock is taken and before anything is written. An array
	// of five or more entries throws IllegalArgumentException and leaves the existing attribute as
	// it was.
	if(borderColor.length > 4) {
		throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
	}
	synchronized(getDomLockObject()){
		// An empty array passes the check and stores an empty string. That reads back as a
		// zero-length array; the attribute is not removed.
		StringBuffer buffer = new StringBuffer();
		for(int idx = 0;idx < borderColor.length;idx++){
			// Entries are joined by one space with no separator at either end, so entries a and b
			// become "a b". A null entry is written as the text "null" by String.valueOf.
			if(idx > 0) buffer.append(" ");
			buffer.append(String.valueOf(borderColor [idx]));
		}
		getElement().setAttribute("borderColor", buffer.toString()); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border corner rounding of a Component.
 */
public MeasureType [] getBorderCorner(){
	synchronized(getDomLockObject()){
		String strValue = getElement().getAttribute("borderCorner"); //$NON-NLS-1$
		// Same splitting as getBorderColor, with each token passed to MeasureType.findType. An
		// empty attribute gives a zero-length array.
		StringTokenizer st = new StringTokenizer(strValue, " "); //$NON-NLS-1$
		int size = st.countTokens();
		MeasureType [] value = new MeasureType [size];
		for(int idx = 0;idx < size;idx++){
			value [idx] = MeasureType.findType(st.nextToken());
		}
		return value;
	}
}
/**
 * This property specifies the border corner rounding of a Component.
 */
public void setBorderCorner(MeasureType borderCorner){
	// A single corner value is stored as one token and reads back as a one-element array.
	synchronized(getDomLockObject()){
		String value = null;
		if(borderCorner != null)
			value = String.valueOf(borderCorner);
		if(value != null)
			getElement().setAttribute("borderCorner", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("borderCorner"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border corner rounding of a Component.
 */
public void setBorderCorner(MeasureType [] borderCorner){
	// Same rules as the border color array setter. Null removes the attribute, more than four
	// entries throws with nothing written, and entries are joined by single spaces.
	if(borderCorner == null){
		synchronized(getDomLockObject()){
			getElement().removeAttribute("borderCorner"); //$NON-NLS-1$
		}
		return;
	}
	if(borderCorner.length > 4) {
		throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
	}
	synchronized(getDomLockObject()){
		StringBuffer buffer = new StringBuffer();
		for(int idx = 0;idx < borderCorner.length;idx++){
			if(idx > 0) buffer.append(" ");
			buffer.append(String.valueOf(borderCorner [idx]));
		}
		getElement().setAttribute("borderCorner", buffer.toString()); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border position type.
 */
public BorderPositionType getBorderPosition(){
	synchronized(getDomLockObject()){
		return BorderPositionType.findType(getElement().getAttribute("borderPosition")); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border position type.
 */
public void setBorderPosition(BorderPositionType borderPosition){
	synchronized(getDomLockObject()){
		String value = null;
		if(borderPosition != null)
			value = String.valueOf(borderPosition);
		if(value != null)
			getElement().setAttribute("borderPosition", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("borderPosition"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border style of a Component.
 */
public BorderStyleType [] getBorderStyle(){
	synchronized(getDomLockObject()){
		String strValue = getElement().getAttribute("borderStyle"); //$NON-NLS-1$
		// Same splitting as getBorderColor; each token goes through BorderStyleType.findType.
		StringTokenizer st = new StringTokenizer(strValue, " "); //$NON-NLS-1$
		int size = st.countTokens();
		BorderStyleType [] value = new BorderStyleType [size];
		for(int idx = 0;idx < size;idx++){
			value [idx] = BorderStyleType.findType(st.nextToken());
		}
		return value;
	}
}
/**
 * This property specifies the border style of a Component.
 */
public void setBorderStyle(BorderStyleType borderStyle){
	synchronized(getDomLockObject()){
		String value = null;
		if(borderStyle != null)
			value = String.valueOf(borderStyle);
		if(value != null)
			getElement().setAttribute("borderStyle", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("borderStyle"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border style of a Component.
 */
public void setBorderStyle(BorderStyleType [] borderStyle){
	// Same rules as the other array setters: null removes, more than four entries throws before
	// any change, and an empty array stores an empty string.
	if(borderStyle == null){
		synchronized(getDomLockObject()){
			getElement().removeAttribute("borderStyle"); //$NON-NLS-1$
		}
		return;
	}
	if(borderStyle.length > 4) {
		throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
	}
	synchronized(getDomLockObject()){
		StringBuffer buffer = new StringBuffer();
		for(int idx = 0;idx < borderStyle.length;idx++){
			if(idx > 0) buffer.append(" ");
			buffer.append(String.valueOf(borderStyle [idx]));
		}
		getElement().setAttribute("borderStyle", buffer.toString()); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border width of a Component.
 */
public MeasureType [] getBorderWidth(){
	synchronized(getDomLockObject()){
		String strValue = getElement().getAttribute("borderWidth"); //$NON-NLS-1$
		// Same splitting as getBorderColor; each token goes through MeasureType.findType.
		StringTokenizer st = new StringTokenizer(strValue, " "); //$NON-NLS-1$
		int size = st.countTokens();
		MeasureType [] value = new MeasureType [size];
		for(int idx = 0;idx < size;idx++){
			value [idx] = MeasureType.findType(st.nextToken());
		}
		return value;
	}
}
/**
 * This property specifies the border width of a Component.
 */
public void setBorderWidth(MeasureType borderWidth){
	synchronized(getDomLockObject()){
		String value = null;
		if(borderWidth != null)
			value = String.valueOf(borderWidth);
		if(value != null)
			getElement().setAttribute("borderWidth", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("borderWidth"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the border width of a Component.
 */
public void setBorderWidth(MeasureType [] borderWidth){
	// Same rules as the other array setters: null removes, more than four entries throws before
	// any change, and entries are joined by single spaces.
	if(borderWidth == null){
		synchronized(getDomLockObject()){
			getElement().removeAttribute("borderWidth"); //$NON-NLS-1$
		}
		return;
	}
	if(borderWidth.length > 4) {
		throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
	}
	synchronized(getDomLockObject()){
		StringBuffer buffer = new StringBuffer();
		for(int idx = 0;idx < borderWidth.length;idx++){
			if(idx > 0) buffer.append(" ");
			buffer.append(String.valueOf(borderWidth [idx]));
		}
		getElement().setAttribute("borderWidth", buffer.toString()); //$NON-NLS-1$
	}
}
/**
 * This property identifies the flex of the component inside of a box layout container.
 */
public int getBoxFlex(){
	synchronized(getDomLockObject()){
		// There is no fallback here, unlike the boolean getters. If the stored text is not a
		// decimal integer, Integer.parseInt throws NumberFormatException.
		return Integer.parseInt(getElement().getAttribute("boxFlex")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the flex of the component inside of a box layout container.
 */
public void setBoxFlex(int boxFlex){
	synchronized(getDomLockObject()){
		// An int always has a value, so this setter can never clear the attribute. Use
		// clearBoxFlex to remove it.
		String value = String.valueOf(boxFlex);
		getElement().setAttribute("boxFlex", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies the flex of the component inside of a box layout container.
 */
public void clearBoxFlex(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("boxFlex"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the name of a card to display from within a card layout.
 */
public String getCardName(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("cardName"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the name of a card to display from within a card layout.
 */
public void setCardName(String cardName){
	synchronized(getDomLockObject()){
		String value = null;
		if(cardName != null)
			value = String.valueOf(cardName);
		if(value != null)
			getElement().setAttribute("cardName", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("cardName"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the style class of a Component.
 */
public String getStyleClass(){
	synchronized(getDomLockObject()){
		// The style class is stored under the attribute name "class", not "styleClass".
		return getElement().getAttribute("class"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the style class of a Component.
 */
public void setStyleClass(String styleClass){
	synchronized(getDomLockObject()){
		String value = null;
		if(styleClass != null)
			value = String.valueOf(styleClass);
		if(value != null)
			getElement().setAttribute("class", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("class"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the foreground color of a Component.
 */
public ColorType getColor(){
	synchronized(getDomLockObject()){
		return ColorType.findType(getElement().getAttribute("color")); //$NON-NLS-1$
	}
}
/**
 * This property specifies the foreground color of a Component.
 */
public void setColor(ColorType color){
	synchronized(getDomLockObject()){
		String value = null;
		if(color != null)
			value = String.valueOf(color);
		if(value != null)
			getElement().setAttribute("color", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("color"); //$NON-NLS-1$
	}
}
/**
 * This property selects the cursor to display while hovering over the component.
 */
public CursorType getCursor(){
	synchronized(getDomLockObject()){
		return CursorType.findType(getElement().getAttribute("cursor")); //$NON-NLS-1$
	}
}
/**
 * This property selects the cursor to display while hovering over the component.
 */
public void setCursor(CursorType cursor){
	synchronized(getDomLockObject()){
		String value = null;
		if(cursor != null)
			value = String.valueOf(cursor);
		if(value != null)
			getElement().setAttribute("cursor", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("cursor"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is disabled.
 */
public boolean getDisabled(){
	synchronized(getDomLockObject()){
		// Boolean.valueOf gives true only for "true" in any letter case. Any other text, or null,
		// gives false, so an unset attribute reads as false.
		return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is disabled.
 */
public void setDisabled(boolean disabled){
	synchronized(getDomLockObject()){
		// Always writes "true" or "false". clearDisabled is the only way to drop the attribute.
		String value = String.valueOf(disabled);
		getElement().setAttribute("disabled", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is disabled.
 */
public void clearDisabled(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("disabled"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can be dragged.
 */
public boolean getDraggable(){
	synchronized(getDomLockObject()){
		// Reads false when the attribute is unset or holds anything other than "true", as
		// getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("draggable")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can be dragged.
 */
public void setDraggable(boolean draggable){
	synchronized(getDomLockObject()){
		String value = String.valueOf(draggable);
		getElement().setAttribute("draggable", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can be dragged.
 */
public void clearDraggable(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("draggable"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component accepts drops.
 */
public boolean getDroppable(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", as getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("droppable")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component accepts drops.
 */
public void setDroppable(boolean droppable){
	synchronized(getDomLockObject()){
		String value = String.valueOf(droppable);
		getElement().setAttribute("droppable", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component accepts drops.
 */
public void clearDroppable(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("droppable"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the color of the drop shadow.
 */
public ColorType getDropShadowColor(){
	synchronized(getDomLockObject()){
		return ColorType.findType(getElement().getAttribute("dropShadowColor")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the color of the drop shadow.
 */
public void setDropShadowColor(ColorType dropShadowColor){
	synchronized(getDomLockObject()){
		String value = null;
		if(dropShadowColor != null)
			value = String.valueOf(dropShadowColor);
		if(value != null)
			getElement().setAttribute("dropShadowColor", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("dropShadowColor"); //$NON-NLS-1$
	}
}
/**
 * This property controls the offset of the drop shadow.
 */
public MeasureType getDropShadowOffset(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("dropShadowOffset")); //$NON-NLS-1$
	}
}
/**
 * This property controls the offset of the drop shadow.
 */
public void setDropShadowOffset(MeasureType dropShadowOffset){
	synchronized(getDomLockObject()){
		String value = null;
		if(dropShadowOffset != null)
			value = String.valueOf(dropShadowOffset);
		if(value != null)
			getElement().setAttribute("dropShadowOffset", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("dropShadowOffset"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can receive focus.
 */
public boolean getFocusable(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", as getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can receive focus.
 */
public void setFocusable(boolean focusable){
	synchronized(getDomLockObject()){
		String value = String.valueOf(focusable);
		getElement().setAttribute("focusable", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component can receive focus.
 */
public void clearFocusable(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("focusable"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component has focus.
 */
public boolean getFocused(){
	synchronized(getDomLockObject()){
		// Reads the stored attribute only, false when unset or not "true". Writing it through
		// setFocused changes the attribute and nothing else in this class.
		return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component has focus.
 */
public void setFocused(boolean focused){
	synchronized(getDomLockObject()){
		String value = String.valueOf(focused);
		getElement().setAttribute("focused", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component has focus.
 */
public void clearFocused(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("focused"); //$NON-NLS-1$
	}
}
/**
 * Controls the anti-aliasing attribute of the font.
 */
public boolean getFontAntiAlias(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", as getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * Controls the anti-aliasing attribute of the font.
 */
public void setFontAntiAlias(boolean fontAntiAlias){
	synchronized(getDomLockObject()){
		String value = String.valueOf(fontAntiAlias);
		getElement().setAttribute("fontAntiAlias", value); //$NON-NLS-1$
	}
}
/**
 * Controls the anti-aliasing attribute of the font.
 */
public void clearFontAntiAlias(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("fontAntiAlias"); //$NON-NLS-1$
	}
}
/**
 * This property controls the font family that should be used.
 */
public FontFamilyType getFontFamily(){
	synchronized(getDomLockObject()){
		return FontFamilyType.findType(getElement().getAttribute("fontFamily")); //$NON-NLS-1$
	}
}
/**
 * This property controls the font family that should be used.
 */
public void setFontFamily(FontFamilyType fontFamily){
	synchronized(getDomLockObject()){
		String value = null;
		if(fontFamily != null)
			value = String.valueOf(fontFamily);
		if(value != null)
			getElement().setAttribute("fontFamily", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("fontFamily"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the font size.
 */
public FontMeasureType getFontSize(){
	synchronized(getDomLockObject()){
		return FontMeasureType.findType(getElement().getAttribute("fontSize")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the font size.
 */
public void setFontSize(FontMeasureType fontSize){
	synchronized(getDomLockObject()){
		String value = null;
		if(fontSize != null)
			value = String.valueOf(fontSize);
		if(value != null)
			getElement().setAttribute("fontSize", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("fontSize"); //$NON-NLS-1$
	}
}
/**
 * This property controls the font style that should be used.
 */
public FontStyleType getFontStyle(){
	synchronized(getDomLockObject()){
		return FontStyleType.findType(getElement().getAttribute("fontStyle")); //$NON-NLS-1$
	}
}
/**
 * This property controls the font style that should be used.
 */
public void setFontStyle(FontStyleType fontStyle){
	synchronized(getDomLockObject()){
		String value = null;
		if(fontStyle != null)
			value = String.valueOf(fontStyle);
		if(value != null)
			getElement().setAttribute("fontStyle", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("fontStyle"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the font weight of the component.
 */
public FontWeightType getFontWeight(){
	synchronized(getDomLockObject()){
		return FontWeightType.findType(getElement().getAttribute("fontWeight")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the font weight of the component.
 */
public void setFontWeight(FontWeightType fontWeight){
	synchronized(getDomLockObject()){
		String value = null;
		if(fontWeight != null)
			value = String.valueOf(fontWeight);
		if(value != null)
			getElement().setAttribute("fontWeight", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("fontWeight"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of columns that this component shall span over.
 */
public int getGridColumnSpan(){
	synchronized(getDomLockObject()){
		// Same parsing rule as getBoxFlex: text that is not a decimal integer throws
		// NumberFormatException.
		return Integer.parseInt(getElement().getAttribute("gridColumnSpan")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of columns that this component shall span over.
 */
public void setGridColumnSpan(int gridColumnSpan){
	synchronized(getDomLockObject()){
		// Any int is written as given; no range is checked here, so zero or a negative span is
		// stored as is.
		String value = String.valueOf(gridColumnSpan);
		getElement().setAttribute("gridColumnSpan", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of columns that this component shall span over.
 */
public void clearGridColumnSpan(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("gridColumnSpan"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the horizontal alignment of the component.
 */
public GridAlignmentType getGridHorizontalAlignment(){
	synchronized(getDomLockObject()){
		return GridAlignmentType.findType(getElement().getAttribute("gridHorizontalAlignment")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the horizontal alignment of the component.
 */
public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment){
	synchronized(getDomLockObject()){
		String value = null;
		if(gridHorizontalAlignment != null)
			value = String.valueOf(gridHorizontalAlignment);
		if(value != null)
			getElement().setAttribute("gridHorizontalAlignment", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("gridHorizontalAlignment"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand to the left and right in the grid.
 */
public boolean getGridHorizontalGrabSpace(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", as getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("gridHorizontalGrabSpace")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand to the left and right in the grid.
 */
public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace){
	synchronized(getDomLockObject()){
		String value = String.valueOf(gridHorizontalGrabSpace);
		getElement().setAttribute("gridHorizontalGrabSpace", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand to the left and right in the grid.
 */
public void clearGridHorizontalGrabSpace(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("gridHorizontalGrabSpace"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of rows that this component shall span downwards.
 */
public int getGridRowSpan(){
	synchronized(getDomLockObject()){
		// Same parsing rule as getBoxFlex: text that is not a decimal integer throws
		// NumberFormatException.
		return Integer.parseInt(getElement().getAttribute("gridRowSpan")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of rows that this component shall span downwards.
 */
public void setGridRowSpan(int gridRowSpan){
	synchronized(getDomLockObject()){
		// Any int is written as given; no range is checked here.
		String value = String.valueOf(gridRowSpan);
		getElement().setAttribute("gridRowSpan", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies the number of rows that this component shall span downwards.
 */
public void clearGridRowSpan(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("gridRowSpan"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the vertical alignment of the component.
 */
public GridAlignmentType getGridVerticalAlignment(){
	synchronized(getDomLockObject()){
		return GridAlignmentType.findType(getElement().getAttribute("gridVerticalAlignment")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the vertical alignment of the component.
 */
public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment){
	synchronized(getDomLockObject()){
		String value = null;
		if(gridVerticalAlignment != null)
			value = String.valueOf(gridVerticalAlignment);
		if(value != null)
			getElement().setAttribute("gridVerticalAlignment", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("gridVerticalAlignment"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand upwards and downwards in the grid.
 */
public boolean getGridVerticalGrabSpace(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", as getDisabled does.
		return Boolean.valueOf(getElement().getAttribute("gridVerticalGrabSpace")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand upwards and downwards in the grid.
 */
public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace){
	synchronized(getDomLockObject()){
		String value = String.valueOf(gridVerticalGrabSpace);
		getElement().setAttribute("gridVerticalGrabSpace", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component shall expand upwards and downwards in the grid.
 */
public void clearGridVerticalGrabSpace(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("gridVerticalGrabSpace"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the height of a Component.
 */
public MeasureType getHeight(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("height")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the height of a Component.
 */
public void setHeight(MeasureType height){
	synchronized(getDomLockObject()){
		String value = null;
		if(height != null)
			value = String.valueOf(height);
		if(value != null)
			getElement().setAttribute("height", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("height"); //$NON-NLS-1$
	}
}
/**
 * Determines the behavior of the horizontal scrollbar.
 */
public BehaviorPolicyType getHorizontalScrollBarPolicy(){
	synchronized(getDomLockObject()){
		return BehaviorPolicyType.findType(getElement().getAttribute("horizontalScrollBarPolicy")); //$NON-NLS-1$
	}
}
/**
 * Determines the behavior of the horizontal scrollbar.
 */
public void setHorizontalScrollBarPolicy(BehaviorPolicyType horizontalScrollBarPolicy){
	synchronized(getDomLockObject()){
		String value = null;
		if(horizontalScrollBarPolicy != null)
			value = String.valueOf(horizontalScrollBarPolicy);
		if(value != null)
			getElement().setAttribute("horizontalScrollBarPolicy", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("horizontalScrollBarPolicy"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the horizontal scroll position.
 */
public MeasureType getHorizontalScrollPosition(){
	synchronized(getDomLockObject()){
		// The scroll position is read from the attribute like any other measure. It reflects the
		// last value stored on the element, whichever side wrote it.
		return MeasureType.findType(getElement().getAttribute("horizontalScrollPosition")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the horizontal scroll position.
 */
public void setHorizontalScrollPosition(MeasureType horizontalScrollPosition){
	synchronized(getDomLockObject()){
		String value = null;
		if(horizontalScrollPosition != null)
			value = String.valueOf(horizontalScrollPosition);
		if(value != null)
			getElement().setAttribute("horizontalScrollPosition", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("horizontalScrollPosition"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the ID of the component.
 */
public String getId(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("id"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the ID of the component.
 */
public void setId(String id){
	synchronized(getDomLockObject()){
		String value = null;
		if(id != null)
			value = String.valueOf(id);
		if(value != null)
			getElement().setAttribute("id", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("id"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the name of the component.
 */
public String getName(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("name"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the name of the component.
 */
public void setName(String name){
	synchronized(getDomLockObject()){
		String value = null;
		if(name != null)
			value = String.valueOf(name);
		if(value != null)
			getElement().setAttribute("name", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("name"); //$NON-NLS-1$
	}
}
/**
 * Listener lists are kept by the base class, one per EventType. handleEvent treats the returned
 * Vector as possibly null. The unchecked warning is suppressed because Vector is used in its raw
 * form.
 */
@SuppressWarnings("unchecked")
public Vector getActiveGainedListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONACTIVEGAINED);
	}
}
/**
 * Registration holds the DOM lock so it does not interleave with other work under that lock. Each
 * add and remove pair uses the same EventType, so a listener added through one pair is not removed
 * by another pair's remove method.
 */
public void addActiveGainedListener(IActiveListener activeListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(activeListener, EventType.ONACTIVEGAINED);
	}
}
public void removeActiveGainedListener(IActiveListener activeListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(activeListener, EventType.ONACTIVEGAINED);
	}
}
@SuppressWarnings("unchecked")
public Vector getActiveLostListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONACTIVELOST);
	}
}
public void addActiveLostListener(IActiveListener activeListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(activeListener, EventType.ONACTIVELOST);
	}
}
public void removeActiveLostListener(IActiveListener activeListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(activeListener, EventType.ONACTIVELOST);
	}
}
@SuppressWarnings("unchecked")
public Vector getBeforeActiveLostListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONBEFOREACTIVELOST);
	}
}
public void addBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
	}
}
public void removeBeforeActiveLostListener(IBeforeActiveLostListener beforeActiveLostListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(beforeActiveLostListener, EventType.ONBEFOREACTIVELOST);
	}
}
@SuppressWarnings("unchecked")
public Vector getContextMenuListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONCONTEXTMENU);
	}
}
public void addContextMenuListener(IContextMenuListener contextMenuListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
	}
}
public void removeContextMenuListener(IContextMenuListener contextMenuListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(contextMenuListener, EventType.ONCONTEXTMENU);
	}
}
@SuppressWarnings("unchecked")
public Vector getCreateListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONCREATE);
	}
}
public void addCreateListener(ICreateListener createListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(createListener, EventType.ONCREATE);
	}
}
public void removeCreateListener(ICreateListener createListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(createListener, EventType.ONCREATE);
	}
}
@SuppressWarnings("unchecked")
public Vector getDoubleClickListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONDOUBLECLICK);
	}
}
/**
 * IMouseListener is shared by double click and every mouse event below. One listener registered
 * under several of them is called once for each kind, and the listener type does not tell the
 * kinds apart.
 */
public void addDoubleClickListener(IMouseListener doubleClickListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(doubleClickListener, EventType.ONDOUBLECLICK);
	}
}
public void removeDoubleClickListener(IMouseListener doubleClickListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(doubleClickListener, EventType.ONDOUBLECLICK);
	}
}
@SuppressWarnings("unchecked")
public Vector getDragDropListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONDRAGDROP);
	}
}
public void addDragDropListener(IDragDropListener dragDropListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(dragDropListener, EventType.ONDRAGDROP);
	}
}
public void removeDragDropListener(IDragDropListener dragDropListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(dragDropListener, EventType.ONDRAGDROP);
	}
}
@SuppressWarnings("unchecked")
public Vector getDragEndListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONDRAGEND);
	}
}
public void addDragEndListener(IDragEndListener dragEndListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(dragEndListener, EventType.ONDRAGEND);
	}
}
public void removeDragEndListener(IDragEndListener dragEndListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(dragEndListener, EventType.ONDRAGEND);
	}
}
@SuppressWarnings("unchecked")
public Vector getDragStartListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONDRAGSTART);
	}
}
public void addDragStartListener(IDragStartListener dragStartListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(dragStartListener, EventType.ONDRAGSTART);
	}
}
public void removeDragStartListener(IDragStartListener dragStartListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(dragStartListener, EventType.ONDRAGSTART);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseDownListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEDOWN);
	}
}
public void addMouseDownListener(IMouseListener mouseDownListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseDownListener, EventType.ONMOUSEDOWN);
	}
}
public void removeMouseDownListener(IMouseListener mouseDownListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseDownListener, EventType.ONMOUSEDOWN);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseDragListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEDRAG);
	}
}
public void addMouseDragListener(IMouseListener mouseDragListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseDragListener, EventType.ONMOUSEDRAG);
	}
}
public void removeMouseDragListener(IMouseListener mouseDragListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseDragListener, EventType.ONMOUSEDRAG);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseMoveListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEMOVE);
	}
}
public void addMouseMoveListener(IMouseListener mouseMoveListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseMoveListener, EventType.ONMOUSEMOVE);
	}
}
public void removeMouseMoveListener(IMouseListener mouseMoveListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseMoveListener, EventType.ONMOUSEMOVE);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseOutListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEOUT);
	}
}
public void addMouseOutListener(IMouseListener mouseOutListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseOutListener, EventType.ONMOUSEOUT);
	}
}
public void removeMouseOutListener(IMouseListener mouseOutListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseOutListener, EventType.ONMOUSEOUT);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseOverListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEOVER);
	}
}
public void addMouseOverListener(IMouseListener mouseOverListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseOverListener, EventType.ONMOUSEOVER);
	}
}
public void removeMouseOverListener(IMouseListener mouseOverListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseOverListener, EventType.ONMOUSEOVER);
	}
}
@SuppressWarnings("unchecked")
public Vector getMouseUpListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONMOUSEUP);
	}
}
public void addMouseUpListener(IMouseListener mouseUpListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(mouseUpListener, EventType.ONMOUSEUP);
	}
}
public void removeMouseUpListener(IMouseListener mouseUpListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(mouseUpListener, EventType.ONMOUSEUP);
	}
}
@SuppressWarnings("unchecked")
public Vector getPositionChangeListeners() {
	synchronized (getDomLockObject()) {
		return super.getEventListeners(EventType.ONPOSITIONCHANGE);
	}
}
/**
 * Position change is the only event here specific to the scroll pane. Its listeners receive a
 * ScrollPanePositionChangeEvent.
 */
public void addPositionChangeListener(IScrollPanePositionChangeListener scrollPanePositionChangeListener) {
	synchronized (getDomLockObject()) {
		super.addEventListener(scrollPanePositionChangeListener, EventType.ONPOSITIONCHANGE);
	}
}
public void removePositionChangeListener(IScrollPanePositionChangeListener scrollPanePositionChangeListener) {
	synchronized (getDomLockObject()) {
		super.removeEventListener(scrollPanePositionChangeListener, EventType.ONPOSITIONCHANGE);
	}
}
/**
 * This property specifies the surrounding padding space of a component (top right bottom left).
 */
public MeasureType [] getPadding(){
	synchronized(getDomLockObject()){
		// Tokens come back in the order they were written, which the property description gives as
		// top right bottom left. A value with fewer tokens gives a shorter array.
		String strValue = getElement().getAttribute("padding"); //$NON-NLS-1$
		StringTokenizer st = new StringTokenizer(strValue, " "); //$NON-NLS-1$
		int size = st.countTokens();
		MeasureType [] value = new MeasureType [size];
		for(int idx = 0;idx < size;idx++){
			value [idx] = MeasureType.findType(st.nextToken());
		}
		return value;
	}
}
/**
 * This property specifies the surrounding padding space of a component (top right bottom left).
 */
public void setPadding(MeasureType padding){
	// A single padding value is stored as one token and reads back as a one-element array.
	synchronized(getDomLockObject()){
		String value = null;
		if(padding != null)
			value = String.valueOf(padding);
		if(value != null)
			getElement().setAttribute("padding", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("padding"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the surrounding padding space of a component (top right bottom left).
 */
public void setPadding(MeasureType [] padding){
	// Same rules as the other array setters: null removes, more than four entries throws before
	// any change, and entries are joined by single spaces in top right bottom left order.
	if(padding == null){
		synchronized(getDomLockObject()){
			getElement().removeAttribute("padding"); //$NON-NLS-1$
		}
		return;
	}
	if(padding.length > 4) {
		throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
	}
	synchronized(getDomLockObject()){
		StringBuffer buffer = new StringBuffer();
		for(int idx = 0;idx < padding.length;idx++){
			if(idx > 0) buffer.append(" ");
			buffer.append(String.valueOf(padding [idx]));
		}
		getElement().setAttribute("padding", buffer.toString()); //$NON-NLS-1$
	}
}
/**
 * The component to show in the popup.
 */
public Component getPopup(){
	synchronized(getDomLockObject()){
		// The attribute holds "#" followed by the component id, as setPopup writes it. For id
		// "menu1" the stored text is "#menu1", and findComponent receives "menu1".
		String name = getElement().getAttribute("popup"); //$NON-NLS-1$
		// A value of one character or less yields null. The first character is dropped without
		// checking that it is "#".
		if(name != null && name.length() > 1) {
			return findComponent(name.substring(1));
		}
		return null;
	}
}
/**
 * The component to show in the popup.
 */
public void setPopup(Component popup){
	synchronized(getDomLockObject()){
		// Stores a reference by id, not the component itself, so the popup is looked up again on
		// every read. A later change to the popup's id is not reflected in this attribute.
		String component = "#" + popup.getId();
		getElement().setAttribute("popup", component); //$NON-NLS-1$
	}
}
/**
 * The component to show in the popup.
 */
public void clearPopup(){
	synchronized(getDomLockObject()){
		// Removing the reference makes getPopup return null. The popup component itself is left as
		// it is.
		getElement().removeAttribute("popup"); //$NON-NLS-1$
	}
}
/**
 * The state of the popup. true will show the popup, false will hide the popup.
 */
public boolean getPopupVisible(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", so an unset attribute reports the popup as hidden.
		return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * The state of the popup. true will show the popup, false will hide the popup.
 */
public void setPopupVisible(boolean popupVisible){
	synchronized(getDomLockObject()){
		// Only the attribute changes here. The popup reference set by setPopup is kept either way.
		String value = String.valueOf(popupVisible);
		getElement().setAttribute("popupVisible", value); //$NON-NLS-1$
	}
}
/**
 * The state of the popup. true will show the popup, false will hide the popup.
 */
public void clearPopupVisible(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("popupVisible"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the tab order of the component.
 */
public String getTabOrder(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("tabOrder"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the tab order of the component.
 */
public void setTabOrder(String tabOrder){
	synchronized(getDomLockObject()){
		String value = null;
		if(tabOrder != null)
			value = String.valueOf(tabOrder);
		if(value != null)
			getElement().setAttribute("tabOrder", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("tabOrder"); //$NON-NLS-1$
	}
}
/**
 * This property specifies the text decoration of a Component.
 */
public TextDecorationType getTextDecoration(){
	synchronized(getDomLockObject()){
		return TextDecorationType.findType(getElement().getAttribute("textDecoration")); //$NON-NLS-1$
	}
}
/**
 * This property specifies the text decoration of a Component.
 */
public void setTextDecoration(TextDecorationType textDecoration){
	synchronized(getDomLockObject()){
		String value = null;
		if(textDecoration != null)
			value = String.valueOf(textDecoration);
		if(value != null)
			getElement().setAttribute("textDecoration", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("textDecoration"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the tool tip of the component.
 */
public String getTooltip(){
	synchronized(getDomLockObject()){
		return getElement().getAttribute("tooltip"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the tool tip of the component.
 */
public void setTooltip(String tooltip){
	synchronized(getDomLockObject()){
		String value = null;
		if(tooltip != null)
			value = String.valueOf(tooltip);
		if(value != null)
			getElement().setAttribute("tooltip", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("tooltip"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the tooltip format for the component.
 */
public TooltipFormatType getTooltipFormat(){
	synchronized(getDomLockObject()){
		return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the tooltip format for the component.
 */
public void setTooltipFormat(TooltipFormatType tooltipFormat){
	synchronized(getDomLockObject()){
		String value = null;
		if(tooltipFormat != null)
			value = String.valueOf(tooltipFormat);
		if(value != null)
			getElement().setAttribute("tooltipFormat", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("tooltipFormat"); //$NON-NLS-1$
	}
}
/**
 * Determines the behavior of the vertical scrollbar.
 */
public BehaviorPolicyType getVerticalScrollBarPolicy(){
	synchronized(getDomLockObject()){
		return BehaviorPolicyType.findType(getElement().getAttribute("verticalScrollBarPolicy")); //$NON-NLS-1$
	}
}
/**
 * Determines the behavior of the vertical scrollbar.
 */
public void setVerticalScrollBarPolicy(BehaviorPolicyType verticalScrollBarPolicy){
	synchronized(getDomLockObject()){
		String value = null;
		if(verticalScrollBarPolicy != null)
			value = String.valueOf(verticalScrollBarPolicy);
		if(value != null)
			getElement().setAttribute("verticalScrollBarPolicy", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("verticalScrollBarPolicy"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the vertical scroll position.
 */
public MeasureType getVerticalScrollPosition(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("verticalScrollPosition")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the vertical scroll position.
 */
public void setVerticalScrollPosition(MeasureType verticalScrollPosition){
	synchronized(getDomLockObject()){
		String value = null;
		if(verticalScrollPosition != null)
			value = String.valueOf(verticalScrollPosition);
		if(value != null)
			getElement().setAttribute("verticalScrollPosition", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("verticalScrollPosition"); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is visible to the user.
 */
public boolean getVisible(){
	synchronized(getDomLockObject()){
		// Reads false when unset or not "true", so a pane whose visible attribute was never set
		// reports false here.
		return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue(); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is visible to the user.
 */
public void setVisible(boolean visible){
	synchronized(getDomLockObject()){
		String value = String.valueOf(visible);
		getElement().setAttribute("visible", value); //$NON-NLS-1$
	}
}
/**
 * This property identifies if the component is visible to the user.
 */
public void clearVisible(){
	synchronized(getDomLockObject()){
		getElement().removeAttribute("visible"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the width of a Component.
 */
public MeasureType getWidth(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("width")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the width of a Component.
 */
public void setWidth(MeasureType width){
	synchronized(getDomLockObject()){
		String value = null;
		if(width != null)
			value = String.valueOf(width);
		if(value != null)
			getElement().setAttribute("width", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("width"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the left position of the component.
 */
public MeasureType getX(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("x")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the left position of the component.
 */
public void setX(MeasureType x){
	synchronized(getDomLockObject()){
		String value = null;
		if(x != null)
			value = String.valueOf(x);
		if(value != null)
			getElement().setAttribute("x", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("x"); //$NON-NLS-1$
	}
}
/**
 * This property identifies the top position of the component.
 */
public MeasureType getY(){
	synchronized(getDomLockObject()){
		return MeasureType.findType(getElement().getAttribute("y")); //$NON-NLS-1$
	}
}
/**
 * This property identifies the top position of the component.
 */
public void setY(MeasureType y){
	synchronized(getDomLockObject()){
		String value = null;
		if(y != null)
			value = String.valueOf(y);
		if(value != null)
			getElement().setAttribute("y", value); //$NON-NLS-1$
		else
			getElement().removeAttribute("y"); //$NON-NLS-1$
	}
}
public Component getChild() {
	// The pane holds its content as the child at index 0.
	return super.getChild(0);
}
public void setChild(Component child) {
	synchronized (getDomLockObject()) {
		// Every non-null entry of a Component array passes the instanceof test. So the first
		// non-null child is replaced by the new one and the method returns, which keeps any other
		// children where they are.
		Component [] children = getChildren();
		if(children != null){
			for(int idx = 0;idx < children.length;idx++){
				if(children [idx] instanceof Component){
					replaceComponent(children [idx], child);
					return;
				}
			}
		}
		// Reached only when there are no children, or only null entries. The new child is then
		// appended.
		super.add(child);
	}
}
public void removeChild(Component c) {
	synchronized (getDomLockObject()) {
		// Removal is delegated to the base class under the DOM lock. Afterwards getChild returns
		// whatever child is then at index 0.
		super.remove(c);
	}
}

/**
 * Dispatches one client event, chosen by its "event" parameter. The method takes no lock of its
 * own; each listener getter locks only while it fetches its list.
 */
public void handleEvent(Application application,final IEventParameters parameters) {
	Object event = null;
	// Types are compared with ==, so this works only because findType returns the same instances
	// as the EventType constants.
	EventType eventType = EventType.findType(parameters.getParameter("event")); //$NON-NLS-1$
	if(eventType == EventType.ONACTIVEGAINED) {
		Vector v = getActiveGainedListeners();

		if(v != null) {
			// One event object is built per call, and the same instance is passed to every
			// listener in the list, in list order. It is built only when the list is non-null, so
			// a type with no list builds nothing.
			event = new ActiveEvent(parameters, application);
			// The size is read again on every pass, so the loop follows the Vector's length as it
			// is at each step.
			for(int idx = 0;idx < v.size();idx++) {
				((IActiveListener)v.elementAt(idx)).processEvent((ActiveEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONACTIVELOST) {
		Vector v = getActiveLostListeners();

		if(v != null) {
			// Active gained and active lost both use ActiveEvent and IActiveListener. The branch
			// taken, not the event class, decides which list is called.
			event = new ActiveEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IActiveListener)v.elementAt(idx)).processEvent((ActiveEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONBEFOREACTIVELOST) {
		Vector v = getBeforeActiveLostListeners();

		if(v != null) {
			// The before-active-lost listeners run with their own event class and list, apart from
			// the active lost listeners.
			event = new BeforeActiveLostEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IBeforeActiveLostListener)v.elementAt(idx)).processEvent((BeforeActiveLostEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONCONTEXTMENU) {
		Vector v = getContextMenuListeners();

		if(v != null) {
			event = new ContextMenuEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IContextMenuListener)v.elementAt(idx)).processEvent((ContextMenuEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONCREATE) {
		Vector v = getCreateListeners();

		if(v != null) {
			event = new CreateEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((ICreateListener)v.elementAt(idx)).processEvent((CreateEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONDOUBLECLICK) {
		Vector v = getDoubleClickListeners();

		if(v != null) {
			// Double click and the five mouse events all build a MouseEvent. The branch chooses
			// which IMouseListener list receives it.
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONDRAGDROP) {
		Vector v = getDragDropListeners();

		if(v != null) {
			event = new DragDropEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IDragDropListener)v.elementAt(idx)).processEvent((DragDropEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONDRAGEND) {
		Vector v = getDragEndListeners();

		if(v != null) {
			event = new DragEndEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IDragEndListener)v.elementAt(idx)).processEvent((DragEndEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONDRAGSTART) {
		Vector v = getDragStartListeners();

		if(v != null) {
			event = new DragStartEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IDragStartListener)v.elementAt(idx)).processEvent((DragStartEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEDOWN) {
		Vector v = getMouseDownListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEDRAG) {
		Vector v = getMouseDragListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEMOVE) {
		Vector v = getMouseMoveListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEOUT) {
		Vector v = getMouseOutListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEOVER) {
		Vector v = getMouseOverListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONMOUSEUP) {
		Vector v = getMouseUpListeners();

		if(v != null) {
			event = new MouseEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IMouseListener)v.elementAt(idx)).processEvent((MouseEvent)event);
			}
		}
	}
	else if(eventType == EventType.ONPOSITIONCHANGE) {
		Vector v = getPositionChangeListeners();

		if(v != null) {
			// Only this branch builds a ScrollPanePositionChangeEvent. It is the one event type
			// handled here that is specific to the scroll pane.
			event = new ScrollPanePositionChangeEvent(parameters, application);
			for(int idx = 0;idx < v.size();idx++) {
				((IScrollPanePositionChangeListener)v.elementAt(idx)).processEvent((ScrollPanePositionChangeEvent)event);
			}
		}
	}
	else {
		// Every type not listed above goes to the base class handler. Any type this class
		// registers listeners for must therefore have its own branch, or those listeners are never
		// called from here.
		super.handleEvent(application, parameters);
	}
}
}
