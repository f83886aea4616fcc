/*
 * Presents a tree-table UI component as a typed view over one XML element. Each property getter
 * reads one attribute of that element and turns it into a boolean, an int, a string, a typed value
 * or a space-separated array. Each setter writes the text form back, or removes the attribute.
 * Column and Row children live in the same element, and new columns are inserted ahead of the
 * first row. Listeners are registered per EventType through inherited methods, and handleEvent
 * later routes an incoming parameter set to them. Every element access runs inside a synchronized
 * block on the inherited DOM lock object, so it is serialized against other code that takes the
 * same lock.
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
import com.obnonor.xfc.events.TreeTableCollapseEvent;
import com.obnonor.xfc.events.TreeTableEditEvent;
import com.obnonor.xfc.events.TreeTableEditorCloseEvent;
import com.obnonor.xfc.events.TreeTableEditorOpenEvent;
import com.obnonor.xfc.events.TreeTableExpandEvent;
import com.obnonor.xfc.events.TreeTableFirstExpandEvent;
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
import com.obnonor.xfc.listeners.ITreeTableCollapseListener;
import com.obnonor.xfc.listeners.ITreeTableEditListener;
import com.obnonor.xfc.listeners.ITreeTableEditorCloseListener;
import com.obnonor.xfc.listeners.ITreeTableEditorOpenListener;
import com.obnonor.xfc.listeners.ITreeTableExpandListener;
import com.obnonor.xfc.listeners.ITreeTableFirstExpandListener;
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
import com.obnonor.xfc.types.RowImageVerticalAlignmentType;
import com.obnonor.xfc.types.SelectionModeType;
import com.obnonor.xfc.types.SortType;
import com.obnonor.xfc.types.TableNavWrapPolicyType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The class declares no fields, so every property and child lives in the element handed to
 * setElement. Reading a value back always goes through that element's attributes or its inherited
 * child list.
 */
public class Tree extends Component {
	/**
	 * Adopts an element that already exists rather than creating one. It is package-private, so
	 * only code in this package can wrap an existing element, and it writes or checks no
	 * attribute.
	 */
	Tree(Element element) {
		super.setElement(element);
	}

	/**
	 * Builds a fresh element named tree through the inherited Component.createElement factory,
	 * then delegates to the wrapping constructor. Both construction paths therefore set the
	 * element the same way.
	 */
	public Tree() {
		this(Component.createElement("tree", "http://openxal.org/ui/java"));
	}

	/**
	 * Returns the raw attribute text with no conversion. What comes back for an absent attribute
	 * is decided by Element.getAttribute.
	 */
	public String getAccessibleName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("accessibleName");
		}
	}

	/**
	 * A null argument removes the attribute instead of storing text, so a later get sees it as
	 * absent. Any other string, including an empty one, is stored unchanged, because
	 * String.valueOf on a String returns that same string.
	 */
	public void setAccessibleName(String accessibleName) {
		synchronized (getDomLockObject()) {
			String s = accessibleName == null ? null : String
					.valueOf(accessibleName);
			if (s != null)
				getElement().setAttribute("accessibleName", s);
			else
				getElement().removeAttribute("accessibleName");
		}
	}

	/**
	 * Converts the stored text into a BackgroundColorType through findType. What an unknown or
	 * missing text yields is decided by that lookup, not here.
	 */
	public BackgroundColorType getAltBackgroundColor() {
		synchronized (getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute(
					"altBackgroundColor"));
		}
	}

	/**
	 * The text written is String.valueOf of the value, which is its toString. A round trip through
	 * getAltBackgroundColor works only when findType accepts exactly what toString produces.
	 */
	public void setAltBackgroundColor(BackgroundColorType altBackgroundColor) {
		synchronized (getDomLockObject()) {
			String s = altBackgroundColor == null ? null : String
					.valueOf(altBackgroundColor);
			if (s != null)
				getElement().setAttribute("altBackgroundColor", s);
			else
				getElement().removeAttribute("altBackgroundColor");
		}
	}

	/**
	 * Reads the alternate foreground colour through ColorType.findType. Its setter follows the
	 * same toString and findType round-trip rule as the alternate background.
	 */
	public ColorType getAltColor() {
		synchronized (getDomLockObject()) {
			return ColorType
					.findType(getElement().getAttribute("altColor"));
		}
	}

	/**
	 * Null clears altColor; any other value is stored as its toString text.
	 */
	public void setAltColor(ColorType altColor) {
		synchronized (getDomLockObject()) {
			String s = altColor == null ? null : String.valueOf(altColor);
			if (s != null)
				getElement().setAttribute("altColor", s);
			else
				getElement().removeAttribute("altColor");
		}
	}

	/**
	 * The plain background uses the same BackgroundColorType conversion as altBackgroundColor but
	 * is kept under its own attribute, so the two never overwrite each other.
	 */
	public BackgroundColorType getBackgroundColor() {
		synchronized (getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute(
					"backgroundColor"));
		}
	}

	/**
	 * Stores the toString text of the colour, or removes backgroundColor when given null.
	 */
	public void setBackgroundColor(BackgroundColorType backgroundColor) {
		synchronized (getDomLockObject()) {
			String s = backgroundColor == null ? null : String
					.valueOf(backgroundColor);
			if (s != null)
				getElement().setAttribute("backgroundColor", s);
			else
				getElement().removeAttribute("backgroundColor");
		}
	}

	/**
	 * The image reference is kept as free text. Nothing here checks that it names a loadable
	 * resource.
	 */
	public String getBackgroundImage() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("backgroundImage");
		}
	}

	/**
	 * Null removes backgroundImage; any other string, empty included, is written as is.
	 */
	public void setBackgroundImage(String backgroundImage) {
		synchronized (getDomLockObject()) {
			String s = backgroundImage == null ? null : String
					.valueOf(backgroundImage);
			if (s != null)
				getElement().setAttribute("backgroundImage", s);
			else
				getElement().removeAttribute("backgroundImage");
		}
	}

	/**
	 * StringTokenizer splits on spaces and skips runs of them, so "A  B" yields two entries and an
	 * all-space value yields a zero-length array. Each token goes through ColorType.findType at
	 * its own position. countTokens is read before the loop, so the array is sized exactly and
	 * nextToken is never called past the end.
	 */
	public ColorType[] getBorderColor() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("borderColor");
			StringTokenizer st = new StringTokenizer(s, " ");
			int count = st.countTokens();
			ColorType[] types = new ColorType[count];
			for (int i = 0; i < count; i++) {
				String t = st.nextToken();
				types[i] = ColorType.findType(t);
			}
			return types;
		}
	}

	/**
	 * Single-value form: it stores one colour, which getBorderColor then returns as a one-element
	 * array. Null removes the attribute, the same as the array form does with null.
	 */
	public void setBorderColor(ColorType borderColor) {
		synchronized (getDomLockObject()) {
			String s = borderColor == null ? null : String
					.valueOf(borderColor);
			if (s != null)
				getElement().setAttribute("borderColor", s);
			else
				getElement().removeAttribute("borderColor");
		}
	}

	/**
	 * List form. Null removes the attribute. More than four entries throws
	 * IllegalArgumentException before the lock is taken, so nothing is written. Up to four values
	 * are joined with single spaces: {A, B, C} becomes "A B C". A zero-length array stores an
	 * empty string rather than removing the attribute.
	 */
	public void setBorderColor(ColorType[] borderColor) {
		if (borderColor == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderColor");
			}
			return;
		}
		// The length check reads only the argument, which is why it sits outside the synchronized
		// block.
		if (borderColor.length > 4)
			throw new IllegalArgumentException(
					"Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			String s;
			for (int i = 0; i < borderColor.length; i++) {
				// The separator goes before every entry except the first, so the text has no
				// leading or trailing space and tokenizes back to the same count.
				if (i > 0)
					sb.append(" ");
				s = String.valueOf(borderColor[i]);
				sb.append(s);
			}
			// The whole joined string replaces any earlier value in one setAttribute call, made
			// while the lock is held.
			getElement().setAttribute("borderColor", sb.toString());
		}
	}

	/**
	 * Same tokenizing as getBorderColor, but each token becomes a MeasureType. A value written by
	 * either setBorderCorner overload comes back as an array of one to four entries.
	 */
	public MeasureType[] getBorderCorner() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("borderCorner");
			StringTokenizer st = new StringTokenizer(s, " ");
			int count = st.countTokens();
			MeasureType[] types = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				String t = st.nextToken();
				types[i] = MeasureType.findType(t);
			}
			return types;
		}
	}

	/**
	 * Writes a single MeasureType as the whole borderCorner list, or removes the attribute when
	 * given null.
	 */
	public void setBorderCorner(MeasureType borderCorner) {
		synchronized (getDomLockObject()) {
			String s = borderCorner == null ? null : String
					.valueOf(borderCorner);
			if (s != null)
				getElement().setAttribute("borderCorner", s);
			else
				getElement().removeAttribute("borderCorner");
		}
	}

	/**
	 * Same rules as the list form of setBorderColor: null removes, more than four throws before
	 * any write, and the values are joined with single spaces.
	 */
	public void setBorderCorner(MeasureType[] borderCorner) {
		if (borderCorner == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderCorner");
			}
			return;
		}
		if (borderCorner.length > 4)
			throw new IllegalArgumentException(
					"Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			String s;
			for (int i = 0; i < borderCorner.length; i++) {
				if (i > 0)
					sb.append(" ");
				s = String.valueOf(borderCorner[i]);
				sb.append(s);
			}
			getElement().setAttribute("borderCorner", sb.toString());
		}
	}

	/**
	 * Unlike the other border properties, the position is a single value, not a list, so there is
	 * no array getter or setter for it.
	 */
	public BorderPositionType getBorderPosition() {
		synchronized (getDomLockObject()) {
			return BorderPositionType.findType(getElement().getAttribute(
					"borderPosition"));
		}
	}

	/**
	 * Null removes borderPosition; any other value is stored as its toString.
	 */
	public void setBorderPosition(BorderPositionType borderPosition) {
		synchronized (getDomLockObject()) {
			String s = borderPosition == null ? null : String
					.valueOf(borderPosition);
			if (s != null)
				getElement().setAttribute("borderPosition", s);
			else
				getElement().removeAttribute("borderPosition");
		}
	}

	/**
	 * Splits borderStyle on spaces and maps each token through BorderStyleType.findType, keeping
	 * the token order.
	 */
	public BorderStyleType[] getBorderStyle() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("borderStyle");
			StringTokenizer st = new StringTokenizer(s, " ");
			int count = st.countTokens();
			BorderStyleType[] types = new BorderStyleType[count];
			for (int i = 0; i < count; i++) {
				String t = st.nextToken();
				types[i] = BorderStyleType.findType(t);
			}
			return types;
		}
	}

	/**
	 * Stores one style as the entire list; getBorderStyle then reports a single entry.
	 */
	public void setBorderStyle(BorderStyleType borderStyle) {
		synchronized (getDomLockObject()) {
			String s = borderStyle == null ? null : String
					.valueOf(borderStyle);
			if (s != null)
				getElement().setAttribute("borderStyle", s);
			else
				getElement().removeAttribute("borderStyle");
		}
	}

	/**
	 * Accepts at most four styles; a longer array throws IllegalArgumentException and leaves the
	 * element unchanged.
	 */
	public void setBorderStyle(BorderStyleType[] borderStyle) {
		if (borderStyle == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderStyle");
			}
			return;
		}
		if (borderStyle.length > 4)
			throw new IllegalArgumentException(
					"Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			String s;
			for (int i = 0; i < borderStyle.length; i++) {
				if (i > 0)
					sb.append(" ");
				s = String.valueOf(borderStyle[i]);
				sb.append(s);
			}
			getElement().setAttribute("borderStyle", sb.toString());
		}
	}

	/**
	 * Splits borderWidth into MeasureType entries in stored order. An empty stored value gives a
	 * zero-length array.
	 */
	public MeasureType[] getBorderWidth() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("borderWidth");
			StringTokenizer st = new StringTokenizer(s, " ");
			int count = st.countTokens();
			MeasureType[] types = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				String t = st.nextToken();
				types[i] = MeasureType.findType(t);
			}
			return types;
		}
	}

	/**
	 * One width is written as the whole attribute, replacing any earlier multi-value list.
	 */
	public void setBorderWidth(MeasureType borderWidth) {
		synchronized (getDomLockObject()) {
			String s = borderWidth == null ? null : String
					.valueOf(borderWidth);
			if (s != null)
				getElement().setAttribute("borderWidth", s);
			else
				getElement().removeAttribute("borderWidth");
		}
	}

	/**
	 * Same null, length and joining rules as the other four-entry list setters, e.g. {W1, W2} is
	 * stored as "W1 W2".
	 */
	public void setBorderWidth(MeasureType[] borderWidth) {
		if (borderWidth == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("borderWidth");
			}
			return;
		}
		if (borderWidth.length > 4)
			throw new IllegalArgumentException(
					"Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			String s;
			for (int i = 0; i < borderWidth.length; i++) {
				if (i > 0)
					sb.append(" ");
				s = String.valueOf(borderWidth[i]);
				sb.append(s);
			}
			getElement().setAttribute("borderWidth", sb.toString());
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for text it cannot read, including null or an
	 * empty string. No default is substituted here, so callers reading a possibly cleared value
	 * must expect that.
	 */
	public int getBoxFlex() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute("boxFlex"));
		}
	}

	/**
	 * A primitive cannot be null, so this setter always writes: 3 is stored as "3", and no range
	 * check applies. Removing the attribute is left to clearBoxFlex.
	 */
	public void setBoxFlex(int boxFlex) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(boxFlex);
			getElement().setAttribute("boxFlex", s);
		}
	}

	/**
	 * The only way to unset boxFlex, because the int setter has no null form.
	 */
	public void clearBoxFlex() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("boxFlex");
		}
	}

	/**
	 * Returns the cardName text unchanged, with no lookup of any matching card.
	 */
	public String getCardName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("cardName");
		}
	}

	/**
	 * Null removes cardName; other strings are stored verbatim.
	 */
	public void setCardName(String cardName) {
		synchronized (getDomLockObject()) {
			String s = cardName == null ? null : String.valueOf(cardName);
			if (s != null)
				getElement().setAttribute("cardName", s);
			else
				getElement().removeAttribute("cardName");
		}
	}

	/**
	 * The Java name differs from the attribute: the style class is kept under "class". A method
	 * named getClass could not be declared here, because Object.getClass is final.
	 */
	public String getStyleClass() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("class");
		}
	}

	/**
	 * Writes to, or removes, the "class" attribute, not one named styleClass.
	 */
	public void setStyleClass(String styleClass) {
		synchronized (getDomLockObject()) {
			String s = styleClass == null ? null : String.valueOf(styleClass);
			if (s != null)
				getElement().setAttribute("class", s);
			else
				getElement().removeAttribute("class");
		}
	}

	/**
	 * The image shown for collapsed nodes is stored as plain text, alongside expandedImage and
	 * leafImage.
	 */
	public String getCollapsedImage() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("collapsedImage");
		}
	}

	/**
	 * Null removes collapsedImage; any other string is stored as given.
	 */
	public void setCollapsedImage(String collapsedImage) {
		synchronized (getDomLockObject()) {
			String s = collapsedImage == null ? null : String
					.valueOf(collapsedImage);
			if (s != null)
				getElement().setAttribute("collapsedImage", s);
			else
				getElement().removeAttribute("collapsedImage");
		}
	}

	/**
	 * Foreground colour, converted through ColorType.findType like the other colour getters.
	 */
	public ColorType getColor() {
		synchronized (getDomLockObject()) {
			return ColorType
					.findType(getElement().getAttribute("color"));
		}
	}

	/**
	 * Stores the colour's toString, or removes color on null.
	 */
	public void setColor(ColorType color) {
		synchronized (getDomLockObject()) {
			String s = color == null ? null : String.valueOf(color);
			if (s != null)
				getElement().setAttribute("color", s);
			else
				getElement().removeAttribute("color");
		}
	}

	/**
	 * Converts the cursor attribute through CursorType.findType.
	 */
	public CursorType getCursor() {
		synchronized (getDomLockObject()) {
			return CursorType.findType(getElement().getAttribute("cursor"));
		}
	}

	/**
	 * Null removes cursor; otherwise its toString is written.
	 */
	public void setCursor(CursorType cursor) {
		synchronized (getDomLockObject()) {
			String s = cursor == null ? null : String.valueOf(cursor);
			if (s != null)
				getElement().setAttribute("cursor", s);
			else
				getElement().removeAttribute("cursor");
		}
	}

	/**
	 * Boolean.valueOf gives true only for "true" in any letter case. Every other text, null
	 * included, reads as false, so an absent attribute and "false" look the same here.
	 */
	public boolean getDisabled() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("disabled"))
					.booleanValue();
		}
	}

	/**
	 * Always writes "true" or "false"; dropping the attribute needs clearDisabled.
	 */
	public void setDisabled(boolean disabled) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(disabled);
			getElement().setAttribute("disabled", s);
		}
	}

	/**
	 * After this, getDisabled reports false, since Boolean.valueOf of a missing value never yields
	 * true.
	 */
	public void clearDisabled() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("disabled");
		}
	}

	/**
	 * Reads draggable with the same rule: only a case-insensitive "true" counts as true.
	 */
	public boolean getDraggable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("draggable"))
					.booleanValue();
		}
	}

	/**
	 * Writes the literal "true" or "false" to draggable.
	 */
	public void setDraggable(boolean draggable) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(draggable);
			getElement().setAttribute("draggable", s);
		}
	}

	/**
	 * Removes draggable; the getter then falls back to false.
	 */
	public void clearDraggable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("draggable");
		}
	}

	/**
	 * Same boolean reading as draggable, on its own droppable attribute.
	 */
	public boolean getDroppable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("droppable"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to droppable unconditionally.
	 */
	public void setDroppable(boolean droppable) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(droppable);
			getElement().setAttribute("droppable", s);
		}
	}

	/**
	 * Removes droppable so it reads back as false.
	 */
	public void clearDroppable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("droppable");
		}
	}

	/**
	 * Shadow colour via ColorType.findType; it is independent of dropShadowOffset, and either can
	 * be set alone.
	 */
	public ColorType getDropShadowColor() {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute(
					"dropShadowColor"));
		}
	}

	/**
	 * Null removes dropShadowColor; any other value is stored as its toString.
	 */
	public void setDropShadowColor(ColorType dropShadowColor) {
		synchronized (getDomLockObject()) {
			String s = dropShadowColor == null ? null : String
					.valueOf(dropShadowColor);
			if (s != null)
				getElement().setAttribute("dropShadowColor", s);
			else
				getElement().removeAttribute("dropShadowColor");
		}
	}

	/**
	 * The shadow offset is one MeasureType, not a four-entry list like the border measures.
	 */
	public MeasureType getDropShadowOffset() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute(
					"dropShadowOffset"));
		}
	}

	/**
	 * Null removes dropShadowOffset; a value is written as its toString.
	 */
	public void setDropShadowOffset(MeasureType dropShadowOffset) {
		synchronized (getDomLockObject()) {
			String s = dropShadowOffset == null ? null : String
					.valueOf(dropShadowOffset);
			if (s != null)
				getElement().setAttribute("dropShadowOffset", s);
			else
				getElement().removeAttribute("dropShadowOffset");
		}
	}

	/**
	 * Converts dynamicTooltip through DynamicTooltipType.findType; it is separate from the tooltip
	 * text and from tooltipFormat.
	 */
	public DynamicTooltipType getDynamicTooltip() {
		synchronized (getDomLockObject()) {
			return DynamicTooltipType.findType(getElement().getAttribute(
					"dynamicTooltip"));
		}
	}

	/**
	 * Null removes dynamicTooltip; any other value is stored as its toString.
	 */
	public void setDynamicTooltip(DynamicTooltipType dynamicTooltip) {
		synchronized (getDomLockObject()) {
			String s = dynamicTooltip == null ? null : String
					.valueOf(dynamicTooltip);
			if (s != null)
				getElement().setAttribute("dynamicTooltip", s);
			else
				getElement().removeAttribute("dynamicTooltip");
		}
	}

	/**
	 * The image for expanded nodes is kept as raw text, paired with collapsedImage.
	 */
	public String getExpandedImage() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("expandedImage");
		}
	}

	/**
	 * Null removes expandedImage; empty and other strings are stored unchanged.
	 */
	public void setExpandedImage(String expandedImage) {
		synchronized (getDomLockObject()) {
			String s = expandedImage == null ? null : String
					.valueOf(expandedImage);
			if (s != null)
				getElement().setAttribute("expandedImage", s);
			else
				getElement().removeAttribute("expandedImage");
		}
	}

	/**
	 * Only a case-insensitive "true" makes this return true.
	 */
	public boolean getExtendVerticalLines() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("extendVerticalLines"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to extendVerticalLines.
	 */
	public void setExtendVerticalLines(boolean extendVerticalLines) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(extendVerticalLines);
			getElement().setAttribute("extendVerticalLines", s);
		}
	}

	/**
	 * Removes extendVerticalLines, after which the getter returns false.
	 */
	public void clearExtendVerticalLines() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("extendVerticalLines");
		}
	}

	/**
	 * Reads focusable with the Boolean.valueOf rule, so an absent value means false.
	 */
	public boolean getFocusable() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focusable"))
					.booleanValue();
		}
	}

	/**
	 * Stores "true" or "false" to focusable every call.
	 */
	public void setFocusable(boolean focusable) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(focusable);
			getElement().setAttribute("focusable", s);
		}
	}

	/**
	 * Removes focusable.
	 */
	public void clearFocusable() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focusable");
		}
	}

	/**
	 * Reports the focused attribute as stored in the element. Nothing here checks it against any
	 * other component's state.
	 */
	public boolean getFocused() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("focused"))
					.booleanValue();
		}
	}

	/**
	 * Writes focused as "true" or "false".
	 */
	public void setFocused(boolean focused) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(focused);
			getElement().setAttribute("focused", s);
		}
	}

	/**
	 * Removes focused, after which the getter reads false.
	 */
	public void clearFocused() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("focused");
		}
	}

	/**
	 * Anti-aliasing flag, read with the same case-insensitive "true" rule.
	 */
	public boolean getFontAntiAlias() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("fontAntiAlias")).booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to fontAntiAlias.
	 */
	public void setFontAntiAlias(boolean fontAntiAlias) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(fontAntiAlias);
			getElement().setAttribute("fontAntiAlias", s);
		}
	}

	/**
	 * Removes fontAntiAlias.
	 */
	public void clearFontAntiAlias() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("fontAntiAlias");
		}
	}

	/**
	 * The font properties are stored as four separate attributes (family, size, style and weight),
	 * each with its own type lookup.
	 */
	public FontFamilyType getFontFamily() {
		synchronized (getDomLockObject()) {
			return FontFamilyType.findType(getElement().getAttribute(
					"fontFamily"));
		}
	}

	/**
	 * Null removes fontFamily; otherwise its toString is stored.
	 */
	public void setFontFamily(FontFamilyType fontFamily) {
		synchronized (getDomLockObject()) {
			String s = fontFamily == null ? null : String.valueOf(fontFamily);
			if (s != null)
				getElement().setAttribute("fontFamily", s);
			else
				getElement().removeAttribute("fontFamily");
		}
	}

	/**
	 * Font size uses FontMeasureType rather than the MeasureType used for layout sizes.
	 */
	public FontMeasureType getFontSize() {
		synchronized (getDomLockObject()) {
			return FontMeasureType.findType(getElement().getAttribute(
					"fontSize"));
		}
	}

	/**
	 * Null removes fontSize; otherwise its toString is written.
	 */
	public void setFontSize(FontMeasureType fontSize) {
		synchronized (getDomLockObject()) {
			String s = fontSize == null ? null : String.valueOf(fontSize);
			if (s != null)
				getElement().setAttribute("fontSize", s);
			else
				getElement().removeAttribute("fontSize");
		}
	}

	/**
	 * Converts fontStyle through FontStyleType.findType.
	 */
	public FontStyleType getFontStyle() {
		synchronized (getDomLockObject()) {
			return FontStyleType.findType(getElement().getAttribute(
					"fontStyle"));
		}
	}

	/**
	 * Null removes fontStyle; otherwise its toString is stored.
	 */
	public void setFontStyle(FontStyleType fontStyle) {
		synchronized (getDomLockObject()) {
			String s = fontStyle == null ? null : String.valueOf(fontStyle);
			if (s != null)
				getElement().setAttribute("fontStyle", s);
			else
				getElement().removeAttribute("fontStyle");
		}
	}

	/**
	 * Converts fontWeight through FontWeightType.findType.
	 */
	public FontWeightType getFontWeight() {
		synchronized (getDomLockObject()) {
			return FontWeightType.findType(getElement().getAttribute(
					"fontWeight"));
		}
	}

	/**
	 * Null removes fontWeight; otherwise its toString is stored.
	 */
	public void setFontWeight(FontWeightType fontWeight) {
		synchronized (getDomLockObject()) {
			String s = fontWeight == null ? null : String.valueOf(fontWeight);
			if (s != null)
				getElement().setAttribute("fontWeight", s);
			else
				getElement().removeAttribute("fontWeight");
		}
	}

	/**
	 * Parsed with Integer.parseInt, so unreadable or missing text throws NumberFormatException
	 * rather than returning a span of 1.
	 */
	public int getGridColumnSpan() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute(
					"gridColumnSpan"));
		}
	}

	/**
	 * Any int is stored as its decimal text, including zero or negatives, since no range check is
	 * made.
	 */
	public void setGridColumnSpan(int gridColumnSpan) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(gridColumnSpan);
			getElement().setAttribute("gridColumnSpan", s);
		}
	}

	/**
	 * The only way to unset gridColumnSpan.
	 */
	public void clearGridColumnSpan() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridColumnSpan");
		}
	}

	/**
	 * Horizontal and vertical grid alignment share GridAlignmentType but use separate attributes.
	 */
	public GridAlignmentType getGridHorizontalAlignment() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute(
					"gridHorizontalAlignment"));
		}
	}

	/**
	 * Null removes gridHorizontalAlignment; any other value is stored as its toString.
	 */
	public void setGridHorizontalAlignment(
			GridAlignmentType gridHorizontalAlignment) {
		synchronized (getDomLockObject()) {
			String s = gridHorizontalAlignment == null ? null : String
					.valueOf(gridHorizontalAlignment);
			if (s != null)
				getElement().setAttribute("gridHorizontalAlignment", s);
			else
				getElement().removeAttribute("gridHorizontalAlignment");
		}
	}

	/**
	 * Only a case-insensitive "true" counts as true; missing reads as false.
	 */
	public boolean getGridHorizontalGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("gridHorizontalGrabSpace"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to gridHorizontalGrabSpace.
	 */
	public void setGridHorizontalGrabSpace(boolean gridHorizontalGrabSpace) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(gridHorizontalGrabSpace);
			getElement().setAttribute("gridHorizontalGrabSpace", s);
		}
	}

	/**
	 * Removes gridHorizontalGrabSpace.
	 */
	public void clearGridHorizontalGrabSpace() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridHorizontalGrabSpace");
		}
	}

	/**
	 * Same parseInt behaviour as getGridColumnSpan: no default, NumberFormatException on
	 * unreadable text.
	 */
	public int getGridRowSpan() {
		synchronized (getDomLockObject()) {
			return Integer
					.parseInt(getElement().getAttribute("gridRowSpan"));
		}
	}

	/**
	 * Stores gridRowSpan as decimal text with no range check.
	 */
	public void setGridRowSpan(int gridRowSpan) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(gridRowSpan);
			getElement().setAttribute("gridRowSpan", s);
		}
	}

	/**
	 * Removes gridRowSpan; getGridRowSpan will then throw until a new value is set.
	 */
	public void clearGridRowSpan() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridRowSpan");
		}
	}

	/**
	 * Vertical counterpart of getGridHorizontalAlignment, stored under gridVerticalAlignment.
	 */
	public GridAlignmentType getGridVerticalAlignment() {
		synchronized (getDomLockObject()) {
			return GridAlignmentType.findType(getElement().getAttribute(
					"gridVerticalAlignment"));
		}
	}

	/**
	 * Null removes gridVerticalAlignment; any other value is stored as its toString.
	 */
	public void setGridVerticalAlignment(
			GridAlignmentType gridVerticalAlignment) {
		synchronized (getDomLockObject()) {
			String s = gridVerticalAlignment == null ? null : String
					.valueOf(gridVerticalAlignment);
			if (s != null)
				getElement().setAttribute("gridVerticalAlignment", s);
			else
				getElement().removeAttribute("gridVerticalAlignment");
		}
	}

	/**
	 * Only a case-insensitive "true" counts as true.
	 */
	public boolean getGridVerticalGrabSpace() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("gridVerticalGrabSpace"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to gridVerticalGrabSpace.
	 */
	public void setGridVerticalGrabSpace(boolean gridVerticalGrabSpace) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(gridVerticalGrabSpace);
			getElement().setAttribute("gridVerticalGrabSpace", s);
		}
	}

	/**
	 * Removes gridVerticalGrabSpace.
	 */
	public void clearGridVerticalGrabSpace() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("gridVerticalGrabSpace");
		}
	}

	/**
	 * Height is one MeasureType, converted with findType.
	 */
	public MeasureType getHeight() {
		synchronized (getDomLockObject()) {
			return MeasureType
					.findType(getElement().getAttribute("height"));
		}
	}

	/**
	 * Null removes height; a value is stored as its toString.
	 */
	public void setHeight(MeasureType height) {
		synchronized (getDomLockObject()) {
			String s = height == null ? null : String.valueOf(height);
			if (s != null)
				getElement().setAttribute("height", s);
			else
				getElement().removeAttribute("height");
		}
	}

	/**
	 * Highlight background colour, kept apart from backgroundColor and altBackgroundColor.
	 */
	public BackgroundColorType getHighlightBackgroundColor() {
		synchronized (getDomLockObject()) {
			return BackgroundColorType.findType(getElement().getAttribute(
					"highlightBackgroundColor"));
		}
	}

	/**
	 * Null removes highlightBackgroundColor; any other value is stored as its toString.
	 */
	public void setHighlightBackgroundColor(
			BackgroundColorType highlightBackgroundColor) {
		synchronized (getDomLockObject()) {
			String s = highlightBackgroundColor == null ? null : String
					.valueOf(highlightBackgroundColor);
			if (s != null)
				getElement().setAttribute("highlightBackgroundColor", s);
			else
				getElement().removeAttribute("highlightBackgroundColor");
		}
	}

	/**
	 * Highlight foreground colour via ColorType.findType.
	 */
	public ColorType getHighlightColor() {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute(
					"highlightColor"));
		}
	}

	/**
	 * Null removes highlightColor; any other value is stored as its toString.
	 */
	public void setHighlightColor(ColorType highlightColor) {
		synchronized (getDomLockObject()) {
			String s = highlightColor == null ? null : String
					.valueOf(highlightColor);
			if (s != null)
				getElement().setAttribute("highlightColor", s);
			else
				getElement().removeAttribute("highlightColor");
		}
	}

	/**
	 * Colour of horizontal lines, stored separately from verticalLineColor and treeLineColor.
	 */
	public ColorType getHorizontalLineColor() {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute(
					"horizontalLineColor"));
		}
	}

	/**
	 * Null removes horizontalLineColor; any other value is stored as its toString.
	 */
	public void setHorizontalLineColor(ColorType horizontalLineColor) {
		synchronized (getDomLockObject()) {
			String s = horizontalLineColor == null ? null : String
					.valueOf(horizontalLineColor);
			if (s != null)
				getElement().setAttribute("horizontalLineColor", s);
			else
				getElement().removeAttribute("horizontalLineColor");
		}
	}

	/**
	 * Scroll-bar policy uses BehaviorPolicyType; the vertical bar has its own attribute.
	 */
	public BehaviorPolicyType getHorizontalScrollBarPolicy() {
		synchronized (getDomLockObject()) {
			return BehaviorPolicyType.findType(getElement().getAttribute(
					"horizontalScrollBarPolicy"));
		}
	}

	/**
	 * Null removes horizontalScrollBarPolicy; any other value is stored as its toString.
	 */
	public void setHorizontalScrollBarPolicy(
			BehaviorPolicyType horizontalScrollBarPolicy) {
		synchronized (getDomLockObject()) {
			String s = horizontalScrollBarPolicy == null ? null : String
					.valueOf(horizontalScrollBarPolicy);
			if (s != null)
				getElement().setAttribute("horizontalScrollBarPolicy", s);
			else
				getElement().removeAttribute("horizontalScrollBarPolicy");
		}
	}

	/**
	 * The scroll offset is a MeasureType read from the element, so it reflects whatever was last
	 * written there.
	 */
	public MeasureType getHorizontalScrollPosition() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute(
					"horizontalScrollPosition"));
		}
	}

	/**
	 * Null removes horizontalScrollPosition; any other value is stored as its toString.
	 */
	public void setHorizontalScrollPosition(
			MeasureType horizontalScrollPosition) {
		synchronized (getDomLockObject()) {
			String s = horizontalScrollPosition == null ? null : String
					.valueOf(horizontalScrollPosition);
			if (s != null)
				getElement().setAttribute("horizontalScrollPosition", s);
			else
				getElement().removeAttribute("horizontalScrollPosition");
		}
	}

	/**
	 * Returns the id text that setPopup on another component copies when it builds a "#id"
	 * reference.
	 */
	public String getId() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("id");
		}
	}

	/**
	 * setPopup copies this id into the other component's popup attribute at call time. Changing
	 * the id afterwards leaves that stored reference on the old text.
	 */
	public void setId(String id) {
		synchronized (getDomLockObject()) {
			String s = id == null ? null : String.valueOf(id);
			if (s != null)
				getElement().setAttribute("id", s);
			else
				getElement().removeAttribute("id");
		}
	}

	/**
	 * Parsed with Integer.parseInt, which throws NumberFormatException on unreadable or missing
	 * text.
	 */
	public int getKeyMatchReset() {
		synchronized (getDomLockObject()) {
			return Integer.parseInt(getElement().getAttribute(
					"keyMatchReset"));
		}
	}

	/**
	 * Stores keyMatchReset as decimal text, e.g. 500 becomes "500".
	 */
	public void setKeyMatchReset(int keyMatchReset) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(keyMatchReset);
			getElement().setAttribute("keyMatchReset", s);
		}
	}

	/**
	 * Removes keyMatchReset.
	 */
	public void clearKeyMatchReset() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("keyMatchReset");
		}
	}

	/**
	 * The image for leaf nodes, stored as plain text like the collapsed and expanded images.
	 */
	public String getLeafImage() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("leafImage");
		}
	}

	/**
	 * Null removes leafImage; other strings are stored as given.
	 */
	public void setLeafImage(String leafImage) {
		synchronized (getDomLockObject()) {
			String s = leafImage == null ? null : String.valueOf(leafImage);
			if (s != null)
				getElement().setAttribute("leafImage", s);
			else
				getElement().removeAttribute("leafImage");
		}
	}

	/**
	 * The name text is returned as stored; it is separate from the id that popup references use.
	 */
	public String getName() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("name");
		}
	}

	/**
	 * Null removes name; other strings are stored verbatim.
	 */
	public void setName(String name) {
		synchronized (getDomLockObject()) {
			String s = name == null ? null : String.valueOf(name);
			if (s != null)
				getElement().setAttribute("name", s);
			else
				getElement().removeAttribute("name");
		}
	}

	/**
	 * Converts navigationWrapPolicy through TableNavWrapPolicyType.findType.
	 */
	public TableNavWrapPolicyType getNavigationWrapPolicy() {
		synchronized (getDomLockObject()) {
			return TableNavWrapPolicyType.findType(getElement()
					.getAttribute("navigationWrapPolicy"));
		}
	}

	/**
	 * Null removes navigationWrapPolicy; any other value is stored as its toString.
	 */
	public void setNavigationWrapPolicy(
			TableNavWrapPolicyType navigationWrapPolicy) {
		synchronized (getDomLockObject()) {
			String s = navigationWrapPolicy == null ? null : String
					.valueOf(navigationWrapPolicy);
			if (s != null)
				getElement().setAttribute("navigationWrapPolicy", s);
			else
				getElement().removeAttribute("navigationWrapPolicy");
		}
	}

	/**
	 * Returns what the inherited registry holds for ONACTIVEGAINED. handleEvent reads this same
	 * list when that event arrives and treats null as no listeners. Whether the Vector is a live
	 * view or a copy is decided by the base class.
	 */
	public Vector getActiveGainedListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Registers under ONACTIVEGAINED only. ONACTIVELOST uses the same IActiveListener type, so one
	 * listener meant for both must be added through both methods.
	 */
	public void addActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Removes only the ONACTIVEGAINED registration; the same object registered under ONACTIVELOST
	 * stays.
	 */
	public void removeActiveGainedListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVEGAINED);
		}
	}

	/**
	 * Listener list for ONACTIVELOST, fetched under the lock.
	 */
	public Vector getActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONACTIVELOST);
		}
	}

	/**
	 * Registers for ONACTIVELOST; handleEvent passes these listeners an ActiveEvent, the same
	 * event type the gained branch uses.
	 */
	public void addActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Drops only the ONACTIVELOST entry for this listener.
	 */
	public void removeActiveLostListener(IActiveListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONACTIVELOST);
		}
	}

	/**
	 * Listeners here receive a TreeTableAfterSortEvent from handleEvent; they are a separate list
	 * from the ONSORT listeners.
	 */
	public Vector getAfterSortListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONAFTERSORT);
		}
	}

	/**
	 * Adds to ONAFTERSORT, which is independent of addSortListener.
	 */
	public void addAfterSortListener(ITreeTableAfterSortListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONAFTERSORT);
		}
	}

	/**
	 * Removes from ONAFTERSORT only.
	 */
	public void removeAfterSortListener(ITreeTableAfterSortListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONAFTERSORT);
		}
	}

	/**
	 * List for ONBEFOREACTIVELOST; its event type differs from the ActiveEvent used for the gained
	 * and lost events.
	 */
	public Vector getBeforeActiveLostListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Registers under ONBEFOREACTIVELOST.
	 */
	public void addBeforeActiveLostListener(IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Removes the ONBEFOREACTIVELOST registration.
	 */
	public void removeBeforeActiveLostListener(
			IBeforeActiveLostListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
		}
	}

	/**
	 * Collapse listeners; handleEvent builds a TreeTableCollapseEvent for them.
	 */
	public Vector getCollapseListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCOLLAPSE);
		}
	}

	/**
	 * Registers under ONCOLLAPSE.
	 */
	public void addCollapseListener(ITreeTableCollapseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCOLLAPSE);
		}
	}

	/**
	 * Removes from ONCOLLAPSE.
	 */
	public void removeCollapseListener(ITreeTableCollapseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCOLLAPSE);
		}
	}

	/**
	 * Context-menu listeners, which receive a ContextMenuEvent. They are unrelated to the popup
	 * attribute handled by getPopup and setPopup.
	 */
	public Vector getContextMenuListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Registers under ONCONTEXTMENU.
	 */
	public void addContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Removes from ONCONTEXTMENU.
	 */
	public void removeContextMenuListener(IContextMenuListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCONTEXTMENU);
		}
	}

	/**
	 * Create listeners, dispatched with a CreateEvent.
	 */
	public Vector getCreateListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONCREATE);
		}
	}

	/**
	 * Registers under ONCREATE.
	 */
	public void addCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Removes from ONCREATE.
	 */
	public void removeCreateListener(ICreateListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONCREATE);
		}
	}

	/**
	 * Double-click listeners share the IMouseListener type with the mouse events further down.
	 */
	public Vector getDoubleClickListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Each registration is keyed by its own EventType, so adding here does not subscribe the
	 * listener to mouse down, up or move.
	 */
	public void addDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Removes only the ONDOUBLECLICK registration.
	 */
	public void removeDoubleClickListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDOUBLECLICK);
		}
	}

	/**
	 * Drop listeners, dispatched with a DragDropEvent.
	 */
	public Vector getDragDropListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGDROP);
		}
	}

	/**
	 * Registers under ONDRAGDROP; the start and end of a drag use separate lists.
	 */
	public void addDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Removes from ONDRAGDROP.
	 */
	public void removeDragDropListener(IDragDropListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGDROP);
		}
	}

	/**
	 * Drag-end listeners, which receive a DragEndEvent.
	 */
	public Vector getDragEndListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGEND);
		}
	}

	/**
	 * Registers under ONDRAGEND.
	 */
	public void addDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Removes from ONDRAGEND.
	 */
	public void removeDragEndListener(IDragEndListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGEND);
		}
	}

	/**
	 * Drag-start listeners, which receive a DragStartEvent.
	 */
	public Vector getDragStartListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONDRAGSTART);
		}
	}

	/**
	 * Registers under ONDRAGSTART.
	 */
	public void addDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Removes from ONDRAGSTART.
	 */
	public void removeDragStartListener(IDragStartListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONDRAGSTART);
		}
	}

	/**
	 * Edit listeners, separate from the editor open and close lists, each with its own event type.
	 */
	public Vector getEditListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONEDIT);
		}
	}

	/**
	 * Registers under ONEDIT.
	 */
	public void addEditListener(ITreeTableEditListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONEDIT);
		}
	}

	/**
	 * Removes from ONEDIT.
	 */
	public void removeEditListener(ITreeTableEditListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONEDIT);
		}
	}

	/**
	 * Editor-close listeners, which receive a TreeTableEditorCloseEvent.
	 */
	public Vector getEditorCloseListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONEDITORCLOSE);
		}
	}

	/**
	 * Registers under ONEDITORCLOSE.
	 */
	public void addEditorCloseListener(ITreeTableEditorCloseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONEDITORCLOSE);
		}
	}

	/**
	 * Removes from ONEDITORCLOSE.
	 */
	public void removeEditorCloseListener(
			ITreeTableEditorCloseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONEDITORCLOSE);
		}
	}

	/**
	 * Editor-open listeners, which receive a TreeTableEditorOpenEvent.
	 */
	public Vector getEditorOpenListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONEDITOROPEN);
		}
	}

	/**
	 * Registers under ONEDITOROPEN.
	 */
	public void addEditorOpenListener(ITreeTableEditorOpenListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONEDITOROPEN);
		}
	}

	/**
	 * Removes from ONEDITOROPEN.
	 */
	public void removeEditorOpenListener(ITreeTableEditorOpenListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONEDITOROPEN);
		}
	}

	/**
	 * Expand listeners. ONFIRSTEXPAND is a distinct list, so a listener wanting both must register
	 * twice.
	 */
	public Vector getExpandListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONEXPAND);
		}
	}

	/**
	 * Registers under ONEXPAND.
	 */
	public void addExpandListener(ITreeTableExpandListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONEXPAND);
		}
	}

	/**
	 * Removes from ONEXPAND.
	 */
	public void removeExpandListener(ITreeTableExpandListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONEXPAND);
		}
	}

	/**
	 * First-expand listeners, dispatched with a TreeTableFirstExpandEvent.
	 */
	public Vector getFirstExpandListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONFIRSTEXPAND);
		}
	}

	/**
	 * Registers under ONFIRSTEXPAND.
	 */
	public void addFirstExpandListener(ITreeTableFirstExpandListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONFIRSTEXPAND);
		}
	}

	/**
	 * Removes from ONFIRSTEXPAND.
	 */
	public void removeFirstExpandListener(
			ITreeTableFirstExpandListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONFIRSTEXPAND);
		}
	}

	/**
	 * Key-character listeners. ONKEYCHAR, ONKEYDOWN and ONKEYUP all use IKeyListener and KeyEvent
	 * but keep three separate lists.
	 */
	public Vector getKeyCharListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYCHAR);
		}
	}

	/**
	 * Registers under ONKEYCHAR only.
	 */
	public void addKeyCharListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**
	 * Removes from ONKEYCHAR only.
	 */
	public void removeKeyCharListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYCHAR);
		}
	}

	/**
	 * Key-down list.
	 */
	public Vector getKeyDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYDOWN);
		}
	}

	/**
	 * Registers under ONKEYDOWN.
	 */
	public void addKeyDownListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**
	 * Removes from ONKEYDOWN.
	 */
	public void removeKeyDownListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYDOWN);
		}
	}

	/**
	 * Key-up list.
	 */
	public Vector getKeyUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONKEYUP);
		}
	}

	/**
	 * Registers under ONKEYUP.
	 */
	public void addKeyUpListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**
	 * Removes from ONKEYUP.
	 */
	public void removeKeyUpListener(IKeyListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONKEYUP);
		}
	}

	/**
	 * Mouse-down list. Each mouse event type has its own list, though all of them deliver a
	 * MouseEvent.
	 */
	public Vector getMouseDownListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Registers under ONMOUSEDOWN.
	 */
	public void addMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Removes from ONMOUSEDOWN.
	 */
	public void removeMouseDownListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDOWN);
		}
	}

	/**
	 * Mouse-drag list, separate from the drag start, drop and end events.
	 */
	public Vector getMouseDragListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Registers under ONMOUSEDRAG.
	 */
	public void addMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Removes from ONMOUSEDRAG.
	 */
	public void removeMouseDragListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEDRAG);
		}
	}

	/**
	 * Mouse-move list.
	 */
	public Vector getMouseMoveListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Registers under ONMOUSEMOVE.
	 */
	public void addMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Removes from ONMOUSEMOVE.
	 */
	public void removeMouseMoveListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEMOVE);
		}
	}

	/**
	 * Mouse-out list.
	 */
	public Vector getMouseOutListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Registers under ONMOUSEOUT.
	 */
	public void addMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Removes from ONMOUSEOUT.
	 */
	public void removeMouseOutListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOUT);
		}
	}

	/**
	 * Mouse-over list.
	 */
	public Vector getMouseOverListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Registers under ONMOUSEOVER.
	 */
	public void addMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Removes from ONMOUSEOVER.
	 */
	public void removeMouseOverListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEOVER);
		}
	}

	/**
	 * Mouse-up list.
	 */
	public Vector getMouseUpListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONMOUSEUP);
		}
	}

	/**
	 * Registers under ONMOUSEUP.
	 */
	public void addMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Removes from ONMOUSEUP.
	 */
	public void removeMouseUpListener(IMouseListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONMOUSEUP);
		}
	}

	/**
	 * Position-change listeners use the scroll-pane listener type, and handleEvent builds a
	 * ScrollPanePositionChangeEvent for them.
	 */
	public Vector getPositionChangeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Registers under ONPOSITIONCHANGE.
	 */
	public void addPositionChangeListener(IScrollPanePositionChangeListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Removes from ONPOSITIONCHANGE.
	 */
	public void removePositionChangeListener(IScrollPanePositionChangeListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONPOSITIONCHANGE);
		}
	}

	/**
	 * Selection listeners, which receive a TreeTableSelectEvent.
	 */
	public Vector getSelectListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONSELECT);
		}
	}

	/**
	 * Registers under ONSELECT.
	 */
	public void addSelectListener(ITreeTableSelectListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Removes from ONSELECT.
	 */
	public void removeSelectListener(ITreeTableSelectListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONSELECT);
		}
	}

	/**
	 * Sort listeners, which receive a TreeTableSortEvent. They are distinct from the after-sort
	 * listeners.
	 */
	public Vector getSortListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONSORT);
		}
	}

	/**
	 * Registers under ONSORT.
	 */
	public void addSortListener(ITreeTableSortListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONSORT);
		}
	}

	/**
	 * Removes from ONSORT.
	 */
	public void removeSortListener(ITreeTableSortListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONSORT);
		}
	}

	/**
	 * State-change listeners, which receive a TreeTableStateChangeEvent.
	 */
	public Vector getStateChangeListeners() {
		synchronized (getDomLockObject()) {
			return getEventListeners(EventType.ONSTATECHANGE);
		}
	}

	/**
	 * Registers under ONSTATECHANGE.
	 */
	public void addStateChangeListener(ITreeTableStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			addEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/**
	 * Removes from ONSTATECHANGE.
	 */
	public void removeStateChangeListener(ITreeTableStateChangeListener listener) {
		synchronized (getDomLockObject()) {
			removeEventListener(listener, EventType.ONSTATECHANGE);
		}
	}

	/**
	 * Padding is tokenized like the border measures: a stored "P1 P2" comes back as two
	 * MeasureType entries in that order.
	 */
	public MeasureType[] getPadding() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("padding");
			StringTokenizer st = new StringTokenizer(s, " ");
			int count = st.countTokens();
			MeasureType[] types = new MeasureType[count];
			for (int i = 0; i < count; i++) {
				String t = st.nextToken();
				types[i] = MeasureType.findType(t);
			}
			return types;
		}
	}

	/**
	 * Writes one measure as the whole padding list, or removes padding on null.
	 */
	public void setPadding(MeasureType padding) {
		synchronized (getDomLockObject()) {
			String s = padding == null ? null : String.valueOf(padding);
			if (s != null)
				getElement().setAttribute("padding", s);
			else
				getElement().removeAttribute("padding");
		}
	}

	/**
	 * Null removes padding. More than four entries throws IllegalArgumentException before the lock
	 * and before any write. Otherwise the entries are joined with single spaces, and an empty
	 * array stores an empty string.
	 */
	public void setPadding(MeasureType[] padding) {
		if (padding == null) {
			synchronized (getDomLockObject()) {
				getElement().removeAttribute("padding");
			}
			return;
		}
		if (padding.length > 4)
			throw new IllegalArgumentException(
					"Supplied list exceeded maximimum length of " + 4);
		synchronized (getDomLockObject()) {
			StringBuffer sb = new StringBuffer();
			String s;
			for (int i = 0; i < padding.length; i++) {
				if (i > 0)
					sb.append(" ");
				s = String.valueOf(padding[i]);
				sb.append(s);
			}
			getElement().setAttribute("padding", sb.toString());
		}
	}

	/**
	 * Resolves the popup reference that setPopup stores as '#' plus an id. The first character is
	 * dropped, without checking that it is '#', and the rest goes to findComponent: "#menu" looks
	 * up "menu". Null, empty or one-character text returns null with no lookup.
	 */
	public Component getPopup() {
		synchronized (getDomLockObject()) {
			String s = getElement().getAttribute("popup");
			// The length > 1 test excludes a bare "#", which would otherwise leave an empty id to
			// look up.
			if (s != null && s.length() > 1) {
				return findComponent(s.substring(1));
			}
			return null;
		}
	}

	/**
	 * Stores a reference by id, not the component itself: "#" followed by popup.getId(), read at
	 * call time. popup must be non-null because getId is called on it. Removing the reference is
	 * clearPopup's job.
	 */
	public void setPopup(Component popup) {
		synchronized (getDomLockObject()) {
			String s = new StringBuffer().append("#").append(popup.getId())
					.toString();
			getElement().setAttribute("popup", s);
		}
	}

	/**
	 * Removes the popup reference, after which getPopup returns null.
	 */
	public void clearPopup() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popup");
		}
	}

	/**
	 * Only a case-insensitive "true" makes this true. The flag is separate from whether a popup
	 * reference exists.
	 */
	public boolean getPopupVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("popupVisible"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to popupVisible.
	 */
	public void setPopupVisible(boolean popupVisible) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(popupVisible);
			getElement().setAttribute("popupVisible", s);
		}
	}

	/**
	 * Removes popupVisible.
	 */
	public void clearPopupVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("popupVisible");
		}
	}

	/**
	 * Quick-edit flag, read with the Boolean.valueOf rule.
	 */
	public boolean getQuickEdit() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("quickEdit"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to quickEdit.
	 */
	public void setQuickEdit(boolean quickEdit) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(quickEdit);
			getElement().setAttribute("quickEdit", s);
		}
	}

	/**
	 * Removes quickEdit.
	 */
	public void clearQuickEdit() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("quickEdit");
		}
	}

	/**
	 * Converts the navigation-keys policy through QuickEditHorizontalNavPolicyType.findType.
	 */
	public QuickEditHorizontalNavPolicyType getQuickEditHorizontalNavigationKeys() {
		synchronized (getDomLockObject()) {
			return QuickEditHorizontalNavPolicyType.findType(getElement()
					.getAttribute("quickEditHorizontalNavigationKeys"));
		}
	}

	/**
	 * Null removes quickEditHorizontalNavigationKeys; any other value is stored as its toString.
	 */
	public void setQuickEditHorizontalNavigationKeys(
			QuickEditHorizontalNavPolicyType quickEditHorizontalNavigationKeys) {
		synchronized (getDomLockObject()) {
			String s = quickEditHorizontalNavigationKeys == null ? null
					: String.valueOf(quickEditHorizontalNavigationKeys);
			if (s != null)
				getElement().setAttribute("quickEditHorizontalNavigationKeys",
						s);
			else
				getElement().removeAttribute(
						"quickEditHorizontalNavigationKeys");
		}
	}

	/**
	 * Column-resize flag; an absent value reads false.
	 */
	public boolean getResizableColumns() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("resizableColumns"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to resizableColumns.
	 */
	public void setResizableColumns(boolean resizableColumns) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(resizableColumns);
			getElement().setAttribute("resizableColumns", s);
		}
	}

	/**
	 * Removes resizableColumns.
	 */
	public void clearResizableColumns() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("resizableColumns");
		}
	}

	/**
	 * One MeasureType shared by every row, not a per-row list.
	 */
	public MeasureType getRowHeight() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute(
					"rowHeight"));
		}
	}

	/**
	 * Null removes rowHeight; any other value is stored as its toString.
	 */
	public void setRowHeight(MeasureType rowHeight) {
		synchronized (getDomLockObject()) {
			String s = rowHeight == null ? null : String.valueOf(rowHeight);
			if (s != null)
				getElement().setAttribute("rowHeight", s);
			else
				getElement().removeAttribute("rowHeight");
		}
	}

	/**
	 * Converts rowImageVerticalAlignment through RowImageVerticalAlignmentType.findType.
	 */
	public RowImageVerticalAlignmentType getRowImageVerticalAlignment() {
		synchronized (getDomLockObject()) {
			return RowImageVerticalAlignmentType.findType(getElement()
					.getAttribute("rowImageVerticalAlignment"));
		}
	}

	/**
	 * Null removes rowImageVerticalAlignment; any other value is stored as its toString.
	 */
	public void setRowImageVerticalAlignment(
			RowImageVerticalAlignmentType rowImageVerticalAlignment) {
		synchronized (getDomLockObject()) {
			String s = rowImageVerticalAlignment == null ? null : String
					.valueOf(rowImageVerticalAlignment);
			if (s != null)
				getElement().setAttribute("rowImageVerticalAlignment", s);
			else
				getElement().removeAttribute("rowImageVerticalAlignment");
		}
	}

	/**
	 * Converts selectionMode through SelectionModeType.findType.
	 */
	public SelectionModeType getSelectionMode() {
		synchronized (getDomLockObject()) {
			return SelectionModeType.findType(getElement().getAttribute(
					"selectionMode"));
		}
	}

	/**
	 * Null removes selectionMode; any other value is stored as its toString.
	 */
	public void setSelectionMode(SelectionModeType selectionMode) {
		synchronized (getDomLockObject()) {
			String s = selectionMode == null ? null : String
					.valueOf(selectionMode);
			if (s != null)
				getElement().setAttribute("selectionMode", s);
			else
				getElement().removeAttribute("selectionMode");
		}
	}

	/**
	 * Converts sortType through SortType.findType. The sort listeners are registered separately
	 * and are not affected by this attribute here.
	 */
	public SortType getSortType() {
		synchronized (getDomLockObject()) {
			return SortType.findType(getElement().getAttribute("sortType"));
		}
	}

	/**
	 * Null removes sortType; any other value is stored as its toString.
	 */
	public void setSortType(SortType sortType) {
		synchronized (getDomLockObject()) {
			String s = sortType == null ? null : String.valueOf(sortType);
			if (s != null)
				getElement().setAttribute("sortType", s);
			else
				getElement().removeAttribute("sortType");
		}
	}

	/**
	 * Column-swap flag; only a case-insensitive "true" counts.
	 */
	public boolean getSwappableColumns() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(
					getElement().getAttribute("swappableColumns"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to swappableColumns.
	 */
	public void setSwappableColumns(boolean swappableColumns) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(swappableColumns);
			getElement().setAttribute("swappableColumns", s);
		}
	}

	/**
	 * Removes swappableColumns.
	 */
	public void clearSwappableColumns() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("swappableColumns");
		}
	}

	/**
	 * The tab order is kept as text, not parsed as an int, unlike boxFlex or the grid spans.
	 */
	public String getTabOrder() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tabOrder");
		}
	}

	/**
	 * Null removes tabOrder; any string, numeric or not, is stored as given.
	 */
	public void setTabOrder(String tabOrder) {
		synchronized (getDomLockObject()) {
			String s = tabOrder == null ? null : String.valueOf(tabOrder);
			if (s != null)
				getElement().setAttribute("tabOrder", s);
			else
				getElement().removeAttribute("tabOrder");
		}
	}

	/**
	 * Converts textDecoration through TextDecorationType.findType.
	 */
	public TextDecorationType getTextDecoration() {
		synchronized (getDomLockObject()) {
			return TextDecorationType.findType(getElement().getAttribute(
					"textDecoration"));
		}
	}

	/**
	 * Null removes textDecoration; any other value is stored as its toString.
	 */
	public void setTextDecoration(TextDecorationType textDecoration) {
		synchronized (getDomLockObject()) {
			String s = textDecoration == null ? null : String
					.valueOf(textDecoration);
			if (s != null)
				getElement().setAttribute("textDecoration", s);
			else
				getElement().removeAttribute("textDecoration");
		}
	}

	/**
	 * Static tooltip text; how it is shown depends on tooltipFormat and dynamicTooltip.
	 */
	public String getTooltip() {
		synchronized (getDomLockObject()) {
			return getElement().getAttribute("tooltip");
		}
	}

	/**
	 * Null removes tooltip; an empty string is stored rather than removing it.
	 */
	public void setTooltip(String tooltip) {
		synchronized (getDomLockObject()) {
			String s = tooltip == null ? null : String.valueOf(tooltip);
			if (s != null)
				getElement().setAttribute("tooltip", s);
			else
				getElement().removeAttribute("tooltip");
		}
	}

	/**
	 * Converts tooltipFormat through TooltipFormatType.findType.
	 */
	public TooltipFormatType getTooltipFormat() {
		synchronized (getDomLockObject()) {
			return TooltipFormatType.findType(getElement().getAttribute(
					"tooltipFormat"));
		}
	}

	/**
	 * Null removes tooltipFormat; any other value is stored as its toString.
	 */
	public void setTooltipFormat(TooltipFormatType tooltipFormat) {
		synchronized (getDomLockObject()) {
			String s = tooltipFormat == null ? null : String
					.valueOf(tooltipFormat);
			if (s != null)
				getElement().setAttribute("tooltipFormat", s);
			else
				getElement().removeAttribute("tooltipFormat");
		}
	}

	/**
	 * Colour of the tree connector lines, independent of the horizontal and vertical line colours.
	 */
	public ColorType getTreeLineColor() {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute(
					"treeLineColor"));
		}
	}

	/**
	 * Null removes treeLineColor; any other value is stored as its toString.
	 */
	public void setTreeLineColor(ColorType treeLineColor) {
		synchronized (getDomLockObject()) {
			String s = treeLineColor == null ? null : String
					.valueOf(treeLineColor);
			if (s != null)
				getElement().setAttribute("treeLineColor", s);
			else
				getElement().removeAttribute("treeLineColor");
		}
	}

	/**
	 * Vertical line colour via ColorType.findType.
	 */
	public ColorType getVerticalLineColor() {
		synchronized (getDomLockObject()) {
			return ColorType.findType(getElement().getAttribute(
					"verticalLineColor"));
		}
	}

	/**
	 * Null removes verticalLineColor; any other value is stored as its toString.
	 */
	public void setVerticalLineColor(ColorType verticalLineColor) {
		synchronized (getDomLockObject()) {
			String s = verticalLineColor == null ? null : String
					.valueOf(verticalLineColor);
			if (s != null)
				getElement().setAttribute("verticalLineColor", s);
			else
				getElement().removeAttribute("verticalLineColor");
		}
	}

	/**
	 * Vertical counterpart of getHorizontalScrollBarPolicy.
	 */
	public BehaviorPolicyType getVerticalScrollBarPolicy() {
		synchronized (getDomLockObject()) {
			return BehaviorPolicyType.findType(getElement().getAttribute(
					"verticalScrollBarPolicy"));
		}
	}

	/**
	 * Null removes verticalScrollBarPolicy; any other value is stored as its toString.
	 */
	public void setVerticalScrollBarPolicy(
			BehaviorPolicyType verticalScrollBarPolicy) {
		synchronized (getDomLockObject()) {
			String s = verticalScrollBarPolicy == null ? null : String
					.valueOf(verticalScrollBarPolicy);
			if (s != null)
				getElement().setAttribute("verticalScrollBarPolicy", s);
			else
				getElement().removeAttribute("verticalScrollBarPolicy");
		}
	}

	/**
	 * Vertical scroll offset as a MeasureType.
	 */
	public MeasureType getVerticalScrollPosition() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute(
					"verticalScrollPosition"));
		}
	}

	/**
	 * Null removes verticalScrollPosition; any other value is stored as its toString.
	 */
	public void setVerticalScrollPosition(MeasureType verticalScrollPosition) {
		synchronized (getDomLockObject()) {
			String s = verticalScrollPosition == null ? null : String
					.valueOf(verticalScrollPosition);
			if (s != null)
				getElement().setAttribute("verticalScrollPosition", s);
			else
				getElement().removeAttribute("verticalScrollPosition");
		}
	}

	/**
	 * An absent visible attribute reads false here, the same as an explicit "false".
	 */
	public boolean getVisible() {
		synchronized (getDomLockObject()) {
			return Boolean.valueOf(getElement().getAttribute("visible"))
					.booleanValue();
		}
	}

	/**
	 * Writes "true" or "false" to visible.
	 */
	public void setVisible(boolean visible) {
		synchronized (getDomLockObject()) {
			String s = String.valueOf(visible);
			getElement().setAttribute("visible", s);
		}
	}

	/**
	 * Removes visible, after which getVisible returns false.
	 */
	public void clearVisible() {
		synchronized (getDomLockObject()) {
			getElement().removeAttribute("visible");
		}
	}

	/**
	 * Width is one MeasureType, paired with getHeight.
	 */
	public MeasureType getWidth() {
		synchronized (getDomLockObject()) {
			return MeasureType
					.findType(getElement().getAttribute("width"));
		}
	}

	/**
	 * Null removes width; any other value is stored as its toString.
	 */
	public void setWidth(MeasureType width) {
		synchronized (getDomLockObject()) {
			String s = width == null ? null : String.valueOf(width);
			if (s != null)
				getElement().setAttribute("width", s);
			else
				getElement().removeAttribute("width");
		}
	}

	/**
	 * Reads the MeasureType stored under the attribute named "x".
	 */
	public MeasureType getX() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("x"));
		}
	}

	/**
	 * Null removes "x"; any other value is stored as its toString.
	 */
	public void setX(MeasureType x) {
		synchronized (getDomLockObject()) {
			String s = x == null ? null : String.valueOf(x);
			if (s != null)
				getElement().setAttribute("x", s);
			else
				getElement().removeAttribute("x");
		}
	}

	/**
	 * Reads the MeasureType stored under the attribute named "y".
	 */
	public MeasureType getY() {
		synchronized (getDomLockObject()) {
			return MeasureType.findType(getElement().getAttribute("y"));
		}
	}

	/**
	 * Null removes "y"; any other value is stored as its toString.
	 */
	public void setY(MeasureType y) {
		synchronized (getDomLockObject()) {
			String s = y == null ? null : String.valueOf(y);
			if (s != null)
				getElement().setAttribute("y", s);
			else
				getElement().removeAttribute("y");
		}
	}

	/**
	 * Filters the inherited child list by runtime type and keeps document order: children [Column
	 * A, Row R, Column B] give [A, B]. Null comes back, rather than an empty array, both when
	 * getChildren gives null and when no child is a Column, so callers must check for null.
	 */
	public Column[] getColumns() {
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				Vector v = new Vector();
				for (int i = 0; i < children.length; i++) {
					if ((children[i] instanceof Column)) {
						v.addElement(children[i]);
					}
				}
				// list stays null unless at least one Column was collected, so a zero-length
				// Column array is never returned.
				Column[] list = null;
				if (v.size() > 0) {
					list = new Column[v.size()];
					for (int i = 0; i < list.length; i++)
						list[i] = ((Column) v.elementAt(i));
				}
				return list;
			}
			return null;
		}
	}

	/**
	 * The index counts Columns only, skipping other children: in [Column A, Row R, Column B],
	 * index 1 is B. With no columns the null list makes list[index] throw NullPointerException. An
	 * index outside 0 to count−1 throws ArrayIndexOutOfBoundsException.
	 */
	public Column getColumn(int index) {
		synchronized (getDomLockObject()) {
			// getColumns takes the same lock again inside this block; Java monitors are reentrant,
			// so the nested synchronized block does not block itself.
			Column[] list = getColumns();
			return list[index];
		}
	}

	/**
	 * Removes each entry of a snapshot array taken first, so the removals cannot shift the
	 * positions still being visited. Rows and other children are left in place. Having no columns
	 * does nothing.
	 */
	public void removeAllColumns() {
		synchronized (getDomLockObject()) {
			Column[] list = getColumns();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					super.remove(list[i]);
				}
			}
		}
	}

	/**
	 * Uses the same columns-only indexing as getColumn and fails the same way on a null list or a
	 * bad index.
	 */
	public void removeColumn(int index) {
		synchronized (getDomLockObject()) {
			Column[] list = getColumns();
			super.remove(list[index]);
		}
	}

	/**
	 * Inserts the column's element directly at the position of the first Row child, so the new
	 * column lands ahead of every existing row. With children [Column, Column, Row, Row] the loop
	 * stops at 2 and the column becomes the third child. With no Row the loop runs to
	 * children.length and appends. With null children the index stays 0.
	 */
	public void addColumn(Column column) {
		synchronized (getDomLockObject()) {
			// index is declared outside the loop so its value after the break, or after running
			// off the end, is the insertion position.
			int index = 0;
			Component[] children = getChildren();
			if (children != null) {
				for (index = 0; index < children.length; index++) {
					// The loop stops at the first Row, not after the last Column, so the first Row
					// alone decides where the column goes.
					if ((children[index] instanceof Row)) {
						break;
					}
				}
			}
			// Works on the element tree through insertChildAt instead of the inherited add that
			// addRow uses, because a positional insert is needed to stay before the rows.
			getElement().insertChildAt(index, column.getElement());
		}
	}

	/**
	 * Removes by object through inherited remove, with no search by position.
	 */
	public void removeColumn(Column column) {
		synchronized (getDomLockObject()) {
			super.remove(column);
		}
	}

	/**
	 * Mirror of getColumns for Row children: it keeps document order and returns null instead of
	 * an empty array when there are no rows or no children.
	 */
	public Row[] getRows() {
		synchronized (getDomLockObject()) {
			Component[] children = getChildren();
			if (children != null) {
				Vector v = new Vector();
				for (int i = 0; i < children.length; i++) {
					if ((children[i] instanceof Row)) {
						v.addElement(children[i]);
					}
				}
				// Stays null unless a Row was found, so callers never see a zero-length array.
				Row[] list = null;
				if (v.size() > 0) {
					list = new Row[v.size()];
					for (int i = 0; i < list.length; i++)
						list[i] = ((Row) v.elementAt(i));
				}
				return list;
			}
			return null;
		}
	}

	/**
	 * Indexes rows only, skipping columns: in [Column C, Row R1, Row R2], index 0 is R1. A null
	 * list or an out-of-range index throws as in getColumn.
	 */
	public Row getRow(int index) {
		synchronized (getDomLockObject()) {
			Row[] list = getRows();
			return list[index];
		}
	}

	/**
	 * Removes from a snapshot of the rows, leaving columns in place; no rows means nothing
	 * happens.
	 */
	public void removeAllRows() {
		synchronized (getDomLockObject()) {
			Row[] list = getRows();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					super.remove(list[i]);
				}
			}
		}
	}

	/**
	 * Indexes rows only, with the same failure cases as getRow.
	 */
	public void removeRow(int index) {
		synchronized (getDomLockObject()) {
			Row[] list = getRows();
			super.remove(list[index]);
		}
	}

	/**
	 * Uses inherited add rather than the positional insert in addColumn, so rows go wherever add
	 * places them.
	 */
	public void addRow(Row row) {
		synchronized (getDomLockObject()) {
			super.add(row);
		}
	}

	/**
	 * Removes the given row through inherited remove.
	 */
	public void removeRow(Row row) {
		synchronized (getDomLockObject()) {
			super.remove(row);
		}
	}

	/**
	 * Reads the "event" parameter, maps it with EventType.findType and compares it against each
	 * constant with ==, so findType must return those same instances. On a match, one event object
	 * built from the parameters and the application is handed to every listener in Vector order.
	 * Unhandled types go to super.handleEvent. The method itself is not synchronized: each getter
	 * holds the lock only while fetching the Vector.
	 */
	public void handleEvent(Application application,
			IEventParameters eventParameters) {
		EventType t = EventType.findType(eventParameters
				.getParameter("event"));
		if (t == EventType.ONACTIVEGAINED) {
			Vector v = getActiveGainedListeners();
			// A null Vector means nothing is registered, so no event object is built. A matched
			// type then stops here and does not fall through to super.handleEvent.
			if (v != null) {
				ActiveEvent event = new ActiveEvent(eventParameters,
						application);
				// There is no try/catch, so an exception from one listener skips the rest and
				// propagates out of handleEvent.
				for (int i = 0; i < v.size(); i++)
					((IActiveListener) v.elementAt(i)).processEvent(event);
			}
		} else if (t == EventType.ONACTIVELOST) {
			// The lost branch builds the same ActiveEvent type as the gained branch, so a listener
			// on both lists tells them apart only by its registration or by the event's
			// parameters.
			Vector v = getActiveLostListeners();
			if (v != null) {
				ActiveEvent event = new ActiveEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IActiveListener) v.elementAt(i)).processEvent(event);
			}
		} else if (t == EventType.ONAFTERSORT) {
			// One TreeTableAfterSortEvent is shared by all after-sort listeners, so a change one
			// listener makes to it is seen by the next.
			Vector v = getAfterSortListeners();
			if (v != null) {
				TreeTableAfterSortEvent event = new TreeTableAfterSortEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableAfterSortListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONBEFOREACTIVELOST) {
			// Builds a BeforeActiveLostEvent for the before-active-lost list.
			Vector v = getBeforeActiveLostListeners();
			if (v != null) {
				BeforeActiveLostEvent event = new BeforeActiveLostEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IBeforeActiveLostListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONCOLLAPSE) {
			// Builds a TreeTableCollapseEvent for the collapse list.
			Vector v = getCollapseListeners();
			if (v != null) {
				TreeTableCollapseEvent event = new TreeTableCollapseEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableCollapseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONCONTEXTMENU) {
			// Builds a ContextMenuEvent for the context-menu list.
			Vector v = getContextMenuListeners();
			if (v != null) {
				ContextMenuEvent event = new ContextMenuEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IContextMenuListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONCREATE) {
			// Builds a CreateEvent for the create listeners.
			Vector v = getCreateListeners();
			if (v != null) {
				CreateEvent event = new CreateEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ICreateListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONDOUBLECLICK) {
			// Double-click builds the same MouseEvent type as the six mouse branches below; only
			// the list it is read from differs.
			Vector v = getDoubleClickListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONDRAGDROP) {
			// Builds a DragDropEvent for the drop list.
			Vector v = getDragDropListeners();
			if (v != null) {
				DragDropEvent event = new DragDropEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IDragDropListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONDRAGEND) {
			// Builds a DragEndEvent for the drag-end list.
			Vector v = getDragEndListeners();
			if (v != null) {
				DragEndEvent event = new DragEndEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IDragEndListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONDRAGSTART) {
			// Builds a DragStartEvent for the drag-start list.
			Vector v = getDragStartListeners();
			if (v != null) {
				DragStartEvent event = new DragStartEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IDragStartListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONEDIT) {
			// Builds a TreeTableEditEvent for the edit list.
			Vector v = getEditListeners();
			if (v != null) {
				TreeTableEditEvent event = new TreeTableEditEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableEditListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONEDITORCLOSE) {
			// Builds a TreeTableEditorCloseEvent for the editor-close list.
			Vector v = getEditorCloseListeners();
			if (v != null) {
				TreeTableEditorCloseEvent event = new TreeTableEditorCloseEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableEditorCloseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONEDITOROPEN) {
			// Builds a TreeTableEditorOpenEvent for the editor-open list.
			Vector v = getEditorOpenListeners();
			if (v != null) {
				TreeTableEditorOpenEvent event = new TreeTableEditorOpenEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableEditorOpenListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONEXPAND) {
			// Builds a TreeTableExpandEvent for the expand list; first-expand is a separate
			// branch.
			Vector v = getExpandListeners();
			if (v != null) {
				TreeTableExpandEvent event = new TreeTableExpandEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableExpandListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONFIRSTEXPAND) {
			// Builds a TreeTableFirstExpandEvent for the first-expand list.
			Vector v = getFirstExpandListeners();
			if (v != null) {
				TreeTableFirstExpandEvent event = new TreeTableFirstExpandEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableFirstExpandListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONKEYCHAR) {
			// The three key branches each build their own KeyEvent from the same parameters and
			// differ only in which list they read.
			Vector v = getKeyCharListeners();
			if (v != null) {
				KeyEvent event = new KeyEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IKeyListener) v.elementAt(i)).processEvent(event);
			}
		} else if (t == EventType.ONKEYDOWN) {
			// Key-down dispatch to the ONKEYDOWN list.
			Vector v = getKeyDownListeners();
			if (v != null) {
				KeyEvent event = new KeyEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IKeyListener) v.elementAt(i)).processEvent(event);
			}
		} else if (t == EventType.ONKEYUP) {
			// Key-up dispatch to the ONKEYUP list.
			Vector v = getKeyUpListeners();
			if (v != null) {
				KeyEvent event = new KeyEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IKeyListener) v.elementAt(i)).processEvent(event);
			}
		} else if (t == EventType.ONMOUSEDOWN) {
			// Mouse-down dispatch with a new MouseEvent.
			Vector v = getMouseDownListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONMOUSEDRAG) {
			// Mouse-drag dispatch with a new MouseEvent.
			Vector v = getMouseDragListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONMOUSEMOVE) {
			// Mouse-move dispatch with a new MouseEvent.
			Vector v = getMouseMoveListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONMOUSEOUT) {
			// Mouse-out dispatch with a new MouseEvent.
			Vector v = getMouseOutListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONMOUSEOVER) {
			// Mouse-over dispatch with a new MouseEvent.
			Vector v = getMouseOverListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONMOUSEUP) {
			// Mouse-up dispatch with a new MouseEvent.
			Vector v = getMouseUpListeners();
			if (v != null) {
				MouseEvent event = new MouseEvent(eventParameters,
						application);
				for (int i = 0; i < v.size(); i++)
					((IMouseListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONPOSITIONCHANGE) {
			// Builds a ScrollPanePositionChangeEvent for the position-change list.
			Vector v = getPositionChangeListeners();
			if (v != null) {
				ScrollPanePositionChangeEvent event = new ScrollPanePositionChangeEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((IScrollPanePositionChangeListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONSELECT) {
			// Builds a TreeTableSelectEvent for the select list.
			Vector v = getSelectListeners();
			if (v != null) {
				TreeTableSelectEvent event = new TreeTableSelectEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableSelectListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONSORT) {
			// Builds a TreeTableSortEvent for the sort list, separate from the after-sort branch.
			Vector v = getSortListeners();
			if (v != null) {
				TreeTableSortEvent event = new TreeTableSortEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableSortListener) v.elementAt(i))
							.processEvent(event);
			}
		} else if (t == EventType.ONSTATECHANGE) {
			// Last handled type. Anything not matched by the branches above, including a null from
			// findType, reaches super.handleEvent in the final else.
			Vector v = getStateChangeListeners();
			if (v != null) {
				TreeTableStateChangeEvent event = new TreeTableStateChangeEvent(
						eventParameters, application);
				for (int i = 0; i < v.size(); i++)
					((ITreeTableStateChangeListener) v.elementAt(i))
							.processEvent(event);
			}
		} else
			super.handleEvent(application, eventParameters);
	}
}
