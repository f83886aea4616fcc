/*
 * Exposes a text-area widget as a typed view over one XML element: each property getter and setter
 * reads or writes one named attribute of that element, converting between the stored text and
 * booleans, ints, enumerated type objects or space-separated lists. getText and setText work on
 * the element's first text child instead of an attribute. Every accessor holds the lock from
 * getDomLockObject while it touches the element, so edits made here do not interleave with other
 * code that takes the same lock. The listener methods file typed listeners under an EventType in
 * the registry inherited from Component. handleEvent later reads the "event" parameter, fetches
 * the matching list from that registry and calls each listener with one event object built from
 * the parameters, passing event types it does not list up to Component.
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
import com.obnonor.xfc.events.TextEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.IContextMenuListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IDragEndListener;
import com.obnonor.xfc.listeners.IDragStartListener;
import com.obnonor.xfc.listeners.IKeyListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.listeners.ITextListener;
import com.obnonor.xfc.types.AutoWrapType;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BehaviorPolicyType;
import com.obnonor.xfc.types.BorderPositionType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
import com.obnonor.xfc.types.FocusSelectionPolicyType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.GridAlignmentType;
import com.obnonor.xfc.types.HorizontalAlignmentType;
import com.obnonor.xfc.types.InputCaseType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.OvertypeTextCursorType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TextEntryModeType;
import com.obnonor.xfc.types.TextSelectionPolicyType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xfc.types.VerticalAlignmentType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Declares no fields of its own, so all property state lives in the wrapped element. Two TextArea
 * objects built around the same element therefore read and write the same attributes and text.
 */
public class TextArea extends Component {
   /**
    * Adopts the given element through setElement and does not touch any of its attributes.
    * Whatever attributes the element already carries become this component's starting property
    * values, as seen by the getters below.
    */
   TextArea (Element dom) {
      super.setElement(dom);
   }
   
   /**
    * Creates a fresh element named textArea in the namespace passed to createElement, then hands
    * it to the package-private constructor. Every property of the new object is read from and
    * written to that element.
    */
   public TextArea () {
      this(TextArea.createElement("textArea", "http://openxal.org/ui/java"));
   }
   /**
    * String properties return the attribute text unconverted. Whatever comes back for an absent
    * attribute is decided by Element.getAttribute, not by this class.
    */
   public String getAccessibleName () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("accessibleName");
      }
   }
   
   /**
    * Pattern shared by every String and enumerated-type setter here: a non-null argument is turned
    * into text with String.valueOf and stored, while null removes the attribute. Passing null is
    * therefore the way to unset these properties. For a String argument String.valueOf returns the
    * same text.
    */
   public void setAccessibleName (String accessibleName) {
      synchronized (this.getDomLockObject()) {
         String accessibleNameAsString = null;
         if (accessibleName != null) accessibleNameAsString = String.valueOf(accessibleName);
         
         if (accessibleNameAsString != null) this.getElement().setAttribute("accessibleName", accessibleNameAsString);
         else this.getElement().removeAttribute("accessibleName");
      }
   }
   
   /**
    * Boolean.valueOf yields true only for the text "true" in any letter case. Null or any other
    * text, such as "yes" or "1", gives false, so an unset or malformed autoWrap reads as false.
    */
   public boolean getAutoWrap () {
      synchronized (this.getDomLockObject()) {
         String autoWrapAsString = this.getElement().getAttribute("autoWrap");
         return Boolean.valueOf(autoWrapAsString).booleanValue();
      }
   }
   
   /**
    * Boolean setters always write either "true" or "false" and cannot unset the property, which is
    * why a separate clear method exists. After setAutoWrap(false) the getter returns false, the
    * same result it gives after clearAutoWrap, so the getter cannot tell those two states apart.
    */
   public void setAutoWrap (boolean autoWrap) {
      synchronized (this.getDomLockObject()) {
         String autoWrapAsString = String.valueOf(autoWrap);
         this.getElement().setAttribute("autoWrap", autoWrapAsString);
      }
   }
   
   /**
    * Removes the attribute instead of writing "false". Readers of the element can then see that
    * the property was never set, although getAutoWrap reports false in both cases.
    */
   public void clearAutoWrap () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("autoWrap");
      }
   }
   
   /**
    * Enumerated getters pass the raw attribute text to the type's findType lookup. What comes back
    * for unset or unrecognised text depends on that lookup alone.
    */
   public AutoWrapType getAutoWrapType () {
      synchronized (this.getDomLockObject()) {
         return AutoWrapType.findType(this.getElement().getAttribute("autoWrapType"));
      }
   }
   
   /**
    * Stores the toString text of the type object. For setAutoWrapType followed by getAutoWrapType
    * to return the same value, AutoWrapType.findType has to accept that text.
    */
   public void setAutoWrapType (AutoWrapType autoWrapType) {
      synchronized (this.getDomLockObject()) {
         String autoWrapTypeAsString = null;
         if (autoWrapType != null) autoWrapTypeAsString = String.valueOf(autoWrapType);
         
         if (autoWrapTypeAsString != null) this.getElement().setAttribute("autoWrapType", autoWrapTypeAsString);
         else this.getElement().removeAttribute("autoWrapType");
      }
   }
   
   /**
    * Reads backgroundColor through BackgroundColorType.findType, a different lookup type from the
    * ColorType used by color, dropShadowColor and the selected colours.
    */
   public BackgroundColorType getBackgroundColor () {
      synchronized (this.getDomLockObject()) {
         return BackgroundColorType.findType(this.getElement().getAttribute("backgroundColor"));
      }
   }
   
   /**
    * A null colour removes the attribute rather than storing the text "null", so the element never
    * holds a literal null marker for this property.
    */
   public void setBackgroundColor (BackgroundColorType backgroundColor) {
      synchronized (this.getDomLockObject()) {
         String backgroundColorAsString = null;
         if (backgroundColor != null) backgroundColorAsString = String.valueOf(backgroundColor);
         
         if (backgroundColorAsString != null) this.getElement().setAttribute("backgroundColor", backgroundColorAsString);
         else this.getElement().removeAttribute("backgroundColor");
      }
   }
   
   /**
    * The image reference is returned exactly as stored. This class does no resolving or checking
    * of the text.
    */
   public String getBackgroundImage () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("backgroundImage");
      }
   }
   
   /**
    * The text is stored verbatim. String.valueOf on a String argument returns that same string, so
    * no conversion takes place.
    */
   public void setBackgroundImage (String backgroundImage) {
      synchronized (this.getDomLockObject()) {
         String backgroundImageAsString = null;
         if (backgroundImage != null) backgroundImageAsString = String.valueOf(backgroundImage);
         
         if (backgroundImageAsString != null) this.getElement().setAttribute("backgroundImage", backgroundImageAsString);
         else this.getElement().removeAttribute("backgroundImage");
      }
   }
   
   /**
    * List getter: splits the attribute on spaces with StringTokenizer, which treats a run of
    * spaces as one separator and skips leading and trailing spaces, then maps each token through
    * ColorType.findType. For example, two tokens separated by three spaces give a two-element
    * array. Text with no tokens gives a zero-length array, and a null attribute value makes the
    * StringTokenizer constructor throw NullPointerException.
    */
   public ColorType[] getBorderColor () {
      synchronized (this.getDomLockObject()) {
         String fullStr = this.getElement().getAttribute("borderColor");
         // Only the space character separates entries. Tabs or commas stay inside a token and
         // reach findType as part of one value.
         StringTokenizer st = new StringTokenizer(fullStr, " ");
         // countTokens is read once, before any token is consumed, so the array length equals the
         // number of entries. Each nextToken call then advances one entry, which keeps obj[ii]
         // aligned with the ii-th word.
         int count = st.countTokens();
         ColorType[] obj = new ColorType[count];
         for (int ii=0;ii<count;ii++) {
            obj[ii] = ColorType.findType(st.nextToken());
         }
         return obj;
      }
   }
   
   /**
    * Single-value overload: writes the value's text as the whole list, so getBorderColor
    * afterwards splits that text on spaces. Null removes the attribute, the same result as the
    * array overload given null.
    */
   public void setBorderColor (ColorType borderColor) {
      synchronized (this.getDomLockObject()) {
         String borderColorAsString = null;
         if (borderColor != null) borderColorAsString = String.valueOf(borderColor);
         if (borderColorAsString != null) this.getElement().setAttribute("borderColor", borderColorAsString);
         else this.getElement().removeAttribute("borderColor");
      }
   }
   
   /**
    * List setter: null removes the attribute, and more than four entries throws
    * IllegalArgumentException without changing the element. Otherwise the entries are joined with
    * single spaces. For three entries whose texts are A, B and C, the stored value is "A B C". A
    * null entry is written as the four letters null, because String.valueOf renders a null object
    * that way.
    */
   public void setBorderColor (ColorType[] value) {
      // The null test reads only the argument, so it runs before any lock is taken. The return
      // inside the synchronized block releases the lock as the method exits.
      if (value == null) {
         synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute("borderColor");
            return;
         }
      }
      // The length check happens outside the lock and before any write, so an array that is too
      // long leaves the previous attribute value in place. Lengths 0 to 4 pass; length 5 throws.
      if (value.length > 4) {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized (this.getDomLockObject()) {
         // A separator goes before every entry after the first, so the text never starts or ends
         // with a space. A zero-length array stores an attribute with no tokens, which
         // getBorderColor reads back as a zero-length array.
         StringBuffer sb = new StringBuffer();
         for (int ii=0;ii<value.length;ii++) {
            if (ii > 0) sb.append(" ");
            sb.append(String.valueOf(value[ii]));
         }
         this.getElement().setAttribute("borderColor", sb.toString());
      }
   }
   
   /**
    * Same split-and-lookup scheme as getBorderColor, with each token passed to
    * MeasureType.findType.
    */
   public MeasureType[] getBorderCorner () {
      synchronized (this.getDomLockObject()) {
         String fullStr = this.getElement().getAttribute("borderCorner");
         StringTokenizer st = new StringTokenizer(fullStr, " ");
         int count = st.countTokens();
         MeasureType[] obj = new MeasureType[count];
         for (int ii=0;ii<count;ii++) {
            obj[ii] = MeasureType.findType(st.nextToken());
         }
         return obj;
      }
   }
   
   /**
    * Writes a single corner measure as the entire list text, replacing any longer list stored
    * earlier.
    */
   public void setBorderCorner (MeasureType borderCorner) {
      synchronized (this.getDomLockObject()) {
         String borderCornerAsString = null;
         if (borderCorner != null) borderCornerAsString = String.valueOf(borderCorner);
         if (borderCornerAsString != null) this.getElement().setAttribute("borderCorner", borderCornerAsString);
         else this.getElement().removeAttribute("borderCorner");
      }
   }
   
   /**
    * Same rules as setBorderColor's array form: null removes the attribute, more than four entries
    * throws, and otherwise the entries are joined with single spaces.
    */
   public void setBorderCorner (MeasureType[] value) {
      if (value == null) {
         synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute("borderCorner");
            return;
         }
      }
      // Validation precedes the lock, so the caller's array is checked without blocking other
      // users of the lock.
      if (value.length > 4) {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized (this.getDomLockObject()) {
         StringBuffer sb = new StringBuffer();
         for (int ii=0;ii<value.length;ii++) {
            if (ii > 0) sb.append(" ");
            sb.append(String.valueOf(value[ii]));
         }
         this.getElement().setAttribute("borderCorner", sb.toString());
      }
   }
   
   /**
    * Unlike the colour, corner, style and width properties, the position is a single value, not a
    * list, and is read through BorderPositionType.findType.
    */
   public BorderPositionType getBorderPosition () {
      synchronized (this.getDomLockObject()) {
         return BorderPositionType.findType(this.getElement().getAttribute("borderPosition"));
      }
   }
   
   public void setBorderPosition (BorderPositionType borderPosition) {
      synchronized (this.getDomLockObject()) {
         String borderPositionAsString = null;
         if (borderPosition != null) borderPositionAsString = String.valueOf(borderPosition);
         
         if (borderPositionAsString != null) this.getElement().setAttribute("borderPosition", borderPositionAsString);
         else this.getElement().removeAttribute("borderPosition");
      }
   }
   
   /**
    * Split on spaces and looked up token by token through BorderStyleType.findType. A string of
    * four tokens therefore yields an array of exactly four entries.
    */
   public BorderStyleType[] getBorderStyle () {
      synchronized (this.getDomLockObject()) {
         String fullStr = this.getElement().getAttribute("borderStyle");
         StringTokenizer st = new StringTokenizer(fullStr, " ");
         int count = st.countTokens();
         BorderStyleType[] obj = new BorderStyleType[count];
         for (int ii=0;ii<count;ii++) {
            obj[ii] = BorderStyleType.findType(st.nextToken());
         }
         return obj;
      }
   }
   
   /**
    * The single-style overload replaces the whole list with one value. A style list set earlier
    * through the array overload is discarded.
    */
   public void setBorderStyle (BorderStyleType borderStyle) {
      synchronized (this.getDomLockObject()) {
         String borderStyleAsString = null;
         if (borderStyle != null) borderStyleAsString = String.valueOf(borderStyle);
         if (borderStyleAsString != null) this.getElement().setAttribute("borderStyle", borderStyleAsString);
         else this.getElement().removeAttribute("borderStyle");
      }
   }
   
   /**
    * A null array removes borderStyle. An array of five or more throws IllegalArgumentException
    * and leaves the element as it was.
    */
   public void setBorderStyle (BorderStyleType[] value) {
      if (value == null) {
         synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute("borderStyle");
            return;
         }
      }
      if (value.length > 4) {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized (this.getDomLockObject()) {
         StringBuffer sb = new StringBuffer();
         for (int ii=0;ii<value.length;ii++) {
            if (ii > 0) sb.append(" ");
            sb.append(String.valueOf(value[ii]));
         }
         this.getElement().setAttribute("borderStyle", sb.toString());
      }
   }
   
   /**
    * MeasureType list getter. For two tokens the result has two entries, in the same order as in
    * the attribute text.
    */
   public MeasureType[] getBorderWidth () {
      synchronized (this.getDomLockObject()) {
         String fullStr = this.getElement().getAttribute("borderWidth");
         StringTokenizer st = new StringTokenizer(fullStr, " ");
         int count = st.countTokens();
         MeasureType[] obj = new MeasureType[count];
         for (int ii=0;ii<count;ii++) {
            obj[ii] = MeasureType.findType(st.nextToken());
         }
         return obj;
      }
   }
   
   public void setBorderWidth (MeasureType borderWidth) {
      synchronized (this.getDomLockObject()) {
         String borderWidthAsString = null;
         if (borderWidth != null) borderWidthAsString = String.valueOf(borderWidth);
         if (borderWidthAsString != null) this.getElement().setAttribute("borderWidth", borderWidthAsString);
         else this.getElement().removeAttribute("borderWidth");
      }
   }
   
   /**
    * Joins up to four width measures with single spaces. The element stores only the joined text,
    * not the array, so later changes to the caller's array do not affect the attribute.
    */
   public void setBorderWidth (MeasureType[] value) {
      if (value == null) {
         synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute("borderWidth");
            return;
         }
      }
      if (value.length > 4) {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized (this.getDomLockObject()) {
         StringBuffer sb = new StringBuffer();
         for (int ii=0;ii<value.length;ii++) {
            if (ii > 0) sb.append(" ");
            sb.append(String.valueOf(value[ii]));
         }
         this.getElement().setAttribute("borderWidth", sb.toString());
      }
   }
   
   /**
    * Integer.parseInt accepts only an optional sign and decimal digits. It throws
    * NumberFormatException for null and for text such as "2.5" or " 3", so this getter succeeds
    * when the attribute holds plain digits, as setBoxFlex writes.
    */
   public int getBoxFlex () {
      synchronized (this.getDomLockObject()) {
         String boxFlexAsString = this.getElement().getAttribute("boxFlex");
         return Integer.parseInt(boxFlexAsString);
      }
   }
   
   /**
    * String.valueOf writes an int such as -7 as "-7", which parseInt reads back exactly, so every
    * int value round-trips, Integer.MIN_VALUE included.
    */
   public void setBoxFlex (int boxFlex) {
      synchronized (this.getDomLockObject()) {
         String boxFlexAsString = String.valueOf(boxFlex);
         this.getElement().setAttribute("boxFlex", boxFlexAsString);
      }
   }
   
   /**
    * Removing boxFlex means a later getBoxFlex call parses whatever getAttribute returns for a
    * missing name, so callers that clear it should not read it back as an int.
    */
   public void clearBoxFlex () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("boxFlex");
      }
   }
   
   /**
    * Returned unconverted. The value is plain text, with no lookup against other components.
    */
   public String getCardName () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("cardName");
      }
   }
   
   public void setCardName (String cardName) {
      synchronized (this.getDomLockObject()) {
         String cardNameAsString = null;
         if (cardName != null) cardNameAsString = String.valueOf(cardName);
         
         if (cardNameAsString != null) this.getElement().setAttribute("cardName", cardNameAsString);
         else this.getElement().removeAttribute("cardName");
      }
   }
   
   /**
    * The Java name differs from the stored name: this reads the attribute named class, which
    * setStyleClass also writes.
    */
   public String getStyleClass () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("class");
      }
   }
   
   /**
    * Null removes the class attribute entirely, rather than storing an empty class list.
    */
   public void setStyleClass (String styleClass) {
      synchronized (this.getDomLockObject()) {
         String styleClassAsString = null;
         if (styleClass != null) styleClassAsString = String.valueOf(styleClass);
         
         if (styleClassAsString != null) this.getElement().setAttribute("class", styleClassAsString);
         else this.getElement().removeAttribute("class");
      }
   }
   
   /**
    * Read through ColorType.findType. The same lookup serves the border colour entries, the drop
    * shadow colour and both selected colours.
    */
   public ColorType getColor () {
      synchronized (this.getDomLockObject()) {
         return ColorType.findType(this.getElement().getAttribute("color"));
      }
   }
   
   public void setColor (ColorType color) {
      synchronized (this.getDomLockObject()) {
         String colorAsString = null;
         if (color != null) colorAsString = String.valueOf(color);
         
         if (colorAsString != null) this.getElement().setAttribute("color", colorAsString);
         else this.getElement().removeAttribute("color");
      }
   }
   
   /**
    * CursorType describes the pointer shape, and the attribute name is cursor. The int property
    * cursorIndex is a separate attribute, so changing one never alters the other.
    */
   public CursorType getCursor () {
      synchronized (this.getDomLockObject()) {
         return CursorType.findType(this.getElement().getAttribute("cursor"));
      }
   }
   
   public void setCursor (CursorType cursor) {
      synchronized (this.getDomLockObject()) {
         String cursorAsString = null;
         if (cursor != null) cursorAsString = String.valueOf(cursor);
         
         if (cursorAsString != null) this.getElement().setAttribute("cursor", cursorAsString);
         else this.getElement().removeAttribute("cursor");
      }
   }
   
   /**
    * Parsed with Integer.parseInt. This class does not check the value against the text length or
    * the selection indexes.
    */
   public int getCursorIndex () {
      synchronized (this.getDomLockObject()) {
         String cursorIndexAsString = this.getElement().getAttribute("cursorIndex");
         return Integer.parseInt(cursorIndexAsString);
      }
   }
   
   /**
    * Any int is written, including negative values and values past the end of the text. No range
    * check happens here.
    */
   public void setCursorIndex (int cursorIndex) {
      synchronized (this.getDomLockObject()) {
         String cursorIndexAsString = String.valueOf(cursorIndex);
         this.getElement().setAttribute("cursorIndex", cursorIndexAsString);
      }
   }
   
   public void clearCursorIndex () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("cursorIndex");
      }
   }
   
   /**
    * Reads disabled as a boolean. Only "true" in any letter case gives true.
    */
   public boolean getDisabled () {
      synchronized (this.getDomLockObject()) {
         String disabledAsString = this.getElement().getAttribute("disabled");
         return Boolean.valueOf(disabledAsString).booleanValue();
      }
   }
   
   /**
    * Writes "true" or "false". This setter neither reads nor changes editable or focusable; each
    * boolean lives in its own attribute.
    */
   public void setDisabled (boolean disabled) {
      synchronized (this.getDomLockObject()) {
         String disabledAsString = String.valueOf(disabled);
         this.getElement().setAttribute("disabled", disabledAsString);
      }
   }
   
   public void clearDisabled () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("disabled");
      }
   }
   
   /**
    * Reads draggable with Boolean.valueOf. The drag listener lists are kept in the event registry
    * and do not depend on this attribute in this class.
    */
   public boolean getDraggable () {
      synchronized (this.getDomLockObject()) {
         String draggableAsString = this.getElement().getAttribute("draggable");
         return Boolean.valueOf(draggableAsString).booleanValue();
      }
   }
   
   public void setDraggable (boolean draggable) {
      synchronized (this.getDomLockObject()) {
         String draggableAsString = String.valueOf(draggable);
         this.getElement().setAttribute("draggable", draggableAsString);
      }
   }
   
   public void clearDraggable () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("draggable");
      }
   }
   
   /**
    * Reads droppable the same way. handleEvent dispatches ONDRAGDROP without consulting this
    * attribute.
    */
   public boolean getDroppable () {
      synchronized (this.getDomLockObject()) {
         String droppableAsString = this.getElement().getAttribute("droppable");
         return Boolean.valueOf(droppableAsString).booleanValue();
      }
   }
   
   public void setDroppable (boolean droppable) {
      synchronized (this.getDomLockObject()) {
         String droppableAsString = String.valueOf(droppable);
         this.getElement().setAttribute("droppable", droppableAsString);
      }
   }
   
   public void clearDroppable () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("droppable");
      }
   }
   
   /**
    * Read through ColorType.findType. The value is independent of the backgroundColor attribute,
    * which uses BackgroundColorType.
    */
   public ColorType getDropShadowColor () {
      synchronized (this.getDomLockObject()) {
         return ColorType.findType(this.getElement().getAttribute("dropShadowColor"));
      }
   }
   
   public void setDropShadowColor (ColorType dropShadowColor) {
      synchronized (this.getDomLockObject()) {
         String dropShadowColorAsString = null;
         if (dropShadowColor != null) dropShadowColorAsString = String.valueOf(dropShadowColor);
         
         if (dropShadowColorAsString != null) this.getElement().setAttribute("dropShadowColor", dropShadowColorAsString);
         else this.getElement().removeAttribute("dropShadowColor");
      }
   }
   
   /**
    * The offset is a single MeasureType, not a list like borderWidth, so only one measure is
    * stored.
    */
   public MeasureType getDropShadowOffset () {
      synchronized (this.getDomLockObject()) {
         return MeasureType.findType(this.getElement().getAttribute("dropShadowOffset"));
      }
   }
   
   public void setDropShadowOffset (MeasureType dropShadowOffset) {
      synchronized (this.getDomLockObject()) {
         String dropShadowOffsetAsString = null;
         if (dropShadowOffset != null) dropShadowOffsetAsString = String.valueOf(dropShadowOffset);
         
         if (dropShadowOffsetAsString != null) this.getElement().setAttribute("dropShadowOffset", dropShadowOffsetAsString);
         else this.getElement().removeAttribute("dropShadowOffset");
      }
   }
   
   /**
    * Boolean.valueOf gives false for any text other than "true" in any letter case, so an unset
    * editable attribute reads as false here.
    */
   public boolean getEditable () {
      synchronized (this.getDomLockObject()) {
         String editableAsString = this.getElement().getAttribute("editable");
         return Boolean.valueOf(editableAsString).booleanValue();
      }
   }
   
   public void setEditable (boolean editable) {
      synchronized (this.getDomLockObject()) {
         String editableAsString = String.valueOf(editable);
         this.getElement().setAttribute("editable", editableAsString);
      }
   }
   
   public void clearEditable () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("editable");
      }
   }
   
   /**
    * Parsed as an int. The select indexes, cursor index and text positions are separate
    * attributes, and nothing here keeps them consistent with one another.
    */
   public int getEndSelectIndex () {
      synchronized (this.getDomLockObject()) {
         String endSelectIndexAsString = this.getElement().getAttribute("endSelectIndex");
         return Integer.parseInt(endSelectIndexAsString);
      }
   }
   
   public void setEndSelectIndex (int endSelectIndex) {
      synchronized (this.getDomLockObject()) {
         String endSelectIndexAsString = String.valueOf(endSelectIndex);
         this.getElement().setAttribute("endSelectIndex", endSelectIndexAsString);
      }
   }
   
   public void clearEndSelectIndex () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("endSelectIndex");
      }
   }
   
   /**
    * endSelectTextPosition is stored apart from endSelectIndex. Writing one never changes the
    * other.
    */
   public int getEndSelectTextPosition () {
      synchronized (this.getDomLockObject()) {
         String endSelectTextPositionAsString = this.getElement().getAttribute("endSelectTextPosition");
         return Integer.parseInt(endSelectTextPositionAsString);
      }
   }
   
   public void setEndSelectTextPosition (int endSelectTextPosition) {
      synchronized (this.getDomLockObject()) {
         String endSelectTextPositionAsString = String.valueOf(endSelectTextPosition);
         this.getElement().setAttribute("endSelectTextPosition", endSelectTextPositionAsString);
      }
   }
   
   public void clearEndSelectTextPosition () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("endSelectTextPosition");
      }
   }
   
   /**
    * Reads focusable with Boolean.valueOf. The stored text "TRUE" also counts as true.
    */
   public boolean getFocusable () {
      synchronized (this.getDomLockObject()) {
         String focusableAsString = this.getElement().getAttribute("focusable");
         return Boolean.valueOf(focusableAsString).booleanValue();
      }
   }
   
   public void setFocusable (boolean focusable) {
      synchronized (this.getDomLockObject()) {
         String focusableAsString = String.valueOf(focusable);
         this.getElement().setAttribute("focusable", focusableAsString);
      }
   }
   
   public void clearFocusable () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("focusable");
      }
   }
   
   /**
    * focused is read like the other booleans. Writing it here only changes the attribute; no focus
    * listener is called by this class.
    */
   public boolean getFocused () {
      synchronized (this.getDomLockObject()) {
         String focusedAsString = this.getElement().getAttribute("focused");
         return Boolean.valueOf(focusedAsString).booleanValue();
      }
   }
   
   public void setFocused (boolean focused) {
      synchronized (this.getDomLockObject()) {
         String focusedAsString = String.valueOf(focused);
         this.getElement().setAttribute("focused", focusedAsString);
      }
   }
   
   public void clearFocused () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("focused");
      }
   }
   
   /**
    * Read through FocusSelectionPolicyType.findType, a different type from the
    * TextSelectionPolicyType used by textSelectionPolicy.
    */
   public FocusSelectionPolicyType getFocusSelectionPolicy () {
      synchronized (this.getDomLockObject()) {
         return FocusSelectionPolicyType.findType(this.getElement().getAttribute("focusSelectionPolicy"));
      }
   }
   
   public void setFocusSelectionPolicy (FocusSelectionPolicyType focusSelectionPolicy) {
      synchronized (this.getDomLockObject()) {
         String focusSelectionPolicyAsString = null;
         if (focusSelectionPolicy != null) focusSelectionPolicyAsString = String.valueOf(focusSelectionPolicy);
         
         if (focusSelectionPolicyAsString != null) this.getElement().setAttribute("focusSelectionPolicy", focusSelectionPolicyAsString);
         else this.getElement().removeAttribute("focusSelectionPolicy");
      }
   }
   
   /**
    * Reads fontAntiAlias as a boolean. It is the only font property stored as a boolean rather
    * than as a type lookup.
    */
   public boolean getFontAntiAlias () {
      synchronized (this.getDomLockObject()) {
         String fontAntiAliasAsString = this.getElement().getAttribute("fontAntiAlias");
         return Boolean.valueOf(fontAntiAliasAsString).booleanValue();
      }
   }
   
   public void setFontAntiAlias (boolean fontAntiAlias) {
      synchronized (this.getDomLockObject()) {
         String fontAntiAliasAsString = String.valueOf(fontAntiAlias);
         this.getElement().setAttribute("fontAntiAlias", fontAntiAliasAsString);
      }
   }
   
   public void clearFontAntiAlias () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("fontAntiAlias");
      }
   }
   
   /**
    * fontFamily, fontSize, fontStyle and fontWeight are four independent attributes. Setting one
    * never changes the others.
    */
   public FontFamilyType getFontFamily () {
      synchronized (this.getDomLockObject()) {
         return FontFamilyType.findType(this.getElement().getAttribute("fontFamily"));
      }
   }
   
   public void setFontFamily (FontFamilyType fontFamily) {
      synchronized (this.getDomLockObject()) {
         String fontFamilyAsString = null;
         if (fontFamily != null) fontFamilyAsString = String.valueOf(fontFamily);
         
         if (fontFamilyAsString != null) this.getElement().setAttribute("fontFamily", fontFamilyAsString);
         else this.getElement().removeAttribute("fontFamily");
      }
   }
   
   /**
    * The size is read through FontMeasureType.findType, not the MeasureType used for width, height
    * and borders.
    */
   public FontMeasureType getFontSize () {
      synchronized (this.getDomLockObject()) {
         return FontMeasureType.findType(this.getElement().getAttribute("fontSize"));
      }
   }
   
   public void setFontSize (FontMeasureType fontSize) {
      synchronized (this.getDomLockObject()) {
         String fontSizeAsString = null;
         if (fontSize != null) fontSizeAsString = String.valueOf(fontSize);
         
         if (fontSizeAsString != null) this.getElement().setAttribute("fontSize", fontSizeAsString);
         else this.getElement().removeAttribute("fontSize");
      }
   }
   
   public FontStyleType getFontStyle () {
      synchronized (this.getDomLockObject()) {
         return FontStyleType.findType(this.getElement().getAttribute("fontStyle"));
      }
   }
   
   public void setFontStyle (FontStyleType fontStyle) {
      synchronized (this.getDomLockObject()) {
         String fontStyleAsString = null;
         if (fontStyle != null) fontStyleAsString = String.valueOf(fontStyle);
         
         if (fontStyleAsString != null) this.getElement().setAttribute("fontStyle", fontStyleAsString);
         else this.getElement().removeAttribute("fontStyle");
      }
   }
   
   public FontWeightType getFontWeight () {
      synchronized (this.getDomLockObject()) {
         return FontWeightType.findType(this.getElement().getAttribute("fontWeight"));
      }
   }
   
   public void setFontWeight (FontWeightType fontWeight) {
      synchronized (this.getDomLockObject()) {
         String fontWeightAsString = null;
         if (fontWeight != null) fontWeightAsString = String.valueOf(fontWeight);
         
         if (fontWeightAsString != null) this.getElement().setAttribute("fontWeight", fontWeightAsString);
         else this.getElement().removeAttribute("fontWeight");
      }
   }
   
   /**
    * Parsed with parseInt. A value that does not fit in an int, such as "99999999999", throws
    * NumberFormatException.
    */
   public int getGridColumnSpan () {
      synchronized (this.getDomLockObject()) {
         String gridColumnSpanAsString = this.getElement().getAttribute("gridColumnSpan");
         return Integer.parseInt(gridColumnSpanAsString);
      }
   }
   
   public void setGridColumnSpan (int gridColumnSpan) {
      synchronized (this.getDomLockObject()) {
         String gridColumnSpanAsString = String.valueOf(gridColumnSpan);
         this.getElement().setAttribute("gridColumnSpan", gridColumnSpanAsString);
      }
   }
   
   public void clearGridColumnSpan () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("gridColumnSpan");
      }
   }
   
   /**
    * Horizontal placement inside a grid cell uses GridAlignmentType. It is distinct from
    * horizontalAlignment, which uses HorizontalAlignmentType.
    */
   public GridAlignmentType getGridHorizontalAlignment () {
      synchronized (this.getDomLockObject()) {
         return GridAlignmentType.findType(this.getElement().getAttribute("gridHorizontalAlignment"));
      }
   }
   
   public void setGridHorizontalAlignment (GridAlignmentType gridHorizontalAlignment) {
      synchronized (this.getDomLockObject()) {
         String gridHorizontalAlignmentAsString = null;
         if (gridHorizontalAlignment != null) gridHorizontalAlignmentAsString = String.valueOf(gridHorizontalAlignment);
         
         if (gridHorizontalAlignmentAsString != null) this.getElement().setAttribute("gridHorizontalAlignment", gridHorizontalAlignmentAsString);
         else this.getElement().removeAttribute("gridHorizontalAlignment");
      }
   }
   
   /**
    * Boolean grid flag. Only the text "true" in any letter case reads as true.
    */
   public boolean getGridHorizontalGrabSpace () {
      synchronized (this.getDomLockObject()) {
         String gridHorizontalGrabSpaceAsString = this.getElement().getAttribute("gridHorizontalGrabSpace");
         return Boolean.valueOf(gridHorizontalGrabSpaceAsString).booleanValue();
      }
   }
   
   public void setGridHorizontalGrabSpace (boolean gridHorizontalGrabSpace) {
      synchronized (this.getDomLockObject()) {
         String gridHorizontalGrabSpaceAsString = String.valueOf(gridHorizontalGrabSpace);
         this.getElement().setAttribute("gridHorizontalGrabSpace", gridHorizontalGrabSpaceAsString);
      }
   }
   
   public void clearGridHorizontalGrabSpace () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("gridHorizontalGrabSpace");
      }
   }
   
   /**
    * The row span is stored as decimal text and parsed back with parseInt on every call. No value
    * is cached between calls.
    */
   public int getGridRowSpan () {
      synchronized (this.getDomLockObject()) {
         String gridRowSpanAsString = this.getElement().getAttribute("gridRowSpan");
         return Integer.parseInt(gridRowSpanAsString);
      }
   }
   
   public void setGridRowSpan (int gridRowSpan) {
      synchronized (this.getDomLockObject()) {
         String gridRowSpanAsString = String.valueOf(gridRowSpan);
         this.getElement().setAttribute("gridRowSpan", gridRowSpanAsString);
      }
   }
   
   public void clearGridRowSpan () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("gridRowSpan");
      }
   }
   
   /**
    * Vertical grid placement shares GridAlignmentType with the horizontal grid placement, but it
    * is a separate attribute.
    */
   public GridAlignmentType getGridVerticalAlignment () {
      synchronized (this.getDomLockObject()) {
         return GridAlignmentType.findType(this.getElement().getAttribute("gridVerticalAlignment"));
      }
   }
   
   public void setGridVerticalAlignment (GridAlignmentType gridVerticalAlignment) {
      synchronized (this.getDomLockObject()) {
         String gridVerticalAlignmentAsString = null;
         if (gridVerticalAlignment != null) gridVerticalAlignmentAsString = String.valueOf(gridVerticalAlignment);
         
         if (gridVerticalAlignmentAsString != null) this.getElement().setAttribute("gridVerticalAlignment", gridVerticalAlignmentAsString);
         else this.getElement().removeAttribute("gridVerticalAlignment");
      }
   }
   
   public boolean getGridVerticalGrabSpace () {
      synchronized (this.getDomLockObject()) {
         String gridVerticalGrabSpaceAsString = this.getElement().getAttribute("gridVerticalGrabSpace");
         return Boolean.valueOf(gridVerticalGrabSpaceAsString).booleanValue();
      }
   }
   
   public void setGridVerticalGrabSpace (boolean gridVerticalGrabSpace) {
      synchronized (this.getDomLockObject()) {
         String gridVerticalGrabSpaceAsString = String.valueOf(gridVerticalGrabSpace);
         this.getElement().setAttribute("gridVerticalGrabSpace", gridVerticalGrabSpaceAsString);
      }
   }
   
   public void clearGridVerticalGrabSpace () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("gridVerticalGrabSpace");
      }
   }
   
   /**
    * The height is read through MeasureType.findType from the height attribute. Width, x and y
    * follow the same pattern further down.
    */
   public MeasureType getHeight () {
      synchronized (this.getDomLockObject()) {
         return MeasureType.findType(this.getElement().getAttribute("height"));
      }
   }
   
   public void setHeight (MeasureType height) {
      synchronized (this.getDomLockObject()) {
         String heightAsString = null;
         if (height != null) heightAsString = String.valueOf(height);
         
         if (heightAsString != null) this.getElement().setAttribute("height", heightAsString);
         else this.getElement().removeAttribute("height");
      }
   }
   
   public HorizontalAlignmentType getHorizontalAlignment () {
      synchronized (this.getDomLockObject()) {
         return HorizontalAlignmentType.findType(this.getElement().getAttribute("horizontalAlignment"));
      }
   }
   
   public void setHorizontalAlignment (HorizontalAlignmentType horizontalAlignment) {
      synchronized (this.getDomLockObject()) {
         String horizontalAlignmentAsString = null;
         if (horizontalAlignment != null) horizontalAlignmentAsString = String.valueOf(horizontalAlignment);
         
         if (horizontalAlignmentAsString != null) this.getElement().setAttribute("horizontalAlignment", horizontalAlignmentAsString);
         else this.getElement().removeAttribute("horizontalAlignment");
      }
   }
   
   /**
    * getId returns the id attribute. setPopup on another component builds its reference from this
    * value, so changing the id here can break such a reference.
    */
   public String getId () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("id");
      }
   }
   
   /**
    * Null removes the id. A popup reference to this component stored elsewhere then no longer
    * matches it.
    */
   public void setId (String id) {
      synchronized (this.getDomLockObject()) {
         String idAsString = null;
         if (id != null) idAsString = String.valueOf(id);
         
         if (idAsString != null) this.getElement().setAttribute("id", idAsString);
         else this.getElement().removeAttribute("id");
      }
   }
   
   /**
    * The input case policy is read through InputCaseType.findType. This class applies nothing to
    * the text.
    */
   public InputCaseType getInputCase () {
      synchronized (this.getDomLockObject()) {
         return InputCaseType.findType(this.getElement().getAttribute("inputCase"));
      }
   }
   
   public void setInputCase (InputCaseType inputCase) {
      synchronized (this.getDomLockObject()) {
         String inputCaseAsString = null;
         if (inputCase != null) inputCaseAsString = String.valueOf(inputCase);
         
         if (inputCaseAsString != null) this.getElement().setAttribute("inputCase", inputCaseAsString);
         else this.getElement().removeAttribute("inputCase");
      }
   }
   
   /**
    * The charset list is returned as one unparsed string, unlike the space-separated measure
    * lists, which are split into arrays.
    */
   public String getInputCharsets () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("inputCharsets");
      }
   }
   
   public void setInputCharsets (String inputCharsets) {
      synchronized (this.getDomLockObject()) {
         String inputCharsetsAsString = null;
         if (inputCharsets != null) inputCharsetsAsString = String.valueOf(inputCharsets);
         
         if (inputCharsetsAsString != null) this.getElement().setAttribute("inputCharsets", inputCharsetsAsString);
         else this.getElement().removeAttribute("inputCharsets");
      }
   }
   
   /**
    * The locale is kept as free text. This class does no parsing into a Locale object.
    */
   public String getInputLocale () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("inputLocale");
      }
   }
   
   public void setInputLocale (String inputLocale) {
      synchronized (this.getDomLockObject()) {
         String inputLocaleAsString = null;
         if (inputLocale != null) inputLocaleAsString = String.valueOf(inputLocale);
         
         if (inputLocaleAsString != null) this.getElement().setAttribute("inputLocale", inputLocaleAsString);
         else this.getElement().removeAttribute("inputLocale");
      }
   }
   
   /**
    * The maximum length is parsed with parseInt. setText does not consult it, so text longer than
    * this value is stored unchanged.
    */
   public int getMaxLength () {
      synchronized (this.getDomLockObject()) {
         String maxLengthAsString = this.getElement().getAttribute("maxLength");
         return Integer.parseInt(maxLengthAsString);
      }
   }
   
   /**
    * Any int is written, including zero and negative values. No range check happens here.
    */
   public void setMaxLength (int maxLength) {
      synchronized (this.getDomLockObject()) {
         String maxLengthAsString = String.valueOf(maxLength);
         this.getElement().setAttribute("maxLength", maxLengthAsString);
      }
   }
   
   public void clearMaxLength () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("maxLength");
      }
   }
   
   /**
    * The name is stored in its own attribute, separate from id. Only the id attribute is used by
    * setPopup.
    */
   public String getName () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("name");
      }
   }
   
   public void setName (String name) {
      synchronized (this.getDomLockObject()) {
         String nameAsString = null;
         if (name != null) nameAsString = String.valueOf(name);
         
         if (nameAsString != null) this.getElement().setAttribute("name", nameAsString);
         else this.getElement().removeAttribute("name");
      }
   }
   
   /**
    * Returns the vector that the inherited registry keeps for ONACTIVEGAINED. handleEvent treats a
    * null result as meaning no listeners.
    */
   public java.util.Vector getActiveGainedListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONACTIVEGAINED);
      }
   }
   
   /**
    * The parameter type IActiveListener is what lets handleEvent cast every entry of this list to
    * IActiveListener safely.
    */
   public void addActiveGainedListener (IActiveListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONACTIVEGAINED);
      }
   }
   
   /**
    * Removal goes through the same registry and event type. The listener has to be the one passed
    * to addActiveGainedListener for the active-gained list.
    */
   public void removeActiveGainedListener (IActiveListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONACTIVEGAINED);
      }
   }
   
   /**
    * Active-lost listeners are kept under ONACTIVELOST, a separate list from active-gained, even
    * though both take IActiveListener.
    */
   public java.util.Vector getActiveLostListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONACTIVELOST);
      }
   }
   
   /**
    * A listener object added here and through addActiveGainedListener sits in two lists and is
    * called for both event types.
    */
   public void addActiveLostListener (IActiveListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONACTIVELOST);
      }
   }
   
   public void removeActiveLostListener (IActiveListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONACTIVELOST);
      }
   }
   
   /**
    * Lists listeners stored under ONBEFOREACTIVELOST. handleEvent calls them with a
    * BeforeActiveLostEvent.
    */
   public java.util.Vector getBeforeActiveLostListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONBEFOREACTIVELOST);
      }
   }
   
   public void addBeforeActiveLostListener (IBeforeActiveLostListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONBEFOREACTIVELOST);
      }
   }
   
   public void removeBeforeActiveLostListener (IBeforeActiveLostListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONBEFOREACTIVELOST);
      }
   }
   
   /**
    * Context-menu listeners are kept under ONCONTEXTMENU. handleEvent dispatches them with a
    * ContextMenuEvent.
    */
   public java.util.Vector getContextMenuListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONCONTEXTMENU);
      }
   }
   
   public void addContextMenuListener (IContextMenuListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONCONTEXTMENU);
      }
   }
   
   public void removeContextMenuListener (IContextMenuListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONCONTEXTMENU);
      }
   }
   
   /**
    * Create listeners are kept under ONCREATE. They receive a CreateEvent built from the incoming
    * parameters.
    */
   public java.util.Vector getCreateListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONCREATE);
      }
   }
   
   public void addCreateListener (ICreateListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONCREATE);
      }
   }
   
   public void removeCreateListener (ICreateListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONCREATE);
      }
   }
   
   /**
    * Double-click listeners take IMouseListener, the same interface as the mouse down, drag, move,
    * out, over and up lists. Each of those still has its own list.
    */
   public java.util.Vector getDoubleClickListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONDOUBLECLICK);
      }
   }
   
   public void addDoubleClickListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }
   
   public void removeDoubleClickListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONDOUBLECLICK);
      }
   }
   
   /**
    * Drag-drop listeners are stored under ONDRAGDROP and receive a DragDropEvent.
    */
   public java.util.Vector getDragDropListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONDRAGDROP);
      }
   }
   
   public void addDragDropListener (IDragDropListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONDRAGDROP);
      }
   }
   
   public void removeDragDropListener (IDragDropListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONDRAGDROP);
      }
   }
   
   /**
    * Drag-end listeners are stored under ONDRAGEND. Drag-start listeners use a separate list and a
    * separate event class.
    */
   public java.util.Vector getDragEndListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONDRAGEND);
      }
   }
   
   public void addDragEndListener (IDragEndListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONDRAGEND);
      }
   }
   
   public void removeDragEndListener (IDragEndListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONDRAGEND);
      }
   }
   
   public java.util.Vector getDragStartListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONDRAGSTART);
      }
   }
   
   public void addDragStartListener (IDragStartListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONDRAGSTART);
      }
   }
   
   public void removeDragStartListener (IDragStartListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONDRAGSTART);
      }
   }
   
   /**
    * Edit listeners share ITextListener with text-change listeners. handleEvent gives both a
    * TextEvent, but the two lists are separate.
    */
   public java.util.Vector getEditListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONEDIT);
      }
   }
   
   public void addEditListener (ITextListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONEDIT);
      }
   }
   
   public void removeEditListener (ITextListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONEDIT);
      }
   }
   
   /**
    * Key-char listeners use IKeyListener, as do key down and key up. Each event type keeps its own
    * list.
    */
   public java.util.Vector getKeyCharListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONKEYCHAR);
      }
   }
   
   public void addKeyCharListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONKEYCHAR);
      }
   }
   
   public void removeKeyCharListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONKEYCHAR);
      }
   }
   
   public java.util.Vector getKeyDownListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONKEYDOWN);
      }
   }
   
   public void addKeyDownListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONKEYDOWN);
      }
   }
   
   public void removeKeyDownListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONKEYDOWN);
      }
   }
   
   public java.util.Vector getKeyUpListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONKEYUP);
      }
   }
   
   public void addKeyUpListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONKEYUP);
      }
   }
   
   public void removeKeyUpListener (IKeyListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONKEYUP);
      }
   }
   
   /**
    * Mouse-down listeners are stored under ONMOUSEDOWN. The same IMouseListener object may also be
    * added to any other mouse list.
    */
   public java.util.Vector getMouseDownListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEDOWN);
      }
   }
   
   public void addMouseDownListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }
   
   public void removeMouseDownListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEDOWN);
      }
   }
   
   public java.util.Vector getMouseDragListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEDRAG);
      }
   }
   
   public void addMouseDragListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEDRAG);
      }
   }
   
   public void removeMouseDragListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEDRAG);
      }
   }
   
   public java.util.Vector getMouseMoveListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEMOVE);
      }
   }
   
   public void addMouseMoveListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEMOVE);
      }
   }
   
   public void removeMouseMoveListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEMOVE);
      }
   }
   
   public java.util.Vector getMouseOutListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEOUT);
      }
   }
   
   public void addMouseOutListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEOUT);
      }
   }
   
   public void removeMouseOutListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEOUT);
      }
   }
   
   public java.util.Vector getMouseOverListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEOVER);
      }
   }
   
   public void addMouseOverListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEOVER);
      }
   }
   
   public void removeMouseOverListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEOVER);
      }
   }
   
   public java.util.Vector getMouseUpListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONMOUSEUP);
      }
   }
   
   public void addMouseUpListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONMOUSEUP);
      }
   }
   
   public void removeMouseUpListener (IMouseListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONMOUSEUP);
      }
   }
   
   /**
    * Text-change listeners are stored under ONTEXTCHANGE. setText here only changes the element's
    * text child and calls none of them.
    */
   public java.util.Vector getTextChangeListeners () {
      synchronized (this.getDomLockObject()) {
         return this.getEventListeners(EventType.ONTEXTCHANGE);
      }
   }
   
   public void addTextChangeListener (ITextListener listener) {
      synchronized (this.getDomLockObject()) {
         this.addEventListener(listener, EventType.ONTEXTCHANGE);
      }
   }
   
   public void removeTextChangeListener (ITextListener listener) {
      synchronized (this.getDomLockObject()) {
         this.removeEventListener(listener, EventType.ONTEXTCHANGE);
      }
   }
   
   /**
    * Read through OvertypeTextCursorType.findType. The textEntryMode attribute is separate, so
    * this class does not link the two.
    */
   public OvertypeTextCursorType getOvertypeTextCursor () {
      synchronized (this.getDomLockObject()) {
         return OvertypeTextCursorType.findType(this.getElement().getAttribute("overtypeTextCursor"));
      }
   }
   
   public void setOvertypeTextCursor (OvertypeTextCursorType overtypeTextCursor) {
      synchronized (this.getDomLockObject()) {
         String overtypeTextCursorAsString = null;
         if (overtypeTextCursor != null) overtypeTextCursorAsString = String.valueOf(overtypeTextCursor);
         
         if (overtypeTextCursorAsString != null) this.getElement().setAttribute("overtypeTextCursor", overtypeTextCursorAsString);
         else this.getElement().removeAttribute("overtypeTextCursor");
      }
   }
   
   /**
    * Padding list getter: split on spaces and looked up token by token through
    * MeasureType.findType, the same way as borderWidth.
    */
   public MeasureType[] getPadding () {
      synchronized (this.getDomLockObject()) {
         String fullStr = this.getElement().getAttribute("padding");
         StringTokenizer st = new StringTokenizer(fullStr, " ");
         int count = st.countTokens();
         MeasureType[] obj = new MeasureType[count];
         for (int ii=0;ii<count;ii++) {
            obj[ii] = MeasureType.findType(st.nextToken());
         }
         return obj;
      }
   }
   
   /**
    * Stores one measure as the whole padding text. A list of several values set earlier is
    * replaced by this single value.
    */
   public void setPadding (MeasureType padding) {
      synchronized (this.getDomLockObject()) {
         String paddingAsString = null;
         if (padding != null) paddingAsString = String.valueOf(padding);
         if (paddingAsString != null) this.getElement().setAttribute("padding", paddingAsString);
         else this.getElement().removeAttribute("padding");
      }
   }
   
   /**
    * null removes padding; five or more entries throw IllegalArgumentException before the lock is
    * taken; otherwise the entries are joined with single spaces.
    */
   public void setPadding (MeasureType[] value) {
      if (value == null) {
         synchronized (this.getDomLockObject()) {
            this.getElement().removeAttribute("padding");
            return;
         }
      }
      // The same cap of four entries applies to all the list attributes written by this class.
      if (value.length > 4) {
         throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
      }
      synchronized (this.getDomLockObject()) {
         StringBuffer sb = new StringBuffer();
         for (int ii=0;ii<value.length;ii++) {
            if (ii > 0) sb.append(" ");
            sb.append(String.valueOf(value[ii]));
         }
         this.getElement().setAttribute("padding", sb.toString());
      }
   }
   
   /**
    * The attribute holds a reference made of one leading character plus an id. This drops the
    * first character without checking what it is and looks the rest up with findComponent. For
    * example, a stored "#menu1" leads to findComponent("menu1"). A null value or text of one
    * character or less skips the lookup and returns null.
    */
   public Component getPopup () {
      synchronized (this.getDomLockObject()) {
         String componentIdRef = this.getElement().getAttribute("popup");
         // The length test needs more than one character, so a stored value of just "#" never
         // reaches findComponent and never calls substring on too short a string.
         if (componentIdRef != null && componentIdRef.length() > 1) return this.findComponent(componentIdRef.substring(1));
         return null;
      }
   }
   
   /**
    * Stores a reference built from the popup's id rather than the component itself. getPopup can
    * find the popup again only while its id matches the stored text. popup has to be non-null,
    * because getId is called on it directly; unsetting goes through clearPopup.
    */
   public void setPopup (Component popup) {
      synchronized (this.getDomLockObject()) {
         String componentIdRef = "#" + popup.getId();
         this.getElement().setAttribute("popup", componentIdRef);
      }
   }
   
   public void clearPopup () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("popup");
      }
   }
   
   /**
    * Reads popupVisible as a boolean. It is stored apart from the popup reference, so clearing the
    * popup leaves this flag as it was.
    */
   public boolean getPopupVisible () {
      synchronized (this.getDomLockObject()) {
         String popupVisibleAsString = this.getElement().getAttribute("popupVisible");
         return Boolean.valueOf(popupVisibleAsString).booleanValue();
      }
   }
   
   public void setPopupVisible (boolean popupVisible) {
      synchronized (this.getDomLockObject()) {
         String popupVisibleAsString = String.valueOf(popupVisible);
         this.getElement().setAttribute("popupVisible", popupVisibleAsString);
      }
   }
   
   public void clearPopupVisible () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("popupVisible");
      }
   }
   
   /**
    * Reads richText as a boolean. getText and setText handle the text child the same way whatever
    * this flag holds.
    */
   public boolean getRichText () {
      synchronized (this.getDomLockObject()) {
         String richTextAsString = this.getElement().getAttribute("richText");
         return Boolean.valueOf(richTextAsString).booleanValue();
      }
   }
   
   public void setRichText (boolean richText) {
      synchronized (this.getDomLockObject()) {
         String richTextAsString = String.valueOf(richText);
         this.getElement().setAttribute("richText", richTextAsString);
      }
   }
   
   public void clearRichText () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("richText");
      }
   }
   
   /**
    * Reads selectable with Boolean.valueOf. Selection attributes such as selectedText can still be
    * written while this reads false.
    */
   public boolean getSelectable () {
      synchronized (this.getDomLockObject()) {
         String selectableAsString = this.getElement().getAttribute("selectable");
         return Boolean.valueOf(selectableAsString).booleanValue();
      }
   }
   
   public void setSelectable (boolean selectable) {
      synchronized (this.getDomLockObject()) {
         String selectableAsString = String.valueOf(selectable);
         this.getElement().setAttribute("selectable", selectableAsString);
      }
   }
   
   public void clearSelectable () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("selectable");
      }
   }
   
   /**
    * The selected background colour uses ColorType, whereas the normal background colour uses
    * BackgroundColorType.
    */
   public ColorType getSelectedBackgroundColor () {
      synchronized (this.getDomLockObject()) {
         return ColorType.findType(this.getElement().getAttribute("selectedBackgroundColor"));
      }
   }
   
   public void setSelectedBackgroundColor (ColorType selectedBackgroundColor) {
      synchronized (this.getDomLockObject()) {
         String selectedBackgroundColorAsString = null;
         if (selectedBackgroundColor != null) selectedBackgroundColorAsString = String.valueOf(selectedBackgroundColor);
         
         if (selectedBackgroundColorAsString != null) this.getElement().setAttribute("selectedBackgroundColor", selectedBackgroundColorAsString);
         else this.getElement().removeAttribute("selectedBackgroundColor");
      }
   }
   
   public ColorType getSelectedColor () {
      synchronized (this.getDomLockObject()) {
         return ColorType.findType(this.getElement().getAttribute("selectedColor"));
      }
   }
   
   public void setSelectedColor (ColorType selectedColor) {
      synchronized (this.getDomLockObject()) {
         String selectedColorAsString = null;
         if (selectedColor != null) selectedColorAsString = String.valueOf(selectedColor);
         
         if (selectedColorAsString != null) this.getElement().setAttribute("selectedColor", selectedColorAsString);
         else this.getElement().removeAttribute("selectedColor");
      }
   }
   
   /**
    * The selected style is free text, returned as stored, with no lookup.
    */
   public String getSelectedStyle () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("selectedStyle");
      }
   }
   
   public void setSelectedStyle (String selectedStyle) {
      synchronized (this.getDomLockObject()) {
         String selectedStyleAsString = null;
         if (selectedStyle != null) selectedStyleAsString = String.valueOf(selectedStyle);
         
         if (selectedStyleAsString != null) this.getElement().setAttribute("selectedStyle", selectedStyleAsString);
         else this.getElement().removeAttribute("selectedStyle");
      }
   }
   
   /**
    * The selected text lives in an attribute, apart from the text child used by getText. This
    * class keeps it in step with neither the text nor the selection indexes.
    */
   public String getSelectedText () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("selectedText");
      }
   }
   
   /**
    * Null removes selectedText. The element's text child is left unchanged either way.
    */
   public void setSelectedText (String selectedText) {
      synchronized (this.getDomLockObject()) {
         String selectedTextAsString = null;
         if (selectedText != null) selectedTextAsString = String.valueOf(selectedText);
         
         if (selectedTextAsString != null) this.getElement().setAttribute("selectedText", selectedTextAsString);
         else this.getElement().removeAttribute("selectedText");
      }
   }
   
   /**
    * Parsed as an int from startTextPosition. NumberFormatException is thrown for null or for text
    * that is not a decimal int.
    */
   public int getStartTextPosition () {
      synchronized (this.getDomLockObject()) {
         String startTextPositionAsString = this.getElement().getAttribute("startTextPosition");
         return Integer.parseInt(startTextPositionAsString);
      }
   }
   
   public void setStartTextPosition (int startTextPosition) {
      synchronized (this.getDomLockObject()) {
         String startTextPositionAsString = String.valueOf(startTextPosition);
         this.getElement().setAttribute("startTextPosition", startTextPositionAsString);
      }
   }
   
   public void clearStartTextPosition () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("startTextPosition");
      }
   }
   
   /**
    * tabOrder is kept as a String and returned without numeric parsing, unlike the int properties,
    * so values that are not numbers are accepted.
    */
   public String getTabOrder () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("tabOrder");
      }
   }
   
   public void setTabOrder (String tabOrder) {
      synchronized (this.getDomLockObject()) {
         String tabOrderAsString = null;
         if (tabOrder != null) tabOrderAsString = String.valueOf(tabOrder);
         
         if (tabOrderAsString != null) this.getElement().setAttribute("tabOrder", tabOrderAsString);
         else this.getElement().removeAttribute("tabOrder");
      }
   }
   
   /**
    * The decoration is read through TextDecorationType.findType. Only a single value is stored,
    * not a list.
    */
   public TextDecorationType getTextDecoration () {
      synchronized (this.getDomLockObject()) {
         return TextDecorationType.findType(this.getElement().getAttribute("textDecoration"));
      }
   }
   
   public void setTextDecoration (TextDecorationType textDecoration) {
      synchronized (this.getDomLockObject()) {
         String textDecorationAsString = null;
         if (textDecoration != null) textDecorationAsString = String.valueOf(textDecoration);
         
         if (textDecorationAsString != null) this.getElement().setAttribute("textDecoration", textDecorationAsString);
         else this.getElement().removeAttribute("textDecoration");
      }
   }
   
   /**
    * The entry mode is read through TextEntryModeType.findType. toggleableTextEntryMode is a
    * separate boolean attribute.
    */
   public TextEntryModeType getTextEntryMode () {
      synchronized (this.getDomLockObject()) {
         return TextEntryModeType.findType(this.getElement().getAttribute("textEntryMode"));
      }
   }
   
   public void setTextEntryMode (TextEntryModeType textEntryMode) {
      synchronized (this.getDomLockObject()) {
         String textEntryModeAsString = null;
         if (textEntryMode != null) textEntryModeAsString = String.valueOf(textEntryMode);
         
         if (textEntryModeAsString != null) this.getElement().setAttribute("textEntryMode", textEntryModeAsString);
         else this.getElement().removeAttribute("textEntryMode");
      }
   }
   
   /**
    * The text selection policy uses TextSelectionPolicyType and is stored separately from
    * focusSelectionPolicy.
    */
   public TextSelectionPolicyType getTextSelectionPolicy () {
      synchronized (this.getDomLockObject()) {
         return TextSelectionPolicyType.findType(this.getElement().getAttribute("textSelectionPolicy"));
      }
   }
   
   public void setTextSelectionPolicy (TextSelectionPolicyType textSelectionPolicy) {
      synchronized (this.getDomLockObject()) {
         String textSelectionPolicyAsString = null;
         if (textSelectionPolicy != null) textSelectionPolicyAsString = String.valueOf(textSelectionPolicy);
         
         if (textSelectionPolicyAsString != null) this.getElement().setAttribute("textSelectionPolicy", textSelectionPolicyAsString);
         else this.getElement().removeAttribute("textSelectionPolicy");
      }
   }
   
   /**
    * Read as a boolean with Boolean.valueOf. Only the text "true" in any letter case gives true.
    */
   public boolean getToggleableTextEntryMode () {
      synchronized (this.getDomLockObject()) {
         String toggleableTextEntryModeAsString = this.getElement().getAttribute("toggleableTextEntryMode");
         return Boolean.valueOf(toggleableTextEntryModeAsString).booleanValue();
      }
   }
   
   public void setToggleableTextEntryMode (boolean toggleableTextEntryMode) {
      synchronized (this.getDomLockObject()) {
         String toggleableTextEntryModeAsString = String.valueOf(toggleableTextEntryMode);
         this.getElement().setAttribute("toggleableTextEntryMode", toggleableTextEntryModeAsString);
      }
   }
   
   public void clearToggleableTextEntryMode () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("toggleableTextEntryMode");
      }
   }
   
   /**
    * Tooltip text is returned as stored. tooltipFormat is kept in its own attribute.
    */
   public String getTooltip () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getAttribute("tooltip");
      }
   }
   
   public void setTooltip (String tooltip) {
      synchronized (this.getDomLockObject()) {
         String tooltipAsString = null;
         if (tooltip != null) tooltipAsString = String.valueOf(tooltip);
         
         if (tooltipAsString != null) this.getElement().setAttribute("tooltip", tooltipAsString);
         else this.getElement().removeAttribute("tooltip");
      }
   }
   
   /**
    * The format is read through TooltipFormatType.findType. This class does not apply it to the
    * tooltip text.
    */
   public TooltipFormatType getTooltipFormat () {
      synchronized (this.getDomLockObject()) {
         return TooltipFormatType.findType(this.getElement().getAttribute("tooltipFormat"));
      }
   }
   
   public void setTooltipFormat (TooltipFormatType tooltipFormat) {
      synchronized (this.getDomLockObject()) {
         String tooltipFormatAsString = null;
         if (tooltipFormat != null) tooltipFormatAsString = String.valueOf(tooltipFormat);
         
         if (tooltipFormatAsString != null) this.getElement().setAttribute("tooltipFormat", tooltipFormatAsString);
         else this.getElement().removeAttribute("tooltipFormat");
      }
   }
   
   /**
    * The vertical alignment of content uses VerticalAlignmentType. It is separate from
    * gridVerticalAlignment, which uses GridAlignmentType.
    */
   public VerticalAlignmentType getVerticalAlignment () {
      synchronized (this.getDomLockObject()) {
         return VerticalAlignmentType.findType(this.getElement().getAttribute("verticalAlignment"));
      }
   }
   
   public void setVerticalAlignment (VerticalAlignmentType verticalAlignment) {
      synchronized (this.getDomLockObject()) {
         String verticalAlignmentAsString = null;
         if (verticalAlignment != null) verticalAlignmentAsString = String.valueOf(verticalAlignment);
         
         if (verticalAlignmentAsString != null) this.getElement().setAttribute("verticalAlignment", verticalAlignmentAsString);
         else this.getElement().removeAttribute("verticalAlignment");
      }
   }
   
   /**
    * The scroll bar policy is read through BehaviorPolicyType.findType from
    * verticalScrollBarPolicy.
    */
   public BehaviorPolicyType getVerticalScrollBarPolicy () {
      synchronized (this.getDomLockObject()) {
         return BehaviorPolicyType.findType(this.getElement().getAttribute("verticalScrollBarPolicy"));
      }
   }
   
   public void setVerticalScrollBarPolicy (BehaviorPolicyType verticalScrollBarPolicy) {
      synchronized (this.getDomLockObject()) {
         String verticalScrollBarPolicyAsString = null;
         if (verticalScrollBarPolicy != null) verticalScrollBarPolicyAsString = String.valueOf(verticalScrollBarPolicy);
         
         if (verticalScrollBarPolicyAsString != null) this.getElement().setAttribute("verticalScrollBarPolicy", verticalScrollBarPolicyAsString);
         else this.getElement().removeAttribute("verticalScrollBarPolicy");
      }
   }
   
   /**
    * visible is read like the other booleans. An attribute holding "false", an unset attribute and
    * any other text all read as false.
    */
   public boolean getVisible () {
      synchronized (this.getDomLockObject()) {
         String visibleAsString = this.getElement().getAttribute("visible");
         return Boolean.valueOf(visibleAsString).booleanValue();
      }
   }
   
   public void setVisible (boolean visible) {
      synchronized (this.getDomLockObject()) {
         String visibleAsString = String.valueOf(visible);
         this.getElement().setAttribute("visible", visibleAsString);
      }
   }
   
   public void clearVisible () {
      synchronized (this.getDomLockObject()) {
         this.getElement().removeAttribute("visible");
      }
   }
   
   /**
    * Reads width through MeasureType.findType, the same lookup as height.
    */
   public MeasureType getWidth () {
      synchronized (this.getDomLockObject()) {
         return MeasureType.findType(this.getElement().getAttribute("width"));
      }
   }
   
   public void setWidth (MeasureType width) {
      synchronized (this.getDomLockObject()) {
         String widthAsString = null;
         if (width != null) widthAsString = String.valueOf(width);
         
         if (widthAsString != null) this.getElement().setAttribute("width", widthAsString);
         else this.getElement().removeAttribute("width");
      }
   }
   
   /**
    * Reads the attribute named x through MeasureType.findType, the same way getWidth reads width.
    */
   public MeasureType getX () {
      synchronized (this.getDomLockObject()) {
         return MeasureType.findType(this.getElement().getAttribute("x"));
      }
   }
   
   public void setX (MeasureType x) {
      synchronized (this.getDomLockObject()) {
         String xAsString = null;
         if (x != null) xAsString = String.valueOf(x);
         
         if (xAsString != null) this.getElement().setAttribute("x", xAsString);
         else this.getElement().removeAttribute("x");
      }
   }
   
   /**
    * Reads the attribute named y through MeasureType.findType, matching getX.
    */
   public MeasureType getY () {
      synchronized (this.getDomLockObject()) {
         return MeasureType.findType(this.getElement().getAttribute("y"));
      }
   }
   
   public void setY (MeasureType y) {
      synchronized (this.getDomLockObject()) {
         String yAsString = null;
         if (y != null) yAsString = String.valueOf(y);
         
         if (yAsString != null) this.getElement().setAttribute("y", yAsString);
         else this.getElement().removeAttribute("y");
      }
   }
   
   /**
    * Reads the "event" parameter, maps it with EventType.findType and compares the result by
    * identity against each listed constant. The first match picks the listener list and the event
    * class. A matched type is handled here even when its list is empty or null; only an unmatched
    * type reaches super.handleEvent. The method takes no lock itself; each list getter holds the
    * lock only while it fetches the list.
    */
   public void handleEvent (Application application, IEventParameters eventParameters) {
      java.util.Vector listeners = null;
      // If findType returns a value equal to none of the constants below, null included, control
      // falls through to the final else and the parent component handles the event.
      EventType eventType = EventType.findType(eventParameters.getParameter("event"));
      // Each branch follows the same three steps: fetch the list, skip it when null, then build
      // one event object and give it to every listener in index order.
      if (eventType == EventType.ONACTIVEGAINED) {
         // The listener getter takes and releases the DOM lock. The loop below runs without that
         // lock, so listeners may call the locked accessors of this component without waiting on
         // the lock.
         listeners = this.getActiveGainedListeners();
         if (listeners != null) {
            // The event object is built once per dispatch, outside the loop, so every listener
            // receives the same instance. Anything one listener changes on it is visible to the
            // listeners after it.
            ActiveEvent xfcEvent = new ActiveEvent(eventParameters, application);
            // The loop reads size on each pass. The cast to IActiveListener relies on entries
            // having been added through addActiveGainedListener, which only accepts that
            // interface.
            for (int ii=0;ii<listeners.size();ii++) {
               ((IActiveListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONACTIVELOST) {
         // ONACTIVELOST uses the same ActiveEvent class and IActiveListener cast as the
         // active-gained branch, but takes its listeners from a separate list.
         listeners = this.getActiveLostListeners();
         if (listeners != null) {
            ActiveEvent xfcEvent = new ActiveEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IActiveListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONBEFOREACTIVELOST) {
         // Before-active-lost listeners get a BeforeActiveLostEvent. Whatever they do to it is not
         // read back here, since the method returns nothing.
         listeners = this.getBeforeActiveLostListeners();
         if (listeners != null) {
            BeforeActiveLostEvent xfcEvent = new BeforeActiveLostEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IBeforeActiveLostListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONCONTEXTMENU) {
         // The context-menu branch wraps the parameters in a ContextMenuEvent and casts each entry
         // to IContextMenuListener.
         listeners = this.getContextMenuListeners();
         if (listeners != null) {
            ContextMenuEvent xfcEvent = new ContextMenuEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IContextMenuListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONCREATE) {
         // Create notifications are delivered as a CreateEvent to each ICreateListener in the
         // ONCREATE list.
         listeners = this.getCreateListeners();
         if (listeners != null) {
            CreateEvent xfcEvent = new CreateEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((ICreateListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONDOUBLECLICK) {
         // A double click is delivered as a MouseEvent, the same class as the other mouse
         // branches, to the listeners stored under ONDOUBLECLICK.
         listeners = this.getDoubleClickListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONDRAGDROP) {
         // A drop is delivered as a DragDropEvent. droppable is not checked before dispatch.
         listeners = this.getDragDropListeners();
         if (listeners != null) {
            DragDropEvent xfcEvent = new DragDropEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IDragDropListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONDRAGEND) {
         // A drag end is delivered as a DragEndEvent to the IDragEndListener list.
         listeners = this.getDragEndListeners();
         if (listeners != null) {
            DragEndEvent xfcEvent = new DragEndEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IDragEndListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONDRAGSTART) {
         // A drag start is delivered as a DragStartEvent. draggable is not checked before
         // dispatch.
         listeners = this.getDragStartListeners();
         if (listeners != null) {
            DragStartEvent xfcEvent = new DragStartEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IDragStartListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONEDIT) {
         // Edit events build a TextEvent and call the ONEDIT list. The text-change branch below
         // does the same with its own list.
         listeners = this.getEditListeners();
         if (listeners != null) {
            TextEvent xfcEvent = new TextEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((ITextListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONKEYCHAR) {
         // Key-char, key-down and key-up branches each build a KeyEvent but draw on their own
         // listener lists.
         listeners = this.getKeyCharListeners();
         if (listeners != null) {
            KeyEvent xfcEvent = new KeyEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IKeyListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONKEYDOWN) {
         // A key down is delivered as a KeyEvent to the ONKEYDOWN list only.
         listeners = this.getKeyDownListeners();
         if (listeners != null) {
            KeyEvent xfcEvent = new KeyEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IKeyListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONKEYUP) {
         // A key up is delivered as a KeyEvent to the ONKEYUP list only.
         listeners = this.getKeyUpListeners();
         if (listeners != null) {
            KeyEvent xfcEvent = new KeyEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IKeyListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEDOWN) {
         // A mouse down is delivered as a MouseEvent to the ONMOUSEDOWN list.
         listeners = this.getMouseDownListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEDRAG) {
         // A mouse drag is delivered as a MouseEvent to the ONMOUSEDRAG list.
         listeners = this.getMouseDragListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEMOVE) {
         // A mouse move is delivered as a MouseEvent to the ONMOUSEMOVE list.
         listeners = this.getMouseMoveListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEOUT) {
         // A mouse out is delivered as a MouseEvent to the ONMOUSEOUT list.
         listeners = this.getMouseOutListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEOVER) {
         // A mouse over is delivered as a MouseEvent to the ONMOUSEOVER list.
         listeners = this.getMouseOverListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONMOUSEUP) {
         // A mouse up is delivered as a MouseEvent to the ONMOUSEUP list.
         listeners = this.getMouseUpListeners();
         if (listeners != null) {
            MouseEvent xfcEvent = new MouseEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((IMouseListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else if (eventType == EventType.ONTEXTCHANGE) {
         // This is the last listed type. Any other EventType value falls through to the parent
         // component's handleEvent.
         listeners = this.getTextChangeListeners();
         if (listeners != null) {
            TextEvent xfcEvent = new TextEvent(eventParameters, application);
            for (int ii=0;ii<listeners.size();ii++) {
               ((ITextListener)listeners.elementAt(ii)).processEvent(xfcEvent);
            }
         }
      }
      else {
         // the member event was not found, so let the parent component handle it
         super.handleEvent(application, eventParameters);
      }
   }
   
   /**
    * The text content comes from the element's first text child rather than from an attribute. The
    * attribute setters and clear methods above leave it untouched, and it is separate from
    * selectedText.
    */
   public String getText () {
      synchronized (this.getDomLockObject()) {
         return this.getElement().getFirstTextChild();
      }
   }
   
   /**
    * Replaces the first text child through setFirstTextChild while holding the DOM lock. How null
    * is handled is up to Element, and no text-change listener is called from here.
    */
   public void setText (String text) {
      synchronized (this.getDomLockObject()) {
         this.getElement().setFirstTextChild(text);
      }
   }
   
}
