/*
 * Maps color names held as strings to ColorType values, reusing one shared instance for each of
 * the 50 named colors and wrapping any other string in a new instance. findType is the entry
 * point. It compares the input with each constant's toString text in turn and returns the first
 * exact match, so each constant's text is what makes it findable. The constructor is public and
 * unknown names are kept rather than rejected, so a ColorType can carry any text. toString gives
 * that text back unchanged.
 */
package com.obnonor.xfc.types;

public class ColorType {
  /**
   * The exact text of the color and the only state an instance has; findType matches against it
   * and toString returns it.
   */
  protected String _value;
  /**
   * Public so that findType and callers can wrap names outside the constant list; the value is
   * stored as given.
   */
  public ColorType(String value)
  {
    _value = value;
  }
  /**
   * Returns the stored text unchanged; findType relies on this to compare its input with each
   * constant.
   */
  public String toString()
  {
    return _value;
  }
  
  /**
   * Shared instances for the known names. Their text is case-sensitive as written, mixing
   * lowercase-first names such as "lightGray" with capitalized ones such as "ButtonFace", and
   * input must use the same casing to match.
   */
  public static final ColorType MENUTEXT = new ColorType("MenuText");
  public static final ColorType FUCHSIA = new ColorType("fuchsia");
  public static final ColorType PINK = new ColorType("pink");
  public static final ColorType BUTTONTEXT = new ColorType("ButtonText");
  public static final ColorType BLACK = new ColorType("black");
  public static final ColorType HIGHLIGHTTEXT = new ColorType("HighlightText");
  public static final ColorType TEAL = new ColorType("teal");
  public static final ColorType GRAYTEXT = new ColorType("GrayText");
  public static final ColorType SILVER = new ColorType("silver");
  public static final ColorType INACTIVEBORDER = new ColorType("InactiveBorder");
  public static final ColorType BUTTONFACE = new ColorType("ButtonFace");
  public static final ColorType BLUE = new ColorType("blue");
  public static final ColorType LIGHTGRAY = new ColorType("lightGray");
  public static final ColorType PURPLE = new ColorType("purple");
  public static final ColorType AQUA = new ColorType("aqua");
  public static final ColorType HIGHLIGHT = new ColorType("Highlight");
  public static final ColorType YELLOW = new ColorType("yellow");
  public static final ColorType NAVY = new ColorType("navy");
  public static final ColorType INACTIVECAPTIONTEXT = new ColorType("InactiveCaptionText");
  public static final ColorType THREEDHIGHLIGHT = new ColorType("ThreeDHighlight");
  public static final ColorType GREEN = new ColorType("green");
  public static final ColorType THREEDFACE = new ColorType("ThreeDFace");
  public static final ColorType ORANGE = new ColorType("orange");
  public static final ColorType CAPTIONTEXT = new ColorType("CaptionText");
  public static final ColorType ACTIVECAPTION = new ColorType("ActiveCaption");
  public static final ColorType INFOTEXT = new ColorType("InfoText");
  public static final ColorType THREEDSHADOW = new ColorType("ThreeDShadow");
  public static final ColorType WHITE = new ColorType("white");
  public static final ColorType SCROLLBAR = new ColorType("ScrollBar");
  public static final ColorType INACTIVECAPTION = new ColorType("InactiveCaption");
  public static final ColorType MAROON = new ColorType("maroon");
  public static final ColorType INFOBACKGROUND = new ColorType("InfoBackground");
  public static final ColorType WINDOWFRAME = new ColorType("WindowFrame");
  public static final ColorType THREEDDARKSHADOW = new ColorType("ThreeDDarkShadow");
  public static final ColorType BUTTONHIGHLIGHT = new ColorType("ButtonHighlight");
  public static final ColorType BUTTONSHADOW = new ColorType("ButtonShadow");
  public static final ColorType ACTIVEBORDER = new ColorType("ActiveBorder");
  public static final ColorType RED = new ColorType("red");
  public static final ColorType CYAN = new ColorType("cyan");
  public static final ColorType OLIVE = new ColorType("olive");
  public static final ColorType WINDOW = new ColorType("Window");
  public static final ColorType BACKGROUND = new ColorType("Background");
  public static final ColorType THREEDLIGHTSHADOW = new ColorType("ThreeDLightShadow");
  public static final ColorType GRAY = new ColorType("gray");
  public static final ColorType LIME = new ColorType("lime");
  public static final ColorType APPWORKSPACE = new ColorType("AppWorkspace");
  public static final ColorType MENU = new ColorType("Menu");
  public static final ColorType WINDOWTEXT = new ColorType("WindowText");
  public static final ColorType MAGENTA = new ColorType("magenta");
  public static final ColorType DARKGRAY = new ColorType("darkGray");
  
  /**
   * Resolves a string to a ColorType by exact, case-sensitive comparison. For example, "red"
   * yields the RED instance, while "Red" matches no constant and yields a new instance whose
   * toString is "Red". equals is not overridden here, so two calls with the same unmatched name
   * return objects that are neither == nor equal; only matched names come back as the same object
   * each time.
   */
  public static ColorType findType(String value)
  {
  	
    // Null input yields null rather than a wrapper around null, and returning here keeps
    // value.equals below from throwing.
    if (value == null) return null;
    // Checks run in declaration order and stop at the first hit. Each comparison is on the whole
    // string, so "Highlight" and "HighlightText" only ever match their own constants, whatever
    // their order.
    if (value.equals(MENUTEXT.toString()))
    {
      return MENUTEXT;
    }
    if (value.equals(FUCHSIA.toString()))
    {
      return FUCHSIA;
    }
    if (value.equals(PINK.toString()))
    {
      return PINK;
    }
    if (value.equals(BUTTONTEXT.toString()))
    {
      return BUTTONTEXT;
    }
    if (value.equals(BLACK.toString()))
    {
      return BLACK;
    }
    if (value.equals(HIGHLIGHTTEXT.toString()))
    {
      return HIGHLIGHTTEXT;
    }
    if (value.equals(TEAL.toString()))
    {
      return TEAL;
    }
    if (value.equals(GRAYTEXT.toString()))
    {
      return GRAYTEXT;
    }
    if (value.equals(SILVER.toString()))
    {
      return SILVER;
    }
    if (value.equals(INACTIVEBORDER.toString()))
    {
      return INACTIVEBORDER;
    }
    if (value.equals(BUTTONFACE.toString()))
    {
      return BUTTONFACE;
    }
    if (value.equals(BLUE.toString()))
    {
      return BLUE;
    }
    if (value.equals(LIGHTGRAY.toString()))
    {
      return LIGHTGRAY;
    }
    if (value.equals(PURPLE.toString()))
    {
      return PURPLE;
    }
    if (value.equals(AQUA.toString()))
    {
      return AQUA;
    }
    if (value.equals(HIGHLIGHT.toString()))
    {
      return HIGHLIGHT;
    }
    if (value.equals(YELLOW.toString()))
    {
      return YELLOW;
    }
    if (value.equals(NAVY.toString()))
    {
      return NAVY;
    }
    if (value.equals(INACTIVECAPTIONTEXT.toString()))
    {
      return INACTIVECAPTIONTEXT;
    }
    if (value.equals(THREEDHIGHLIGHT.toString()))
    {
      return THREEDHIGHLIGHT;
    }
    if (value.equals(GREEN.toString()))
    {
      return GREEN;
    }
    if (value.equals(THREEDFACE.toString()))
    {
      return THREEDFACE;
    }
    if (value.equals(ORANGE.toString()))
    {
      return ORANGE;
    }
    if (value.equals(CAPTIONTEXT.toString()))
    {
      return CAPTIONTEXT;
    }
    if (value.equals(ACTIVECAPTION.toString()))
    {
      return ACTIVECAPTION;
    }
    if (value.equals(INFOTEXT.toString()))
    {
      return INFOTEXT;
    }
    if (value.equals(THREEDSHADOW.toString()))
    {
      return THREEDSHADOW;
    }
    if (value.equals(WHITE.toString()))
    {
      return WHITE;
    }
    if (value.equals(SCROLLBAR.toString()))
    {
      return SCROLLBAR;
    }
    if (value.equals(INACTIVECAPTION.toString()))
    {
      return INACTIVECAPTION;
    }
    if (value.equals(MAROON.toString()))
    {
      return MAROON;
    }
    if (value.equals(INFOBACKGROUND.toString()))
    {
      return INFOBACKGROUND;
    }
    if (value.equals(WINDOWFRAME.toString()))
    {
      return WINDOWFRAME;
    }
    if (value.equals(THREEDDARKSHADOW.toString()))
    {
      return THREEDDARKSHADOW;
    }
    if (value.equals(BUTTONHIGHLIGHT.toString()))
    {
      return BUTTONHIGHLIGHT;
    }
    if (value.equals(BUTTONSHADOW.toString()))
    {
      return BUTTONSHADOW;
    }
    if (value.equals(ACTIVEBORDER.toString()))
    {
      return ACTIVEBORDER;
    }
    if (value.equals(RED.toString()))
    {
      return RED;
    }
    if (value.equals(CYAN.toString()))
    {
      return CYAN;
    }
    if (value.equals(OLIVE.toString()))
    {
      return OLIVE;
    }
    if (value.equals(WINDOW.toString()))
    {
      return WINDOW;
    }
    if (value.equals(BACKGROUND.toString()))
    {
      return BACKGROUND;
    }
    if (value.equals(THREEDLIGHTSHADOW.toString()))
    {
      return THREEDLIGHTSHADOW;
    }
    if (value.equals(GRAY.toString()))
    {
      return GRAY;
    }
    if (value.equals(LIME.toString()))
    {
      return LIME;
    }
    if (value.equals(APPWORKSPACE.toString()))
    {
      return APPWORKSPACE;
    }
    if (value.equals(MENU.toString()))
    {
      return MENU;
    }
    if (value.equals(WINDOWTEXT.toString()))
    {
      return WINDOWTEXT;
    }
    if (value.equals(MAGENTA.toString()))
    {
      return MAGENTA;
    }
    if (value.equals(DARKGRAY.toString()))
    {
      return DARKGRAY;
    }
    
    // No constant matched, so the input is kept as a fresh instance instead of being rejected.
    return new ColorType(value);
  }
}
