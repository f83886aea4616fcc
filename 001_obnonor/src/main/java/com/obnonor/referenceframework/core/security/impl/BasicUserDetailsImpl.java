package com.obnonor.referenceframework.core.security.impl;

import com.obnonor.referenceframework.core.security.BasicUserDetails;

import java.io.Serializable;
import java.util.Vector;

/**
 * BasicUserDetailsImpl is a simple class which provides
 * basic authorization information:
 * 
 * Username and their roles
 */
public class BasicUserDetailsImpl
implements BasicUserDetails, Serializable
{
  /**
   * A fixed value keeps serialized instances readable after recompiling, as long as the fields
   * stay compatible.
   */
  static final long serialVersionUID = 111111111188888L;
  
  String _userName  = null;
  String[] _roles   = null;
  
  
  public BasicUserDetailsImpl()
  {
  }//end constructor
  
  public BasicUserDetailsImpl(String username, Vector roles)
  {
    setUserName( username );
    // A null Vector leaves the roles null.
    if( roles != null )
    {
      setRoles( roles );
    }
  }//end constructor
  
  /**
   * BasicUserDetails.getUserName() returns the user name.
   */
  public String getUserName()
  {
    return( _userName );
  }//end getUserName()
  
  
  /**
   * BasicUserDetails.getRoles() returns the list of user roles.
   */
  public String[] getRoles()
  {
    // Returns the stored array itself, so a caller that changes it changes this user's roles.
    return( _roles );
  }//end getRoles()
  
  
  /**
   * BasicUserDetails.setUserName() is called to set the name
   * of the user.
   */
  public void setUserName(String userName)
  {
    _userName = userName;
  }//end setUserName()
  
  
  /**
   * BasicUserDetails.setRoles() is called to set a list of
   * user roles.
   */
  public void setRoles(String[] roles)
  {
    if( roles != null )
    {
      int i = roles.length;
      // A null or empty array leaves any earlier roles in place. Otherwise the entries are copied
      // into a new array, so later changes to the argument have no effect.
      if( i > 0 )
      {
        _roles = new String[i];
        for(int n=0; n<i; n++)
        {
          _roles[n]=roles[n];
        }
      }
    }
  }//end setRoles()
  
  
  /**
   * BasicUserDetails.setRoles() is called to set a list of
   * user roles, provided as a Vector of Strings.
   */
  public void setRoles(Vector roles)
  {
    if( roles != null )
    {
      int i = roles.size();
      if( i > 0 )
      {
        _roles = new String[i];
        for( int j=0; j<i; j++)
        {
          // Every element must be a String, or this cast throws ClassCastException.
          _roles[j] = (String)roles.elementAt( j );
        }
      }
    }
  }//end setRoles()
  
//end class BasicUserDetailsImpl
//-----//
}
