package com.obnonor.xfc.components;

import com.obnonor.nfc.components.Application;
import com.obnonor.nfc.components.Component;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.xfc.events.ActiveEvent;
import com.obnonor.xfc.events.BeforeActiveLostEvent;
import com.obnonor.xfc.events.CancelableEvent;
import com.obnonor.xfc.events.CreateEvent;
import com.obnonor.xfc.events.DragDropEvent;
import com.obnonor.xfc.events.Event;
import com.obnonor.xfc.events.MouseEvent;
import com.obnonor.xfc.listeners.IActiveListener;
import com.obnonor.xfc.listeners.IBeforeActiveLostListener;
import com.obnonor.xfc.listeners.ICancelableEventListener;
import com.obnonor.xfc.listeners.ICreateListener;
import com.obnonor.xfc.listeners.IDragDropListener;
import com.obnonor.xfc.listeners.IEventListener;
import com.obnonor.xfc.listeners.IMouseListener;
import com.obnonor.xfc.types.BackgroundColorType;
import com.obnonor.xfc.types.BorderStyleType;
import com.obnonor.xfc.types.ColorType;
import com.obnonor.xfc.types.CursorType;
import com.obnonor.xfc.types.EventType;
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
 * The Window component provides a window effect within the browser for viewing
 * content and interacting with the user. A Window component may be floatable
 * and closable depending on the properties set.
 **/
public class Window extends Component 
{
    /**
     * Binds this Window to an element that already exists instead of creating one. It is
     * package-private, so only code in this package can wrap a given element.
     */
    Window(Element e)
    {
      super.setElement(e);
    }

    public Window()
    {
      // Creates a new element named window in its namespace and hands it to the element
      // constructor, so both constructors end in the same setElement call.
      this(createElement("window", "http://openxal.org/ui/java"));
    }



    /**
     * Set the color of the component background.
     * @return The background color of the component.
     **/
    public BackgroundColorType getBackgroundColor()
    {
      // Every accessor in this class holds the same DOM lock while it touches the element.
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("backgroundColor");
        // findType maps the stored text back to a type. What a missing or unknown value maps to is
        // decided there.
        return (BackgroundColorType.findType(a));
      }
    }

    /**
     * Set the color of the component background.
     * @param value The background color of the component.
     **/
    public void setBackgroundColor(BackgroundColorType value)
    {
      synchronized(getDomLockObject())
      {
        // A null value removes the attribute rather than storing text, so the getter afterwards
        // finds the property unset.
        String v=null;
        if (value!=null)
        {
          // The stored form is the type's string conversion. findType in the getter has to parse
          // that form back for a set-then-get round trip to hold.
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("backgroundColor",v);
        }
        else
        {
          getElement().removeAttribute("backgroundColor");
        }
      }
    }

    /**
     * Set the background image of the component.
     * @return The background image of the component.
     **/
    public String getBackgroundImage()
    {
      synchronized(getDomLockObject())
      {
        // Plain string properties are returned exactly as stored, with no parsing or default
        // substitution.
        return getElement().getAttribute("backgroundImage");
      }
    }

    /**
     * Set the background image of the component.
     * @param value The background image of the component.
     **/
    public void setBackgroundImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null clears the attribute. Any other string, including an empty one, is stored as given.
        String v=null;
        if (value!=null)
        {
          // For a non-null String, String.valueOf returns the same text.
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("backgroundImage",v);
        }
        else
        {
          getElement().removeAttribute("backgroundImage");
        }
      }
    }

    /**
     * Set the color of the component border. The list can contain up to
     * four colors which correspond to the top, right, bottom, and left
     * borders of the component, respecively. If only one color is present
     * in the list, then it will be used for all borders.
     * @return The component border color.
     **/
    public ColorType[] getBorderColor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("borderColor");
        // Splits only on the space character. A run of spaces counts as one separator, so "red
        // blue" gives two entries. No single value is expanded to four sides here.
        StringTokenizer st=new StringTokenizer(a, " ");
        int index;
        // The array length equals the number of stored tokens, so one stored value gives a
        // one-entry array and an empty string gives a zero-length array.
        int length=st.countTokens();
        ColorType[] values=new ColorType[length];
        for (index=0; index<length; index++)
        {
          // Each token is mapped on its own, in stored order: top, right, bottom, left.
          values[index]=ColorType.findType(st.nextToken());
        }
        return (values);
      }
    }

    /**
     * Set the color of the component border. The list can contain up to
     * four colors which correspond to the top, right, bottom, and left
     * borders of the component, respecively. If only one color is present
     * in the list, then it will be used for all borders.
     * @param value The component border color.
     **/
    public void setBorderColor(ColorType value)
    {
      synchronized(getDomLockObject())
      {
        // Writes one value, which by the list rule above stands for all four borders. It replaces
        // any earlier per-side list.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("borderColor",v);
        }
        else
        {
          getElement().removeAttribute("borderColor");
        }
      }
    }

    /**
     * Set the color of the component border. The list can contain up to
     * four colors which correspond to the top, right, bottom, and left
     * borders of the component, respecively. If only one color is present
     * in the list, then it will be used for all borders.
     * @param value The component border color.
     **/
    public void setBorderColor(ColorType[] value)
    {
        // A null array removes the attribute, the same as passing null to the single-value
        // overload.
        if (value==null)
        {
          synchronized(getDomLockObject())
          {
            getElement().removeAttribute("borderColor");
          }
          return;
        }
        // Checked before the lock is taken, so an array of five or more entries throws and leaves
        // the stored attribute as it was.
        if (value.length>4)
        {
          throw new IllegalArgumentException
            ("Supplied list exceeded maximimum length of 4");
        }
        synchronized(getDomLockObject())
        {
          // Values are joined with single spaces and no trailing space; three colours give three
          // tokens. An empty array writes an empty attribute rather than removing it.
          StringBuffer buffer=new StringBuffer();
          int index;
          for (index=0; index<value.length; index++)
          {
            if (index>0)
            {
              buffer.append(" ");
            }
            // A null entry is written as the text "null" by String.valueOf, not skipped, so later
            // entries keep their side positions.
            buffer.append(String.valueOf(value[index]));
          }
          // Replaces the whole attribute, so earlier per-side values are not merged with the new
          // ones.
          getElement().setAttribute("borderColor", buffer.toString());
        }
    }

    /**
     * Set the component border corner styles. The list can contain up to
     * four corner styles which correspond to the top left, top right, 
     * bottom right, and bottom left corners of the component, respectively.
     * If only one corner style is present in the list, then it will 
     * be used for all corners. A scrolling area is always 
     * rectangular with square corners.
     * @return The component border corner styles.
     **/
    public MeasureType[] getBorderCorner()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("borderCorner");
        // Same tokenizing as getBorderColor: one entry per space-separated token, with no
        // expansion to four corners.
        StringTokenizer st=new StringTokenizer(a, " ");
        int index;
        int length=st.countTokens();
        MeasureType[] values=new MeasureType[length];
        for (index=0; index<length; index++)
        {
          // Entries follow the stored corner order: top left, top right, bottom right, bottom
          // left.
          values[index]=MeasureType.findType(st.nextToken());
        }
        return (values);
      }
    }

    /**
     * Set the component border corner styles. The list can contain up to
     * four corner styles which correspond to the top left, top right, 
     * bottom right, and bottom left corners of the component, respectively.
     * If only one corner style is present in the list, then it will 
     * be used for all corners. A scrolling area is always 
     * rectangular with square corners.
     * @param value The component border corner styles.
     **/
    public void setBorderCorner(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // A single corner value replaces any stored list. Null removes the attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("borderCorner",v);
        }
        else
        {
          getElement().removeAttribute("borderCorner");
        }
      }
    }

    /**
     * Set the component border corner styles. The list can contain up to
     * four corner styles which correspond to the top left, top right, 
     * bottom right, and bottom left corners of the component, respectively.
     * If only one corner style is present in the list, then it will 
     * be used for all corners. A scrolling area is always 
     * rectangular with square corners.
     * @param value The component border corner styles.
     **/
    public void setBorderCorner(MeasureType[] value)
    {
        // A null array removes the attribute before any length check.
        if (value==null)
        {
          synchronized(getDomLockObject())
          {
            getElement().removeAttribute("borderCorner");
          }
          return;
        }
        // Five or more corner styles are rejected before the lock is taken, leaving the stored
        // value unchanged.
        if (value.length>4)
        {
          throw new IllegalArgumentException
            ("Supplied list exceeded maximimum length of 4");
        }
        synchronized(getDomLockObject())
        {
          // Joined in the order given, one space between entries. An empty array stores an empty
          // attribute.
          StringBuffer buffer=new StringBuffer();
          int index;
          for (index=0; index<value.length; index++)
          {
            if (index>0)
            {
              buffer.append(" ");
            }
            buffer.append(String.valueOf(value[index]));
          }
          getElement().setAttribute("borderCorner", buffer.toString());
        }
    }

    /**
     * Set the style of the component border.
     * @return The component border style.
     **/
    public BorderStyleType[] getBorderStyle()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("borderStyle");
        // Split on spaces into one style per token, in stored order.
        StringTokenizer st=new StringTokenizer(a, " ");
        int index;
        int length=st.countTokens();
        BorderStyleType[] values=new BorderStyleType[length];
        for (index=0; index<length; index++)
        {
          values[index]=BorderStyleType.findType(st.nextToken());
        }
        return (values);
      }
    }

    /**
     * Set the style of the component border.
     * @param value The component border style.
     **/
    public void setBorderStyle(BorderStyleType value)
    {
      synchronized(getDomLockObject())
      {
        String v=null;
        // A single style replaces any stored list. Null removes the attribute.
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("borderStyle",v);
        }
        else
        {
          getElement().removeAttribute("borderStyle");
        }
      }
    }

    /**
     * Set the style of the component border.
     * @param value The component border style.
     **/
    public void setBorderStyle(BorderStyleType[] value)
    {
        // A null array removes the attribute before any length check.
        if (value==null)
        {
          synchronized(getDomLockObject())
          {
            getElement().removeAttribute("borderStyle");
          }
          return;
        }
        // The four-entry limit applies here too, although the description above does not list
        // sides.
        if (value.length>4)
        {
          throw new IllegalArgumentException
            ("Supplied list exceeded maximimum length of 4");
        }
        synchronized(getDomLockObject())
        {
          // A null entry becomes the text "null" through String.valueOf rather than being skipped.
          StringBuffer buffer=new StringBuffer();
          int index;
          for (index=0; index<value.length; index++)
          {
            if (index>0)
            {
              buffer.append(" ");
            }
            buffer.append(String.valueOf(value[index]));
          }
          getElement().setAttribute("borderStyle", buffer.toString());
        }
    }

    /**
     * Set the width of the component border. The list can contain up to
     * four widths which correspond to the top, right, bottom, and left
     * borders of the component, respectively. If only one width is present
     * in the list, then it will be used for all borders.
     * @return The border width.
     **/
    public MeasureType[] getBorderWidth()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("borderWidth");
        // Split on spaces into one width per token. A single stored width gives a one-entry array,
        // not four.
        StringTokenizer st=new StringTokenizer(a, " ");
        int index;
        int length=st.countTokens();
        MeasureType[] values=new MeasureType[length];
        for (index=0; index<length; index++)
        {
          values[index]=MeasureType.findType(st.nextToken());
        }
        return (values);
      }
    }

    /**
     * Set the width of the component border. The list can contain up to
     * four widths which correspond to the top, right, bottom, and left
     * borders of the component, respecively. If only one width is present
     * in the list, then it will be used for all borders.
     * @param value The border width.
     **/
    public void setBorderWidth(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // A single width replaces any stored list. Null removes the attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("borderWidth",v);
        }
        else
        {
          getElement().removeAttribute("borderWidth");
        }
      }
    }

    /**
     * Set the width of the component border. The list can contain up to
     * four widths which correspond to the top, right, bottom, and left
     * borders of the component, respecively. If only one width is present
     * in the list, then it will be used for all borders.
     * @param value The border width.
     **/
    public void setBorderWidth(MeasureType[] value)
    {
        // A null array removes the attribute before any length check.
        if (value==null)
        {
          synchronized(getDomLockObject())
          {
            getElement().removeAttribute("borderWidth");
          }
          return;
        }
        // Five or more widths throw before the lock is taken, so nothing is written.
        if (value.length>4)
        {
          throw new IllegalArgumentException
            ("Supplied list exceeded maximimum length of 4");
        }
        synchronized(getDomLockObject())
        {
          // Two widths give their two string forms separated by one space, in top, right, bottom,
          // left order.
          StringBuffer buffer=new StringBuffer();
          int index;
          for (index=0; index<value.length; index++)
          {
            if (index>0)
            {
              buffer.append(" ");
            }
            buffer.append(String.valueOf(value[index]));
          }
          getElement().setAttribute("borderWidth", buffer.toString());
        }
    }

    /**
     * Set to true if the component should automatically center 
     * itself it on the screen 
     * @return true if the component should center itself
     **/
    public boolean getCentered()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("centered");
        // Boolean.valueOf is true only for "true" in any letter case. A missing attribute or any
        // other text reads as false, so a cleared property and an explicit false look the same
        // here.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the component should automatically center 
     * itself it on the screen 
     * @param value true if the component should center itself
     **/
    public void setCentered(boolean value)
    {
      // Stores "true" or "false" and never removes the attribute.
      synchronized(getDomLockObject())
      {
        // Always stores "true" or "false". Use clearCentered to drop the attribute instead.
        String v=String.valueOf(value);
        getElement().setAttribute("centered",v);
      }
    }

    /**
     * Clear the Centered property of the component.
     **/
    public void clearCentered()
    {
      synchronized(getDomLockObject())
      {
        // After this call getCentered returns false, the same as after setCentered(false). Only
        // readers of the element itself can tell the two apart.
        getElement().removeAttribute("centered");
      }
    }

    /**
     * Set the CSS styleclass of the component.
     * @return The component CSS style class
     **/
    public String getStyleClass()
    {
      synchronized(getDomLockObject())
      {
        return getElement().getAttribute("class");
      }
    }

    /**
     * Set the CSS styleclass of the component.
     * @param value The component CSS style class
     **/
    public void setStyleClass(String value)
    {
      synchronized(getDomLockObject())
      {
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("class",v);
        }
        else
        {
          getElement().removeAttribute("class");
        }
      }
    }

    /**
     * Set to true if the user is allowed to close the window.
     * @return true if the user is allowed to close the window.
     **/
    public boolean getClosable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("closable");
        // A missing attribute reads as false, so a window whose closable attribute was never set
        // reads as not closable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the user is allowed to close the window.
     * @param value true if the user is allowed to close the window.
     **/
    public void setClosable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes an explicit value. clearClosable removes it instead.
        String v=String.valueOf(value);
        getElement().setAttribute("closable",v);
      }
    }

    /**
     * Clear the Closable property of the component.
     **/
    public void clearClosable()
    {
      synchronized(getDomLockObject())
      {
        // After removal getClosable returns false, the same as after an explicit false.
        getElement().removeAttribute("closable");
      }
    }

    /**
     * Set the URL to display for the close icon. If no image is specified,
     * then a default close icon is used.
     * @return The close image to be displayed on the component title bar.
     **/
    public String getCloseImage()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored attribute. The default icon mentioned above is not substituted
        // here, so an unset image gives whatever getAttribute returns.
        return getElement().getAttribute("closeImage");
      }
    }

    /**
     * Set the URL to display for the close icon. If no image is specified,
     * then a default close icon is used.
     * @param value The close image to be displayed on the component title bar.
     **/
    public void setCloseImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute, which is the unset state in which the default close icon
        // applies.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("closeImage",v);
        }
        else
        {
          getElement().removeAttribute("closeImage");
        }
      }
    }

    /**
     * Set the color of component text.
     * @return The text color of the component.
     **/
    public ColorType getColor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("color");
        // findType decides what an absent or unrecognised colour string maps to.
        return (ColorType.findType(a));
      }
    }

    /**
     * Set the color of component text.
     * @param value The text color of the component.
     **/
    public void setColor(ColorType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute instead of writing text.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("color",v);
        }
        else
        {
          getElement().removeAttribute("color");
        }
      }
    }

    /**
     * Set the shape of the cursor used when hovering over the
     * component. Use the default cursor if no shape is specified.
     * @return The cursor shape.
     **/
    public CursorType getCursor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("cursor");
        // What an unset cursor maps to is left to findType.
        return (CursorType.findType(a));
      }
    }

    /**
     * Set the shape of the cursor used when hovering over the
     * component. Use the default cursor if no shape is specified.
     * @param value The cursor shape.
     **/
    public void setCursor(CursorType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the cursor attribute, which is the state the description above ties to the
        // default cursor.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("cursor",v);
        }
        else
        {
          getElement().removeAttribute("cursor");
        }
      }
    }

    /**
     * Set to true to disable the component.
     * @return true if the component is disabled.
     **/
    public boolean getDisabled()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("disabled");
        // Absent or non-"true" text reads as not disabled.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true to disable the component.
     * @param value true if the component is disabled.
     **/
    public void setDisabled(boolean value)
    {
      synchronized(getDomLockObject())
      {
        String v=String.valueOf(value);
        // Only writes the attribute; this setter notifies no listener itself.
        getElement().setAttribute("disabled",v);
      }
    }

    /**
     * Clear the Disabled property of the component.
     **/
    public void clearDisabled()
    {
      synchronized(getDomLockObject())
      {
        // Removal makes getDisabled return false, like an explicit false.
        getElement().removeAttribute("disabled");
      }
    }

    /**
     * Set to true if the component allows drop operations with valid source 
     * components.
     * @return true if the component allows drop operations with valid source 
     * components.
     **/
    public boolean getDroppable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("droppable");
        // Absent or non-"true" text reads as not droppable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the component allows drop operations with valid source 
     * components.
     * @param value true if the component allows drop operations with valid source 
     * components.
     **/
    public void setDroppable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        String v=String.valueOf(value);
        // Writes "true" or "false". Whether drops are accepted is decided by code reading this
        // attribute.
        getElement().setAttribute("droppable",v);
      }
    }

    /**
     * Clear the Droppable property of the component.
     **/
    public void clearDroppable()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getDroppable.
        getElement().removeAttribute("droppable");
      }
    }

    /**
     * Set the drop shadow color of the component.
     * @return The drop shadow color of the component.
     **/
    public ColorType getDropShadowColor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("dropShadowColor");
        // The returned type comes from findType on the raw attribute text.
        return (ColorType.findType(a));
      }
    }

    /**
     * Set the drop shadow color of the component.
     * @param value The drop shadow color of the component.
     **/
    public void setDropShadowColor(ColorType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the shadow colour attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("dropShadowColor",v);
        }
        else
        {
          getElement().removeAttribute("dropShadowColor");
        }
      }
    }

    /**
     * Set the drop shadow offset of the component. If the offset is 0, then
     * no drop shadow is displayed.
     * @return The drop shadow offset from the component.
     **/
    public MeasureType getDropShadowOffset()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("dropShadowOffset");
        // The offset is parsed by MeasureType.findType from the raw text.
        return (MeasureType.findType(a));
      }
    }

    /**
     * Set the drop shadow offset of the component. If the offset is 0, then
     * no drop shadow is displayed.
     * @param value The drop shadow offset from the component.
     **/
    public void setDropShadowOffset(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the offset attribute, which differs from storing a zero offset.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("dropShadowOffset",v);
        }
        else
        {
          getElement().removeAttribute("dropShadowOffset");
        }
      }
    }

    /**
     * Set to true if the component is able to receive keyboard focus.
     * @return true if the component is able to receive keyboard focus.
     **/
    public boolean getFocusable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("focusable");
        // Absent or non-"true" text reads as not focusable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the component is able to receive keyboard focus.
     * @param value true if the component is able to receive keyboard focus.
     **/
    public void setFocusable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes the attribute only; it does not move focus.
        String v=String.valueOf(value);
        getElement().setAttribute("focusable",v);
      }
    }

    /**
     * Clear the Focusable property of the component.
     **/
    public void clearFocusable()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getFocusable.
        getElement().removeAttribute("focusable");
      }
    }

    /**
     * Set to true if the component currently has keyboard focus.
     * @return true if the component currently has keyboard focus.
     **/
    public boolean getFocused()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("focused");
        // Reports the stored attribute, not a live focus state computed here.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the component currently has keyboard focus.
     * @param value true if the component currently has keyboard focus.
     **/
    public void setFocused(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Only sets the attribute. Nothing in this class moves keyboard focus or raises an event
        // in response.
        String v=String.valueOf(value);
        getElement().setAttribute("focused",v);
      }
    }

    /**
     * Clear the Focused property of the component.
     **/
    public void clearFocused()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getFocused.
        getElement().removeAttribute("focused");
      }
    }

    /**
     * Set to true to anti alias the text.
     * @return true if the text should be anti aliased.
     **/
    public boolean getFontAntiAlias()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("fontAntiAlias");
        // Absent or non-"true" text reads as no anti-aliasing.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true to anti alias the text.
     * @param value true if the text should be anti aliased.
     **/
    public void setFontAntiAlias(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes "true" or "false" as text.
        String v=String.valueOf(value);
        getElement().setAttribute("fontAntiAlias",v);
      }
    }

    /**
     * Clear the FontAntiAlias property of the component.
     **/
    public void clearFontAntiAlias()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getFontAntiAlias.
        getElement().removeAttribute("fontAntiAlias");
      }
    }

    /**
     * Set the font family for the text in the component.
     * @return The font family for the text in the component.
     **/
    public FontFamilyType getFontFamily()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("fontFamily");
        // findType decides what an unset family maps to.
        return (FontFamilyType.findType(a));
      }
    }

    /**
     * Set the font family for the text in the component.
     * @param value The font family for the text in the component.
     **/
    public void setFontFamily(FontFamilyType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the family attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("fontFamily",v);
        }
        else
        {
          getElement().removeAttribute("fontFamily");
        }
      }
    }

    /**
     * Set the size of the text in the component.
     * @return The font size of the text.
     **/
    public FontMeasureType getFontSize()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("fontSize");
        // Font size uses FontMeasureType, not MeasureType, so it parses through its own findType.
        return (FontMeasureType.findType(a));
      }
    }

    /**
     * Set the size of the text in the component.
     * @param value The font size of the text.
     **/
    public void setFontSize(FontMeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the size attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("fontSize",v);
        }
        else
        {
          getElement().removeAttribute("fontSize");
        }
      }
    }

    /**
     * Set the font style for the text in the component.
     * @return The style of the font for the component.
     **/
    public FontStyleType getFontStyle()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("fontStyle");
        // findType decides what an unset style maps to.
        return (FontStyleType.findType(a));
      }
    }

    /**
     * Set the font style for the text in the component.
     * @param value The style of the font for the component.
     **/
    public void setFontStyle(FontStyleType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the style attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("fontStyle",v);
        }
        else
        {
          getElement().removeAttribute("fontStyle");
        }
      }
    }

    /**
     * Set the font weight for the text in the component.
     * @return The weight of the font for the component.
     **/
    public FontWeightType getFontWeight()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("fontWeight");
        // findType decides what an unset weight maps to.
        return (FontWeightType.findType(a));
      }
    }

    /**
     * Set the font weight for the text in the component.
     * @param value The weight of the font for the component.
     **/
    public void setFontWeight(FontWeightType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the weight attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("fontWeight",v);
        }
        else
        {
          getElement().removeAttribute("fontWeight");
        }
      }
    }

    /**
     * Set the height of the component. The size may be specified in terms of
     * pixels or as a percentage.
     * @return The component height.
     **/
    public MeasureType getHeight()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("height");
        // Pixel or percentage text is parsed by MeasureType.findType.
        return (MeasureType.findType(a));
      }
    }

    /**
     * Set the height of the component. The size may be specified in terms of
     * pixels or as a percentage.
     * @param value The component height.
     **/
    public void setHeight(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the height attribute rather than storing a zero height.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("height",v);
        }
        else
        {
          getElement().removeAttribute("height");
        }
      }
    }

    /**
     * Set the URL to display for the icon when the window is minimized. If no 
     * image is specified, then a default minimize icon is used.
     * @return The image to be displayed on the component title bar.
     **/
    public String getIconImage()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored attribute. The default icon described above is not substituted
        // here.
        return getElement().getAttribute("iconImage");
      }
    }

    /**
     * Set the URL to display for the icon when the window is minimized. If no 
     * image is specified, then a default minimize icon is used.
     * @param value The image to be displayed on the component title bar.
     **/
    public void setIconImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute, the unset state in which the default minimize icon applies.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("iconImage",v);
        }
        else
        {
          getElement().removeAttribute("iconImage");
        }
      }
    }

    /**
     * Set the ID of the component.
     * @return The ID of the component.
     **/
    public String getId()
    {
      synchronized(getDomLockObject())
      {
        // Returned as stored. setPopup on another Window stores "#" plus the value read here at
        // the time of that call.
        return getElement().getAttribute("id");
      }
    }

    /**
     * Set the ID of the component.
     * @param value The ID of the component.
     **/
    public void setId(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the id attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("id",v);
        }
        else
        {
          getElement().removeAttribute("id");
        }
      }
    }

    /**
     * If truem the window can be maximized to fill all of the desktop.
     * @return true if the window can be maximized to fill all of the desktop.
     **/
    public boolean getMaximizable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("maximizable");
        // Absent or non-"true" text reads as not maximizable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * If truem the window can be maximized to fill all of the desktop.
     * @param value true if the window can be maximized to fill all of the desktop.
     **/
    public void setMaximizable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes "true" or "false" as text.
        String v=String.valueOf(value);
        getElement().setAttribute("maximizable",v);
      }
    }

    /**
     * Clear the Maximizable property of the component.
     **/
    public void clearMaximizable()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getMaximizable.
        getElement().removeAttribute("maximizable");
      }
    }

    /**
     * Set to true to maximize the window so that it fills all of the desktop.
     * @return true if the component should maximize itself
     **/
    public boolean getMaximized()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("maximized");
        // Reports the stored attribute only.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true to maximize the window so that it fills all of the desktop.
     * @param value true if the component should maximize itself
     **/
    public void setMaximized(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Only writes the attribute; this setter itself fires no maximize or maximizing event.
        String v=String.valueOf(value);
        getElement().setAttribute("maximized",v);
      }
    }

    /**
     * Clear the Maximized property of the component.
     **/
    public void clearMaximized()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getMaximized.
        getElement().removeAttribute("maximized");
      }
    }

    /**
     * Set the URL to display for the maximize icon. If no image is specified,
     * then a default maximize icon is used.
     * @return The maximized image to be displayed on the component title bar.
     **/
    public String getMaximizeImage()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored attribute, without the default icon.
        return getElement().getAttribute("maximizeImage");
      }
    }

    /**
     * Set the URL to display for the maximize icon. If no image is specified,
     * then a default maximize icon is used.
     * @param value The maximized image to be displayed on the component title bar.
     **/
    public void setMaximizeImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute so the default maximize icon applies.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("maximizeImage",v);
        }
        else
        {
          getElement().removeAttribute("maximizeImage");
        }
      }
    }

    /**
     * Set to true if the window can be minimized to the IconArea on the bottom
     * left corner of the browser window.
     * @return true if the window can be minimized to the IconArea on the bottom left corner of the browser window.
     **/
    public boolean getMinimizable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("minimizable");
        // Absent or non-"true" text reads as not minimizable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the window can be minimized to the IconArea on the bottom
     * left corner of the browser window.
     * @param value true if the window can be minimized to the IconArea on the bottom left corner of the browser window.
     **/
    public void setMinimizable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes "true" or "false" as text.
        String v=String.valueOf(value);
        getElement().setAttribute("minimizable",v);
      }
    }

    /**
     * Clear the Minimizable property of the component.
     **/
    public void clearMinimizable()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getMinimizable.
        getElement().removeAttribute("minimizable");
      }
    }

    /**
     * Set to true to minimize the window.
     * @return true if the component should minimize itself
     **/
    public boolean getMinimized()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("minimized");
        // Reports the stored attribute only.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true to minimize the window.
     * @param value true if the component should minimize itself
     **/
    public void setMinimized(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Only writes the attribute; this setter itself fires no minimize or minimizing event.
        String v=String.valueOf(value);
        getElement().setAttribute("minimized",v);
      }
    }

    /**
     * Clear the Minimized property of the component.
     **/
    public void clearMinimized()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getMinimized.
        getElement().removeAttribute("minimized");
      }
    }

    /**
     * Set the URL to display for the minimize icon. If no image is specified,
     * then a default minimize icon is used.
     * @return The minimized image to be displayed on the component title bar.
     **/
    public String getMinimizeImage()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored attribute, without the default icon.
        return getElement().getAttribute("minimizeImage");
      }
    }

    /**
     * Set the URL to display for the minimize icon. If no image is specified,
     * then a default minimize icon is used.
     * @param value The minimized image to be displayed on the component title bar.
     **/
    public void setMinimizeImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute so the default minimize icon applies.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("minimizeImage",v);
        }
        else
        {
          getElement().removeAttribute("minimizeImage");
        }
      }
    }

    /**
     * Set the name of the component.
     * @return The name of the component.
     **/
    public String getName()
    {
      synchronized(getDomLockObject())
      {
        // Returned as stored; the name is separate from the id used by popup references.
        return getElement().getAttribute("name");
      }
    }

    /**
     * Set the name of the component.
     * @param value The name of the component.
     **/
    public void setName(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the name attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("name",v);
        }
        else
        {
          getElement().removeAttribute("name");
        }
      }
    }

    /**
     * Return a list of IActiveGainedListeners currently registered with the
     * component.
     **/
    public Vector getActiveGainedListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONACTIVEGAINED));
      }
    }

    /**
     * Add an IActiveGainedListener to the list to be notifed when an ActiveGainedEvent
     * occurs.
     * @param listener The active listener to register with the component.
     **/
    public void addActiveGainedListener(IActiveListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Each add method fixes the listener interface for its event type. handleEvent casts back
        // to that interface, so any listener stored under ONACTIVEGAINED must implement
        // IActiveListener.
        addEventListener(listener, EventType.ONACTIVEGAINED);
      }
    }

    /**
     * Remove an IActiveGainedListener from the list.
     * @param listener The active listener to unregister with the component.
     **/
    public void removeActiveGainedListener(IActiveListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Takes the same interface type as the add method, so a listener is removed from the event
        // type it was registered under.
        removeEventListener(listener,EventType.ONACTIVEGAINED);
      }
    }

    /**
     * Return a list of IActiveLostListeners currently registered with the
     * component.
     **/
    public Vector getActiveLostListeners()
    {
      synchronized(getDomLockObject())
      {
        // handleEvent treats a null result as no listeners.
        return(getEventListeners(EventType.ONACTIVELOST));
      }
    }

    /**
     * Add an IActiveLostListener to the list to be notifed when an ActiveLostEvent
     * occurs.
     * @param listener The active listener to register with the component.
     **/
    public void addActiveLostListener(IActiveListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Lost and gained share IActiveListener and ActiveEvent. The event type chosen here
        // decides which notifications the listener receives.
        addEventListener(listener, EventType.ONACTIVELOST);
      }
    }

    /**
     * Remove an IActiveLostListener from the list.
     * @param listener The active listener to unregister with the component.
     **/
    public void removeActiveLostListener(IActiveListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONACTIVELOST);
      }
    }

    /**
     * Return a list of IBeforeActiveLostListeners currently registered with the
     * component.
     **/
    public Vector getBeforeActiveLostListeners()
    {
      synchronized(getDomLockObject())
      {
        // These listeners receive a BeforeActiveLostEvent from handleEvent, not an ActiveEvent.
        return(getEventListeners(EventType.ONBEFOREACTIVELOST));
      }
    }

    /**
     * Add an IBeforeActiveLostListener to the list to be notifed when an BeforeActiveLostEvent
     * occurs.
     * @param listener The active listener to register with the component.
     **/
    public void addBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
      synchronized(getDomLockObject())
      {
        // handleEvent casts entries under this type to IBeforeActiveLostListener.
        addEventListener(listener, EventType.ONBEFOREACTIVELOST);
      }
    }

    /**
     * Remove an IBeforeActiveLostListener from the list.
     * @param listener The active listener to unregister with the component.
     **/
    public void removeBeforeActiveLostListener(IBeforeActiveLostListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONBEFOREACTIVELOST);
      }
    }

    /**
     * Return a list of ICloseListeners currently registered with the
     * component.
     **/
    public Vector getCloseListeners()
    {
      synchronized(getDomLockObject())
      {
        // handleEvent sends these listeners a plain Event.
        return(getEventListeners(EventType.ONCLOSE));
      }
    }

    /**
     * Add an ICloseListener to the list to be notifed when a CloseEvent occurs.
     * @param listener The close listener to register with the component.
     **/
    public void addCloseListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Close, maximize, minimize and restore take a plain IEventListener. Their "-ing"
        // counterparts take ICancelableEventListener.
        addEventListener(listener, EventType.ONCLOSE);
      }
    }

    /**
     * Remove an ICloseListener from the list.
     * @param listener The close listener to unregister with the component.
     **/
    public void removeCloseListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONCLOSE);
      }
    }

    /**
     * Return a list of IClosingListeners currently registered with the
     * component.
     **/
    public Vector getClosingListeners()
    {
      synchronized(getDomLockObject())
      {
        // handleEvent sends these listeners a CancelableEvent.
        return(getEventListeners(EventType.ONCLOSING));
      }
    }

    /**
     * Add an IClosingListener to the list to be notifed when a ClosingEvent occurs.
     * @param listener The closing listener to register with the component.
     **/
    public void addClosingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Entries under ONCLOSING are cast to ICancelableEventListener on dispatch.
        addEventListener(listener, EventType.ONCLOSING);
      }
    }

    /**
     * Remove an IClosingListener from the list.
     * @param listener The closing listener to unregister with the component.
     **/
    public void removeClosingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONCLOSING);
      }
    }

    /**
     * Return a list of ICreateListeners currently registered with the
     * component.
     **/
    public Vector getCreateListeners()
    {
      synchronized(getDomLockObject())
      {
        // handleEvent sends these listeners a CreateEvent.
        return(getEventListeners(EventType.ONCREATE));
      }
    }

    /**
     * Add an ICreateListener to the list to be notifed when a CreateEvent occurs.
     * @param listener The create listener to register with the component.
     **/
    public void addCreateListener(ICreateListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Entries under ONCREATE are cast to ICreateListener on dispatch.
        addEventListener(listener, EventType.ONCREATE);
      }
    }

    /**
     * Remove an ICreateListener from the list.
     * @param listener The create listener to unregister with the component.
     **/
    public void removeCreateListener(ICreateListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONCREATE);
      }
    }

    /**
     * Return a list of IDoubleClickListeners currently registered with the
     * component.
     **/
    public Vector getDoubleClickListeners()
    {
      synchronized(getDomLockObject())
      {
        // Double clicks are delivered as a MouseEvent, the same event class as the other mouse
        // handlers.
        return(getEventListeners(EventType.ONDOUBLECLICK));
      }
    }

    /**
     * Add an IDoubleClickListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addDoubleClickListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Double clicks use the mouse listener interface rather than a listener type of their own.
        addEventListener(listener, EventType.ONDOUBLECLICK);
      }
    }

    /**
     * Remove an IDoubleClickListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeDoubleClickListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONDOUBLECLICK);
      }
    }

    /**
     * Return a list of IDragDropListeners currently registered with the
     * component.
     **/
    public Vector getDragDropListeners()
    {
      synchronized(getDomLockObject())
      {
        // handleEvent sends these listeners a DragDropEvent.
        return(getEventListeners(EventType.ONDRAGDROP));
      }
    }

    /**
     * Add an IDragDropListener to the list to be notifed when a DragDropEvent occurs.
     * @param listener The drag-drop listener to register with the component.
     **/
    public void addDragDropListener(IDragDropListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Entries under ONDRAGDROP are cast to IDragDropListener on dispatch.
        addEventListener(listener, EventType.ONDRAGDROP);
      }
    }

    /**
     * Remove an IDragDropListener from the list.
     * @param listener The drag-drop listener to unregister with the component.
     **/
    public void removeDragDropListener(IDragDropListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONDRAGDROP);
      }
    }

    /**
     * Return a list of IMaximizeListeners currently registered with the
     * component.
     **/
    public Vector getMaximizeListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMAXIMIZE));
      }
    }

    /**
     * Add an IMaximizeListener to the list to be notifed when a MaximizeEvent occurs.
     * @param listener The maximize listener to register with the component.
     **/
    public void addMaximizeListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Maximize listeners get a plain Event, unlike maximizing listeners.
        addEventListener(listener, EventType.ONMAXIMIZE);
      }
    }

    /**
     * Remove an IMaximizeListener from the list.
     * @param listener The maximize listener to unregister with the component.
     **/
    public void removeMaximizeListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMAXIMIZE);
      }
    }

    /**
     * Return a list of IMaximizingListeners currently registered with the
     * component.
     **/
    public Vector getMaximizingListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMAXIMIZING));
      }
    }

    /**
     * Add an IMaximizingListener to the list to be notifed when a MaximizingEvent 
     * occurs.
     * @param listener The maximizing listener to register with the component.
     **/
    public void addMaximizingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Maximizing listeners get a CancelableEvent. handleEvent does not inspect it afterwards.
        addEventListener(listener, EventType.ONMAXIMIZING);
      }
    }

    /**
     * Remove an IMaximizingListener from the list.
     * @param listener The maximizing listener to unregister with the component.
     **/
    public void removeMaximizingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMAXIMIZING);
      }
    }

    /**
     * Return a list of IMinimizeListeners currently registered with the
     * component.
     **/
    public Vector getMinimizeListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMINIMIZE));
      }
    }

    /**
     * Add an IMinimizeListener to the list to be notifed when a MinimizeEvent occurs.
     * @param listener The minimize listener to register with the component.
     **/
    public void addMinimizeListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Minimize listeners get a plain Event.
        addEventListener(listener, EventType.ONMINIMIZE);
      }
    }

    /**
     * Remove an IMinimizeListener from the list.
     * @param listener The minimize listener to unregister with the component.
     **/
    public void removeMinimizeListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMINIMIZE);
      }
    }

    /**
     * Return a list of IMinimizingListeners currently registered with the
     * component.
     **/
    public Vector getMinimizingListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMINIMIZING));
      }
    }

    /**
     * Add an IMinimizingListener to the list to be notifed when a MinimizingEvent 
     * occurs.
     * @param listener The minimizing listener to register with the component.
     **/
    public void addMinimizingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Minimizing listeners get a CancelableEvent.
        addEventListener(listener, EventType.ONMINIMIZING);
      }
    }

    /**
     * Remove an IMinimizingListener from the list.
     * @param listener The minimizing listener to unregister with the component.
     **/
    public void removeMinimizingListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMINIMIZING);
      }
    }

    /**
     * Return a list of IMouseDownListeners currently registered with the
     * component.
     **/
    public Vector getMouseDownListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEDOWN));
      }
    }

    /**
     * Add an IMouseDownListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseDownListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Mouse-down, drag, move, out, over and up all share IMouseListener and MouseEvent, kept
        // apart only by event type.
        addEventListener(listener, EventType.ONMOUSEDOWN);
      }
    }

    /**
     * Remove an IMouseDownListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseDownListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEDOWN);
      }
    }

    /**
     * Return a list of IMouseDragListeners currently registered with the
     * component.
     **/
    public Vector getMouseDragListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEDRAG));
      }
    }

    /**
     * Add an IMouseDragListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseDragListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        addEventListener(listener, EventType.ONMOUSEDRAG);
      }
    }

    /**
     * Remove an IMouseDragListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseDragListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEDRAG);
      }
    }

    /**
     * Return a list of IMouseMoveListeners currently registered with the
     * component.
     **/
    public Vector getMouseMoveListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEMOVE));
      }
    }

    /**
     * Add an IMouseMoveListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseMoveListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        addEventListener(listener, EventType.ONMOUSEMOVE);
      }
    }

    /**
     * Remove an IMouseMoveListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseMoveListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEMOVE);
      }
    }

    /**
     * Return a list of IMouseOutListeners currently registered with the
     * component.
     **/
    public Vector getMouseOutListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEOUT));
      }
    }

    /**
     * Add an IMouseOutListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseOutListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        addEventListener(listener, EventType.ONMOUSEOUT);
      }
    }

    /**
     * Remove an IMouseOutListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseOutListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEOUT);
      }
    }

    /**
     * Return a list of IMouseOverListeners currently registered with the
     * component.
     **/
    public Vector getMouseOverListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEOVER));
      }
    }

    /**
     * Add an IMouseOverListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseOverListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        addEventListener(listener, EventType.ONMOUSEOVER);
      }
    }

    /**
     * Remove an IMouseOverListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseOverListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEOVER);
      }
    }

    /**
     * Return a list of IMouseUpListeners currently registered with the
     * component.
     **/
    public Vector getMouseUpListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONMOUSEUP));
      }
    }

    /**
     * Add an IMouseUpListener to the list to be notifed when a MouseEvent occurs.
     * @param listener The mouse listener to register with the component.
     **/
    public void addMouseUpListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        addEventListener(listener, EventType.ONMOUSEUP);
      }
    }

    /**
     * Remove an IMouseUpListener from the list.
     * @param listener The mouse listener to unregister with the component.
     **/
    public void removeMouseUpListener(IMouseListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONMOUSEUP);
      }
    }

    /**
     * Return a list of IRestoreListeners currently registered with the
     * component.
     **/
    public Vector getRestoreListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONRESTORE));
      }
    }

    /**
     * Add an IRestoreListener to the list to be notifed when a RestoreEvent
     * occurs.
     * @param listener The restore listener to register with the component.
     **/
    public void addRestoreListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Restore listeners get a plain Event.
        addEventListener(listener, EventType.ONRESTORE);
      }
    }

    /**
     * Remove an IRestoreListener from the list.
     * @param listener The restore listener to unregister with the component.
     **/
    public void removeRestoreListener(IEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONRESTORE);
      }
    }

    /**
     * Return a list of IRestoringListeners currently registered with the
     * component.
     **/
    public Vector getRestoringListeners()
    {
      synchronized(getDomLockObject())
      {
        return(getEventListeners(EventType.ONRESTORING));
      }
    }

    /**
     * Add an IRestoringListener to the list to be notifed when a RestoringEvent 
     * occurs.
     * @param listener The restoring listener to register with the component.
     **/
    public void addRestoringListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        // Restoring listeners get a CancelableEvent.
        addEventListener(listener, EventType.ONRESTORING);
      }
    }

    /**
     * Remove an IRestoringListener from the list.
     * @param listener The restoring listener to unregister with the component.
     **/
    public void removeRestoringListener(ICancelableEventListener listener)
    {
      synchronized(getDomLockObject())
      {
        removeEventListener(listener,EventType.ONRESTORING);
      }
    }

    /**
     * Set the padding between the border and the component content for the
     * top, right, bottom, and left of the component, respectively.
     * If only one measure is present in the list, then it will
     * be used for all sides.
     * @return The padding between the border and the component content.
     **/
    public MeasureType[] getPadding()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("padding");
        // Split on spaces into one measure per token. A single stored measure stays a one-entry
        // array.
        StringTokenizer st=new StringTokenizer(a, " ");
        int index;
        int length=st.countTokens();
        MeasureType[] values=new MeasureType[length];
        for (index=0; index<length; index++)
        {
          // Entries follow the stored side order: top, right, bottom, left.
          values[index]=MeasureType.findType(st.nextToken());
        }
        return (values);
      }
    }

    /**
     * Set the padding between the border and the component content for the
     * top, right, bottom, and left of the component, respectively.
     * If only one measure is present in the list, then it will
     * be used for all sides.
     * @param value The padding between the border and the component content.
     **/
    public void setPadding(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // A single padding value replaces any stored list. Null removes the attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("padding",v);
        }
        else
        {
          getElement().removeAttribute("padding");
        }
      }
    }

    /**
     * Set the padding between the border and the component content for the
     * top, right, bottom, and left of the component, respectively.
     * If only one measure is present in the list, then it will
     * be used for all sides.
     * @param value The padding between the border and the component content.
     **/
    public void setPadding(MeasureType[] value)
    {
        // A null array removes the attribute before any length check.
        if (value==null)
        {
          synchronized(getDomLockObject())
          {
            getElement().removeAttribute("padding");
          }
          return;
        }
        // Five or more measures throw before the lock is taken, leaving the padding unchanged.
        if (value.length>4)
        {
          throw new IllegalArgumentException
            ("Supplied list exceeded maximimum length of 4");
        }
        synchronized(getDomLockObject())
        {
          // Joined with single spaces in the order given. An empty array stores an empty
          // attribute.
          StringBuffer buffer=new StringBuffer();
          int index;
          for (index=0; index<value.length; index++)
          {
            if (index>0)
            {
              buffer.append(" ");
            }
            buffer.append(String.valueOf(value[index]));
          }
          getElement().setAttribute("padding", buffer.toString());
        }
    }

    /**
     * Set the popup menu to be displayed when the component is right-clicked.
     * @return The reference to the popup menu.
     **/
    public Component getPopup()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("popup");
        // Requires more than one character, so a bare "#" or an empty value gives null rather than
        // a lookup of an empty id.
        if ((a!=null) && (a.length() > 1))
        {
          // Drops the first character without checking it, matching the "#" prefix that setPopup
          // writes. For example, "#menu1" looks up "menu1".
          return findComponent(a.substring(1));
        }
        return (null);
      }
    }

    /**
     * Set the popup menu to be displayed when the component is right-clicked.
     * @param value The reference to the popup menu.
     **/
    public void setPopup(Component value)
    {
      synchronized(getDomLockObject())
      {
        // The popup is stored as a reference to its id, not as an object. A null value throws
        // NullPointerException here, so use clearPopup to remove the popup.
        String v="#"+value.getId();
        getElement().setAttribute("popup",v);
      }
    }

    /**
     * Clear the Popup property of the component.
     **/
    public void clearPopup()
    {
      synchronized(getDomLockObject())
      {
        // After removal getPopup returns null, because the attribute is no longer longer than one
        // character.
        getElement().removeAttribute("popup");
      }
    }

    /**
     * If visible is set to true, the popup is visible. If set to false,
     * the popup is not visible. If the property is not set, then the
     * popup will be made visible when a right-click occurs on the component
     * and it will be made not visible when the popup window loses focus.
     * @return true if the popup is visible, if set to false the popup is not visible.
     **/
    public boolean getPopupVisible()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("popupVisible");
        // An absent attribute reads as false here, although the description above gives the unset
        // state its own behaviour. Use clearPopupVisible, not setPopupVisible(false), to return to
        // that state.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * If visible is set to true, the popup is visible. If set to false,
     * the popup is not visible. If the property is not set, then the
     * popup will be made visible when a right-click occurs on the component
     * and it will be made not visible when the popup window loses focus.
     * @param value true if the popup is visible, if set to false the popup is not visible.
     **/
    public void setPopupVisible(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // An explicit false overrides the right-click behaviour that applies only while the
        // attribute is unset.
        String v=String.valueOf(value);
        getElement().setAttribute("popupVisible",v);
      }
    }

    /**
     * Clear the PopupVisible property of the component.
     **/
    public void clearPopupVisible()
    {
      synchronized(getDomLockObject())
      {
        getElement().removeAttribute("popupVisible");
      }
    }

    /**
     * Set to true if the user is allowed to resize the window.
     * @return true if the user is allowed to resize the window.
     **/
    public boolean getResizable()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("resizable");
        // Absent or non-"true" text reads as not resizable.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true if the user is allowed to resize the window.
     * @param value true if the user is allowed to resize the window.
     **/
    public void setResizable(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes "true" or "false" as text.
        String v=String.valueOf(value);
        getElement().setAttribute("resizable",v);
      }
    }

    /**
     * Clear the Resizable property of the component.
     **/
    public void clearResizable()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getResizable.
        getElement().removeAttribute("resizable");
      }
    }

    /**
     * Set the URL to display for the restore icon. If no image is specified,
     * then a default restore icon is used.
     * @return The restore image to be displayed on the component title bar.
     **/
    public String getRestoreImage()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored attribute, without the default icon.
        return getElement().getAttribute("restoreImage");
      }
    }

    /**
     * Set the URL to display for the restore icon. If no image is specified,
     * then a default restore icon is used.
     * @param value The restore image to be displayed on the component title bar.
     **/
    public void setRestoreImage(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute so the default restore icon applies.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("restoreImage",v);
        }
        else
        {
          getElement().removeAttribute("restoreImage");
        }
      }
    }

    /**
     * Set to true to for the window to display the title bar;
     * @return true for the window to display the title bar
     **/
    public boolean getShowTitleBar()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("showTitleBar");
        // An absent attribute reads as false here, whatever the renderer does with an unset title
        // bar.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Set to true to for the window to display the title bar;
     * @param value true for the window to display the title bar
     **/
    public void setShowTitleBar(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Writes "true" or "false" as text.
        String v=String.valueOf(value);
        getElement().setAttribute("showTitleBar",v);
      }
    }

    /**
     * Clear the ShowTitleBar property of the component.
     **/
    public void clearShowTitleBar()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getShowTitleBar.
        getElement().removeAttribute("showTitleBar");
      }
    }

    /**
     * Set the relative order in which the component should receive focus when 
     * TAB is pressed.
     * @return The tab order of the component
     **/
    public String getTabOrder()
    {
      synchronized(getDomLockObject())
      {
        // The tab order is kept as a string and is not parsed as a number here.
        return getElement().getAttribute("tabOrder");
      }
    }

    /**
     * Set the relative order in which the component should receive focus when 
     * TAB is pressed.
     * @param value The tab order of the component
     **/
    public void setTabOrder(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute. Other text is stored unvalidated.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("tabOrder",v);
        }
        else
        {
          getElement().removeAttribute("tabOrder");
        }
      }
    }

    /**
     * Set how the text should be decorated.
     * @return The text decoration for the component text. 
     **/
    public TextDecorationType getTextDecoration()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("textDecoration");
        // findType decides what an unset decoration maps to.
        return (TextDecorationType.findType(a));
      }
    }

    /**
     * Set how the text should be decorated.
     * @param value The text decoration for the component text. 
     **/
    public void setTextDecoration(TextDecorationType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the decoration attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("textDecoration",v);
        }
        else
        {
          getElement().removeAttribute("textDecoration");
        }
      }
    }

    /**
     * Set the title of the titlebar.
     * @return The title of the window.
     **/
    public String getTitle()
    {
      synchronized(getDomLockObject())
      {
        // Returned as stored. The tooltip description above relies on this value.
        return getElement().getAttribute("title");
      }
    }

    /**
     * Set the title of the titlebar.
     * @param value The title of the window.
     **/
    public void setTitle(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the title attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("title",v);
        }
        else
        {
          getElement().removeAttribute("title");
        }
      }
    }

    /**
     * Set the background color of the title bar.
     * @return The background color of the title bar.
     **/
    public BackgroundColorType getTitleBackgroundColor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("titleBackgroundColor");
        // Uses BackgroundColorType, the same type as the window background.
        return (BackgroundColorType.findType(a));
      }
    }

    /**
     * Set the background color of the title bar.
     * @param value The background color of the title bar.
     **/
    public void setTitleBackgroundColor(BackgroundColorType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the title background attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("titleBackgroundColor",v);
        }
        else
        {
          getElement().removeAttribute("titleBackgroundColor");
        }
      }
    }

    /**
     * Set the color of title bar text.
     * @return The text color of the title bar text.
     **/
    public ColorType getTitleColor()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("titleColor");
        // findType decides what an unset title colour maps to.
        return (ColorType.findType(a));
      }
    }

    /**
     * Set the color of title bar text.
     * @param value The text color of the title bar text.
     **/
    public void setTitleColor(ColorType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the title colour attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("titleColor",v);
        }
        else
        {
          getElement().removeAttribute("titleColor");
        }
      }
    }

    /**
     * Set the tooltip text for the component. If no tooltip text
     * is specified, then the value of the title property is used.
     * @return The tooltip text for the component.
     **/
    public String getTooltip()
    {
      synchronized(getDomLockObject())
      {
        // Returns only the stored tooltip. The fall-back to the title described above is not
        // applied in this method.
        return getElement().getAttribute("tooltip");
      }
    }

    /**
     * Set the tooltip text for the component. If no tooltip text
     * is specified, then the value of the title property is used.
     * @param value The tooltip text for the component.
     **/
    public void setTooltip(String value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the attribute, which is the state in which the title serves as the tooltip.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("tooltip",v);
        }
        else
        {
          getElement().removeAttribute("tooltip");
        }
      }
    }

    /**
     * Set the format of the tooltip.
     * @return The tooltip format of the component.
     **/
    public TooltipFormatType getTooltipFormat()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("tooltipFormat");
        // findType decides what an unset format maps to.
        return (TooltipFormatType.findType(a));
      }
    }

    /**
     * Set the format of the tooltip.
     * @param value The tooltip format of the component.
     **/
    public void setTooltipFormat(TooltipFormatType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the format attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("tooltipFormat",v);
        }
        else
        {
          getElement().removeAttribute("tooltipFormat");
        }
      }
    }

    /**
     * Determine if the component is visible.
     * @return True if the component is visible. 
     **/
    public boolean getVisible()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("visible");
        // An absent attribute reads as false, so a window whose visible attribute was never set
        // reports not visible here.
        return (Boolean.valueOf(a).booleanValue());
      }
    }

    /**
     * Determine if the component is visible.
     * @param value True if the component is visible. 
     **/
    public void setVisible(boolean value)
    {
      synchronized(getDomLockObject())
      {
        // Only writes the attribute; this setter notifies no listener itself.
        String v=String.valueOf(value);
        getElement().setAttribute("visible",v);
      }
    }

    /**
     * Clear the Visible property of the component.
     **/
    public void clearVisible()
    {
      synchronized(getDomLockObject())
      {
        // Removal reads back as false through getVisible.
        getElement().removeAttribute("visible");
      }
    }

    /**
     * Set the width of the component. The size may be specified in terms of 
     * pixels or as a percentage.
     * @return The component width.
     **/
    public MeasureType getWidth()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("width");
        // Pixel or percentage text is parsed by MeasureType.findType.
        return (MeasureType.findType(a));
      }
    }

    /**
     * Set the width of the component. The size may be specified in terms of 
     * pixels or as a percentage.
     * @param value The component width.
     **/
    public void setWidth(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the width attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("width",v);
        }
        else
        {
          getElement().removeAttribute("width");
        }
      }
    }

    /**
     * If the component is floatable, or centered is set to false, this property 
     * specifies the X position to place the component. The size may be specified 
     * in terms of pixels or as a percentage.
     * @return The horizontal offset of the component within the browser window. 
     **/
    public MeasureType getX()
    {
      synchronized(getDomLockObject())
      {
        String a=getElement().getAttribute("x");
        // Read regardless of the centered flag; this accessor does not consult it.
        return (MeasureType.findType(a));
      }
    }

    /**
     * If the component is floatable, or centered is set to false, this property 
     * specifies the X position to place the component. The size may be specified 
     * in terms of pixels or as a percentage.
     * @param value The horizontal offset of the component within the browser window. 
     **/
    public void setX(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Stored even while centered is true. The description above limits when the value takes
        // effect.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("x",v);
        }
        else
        {
          getElement().removeAttribute("x");
        }
      }
    }

    /**
     * If the component is floatable, or centered is set to false, this property 
     * specifies the Y position to place the component. The size may be specified 
     * in terms of pixels or as a percentage.
     * @return The vertical offset of the component within the browser window. 
     **/
    public MeasureType getY()
    {
      synchronized(getDomLockObject())
      {
        // Read regardless of the centered flag.
        String a=getElement().getAttribute("y");
        return (MeasureType.findType(a));
      }
    }

    /**
     * If the component is floatable, or centered is set to false, this property 
     * specifies the Y position to place the component. The size may be specified 
     * in terms of pixels or as a percentage.
     * @param value The vertical offset of the component within the browser window. 
     **/
    public void setY(MeasureType value)
    {
      synchronized(getDomLockObject())
      {
        // Null removes the y attribute.
        String v=null;
        if (value!=null)
        {
          v=String.valueOf(value);
        }
        if (v!=null)
        {
          getElement().setAttribute("y",v);
        }
        else
        {
          getElement().removeAttribute("y");
        }
      }
    }

    /**
     * Get the VerticalBoxPane child component or null if none exists.
     * Only one VerticalBoxPane child component may be defined.
     * @return The VerticalBoxPane supported by this component or null.
     **/
    public VerticalBoxPane getVerticalBoxPane()
    {
      synchronized(getDomLockObject())
      {
        // Looks only for this type, or a subclass since instanceof is used. After setGridPane has
        // filled the shared pane slot, this returns null even though the window holds a pane.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            // The first match wins. A second VerticalBoxPane added by other means is never
            // returned here.
            if (list[index] instanceof VerticalBoxPane)
            {
              return ((VerticalBoxPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the VerticalBoxPane child component. 
     * Only one VerticalBoxPane child component may be defined.
     * @param cmp The VerticalBoxPane supported by this component.
     **/
    public void setVerticalBoxPane(VerticalBoxPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // Every pane setter treats all thirteen layout pane types below as one slot. The first
        // child of any of these types is replaced by cmp, whatever its own type. A window holding
        // a GridPane that is given a VerticalBoxPane ends with the VerticalBoxPane in the
        // GridPane's place.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Reached only when no child is one of the thirteen pane types, including when getChildren
        // returned null. cmp is then appended after any other children.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the VerticalBoxPane child component from the Window.
     * Only one VerticalBoxPane child component may be defined.
     * @param cmp The VerticalBoxPane supported by this component.
     **/
    public void removeVerticalBoxPane(VerticalBoxPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // There is no type check: any child passed here is removed. Emptying the pane slot means
        // the next set*Pane call appends instead of replacing.
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the HorizontalBoxPane child component or null if none exists.
     * Only one HorizontalBoxPane child component may be defined.
     * @return The HorizontalBoxPane supported by this component or null.
     **/
    public HorizontalBoxPane getHorizontalBoxPane()
    {
      synchronized(getDomLockObject())
      {
        // Looks only for this type. After another pane setter has filled the shared slot, this
        // returns null.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof HorizontalBoxPane)
            {
              return ((HorizontalBoxPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the HorizontalBoxPane child component. 
     * Only one HorizontalBoxPane child component may be defined.
     * @param cmp The HorizontalBoxPane supported by this component.
     **/
    public void setHorizontalBoxPane(HorizontalBoxPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // Replaces the first child of any of the thirteen pane types, not only a
        // HorizontalBoxPane.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Appended only when the window has no pane child of any of the thirteen types.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the HorizontalBoxPane child component from the Window.
     * Only one HorizontalBoxPane child component may be defined.
     * @param cmp The HorizontalBoxPane supported by this component.
     **/
    public void removeHorizontalBoxPane(HorizontalBoxPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // Removes whatever child is passed, without checking its type.
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the FreePane child component or null if none exists.
     * Only one FreePane child component may be defined.
     * @return The FreePane supported by this component or null.
     **/
    public FreePane getFreePane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first FreePane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof FreePane)
            {
              return ((FreePane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the FreePane child component. 
     * Only one FreePane child component may be defined.
     * @param cmp The FreePane supported by this component.
     **/
    public void setFreePane(FreePane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A FreePane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Appended only when no pane of the thirteen types is present.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the FreePane child component from the Window.
     * Only one FreePane child component may be defined.
     * @param cmp The FreePane supported by this component.
     **/
    public void removeFreePane(FreePane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the GridPane child component or null if none exists.
     * Only one GridPane child component may be defined.
     * @return The GridPane supported by this component or null.
     **/
    public GridPane getGridPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first GridPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof GridPane)
            {
              return ((GridPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the GridPane child component. 
     * Only one GridPane child component may be defined.
     * @param cmp The GridPane supported by this component.
     **/
    public void setGridPane(GridPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A GridPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Appended only when no pane of the thirteen types is present.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the GridPane child component from the Window.
     * Only one GridPane child component may be defined.
     * @param cmp The GridPane supported by this component.
     **/
    public void removeGridPane(GridPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the BorderPane child component or null if none exists.
     * Only one BorderPane child component may be defined.
     * @return The BorderPane supported by this component or null.
     **/
    public BorderPane getBorderPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first BorderPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof BorderPane)
            {
              return ((BorderPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the BorderPane child component. 
     * Only one BorderPane child component may be defined.
     * @param cmp The BorderPane supported by this component.
     **/
    public void setBorderPane(BorderPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A BorderPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Appended only when no pane of the thirteen types is present.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the BorderPane child component from the Window.
     * Only one BorderPane child component may be defined.
     * @param cmp The BorderPane supported by this component.
     **/
    public void removeBorderPane(BorderPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the HorizontalSplitPane child component or null if none exists.
     * Only one HorizontalSplitPane child component may be defined.
     * @return The HorizontalSplitPane supported by this component or null.
     **/
    public HorizontalSplitPane getHorizontalSplitPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first HorizontalSplitPane child, or null once another pane type fills the
        // slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof HorizontalSplitPane)
            {
              return ((HorizontalSplitPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the HorizontalSplitPane child component. 
     * Only one HorizontalSplitPane child component may be defined.
     * @param cmp The HorizontalSplitPane supported by this component.
     **/
    public void setHorizontalSplitPane(HorizontalSplitPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A HorizontalSplitPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        // Appended only when no pane of the thirteen types is present.
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the HorizontalSplitPane child component from the Window.
     * Only one HorizontalSplitPane child component may be defined.
     * @param cmp The HorizontalSplitPane supported by this component.
     **/
    public void removeHorizontalSplitPane(HorizontalSplitPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the VerticalSplitPane child component or null if none exists.
     * Only one VerticalSplitPane child component may be defined.
     * @return The VerticalSplitPane supported by this component or null.
     **/
    public VerticalSplitPane getVerticalSplitPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first VerticalSplitPane child, or null once another pane type fills the
        // slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalSplitPane)
            {
              return ((VerticalSplitPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the VerticalSplitPane child component. 
     * Only one VerticalSplitPane child component may be defined.
     * @param cmp The VerticalSplitPane supported by this component.
     **/
    public void setVerticalSplitPane(VerticalSplitPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A VerticalSplitPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the VerticalSplitPane child component from the Window.
     * Only one VerticalSplitPane child component may be defined.
     * @param cmp The VerticalSplitPane supported by this component.
     **/
    public void removeVerticalSplitPane(VerticalSplitPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the TabPane child component or null if none exists.
     * Only one TabPane child component may be defined.
     * @return The TabPane supported by this component or null.
     **/
    public TabPane getTabPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first TabPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof TabPane)
            {
              return ((TabPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the TabPane child component. 
     * Only one TabPane child component may be defined.
     * @param cmp The TabPane supported by this component.
     **/
    public void setTabPane(TabPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A TabPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the TabPane child component from the Window.
     * Only one TabPane child component may be defined.
     * @param cmp The TabPane supported by this component.
     **/
    public void removeTabPane(TabPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the ScrollPane child component or null if none exists.
     * Only one ScrollPane child component may be defined.
     * @return The ScrollPane supported by this component or null.
     **/
    public ScrollPane getScrollPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first ScrollPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof ScrollPane)
            {
              return ((ScrollPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the ScrollPane child component. 
     * Only one ScrollPane child component may be defined.
     * @param cmp The ScrollPane supported by this component.
     **/
    public void setScrollPane(ScrollPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A ScrollPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the ScrollPane child component from the Window.
     * Only one ScrollPane child component may be defined.
     * @param cmp The ScrollPane supported by this component.
     **/
    public void removeScrollPane(ScrollPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the DesktopPane child component or null if none exists.
     * Only one DesktopPane child component may be defined.
     * @return The DesktopPane supported by this component or null.
     **/
    public DesktopPane getDesktopPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first DesktopPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof DesktopPane)
            {
              return ((DesktopPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the DesktopPane child component. 
     * Only one DesktopPane child component may be defined.
     * @param cmp The DesktopPane supported by this component.
     **/
    public void setDesktopPane(DesktopPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A DesktopPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the DesktopPane child component from the Window.
     * Only one DesktopPane child component may be defined.
     * @param cmp The DesktopPane supported by this component.
     **/
    public void removeDesktopPane(DesktopPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the CardPane child component or null if none exists.
     * Only one CardPane child component may be defined.
     * @return The CardPane supported by this component or null.
     **/
    public CardPane getCardPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first CardPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof CardPane)
            {
              return ((CardPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the CardPane child component. 
     * Only one CardPane child component may be defined.
     * @param cmp The CardPane supported by this component.
     **/
    public void setCardPane(CardPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A CardPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the CardPane child component from the Window.
     * Only one CardPane child component may be defined.
     * @param cmp The CardPane supported by this component.
     **/
    public void removeCardPane(CardPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the VerticalFlowPane child component or null if none exists.
     * Only one VerticalFlowPane child component may be defined.
     * @return The VerticalFlowPane supported by this component or null.
     **/
    public VerticalFlowPane getVerticalFlowPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first VerticalFlowPane child, or null once another pane type fills the slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalFlowPane)
            {
              return ((VerticalFlowPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the VerticalFlowPane child component. 
     * Only one VerticalFlowPane child component may be defined.
     * @param cmp The VerticalFlowPane supported by this component.
     **/
    public void setVerticalFlowPane(VerticalFlowPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A VerticalFlowPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the VerticalFlowPane child component from the Window.
     * Only one VerticalFlowPane child component may be defined.
     * @param cmp The VerticalFlowPane supported by this component.
     **/
    public void removeVerticalFlowPane(VerticalFlowPane cmp)
    {
      synchronized(getDomLockObject())
      {
        super.remove((Component)cmp);
      }
    }

    /**
     * Get the HorizontalFlowPane child component or null if none exists.
     * Only one HorizontalFlowPane child component may be defined.
     * @return The HorizontalFlowPane supported by this component or null.
     **/
    public HorizontalFlowPane getHorizontalFlowPane()
    {
      synchronized(getDomLockObject())
      {
        // Returns the first HorizontalFlowPane child, or null once another pane type fills the
        // slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof HorizontalFlowPane)
            {
              return ((HorizontalFlowPane)list[index]);
            }
          }
        }
        return (null);
      }
    }

    /**
     * Set or replace the HorizontalFlowPane child component. 
     * Only one HorizontalFlowPane child component may be defined.
     * @param cmp The HorizontalFlowPane supported by this component.
     **/
    public void setHorizontalFlowPane(HorizontalFlowPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // A HorizontalFlowPane replaces whichever pane currently fills the shared slot.
        Component[] list=getChildren();
        if (list!=null)
        {
          int index;
          for (index=0; index<list.length; index++)
          {
            if (list[index] instanceof VerticalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalBoxPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof FreePane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof GridPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof BorderPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalSplitPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof TabPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof ScrollPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof DesktopPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof CardPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof VerticalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
            if (list[index] instanceof HorizontalFlowPane)
            {
              replaceComponent(list[index], (Component)cmp);
              return;
            }
          }
        }
        super.add((Component)cmp);
      }
    }

    /**
     * Remove the HorizontalFlowPane child component from the Window.
     * Only one HorizontalFlowPane child component may be defined.
     * @param cmp The HorizontalFlowPane supported by this component.
     **/
    public void removeHorizontalFlowPane(HorizontalFlowPane cmp)
    {
      synchronized(getDomLockObject())
      {
        // Removes whatever child is passed, without checking its type.
        super.remove((Component)cmp);
      }
    }

    /**
     * @xexclude Handle an event.
     * Override this method to handle additional events as needed. If you
     * override this method, you must call super.handleEvent() in order
     * to continue processing the event further down the hierarchial chain.
     * @param app The application.
     * @param params The event parameters.
     **/
    public void handleEvent(Application app, IEventParameters params)
    {
      // The event name comes from the "event" parameter. Each type recognised below is dispatched
      // here and returns without calling super.
      EventType type=EventType.findType(params.getParameter("event"));
      if (type==EventType.ONACTIVEGAINED)
      {
        // The listener vector is fetched under the DOM lock but iterated after that lock is
        // released. size() is read on every pass, so the loop follows the vector's current length.
        Vector list=getActiveGainedListeners();
        if (list!=null)
        {
          // One event object is built per dispatch and shared by every listener in order, so a
          // change one listener makes to it is visible to the next.
          ActiveEvent evt=new ActiveEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IActiveListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONACTIVELOST)
      {
        // Active lost uses the same ActiveEvent class as active gained.
        Vector list=getActiveLostListeners();
        if (list!=null)
        {
          ActiveEvent evt=new ActiveEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IActiveListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONBEFOREACTIVELOST)
      {
        Vector list=getBeforeActiveLostListeners();
        if (list!=null)
        {
          // A BeforeActiveLostEvent is built only when a listener vector exists.
          BeforeActiveLostEvent evt=new BeforeActiveLostEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IBeforeActiveLostListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONCLOSE)
      {
        Vector list=getCloseListeners();
        if (list!=null)
        {
          // Close listeners receive a plain Event built from the same parameters.
          Event evt=new Event(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONCLOSING)
      {
        Vector list=getClosingListeners();
        if (list!=null)
        {
          // Closing is dispatched as a CancelableEvent to ICancelableEventListener. This method
          // does not read the event again after the loop.
          CancelableEvent evt=new CancelableEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((ICancelableEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONCREATE)
      {
        Vector list=getCreateListeners();
        if (list!=null)
        {
          // Create listeners receive a CreateEvent.
          CreateEvent evt=new CreateEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((ICreateListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONDOUBLECLICK)
      {
        Vector list=getDoubleClickListeners();
        if (list!=null)
        {
          // A double click is delivered as a MouseEvent to IMouseListener.
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONDRAGDROP)
      {
        Vector list=getDragDropListeners();
        if (list!=null)
        {
          // Drag-drop listeners receive a DragDropEvent.
          DragDropEvent evt=new DragDropEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IDragDropListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMAXIMIZE)
      {
        Vector list=getMaximizeListeners();
        if (list!=null)
        {
          // Maximize listeners receive a plain Event.
          Event evt=new Event(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMAXIMIZING)
      {
        Vector list=getMaximizingListeners();
        if (list!=null)
        {
          // Maximizing listeners share one CancelableEvent in registration order.
          CancelableEvent evt=new CancelableEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((ICancelableEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMINIMIZE)
      {
        Vector list=getMinimizeListeners();
        if (list!=null)
        {
          // Minimize listeners receive a plain Event.
          Event evt=new Event(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMINIMIZING)
      {
        Vector list=getMinimizingListeners();
        if (list!=null)
        {
          // Minimizing listeners share one CancelableEvent in registration order.
          CancelableEvent evt=new CancelableEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((ICancelableEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEDOWN)
      {
        Vector list=getMouseDownListeners();
        if (list!=null)
        {
          // Each mouse branch builds its own MouseEvent from the incoming parameters.
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEDRAG)
      {
        Vector list=getMouseDragListeners();
        if (list!=null)
        {
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEMOVE)
      {
        Vector list=getMouseMoveListeners();
        if (list!=null)
        {
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEOUT)
      {
        Vector list=getMouseOutListeners();
        if (list!=null)
        {
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEOVER)
      {
        Vector list=getMouseOverListeners();
        if (list!=null)
        {
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONMOUSEUP)
      {
        Vector list=getMouseUpListeners();
        if (list!=null)
        {
          MouseEvent evt=new MouseEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IMouseListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONRESTORE)
      {
        Vector list=getRestoreListeners();
        if (list!=null)
        {
          // Restore listeners receive a plain Event.
          Event evt=new Event(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((IEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      if (type==EventType.ONRESTORING)
      {
        Vector list=getRestoringListeners();
        if (list!=null)
        {
          // Restoring listeners share one CancelableEvent in registration order.
          CancelableEvent evt=new CancelableEvent(params, app);
          int x;
          for (x=0; x<list.size(); x++)
          {
            ((ICancelableEventListener)list.elementAt(x)).processEvent(evt);
          }
        }
        return;
      }
      // Only event types not matched above reach the superclass. A type handled above never
      // reaches super.handleEvent from here.
      super.handleEvent(app, params);
    }
}
