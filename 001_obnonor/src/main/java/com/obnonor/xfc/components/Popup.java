/*
 * Exposes a popup's display properties, listener lists, nested layout pane and event dispatch as
 * typed accessors over one backing XML element. Each scalar property is an attribute on that
 * element: object setters write the value's text from String.valueOf or remove the attribute on
 * null, and getters read the text back and convert it with a type's findType, with
 * Boolean.valueOf, or by splitting on spaces for the list properties of up to four entries. Each
 * accessor does its element, listener-list or child work inside a block synchronized on
 * getDomLockObject(), so accessors on different threads do not interleave that work. handleEvent
 * is the inbound path: it maps the event parameter to an EventType, builds one event object and
 * hands it to each listener registered for that type, or passes unmatched events to the
 * superclass.
 */
package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.FontFamilyType;
import com.obnonor.xfc.types.FontMeasureType;
import com.obnonor.xfc.types.FontStyleType;
import com.obnonor.xfc.types.FontWeightType;
import com.obnonor.xfc.types.MeasureType;
import com.obnonor.xfc.types.TextDecorationType;
import com.obnonor.xfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Popup component backed by a popup element
 */
public class Popup extends Component {

  /**
   * Wraps an element that already exists, whereas the public constructor makes a new one; being
   * package-private, only code in this package can attach a Popup to a given element.
   */
  Popup(Element e) {
    // The element has to be attached before any accessor runs, because every accessor below reads
    // and writes only through getElement().
    super.setElement(e);
  }

/**
 * Constructor (default)
 */
  public Popup () {
    // Creates a fresh element named popup in the framework's UI namespace and routes it through
    // the element constructor, so both construction paths attach the element the same way.
    this(createElement("popup", "http://openxal.org/ui/java"));
  }

  /**
   * Get the accessibleName property
   */
  public String getAccessibleName () {
    // Holding the DOM lock for the read orders it against setters and removals on other threads
    // that take the same lock.
    synchronized(getDomLockObject()) {
      // Returns the stored text with no conversion, so the result is exactly what
      // setAccessibleName last wrote, or whatever getAttribute yields when the attribute is
      // absent.
      return getElement().getAttribute("accessibleName");
    }
  }
/**
 * Set the accessibleName property
 * @param  value 
 */
  public void setAccessibleName (String value) {
    synchronized(getDomLockObject()) {
      // svalue ends up null exactly when value is null; that one null test chooses between writing
      // and removing the attribute, and each object-valued single setter in this class except
      // setPopup uses the same shape.
      String svalue = null;

      if(value != null) {
        // For a String argument String.valueOf yields the same text, so the attribute holds
        // exactly the given string; an empty string is stored as an empty attribute rather than
        // removed.
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("accessibleName", svalue);
      }
      else {
        // Passing null is the only way this class offers to unset accessibleName; the attribute is
        // removed outright instead of being given some placeholder text.
        getElement().removeAttribute("accessibleName");
      }
    }
  }

/**
 * Get the backgroundColor property
 */
  public BackgroundColorType getBackgroundColor () {
    // Converts the stored text back to a BackgroundColorType with findType; a round trip depends
    // on findType recognising the toString() text that setBackgroundColor writes.
    synchronized(getDomLockObject()) {
      return BackgroundColorType.findType(getElement().getAttribute("backgroundColor"));
    }
  }
/**
 * Set the backgroundColor property
 * @param  value 
 */
  public void setBackgroundColor (BackgroundColorType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        // String.valueOf on a non-null object returns its toString(), so the attribute holds the
        // BackgroundColorType's text form, which is the text getBackgroundColor later hands to
        // findType.
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("backgroundColor", svalue);
      }
      else {
        getElement().removeAttribute("backgroundColor");
      }
    }
  }

  /**
   * Get the backgroundImage property
   */
  public String getBackgroundImage () {
    synchronized(getDomLockObject()) {
      // backgroundImage is kept as plain text, described as a resource name; this class neither
      // resolves nor checks it, so whatever string was stored comes back unchanged.
      return getElement().getAttribute("backgroundImage");
    }
  }
/**
 * Set the backgroundImage property
 * @param  value the resource name to apply to the backgroundImage property
 */
  public void setBackgroundImage (String value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("backgroundImage", svalue);
      }
      else {
        getElement().removeAttribute("backgroundImage");
      }
    }
  }

  /**
   * Get the borderColor property (multi-value)
   */
  public ColorType[] getBorderColor () {
    synchronized(getDomLockObject()) {
      // borderColor holds colour tokens separated by spaces, written by either overload of
      // setBorderColor, and is parsed back here in entry order.
      String value = getElement().getAttribute("borderColor");

      // Splitting on the space character treats runs of spaces as one separator and ignores
      // leading and trailing spaces, so stored text such as 'A  B ' gives exactly the two tokens A
      // and B.
      StringTokenizer tokenizer = new StringTokenizer(value, " ");
      // countTokens is taken before any token is consumed, so the array length equals the number
      // of tokens; an empty attribute gives a zero-length array rather than null.
      int count = tokenizer.countTokens();
      ColorType[] values = new ColorType[count];

      for(int index = 0; index < count; index ++) {
        // Each token is converted on its own, so the result keeps the order of the attribute; the
        // slot for a token findType does not recognise holds whatever findType returns for it.
        values[index] = ColorType.findType(tokenizer.nextToken());
      }

      return values;
    }
  }
/**
 * Set the borderColor property
 * @param  value 
 */
  public void setBorderColor (ColorType value) {
    // Writes a single colour; getBorderColor then returns a one-element array, provided the
    // colour's text form contains no space.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("borderColor", svalue);
      }
      else {
        getElement().removeAttribute("borderColor");
      }
    }
  }

/**
 * Set the borderColor property (multi-value)
 * @param  values the list of color values to apply
 */
  public void setBorderColor (ColorType[] values) {
    // A null array removes borderColor; the lock is taken only for that removal and the method
    // returns before the length check is reached.
    if(values == null) {
      synchronized(getDomLockObject()) {
        getElement().removeAttribute("borderColor");
      }

      return;
    }

    // The four-entry limit is checked before the lock is taken, so an oversized array throws
    // IllegalArgumentException and leaves the existing borderColor untouched; zero to four entries
    // pass.
    if(values.length > 4) {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized(getDomLockObject()) {
      // Builds the attribute text by joining the entries with single spaces, e.g. {A, B, C}
      // becomes 'A B C'; an empty array yields an empty string, which is written rather than
      // removed and reads back as a zero-length array.
      StringBuffer buffer = new StringBuffer();

      for(int index = 0; index < values.length; index ++) {
        // The separator goes only between entries, never before the first or after the last, so
        // the tokenizer in getBorderColor recovers one token per entry as long as no entry's text
        // contains a space.
        if(index > 0) {
          buffer.append(" ");
        }
        // String.valueOf(Object) writes a null entry as the text null, so null elements are not
        // skipped and they count toward the four.
        buffer.append(String.valueOf(values[index]));
      }

      // One setAttribute call replaces the whole list at once, so entries from an earlier, longer
      // list do not survive.
      getElement().setAttribute("borderColor", buffer.toString());
    }
  }

  /**
   * Get the borderCorner property (multi-value)
   */
  public MeasureType[] getBorderCorner () {
    synchronized(getDomLockObject()) {
      // borderCorner stores measure tokens separated by spaces in the same layout as borderColor
      // and is parsed back in entry order.
      String value = getElement().getAttribute("borderCorner");

      StringTokenizer tokenizer = new StringTokenizer(value, " ");
      int count = tokenizer.countTokens();
      MeasureType[] values = new MeasureType[count];

      for(int index = 0; index < count; index ++) {
        // Each token is mapped with MeasureType.findType; e.g. stored text 'P Q' yields a
        // two-element array holding the measures found for P and for Q.
        values[index] = MeasureType.findType(tokenizer.nextToken());
      }

      return values;
    }
  }
/**
 * Set the borderCorner property
 * @param  value 
 */
  public void setBorderCorner (MeasureType value) {
    // The one-argument form writes a single measure, which getBorderCorner reads back as a
    // one-element array, or removes borderCorner when value is null.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("borderCorner", svalue);
      }
      else {
        getElement().removeAttribute("borderCorner");
      }
    }
  }

/**
 * Set the borderCorner property (multi-value)
 * @param  values the list of measure values to apply
 */
  public void setBorderCorner (MeasureType[] values) {
    // Null clears borderCorner completely, unlike an empty array, which leaves the attribute
    // present with empty text.
    if(values == null) {
      synchronized(getDomLockObject()) {
        getElement().removeAttribute("borderCorner");
      }

      return;
    }

    // Arrays longer than four are refused with IllegalArgumentException before anything is
    // written; e.g. five measures throw while four are accepted.
    if(values.length > 4) {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized(getDomLockObject()) {
      // Joins the measures with single spaces in array order, e.g. {P, Q} gives 'P Q', the same
      // text getBorderCorner splits back into two entries.
      StringBuffer buffer = new StringBuffer();

      for(int index = 0; index < values.length; index ++) {
        if(index > 0) {
          buffer.append(" ");
        }
        buffer.append(String.valueOf(values[index]));
      }

      // Written under the same lock the getter reads under, so a reader sees either the whole old
      // list or the whole new one.
      getElement().setAttribute("borderCorner", buffer.toString());
    }
  }

  /**
   * Get the borderStyle property (multi-value)
   */
  public BorderStyleType[] getBorderStyle () {
    // Each space-separated token of borderStyle becomes one BorderStyleType in order; an empty
    // attribute gives a zero-length array.
    synchronized(getDomLockObject()) {
      String value = getElement().getAttribute("borderStyle");

      StringTokenizer tokenizer = new StringTokenizer(value, " ");
      int count = tokenizer.countTokens();
      BorderStyleType[] values = new BorderStyleType[count];

      for(int index = 0; index < count; index ++) {
        values[index] = BorderStyleType.findType(tokenizer.nextToken());
      }

      return values;
    }
  }
/**
 * Set the borderStyle property
 * @param  value 
 */
  public void setBorderStyle (BorderStyleType value) {
    // Stores one BorderStyleType in its text form, or removes borderStyle when value is null; the
    // array overload below writes several at once.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("borderStyle", svalue);
      }
      else {
        getElement().removeAttribute("borderStyle");
      }
    }
  }

/**
 * Set the borderStyle property (multi-value)
 * @param  values the list of style values to apply
 */
  public void setBorderStyle (BorderStyleType[] values) {
    // Null removes borderStyle and returns at once, so neither the length check nor the join runs.
    if(values == null) {
      synchronized(getDomLockObject()) {
        getElement().removeAttribute("borderStyle");
      }

      return;
    }

    // Same four-entry limit as the other list properties, checked outside the lock so a refused
    // call never touches the element.
    if(values.length > 4) {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized(getDomLockObject()) {
      StringBuffer buffer = new StringBuffer();

      // Index 0 gets no leading space and each later entry is preceded by exactly one, giving n-1
      // separators for n entries.
      for(int index = 0; index < values.length; index ++) {
        if(index > 0) {
          buffer.append(" ");
        }
        buffer.append(String.valueOf(values[index]));
      }

      getElement().setAttribute("borderStyle", buffer.toString());
    }
  }

  /**
   * Get the borderWidth property (multi-value)
   */
  public MeasureType[] getBorderWidth () {
    synchronized(getDomLockObject()) {
      // borderWidth holds measure tokens separated by spaces and is parsed exactly like
      // borderCorner.
      String value = getElement().getAttribute("borderWidth");

      StringTokenizer tokenizer = new StringTokenizer(value, " ");
      int count = tokenizer.countTokens();
      MeasureType[] values = new MeasureType[count];

      for(int index = 0; index < count; index ++) {
        values[index] = MeasureType.findType(tokenizer.nextToken());
      }

      return values;
    }
  }
/**
 * Set the borderWidth property
 * @param  value 
 */
  public void setBorderWidth (MeasureType value) {
    // A single width read back through getBorderWidth comes out as a one-element array.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("borderWidth", svalue);
      }
      else {
        getElement().removeAttribute("borderWidth");
      }
    }
  }

/**
 * Set the borderWidth property (multi-value)
 * @param  values the list of measure values to apply
 */
  public void setBorderWidth (MeasureType[] values) {
    if(values == null) {
      synchronized(getDomLockObject()) {
        getElement().removeAttribute("borderWidth");
      }

      return;
    }

    // With exactly four measures, e.g. {A, B, C, D}, the check passes and 'A B C D' is written; a
    // fifth entry throws before the lock is taken.
    if(values.length > 4) {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized(getDomLockObject()) {
      StringBuffer buffer = new StringBuffer();

      for(int index = 0; index < values.length; index ++) {
        if(index > 0) {
          buffer.append(" ");
        }
        buffer.append(String.valueOf(values[index]));
      }

      // The joined text replaces borderWidth whole, so a shorter list drops the trailing entries
      // of the previous one.
      getElement().setAttribute("borderWidth", buffer.toString());
    }
  }

  /**
   * Get the CSS class property
   */
  public String getStyleClass () {
    synchronized(getDomLockObject()) {
      // The property is called styleClass but reads and writes the attribute named class, so code
      // that edits the element directly has to use class.
      return getElement().getAttribute("class");
    }
  }
/**
 * Set the CSS class property
 * @param  value the class name to apply to the class property
 */
  public void setStyleClass (String value) {
    // Null removes the class attribute; a value holding several names separated by spaces is
    // stored as one string without any check.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("class", svalue);
      }
      else {
        getElement().removeAttribute("class");
      }
    }
  }

/**
 * Get the color property
 */
  public ColorType getColor () {
    synchronized(getDomLockObject()) {
      // findType turns the stored text into a ColorType; the same lookup is used for
      // dropShadowColor and for each borderColor token.
      return ColorType.findType(getElement().getAttribute("color"));
    }
  }
/**
 * Set the color property
 * @param  value 
 */
  public void setColor (ColorType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("color", svalue);
      }
      else {
        getElement().removeAttribute("color");
      }
    }
  }

/**
 * Get the contextPopup property
 */
  public boolean getContextPopup () {
    synchronized(getDomLockObject()) {
      // Boolean.valueOf yields true only for the text true in any letter case; null, empty or any
      // other text reads as false.
      return Boolean.valueOf(getElement().getAttribute("contextPopup")).booleanValue();
    }
  }
/**
 * Set the contextPopup property
 * @param  value 
 */
  public void setContextPopup (boolean value) {
    synchronized(getDomLockObject()) {
      // String.valueOf(boolean) gives exactly true or false, text the getter reads back unchanged.
      String svalue = String.valueOf(value);

      getElement().setAttribute("contextPopup", svalue);
    }
  }
  /**
   * Removes contextPopup instead of storing false; a primitive boolean parameter cannot carry
   * null, so this separate method is how the attribute is unset.
   */
  public void clearContextPopup () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("contextPopup");
    }
  }

/**
 * Get the cursor property
 */
  public CursorType getCursor () {
    synchronized(getDomLockObject()) {
      // Maps the stored cursor text through CursorType.findType, the counterpart of the
      // String.valueOf call in setCursor.
      return CursorType.findType(getElement().getAttribute("cursor"));
    }
  }
/**
 * Set the cursor property
 * @param  value 
 */
  public void setCursor (CursorType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("cursor", svalue);
      }
      else {
        getElement().removeAttribute("cursor");
      }
    }
  }

/**
 * Get the disabled property
 */
  public boolean getDisabled () {
    synchronized(getDomLockObject()) {
      // Parsed with Boolean.valueOf, so only the text true in any case marks the popup disabled;
      // text such as yes or 1 reads as false.
      return Boolean.valueOf(getElement().getAttribute("disabled")).booleanValue();
    }
  }
/**
 * Set the disabled property
 * @param  value 
 */
  public void setDisabled (boolean value) {
    synchronized(getDomLockObject()) {
      String svalue = String.valueOf(value);

      getElement().setAttribute("disabled", svalue);
    }
  }
  /**
   * getDisabled returns false for an explicit false as well, so the difference between cleared and
   * false shows only in the element itself.
   */
  public void clearDisabled () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("disabled");
    }
  }

/**
 * Get the dropShadowColor property
 */
  public ColorType getDropShadowColor () {
    synchronized(getDomLockObject()) {
      // dropShadowColor is a single ColorType, not a list, so its whole text goes to one findType
      // call.
      return ColorType.findType(getElement().getAttribute("dropShadowColor"));
    }
  }
/**
 * Set the dropShadowColor property
 * @param  value 
 */
  public void setDropShadowColor (ColorType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("dropShadowColor", svalue);
      }
      else {
        getElement().removeAttribute("dropShadowColor");
      }
    }
  }

/**
 * Get the dropShadowOffset property
 */
  public MeasureType getDropShadowOffset () {
    synchronized(getDomLockObject()) {
      // dropShadowOffset holds one MeasureType only; unlike the border and padding lists there is
      // no array overload.
      return MeasureType.findType(getElement().getAttribute("dropShadowOffset"));
    }
  }
/**
 * Set the dropShadowOffset property
 * @param  value 
 */
  public void setDropShadowOffset (MeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("dropShadowOffset", svalue);
      }
      else {
        getElement().removeAttribute("dropShadowOffset");
      }
    }
  }

/**
 * Get the focusable property
 */
  public boolean getFocusable () {
    synchronized(getDomLockObject()) {
      // Same boolean parsing as getDisabled: only case-insensitive true gives true.
      return Boolean.valueOf(getElement().getAttribute("focusable")).booleanValue();
    }
  }
/**
 * Set the focusable property
 * @param  value 
 */
  public void setFocusable (boolean value) {
    synchronized(getDomLockObject()) {
      String svalue = String.valueOf(value);

      getElement().setAttribute("focusable", svalue);
    }
  }
  /**
   * Removes focusable rather than writing false, so the element no longer carries the attribute at
   * all.
   */
  public void clearFocusable () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("focusable");
    }
  }

/**
 * Get the focused property
 */
  public boolean getFocused () {
    synchronized(getDomLockObject()) {
      // focused is read from the element on each call, so it reflects whatever setFocused or any
      // other code editing the same element last wrote.
      return Boolean.valueOf(getElement().getAttribute("focused")).booleanValue();
    }
  }
/**
 * Set the focused property
 * @param  value 
 */
  public void setFocused (boolean value) {
    synchronized(getDomLockObject()) {
      // This method does nothing beyond writing the attribute text; any effect on real input focus
      // rests with code that reads the element.
      String svalue = String.valueOf(value);

      getElement().setAttribute("focused", svalue);
    }
  }
  public void clearFocused () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("focused");
    }
  }

/**
 * Get the fontAntiAlias property
 */
  public boolean getFontAntiAlias () {
    synchronized(getDomLockObject()) {
      // fontAntiAlias follows the same true or false text convention as the other boolean
      // properties.
      return Boolean.valueOf(getElement().getAttribute("fontAntiAlias")).booleanValue();
    }
  }
/**
 * Set the fontAntiAlias property
 * @param  value 
 */
  public void setFontAntiAlias (boolean value) {
    synchronized(getDomLockObject()) {
      String svalue = String.valueOf(value);

      getElement().setAttribute("fontAntiAlias", svalue);
    }
  }
  public void clearFontAntiAlias () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("fontAntiAlias");
    }
  }

/**
 * Get the fontFamily property
 */
  public FontFamilyType getFontFamily () {
    synchronized(getDomLockObject()) {
      // Font family, style and weight each convert their text with their own type's findType, so
      // the three getters share one text-to-type step.
      return FontFamilyType.findType(getElement().getAttribute("fontFamily"));
    }
  }
/**
 * Set the fontFamily property
 * @param  value 
 */
  public void setFontFamily (FontFamilyType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("fontFamily", svalue);
      }
      else {
        getElement().removeAttribute("fontFamily");
      }
    }
  }

/**
 * Get the fontSize property
 */
  public FontMeasureType getFontSize () {
    synchronized(getDomLockObject()) {
      // fontSize uses FontMeasureType, a type separate from the MeasureType used for sizes and
      // positions, so one cannot be passed where the other is expected.
      return FontMeasureType.findType(getElement().getAttribute("fontSize"));
    }
  }
/**
 * Set the fontSize property
 * @param  value 
 */
  public void setFontSize (FontMeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("fontSize", svalue);
      }
      else {
        getElement().removeAttribute("fontSize");
      }
    }
  }

/**
 * Get the fontStyle property
 */
  public FontStyleType getFontStyle () {
    synchronized(getDomLockObject()) {
      return FontStyleType.findType(getElement().getAttribute("fontStyle"));
    }
  }
/**
 * Set the fontStyle property
 * @param  value 
 */
  public void setFontStyle (FontStyleType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("fontStyle", svalue);
      }
      else {
        getElement().removeAttribute("fontStyle");
      }
    }
  }

/**
 * Get the fontWeight property
 */
  public FontWeightType getFontWeight () {
    synchronized(getDomLockObject()) {
      return FontWeightType.findType(getElement().getAttribute("fontWeight"));
    }
  }
/**
 * Set the fontWeight property
 * @param  value 
 */
  public void setFontWeight (FontWeightType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("fontWeight", svalue);
      }
      else {
        getElement().removeAttribute("fontWeight");
      }
    }
  }

/**
 * Get the height property
 */
  public MeasureType getHeight () {
    synchronized(getDomLockObject()) {
      // height is a single MeasureType rather than a list, so unlike padding it is read with one
      // findType call on the whole text.
      return MeasureType.findType(getElement().getAttribute("height"));
    }
  }
/**
 * Set the height property
 * @param  value the measure to apply to the height property
 */
  public void setHeight (MeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("height", svalue);
      }
      else {
        getElement().removeAttribute("height");
      }
    }
  }

/**
 * Get the id property
 */
  public String getId () {
    synchronized(getDomLockObject()) {
      // setPopup stores a hash sign plus the target's getId(), and getPopup passes the text after
      // the hash sign to findComponent, so a link made before this id changes still holds the old
      // id text.
      return getElement().getAttribute("id");
    }
  }
/**
 * Set the id property
 * @param  value the id to apply to the id property
 */
  public void setId (String value) {
    // A null id removes the attribute; link text already built from the old id elsewhere is not
    // updated.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("id", svalue);
      }
      else {
        getElement().removeAttribute("id");
      }
    }
  }

/**
 * Get the name property
 */
  public String getName () {
    synchronized(getDomLockObject()) {
      // name is returned as raw text and is stored independently of id.
      return getElement().getAttribute("name");
    }
  }
/**
 * Set the name property
 * @param  value the name to apply to the name property
 */
  public void setName (String value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("name", svalue);
      }
      else {
        getElement().removeAttribute("name");
      }
    }
  }

/**
 * Get the activeGained listeners (active_gained event)
 */
  public Vector getActiveGainedListeners () {
    // Returns the list that handleEvent walks when an active_gained event arrives, fetched from
    // getEventListeners under the ONACTIVEGAINED key.
    synchronized(getDomLockObject()) {
      return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
    }
  }

  /**
   * Add to the activeGained listener list (active_gained event)
   * @param  listener 
   */
  public void addActiveGainedListener (com.obnonor.xfc.listeners.IActiveListener listener) {
    synchronized(getDomLockObject()) {
      // Registration is keyed by event type, so a listener added here is notified only for
      // ONACTIVEGAINED and has to be added separately for active_lost.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
    }
  }
/**
 * Remove from the activeGained listener list (active_gained event)
 * @param  listener 
 */
  public void removeActiveGainedListener (com.obnonor.xfc.listeners.IActiveListener listener) {
    synchronized(getDomLockObject()) {
      // Removes the listener from the ONACTIVEGAINED list only; a registration of the same
      // listener for ONACTIVELOST stays in place.
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVEGAINED);
    }
  }

 /**
   * Get the activeLost listeners (active_lost event)
   */
  public Vector getActiveLostListeners () {
    synchronized(getDomLockObject()) {
      // Supplies the list for the ONACTIVELOST branch of handleEvent.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONACTIVELOST);
    }
  }

  /**
   * Add to the activeLost listener list (active_lost event)
   * @param  listener 
   */
  public void addActiveLostListener (com.obnonor.xfc.listeners.IActiveListener listener) {
    synchronized(getDomLockObject()) {
      // Takes the same IActiveListener interface as active_gained, so one object can be registered
      // for both events.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVELOST);
    }
  }
/**
 * Remove from the activeLost listener list (active_lost event)
 * @param  listener 
 */
  public void removeActiveLostListener (com.obnonor.xfc.listeners.IActiveListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONACTIVELOST);
    }
  }

 /**
   * Get the beforeActiveLost listeners (before_active_lost event)
   */
  public Vector getBeforeActiveLostListeners () {
    synchronized(getDomLockObject()) {
      // Supplies the ONBEFOREACTIVELOST branch, which dispatches a BeforeActiveLostEvent rather
      // than an ActiveEvent.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
    }
  }

  /**
   * Add to the beforeActiveLost listener list (before_active_lost event)
   * @param  listener 
   */
  public void addBeforeActiveLostListener (com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      // Listeners here implement IBeforeActiveLostListener, a different interface from the
      // active_gained and active_lost listeners.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
    }
  }
/**
 * Remove from the beforeActiveLost listener list (before_active_lost event)
 * @param  listener 
 */
  public void removeBeforeActiveLostListener (com.obnonor.xfc.listeners.IBeforeActiveLostListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST);
    }
  }

 /**
   * Get the create listeners (create event)
   */
  public Vector getCreateListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONCREATE, each listener on it receiving a CreateEvent.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONCREATE);
    }
  }

  /**
   * Add to the create listener list (create event)
   * @param  listener 
   */
  public void addCreateListener (com.obnonor.xfc.listeners.ICreateListener listener) {
    synchronized(getDomLockObject()) {
      // A listener added after a create event has been dispatched is not called for that event,
      // because dispatch walks the list only when the event arrives.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONCREATE);
    }
  }
/**
 * Remove from the create listener list (create event)
 * @param  listener 
 */
  public void removeCreateListener (com.obnonor.xfc.listeners.ICreateListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONCREATE);
    }
  }

 /**
   * Get the doubleClick listeners (double_click event)
   */
  public Vector getDoubleClickListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONDOUBLECLICK; like the other mouse lists, its listeners receive a
      // MouseEvent.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
    }
  }

  /**
   * Add to the doubleClick listener list (double_click event)
   * @param  listener 
   */
  public void addDoubleClickListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      // All six mouse lists take IMouseListener, so one listener object can be added to several of
      // them and is then called from each list it is on.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
    }
  }
/**
 * Remove from the doubleClick listener list (double_click event)
 * @param  listener 
 */
  public void removeDoubleClickListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONDOUBLECLICK);
    }
  }

 /**
   * Get the mouseDown listeners (mouse_down event)
   */
  public Vector getMouseDownListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEDOWN.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
    }
  }

  /**
   * Add to the mouseDown listener list (mouse_down event)
   * @param  listener 
   */
  public void addMouseDownListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      // Registering for mouse_down does not cover mouse_up or any other mouse type; each has its
      // own list.
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
    }
  }
/**
 * Remove from the mouseDown listener list (mouse_down event)
 * @param  listener 
 */
  public void removeMouseDownListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDOWN);
    }
  }

 /**
   * Get the mouseDrag listeners (mouse_drag event)
   */
  public Vector getMouseDragListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEDRAG.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
    }
  }

  /**
   * Add to the mouseDrag listener list (mouse_drag event)
   * @param  listener 
   */
  public void addMouseDragListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
    }
  }
/**
 * Remove from the mouseDrag listener list (mouse_drag event)
 * @param  listener 
 */
  public void removeMouseDragListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEDRAG);
    }
  }

 /**
   * Get the mouseMove listeners (mouse_move event)
   */
  public Vector getMouseMoveListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEMOVE; every listener on it runs synchronously inside handleEvent
      // for each such event.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
    }
  }

  /**
   * Add to the mouseMove listener list (mouse_move event)
   * @param  listener 
   */
  public void addMouseMoveListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
    }
  }
/**
 * Remove from the mouseMove listener list (mouse_move event)
 * @param  listener 
 */
  public void removeMouseMoveListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEMOVE);
    }
  }

 /**
   * Get the mouseOut listeners (mouse_out event)
   */
  public Vector getMouseOutListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEOUT.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOUT);
    }
  }

  /**
   * Add to the mouseOut listener list (mouse_out event)
   * @param  listener 
   */
  public void addMouseOutListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOUT);
    }
  }
/**
 * Remove from the mouseOut listener list (mouse_out event)
 * @param  listener 
 */
  public void removeMouseOutListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOUT);
    }
  }

 /**
   * Get the mouseOver listeners (mouse_over event)
   */
  public Vector getMouseOverListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEOVER.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEOVER);
    }
  }

  /**
   * Add to the mouseOver listener list (mouse_over event)
   * @param  listener 
   */
  public void addMouseOverListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOVER);
    }
  }
/**
 * Remove from the mouseOver listener list (mouse_over event)
 * @param  listener 
 */
  public void removeMouseOverListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEOVER);
    }
  }

 /**
   * Get the mouseUp listeners (mouse_up event)
   */
  public Vector getMouseUpListeners () {
    synchronized(getDomLockObject()) {
      // List walked for ONMOUSEUP, the last type handleEvent checks before handing unmatched
      // events to the superclass.
      return getEventListeners(com.obnonor.xfc.types.EventType.ONMOUSEUP);
    }
  }

  /**
   * Add to the mouseUp listener list (mouse_up event)
   * @param  listener 
   */
  public void addMouseUpListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      addEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEUP);
    }
  }
/**
 * Remove from the mouseUp listener list (mouse_up event)
 * @param  listener 
 */
  public void removeMouseUpListener (com.obnonor.xfc.listeners.IMouseListener listener) {
    synchronized(getDomLockObject()) {
      removeEventListener(listener, com.obnonor.xfc.types.EventType.ONMOUSEUP);
    }
  }

  /**
   * Get the padding property (multi-value)
   */
  public MeasureType[] getPadding () {
    synchronized(getDomLockObject()) {
      // padding uses the same space-separated list form as the border lists, holding up to four
      // measures.
      String value = getElement().getAttribute("padding");

      StringTokenizer tokenizer = new StringTokenizer(value, " ");
      int count = tokenizer.countTokens();
      MeasureType[] values = new MeasureType[count];

      for(int index = 0; index < count; index ++) {
        values[index] = MeasureType.findType(tokenizer.nextToken());
      }

      return values;
    }
  }
/**
 * Set the padding property
 * @param  value 
 */
  public void setPadding (MeasureType value) {
    // One measure stored alone; getPadding then returns a one-element array.
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("padding", svalue);
      }
      else {
        getElement().removeAttribute("padding");
      }
    }
  }

/**
 * Set the padding property (multi-value)
 * @param  values the list of measure values to apply
 */
  public void setPadding (MeasureType[] values) {
    if(values == null) {
      synchronized(getDomLockObject()) {
        getElement().removeAttribute("padding");
      }

      return;
    }

    // Five or more measures throw IllegalArgumentException and padding keeps its earlier text.
    if(values.length > 4) {
      throw new IllegalArgumentException("Supplied list exceeded maximimum length of 4");
    }

    synchronized(getDomLockObject()) {
      StringBuffer buffer = new StringBuffer();

      for(int index = 0; index < values.length; index ++) {
        if(index > 0) {
          buffer.append(" ");
        }
        buffer.append(String.valueOf(values[index]));
      }

      // Written as e.g. 'A B' for two measures, the same text getPadding splits back into two
      // entries.
      getElement().setAttribute("padding", buffer.toString());
    }
  }

 /**
   * Get the popup property (component)
   */
  public Component getPopup () {
    synchronized(getDomLockObject()) {
      // popup holds a link made of a hash sign followed by an id, as written by setPopup.
      String value = getElement().getAttribute("popup");

      // At least two characters are needed so something remains once the first is dropped; e.g.
      // '#m1' passes and looks up m1, while an empty value or a lone '#' returns null with no
      // lookup.
      if(value != null && value.length() > 1) {
        // substring(1) drops the first character whatever it is, and findComponent then looks up
        // the remaining id text.
        return findComponent(value.substring(1));
      }

      // Null covers both a missing link and a link too short to hold an id.
      return null;
    }
  }
/**
 * Set the popup property
 * @param  value 
 */
  public void setPopup (Component value) {
    synchronized(getDomLockObject()) {
      // Builds the link from the target's id at call time, e.g. a component with id m1 is stored
      // as '#m1'; value must not be null because getId() is called on it, so clearPopup is the way
      // to remove the link.
      String svalue = "#" + value.getId();

      getElement().setAttribute("popup", svalue);
    }
  }
  public void clearPopup () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("popup");
    }
  }

/**
 * Get the popupVisible property
 */
  public boolean getPopupVisible () {
    synchronized(getDomLockObject()) {
      // popupVisible is stored separately from visible, and each has its own setter and clear
      // method.
      return Boolean.valueOf(getElement().getAttribute("popupVisible")).booleanValue();
    }
  }
/**
 * Set the popupVisible property
 * @param  value 
 */
  public void setPopupVisible (boolean value) {
    synchronized(getDomLockObject()) {
      String svalue = String.valueOf(value);

      getElement().setAttribute("popupVisible", svalue);
    }
  }
  public void clearPopupVisible () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("popupVisible");
    }
  }

  /**
   * Get the tabOrder property
   */
  public String getTabOrder () {
    synchronized(getDomLockObject()) {
      // tabOrder is kept as free text and not parsed into a number, so any ordering rule lies with
      // code that reads the element.
      return getElement().getAttribute("tabOrder");
    }
  }
/**
 * Set the tabOrder property
 * @param  value the value to apply to the tabOrder property
 */
  public void setTabOrder (String value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("tabOrder", svalue);
      }
      else {
        getElement().removeAttribute("tabOrder");
      }
    }
  }

/**
 * Get the textDecoration property
 */
  public TextDecorationType getTextDecoration () {
    synchronized(getDomLockObject()) {
      // textDecoration text is converted with TextDecorationType.findType, the inverse of the
      // String.valueOf write in the setter.
      return TextDecorationType.findType(getElement().getAttribute("textDecoration"));
    }
  }
/**
 * Set the textDecoration property
 * @param  value 
 */
  public void setTextDecoration (TextDecorationType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("textDecoration", svalue);
      }
      else {
        getElement().removeAttribute("textDecoration");
      }
    }
  }

/**
 * Get the tooltip property
 */
  public String getTooltip () {
    synchronized(getDomLockObject()) {
      // tooltip text is stored as given; tooltipFormat is a separate attribute set and cleared on
      // its own.
      return getElement().getAttribute("tooltip");
    }
  }
/**
 * Set the tooltip property
 * @param  value the text to apply to the tooltip property
 */
  public void setTooltip (String value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("tooltip", svalue);
      }
      else {
        getElement().removeAttribute("tooltip");
      }
    }
  }

/**
 * Get the tooltipFormat property
 */
  public TooltipFormatType getTooltipFormat () {
    synchronized(getDomLockObject()) {
      // Maps tooltipFormat text with TooltipFormatType.findType; tooltip and tooltipFormat can
      // each be set or removed without touching the other.
      return TooltipFormatType.findType(getElement().getAttribute("tooltipFormat"));
    }
  }
/**
 * Set the tooltipFormat property
 * @param  value 
 */
  public void setTooltipFormat (TooltipFormatType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("tooltipFormat", svalue);
      }
      else {
        getElement().removeAttribute("tooltipFormat");
      }
    }
  }

/**
 * Get the visible property
 */
  public boolean getVisible () {
    synchronized(getDomLockObject()) {
      // Reads visible with the same Boolean.valueOf rule; it does not depend on popupVisible.
      return Boolean.valueOf(getElement().getAttribute("visible")).booleanValue();
    }
  }
/**
 * Set the visible property
 * @param  value 
 */
  public void setVisible (boolean value) {
    synchronized(getDomLockObject()) {
      // Only writes the attribute; nothing in this class shows or hides anything directly.
      String svalue = String.valueOf(value);

      getElement().setAttribute("visible", svalue);
    }
  }
  public void clearVisible () {
    synchronized(getDomLockObject()) {
      getElement().removeAttribute("visible");
    }
  }

/**
 * Get the width property
 */
  public MeasureType getWidth () {
    synchronized(getDomLockObject()) {
      // width is a single MeasureType read with one findType call, like height, x and y.
      return MeasureType.findType(getElement().getAttribute("width"));
    }
  }
/**
 * Set the width property
 * @param  value 
 */
  public void setWidth (MeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("width", svalue);
      }
      else {
        getElement().removeAttribute("width");
      }
    }
  }

  /**
   * Get the x property
   */
  public MeasureType getX () {
    synchronized(getDomLockObject()) {
      // x and y are separate attributes, each holding one MeasureType, so setting one leaves the
      // other as it was.
      return MeasureType.findType(getElement().getAttribute("x"));
    }
  }
/**
 * Set the x property
 * @param  value 
 */
  public void setX (MeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("x", svalue);
      }
      else {
        getElement().removeAttribute("x");
      }
    }
  }

  /**
   * Get the y property
   */
  public MeasureType getY () {
    synchronized(getDomLockObject()) {
      return MeasureType.findType(getElement().getAttribute("y"));
    }
  }
/**
 * Set the y property
 * @param  value 
 */
  public void setY (MeasureType value) {
    synchronized(getDomLockObject()) {
      String svalue = null;

      if(value != null) {
        svalue = String.valueOf(value);
      }

      if(svalue != null) {
        getElement().setAttribute("y", svalue);
      }
      else {
        getElement().removeAttribute("y");
      }
    }
  }

  /**
   * @attrib verticalBoxPane Getter for verticalBoxPane property (layout-container or content)
   */
  public VerticalBoxPane getVerticalBoxPane () {
    // Declared outside the synchronized block so the result can be returned after the lock is
    // released.
    VerticalBoxPane found;
    synchronized(getDomLockObject()) {
      // getChildren() is read once under the lock; a null result means the loop is skipped and
      // null is returned.
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          // instanceof also matches subclasses, and the loop stops at the first match, so with two
          // such children the earlier one is returned.
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            found = (com.obnonor.xfc.components.VerticalBoxPane) children[index];
            break;
          }
        }
      }
    }
    // Null when no child matched.
    return found;
  }
  
  /**
   * @attrib verticalBoxPane Setter for verticalBoxPane property (layout-container or content)
   */
  public void setVerticalBoxPane (VerticalBoxPane component) {
    // The first child that is any of thirteen pane kinds is handed to replaceComponent with the
    // new pane, whatever its kind, so setting a VerticalBoxPane can displace a GridPane.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        // Children are visited in order and each child is tested against every pane kind before
        // the next child, so the earliest pane child is replaced even if a later child is already
        // a VerticalBoxPane.
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            // Replacing and returning at once means only one child changes per call; e.g. with
            // children GridPane then TabPane, replaceComponent is called for the GridPane and the
            // TabPane is not touched.
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            // HorizontalFlowPane is the last kind tested; a child matching none of the thirteen is
            // skipped and the loop moves to the next child.
            return;
          }
        }
      }
      // Reached when there are no children or none is a pane of the listed kinds; the new pane is
      // then added as an extra child through the superclass add.
      super.add(component);
    }
  }
  
  /**
   * The component goes straight to the superclass remove under the lock, with no check here that
   * it is a child.
   */
  public void removeVerticalBoxPane (VerticalBoxPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib horizontalBoxPane Getter for horizontalBoxPane property (layout-container or content)
   */
  public HorizontalBoxPane getHorizontalBoxPane () {
    // Same lookup as getVerticalBoxPane but for HorizontalBoxPane; the first matching child wins.
    HorizontalBoxPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            found = (com.obnonor.xfc.components.HorizontalBoxPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib horizontalBoxPane Setter for horizontalBoxPane property (layout-container or content)
   */
  public void setHorizontalBoxPane (HorizontalBoxPane component) {
    // Scans for the first pane of any of the thirteen kinds exactly as setVerticalBoxPane does;
    // e.g. if the first pane child is a VerticalBoxPane, that is the child handed to
    // replaceComponent.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // Falls back to adding the pane as a new child when no pane child was found.
      super.add(component);
    }
  }
  
  public void removeHorizontalBoxPane (HorizontalBoxPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib freePane Getter for freePane property (layout-container or content)
   */
  public FreePane getFreePane () {
    // Returns the first FreePane child, or null if there is none or getChildren() returned null.
    FreePane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            found = (com.obnonor.xfc.components.FreePane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib freePane Setter for freePane property (layout-container or content)
   */
  public void setFreePane (FreePane component) {
    // Any existing pane child, not only a FreePane, is the one replaced, so a FreePane set here
    // can displace a TabPane.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // With no pane child present, the FreePane is appended through super.add.
      super.add(component);
    }
  }
  
  public void removeFreePane (FreePane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib gridPane Getter for gridPane property (layout-container or content)
   */
  public GridPane getGridPane () {
    // Lookup for GridPane; children are read under the DOM lock and the found reference is
    // returned after it is released.
    GridPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            found = (com.obnonor.xfc.components.GridPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib gridPane Setter for gridPane property (layout-container or content)
   */
  public void setGridPane (GridPane component) {
    // The thirteen kinds are tested in a fixed order for each child, but a child is replaced on
    // its first matching test and the method returns, so that order only matters for a child that
    // is an instance of more than one kind.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      super.add(component);
    }
  }
  
  /**
   * Passes the GridPane straight to the superclass remove under the lock; nothing else in this
   * class keeps track of it.
   */
  public void removeGridPane (GridPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib borderPane Getter for borderPane property (layout-container or content)
   */
  public BorderPane getBorderPane () {
    // Returns the first BorderPane child, found by instanceof, or null.
    BorderPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            found = (com.obnonor.xfc.components.BorderPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib borderPane Setter for borderPane property (layout-container or content)
   */
  public void setBorderPane (BorderPane component) {
    // Same replace-the-first-pane rule as the other pane setters; a BorderPane set here takes the
    // place handed to replaceComponent for whatever pane child comes first.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // The BorderPane becomes a new child only when no pane child of the listed kinds exists.
      super.add(component);
    }
  }
  
  public void removeBorderPane (BorderPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib horizontalSplitPane Getter for horizontalSplitPane property (layout-container or content)
   */
  public HorizontalSplitPane getHorizontalSplitPane () {
    // Returns the first HorizontalSplitPane child, or null when the children array is null or
    // holds none.
    HorizontalSplitPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            found = (com.obnonor.xfc.components.HorizontalSplitPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib horizontalSplitPane Setter for horizontalSplitPane property (layout-container or content)
   */
  public void setHorizontalSplitPane (HorizontalSplitPane component) {
    // Replaces the first pane child of any listed kind with the HorizontalSplitPane, e.g. a sole
    // ScrollPane child is the one replaced.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // No pane child found, so the HorizontalSplitPane is added alongside any other children.
      super.add(component);
    }
  }
  
  public void removeHorizontalSplitPane (HorizontalSplitPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib verticalSplitPane Getter for verticalSplitPane property (layout-container or content)
   */
  public VerticalSplitPane getVerticalSplitPane () {
    // Returns the first VerticalSplitPane child; the instanceof test also accepts subclasses.
    VerticalSplitPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            found = (com.obnonor.xfc.components.VerticalSplitPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib verticalSplitPane Setter for verticalSplitPane property (layout-container or content)
   */
  public void setVerticalSplitPane (VerticalSplitPane component) {
    // The VerticalSplitPane is swapped in for the first pane child of any listed kind, including a
    // HorizontalSplitPane.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // Appended as a new child when the scan found no pane.
      super.add(component);
    }
  }
  
  public void removeVerticalSplitPane (VerticalSplitPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib tabPane Getter for tabPane property (layout-container or content)
   */
  public TabPane getTabPane () {
    // Returns the first TabPane child, or null.
    TabPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            found = (com.obnonor.xfc.components.TabPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib tabPane Setter for tabPane property (layout-container or content)
   */
  public void setTabPane (TabPane component) {
    // A TabPane set here replaces the first pane child, whether or not that child is already a
    // TabPane.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // With no pane child present the TabPane is added through super.add.
      super.add(component);
    }
  }
  
  public void removeTabPane (TabPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib scrollPane Getter for scrollPane property (layout-container or content)
   */
  public ScrollPane getScrollPane () {
    // Returns the first ScrollPane child, or null when none exists.
    ScrollPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            found = (com.obnonor.xfc.components.ScrollPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib scrollPane Setter for scrollPane property (layout-container or content)
   */
  public void setScrollPane (ScrollPane component) {
    // The ScrollPane replaces the earliest pane child among the thirteen kinds, then the method
    // returns without looking at later children.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // Reached only when no child is a pane of the listed kinds.
      super.add(component);
    }
  }
  
  public void removeScrollPane (ScrollPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib desktopPane Getter for desktopPane property (layout-container or content)
   */
  public DesktopPane getDesktopPane () {
    // Returns the first DesktopPane child, or null.
    DesktopPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            found = (com.obnonor.xfc.components.DesktopPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib desktopPane Setter for desktopPane property (layout-container or content)
   */
  public void setDesktopPane (DesktopPane component) {
    // Same scan as the other setters: the first pane child of any listed kind is handed to
    // replaceComponent with the DesktopPane.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // The DesktopPane is added as a new child when no pane child was found.
      super.add(component);
    }
  }
  
  public void removeDesktopPane (DesktopPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib cardPane Getter for cardPane property (layout-container or content)
   */
  public CardPane getCardPane () {
    // Returns the first CardPane child, or null.
    CardPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            found = (com.obnonor.xfc.components.CardPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib cardPane Setter for cardPane property (layout-container or content)
   */
  public void setCardPane (CardPane component) {
    // The CardPane takes the place handed to replaceComponent for the first pane child, which may
    // be of any of the thirteen kinds.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // Added as a new child when the children array is null or holds no pane.
      super.add(component);
    }
  }
  
  public void removeCardPane (CardPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib verticalFlowPane Getter for verticalFlowPane property (layout-container or content)
   */
  public VerticalFlowPane getVerticalFlowPane () {
    // Returns the first VerticalFlowPane child, or null.
    VerticalFlowPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            found = (com.obnonor.xfc.components.VerticalFlowPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib verticalFlowPane Setter for verticalFlowPane property (layout-container or content)
   */
  public void setVerticalFlowPane (VerticalFlowPane component) {
    // Replaces the first pane child with the VerticalFlowPane; e.g. with a HorizontalFlowPane as
    // the only pane child, that child is the one replaced.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // No pane child was found, so the VerticalFlowPane is appended.
      super.add(component);
    }
  }
  
  public void removeVerticalFlowPane (VerticalFlowPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
  /**
   * @attrib horizontalFlowPane Getter for horizontalFlowPane property (layout-container or content)
   */
  public HorizontalFlowPane getHorizontalFlowPane () {
    // Returns the first HorizontalFlowPane child, or null.
    HorizontalFlowPane found;
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      found = null;
      if(children != null) {
        for(int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            found = (com.obnonor.xfc.components.HorizontalFlowPane) children[index];
            break;
          }
        }
      }
    }
    return found;
  }
  
  /**
   * @attrib horizontalFlowPane Setter for horizontalFlowPane property (layout-container or content)
   */
  public void setHorizontalFlowPane (HorizontalFlowPane component) {
    // The HorizontalFlowPane replaces the first pane child of any listed kind, leaving every other
    // child as it was.
    synchronized(getDomLockObject()) {
      Component[] children = getChildren();
      if (children != null) {
        for (int index = 0; index < children.length; index++) {
          if(children[index] instanceof com.obnonor.xfc.components.VerticalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalBoxPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalBoxPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.FreePane) {
            replaceComponent((com.obnonor.xfc.components.FreePane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.GridPane) {
            replaceComponent((com.obnonor.xfc.components.GridPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.BorderPane) {
            replaceComponent((com.obnonor.xfc.components.BorderPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalSplitPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalSplitPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.TabPane) {
            replaceComponent((com.obnonor.xfc.components.TabPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.ScrollPane) {
            replaceComponent((com.obnonor.xfc.components.ScrollPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.DesktopPane) {
            replaceComponent((com.obnonor.xfc.components.DesktopPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.CardPane) {
            replaceComponent((com.obnonor.xfc.components.CardPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.VerticalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.VerticalFlowPane)children[index], component);
            return;
          }
          if(children[index] instanceof com.obnonor.xfc.components.HorizontalFlowPane) {
            replaceComponent((com.obnonor.xfc.components.HorizontalFlowPane)children[index], component);
            return;
          }
        }
      }
      // Appended through super.add when no pane child exists.
      super.add(component);
    }
  }
  
  /**
   * Hands the component to the superclass remove under the DOM lock.
   */
  public void removeHorizontalFlowPane (HorizontalFlowPane component) {
    synchronized(getDomLockObject()) {
      super.remove(component);
    }
  }
  
/**
 * The event name in the parameters selects one listener list, every listener on it gets the same
 * event object, and the method returns; names matching none of the eleven types handled here go to
 * the superclass.
 */
public void handleEvent(Application application, IEventParameters eventParameters) {

    com.obnonor.xfc.types.EventType type = null;
    // The event parameter is turned into an EventType with findType; the branches compare with ==,
    // so a match requires findType to return the very constant object rather than an equal copy.
    type = com.obnonor.xfc.types.EventType.findType(eventParameters.getParameter("event"));
    if(type == com.obnonor.xfc.types.EventType.ONACTIVEGAINED) {
      // The getter takes the DOM lock only to fetch the list; the loop below runs after that lock
      // has been released.
      Vector listeners = getActiveGainedListeners();
      // A null list means nothing is registered, so no event object is built.
      if(listeners != null) {
        // One ActiveEvent built from the raw parameters and the application is shared by every
        // listener in the list, so any state one listener leaves on it is visible to the ones
        // after it.
        com.obnonor.xfc.events.ActiveEvent event = new com.obnonor.xfc.events.ActiveEvent(eventParameters, application);

        // Listeners run in list order on the calling thread; size() is read again on each pass,
        // and a listener that throws stops the rest from being called.
        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IActiveListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      // Returning here means a handled type never reaches super.handleEvent, even when no listener
      // was registered for it.
      return;
    }
    // active_lost uses the same ActiveEvent class and IActiveListener cast as active_gained but
    // walks its own list.
    if(type == com.obnonor.xfc.types.EventType.ONACTIVELOST) {
      Vector listeners = getActiveLostListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.ActiveEvent event = new com.obnonor.xfc.events.ActiveEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IActiveListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONBEFOREACTIVELOST) {
      Vector listeners = getBeforeActiveLostListeners();
      if(listeners != null) {
        // before_active_lost gets its own BeforeActiveLostEvent, built the same way from the
        // parameters and the application.
        com.obnonor.xfc.events.BeforeActiveLostEvent event = new com.obnonor.xfc.events.BeforeActiveLostEvent(eventParameters, application);

        // Each element is cast to IBeforeActiveLostListener; the matching add method accepts only
        // that interface, which keeps the cast valid for entries added through it.
        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IBeforeActiveLostListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONCREATE) {
      Vector listeners = getCreateListeners();
      if(listeners != null) {
        // Create listeners receive a CreateEvent built from the same two inputs.
        com.obnonor.xfc.events.CreateEvent event = new com.obnonor.xfc.events.CreateEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.ICreateListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    // The six mouse types from here on share one shape, a MouseEvent and an IMouseListener cast,
    // and differ only in which list is walked.
    if(type == com.obnonor.xfc.types.EventType.ONDOUBLECLICK) {
      Vector listeners = getDoubleClickListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEDOWN) {
      Vector listeners = getMouseDownListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEDRAG) {
      Vector listeners = getMouseDragListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEMOVE) {
      Vector listeners = getMouseMoveListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEOUT) {
      Vector listeners = getMouseOutListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    // mouse_over and mouse_out each walk their own list, so a listener that wants both has to be
    // added to both.
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEOVER) {
      Vector listeners = getMouseOverListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    // mouse_up is the last type tested; getting past it means the type was null or not one of the
    // eleven.
    if(type == com.obnonor.xfc.types.EventType.ONMOUSEUP) {
      Vector listeners = getMouseUpListeners();
      if(listeners != null) {
        com.obnonor.xfc.events.MouseEvent event = new com.obnonor.xfc.events.MouseEvent(eventParameters, application);

        for(int index = 0; index < listeners.size(); index ++) {
          ((com.obnonor.xfc.listeners.IMouseListener) listeners.elementAt(index)).processEvent(event);
        }
      }
      return;
    }
    // Unmatched events, including any for which findType gave null, are passed on to the
    // superclass handler with the same application and parameters.
    super.handleEvent(application, eventParameters);
  }
}
