/*
 * turns colour strings into BackgroundColorType objects: findType compares the input with each
 * constant's string and returns the shared constant on a match. Unlike the other types in this
 * package, the constructor is public, and findType itself builds a fresh instance for unmatched
 * text, so a result need not be one of the constants. The given string is stored unchanged and
 * toString returns it, so an unknown value can be written back out as it was read. Equality is the
 * one inherited from Object, so two instances made from the same unknown text are distinct
 * objects.
 */
package com.obnonor.xfc.types;

// named colors plus the system colors; any other value is kept as a new instance
public class BackgroundColorType
{
	/**
	 * the constant strings use two spellings: plain lower-case names like fuchsia, some with an
	 * inner capital such as lightGray or darkGray, and capitalised compound names like MenuText or
	 * ThreeDHighlight; findType returns a constant only for the exact spelling.
	 */
	public static final BackgroundColorType MENUTEXT = new BackgroundColorType("MenuText");
	public static final BackgroundColorType FUCHSIA = new BackgroundColorType("fuchsia");
	public static final BackgroundColorType PINK = new BackgroundColorType("pink");
	public static final BackgroundColorType BUTTONTEXT = new BackgroundColorType("ButtonText");
	public static final BackgroundColorType BLACK = new BackgroundColorType("black");
	public static final BackgroundColorType HIGHLIGHTTEXT = new BackgroundColorType("HighlightText");
	public static final BackgroundColorType TEAL = new BackgroundColorType("teal");
	public static final BackgroundColorType GRAYTEXT = new BackgroundColorType("GrayText");
	public static final BackgroundColorType SILVER = new BackgroundColorType("silver");
	public static final BackgroundColorType INACTIVEBORDER = new BackgroundColorType("InactiveBorder");
	public static final BackgroundColorType BUTTONFACE = new BackgroundColorType("ButtonFace");
	public static final BackgroundColorType BLUE = new BackgroundColorType("blue");
	public static final BackgroundColorType LIGHTGRAY = new BackgroundColorType("lightGray");
	public static final BackgroundColorType PURPLE = new BackgroundColorType("purple");
	public static final BackgroundColorType AQUA = new BackgroundColorType("aqua");
	public static final BackgroundColorType HIGHLIGHT = new BackgroundColorType("Highlight");
	public static final BackgroundColorType YELLOW = new BackgroundColorType("yellow");
	public static final BackgroundColorType NAVY = new BackgroundColorType("navy");
	public static final BackgroundColorType INACTIVECAPTIONTEXT = new BackgroundColorType("InactiveCaptionText");
	public static final BackgroundColorType THREEDHIGHLIGHT = new BackgroundColorType("ThreeDHighlight");
	public static final BackgroundColorType GREEN = new BackgroundColorType("green");
	public static final BackgroundColorType THREEDFACE = new BackgroundColorType("ThreeDFace");
	public static final BackgroundColorType ORANGE = new BackgroundColorType("orange");
	public static final BackgroundColorType CAPTIONTEXT = new BackgroundColorType("CaptionText");
	public static final BackgroundColorType ACTIVECAPTION = new BackgroundColorType("ActiveCaption");
	public static final BackgroundColorType INFOTEXT = new BackgroundColorType("InfoText");
	public static final BackgroundColorType THREEDSHADOW = new BackgroundColorType("ThreeDShadow");
	public static final BackgroundColorType WHITE = new BackgroundColorType("white");
	public static final BackgroundColorType SCROLLBAR =  new BackgroundColorType("ScrollBar");
	public static final BackgroundColorType INACTIVECAPTION = new 	BackgroundColorType("InactiveCaption");
	public static final BackgroundColorType TRANSPARENT = new BackgroundColorType("transparent");
	public static final BackgroundColorType MAROON = new  BackgroundColorType("maroon");
	public static final BackgroundColorType INFOBACKGROUND = new BackgroundColorType("InfoBackground");
	public static final BackgroundColorType WINDOWFRAME = new BackgroundColorType("WindowFrame");
	public static final BackgroundColorType THREEDDARKSHADOW = new BackgroundColorType("ThreeDDarkShadow");
	public static final BackgroundColorType BUTTONHIGHLIGHT = new BackgroundColorType("ButtonHighlight");
	public static final BackgroundColorType BUTTONSHADOW = new BackgroundColorType("ButtonShadow");
	public static final BackgroundColorType ACTIVEBORDER = new BackgroundColorType("ActiveBorder");
	public static final BackgroundColorType RED = new BackgroundColorType("red");
	public static final BackgroundColorType CYAN = new BackgroundColorType("cyan");
	public static final BackgroundColorType OLIVE = new BackgroundColorType("olive");
	public static final BackgroundColorType WINDOW = new BackgroundColorType("Window");
	public static final BackgroundColorType BACKGROUND = new BackgroundColorType("Background");
	public static final BackgroundColorType THREEDLIGHTSHADOW = new BackgroundColorType("ThreeDLightShadow");
	public static final BackgroundColorType GRAY = new BackgroundColorType("gray");
	public static final BackgroundColorType LIME = new BackgroundColorType("lime");
	public static final BackgroundColorType APPWORKSPACE = new BackgroundColorType("AppWorkspace");
	public static final BackgroundColorType MENU = new BackgroundColorType("Menu");
	public static final BackgroundColorType WINDOWTEXT = new BackgroundColorType("WindowText");
	public static final BackgroundColorType MAGENTA = new BackgroundColorType("magenta");
	public static final BackgroundColorType DARKGRAY = new BackgroundColorType("darkGray");

	/**
	 * holds the text exactly as passed in, with no trimming or case change; toString returns it,
	 * and findType compares the input against it for each constant.
	 */
	protected String _value;

	/**
	 * public, unlike its siblings, so callers may create colours outside the list; the value is
	 * not checked, and a null passed here is stored and later returned by toString.
	 */
	public BackgroundColorType(String value)
	{
		_value = value;
	}

	/**
	 * the stored string doubles as the lookup key, so changing a constant's literal changes which
	 * input findType accepts for it.
	 */
	public String toString()
	{
		return _value;
	}

	/**
	 * walks each of the 51 constants in declaration order, calling equals on the input each time,
	 * so an unmatched string costs 51 comparisons before the fallback; since all the strings
	 * differ, the order affects only speed, not the result. Because equals is exact, "Window"
	 * matches only WINDOW and not WINDOWTEXT or WINDOWFRAME.
	 */
	public static BackgroundColorType findType(String value)
	{
		// null is the only input that yields null; every other string, matched or not, gives a
		// non-null result. Matching is case-sensitive, so "Red" misses RED, passes every branch
		// and reaches the fallback, giving a new instance whose toString is "Red".
		if(value == null)
			return null;
		else if(value.equals(MENUTEXT.toString()))
			return MENUTEXT;
		else if(value.equals(FUCHSIA.toString()))
			return FUCHSIA;
		else if(value.equals(PINK.toString()))
			return PINK;
		else if(value.equals(BUTTONTEXT.toString()))
			return BUTTONTEXT;
		else if(value.equals(BLACK.toString()))
			return BLACK;
		else if(value.equals(HIGHLIGHTTEXT.toString()))
			return HIGHLIGHTTEXT;
		else if(value.equals(TEAL.toString()))
			return TEAL;
		else if(value.equals(GRAYTEXT.toString()))
			return GRAYTEXT;
		else if(value.equals(SILVER.toString()))
			return SILVER;
		else if(value.equals(INACTIVEBORDER.toString()))
			return INACTIVEBORDER;
		else if(value.equals(BUTTONFACE.toString()))
			return BUTTONFACE;
		else if(value.equals(BLUE.toString()))
			return BLUE;
		else if(value.equals(LIGHTGRAY.toString()))
			return LIGHTGRAY;
		else if(value.equals(PURPLE.toString()))
			return PURPLE;
		else if(value.equals(AQUA.toString()))
			return AQUA;
		else if(value.equals(HIGHLIGHT.toString()))
			return HIGHLIGHT;
		else if(value.equals(YELLOW.toString()))
			return YELLOW;
		else if(value.equals(NAVY.toString()))
			return NAVY;
		else if(value.equals(INACTIVECAPTIONTEXT.toString()))
			return INACTIVECAPTIONTEXT;
		else if(value.equals(THREEDHIGHLIGHT.toString()))
			return THREEDHIGHLIGHT;
		else if(value.equals(GREEN.toString()))
			return GREEN;
		else if(value.equals(THREEDFACE.toString()))
			return THREEDFACE;
		else if(value.equals(ORANGE.toString()))
			return ORANGE;
		else if(value.equals(CAPTIONTEXT.toString()))
			return CAPTIONTEXT;
		else if(value.equals(ACTIVECAPTION.toString()))
			return ACTIVECAPTION;
		else if(value.equals(INFOTEXT.toString()))
			return INFOTEXT;
		else if(value.equals(THREEDSHADOW.toString()))
			return THREEDSHADOW;
		else if(value.equals(WHITE.toString()))
			return WHITE;
		else if(value.equals(SCROLLBAR.toString()))
			return SCROLLBAR;
		else if(value.equals(INACTIVECAPTION.toString()))
			return 	INACTIVECAPTION;
		else if(value.equals(TRANSPARENT.toString()))
			return TRANSPARENT;
		else if(value.equals(MAROON.toString()))
			return MAROON;
		else if(value.equals(INFOBACKGROUND.toString()))
			return INFOBACKGROUND;
		else if(value.equals(WINDOWFRAME.toString()))
			return WINDOWFRAME;
		else if(value.equals(THREEDDARKSHADOW.toString()))
			return THREEDDARKSHADOW;
		else if(value.equals(BUTTONHIGHLIGHT.toString()))
			return BUTTONHIGHLIGHT;
		else if(value.equals(BUTTONSHADOW.toString()))
			return BUTTONSHADOW;
		else if(value.equals(ACTIVEBORDER.toString()))
			return ACTIVEBORDER;
		else if(value.equals(RED.toString()))
			return RED;
		else if(value.equals(CYAN.toString()))
			return CYAN;
		else if(value.equals(OLIVE.toString()))
			return OLIVE;
		else if(value.equals(WINDOW.toString()))
			return WINDOW;
		else if(value.equals(BACKGROUND.toString()))
			return BACKGROUND;
		else if(value.equals(THREEDLIGHTSHADOW.toString()))
			return THREEDLIGHTSHADOW;
		else if(value.equals(GRAY.toString()))
			return GRAY;
		else if(value.equals(LIME.toString()))
			return LIME;
		else if(value.equals(APPWORKSPACE.toString()))
			return APPWORKSPACE;
		else if(value.equals(MENU.toString()))
			return MENU;
		else if(value.equals(WINDOWTEXT.toString()))
			return WINDOWTEXT;
		else if(value.equals(MAGENTA.toString()))
			return MAGENTA;
		else if(value.equals(DARKGRAY.toString()))
		  return DARKGRAY;
		// fallback for any text not among the constants: a new object is built on every call, so
		// two lookups of "Red" give two distinct instances that both == and equals treat as
		// different; compare such results through toString.
		return new BackgroundColorType(value);
	}
}
