package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.nfc.types.TooltipFormatType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
<p>Footer Rows display static information across the bottom
of a <code>Grid</code> structure.</p>

*/
public class FooterRow extends Component
{

	// package protected
	FooterRow( Element element )
	{
		// Wraps an existing element as is; no attribute is set or defaulted here, so the getters
		// see only what the element already carries.
		super.setElement( element );
	}
	
	// public constructor -- creates a new element
	public FooterRow()
	{
		// Builds a new "footerRow" element and wraps it through the package constructor.
		this( Component.createElement( "footerRow" ) );
	}
	
	
	
	
  	/**
  	member: bgColor (String)   
  	<p>The HTML color string for the background of the Footer Row,
  	e.g. "#FF0000".</p>
  	
  	*/
  	public String getBgColor()
  	{
  		// Every accessor in this class holds the same DOM lock, so a read never interleaves with a
  		// set, clear or child change made through another accessor.
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "bgColor" );
  		}
  	}

  	
  	
  	/**
  	member: bgColor (String)   
  	<p>The HTML color string for the background of the Footer Row,
  	e.g. "#FF0000".</p>
  	
  	*/
  	public void setBgColor( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		// A null value removes the attribute instead of storing anything, so null means
	  		// "unset" rather than an empty color.
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "bgColor", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "bgColor" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: class (String)   
  	<p>A class name referring to CSS styling information that can be used for applying CSS 
	declarations.</p>
  	*/
  	public String getStyleClass()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "class" );
  		}
  	}

  	
  	
  	/**
  	member: class (String)   
  	<p>A class name referring to CSS styling information that can be used for applying CSS 
	declarations.</p>
  	*/
  	public void setStyleClass( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "class", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "class" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: fontAntiAlias (boolean)   
  	<p>Specifies whether font anti-aliasing is applied where possible.</p>
  	
  	*/
  	public boolean getFontAntiAlias()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Boolean.valueOf yields true only for "true" in any letter case. An absent attribute
  			// or any other text reads as false, so this getter cannot tell "unset" from false.
  			return Boolean.valueOf( getElement().getAttribute( "fontAntiAlias" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: fontAntiAlias (boolean)   
  	<p>Specifies whether font anti-aliasing is applied where possible.</p>
  	
  	*/
  	public void setFontAntiAlias( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// A boolean always turns into "true" or "false", so this always writes the attribute.
	  		// Only clearFontAntiAlias removes it.
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontAntiAlias", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontAntiAlias" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the fontAntiAlias property (assigns null.) 
  	*/ 
	public void clearFontAntiAlias() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "fontAntiAlias" );
			
  		}
	 } 
	
	
	
  	/**
  	member: fontBold (boolean)   
  	<p>If true, the font is bold</p>
  	
  	*/
  	public boolean getFontBold()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Parsed the same way as fontAntiAlias: absent or unrecognised text reads as false.
  			return Boolean.valueOf( getElement().getAttribute( "fontBold" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: fontBold (boolean)   
  	<p>If true, the font is bold</p>
  	
  	*/
  	public void setFontBold( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// Always writes "true" or "false". Use clearFontBold to unset.
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontBold", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontBold" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the fontBold property (assigns null.) 
  	*/ 
	public void clearFontBold() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "fontBold" );
			
  		}
	 } 
	
	
	
  	/**
  	member: fontColor (String)   
  	<p>The HTML color string for the font, e.g. "#FF0000".</p>
  	
  	*/
  	public String getFontColor()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "fontColor" );
  		}
  	}

  	
  	
  	/**
  	member: fontColor (String)   
  	<p>The HTML color string for the font, e.g. "#FF0000".</p>
  	
  	*/
  	public void setFontColor( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontColor", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontColor" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: fontItalic (boolean)   
  	<p>If true, the font is italicized</p>
  	
  	*/
  	public boolean getFontItalic()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Absent or unrecognised text reads as false.
  			return Boolean.valueOf( getElement().getAttribute( "fontItalic" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: fontItalic (boolean)   
  	<p>If true, the font is italicized</p>
  	
  	*/
  	public void setFontItalic( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontItalic", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontItalic" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the fontItalic property (assigns null.) 
  	*/ 
	public void clearFontItalic() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "fontItalic" );
			
  		}
	 } 
	
	
	
  	/**
  	member: fontName (String)   
  	<p>The font name, such as "Arial"</p>
  	
  	*/
  	public String getFontName()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "fontName" );
  		}
  	}

  	
  	
  	/**
  	member: fontName (String)   
  	<p>The font name, such as "Arial"</p>
  	
  	*/
  	public void setFontName( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontName", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontName" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: fontSize (int)   
  	<p>The integer-valued font size (the number of points);
  	e.g. 16.</p>
  	
  	*/
  	public int getFontSize()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Integer.parseInt throws NumberFormatException on null or on any text that is not a
  			// decimal int. This getter has no fallback, so reading an unset or cleared size fails
  			// instead of returning a default.
  			return Integer.parseInt( getElement().getAttribute( "fontSize" ) );
  		}
  	}

  	
  	
  	/**
  	member: fontSize (int)   
  	<p>The integer-valued font size (the number of points);
  	e.g. 16.</p>
  	
  	*/
  	public void setFontSize( int value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// A size of 16 is stored as the text "16". No range check is made, so zero or negative
	  		// values are stored as given.
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontSize", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontSize" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the fontSize property (assigns null.) 
  	*/ 
	public void clearFontSize() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "fontSize" );
			
  		}
	 } 
	
	
	
  	/**
  	member: fontUnderline (boolean)   
  	<p>If true, the font is underlined</p>
  	
  	*/
  	public boolean getFontUnderline()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Absent or unrecognised text reads as false.
  			return Boolean.valueOf( getElement().getAttribute( "fontUnderline" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: fontUnderline (boolean)   
  	<p>If true, the font is underlined</p>
  	
  	*/
  	public void setFontUnderline( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "fontUnderline", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "fontUnderline" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the fontUnderline property (assigns null.) 
  	*/ 
	public void clearFontUnderline() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "fontUnderline" );
			
  		}
	 } 
	
	
	
  	/**
  	member: height (int)   
  	<p>An integer value, measured in pixels, which provides
  	the height of the row.</p>
  	
  	*/
  	public int getHeight()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Parsed like fontSize with no fallback. A height of 120 pixels is stored as "120",
  			// and reading an unset height throws NumberFormatException.
  			return Integer.parseInt( getElement().getAttribute( "height" ) );
  		}
  	}

  	
  	
  	/**
  	member: height (int)   
  	<p>An integer value, measured in pixels, which provides
  	the height of the row.</p>
  	
  	*/
  	public void setHeight( int value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "height", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "height" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the height property (assigns null.) 
  	*/ 
	public void clearHeight() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "height" );
			
  		}
	 } 
	
	
	
  	/**
  	member: id (String)   
  	<p>A case-sensitive name for the component.</p>
  	
  	*/
  	public String getId()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "id" );
  		}
  	}

  	
  	
  	/**
  	member: id (String)   
  	<p>A case-sensitive name for the component.</p>
  	
  	*/
  	public void setId( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "id", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "id" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: imgBackground (String)   
  	<p>The URL/filename of the background image.</p>
  	
  	*/
  	public String getImgBackground()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "imgBackground" );
  		}
  	}

  	
  	
  	/**
  	member: imgBackground (String)   
  	<p>The URL/filename of the background image.</p>
  	
  	*/
  	public void setImgBackground( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "imgBackground", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "imgBackground" );
	  		}
  		}
  	}
  	
  	
  	
	
    /** 
    Returns the registered create listeners. 
    */ 
    public Vector getCreateListeners() 
    {	
    	synchronized( getDomLockObject() ) 
		{
	    	// Returns the ONCREATE listener Vector held by the base class. It may be null, which
	    	// handleEvent checks for.
	    	return getEventListeners( EventType.ONCREATE ); 
		} 
    }	
    
    
    
    /** 
    Method for adding event listeners 
    */ 
    public void addCreateListener( ICreateListener listener )
    {
    	synchronized( getDomLockObject() ) 
		{
    		addEventListener( listener, EventType.ONCREATE ); 
		} 
    } 
    
    
    
    /** 
    Method for removing event listeners 
    */ 
	public void removeCreateListener( ICreateListener listener ) 
	{	
		synchronized( getDomLockObject() ) 
		{
			removeEventListener( listener, EventType.ONCREATE ); 
		} 
	} 
	
	
	
  	/**
  	member: popup (Component)   
  	<p>The popup component, stored as a "#id" reference
  	to the component's ID.</p>
  	
  	*/
  	public Component getPopup()
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = getElement().getAttribute( "popup" );
	  		// Requiring a length over 1 ensures an id follows the leading '#'. An absent attribute
	  		// or a bare "#" gives null.
	  		if ( tmpValue != null && tmpValue.length() > 1 )
	  		{
	  			// Strips the '#' before the lookup, so "#menu1" looks up "menu1".
	  			return findComponent( tmpValue.substring( 1 ) );
	  		}
	  		else
	  		{
	  			return null;
	  		}
  		}
  	}

  	
  	
  	/**
  	member: popup (Component)   
  	<p>The popup component, stored as a "#id" reference
  	to the component's ID.</p>
  	
  	*/
  	public void setPopup( Component value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// The popup is found again only through its id, so it needs one before this call. A
	  		// null value throws NullPointerException; clearPopup is the way to unset.
	  		String tmpValue = "#" + value.getId();
	  		getElement().setAttribute( "popup", tmpValue );
  		}
  	}
  	
  	
  	/** 
  	Clears the popup property (assigns null.) 
  	*/ 
	public void clearPopup() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "popup" );
			
  		}
	 } 
	
	
	
  	/**
  	member: popupVisible (boolean)   
  	<p>If true, the row can display a pop-up.</p>
  	
  	*/
  	public boolean getPopupVisible()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Absent or unrecognised text reads as false.
  			return Boolean.valueOf( getElement().getAttribute( "popupVisible" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: popupVisible (boolean)   
  	<p>If true, the row can display a pop-up.</p>
  	
  	*/
  	public void setPopupVisible( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "popupVisible", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "popupVisible" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the popupVisible property (assigns null.) 
  	*/ 
	public void clearPopupVisible() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "popupVisible" );
			
  		}
	 } 
	
	
	
  	/**
  	member: tooltip (String)   
  	<p>A text-based tooltip, often displayed when the 
  	user moves the mouse over the component.</p>
  	
  	*/
  	public String getTooltip()
  	{
  		synchronized( getDomLockObject() )  		{
  			return getElement().getAttribute( "tooltip" );
  		}
  	}

  	
  	
  	/**
  	member: tooltip (String)   
  	<p>A text-based tooltip, often displayed when the 
  	user moves the mouse over the component.</p>
  	
  	*/
  	public void setTooltip( String value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "tooltip", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "tooltip" );
	  		}
  		}
  	}
  	
  	
  	
  	/**
  	member: tooltipFormat (TooltipFormatType)   
  	<p>Indicates the format for the tooltip text.</p>
  	
  	*/
  	public TooltipFormatType getTooltipFormat()
  	{
  		synchronized( getDomLockObject() )  		{
  			return TooltipFormatType.findType( getElement().getAttribute( "tooltipFormat" ) );
  		}
  	}

  	
  	
  	/**
  	member: tooltipFormat (TooltipFormatType)   
  	<p>Indicates the format for the tooltip text.</p>
  	
  	*/
  	public void setTooltipFormat( TooltipFormatType value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = null;
	  		if ( value != null )
	  		{
	  			// Stored as the type's toString() text, which getTooltipFormat hands back to
	  			// TooltipFormatType.findType.
	  			tmpValue = String.valueOf( value );
	  		}	
	  		
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "tooltipFormat", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "tooltipFormat" );
	  		}
  		}
  	}
  	
  	
  	
  	
  	/**
  	child access method for children: <code>Component[] getChildren()</code>
  	 
  	<p>Returns the <code>Component[]</code> array of all <code>Component</code>s that are 
  	children of this <code>FooterRow</code>.  If there are no such children, 
  	<code>null</code> is returned.</p>
  	
  	@return the <code>Component[]</code> array of all <code>Component</code>s that are 
  	children of this <code>FooterRow</code>, or <code>null</code> if there are no 
  	such children.
  	*/
  	public Component[] getChildren()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Overrides only to take the DOM lock. The array is null rather than empty when there
  			// are no children.
  			return super.getChildren();
  		}
  	}

  	
  	
  	/**
  	child access method for children: <code>Component getChild( int )</code>
  	 
  	<p>Returns the child <code>Component</code> at the index specified, as 
  	specified by the <code>index</code> parameter. If the index parameter 
  	is out of range, an exception may be thrown.</p>
  	
  	<p>Note that this method is a shortcut for <code>getChildren()[index]</code></p>
  	
  	@param index This is an integer representing the index of a specific 
  	children <code>Component</code>, where the first child is at index 
  	<code>0</code>.
  	
  	@return the <code>Component</code> representing the child at the index 
  	specified.
  	*/
  	public Component getChild( int index )
  	{
  		synchronized( getDomLockObject() )  		{
  			// With no children the array is null, so any index throws. An index outside the array
  			// throws ArrayIndexOutOfBoundsException.
  			return super.getChildren()[index];
  		}
  	}

  	
  	
  	/**
  	Removes all children.
  	*/
  	public void removeAllChildren()
  	{
  		synchronized( getDomLockObject() )  		{
  			// The snapshot is taken first so that removals inside the loop do not shift the
  			// entries still to be removed.
  			Component[] tmpAr = getChildren();
  			if ( tmpAr != null )
  			{
  				for( int i=0; i<tmpAr.length; i++ )
  				{
  					super.remove( tmpAr[i] );
  				}
  			}
  		}
  	}
  	
  	
  	/**
  	Removes the child at the specified index.
  	
  	@param index This is an integer representing the index of a specific 
  	children <code>Component</code>, where the first child is at index 
  	<code>0</code>.
  	*/
  	public void removeChild( int index )
  	{
  		synchronized( getDomLockObject() )  		{
  			// The index counts all children, including ones that are not cells.
  			super.remove( getChildren()[index] );
  		}
  	}
  	
  	
  	
  	/**
  	Adds the child component specified.
  	
  	@param child This is the Component to add as a child.
  	*/
  	public void addChild( Component child )
  	{
  		synchronized( getDomLockObject() )  		{
  			super.add( child );
  		}
  	}
  	
  	
  	
  	/**
  	Removes the child <code>Component</code> specified.
  	
  	@param child This is the <code>Component</code> to remove as a child.
  	*/
  	public void removeChild( Component child )
  	{
  		synchronized( getDomLockObject() )  		{
  			super.remove( child );
  		}
  	}
  	
  	
  	
  	/**
  	child access method for children: <code>Cell[] getCells()</code>
  	 
  	<p>Returns the <code>Cell[]</code> array of all <code>Cell</code>s that are 
  	children of this <code>FooterRow</code>.  If there are no such children, 
  	<code>null</code> is returned.</p>
  	
  	@return the <code>Cell[]</code> array of all <code>Cell</code>s that are 
  	children of this <code>FooterRow</code>, or <code>null</code> if there are no 
  	such children.
  	*/
  	public Cell[] getCells()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Filters the children down to cells, keeping their order. Children that are not cells
  			// are skipped.
  			Component[] tmpChildren = getChildren();
  			  	
	      	Cell[] tmpAr = null;  
  			if ( tmpChildren != null )
  			{
  				Vector tmpV = new Vector();
	  			for ( int i=0; i<tmpChildren.length; i++ )
	  			{
	  				if ( tmpChildren[i] instanceof Cell )
	  				{
	  					tmpV.addElement( (Cell) tmpChildren[i] );
	  				}
	  			}
	      	  	
	  			// Returns null rather than an empty array when no child is a cell, even if other
	  			// children exist.
	  			if ( tmpV.size() > 0 )
		      	{
		      		tmpAr = new Cell[ tmpV.size() ];
		      		for ( int i=0; i<tmpAr.length; i++ )
		        	{
		        		tmpAr[i] = (Cell) tmpV.elementAt( i );
		        	}
		      	}
  			}
	      	      	
	      	return tmpAr;
  		}
  	}

  	
  	
  	/**
  	child access method for children: <code>Cell getCell( int )</code>
  	 
  	<p>Returns the child <code>Cell</code> at the index specified, as 
  	specified by the <code>index</code> parameter. If the index parameter 
  	is out of range, an exception may be thrown.</p>
  	
  	<p>Note that this method is a shortcut for <code>getCells()[index]</code></p>
  	
  	@param index This is an integer representing the index of a specific 
  	children <code>Cell</code>, where the first child is at index 
  	<code>0</code>.
  	
  	@return the <code>Cell</code> representing the child at the index 
  	specified.
  	*/
  	public Cell getCell( int index )
  	{
  		synchronized( getDomLockObject() )  		{
  			// The index counts cells only. With children [non-cell, cell, cell], getCell(0) is the
  			// second child.
  			return getCells()[index];
  		}
  	}

  	
  	
  	/**
  	Removes all cells.
  	*/
  	public void removeAllCells()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Only cells are removed; other children stay in place. Working from the snapshot
  			// keeps the loop stable while removing.
  			Cell[] tmpAr = getCells();
  			if ( tmpAr != null )
  			{
  				for( int i=0; i<tmpAr.length; i++ )
  				{
  					super.remove( tmpAr[i] );
  				}
  			}
  		}
  	}
  	
  	
  	/**
  	Removes the child cell at the specified index.
  	
  	@param index This is an integer representing the index of a specific 
  	child <code>Cell</code>, where the first child is at index 
  	<code>0</code>.
  	*/
  	public void removeCell( int index )
  	{
  		synchronized( getDomLockObject() )  		{
  			// Uses the same cells-only index as getCell, mapped back to the underlying child.
  			super.remove( (Component) getCells()[index] );
  		}
  	}
  	
  	
  	
  	/**
  	Adds the child cell specified.
  	
  	@param child This is the Cell to add as a child.
  	*/
  	public void addCell( Cell child )
  	{
  		synchronized( getDomLockObject() )  		{
  			super.add( child );
  		}
  	}
  	
  	
  	
  	/**
  	Removes the child cell specified.
  	
  	@param child This is the <code>Cell</code> to remove as a child.
  	*/
  	public void removeCell( Cell child )
  	{
  		synchronized( getDomLockObject() )  		{
  			super.remove( child );
  		}
  	}
  	
  	
  	
  	/**
  	Handle an event locally.
  	*/
  	public void handleEvent( Application application, IEventParameters params )
  	{
  		Vector tmpV = null;
  		
  		// Create events go to this row's own listeners and are not passed on to the base class.
  		// Every other event type goes to super.handleEvent.
  		if ( EventType.findType( params.getParameter( "event" ) ) == EventType.ONCREATE )
  		{
  			tmpV = getCreateListeners();
  			// A null Vector means no listener is registered, so the create event is dropped.
  			if ( tmpV != null )
  			{
  				// One CreateEvent instance is shared by all listeners, which are called in Vector
  				// order.
  				CreateEvent evt = new CreateEvent( params, application );
        		for ( int j=0; j<tmpV.size(); j++ )
          		{
          			((ICreateListener) tmpV.elementAt( j )).processEvent( evt );
          		}
  			}
  		}
  		else
        {
        	super.handleEvent( application, params );
        }
  	}
  	
  	
  	
}
