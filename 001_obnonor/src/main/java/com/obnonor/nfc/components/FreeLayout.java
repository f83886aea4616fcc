package com.obnonor.nfc.components;

import com.obnonor.nfc.events.CreateEvent;
import com.obnonor.nfc.events.IEventParameters;
import com.obnonor.nfc.listeners.ICreateListener;
import com.obnonor.nfc.types.EventType;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
<p><code>FreeLayout</code> arranges components anywhere on the
PageLayout or Container through horizontal and vertical X,Y
positioning co-ordinates.</p>

*/
public class FreeLayout extends Component implements LayoutManager
{
	// constructor, package protected
	FreeLayout( Element element )
	{
		// Wraps an existing element unchanged. This layout carries no position properties of its
		// own, only an id and create listeners.
		super.setElement( element );
	}
	
	// public constructor -- creates a new element
	public FreeLayout()
	{
		// Builds a new "freeLayout" element.
		this( Component.createElement( "freeLayout" ) );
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
  		
  		// Create events go to this layout's listeners and stop here. Other events go to the base
  		// class.
  		if ( EventType.findType( params.getParameter( "event" ) ) == EventType.ONCREATE )
  		{
  			tmpV = getCreateListeners();
  			// A null listener Vector means none are registered, so the event is dropped.
  			if ( tmpV != null )
  			{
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
