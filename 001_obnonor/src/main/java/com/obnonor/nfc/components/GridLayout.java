package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
<p><code>GridLayout</code> arranges components in a grid across the
available LayoutContainer space.</p>

<p>The <code>columns</code> property defines the maximum number of
columns in a row of components.</p>

*/
public class GridLayout extends Component implements LayoutManager
{
	// constructor, package protected
	GridLayout( Element element )
	{
		// Wraps an existing element unchanged; no defaults are applied to columns or gaps.
		super.setElement( element );
	}
	
	// public constructor -- creates a new element
	public GridLayout()
	{
		// Builds a new "gridLayout" element.
		this( Component.createElement( "gridLayout" ) );
	}
	
	
	
  	/**
  	member: columns (int)   
  	<p> The maximum number of columns in a row of 
  	components.</p>
  	
  	*/
  	public int getColumns()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Integer.parseInt has no fallback. It throws NumberFormatException when columns is
  			// unset, cleared, or not a decimal int.
  			return Integer.parseInt( getElement().getAttribute( "columns" ) );
  		}
  	}

  	
  	
  	/**
  	member: columns (int)   
  	<p> The maximum number of columns in a row of 
  	components.</p>
  	
  	*/
  	public void setColumns( int value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// A value of 3 is stored as "3". An int always yields text, so the attribute is always
	  		// written, and zero or negative counts are stored unchecked. Only clearColumns removes
	  		// the attribute.
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "columns", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "columns" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the columns property (assigns null.) 
  	*/ 
	public void clearColumns() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "columns" );
			
  		}
	 } 
	
	
	
  	/**
  	member: evenlySpace (boolean)   
  	<p> If true, all column widths are made the same size.</p>
  	
  	*/
  	public boolean getEvenlySpace()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Boolean.valueOf gives true only for "true" in any case. An absent attribute reads as
  			// false.
  			return Boolean.valueOf( getElement().getAttribute( "evenlySpace" ) ).booleanValue();
  		}
  	}

  	
  	
  	/**
  	member: evenlySpace (boolean)   
  	<p> If true, all column widths are made the same size.</p>
  	
  	*/
  	public void setEvenlySpace( boolean value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		// Always writes "true" or "false". Use clearEvenlySpace to unset.
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "evenlySpace", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "evenlySpace" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the evenlySpace property (assigns null.) 
  	*/ 
	public void clearEvenlySpace() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "evenlySpace" );
			
  		}
	 } 
	
	
	
  	/**
  	member: gapHorizontal (int)   
  	<p> The horizontal space, measured in pixels, between
  	each grid cell.</p>
  	
  	*/
  	public int getGapHorizontal()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Throws NumberFormatException when unset. Gaps are in pixels, so 4 is stored and read
  			// back as "4".
  			return Integer.parseInt( getElement().getAttribute( "gapHorizontal" ) );
  		}
  	}

  	
  	
  	/**
  	member: gapHorizontal (int)   
  	<p> The horizontal space, measured in pixels, between
  	each grid cell.</p>
  	
  	*/
  	public void setGapHorizontal( int value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "gapHorizontal", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "gapHorizontal" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the gapHorizontal property (assigns null.) 
  	*/ 
	public void clearGapHorizontal() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "gapHorizontal" );
			
  		}
	 } 
	
	
	
  	/**
  	member: gapVertical (int)   
  	<p> The vertical space, measured in pixels, between
  	each grid cell.</p>
  	
  	*/
  	public int getGapVertical()
  	{
  		synchronized( getDomLockObject() )  		{
  			// Same parsing as gapHorizontal, with no fallback for an unset value.
  			return Integer.parseInt( getElement().getAttribute( "gapVertical" ) );
  		}
  	}

  	
  	
  	/**
  	member: gapVertical (int)   
  	<p> The vertical space, measured in pixels, between
  	each grid cell.</p>
  	
  	*/
  	public void setGapVertical( int value )
  	{
  		synchronized( getDomLockObject() )  		{
	  		String tmpValue = String.valueOf( value );  		
  			
	  		if ( tmpValue != null )
	  		{
	  			getElement().setAttribute( "gapVertical", tmpValue );
	  		}
	  		else
	  		{
	  			getElement().removeAttribute( "gapVertical" );
	  		}
  		}
  	}
  	
  	
  	/** 
  	Clears the gapVertical property (assigns null.) 
  	*/ 
	public void clearGapVertical() 	{ 
		synchronized( getDomLockObject() )  		{
	  		getElement().removeAttribute( "gapVertical" );
			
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
    Returns the registered create listeners. 
    */ 
    public Vector getCreateListeners() 
    {	
    	synchronized( getDomLockObject() ) 
		{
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
  	Handle an event locally.
  	*/
  	public void handleEvent( Application application, IEventParameters params )
  	{
  		Vector tmpV = null;
  		
  		// Create events go only to this layout's listeners. All other event types go to the base
  		// class.
  		if ( EventType.findType( params.getParameter( "event" ) ) == EventType.ONCREATE )
  		{
  			tmpV = getCreateListeners();
  			// A null listener Vector means none are registered, so the event is dropped.
  			if ( tmpV != null )
  			{
  				// One event instance is shared across all listeners, which are called in Vector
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
