/*
 * Names event kinds as 39 fixed EventType constants, covering mouse, key, drag, sort, edit and
 * window-state events, and turns event-name strings back into them. The constructor is private, so
 * the constants are the full set of instances and can be compared by identity. findType walks the
 * constants one by one, comparing the input with each constant's text, and returns the first exact
 * match or null. The lookup does not enumerate the fields itself, so a new event needs both a new
 * constant and a new branch in findType.
 */
package com.obnonor.xfc.types;

public class EventType {
  /**
   * Holds the event name in its lowercase-first form, such as "onMouseDown"; findType compares
   * against it and toString returns it.
   */
  protected String _value;
  /**
   * Private, so no event name outside the list below can gain an instance.
   */
  private EventType(String value)
  {
    _value = value;
  }
  public String toString()
  {
    return _value;
  }
  
  /**
   * Pairs that differ only by a suffix hold distinct texts, such as ONMINIMIZE and ONMINIMIZING or
   * ONCLOSE and ONCLOSING, so findType treats them as separate events.
   */
  public static final EventType ONSORT = new EventType("onSort");
  public static final EventType ONMINIMIZE = new EventType("onMinimize");
  public static final EventType ONEXPAND = new EventType("onExpand");
  public static final EventType ONSELECT = new EventType("onSelect");
  public static final EventType ONPOSITIONCHANGE = new EventType("onPositionChange");
  public static final EventType ONACTIVELOST = new EventType("onActiveLost");
  public static final EventType ONTEXTCHANGE = new EventType("onTextChange");
  public static final EventType ONCLOSING = new EventType("onClosing");
  public static final EventType ONMOUSEDRAG = new EventType("onMouseDrag");
  public static final EventType ONCREATE = new EventType("onCreate");
  public static final EventType ONKEYUP = new EventType("onKeyUp");
  public static final EventType ONMOUSEUP = new EventType("onMouseUp");
  public static final EventType ONMINIMIZING = new EventType("onMinimizing");
  public static final EventType ONEDIT = new EventType("onEdit");
  public static final EventType ONCOMMAND = new EventType("onCommand");
  public static final EventType ONKEYCHAR = new EventType("onKeyChar");
  public static final EventType ONRESTORE = new EventType("onRestore");
  public static final EventType ONACTIVEGAINED = new EventType("onActiveGained");
  public static final EventType ONMAXIMIZING = new EventType("onMaximizing");
  public static final EventType ONSTATECHANGE = new EventType("onStateChange");
  public static final EventType ONDOUBLECLICK = new EventType("onDoubleClick");
  public static final EventType ONMOUSEDOWN = new EventType("onMouseDown");
  public static final EventType ONMOUSEOUT = new EventType("onMouseOut");
  public static final EventType ONEDITOROPEN = new EventType("onEditorOpen");
  public static final EventType ONCLOSE = new EventType("onClose");
  public static final EventType ONMOUSEOVER = new EventType("onMouseOver");
  public static final EventType ONMOUSEMOVE = new EventType("onMouseMove");
  public static final EventType ONDRAGEND = new EventType("onDragEnd");
  public static final EventType ONEDITORCLOSE = new EventType("onEditorClose");
  public static final EventType ONBEFOREACTIVELOST = new EventType("onBeforeActiveLost");
  public static final EventType ONRESTORING = new EventType("onRestoring");
  public static final EventType ONDRAGDROP = new EventType("onDragDrop");
  public static final EventType ONKEYDOWN = new EventType("onKeyDown");
  public static final EventType ONCONTEXTMENU = new EventType("onContextMenu");
  public static final EventType ONCOLLAPSE = new EventType("onCollapse");
  public static final EventType ONMAXIMIZE = new EventType("onMaximize");
  public static final EventType ONDRAGSTART = new EventType("onDragStart");
  public static final EventType ONFIRSTEXPAND = new EventType("onFirstExpand");
  public static final EventType ONAFTERSORT = new EventType("onAfterSort");
  
  /**
   * Case-sensitive exact match. For example, "onKeyDown" yields ONKEYDOWN, while "onkeydown" or
   * "KeyDown" yields null. Null input returns null before any comparison, which keeps value.equals
   * from throwing.
   */
  public static EventType findType(String value)
  {
    if (value == null) return null;
    // Each test compares the whole string. A name that is a prefix of another, like "onClose"
    // within "onClosing", therefore matches only its own constant, whatever the order of the
    // checks.
    if (value.equals(ONSORT.toString()))
    {
      return ONSORT;
    }
    if (value.equals(ONMINIMIZE.toString()))
    {
      return ONMINIMIZE;
    }
    if (value.equals(ONEXPAND.toString()))
    {
      return ONEXPAND;
    }
    if (value.equals(ONSELECT.toString()))
    {
      return ONSELECT;
    }
    if (value.equals(ONPOSITIONCHANGE.toString()))
    {
      return ONPOSITIONCHANGE;
    }
    if (value.equals(ONACTIVELOST.toString()))
    {
      return ONACTIVELOST;
    }
    if (value.equals(ONTEXTCHANGE.toString()))
    {
      return ONTEXTCHANGE;
    }
    if (value.equals(ONCLOSING.toString()))
    {
      return ONCLOSING;
    }
    if (value.equals(ONMOUSEDRAG.toString()))
    {
      return ONMOUSEDRAG;
    }
    if (value.equals(ONCREATE.toString()))
    {
      return ONCREATE;
    }
    if (value.equals(ONKEYUP.toString()))
    {
      return ONKEYUP;
    }
    if (value.equals(ONMOUSEUP.toString()))
    {
      return ONMOUSEUP;
    }
    if (value.equals(ONMINIMIZING.toString()))
    {
      return ONMINIMIZING;
    }
    if (value.equals(ONEDIT.toString()))
    {
      return ONEDIT;
    }
    if (value.equals(ONCOMMAND.toString()))
    {
      return ONCOMMAND;
    }
    if (value.equals(ONKEYCHAR.toString()))
    {
      return ONKEYCHAR;
    }
    if (value.equals(ONRESTORE.toString()))
    {
      return ONRESTORE;
    }
    if (value.equals(ONACTIVEGAINED.toString()))
    {
      return ONACTIVEGAINED;
    }
    if (value.equals(ONMAXIMIZING.toString()))
    {
      return ONMAXIMIZING;
    }
    if (value.equals(ONSTATECHANGE.toString()))
    {
      return ONSTATECHANGE;
    }
    if (value.equals(ONDOUBLECLICK.toString()))
    {
      return ONDOUBLECLICK;
    }
    if (value.equals(ONMOUSEDOWN.toString()))
    {
      return ONMOUSEDOWN;
    }
    if (value.equals(ONMOUSEOUT.toString()))
    {
      return ONMOUSEOUT;
    }
    if (value.equals(ONEDITOROPEN.toString()))
    {
      return ONEDITOROPEN;
    }
    if (value.equals(ONCLOSE.toString()))
    {
      return ONCLOSE;
    }
    if (value.equals(ONMOUSEOVER.toString()))
    {
      return ONMOUSEOVER;
    }
    if (value.equals(ONMOUSEMOVE.toString()))
    {
      return ONMOUSEMOVE;
    }
    if (value.equals(ONDRAGEND.toString()))
    {
      return ONDRAGEND;
    }
    if (value.equals(ONEDITORCLOSE.toString()))
    {
      return ONEDITORCLOSE;
    }
    if (value.equals(ONBEFOREACTIVELOST.toString()))
    {
      return ONBEFOREACTIVELOST;
    }
    if (value.equals(ONRESTORING.toString()))
    {
      return ONRESTORING;
    }
    if (value.equals(ONDRAGDROP.toString()))
    {
      return ONDRAGDROP;
    }
    if (value.equals(ONKEYDOWN.toString()))
    {
      return ONKEYDOWN;
    }
    if (value.equals(ONCONTEXTMENU.toString()))
    {
      return ONCONTEXTMENU;
    }
    if (value.equals(ONCOLLAPSE.toString()))
    {
      return ONCOLLAPSE;
    }
    if (value.equals(ONMAXIMIZE.toString()))
    {
      return ONMAXIMIZE;
    }
    if (value.equals(ONDRAGSTART.toString()))
    {
      return ONDRAGSTART;
    }
    if (value.equals(ONFIRSTEXPAND.toString()))
    {
      return ONFIRSTEXPAND;
    }
    if (value.equals(ONAFTERSORT.toString()))
    {
      return ONAFTERSORT;
    }
    
    // No constant matched; unknown event names are reported as null rather than wrapped.
    return null;
  }
}
