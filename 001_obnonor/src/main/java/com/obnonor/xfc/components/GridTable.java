/*
 * Represents a grid table as a component whose state is held in one XML element. Each property
 * getter reads a same-named attribute, except styleClass, which uses "class", and most getters
 * convert the text with findType, Integer.parseInt or Boolean.valueOf. Most setters write
 * String.valueOf of the value, and each attribute access runs under the lock returned by
 * getDomLockObject. Border and padding lists are stored as at most four space-separated tokens.
 * Locked columns, columns, the footer row and rows are inserted so that each kind goes before the
 * kinds listed after it. handleEvent turns an incoming parameter set into the matching event
 * object, passes it to the listeners registered under that EventType, and hands any unmatched type
 * to Component.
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
import com.obnonor.xfc.events.KeyEvent;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.events.ScrollPanePositionChangeEvent;
import com.obnonor.xfc.events.TreeTableAfterSortEvent;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.events.TreeTableEditorCloseEvent;
import com.obnonor.xfc.events.TreeTableEditorOpenEvent;
import com.obnonor.xfc.events.TreeTableSelectEvent;
import com.obnonor.xfc.events.TreeTableSortEvent;
import com.obnonor.xfc.events.TreeTableStateChangeEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.IScrollPanePositionChangeListener;
import com.obnonor.xfc.listeners.ITreeTableAfterSortListener;
import com.obnonor.xfc.listeners.ITreeTableEditListener;
import com.obnonor.xfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.xfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.xfc.listeners.ITreeTableSelectListener;
import com.obnonor.xfc.listeners.ITreeTableSortListener;
import com.obnonor.xfc.listeners.ITreeTableStateChangeListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.DynamicTooltipType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.QuickEditHorizontalNavPolicyType;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xfc.types.SortType;
import com.obnonor.xfc.types.TableNavWrapPolicyType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

public class GridTable extends Component {

	/**
	 * Adopts the given element as this component's backing store through setElement. No attributes
	 * are added, checked or defaulted, so every accessor sees exactly what the element already
	 * holds.
	 */
	GridTable(Element source) {
		super.setElement(source);
	}

	/**
	 * Builds a fresh element named gridTable in the namespace passed alongside it and routes it
	 * through the element constructor. A table made this way starts with no attributes and no
	 * children, so its int and boolean getters see whatever getAttribute yields for a missing
	 * attribute.
	 */
	public GridTable() {
		this(Component.createElement("gridTable", "http://openxal.org/ui/java"));
	}

    public String getAccessibleName() {
        // Returns the attribute text exactly as stored, with no conversion, so a value written by
        // setAccessibleName reads back unchanged.
        synchronized (getDomLockObject()) {
            return this.getElement().getAttribute("accessibleName");
        }
    }

    /**
     * For a non-null String, String.valueOf gives back the same text, so the attrValue step only
     * carries the null test. Passing null removes accessibleName instead of writing an empty
     * value. Most object-typed setters below follow this same null-means-remove rule.
     */
    public void setAccessibleName(String accessibleName) {
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (accessibleName != null) {
                attrValue = String.valueOf(accessibleName);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("accessibleName", attrValue);
            } else {
                this.getElement().removeAttribute("accessibleName");
            }
        }
    }

    public BackgroundColorType getAltBackgroundColor() {
        synchronized (getDomLockObject()) {
            // Turns the stored text back into a type value through BackgroundColorType.findType.
            // Unrecognised text is not checked here; the caller gets whatever findType returns for
            // it.
            return BackgroundColorType.findType(this.getElement().getAttribute("altBackgroundColor"));
        }
    }

    public void setAltBackgroundColor(BackgroundColorType altBackgroundColor) {
        // Stores String.valueOf of the value, which for a non-null object is its toString.
        // getAltBackgroundColor can only recover the value if findType accepts that same text, so
        // the two conversions must stay in step.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (altBackgroundColor != null) {
                attrValue = String.valueOf(altBackgroundColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("altBackgroundColor", attrValue);
            } else {
                this.getElement().removeAttribute("altBackgroundColor");
            }
        }
    }

    public ColorType getAltColor() {
        synchronized (getDomLockObject()) {
            // altColor is parsed with ColorType, while altBackgroundColor is parsed with
            // BackgroundColorType. The two alternate attributes are therefore read through
            // different type classes.
            return ColorType.findType(this.getElement().getAttribute("altColor"));
        }
    }

    public void setAltColor(ColorType altColor) {
        // A null argument clears altColor entirely. A later getAltColor then passes whatever
        // getAttribute yields for the missing attribute into ColorType.findType.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (altColor != null) {
                attrValue = String.valueOf(altColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("altColor", attrValue);
            } else {
                this.getElement().removeAttribute("altColor");
            }
        }
    }

    public BackgroundColorType getBackgroundColor() {
        synchronized (getDomLockObject()) {
            // The main background colour goes through the same BackgroundColorType lookup as
            // altBackgroundColor and highlightBackgroundColor, each under its own attribute name.
            return BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor"));
        }
    }

    public void setBackgroundColor(BackgroundColorType backgroundColor) {
        // Replaces any earlier backgroundColor text whole. Null removes the attribute rather than
        // storing the word null.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (backgroundColor != null) {
                attrValue = String.valueOf(backgroundColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("backgroundColor", attrValue);
            } else {
                this.getElement().removeAttribute("backgroundColor");
            }
        }
    }

    public String getBackgroundImage() {
        // The image reference is returned as plain text; no path, format or existence check is
        // made on it.
        synchronized (getDomLockObject()) {
            return this.getElement().getAttribute("backgroundImage");
        }
    }

    public void setBackgroundImage(String backgroundImage) {
        // The string is stored unchanged, so anything the caller passes, including an empty
        // string, becomes the attribute value; only null removes the attribute.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (backgroundImage != null) {
                attrValue = String.valueOf(backgroundImage);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("backgroundImage", attrValue);
            } else {
                this.getElement().removeAttribute("backgroundImage");
            }
        }
    }

    public ColorType[] getBorderColor() {
        // Parses the space-separated borderColor list into one ColorType per token. The
        // single-value and array setters both write this same attribute, so this getter serves
        // either.
        synchronized (getDomLockObject()) {
            ColorType[] list = null;
            String attrValue = this.getElement().getAttribute("borderColor");
            // StringTokenizer skips empty tokens, so runs of spaces act as one separator: the text
            // "a  b" yields two tokens, not three.
            StringTokenizer st = new StringTokenizer(attrValue, " ");
            // The token count fixes the array size up front. A three-token value gives a
            // three-element array, and a value holding only spaces gives a zero-length one.
            int len = st.countTokens();
            list = new ColorType[len];
            for (int i = 0; i < len; i++) {
                // Tokens are resolved in stored order, so element i of the result matches the i-th
                // token. Each token is looked up on its own.
                list[i] = ColorType.findType(st.nextToken());
            }
            return list;
        }
    }

    /**
     * Writes a single token, so a following getBorderColor returns a one-element array. Null
     * removes the attribute, just as the array overload does for a null array.
     */
    public void setBorderColor(ColorType borderColor) {
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (borderColor != null) {
                attrValue = String.valueOf(borderColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("borderColor", attrValue);
            } else {
                this.getElement().removeAttribute("borderColor");
            }
        }
    }

    public void setBorderColor(ColorType[] borderColor) {
        // A null array removes the attribute and returns before the length check, so null is never
        // rejected. The lock is taken only around the removal.
        if (borderColor == null) {
            synchronized (getDomLockObject()) {
                this.getElement().removeAttribute("borderColor");
            }
            return;
        }
        // Up to four entries are accepted. A fifth makes the method throw IllegalArgumentException
        // before the lock is taken or anything is written, so the existing value survives a
        // rejected call.
        if (borderColor.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            // Joins the entries with single spaces. For entries A and B, i=0 appends A, and i=1
            // appends a space then B, giving "A B". An empty array produces an empty value rather
            // than removing the attribute.
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < borderColor.length; i++) {
                if (i > 0) {
                    list.append(" ");
                }
                list.append(String.valueOf(borderColor[i]));
            }
            // The joined text replaces any previous borderColor value whole; new entries are never
            // merged with the old ones.
            this.getElement().setAttribute("borderColor", list.toString());
        }
    }

    public MeasureType[] getBorderCorner() {
        // Reads borderCorner as a list of MeasureType tokens, using the same tokenising as
        // getBorderColor. A one-token value written by the single-value overload comes back as a
        // one-element array.
        synchronized (getDomLockObject()) {
            MeasureType[] list = null;
            String attrValue = this.getElement().getAttribute("borderCorner");
            // With the separator " ", a value such as "x y z" yields three tokens, and the loop
            // below fills indexes 0 to 2 in that order.
            StringTokenizer st = new StringTokenizer(attrValue, " ");
            int len = st.countTokens();
            list = new MeasureType[len];
            for (int i = 0; i < len; i++) {
                list[i] = MeasureType.findType(st.nextToken());
            }
            return list;
        }
    }

    public void setBorderCorner(MeasureType borderCorner) {
        // Stores one MeasureType token. Null drops the attribute, so getBorderCorner afterwards
        // depends on what getAttribute yields for a missing attribute.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (borderCorner != null) {
                attrValue = String.valueOf(borderCorner);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("borderCorner", attrValue);
            } else {
                this.getElement().removeAttribute("borderCorner");
            }
        }
    }

    public void setBorderCorner(MeasureType[] borderCorner) {
        // A null list clears borderCorner without any length check.
        if (borderCorner == null) {
            synchronized (getDomLockObject()) {
                this.getElement().removeAttribute("borderCorner");
            }
            return;
        }
        // The four-entry limit here matches the other list setters. The exception leaves the
        // stored corners untouched because nothing has been written yet.
        if (borderCorner.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            // Builds the value the same way as setBorderColor: a separator goes before every entry
            // except the first, so four entries produce exactly three spaces.
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < borderCorner.length; i++) {
                if (i > 0) {
                    list.append(" ");
                }
                list.append(String.valueOf(borderCorner[i]));
            }
            this.getElement().setAttribute("borderCorner", list.toString());
        }
    }

    public BorderPositionType getBorderPosition() {
        synchronized (getDomLockObject()) {
            // borderPosition is a single value, not a list, so it has no array overload and no
            // four-entry limit.
            return BorderPositionType.findType(this.getElement().getAttribute("borderPosition"));
        }
    }

    public void setBorderPosition(BorderPositionType borderPosition) {
        // Null removes borderPosition; any other value is stored as its String.valueOf text and
        // read back through BorderPositionType.findType.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (borderPosition != null) {
                attrValue = String.valueOf(borderPosition);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("borderPosition", attrValue);
            } else {
                this.getElement().removeAttribute("borderPosition");
            }
        }
    }

    public BorderStyleType[] getBorderStyle() {
        // Reads borderStyle as BorderStyleType tokens. The count, order and blank-value rules are
        // the same as in getBorderColor.
        synchronized (getDomLockObject()) {
            BorderStyleType[] list = null;
            String attrValue = this.getElement().getAttribute("borderStyle");
            StringTokenizer st = new StringTokenizer(attrValue, " ");
            int len = st.countTokens();
            list = new BorderStyleType[len];
            for (int i = 0; i < len; i++) {
                list[i] = BorderStyleType.findType(st.nextToken());
            }
            return list;
        }
    }

    public void setBorderStyle(BorderStyleType borderStyle) {
        // Writes a single style token, which getBorderStyle then reports as a one-element array.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (borderStyle != null) {
                attrValue = String.valueOf(borderStyle);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("borderStyle", attrValue);
            } else {
                this.getElement().removeAttribute("borderStyle");
            }
        }
    }

    public void setBorderStyle(BorderStyleType[] borderStyle) {
        // Null clears the styles and returns at once, so the length check below only ever sees a
        // real array.
        if (borderStyle == null) {
            synchronized (getDomLockObject()) {
                this.getElement().removeAttribute("borderStyle");
            }
            return;
        }
        // A call with five or more styles throws before anything is written, so the previous
        // borderStyle stays in place.
        if (borderStyle.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < borderStyle.length; i++) {
                if (i > 0) {
                    list.append(" ");
                }
                list.append(String.valueOf(borderStyle[i]));
            }
            // Writes the joined styles, for example "A B C D" for four entries, replacing the
            // whole attribute in one step.
            this.getElement().setAttribute("borderStyle", list.toString());
        }
    }

    public MeasureType[] getBorderWidth() {
        // borderWidth is parsed into MeasureType values per token, using the same rules as
        // borderCorner and padding.
        synchronized (getDomLockObject()) {
            MeasureType[] list = null;
            String attrValue = this.getElement().getAttribute("borderWidth");
            StringTokenizer st = new StringTokenizer(attrValue, " ");
            int len = st.countTokens();
            list = new MeasureType[len];
            for (int i = 0; i < len; i++) {
                list[i] = MeasureType.findType(st.nextToken());
            }
            return list;
        }
    }

    public void setBorderWidth(MeasureType borderWidth) {
        // The single-width form stores one token. An array of one entry stores the same text, so
        // getBorderWidth cannot tell the two calls apart.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (borderWidth != null) {
                attrValue = String.valueOf(borderWidth);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("borderWidth", attrValue);
            } else {
                this.getElement().removeAttribute("borderWidth");
            }
        }
    }

    public void setBorderWidth(MeasureType[] borderWidth) {
        // A null array removes borderWidth under the lock and skips the rest of the method.
        if (borderWidth == null) {
            synchronized (getDomLockObject()) {
                this.getElement().removeAttribute("borderWidth");
            }
            return;
        }
        // At most four widths are allowed. The check runs before the lock is taken, so a rejected
        // call never touches the element.
        if (borderWidth.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < borderWidth.length; i++) {
                if (i > 0) {
                    list.append(" ");
                }
                list.append(String.valueOf(borderWidth[i]));
            }
            // The space-joined text replaces the previous widths entirely.
            this.getElement().setAttribute("borderWidth", list.toString());
        }
    }

    public int getBoxFlex() {
        synchronized (getDomLockObject()) {
            // Integer.parseInt throws NumberFormatException whenever the stored text is not a
            // decimal integer, and this getter supplies no fallback value, so callers must handle
            // that when boxFlex is unset or malformed.
            return Integer.parseInt(this.getElement().getAttribute("boxFlex"));
        }
    }

    public void setBoxFlex(int boxFlex) {
        // Every int is accepted and written as its decimal text; for example, -3 becomes "-3". The
        // primitive parameter has no null path, so clearBoxFlex is the only way to drop the
        // attribute.
        synchronized (getDomLockObject()) {
            String attrValue = String.valueOf(boxFlex);
            this.getElement().setAttribute("boxFlex", attrValue);
        }
    }

    public void clearBoxFlex() {
        synchronized (getDomLockObject()) {
            // Removing boxFlex leaves it unset. getBoxFlex then parses whatever getAttribute
            // yields for the missing attribute.
            this.getElement().removeAttribute("boxFlex");
        }
    }

    public String getCardName() {
        synchronized (getDomLockObject()) {
            // The card name is returned exactly as stored; no lookup of any card is made here.
            return this.getElement().getAttribute("cardName");
        }
    }

    public void setCardName(String cardName) {
        // Only null removes cardName; an empty string is stored as an empty value.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (cardName != null) {
                attrValue = String.valueOf(cardName);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("cardName", attrValue);
            } else {
                this.getElement().removeAttribute("cardName");
            }
        }
    }

    public String getStyleClass() {
        synchronized (getDomLockObject()) {
            // The Java property is called styleClass, but the attribute is "class". Any rename has
            // to keep both this getter and setStyleClass on that attribute name.
            return this.getElement().getAttribute("class");
        }
    }

    public void setStyleClass(String styleClass) {
        // Writes to the "class" attribute. Null removes it, so a following getStyleClass reports
        // whatever getAttribute yields for a missing attribute.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (styleClass != null) {
                attrValue = String.valueOf(styleClass);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("class", attrValue);
            } else {
                this.getElement().removeAttribute("class");
            }
        }
    }

    public ColorType getColor() {
        synchronized (getDomLockObject()) {
            // The foreground colour uses the same ColorType lookup as altColor, highlightColor and
            // the line colours.
            return ColorType.findType(this.getElement().getAttribute("color"));
        }
    }

    public void setColor(ColorType color) {
        // Replaces the colour text. Null removes it instead of storing the word null.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (color != null) {
                attrValue = String.valueOf(color);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("color", attrValue);
            } else {
                this.getElement().removeAttribute("color");
            }
        }
    }

    public CursorType getCursor() {
        synchronized (getDomLockObject()) {
            // The stored text is mapped back through CursorType.findType, so only text that
            // setCursor could have written is sure to round-trip.
            return CursorType.findType(this.getElement().getAttribute("cursor"));
        }
    }

    public void setCursor(CursorType cursor) {
        // Null clears the cursor attribute; any other value is stored as its String.valueOf form.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (cursor != null) {
                attrValue = String.valueOf(cursor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("cursor", attrValue);
            } else {
                this.getElement().removeAttribute("cursor");
            }
        }
    }

    public boolean getDisabled() {
        synchronized (getDomLockObject()) {
            // Boolean.valueOf returns true only for the text "true" in any letter case; any other
            // text, and null, gives false. The Boolean result is then unboxed to the primitive
            // return.
            return Boolean.valueOf(this.getElement().getAttribute("disabled"));
        }
    }

    public void setDisabled(boolean disabled) {
        synchronized (getDomLockObject()) {
            // Always writes "true" or "false". Writing false keeps the attribute present, which
            // differs from clearDisabled removing it.
            String attrValue = String.valueOf(disabled);
            this.getElement().setAttribute("disabled", attrValue);
        }
    }

    public void clearDisabled() {
        synchronized (getDomLockObject()) {
            // Removing disabled differs from setDisabled(false), since the attribute no longer
            // exists on the element afterwards.
            this.getElement().removeAttribute("disabled");
        }
    }

    public boolean getDraggable() {
        synchronized (getDomLockObject()) {
            // Returns false for any stored text other than "true", ignoring case, so malformed
            // values read as not draggable.
            return Boolean.valueOf(this.getElement().getAttribute("draggable"));
        }
    }

    public void setDraggable(boolean draggable) {
        synchronized (getDomLockObject()) {
            // Writes the boolean as literal text so that getDraggable's Boolean.valueOf reads it
            // back exactly.
            String attrValue = String.valueOf(draggable);
            this.getElement().setAttribute("draggable", attrValue);
        }
    }

    public void clearDraggable() {
        synchronized (getDomLockObject()) {
            // Removes draggable rather than writing false, leaving the attribute absent.
            this.getElement().removeAttribute("draggable");
        }
    }

    public boolean getDroppable() {
        synchronized (getDomLockObject()) {
            // Uses the same Boolean.valueOf rule as the other flags: only "true", in any case,
            // reads as true.
            return Boolean.valueOf(this.getElement().getAttribute("droppable"));
        }
    }

    public void setDroppable(boolean droppable) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false". The attribute stays present until clearDroppable removes
            // it.
            String attrValue = String.valueOf(droppable);
            this.getElement().setAttribute("droppable", attrValue);
        }
    }

    public void clearDroppable() {
        synchronized (getDomLockObject()) {
            this.getElement().removeAttribute("droppable");
        }
    }

    public ColorType getDropShadowColor() {
        synchronized (getDomLockObject()) {
            // The shadow colour is parsed as ColorType, the same lookup used for the foreground
            // colour.
            return ColorType.findType(this.getElement().getAttribute("dropShadowColor"));
        }
    }

    public void setDropShadowColor(ColorType dropShadowColor) {
        // Null removes dropShadowColor; any other value is stored as its String.valueOf text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (dropShadowColor != null) {
                attrValue = String.valueOf(dropShadowColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("dropShadowColor", attrValue);
            } else {
                this.getElement().removeAttribute("dropShadowColor");
            }
        }
    }

    public MeasureType getDropShadowOffset() {
        synchronized (getDomLockObject()) {
            // The shadow offset is a single MeasureType, not a list, unlike borderWidth or
            // padding.
            return MeasureType.findType(this.getElement().getAttribute("dropShadowOffset"));
        }
    }

    public void setDropShadowOffset(MeasureType dropShadowOffset) {
        // Null removes dropShadowOffset; no range or unit check is made on the measure.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (dropShadowOffset != null) {
                attrValue = String.valueOf(dropShadowOffset);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("dropShadowOffset", attrValue);
            } else {
                this.getElement().removeAttribute("dropShadowOffset");
            }
        }
    }

    public DynamicTooltipType getDynamicTooltip() {
        synchronized (getDomLockObject()) {
            // Converts the stored text with DynamicTooltipType.findType, separately from the plain
            // tooltip text and from tooltipFormat.
            return DynamicTooltipType.findType(this.getElement().getAttribute("dynamicTooltip"));
        }
    }

    public void setDynamicTooltip(DynamicTooltipType dynamicTooltip) {
        // Null clears dynamicTooltip; otherwise the value's String.valueOf text is written.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (dynamicTooltip != null) {
                attrValue = String.valueOf(dynamicTooltip);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("dynamicTooltip", attrValue);
            } else {
                this.getElement().removeAttribute("dynamicTooltip");
            }
        }
    }

    public boolean getExtendVerticalLines() {
        synchronized (getDomLockObject()) {
            // Reads true only for the text "true" in any case; anything else, including null,
            // reads as false.
            return Boolean.valueOf(this.getElement().getAttribute("extendVerticalLines"));
        }
    }

    public void setExtendVerticalLines(boolean extendVerticalLines) {
        synchronized (getDomLockObject()) {
            // Writes the flag as "true" or "false".
            String attrValue = String.valueOf(extendVerticalLines);
            this.getElement().setAttribute("extendVerticalLines", attrValue);
        }
    }

    public void clearExtendVerticalLines() {
        synchronized (getDomLockObject()) {
            // Removes extendVerticalLines instead of setting it to false.
            this.getElement().removeAttribute("extendVerticalLines");
        }
    }

    public boolean getFocusable() {
        synchronized (getDomLockObject()) {
            // focusable is a stored flag distinct from focused. Each has its own attribute, and
            // neither setter changes the other.
            return Boolean.valueOf(this.getElement().getAttribute("focusable"));
        }
    }

    public void setFocusable(boolean focusable) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false" to focusable.
            String attrValue = String.valueOf(focusable);
            this.getElement().setAttribute("focusable", attrValue);
        }
    }

    public void clearFocusable() {
        synchronized (getDomLockObject()) {
            this.getElement().removeAttribute("focusable");
        }
    }

    public boolean getFocused() {
        synchronized (getDomLockObject()) {
            // Reads the focused attribute, not any live focus state. The result reflects only what
            // setFocused or the element last recorded.
            return Boolean.valueOf(this.getElement().getAttribute("focused"));
        }
    }

    public void setFocused(boolean focused) {
        synchronized (getDomLockObject()) {
            // Writing focused changes only the attribute text; nothing here moves focus away from
            // other components.
            String attrValue = String.valueOf(focused);
            this.getElement().setAttribute("focused", attrValue);
        }
    }

    public void clearFocused() {
        synchronized (getDomLockObject()) {
            // Drops focused rather than writing false.
            this.getElement().removeAttribute("focused");
        }
    }

    public boolean getFontAntiAlias() {
        synchronized (getDomLockObject()) {
            // Uses the same Boolean.valueOf parsing as the other flags.
            return Boolean.valueOf(this.getElement().getAttribute("fontAntiAlias"));
        }
    }

    public void setFontAntiAlias(boolean fontAntiAlias) {
        synchronized (getDomLockObject()) {
            // Stores "true" or "false" for fontAntiAlias.
            String attrValue = String.valueOf(fontAntiAlias);
            this.getElement().setAttribute("fontAntiAlias", attrValue);
        }
    }

    public void clearFontAntiAlias() {
        synchronized (getDomLockObject()) {
            // Removes fontAntiAlias, leaving it unset.
            this.getElement().removeAttribute("fontAntiAlias");
        }
    }

    public FontFamilyType getFontFamily() {
        synchronized (getDomLockObject()) {
            // Returns the FontFamilyType that findType matches for the stored text.
            return FontFamilyType.findType(this.getElement().getAttribute("fontFamily"));
        }
    }

    public void setFontFamily(FontFamilyType fontFamily) {
        // Null removes fontFamily; any other value is written as its String.valueOf text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (fontFamily != null) {
                attrValue = String.valueOf(fontFamily);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("fontFamily", attrValue);
            } else {
                this.getElement().removeAttribute("fontFamily");
            }
        }
    }

    public FontMeasureType getFontSize() {
        synchronized (getDomLockObject()) {
            // The font size is a FontMeasureType, a different type class from the MeasureType used
            // for widths and positions.
            return FontMeasureType.findType(this.getElement().getAttribute("fontSize"));
        }
    }

    public void setFontSize(FontMeasureType fontSize) {
        // Null clears fontSize; otherwise the FontMeasureType's text form is stored.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (fontSize != null) {
                attrValue = String.valueOf(fontSize);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("fontSize", attrValue);
            } else {
                this.getElement().removeAttribute("fontSize");
            }
        }
    }

    public FontStyleType getFontStyle() {
        synchronized (getDomLockObject()) {
            // Reads fontStyle through FontStyleType.findType, which is separate from the
            // fontWeight and textDecoration lookups.
            return FontStyleType.findType(this.getElement().getAttribute("fontStyle"));
        }
    }

    public void setFontStyle(FontStyleType fontStyle) {
        // Null removes fontStyle; any other value is stored as text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (fontStyle != null) {
                attrValue = String.valueOf(fontStyle);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("fontStyle", attrValue);
            } else {
                this.getElement().removeAttribute("fontStyle");
            }
        }
    }

    public FontWeightType getFontWeight() {
        synchronized (getDomLockObject()) {
            // Reads fontWeight through FontWeightType.findType.
            return FontWeightType.findType(this.getElement().getAttribute("fontWeight"));
        }
    }

    public void setFontWeight(FontWeightType fontWeight) {
        // Null clears fontWeight; any other value is written via String.valueOf.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (fontWeight != null) {
                attrValue = String.valueOf(fontWeight);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("fontWeight", attrValue);
            } else {
                this.getElement().removeAttribute("fontWeight");
            }
        }
    }

    public int getGridColumnSpan() {
        synchronized (getDomLockObject()) {
            // gridColumnSpan must hold a decimal integer or Integer.parseInt throws
            // NumberFormatException; this method supplies no default.
            return Integer.parseInt(this.getElement().getAttribute("gridColumnSpan"));
        }
    }

    public void setGridColumnSpan(int gridColumnSpan) {
        synchronized (getDomLockObject()) {
            // Any int is stored as decimal text. Zero and negative spans are not rejected here.
            String attrValue = String.valueOf(gridColumnSpan);
            this.getElement().setAttribute("gridColumnSpan", attrValue);
        }
    }

    public void clearGridColumnSpan() {
        synchronized (getDomLockObject()) {
            // Clearing removes the span. A following getGridColumnSpan parses whatever
            // getAttribute yields for the missing attribute.
            this.getElement().removeAttribute("gridColumnSpan");
        }
    }

    public GridAlignmentType getGridHorizontalAlignment() {
        synchronized (getDomLockObject()) {
            // Horizontal and vertical grid alignment share GridAlignmentType but use separate
            // attributes.
            return GridAlignmentType.findType(this.getElement().getAttribute("gridHorizontalAlignment"));
        }
    }

    public void setGridHorizontalAlignment(GridAlignmentType gridHorizontalAlignment) {
        // Null removes gridHorizontalAlignment; any other value is stored as text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (gridHorizontalAlignment != null) {
                attrValue = String.valueOf(gridHorizontalAlignment);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("gridHorizontalAlignment", attrValue);
            } else {
                this.getElement().removeAttribute("gridHorizontalAlignment");
            }
        }
    }

    public boolean getGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            // Only the text "true", in any case, makes this return true.
            return Boolean.valueOf(this.getElement().getAttribute("gridHorizontalGrabSpace"));
        }
    }

    public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace) {
        synchronized (getDomLockObject()) {
            // Writes the grab-space flag as literal text.
            String attrValue = String.valueOf(gridHorizontalGrabSpace);
            this.getElement().setAttribute("gridHorizontalGrabSpace", attrValue);
        }
    }

    public void clearGridHorizontalGrabSpace() {
        synchronized (getDomLockObject()) {
            // Removes gridHorizontalGrabSpace rather than setting it to false.
            this.getElement().removeAttribute("gridHorizontalGrabSpace");
        }
    }

    public int getGridRowSpan() {
        synchronized (getDomLockObject()) {
            // Parses gridRowSpan as a decimal int and throws NumberFormatException for any other
            // text.
            return Integer.parseInt(this.getElement().getAttribute("gridRowSpan"));
        }
    }

    public void setGridRowSpan(int gridRowSpan) {
        synchronized (getDomLockObject()) {
            // Stores any int, with no range check, as decimal text.
            String attrValue = String.valueOf(gridRowSpan);
            this.getElement().setAttribute("gridRowSpan", attrValue);
        }
    }

    public void clearGridRowSpan() {
        synchronized (getDomLockObject()) {
            // Drops gridRowSpan from the element.
            this.getElement().removeAttribute("gridRowSpan");
        }
    }

    public GridAlignmentType getGridVerticalAlignment() {
        synchronized (getDomLockObject()) {
            // Reads the vertical alignment through the same GridAlignmentType lookup as the
            // horizontal one.
            return GridAlignmentType.findType(this.getElement().getAttribute("gridVerticalAlignment"));
        }
    }

    public void setGridVerticalAlignment(GridAlignmentType gridVerticalAlignment) {
        // Null clears gridVerticalAlignment.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (gridVerticalAlignment != null) {
                attrValue = String.valueOf(gridVerticalAlignment);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("gridVerticalAlignment", attrValue);
            } else {
                this.getElement().removeAttribute("gridVerticalAlignment");
            }
        }
    }

    public boolean getGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            // Returns false unless the stored text is "true", ignoring case.
            return Boolean.valueOf(this.getElement().getAttribute("gridVerticalGrabSpace"));
        }
    }

    public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false" for the vertical grab flag.
            String attrValue = String.valueOf(gridVerticalGrabSpace);
            this.getElement().setAttribute("gridVerticalGrabSpace", attrValue);
        }
    }

    public void clearGridVerticalGrabSpace() {
        synchronized (getDomLockObject()) {
            // Removes gridVerticalGrabSpace.
            this.getElement().removeAttribute("gridVerticalGrabSpace");
        }
    }

    public MeasureType getHeight() {
        synchronized (getDomLockObject()) {
            // height is a single MeasureType, read through findType.
            return MeasureType.findType(this.getElement().getAttribute("height"));
        }
    }

    public void setHeight(MeasureType height) {
        // Null removes height; no check is made on the measure's value or unit.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (height != null) {
                attrValue = String.valueOf(height);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("height", attrValue);
            } else {
                this.getElement().removeAttribute("height");
            }
        }
    }

    public BackgroundColorType getHighlightBackgroundColor() {
        synchronized (getDomLockObject()) {
            // The highlight background uses the BackgroundColorType lookup, while the highlight
            // foreground uses ColorType.
            return BackgroundColorType.findType(this.getElement().getAttribute("highlightBackgroundColor"));
        }
    }

    public void setHighlightBackgroundColor(BackgroundColorType highlightBackgroundColor) {
        // Null clears highlightBackgroundColor.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (highlightBackgroundColor != null) {
                attrValue = String.valueOf(highlightBackgroundColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("highlightBackgroundColor", attrValue);
            } else {
                this.getElement().removeAttribute("highlightBackgroundColor");
            }
        }
    }

    public ColorType getHighlightColor() {
        synchronized (getDomLockObject()) {
            // Reads highlightColor as a ColorType.
            return ColorType.findType(this.getElement().getAttribute("highlightColor"));
        }
    }

    public void setHighlightColor(ColorType highlightColor) {
        // Null removes highlightColor; any other value is written as text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (highlightColor != null) {
                attrValue = String.valueOf(highlightColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("highlightColor", attrValue);
            } else {
                this.getElement().removeAttribute("highlightColor");
            }
        }
    }

    public ColorType getHorizontalLineColor() {
        synchronized (getDomLockObject()) {
            // The horizontal and vertical grid line colours are separate ColorType attributes.
            return ColorType.findType(this.getElement().getAttribute("horizontalLineColor"));
        }
    }

    public void setHorizontalLineColor(ColorType horizontalLineColor) {
        // Null clears horizontalLineColor.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (horizontalLineColor != null) {
                attrValue = String.valueOf(horizontalLineColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("horizontalLineColor", attrValue);
            } else {
                this.getElement().removeAttribute("horizontalLineColor");
            }
        }
    }

    public BehaviorPolicyType getHorizontalScrollBarPolicy() {
        synchronized (getDomLockObject()) {
            // Scroll bar policies for both axes use BehaviorPolicyType, each under its own
            // attribute.
            return BehaviorPolicyType.findType(this.getElement().getAttribute("horizontalScrollBarPolicy"));
        }
    }

    public void setHorizontalScrollBarPolicy(BehaviorPolicyType horizontalScrollBarPolicy) {
        // Null removes horizontalScrollBarPolicy.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (horizontalScrollBarPolicy != null) {
                attrValue = String.valueOf(horizontalScrollBarPolicy);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("horizontalScrollBarPolicy", attrValue);
            } else {
                this.getElement().removeAttribute("horizontalScrollBarPolicy");
            }
        }
    }

    public MeasureType getHorizontalScrollPosition() {
        synchronized (getDomLockObject()) {
            // Returns the stored horizontal scroll offset as a MeasureType. It reflects only the
            // attribute, not any position reported later through the positionchange event unless
            // the element is updated.
            return MeasureType.findType(this.getElement().getAttribute("horizontalScrollPosition"));
        }
    }

    public void setHorizontalScrollPosition(MeasureType horizontalScrollPosition) {
        // Writing the position changes only the attribute; null removes it.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (horizontalScrollPosition != null) {
                attrValue = String.valueOf(horizontalScrollPosition);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("horizontalScrollPosition", attrValue);
            } else {
                this.getElement().removeAttribute("horizontalScrollPosition");
            }
        }
    }

    public String getId() {
        synchronized (getDomLockObject()) {
            // Returns the id text as stored. setPopup builds its "#id" reference from a popup
            // component's getId, so when this table is passed as a popup, this value is what gets
            // recorded.
            return this.getElement().getAttribute("id");
        }
    }

    public void setId(String id) {
        // Null removes id. A table whose id changes after it has been linked as a popup leaves the
        // earlier "#" reference holding the old text.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (id != null) {
                attrValue = String.valueOf(id);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("id", attrValue);
            } else {
                this.getElement().removeAttribute("id");
            }
        }
    }

    public int getKeyMatchReset() {
        synchronized (getDomLockObject()) {
            // keyMatchReset is parsed as a decimal int; non-numeric text throws
            // NumberFormatException.
            return Integer.parseInt(this.getElement().getAttribute("keyMatchReset"));
        }
    }

    public void setKeyMatchReset(int keyMatchReset) {
        synchronized (getDomLockObject()) {
            // Stores the int as decimal text with no range check.
            String attrValue = String.valueOf(keyMatchReset);
            this.getElement().setAttribute("keyMatchReset", attrValue);
        }
    }

    public void clearKeyMatchReset() {
        synchronized (getDomLockObject()) {
            // Removes keyMatchReset.
            this.getElement().removeAttribute("keyMatchReset");
        }
    }

    public String getName() {
        synchronized (getDomLockObject()) {
            // The name attribute is separate from id, and getPopup resolves only ids, not names.
            return this.getElement().getAttribute("name");
        }
    }

    public void setName(String name) {
        // Null removes name; an empty string is stored as given.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (name != null) {
                attrValue = String.valueOf(name);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("name", attrValue);
            } else {
                this.getElement().removeAttribute("name");
            }
        }
    }

    public TableNavWrapPolicyType getNavigationWrapPolicy() {
        synchronized (getDomLockObject()) {
            // Maps the stored text through TableNavWrapPolicyType.findType.
            return TableNavWrapPolicyType.findType(this.getElement().getAttribute("navigationWrapPolicy"));
        }
    }

    public void setNavigationWrapPolicy(TableNavWrapPolicyType navigationWrapPolicy) {
        // Null clears navigationWrapPolicy.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (navigationWrapPolicy != null) {
                attrValue = String.valueOf(navigationWrapPolicy);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("navigationWrapPolicy", attrValue);
            } else {
                this.getElement().removeAttribute("navigationWrapPolicy");
            }
        }
    }

    /**
    * accessor for the {@link IActiveListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getActiveGainedListeners().add(IActiveListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IActiveListener} registered for
    * the activegained event.
    */
    public Vector getActiveGainedListeners() {
        synchronized (getDomLockObject()) {
            // Returns the registry entry for ONACTIVEGAINED. handleEvent calls this same getter at
            // dispatch time, so whatever the vector holds then is what gets notified.
            return getEventListeners(EventType.ONACTIVEGAINED);
        }
    }

    /**
    * register a {@link IActiveListener} with an activegained event
    */
    public void addActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            // The IActiveListener parameter type matches the cast handleEvent applies to every
            // entry under ONACTIVEGAINED.
            addEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
    * unregister a {@link IActiveListener} with an activegained event
    */
    public void removeActiveGainedListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            // Removal uses only the ONACTIVEGAINED key, so a listener also registered for
            // activelost stays registered there.
            removeEventListener(listener, EventType.ONACTIVEGAINED);
        }
    }

    /**
    * accessor for the {@link IActiveListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getActiveLostListeners().add(IActiveListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IActiveListener} registered for
    * the activelost event.
    */
    public Vector getActiveLostListeners() {
        synchronized (getDomLockObject()) {
            // activelost shares IActiveListener and ActiveEvent with activegained but is kept
            // under its own key, so the two are dispatched independently.
            return getEventListeners(EventType.ONACTIVELOST);
        }
    }

    /**
    * register a {@link IActiveListener} with an activelost event
    */
    public void addActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            // Registers under ONACTIVELOST only; adding the same listener for activegained needs a
            // separate call.
            addEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
    * unregister a {@link IActiveListener} with an activelost event
    */
    public void removeActiveLostListener(IActiveListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONACTIVELOST);
        }
    }

    /**
    * accessor for the {@link ITreeTableAfterSortListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getAfterSortListeners().add(ITreeTableAfterSortListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableAfterSortListener} registered for
    * the aftersort event.
    */
    public Vector getAfterSortListeners() {
        synchronized (getDomLockObject()) {
            // aftersort is kept apart from ONSORT. handleEvent builds a TreeTableAfterSortEvent
            // for this key and a TreeTableSortEvent for the other.
            return getEventListeners(EventType.ONAFTERSORT);
        }
    }

    /**
    * register a {@link ITreeTableAfterSortListener} with an aftersort event
    */
    public void addAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized (getDomLockObject()) {
            // Listeners added here are cast to ITreeTableAfterSortListener during dispatch.
            addEventListener(listener, EventType.ONAFTERSORT);
        }
    }

    /**
    * unregister a {@link ITreeTableAfterSortListener} with an aftersort event
    */
    public void removeAfterSortListener(ITreeTableAfterSortListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONAFTERSORT);
        }
    }

    /**
    * accessor for the {@link IBeforeActiveLostListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getBeforeActiveLostListeners().add(IBeforeActiveLostListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IBeforeActiveLostListener} registered for
    * the beforeactivelost event.
    */
    public Vector getBeforeActiveLostListeners() {
        synchronized (getDomLockObject()) {
            // Holds the listeners for ONBEFOREACTIVELOST, which handleEvent serves with a
            // BeforeActiveLostEvent, not the ActiveEvent used for activelost.
            return getEventListeners(EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * register a {@link IBeforeActiveLostListener} with an beforeactivelost event
    */
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            // Registers under ONBEFOREACTIVELOST, a key separate from ONACTIVELOST.
            addEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * unregister a {@link IBeforeActiveLostListener} with an beforeactivelost event
    */
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
        }
    }

    /**
    * accessor for the {@link IContextMenuListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getContextMenuListeners().add(IContextMenuListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IContextMenuListener} registered for
    * the contextmenu event.
    */
    public Vector getContextMenuListeners() {
        synchronized (getDomLockObject()) {
            // The context menu event gets its own ContextMenuEvent type, distinct from the mouse
            // events.
            return getEventListeners(EventType.ONCONTEXTMENU);
        }
    }

    /**
    * register a {@link IContextMenuListener} with an contextmenu event
    */
    public void addContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
    * unregister a {@link IContextMenuListener} with an contextmenu event
    */
    public void removeContextMenuListener(IContextMenuListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCONTEXTMENU);
        }
    }

    /**
    * accessor for the {@link ICreateListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getCreateListeners().add(ICreateListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ICreateListener} registered for
    * the create event.
    */
    public Vector getCreateListeners() {
        synchronized (getDomLockObject()) {
            // Listeners stored here receive a CreateEvent when the incoming event parameter
            // resolves to ONCREATE.
            return getEventListeners(EventType.ONCREATE);
        }
    }

    /**
    * register a {@link ICreateListener} with an create event
    */
    public void addCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
    * unregister a {@link ICreateListener} with an create event
    */
    public void removeCreateListener(ICreateListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONCREATE);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getDoubleClickListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the doubleclick event.
    */
    public Vector getDoubleClickListeners() {
        synchronized (getDomLockObject()) {
            // doubleclick shares IMouseListener and MouseEvent with the mouse events. One object
            // added here and under ONMOUSEDOWN receives both, each time with a freshly built
            // MouseEvent.
            return getEventListeners(EventType.ONDOUBLECLICK);
        }
    }

    /**
    * register a {@link IMouseListener} with an doubleclick event
    */
    public void addDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            // Registers for doubleclick only; mousedown and mouseup need their own calls.
            addEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an doubleclick event
    */
    public void removeDoubleClickListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDOUBLECLICK);
        }
    }

    /**
    * accessor for the {@link IDragDropListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getDragDropListeners().add(IDragDropListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IDragDropListener} registered for
    * the dragdrop event.
    */
    public Vector getDragDropListeners() {
        synchronized (getDomLockObject()) {
            // The drag events use three keys, each with its own event class: dragstart, dragend
            // and dragdrop.
            return getEventListeners(EventType.ONDRAGDROP);
        }
    }

    /**
    * register a {@link IDragDropListener} with an dragdrop event
    */
    public void addDragDropListener(IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
    * unregister a {@link IDragDropListener} with an dragdrop event
    */
    public void removeDragDropListener(IDragDropListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGDROP);
        }
    }

    /**
    * accessor for the {@link IDragEndListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getDragEndListeners().add(IDragEndListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IDragEndListener} registered for
    * the dragend event.
    */
    public Vector getDragEndListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGEND);
        }
    }

    /**
    * register a {@link IDragEndListener} with an dragend event
    */
    public void addDragEndListener(IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
    * unregister a {@link IDragEndListener} with an dragend event
    */
    public void removeDragEndListener(IDragEndListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGEND);
        }
    }

    /**
    * accessor for the {@link IDragStartListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getDragStartListeners().add(IDragStartListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IDragStartListener} registered for
    * the dragstart event.
    */
    public Vector getDragStartListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONDRAGSTART);
        }
    }

    /**
    * register a {@link IDragStartListener} with an dragstart event
    */
    public void addDragStartListener(IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
    * unregister a {@link IDragStartListener} with an dragstart event
    */
    public void removeDragStartListener(IDragStartListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONDRAGSTART);
        }
    }

    /**
    * accessor for the {@link ITreeTableEditListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getEditListeners().add(ITreeTableEditListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableEditListener} registered for
    * the edit event.
    */
    public Vector getEditListeners() {
        synchronized (getDomLockObject()) {
            // Edit listeners receive TreeTableEditEvent. Opening and closing the editor arrive
            // separately through ONEDITOROPEN and ONEDITORCLOSE.
            return getEventListeners(EventType.ONEDIT);
        }
    }

    /**
    * register a {@link ITreeTableEditListener} with an edit event
    */
    public void addEditListener(ITreeTableEditListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONEDIT);
        }
    }

    /**
    * unregister a {@link ITreeTableEditListener} with an edit event
    */
    public void removeEditListener(ITreeTableEditListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDIT);
        }
    }

    /**
    * accessor for the {@link ITreeTableEditorCloseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getEditorCloseListeners().add(ITreeTableEditorCloseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableEditorCloseListener} registered for
    * the editorclose event.
    */
    public Vector getEditorCloseListeners() {
        synchronized (getDomLockObject()) {
            // Serves ONEDITORCLOSE, dispatched with a TreeTableEditorCloseEvent.
            return getEventListeners(EventType.ONEDITORCLOSE);
        }
    }

    /**
    * register a {@link ITreeTableEditorCloseListener} with an editorclose event
    */
    public void addEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }

    /**
    * unregister a {@link ITreeTableEditorCloseListener} with an editorclose event
    */
    public void removeEditorCloseListener(ITreeTableEditorCloseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDITORCLOSE);
        }
    }

    /**
    * accessor for the {@link ITreeTableEditorOpenListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getEditorOpenListeners().add(ITreeTableEditorOpenListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableEditorOpenListener} registered for
    * the editoropen event.
    */
    public Vector getEditorOpenListeners() {
        synchronized (getDomLockObject()) {
            // Serves ONEDITOROPEN, dispatched with a TreeTableEditorOpenEvent.
            return getEventListeners(EventType.ONEDITOROPEN);
        }
    }

    /**
    * register a {@link ITreeTableEditorOpenListener} with an editoropen event
    */
    public void addEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONEDITOROPEN);
        }
    }

    /**
    * unregister a {@link ITreeTableEditorOpenListener} with an editoropen event
    */
    public void removeEditorOpenListener(ITreeTableEditorOpenListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONEDITOROPEN);
        }
    }

    /**
    * accessor for the {@link IKeyListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getKeyCharListeners().add(IKeyListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IKeyListener} registered for
    * the keychar event.
    */
    public Vector getKeyCharListeners() {
        synchronized (getDomLockObject()) {
            // keychar, keydown and keyup all use IKeyListener and KeyEvent, but each key keeps its
            // own vector, so a listener hears only the key events it was added for.
            return getEventListeners(EventType.ONKEYCHAR);
        }
    }

    /**
    * register a {@link IKeyListener} with an keychar event
    */
    public void addKeyCharListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYCHAR);
        }
    }

    /**
    * unregister a {@link IKeyListener} with an keychar event
    */
    public void removeKeyCharListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYCHAR);
        }
    }

    /**
    * accessor for the {@link IKeyListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getKeyDownListeners().add(IKeyListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IKeyListener} registered for
    * the keydown event.
    */
    public Vector getKeyDownListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONKEYDOWN);
        }
    }

    /**
    * register a {@link IKeyListener} with an keydown event
    */
    public void addKeyDownListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYDOWN);
        }
    }

    /**
    * unregister a {@link IKeyListener} with an keydown event
    */
    public void removeKeyDownListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYDOWN);
        }
    }

    /**
    * accessor for the {@link IKeyListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getKeyUpListeners().add(IKeyListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IKeyListener} registered for
    * the keyup event.
    */
    public Vector getKeyUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONKEYUP);
        }
    }

    /**
    * register a {@link IKeyListener} with an keyup event
    */
    public void addKeyUpListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONKEYUP);
        }
    }

    /**
    * unregister a {@link IKeyListener} with an keyup event
    */
    public void removeKeyUpListener(IKeyListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONKEYUP);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseDownListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mousedown event.
    */
    public Vector getMouseDownListeners() {
        synchronized (getDomLockObject()) {
            // The six mouse keys from mousedown to mouseup each keep their own vector, though all
            // dispatch a MouseEvent.
            return getEventListeners(EventType.ONMOUSEDOWN);
        }
    }

    /**
    * register a {@link IMouseListener} with an mousedown event
    */
    public void addMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mousedown event
    */
    public void removeMouseDownListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDOWN);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseDragListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mousedrag event.
    */
    public Vector getMouseDragListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEDRAG);
        }
    }

    /**
    * register a {@link IMouseListener} with an mousedrag event
    */
    public void addMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mousedrag event
    */
    public void removeMouseDragListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEDRAG);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseMoveListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mousemove event.
    */
    public Vector getMouseMoveListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEMOVE);
        }
    }

    /**
    * register a {@link IMouseListener} with an mousemove event
    */
    public void addMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mousemove event
    */
    public void removeMouseMoveListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEMOVE);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseOutListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mouseout event.
    */
    public Vector getMouseOutListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOUT);
        }
    }

    /**
    * register a {@link IMouseListener} with an mouseout event
    */
    public void addMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mouseout event
    */
    public void removeMouseOutListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOUT);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseOverListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mouseover event.
    */
    public Vector getMouseOverListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEOVER);
        }
    }

    /**
    * register a {@link IMouseListener} with an mouseover event
    */
    public void addMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mouseover event
    */
    public void removeMouseOverListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEOVER);
        }
    }

    /**
    * accessor for the {@link IMouseListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getMouseUpListeners().add(IMouseListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IMouseListener} registered for
    * the mouseup event.
    */
    public Vector getMouseUpListeners() {
        synchronized (getDomLockObject()) {
            return getEventListeners(EventType.ONMOUSEUP);
        }
    }

    /**
    * register a {@link IMouseListener} with an mouseup event
    */
    public void addMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
    * unregister a {@link IMouseListener} with an mouseup event
    */
    public void removeMouseUpListener(IMouseListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONMOUSEUP);
        }
    }

    /**
    * accessor for the {@link IScrollPanePositionChangeListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getPositionChangeListeners().add(IScrollPanePositionChangeListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link IScrollPanePositionChangeListener} registered for
    * the positionchange event.
    */
    public Vector getPositionChangeListeners() {
        synchronized (getDomLockObject()) {
            // positionchange is dispatched with a ScrollPanePositionChangeEvent. That event object
            // comes from the incoming parameters, not from the stored scroll position attributes.
            return getEventListeners(EventType.ONPOSITIONCHANGE);
        }
    }

    /**
    * register a {@link IScrollPanePositionChangeListener} with an positionchange event
    */
    public void addPositionChangeListener(IScrollPanePositionChangeListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }

    /**
    * unregister a {@link IScrollPanePositionChangeListener} with an positionchange event
    */
    public void removePositionChangeListener(IScrollPanePositionChangeListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONPOSITIONCHANGE);
        }
    }

    /**
    * accessor for the {@link ITreeTableSelectListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getSelectListeners().add(ITreeTableSelectListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableSelectListener} registered for
    * the select event.
    */
    public Vector getSelectListeners() {
        synchronized (getDomLockObject()) {
            // Select listeners receive a TreeTableSelectEvent built from the incoming parameters.
            return getEventListeners(EventType.ONSELECT);
        }
    }

    /**
    * register a {@link ITreeTableSelectListener} with an select event
    */
    public void addSelectListener(ITreeTableSelectListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONSELECT);
        }
    }

    /**
    * unregister a {@link ITreeTableSelectListener} with an select event
    */
    public void removeSelectListener(ITreeTableSelectListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONSELECT);
        }
    }

    /**
    * accessor for the {@link ITreeTableSortListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getSortListeners().add(ITreeTableSortListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableSortListener} registered for
    * the sort event.
    */
    public Vector getSortListeners() {
        synchronized (getDomLockObject()) {
            // ONSORT listeners are served before any aftersort notification only if the client
            // sends the two events in that order; handleEvent treats each one on its own.
            return getEventListeners(EventType.ONSORT);
        }
    }

    /**
    * register a {@link ITreeTableSortListener} with an sort event
    */
    public void addSortListener(ITreeTableSortListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONSORT);
        }
    }

    /**
    * unregister a {@link ITreeTableSortListener} with an sort event
    */
    public void removeSortListener(ITreeTableSortListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONSORT);
        }
    }

    /**
    * accessor for the {@link ITreeTableStateChangeListener} list for an objects events.  Example of use:
    *<code>
    *  victim.getStateChangeListeners().add(ITreeTableStateChangeListener listener)
    *</code>
    * @returns a {@link Vector} list of the {@link ITreeTableStateChangeListener} registered for
    * the statechange event.
    */
    public Vector getStateChangeListeners() {
        synchronized (getDomLockObject()) {
            // State change listeners receive a TreeTableStateChangeEvent.
            return getEventListeners(EventType.ONSTATECHANGE);
        }
    }

    /**
    * register a {@link ITreeTableStateChangeListener} with an statechange event
    */
    public void addStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            addEventListener(listener, EventType.ONSTATECHANGE);
        }
    }

    /**
    * unregister a {@link ITreeTableStateChangeListener} with an statechange event
    */
    public void removeStateChangeListener(ITreeTableStateChangeListener listener) {
        synchronized (getDomLockObject()) {
            removeEventListener(listener, EventType.ONSTATECHANGE);
        }
    }

    public MeasureType[] getPadding() {
        // Reads padding as up to four MeasureType tokens, using the same tokenising as the border
        // lists.
        synchronized (getDomLockObject()) {
            MeasureType[] list = null;
            String attrValue = this.getElement().getAttribute("padding");
            // Space-separated text such as "a b" yields two tokens, so the result has two entries.
            StringTokenizer st = new StringTokenizer(attrValue, " ");
            int len = st.countTokens();
            list = new MeasureType[len];
            for (int i = 0; i < len; i++) {
                list[i] = MeasureType.findType(st.nextToken());
            }
            return list;
        }
    }

    public void setPadding(MeasureType padding) {
        // A single padding value is stored as one token and comes back from getPadding as a
        // one-element array.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (padding != null) {
                attrValue = String.valueOf(padding);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("padding", attrValue);
            } else {
                this.getElement().removeAttribute("padding");
            }
        }
    }

    public void setPadding(MeasureType[] padding) {
        // Null removes padding before any length check is made.
        if (padding == null) {
            synchronized (getDomLockObject()) {
                this.getElement().removeAttribute("padding");
            }
            return;
        }
        // More than four padding entries are refused with IllegalArgumentException, and the old
        // padding remains.
        if (padding.length > 4) {
            throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
        }
        synchronized (getDomLockObject()) {
            // Joins the entries with single spaces. An empty array writes an empty value rather
            // than removing padding.
            StringBuffer list = new StringBuffer();
            for (int i = 0; i < padding.length; i++) {
                if (i > 0) {
                    list.append(" ");
                }
                list.append(String.valueOf(padding[i]));
            }
            this.getElement().setAttribute("padding", list.toString());
        }
    }

    public Component getPopup() {
        synchronized (getDomLockObject()) {
            // The popup attribute holds a reference of the form "#" followed by an id, as written
            // by setPopup.
            String target = this.getElement().getAttribute("popup");
            // The length test requires at least one character after the leading mark. For "#menu",
            // substring(1) gives "menu", which findComponent resolves; a lone "#", an empty value
            // or null makes the method return null.
            if ((target != null) && (target.length() > 1)) {
                return findComponent(target.substring(1));
            }
            return null;
        }
    }

    public void setPopup(Component popup) {
        synchronized (getDomLockObject()) {
            // The popup must be non-null, since its getId is called to build "#" + id; detaching a
            // popup goes through clearPopup instead. Only the id is stored, so getPopup finds the
            // component again by that id.
            String attrValue = "#" + popup.getId();
            this.getElement().setAttribute("popup", attrValue);
        }
    }

    public void clearPopup() {
        synchronized (getDomLockObject()) {
            // Removes the reference, so getPopup then returns null whenever getAttribute reports
            // null or text of one character or less.
            this.getElement().removeAttribute("popup");
        }
    }

    public boolean getPopupVisible() {
        synchronized (getDomLockObject()) {
            // popupVisible is a stored flag; reading it does not look up the popup component.
            return Boolean.valueOf(this.getElement().getAttribute("popupVisible"));
        }
    }

    public void setPopupVisible(boolean popupVisible) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false" without checking that a popup is set.
            String attrValue = String.valueOf(popupVisible);
            this.getElement().setAttribute("popupVisible", attrValue);
        }
    }

    public void clearPopupVisible() {
        synchronized (getDomLockObject()) {
            // Removes popupVisible.
            this.getElement().removeAttribute("popupVisible");
        }
    }

    public boolean getQuickEdit() {
        synchronized (getDomLockObject()) {
            // Returns true only when quickEdit holds "true", ignoring case.
            return Boolean.valueOf(this.getElement().getAttribute("quickEdit"));
        }
    }

    public void setQuickEdit(boolean quickEdit) {
        synchronized (getDomLockObject()) {
            // Writes the quickEdit flag as text.
            String attrValue = String.valueOf(quickEdit);
            this.getElement().setAttribute("quickEdit", attrValue);
        }
    }

    public void clearQuickEdit() {
        synchronized (getDomLockObject()) {
            // Removes quickEdit.
            this.getElement().removeAttribute("quickEdit");
        }
    }

    public QuickEditHorizontalNavPolicyType getQuickEditHorizontalNavigationKeys() {
        synchronized (getDomLockObject()) {
            // Reads the horizontal key policy for quick edit through
            // QuickEditHorizontalNavPolicyType.findType. It is stored independently of the
            // quickEdit flag.
            return QuickEditHorizontalNavPolicyType.findType(this.getElement().getAttribute("quickEditHorizontalNavigationKeys"));
        }
    }

    public void setQuickEditHorizontalNavigationKeys(QuickEditHorizontalNavPolicyType quickEditHorizontalNavigationKeys) {
        // Null removes quickEditHorizontalNavigationKeys.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (quickEditHorizontalNavigationKeys != null) {
                attrValue = String.valueOf(quickEditHorizontalNavigationKeys);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("quickEditHorizontalNavigationKeys", attrValue);
            } else {
                this.getElement().removeAttribute("quickEditHorizontalNavigationKeys");
            }
        }
    }

    public boolean getResizableColumns() {
        synchronized (getDomLockObject()) {
            // Returns false for any text other than "true".
            return Boolean.valueOf(this.getElement().getAttribute("resizableColumns"));
        }
    }

    public void setResizableColumns(boolean resizableColumns) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false" for resizableColumns.
            String attrValue = String.valueOf(resizableColumns);
            this.getElement().setAttribute("resizableColumns", attrValue);
        }
    }

    public void clearResizableColumns() {
        synchronized (getDomLockObject()) {
            // Removes resizableColumns.
            this.getElement().removeAttribute("resizableColumns");
        }
    }

    public MeasureType getRowHeight() {
        synchronized (getDomLockObject()) {
            // Row height is a single MeasureType.
            return MeasureType.findType(this.getElement().getAttribute("rowHeight"));
        }
    }

    public void setRowHeight(MeasureType rowHeight) {
        // Null clears rowHeight.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (rowHeight != null) {
                attrValue = String.valueOf(rowHeight);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("rowHeight", attrValue);
            } else {
                this.getElement().removeAttribute("rowHeight");
            }
        }
    }

    public SelectionModeType getSelectionMode() {
        synchronized (getDomLockObject()) {
            // Maps the stored text through SelectionModeType.findType.
            return SelectionModeType.findType(this.getElement().getAttribute("selectionMode"));
        }
    }

    public void setSelectionMode(SelectionModeType selectionMode) {
        // Null removes selectionMode.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (selectionMode != null) {
                attrValue = String.valueOf(selectionMode);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("selectionMode", attrValue);
            } else {
                this.getElement().removeAttribute("selectionMode");
            }
        }
    }

    public SortType getSortType() {
        synchronized (getDomLockObject()) {
            // Reads sortType through SortType.findType. It is a stored attribute and is not
            // updated by sort events here.
            return SortType.findType(this.getElement().getAttribute("sortType"));
        }
    }

    public void setSortType(SortType sortType) {
        // Null removes sortType.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (sortType != null) {
                attrValue = String.valueOf(sortType);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("sortType", attrValue);
            } else {
                this.getElement().removeAttribute("sortType");
            }
        }
    }

    public boolean getSwappableColumns() {
        synchronized (getDomLockObject()) {
            // Only "true", in any case, reads as true.
            return Boolean.valueOf(this.getElement().getAttribute("swappableColumns"));
        }
    }

    public void setSwappableColumns(boolean swappableColumns) {
        synchronized (getDomLockObject()) {
            // Writes the swappableColumns flag.
            String attrValue = String.valueOf(swappableColumns);
            this.getElement().setAttribute("swappableColumns", attrValue);
        }
    }

    public void clearSwappableColumns() {
        synchronized (getDomLockObject()) {
            // Removes swappableColumns.
            this.getElement().removeAttribute("swappableColumns");
        }
    }

    public String getTabOrder() {
        synchronized (getDomLockObject()) {
            // tabOrder is kept as raw text; no parsing into numbers or component references
            // happens here.
            return this.getElement().getAttribute("tabOrder");
        }
    }

    public void setTabOrder(String tabOrder) {
        // Null removes tabOrder; any other string is stored unchanged.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (tabOrder != null) {
                attrValue = String.valueOf(tabOrder);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("tabOrder", attrValue);
            } else {
                this.getElement().removeAttribute("tabOrder");
            }
        }
    }

    public TextDecorationType getTextDecoration() {
        synchronized (getDomLockObject()) {
            // Reads textDecoration through TextDecorationType.findType.
            return TextDecorationType.findType(this.getElement().getAttribute("textDecoration"));
        }
    }

    public void setTextDecoration(TextDecorationType textDecoration) {
        // Null removes textDecoration.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (textDecoration != null) {
                attrValue = String.valueOf(textDecoration);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("textDecoration", attrValue);
            } else {
                this.getElement().removeAttribute("textDecoration");
            }
        }
    }

    public String getTooltip() {
        synchronized (getDomLockObject()) {
            // Returns the plain tooltip text, which is separate from dynamicTooltip and
            // tooltipFormat.
            return this.getElement().getAttribute("tooltip");
        }
    }

    public void setTooltip(String tooltip) {
        // Null removes tooltip; an empty string is stored as given.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (tooltip != null) {
                attrValue = String.valueOf(tooltip);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("tooltip", attrValue);
            } else {
                this.getElement().removeAttribute("tooltip");
            }
        }
    }

    public TooltipFormatType getTooltipFormat() {
        synchronized (getDomLockObject()) {
            // Maps tooltipFormat through TooltipFormatType.findType.
            return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
        }
    }

    public void setTooltipFormat(TooltipFormatType tooltipFormat) {
        // Null removes tooltipFormat.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (tooltipFormat != null) {
                attrValue = String.valueOf(tooltipFormat);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("tooltipFormat", attrValue);
            } else {
                this.getElement().removeAttribute("tooltipFormat");
            }
        }
    }

    public ColorType getVerticalLineColor() {
        synchronized (getDomLockObject()) {
            // Reads verticalLineColor, the counterpart of horizontalLineColor.
            return ColorType.findType(this.getElement().getAttribute("verticalLineColor"));
        }
    }

    public void setVerticalLineColor(ColorType verticalLineColor) {
        // Null removes verticalLineColor.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (verticalLineColor != null) {
                attrValue = String.valueOf(verticalLineColor);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("verticalLineColor", attrValue);
            } else {
                this.getElement().removeAttribute("verticalLineColor");
            }
        }
    }

    public BehaviorPolicyType getVerticalScrollBarPolicy() {
        synchronized (getDomLockObject()) {
            // The vertical scroll bar policy uses the same BehaviorPolicyType as the horizontal
            // one.
            return BehaviorPolicyType.findType(this.getElement().getAttribute("verticalScrollBarPolicy"));
        }
    }

    public void setVerticalScrollBarPolicy(BehaviorPolicyType verticalScrollBarPolicy) {
        // Null removes verticalScrollBarPolicy.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (verticalScrollBarPolicy != null) {
                attrValue = String.valueOf(verticalScrollBarPolicy);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("verticalScrollBarPolicy", attrValue);
            } else {
                this.getElement().removeAttribute("verticalScrollBarPolicy");
            }
        }
    }

    public MeasureType getVerticalScrollPosition() {
        synchronized (getDomLockObject()) {
            // Returns the stored vertical scroll offset as a MeasureType.
            return MeasureType.findType(this.getElement().getAttribute("verticalScrollPosition"));
        }
    }

    public void setVerticalScrollPosition(MeasureType verticalScrollPosition) {
        // Null removes verticalScrollPosition.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (verticalScrollPosition != null) {
                attrValue = String.valueOf(verticalScrollPosition);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("verticalScrollPosition", attrValue);
            } else {
                this.getElement().removeAttribute("verticalScrollPosition");
            }
        }
    }

    public boolean getVisible() {
        synchronized (getDomLockObject()) {
            // Reads only the visible attribute; a table whose attribute is not "true" reports
            // false.
            return Boolean.valueOf(this.getElement().getAttribute("visible"));
        }
    }

    public void setVisible(boolean visible) {
        synchronized (getDomLockObject()) {
            // Writes "true" or "false" for visible.
            String attrValue = String.valueOf(visible);
            this.getElement().setAttribute("visible", attrValue);
        }
    }

    public void clearVisible() {
        synchronized (getDomLockObject()) {
            // Removes visible rather than writing false.
            this.getElement().removeAttribute("visible");
        }
    }

    public MeasureType getWidth() {
        synchronized (getDomLockObject()) {
            // Width is a single MeasureType.
            return MeasureType.findType(this.getElement().getAttribute("width"));
        }
    }

    public void setWidth(MeasureType width) {
        // Null clears width.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (width != null) {
                attrValue = String.valueOf(width);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("width", attrValue);
            } else {
                this.getElement().removeAttribute("width");
            }
        }
    }

    public MeasureType getX() {
        synchronized (getDomLockObject()) {
            // x is read as a MeasureType, the same type used for y, width and height.
            return MeasureType.findType(this.getElement().getAttribute("x"));
        }
    }

    public void setX(MeasureType x) {
        // Null removes x.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (x != null) {
                attrValue = String.valueOf(x);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("x", attrValue);
            } else {
                this.getElement().removeAttribute("x");
            }
        }
    }

    public MeasureType getY() {
        synchronized (getDomLockObject()) {
            // Reads y as a MeasureType.
            return MeasureType.findType(this.getElement().getAttribute("y"));
        }
    }

    public void setY(MeasureType y) {
        // Null removes y.
        synchronized (getDomLockObject()) {
            String attrValue = null;
            if (y != null) {
                attrValue = String.valueOf(y);
            }
            if (attrValue != null) {
                this.getElement().setAttribute("y", attrValue);
            } else {
                this.getElement().removeAttribute("y");
            }
        }
    }
    
    public LockedColumn[] getLockedColumns() {
        synchronized (getDomLockObject()) {
            // Scans every child and keeps those that are LockedColumn instances, in child order,
            // so other child kinds in between are skipped.
            Component[] components = this.getChildren();
            if (components != null) {
                // A Vector collects the matches first, because their count is unknown until the
                // scan ends.
                Vector v = new Vector();
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof LockedColumn) {
                        v.addElement(components[i]);
                    }
                }
                LockedColumn[] list = null;
                // The result is null, not an empty array, when children exist but none is a
                // LockedColumn. Callers must test for null either way.
                if (v.size() > 0) {
                    list = new LockedColumn[v.size()];
                    for (int i = 0; i < list.length; i++) {
                        list[i] = (LockedColumn) v.elementAt(i);
                    }
                }
                return list;
            }
            // Also null when getChildren returns null, so both "no children" and "no matches" look
            // the same to callers.
            return null;
        }
    }

    public LockedColumn getLockedColumn(int index) {
        synchronized (getDomLockObject()) {
            // Rebuilds the whole list on each call. The index counts among locked columns only,
            // and a null list or an out-of-range index throws, so index must lie within the
            // current locked-column count.
            return getLockedColumns()[index];
        }
    }

    public void removeAllLockedColumns() {
        synchronized (getDomLockObject()) {
            // Takes a snapshot array before removing, so each removal cannot shift the positions
            // still to be visited.
            LockedColumn[] list = this.getLockedColumns();
            if (list != null) {
                for(int i = 0; i < list.length; i++) {
                    super.remove(list[i]);
                }
            }
        }
    }

    public void removeLockedColumn(int index) {
        synchronized (getDomLockObject()) {
            // Index 1 with children [L0, L1, C] removes L1, since other child kinds are ignored
            // when counting. The same throw rules as getLockedColumn apply.
            super.remove(getLockedColumns()[index]);
        }
    }

    public void addLockedColumn(LockedColumn lockedColumn) {
       synchronized (getDomLockObject()) {
            // If getChildren returns null, insert stays 0 and the new locked column becomes the
            // first child.
            int insert = 0;
            Component[] components = this.getChildren();
            if (components != null) {
                // insert before the first column, footer row or row; otherwise append
                for (insert = 0; insert < components.length; insert++) {
                    // Stops at the first Column, FooterRow or Row. With children [L, C, C, R], the
                    // scan breaks at index 1, so the new column lands after the existing locked
                    // column and before the columns. With no such child, insert ends at the child
                    // count and the column is appended.
                    if ((components[insert] instanceof Column)||(components[insert] instanceof FooterRow)||(components[insert] instanceof Row)) {
                        break; 
                    }
                }
            }
            // Inserts into the backing element at the computed position, so the new locked column
            // keeps the order of locked columns before columns, the footer row and rows.
            this.getElement().insertChildAt(insert, lockedColumn.getElement());
       }
    }

    public void removeLockedColumn(LockedColumn lockedColumn) {
       synchronized (getDomLockObject()) {
          // Removes the given component through Component.remove, the same path the index-based
          // removal uses.
          super.remove(lockedColumn);
      }
    }

    public Column[] getColumns() {
        synchronized (getDomLockObject()) {
            // Collects Column children in child order. The result is null when there are no
            // children or no columns.
            Component[] components = this.getChildren();
            if (components != null) {
                Vector v = new Vector();
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof Column) {
                        v.addElement(components[i]);
                    }
                }
                Column[] list = null;
                if (v.size() > 0) {
                    // The array is sized from the Vector, so it holds exactly the matched columns.
                    list = new Column[v.size()];
                    for (int i = 0; i < list.length; i++) {
                        list[i] = (Column) v.elementAt(i);
                    }
                }
                return list;
            }
            return null;
        }
    }

    public Column getColumn(int index) {
        synchronized (getDomLockObject()) {
            // Builds the full column list and indexes it. A table with no columns yields null
            // here, and indexing it throws.
            return getColumns()[index];
        }
    }

    public void removeAllColumns() {
        synchronized (getDomLockObject()) {
            // Snapshots the columns before removing them one by one.
            Column[] list = this.getColumns();
            if (list != null) {
                for(int i = 0; i < list.length; i++) {
                    super.remove(list[i]);
                }
            }
        }
    }

    public void removeColumn(int index) {
        synchronized (getDomLockObject()) {
            // The index counts columns only; locked columns, the footer row and rows are not
            // counted.
            super.remove(getColumns()[index]);
        }
    }

    public void addColumn(Column column) {
       synchronized (getDomLockObject()) {
            // With no children, insert stays 0 and the column is placed first.
            int insert = 0;
            Component[] components = this.getChildren();
            if (components != null) {
                // insert before the first footer row or row; otherwise append
                for (insert = 0; insert < components.length; insert++) {
                    // Stops at the first FooterRow or Row, so columns go after any locked columns.
                    // With children [L, C, F, R], the scan stops at index 2 and the new column
                    // follows the existing one.
                    if ((components[insert] instanceof FooterRow)||(components[insert] instanceof Row)) {
                        break; 
                    }
                }
            }
            // Inserts at the position found, or at the end when no footer row or row exists.
            this.getElement().insertChildAt(insert, column.getElement());
       }
    }

    public void removeColumn(Column column) {
       synchronized (getDomLockObject()) {
          // Removes the given column through Component.remove.
          super.remove(column);
      }
    }

    public FooterRow getFooterRow() {
        synchronized (getDomLockObject()) {
            // Returns the first FooterRow child found. Any later FooterRow children are never
            // reached by this getter.
            Component[] components = this.getChildren();
            if (components != null) {
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof FooterRow) {
                        return (FooterRow) components[i];
                    }
                }
            }
            // Null means no children or no footer row.
            return null;
        }
    }
    
    public void setFooterRow(FooterRow footerRow) {
       synchronized (getDomLockObject()) {
            Component[] components = this.getChildren();
            if (components != null) {
                for (int i = 0; i < components.length; i++) {
                    // Only the first footer row found is replaced. replaceComponent swaps it in
                    // place and the method returns at once, so the footer row keeps its position.
                    if (components[i] instanceof FooterRow) {
                        replaceComponent(components[i], footerRow);
                        return;
                    }
                }
            }
            int insert = 0;
            // Re-reads the children for the insertion scan; the earlier loop found no footer row
            // to replace.
            components = this.getChildren();
            if (components != null) {
                // insert before the first row; otherwise append
                for (insert = 0; insert < components.length; insert++) {
                    // Stops at the first Row, so the footer goes after locked columns and columns
                    // and before rows. With children [C, C, R, R], insert becomes 2.
                    if (components[insert] instanceof Row) {
                        break; 
                    }
                }
            }
            // When no row exists, insert equals the child count and the footer row is appended.
            this.getElement().insertChildAt(insert, footerRow.getElement());
       }
    }

    public void removeFooterRow(FooterRow footerRow) {
       synchronized (getDomLockObject()) {
          // Removes the given footer row through Component.remove. The argument is the component
          // itself, not an index.
          super.remove(footerRow);
      }
    }

    public Row[] getRows() {
        synchronized (getDomLockObject()) {
            // Collects Row children in child order. The result is null when there are no rows or
            // no children.
            Component[] components = this.getChildren();
            if (components != null) {
                Vector v = new Vector();
                for (int i = 0; i < components.length; i++) {
                    if (components[i] instanceof Row) {
                        v.addElement(components[i]);
                    }
                }
                Row[] list = null;
                if (v.size() > 0) {
                    list = new Row[v.size()];
                    for (int i = 0; i < list.length; i++) {
                        list[i] = (Row) v.elementAt(i);
                    }
                }
                return list;
            }
            return null;
        }
    }

    public Row getRow(int index) {
        synchronized (getDomLockObject()) {
            // Indexes the freshly built row list, so index must be below the current row count,
            // and the table must have at least one row.
            return getRows()[index];
        }
    }

    public void removeAllRows() {
        synchronized (getDomLockObject()) {
            // Snapshots the rows before removing them so the removals do not disturb the loop.
            Row[] list = this.getRows();
            if (list != null) {
                for(int i = 0; i < list.length; i++) {
                    super.remove(list[i]);
                }
            }
        }
    }

    public void removeRow(int index) {
        synchronized (getDomLockObject()) {
            // The index counts rows only, so index 0 is the first Row even when columns and a
            // footer row come before it.
            super.remove(getRows()[index]);
        }
    }

    public void addRow(Row row) {
       synchronized (getDomLockObject()) {
          // No ordering scan is done here, unlike addLockedColumn, addColumn and setFooterRow. Row
          // placement is left to Component.add.
          super.add(row);
      }
    }

    public void removeRow(Row row) {
       synchronized (getDomLockObject()) {
          // Removes the given row through Component.remove.
          super.remove(row);
      }
    }

   public void handleEvent(Application application, IEventParameters parameter) {
        Object event = null;
        // Resolves the "event" parameter to an EventType. The branches below compare with ==, so
        // they match only when findType returns the very constant being tested.
        EventType type = EventType.findType(parameter.getParameter("event"));
        if (type == EventType.ONACTIVEGAINED) {
            Vector listeners = this.getActiveGainedListeners();
            // A recognised type with no listener vector ends here. super.handleEvent is reached
            // only for types that none of these branches match.
            if (listeners == null) {
                return;
            }
            // One ActiveEvent is built and passed to every listener, so any state one listener
            // changes on it is seen by the listeners after it.
            event = new ActiveEvent(parameter, application);
            // Walks the vector by index in its stored order and re-reads size on each pass. The
            // lock is not held during dispatch; getActiveGainedListeners took it only to fetch the
            // vector.
            for (int i = 0; i < listeners.size(); i++) {
               ((IActiveListener) listeners.elementAt(i)).processEvent((ActiveEvent) event);
            }
            return;
        }
        if (type == EventType.ONACTIVELOST) {
            // activelost uses the same event class and listener interface as activegained, but
            // reads its own vector.
            Vector listeners = this.getActiveLostListeners();
            if (listeners == null) {
                return;
            }
            event = new ActiveEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IActiveListener) listeners.elementAt(i)).processEvent((ActiveEvent) event);
            }
            return;
        }
        if (type == EventType.ONAFTERSORT) {
            Vector listeners = this.getAfterSortListeners();
            if (listeners == null) {
                return;
            }
            // Builds a TreeTableAfterSortEvent from the raw parameters and the application for the
            // aftersort listeners.
            event = new TreeTableAfterSortEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableAfterSortListener) listeners.elementAt(i)).processEvent((TreeTableAfterSortEvent) event);
            }
            return;
        }
        if (type == EventType.ONBEFOREACTIVELOST) {
            Vector listeners = this.getBeforeActiveLostListeners();
            if (listeners == null) {
                return;
            }
            // beforeactivelost gets a BeforeActiveLostEvent, not the ActiveEvent used for
            // activelost.
            event = new BeforeActiveLostEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IBeforeActiveLostListener) listeners.elementAt(i)).processEvent((BeforeActiveLostEvent) event);
            }
            return;
        }
        if (type == EventType.ONCONTEXTMENU) {
            Vector listeners = this.getContextMenuListeners();
            if (listeners == null) {
                return;
            }
            // The context menu event is built once and shared by every listener in the vector.
            event = new ContextMenuEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IContextMenuListener) listeners.elementAt(i)).processEvent((ContextMenuEvent) event);
            }
            return;
        }
        if (type == EventType.ONCREATE) {
            Vector listeners = this.getCreateListeners();
            if (listeners == null) {
                return;
            }
            // Create listeners receive a CreateEvent built from the same parameter set.
            event = new CreateEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ICreateListener) listeners.elementAt(i)).processEvent((CreateEvent) event);
            }
            return;
        }
        if (type == EventType.ONDOUBLECLICK) {
            Vector listeners = this.getDoubleClickListeners();
            if (listeners == null) {
                return;
            }
            // doubleclick is dispatched as a MouseEvent, so its listeners are cast to
            // IMouseListener just as in the mouse branches.
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONDRAGDROP) {
            Vector listeners = this.getDragDropListeners();
            if (listeners == null) {
                return;
            }
            // Drag and drop events each build their own event class, so a listener must implement
            // the interface matching the key it was registered under.
            event = new DragDropEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IDragDropListener) listeners.elementAt(i)).processEvent((DragDropEvent) event);
            }
            return;
        }
        if (type == EventType.ONDRAGEND) {
            Vector listeners = this.getDragEndListeners();
            if (listeners == null) {
                return;
            }
            event = new DragEndEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IDragEndListener) listeners.elementAt(i)).processEvent((DragEndEvent) event);
            }
            return;
        }
        if (type == EventType.ONDRAGSTART) {
            Vector listeners = this.getDragStartListeners();
            if (listeners == null) {
                return;
            }
            event = new DragStartEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IDragStartListener) listeners.elementAt(i)).processEvent((DragStartEvent) event);
            }
            return;
        }
        if (type == EventType.ONEDIT) {
            Vector listeners = this.getEditListeners();
            if (listeners == null) {
                return;
            }
            // Every entry under ONEDIT is cast to ITreeTableEditListener; an entry of any other
            // type would make the cast throw ClassCastException mid-loop, after earlier listeners
            // had already run.
            event = new TreeTableEditEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableEditListener) listeners.elementAt(i)).processEvent((TreeTableEditEvent) event);
            }
            return;
        }
        if (type == EventType.ONEDITORCLOSE) {
            Vector listeners = this.getEditorCloseListeners();
            if (listeners == null) {
                return;
            }
            event = new TreeTableEditorCloseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableEditorCloseListener) listeners.elementAt(i)).processEvent((TreeTableEditorCloseEvent) event);
            }
            return;
        }
        if (type == EventType.ONEDITOROPEN) {
            Vector listeners = this.getEditorOpenListeners();
            if (listeners == null) {
                return;
            }
            event = new TreeTableEditorOpenEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableEditorOpenListener) listeners.elementAt(i)).processEvent((TreeTableEditorOpenEvent) event);
            }
            return;
        }
        if (type == EventType.ONKEYCHAR) {
            Vector listeners = this.getKeyCharListeners();
            if (listeners == null) {
                return;
            }
            // keychar, keydown and keyup each build a new KeyEvent from the parameters; no
            // KeyEvent is reused across branches.
            event = new KeyEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IKeyListener) listeners.elementAt(i)).processEvent((KeyEvent) event);
            }
            return;
        }
        if (type == EventType.ONKEYDOWN) {
            Vector listeners = this.getKeyDownListeners();
            if (listeners == null) {
                return;
            }
            event = new KeyEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IKeyListener) listeners.elementAt(i)).processEvent((KeyEvent) event);
            }
            return;
        }
        if (type == EventType.ONKEYUP) {
            Vector listeners = this.getKeyUpListeners();
            if (listeners == null) {
                return;
            }
            event = new KeyEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IKeyListener) listeners.elementAt(i)).processEvent((KeyEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEDOWN) {
            Vector listeners = this.getMouseDownListeners();
            if (listeners == null) {
                return;
            }
            // Each mouse branch builds its own MouseEvent and serves only the vector for its key.
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEDRAG) {
            Vector listeners = this.getMouseDragListeners();
            if (listeners == null) {
                return;
            }
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEMOVE) {
            Vector listeners = this.getMouseMoveListeners();
            if (listeners == null) {
                return;
            }
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEOUT) {
            Vector listeners = this.getMouseOutListeners();
            if (listeners == null) {
                return;
            }
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEOVER) {
            Vector listeners = this.getMouseOverListeners();
            if (listeners == null) {
                return;
            }
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONMOUSEUP) {
            Vector listeners = this.getMouseUpListeners();
            if (listeners == null) {
                return;
            }
            event = new MouseEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IMouseListener) listeners.elementAt(i)).processEvent((MouseEvent) event);
            }
            return;
        }
        if (type == EventType.ONPOSITIONCHANGE) {
            Vector listeners = this.getPositionChangeListeners();
            if (listeners == null) {
                return;
            }
            // positionchange uses ScrollPanePositionChangeEvent. The stored scroll position
            // attributes are not updated here.
            event = new ScrollPanePositionChangeEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((IScrollPanePositionChangeListener) listeners.elementAt(i)).processEvent((ScrollPanePositionChangeEvent) event);
            }
            return;
        }
        if (type == EventType.ONSELECT) {
            Vector listeners = this.getSelectListeners();
            if (listeners == null) {
                return;
            }
            // Select listeners get a TreeTableSelectEvent carrying whatever the parameter set
            // holds.
            event = new TreeTableSelectEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableSelectListener) listeners.elementAt(i)).processEvent((TreeTableSelectEvent) event);
            }
            return;
        }
        if (type == EventType.ONSORT) {
            Vector listeners = this.getSortListeners();
            if (listeners == null) {
                return;
            }
            // The sort branch builds a TreeTableSortEvent; aftersort is handled in its own branch
            // above.
            event = new TreeTableSortEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableSortListener) listeners.elementAt(i)).processEvent((TreeTableSortEvent) event);
            }
            return;
        }
        if (type == EventType.ONSTATECHANGE) {
            Vector listeners = this.getStateChangeListeners();
            if (listeners == null) {
                return;
            }
            // Last table-specific branch. Any type not matched by now falls through to the call
            // below.
            event = new TreeTableStateChangeEvent(parameter, application);
            for (int i = 0; i < listeners.size(); i++) {
               ((ITreeTableStateChangeListener) listeners.elementAt(i)).processEvent((TreeTableStateChangeEvent) event);
            }
            return;
        }
        // Hands every other event type to Component's own handling, so behaviour for those types
        // is whatever the base class defines.
        super.handleEvent(application, parameter);
    }

}
