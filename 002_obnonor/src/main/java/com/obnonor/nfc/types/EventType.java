/*
 * Maps a fixed set of event name strings such as "onKeyDown" or "onDragStart" to one shared object
 * each, so code can pass and compare event kinds as typed constants instead of raw text. Each
 * constant is built once when the class initializes, and its string is stored in _value. toString
 * hands that string back, and findType turns a string into the matching constant by exact
 * comparison. The constructor is private and the class builds no other instances, so the constants
 * below are the only EventType objects. A value returned by findType can therefore be compared to
 * them with ==.
 */
package com.obnonor.nfc.types;

/**
 * equals and hashCode are not overridden, so equality is object identity; this matches string
 * equality only because each event name has exactly one instance.
 */
public class EventType {
    /**
     * Holds the event name passed to the constructor; it is the text toString returns and the key
     * findType compares against, and nothing in this class changes it after construction.
     */
    protected String _value;

    /**
     * There are 37 constants, each with a distinct string, so findType(c.toString()) returns c for
     * every one of them; a constant added here also needs its own branch in findType, or a lookup
     * of its string returns null.
     */
    public static final EventType ONSORT = new EventType("onSort");
    public static final EventType ONMINIMIZE = new EventType("onMinimize");
    public static final EventType ONEXPAND = new EventType("onExpand");
    public static final EventType ONSELECT = new EventType("onSelect");
    public static final EventType ONACTIVELOST = new EventType("onActiveLost");
    public static final EventType ONPOSITIONCHANGE = new EventType("onPositionChange");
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
    public static final EventType ONCLOSE = new EventType("onClose");
    public static final EventType ONMOUSEOVER = new EventType("onMouseOver");
    public static final EventType ONMOUSEMOVE = new EventType("onMouseMove");
    public static final EventType ONDRAGEND = new EventType("onDragEnd");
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
     * Private, so only this class can create instances; with the fixed constants above this keeps
     * exactly one object per event name.
     */
    private EventType(String value) {
        _value = value;
    }

    /**
     * Returns the stored name unchanged, for example "onMouseOver" for ONMOUSEOVER; findType
     * relies on this to get each constant's string for comparison.
     */
    public String toString() {
        return _value;
    }

    /**
     * Compares the input against each constant's string with case-sensitive equals, in the order
     * the constants are declared, and returns the first match. Null input returns null before any
     * comparison, and a string that matches no constant also returns null, so callers must handle
     * null. For example, findType("onKeyDown") passes through 31 tests and returns ONKEYDOWN,
     * while findType("onkeydown") fails all of them and returns null. A lookup costs up to 37
     * string comparisons.
     */
    public static EventType findType(String type) {
        // The nested conditionals work as a chain of if/else tests, and the innermost branch
        // supplies null when no name matched.
        return (type == null ? null :
            (type.equals(ONSORT.toString()) ? ONSORT :
             (type.equals(ONMINIMIZE.toString()) ? ONMINIMIZE :
              (type.equals(ONEXPAND.toString()) ? ONEXPAND :
               (type.equals(ONSELECT.toString()) ? ONSELECT :
                (type.equals(ONACTIVELOST.toString()) ? ONACTIVELOST :
                 (type.equals(ONPOSITIONCHANGE.toString()) ? ONPOSITIONCHANGE :
                  (type.equals(ONTEXTCHANGE.toString()) ? ONTEXTCHANGE :
                   (type.equals(ONCLOSING.toString()) ? ONCLOSING :
                    (type.equals(ONMOUSEDRAG.toString()) ? ONMOUSEDRAG :
                     (type.equals(ONCREATE.toString()) ? ONCREATE :
                      (type.equals(ONKEYUP.toString()) ? ONKEYUP :
                       (type.equals(ONMOUSEUP.toString()) ? ONMOUSEUP :
                        (type.equals(ONMINIMIZING.toString()) ? ONMINIMIZING :
                         (type.equals(ONEDIT.toString()) ? ONEDIT :
                          (type.equals(ONCOMMAND.toString()) ? ONCOMMAND :
                           (type.equals(ONKEYCHAR.toString()) ? ONKEYCHAR :
                            (type.equals(ONRESTORE.toString()) ? ONRESTORE :
                             (type.equals(ONACTIVEGAINED.toString()) ? ONACTIVEGAINED :
                              (type.equals(ONMAXIMIZING.toString()) ? ONMAXIMIZING :
                               (type.equals(ONSTATECHANGE.toString()) ? ONSTATECHANGE :
                                (type.equals(ONDOUBLECLICK.toString()) ? ONDOUBLECLICK :
                                 (type.equals(ONMOUSEDOWN.toString()) ? ONMOUSEDOWN :
                                  (type.equals(ONMOUSEOUT.toString()) ? ONMOUSEOUT :
                                   (type.equals(ONCLOSE.toString()) ? ONCLOSE :
                                    (type.equals(ONMOUSEOVER.toString()) ? ONMOUSEOVER :
                                     (type.equals(ONMOUSEMOVE.toString()) ? ONMOUSEMOVE :
                                      (type.equals(ONDRAGEND.toString()) ? ONDRAGEND :
                                       (type.equals(ONBEFOREACTIVELOST.toString()) ? ONBEFOREACTIVELOST :
                                        (type.equals(ONRESTORING.toString()) ? ONRESTORING :
                                         (type.equals(ONDRAGDROP.toString()) ? ONDRAGDROP :
                                          (type.equals(ONKEYDOWN.toString()) ? ONKEYDOWN :
                                           (type.equals(ONCONTEXTMENU.toString()) ? ONCONTEXTMENU :
                                            (type.equals(ONCOLLAPSE.toString()) ? ONCOLLAPSE :
                                             (type.equals(ONMAXIMIZE.toString()) ? ONMAXIMIZE :
                                              (type.equals(ONDRAGSTART.toString()) ? ONDRAGSTART :
                                               (type.equals(ONFIRSTEXPAND.toString()) ? ONFIRSTEXPAND :
                                                (type.equals(ONAFTERSORT.toString()) ? ONAFTERSORT : null)
                                               )
                                              )
                                             )
                                            )
                                           )
                                          )
                                         )
                                        )
                                       )
                                      )
                                     )
                                    )
                                   )
                                  )
                                 )
                                )
                               )
                              )
                             )
                            )
                           )
                          )
                         )
                        )
                       )
                      )
                     )
                    )
                   )
                  )
                 )
                )
               )
              )
             )
            )
        );
    }
}
